/*
 * Closure over {MaterialAdFragment, untyped object, String, join point}. run passes slot 1 through
 * uncast to onPortableGalleryImageSelected_aroundBody16 and returns null, ignoring its args.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure17 extends AroundClosure { 
	public MaterialAdFragment$AjcClosure17(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		MaterialAdFragment.onPortableGalleryImageSelected_aroundBody16((MaterialAdFragment)state[0],state[1],(String)state[2],(JoinPoint)state[3]);
		return null;
	}
}
