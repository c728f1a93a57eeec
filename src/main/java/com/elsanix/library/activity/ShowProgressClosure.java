/*
 * Carries the listener and join point that showProgress hands to the main-thread around advice.
 * run ignores its own arguments, calls showProgressBody with that stored pair and returns null.
 */
package com.elsanix.library.activity;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
  public class ShowProgressClosure extends org.aspectj.runtime.internal.AroundClosure {
   public ShowProgressClosure(Object[] args) {
     super(args);
   }
   public Object run(Object[] args) {
    // The order of state is set by showProgress: the listener first, then the join point.
    Object[] state = this.state;
    com.elsanix.library.activity.WebViewProgressListener.showProgressBody((com.elsanix.library.activity.WebViewProgressListener) state[0], (JoinPoint) state[1]);
    return null;
}
}
