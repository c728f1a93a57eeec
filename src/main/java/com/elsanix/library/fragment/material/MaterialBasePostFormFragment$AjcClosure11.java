/*
 * Lets around advice proceed into MaterialBasePostFormFragment.showPostPageBack_aroundBody10: run
 * ignores its args, takes the fragment and JoinPoint from state, and returns the body's result
 * unchanged.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBasePostFormFragment$AjcClosure11 extends AroundClosure {
    public MaterialBasePostFormFragment$AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialBasePostFormFragment.showPostPageBack_aroundBody10((MaterialBasePostFormFragment) state[0], (JoinPoint) state[1]);
    }
}
