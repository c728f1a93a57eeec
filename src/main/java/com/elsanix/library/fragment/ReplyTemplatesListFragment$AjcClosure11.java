/*
 * Closure handed to an aspect's around advice for sendReplyAnalytics; run unpacks the fragment and
 * join point from its state array, calls the body and returns null.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReplyTemplatesListFragment$AjcClosure11 extends AroundClosure {
  public ReplyTemplatesListFragment$AjcClosure11(Object[] args) {
    super(args);
  }

  @Override
  public java.lang.Object run(Object[] args) {
    Object[] state = this.state;
    ReplyTemplatesListFragment.sendReplyAnalytics_aroundBody10((ReplyTemplatesListFragment) state[0], (JoinPoint) state[1]);
    return null;
  }
}
