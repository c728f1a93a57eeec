/*
 * Lets around advice proceed into ReplyTemplatesListFragment.showMaterialAdsPageBack_aroundBody2:
 * run ignores its own args, takes the fragment and JoinPoint from the stored state, and returns
 * the body's result.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReplyTemplatesListFragment$AjcClosure3 extends AroundClosure {

  public ReplyTemplatesListFragment$AjcClosure3(Object[] args) {
    super(args);
  }

  @Override
  public java.lang.Object run(Object[] args) {
    Object[] state = this.state;
    return ReplyTemplatesListFragment.showMaterialAdsPageBack_aroundBody2((ReplyTemplatesListFragment) state[0], (JoinPoint) state[1]);
  }
}
