/*
 * Lets around advice proceed into
 * ReplyTemplatesListFragment.showCreateReplyTemplatePage_aroundBody6: run ignores its args, reads
 * the fragment and JoinPoint from state, and returns whatever the body returns.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReplyTemplatesListFragment$AjcClosure7 extends AroundClosure {

  public ReplyTemplatesListFragment$AjcClosure7(Object[] args) {
    super(args);
  }

  @Override
  public java.lang.Object run(Object[] args) {
    Object[] state = this.state;
    return ReplyTemplatesListFragment.showCreateReplyTemplatePage_aroundBody6((ReplyTemplatesListFragment) state[0], (JoinPoint) state[1]);
  }
}
