/*
 * AspectJ around closure for the PostLoginFormFragment$1 callback. run passes the callback, a
 * PostResultContainer and the join point from state to onResult_aroundBody0, then always returns
 * null.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.model.PostResultContainer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostLoginFormFragment$1$AjcClosure1 extends AroundClosure {
    public PostLoginFormFragment$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PostLoginFormFragment$1.onResult_aroundBody0((PostLoginFormFragment$1) state[0], (PostResultContainer) state[1], (JoinPoint) state[2]);
        return null;
    }
}
