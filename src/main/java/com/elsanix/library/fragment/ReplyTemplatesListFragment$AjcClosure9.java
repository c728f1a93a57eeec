/*
 * Lets around advice proceed into
 * ReplyTemplatesListFragment.showEditReplyTemplatePage_aroundBody8: run ignores its args, passes
 * the fragment, the ReplyTemplate and the JoinPoint from state slots 0 to 2, and returns the
 * body's result.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.model.ReplyTemplate;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReplyTemplatesListFragment$AjcClosure9 extends AroundClosure {

  public ReplyTemplatesListFragment$AjcClosure9(Object[] args) {
    super(args);
  }

  @Override
  public java.lang.Object run(Object[] args) {
    Object[] state = this.state;
    return ReplyTemplatesListFragment.showEditReplyTemplatePage_aroundBody8((ReplyTemplatesListFragment) state[0], (ReplyTemplate) state[1], (JoinPoint) state[2]);
  }
}
