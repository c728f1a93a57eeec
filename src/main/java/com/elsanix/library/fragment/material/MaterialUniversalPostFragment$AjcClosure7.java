/*
 * AspectJ around advice on showPostCategoriesPage proceeds through this closure. run expects the
 * fragment, the PostResultContainer, a String and then the join point in the captured state, and
 * returns the body's result.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import com.elsanix.library.model.PostResultContainer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialUniversalPostFragment$AjcClosure7 extends AroundClosure {
    public MaterialUniversalPostFragment$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialUniversalPostFragment.showPostCategoriesPage_aroundBody6((MaterialUniversalPostFragment) state[0], (PostResultContainer) state[1], (String) state[2], (JoinPoint) state[3]);
    }
}
