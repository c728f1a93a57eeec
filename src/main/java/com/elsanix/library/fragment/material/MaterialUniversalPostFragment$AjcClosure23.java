/*
 * Closure that showMyAccountsPageBack hands to FragmentsNavigatorAspect's around advice. run
 * unpacks the captured state {fragment, join point} and returns the body's result, which is null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialUniversalPostFragment$AjcClosure23 extends AroundClosure {
    public MaterialUniversalPostFragment$AjcClosure23(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialUniversalPostFragment.showMyAccountsPageBack_aroundBody22((MaterialUniversalPostFragment) state[0], (JoinPoint) state[1]);
    }
}
