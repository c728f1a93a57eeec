/*
 * Carries the listener and join point that showProgressDialog hands to the main-thread around
 * advice. run ignores its own arguments, calls showProgressDialogBody with that stored pair and
 * returns null.
 */
package com.elsanix.library.activity;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
  public class ShowProgressDialogClosure extends org.aspectj.runtime.internal.AroundClosure {
   public ShowProgressDialogClosure(Object[] args) {
     super(args);
   }
   public Object run(Object[] args) {
    // The order of state is set by showProgressDialog: the listener first, then the join point.
    Object[] state = this.state;
    com.elsanix.library.activity.WebViewProgressListener.showProgressDialogBody((com.elsanix.library.activity.WebViewProgressListener) state[0], (JoinPoint) state[1]);
    return null;
}
}
