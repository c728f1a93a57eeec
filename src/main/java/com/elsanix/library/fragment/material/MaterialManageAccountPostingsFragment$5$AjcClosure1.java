/*
 * AspectJ around advice on adActionBarBackground proceeds into the advised body through this
 * closure. run ignores its parameter and unpacks the state captured at construction: two slots
 * cast to the enclosing listener type, then the join point. It returns whatever the body returns.
 */
package com.elsanix.library.fragment.material;

import android.graphics.drawable.Drawable;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialManageAccountPostingsFragment$5$AjcClosure1 extends AroundClosure {
    public MaterialManageAccountPostingsFragment$5$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialManageAccountPostingsFragment$5.adActionBarBackground_aroundBody0((MaterialManageAccountPostingsFragment$5) state[0], (MaterialManageAccountPostingsFragment$5) state[1], (JoinPoint) state[2]);
    }
}
