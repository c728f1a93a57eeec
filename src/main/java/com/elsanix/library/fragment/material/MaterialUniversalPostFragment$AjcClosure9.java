/*
 * AspectJ around advice on showPostConfirmPage proceeds through this closure. Here the String
 * comes before the PostResultContainer, the reverse of the categories closure, so the state must
 * be filled in that order.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import com.elsanix.library.model.PostResultContainer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialUniversalPostFragment$AjcClosure9 extends AroundClosure {
    public MaterialUniversalPostFragment$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialUniversalPostFragment.showPostConfirmPage_aroundBody8((MaterialUniversalPostFragment) state[0], (String) state[1], (PostResultContainer) state[2], (JoinPoint) state[3]);
    }
}
