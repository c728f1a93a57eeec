/*
 * Around-advice closure handed to ThemesAspect when MaterialSubSubCategoriesFragment reads
 * mainFontColor; running it returns the field's stored int, boxed for the advice.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialSubSubCategoriesFragment$AjcClosure5 extends AroundClosure {

	public MaterialSubSubCategoriesFragment$AjcClosure5(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// Slots follow the state array built in buildLayout: fragment, target fragment, join
		// point.
		Object[] state = this.state;

		MaterialSubSubCategoriesFragment ajc$this = (MaterialSubSubCategoriesFragment) state[0];
		MaterialSubSubCategoriesFragment ajc$target = (MaterialSubSubCategoriesFragment) state[1];
		JoinPoint ajc$tjp = (JoinPoint) state[2];
		return Conversions.intObject(MaterialSubSubCategoriesFragment.mainFontColor_aroundBody4(ajc$this, ajc$target, ajc$tjp));
	}
}
