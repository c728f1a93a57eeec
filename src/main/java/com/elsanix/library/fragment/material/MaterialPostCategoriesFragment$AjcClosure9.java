/*
 * AspectJ around advice on backgroundDrawable proceeds through this closure. run expects two
 * fragment slots followed by the join point in the captured state, and returns the body's result;
 * a slot of another type would throw ClassCastException.
 */
package com.elsanix.library.fragment.material;

import android.graphics.drawable.Drawable;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialPostCategoriesFragment$AjcClosure9 extends AroundClosure {
    public MaterialPostCategoriesFragment$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialPostCategoriesFragment.backgroundDrawable_aroundBody8((MaterialPostCategoriesFragment) state[0], (MaterialPostCategoriesFragment) state[1], (JoinPoint) state[2]);
    }
}
