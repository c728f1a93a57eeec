/*
 * Lets ThemesAspect around advice read the themed text color in load: run unpacks fragment, target
 * and join point from its state and boxes the int.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialPostCategoriesFragment$AjcClosure11 extends AroundClosure {
    public MaterialPostCategoriesFragment$AjcClosure11(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(MaterialPostCategoriesFragment.textColor_aroundBody10((MaterialPostCategoriesFragment) state[0], (MaterialPostCategoriesFragment) state[1], (JoinPoint) state[2]));
    }
}
