/*
 * Lets around advice proceed into the onResult body of MaterialBasePostFormFragment$1: run ignores
 * its args, passes the listener, the PostResultContainer and the JoinPoint from state in that
 * order, then returns null.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.PostResultContainer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBasePostFormFragment$1$AjcClosure1 extends AroundClosure {
    public MaterialBasePostFormFragment$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialBasePostFormFragment$1.onResult_aroundBody0((MaterialBasePostFormFragment$1) state[0], (PostResultContainer) state[1], (JoinPoint) state[2]);
        return null;
    }
}
