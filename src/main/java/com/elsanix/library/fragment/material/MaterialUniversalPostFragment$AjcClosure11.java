/*
 * AspectJ around advice on showPostPersonalSeekingTypePage proceeds through this closure. run
 * reads the fragment, the PostResultContainer and the join point from the captured state, in that
 * order, and returns the static body's result.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import com.elsanix.library.model.PostResultContainer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialUniversalPostFragment$AjcClosure11 extends AroundClosure {
    public MaterialUniversalPostFragment$AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialUniversalPostFragment.showPostPersonalSeekingTypePage_aroundBody10((MaterialUniversalPostFragment) state[0], (PostResultContainer) state[1], (JoinPoint) state[2]);
    }
}
