/*
 * AspectJ around advice on backgroundDrawable proceeds into the form fragment's body through this
 * closure. run reads two fragment slots and then the join point from the captured state, and
 * returns what the body returns.
 */
package com.elsanix.library.fragment.material;

import android.graphics.drawable.Drawable;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialPostFormFragment$AjcClosure1 extends AroundClosure {
    public MaterialPostFormFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialPostFormFragment.backgroundDrawable_aroundBody0((MaterialPostFormFragment) state[0], (MaterialPostFormFragment) state[1], (JoinPoint) state[2]);
    }
}
