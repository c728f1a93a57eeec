/*
 * AspectJ around closure for GalleryFragment. run reads the fragment and the join point from state
 * and returns the result of showMaterialAdPageBack_aroundBody2.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GalleryFragment$AjcClosure3 extends AroundClosure {

    public GalleryFragment$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return GalleryFragment.showMaterialAdPageBack_aroundBody2((GalleryFragment) state[0], (JoinPoint) state[1]);
    }
}
