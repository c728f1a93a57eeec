/*
 * Around-advice closure for showManageAccountDraftsPage: run takes the fragment and the join point
 * from its stored state, in that order, and returns that method's body result.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBasePostFormFragment$AjcClosure15 extends AroundClosure { public MaterialBasePostFormFragment$AjcClosure15(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = this.state; return MaterialBasePostFormFragment.showManageAccountDraftsPage_aroundBody14((MaterialBasePostFormFragment) state[0], (JoinPoint) state[1]); } }
