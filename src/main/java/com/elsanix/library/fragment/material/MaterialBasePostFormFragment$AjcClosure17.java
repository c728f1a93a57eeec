/*
 * Around-advice closure for waitForCurrentPage: run takes the fragment, the page fragment and the
 * join point from state, calls the wait body, and returns null for the void method.
 */
package com.elsanix.library.fragment.material;

import androidx.fragment.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBasePostFormFragment$AjcClosure17 extends AroundClosure { public MaterialBasePostFormFragment$AjcClosure17(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = this.state; MaterialBasePostFormFragment.waitForCurrentPage_aroundBody16((MaterialBasePostFormFragment) state[0], (Fragment) state[1], (JoinPoint) state[2]); return null; } }
