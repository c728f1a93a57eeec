/*
 * Carries the listener and join point that hideProgress hands to the main-thread around advice.
 * run ignores its own arguments, calls hideProgressBody with that stored pair and returns null.
 */
package com.elsanix.library.activity;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
  public class HideProgressClosure extends org.aspectj.runtime.internal.AroundClosure {
   public HideProgressClosure(Object[] args) {
     super(args);
   }
   public Object run(Object[] args) {
    // state holds the args array from hideProgress in a fixed order: the listener first, then the
    // join point.
    Object[] state = this.state;
    com.elsanix.library.activity.WebViewProgressListener.hideProgressBody((com.elsanix.library.activity.WebViewProgressListener) state[0], (JoinPoint) state[1]);
    return null;
}
}
