/*
 * AspectJ around advice on the listener's run proceeds through this closure. run passes the
 * captured listener and join point to the static body and returns null, because the body returns
 * nothing.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialUniversalCategoriesFragment$1$AjcClosure1 extends AroundClosure {

    public MaterialUniversalCategoriesFragment$1$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialUniversalCategoriesFragment$1.run_aroundBody0((MaterialUniversalCategoriesFragment$1) state[0], (JoinPoint) state[1]);
        return null;
    }
}
