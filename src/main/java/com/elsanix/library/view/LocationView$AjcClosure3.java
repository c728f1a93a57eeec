/*
 * Wraps the plain read of LocationView's listItemFontColor for ThemesAspect's around advice,
 * unpacking target, view and join point from the stored state and boxing the int.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LocationView$AjcClosure3 extends AroundClosure { public LocationView$AjcClosure3(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = this.state; int ajc$result = LocationView.listItemFontColor_aroundBody2((LocationView) state[0], (LocationView) state[1], (JoinPoint) state[2]); return Conversions.intObject(ajc$result); }}
