/*
 * Around closure that the Firebase aspect calls to proceed with the real field read; state holds
 * the target, the owner and the join point, in that order.
 */
package com.elsanix.library.model.kotlin;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EbaySettingsImpl$AjcClosure1 extends AroundClosure { 

public EbaySettingsImpl$AjcClosure1(Object[] args) {
super(args);
}

@Override
public Object run(Object[] args) {
Object[] state = this.state;
 return EbaySettingsImpl.ebaySettingsJson_aroundBody0((EbaySettingsImpl)state[0], (EbaySettingsImpl)state[1], (JoinPoint)state[2]);}

}
