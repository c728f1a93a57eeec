/*
 * Around-advice closure for the AspectJ runtime that, when run, unpacks its state array into the
 * proxy, the Ad, the notify flag and the join point, calls update_aroundBody2 with them and
 * returns null.
 */
package com.elsanix.library.provider.proxies;

import com.elsanix.library.model.Ad;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AdsContentProviderProxy$AjcClosure3
  extends AroundClosure
{
  public AdsContentProviderProxy$AjcClosure3(Object[] state)
  {
    super(state);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Slot 2 holds a boxed Boolean, which Conversions.booleanValue unboxes into the primitive
    // flag.
    AdsContentProviderProxy.update_aroundBody2((AdsContentProviderProxy)state[0], (Ad)state[1], Conversions.booleanValue(state[2]), (JoinPoint)state[3]);
    return null;
  }
}
