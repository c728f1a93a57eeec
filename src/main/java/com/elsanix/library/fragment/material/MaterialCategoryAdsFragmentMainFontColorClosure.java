/*
 * Lets ThemesAspect's around advice on the mainFontColor read reach the real value: run unpacks
 * the stored fragment, fragment and join point and boxes the int returned by
 * mainFontColor_aroundBody0.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialCategoryAdsFragmentMainFontColorClosure extends AroundClosure {
    public MaterialCategoryAdsFragmentMainFontColorClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(MaterialCategoryAdsFragment.mainFontColor_aroundBody0((MaterialCategoryAdsFragment) state[0], (MaterialCategoryAdsFragment) state[1], (JoinPoint) state[2]));
    }
}
