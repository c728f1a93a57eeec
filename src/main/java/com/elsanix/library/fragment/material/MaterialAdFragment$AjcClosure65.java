/*
 * Wraps a call to MaterialAdFragment.showGalleryPage_aroundBody64 for AspectJ around advice; state
 * holds the fragment, a String, an Ad and the join point at indexes 0 to 3.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.Ad;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure65 extends AroundClosure {
    public MaterialAdFragment$AjcClosure65(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        // Each cast must match the order in which the state array was filled, or run throws
        // ClassCastException.
        return MaterialAdFragment.showGalleryPage_aroundBody64((MaterialAdFragment) state[0], (String) state[1], (Ad) state[2], (JoinPoint) state[3]);
    }
}
