/*
 * Carries the activity and join point into the fragment-navigation around advice. run reads that
 * stored pair, calls showWebPageBody and returns the Bundle it builds.
 */
package com.elsanix.library.activity;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
  public class ShowWebPageClosure extends org.aspectj.runtime.internal.AroundClosure {
   public ShowWebPageClosure(Object[] args) {
     super(args);
   }
   public Object run(Object[] args) {
    // The order of state is set by showWebPage: the activity first, then the join point.
    Object[] state = this.state;
    return com.elsanix.library.activity.WebViewActivity.showWebPageBody((com.elsanix.library.activity.WebViewActivity) state[0], (JoinPoint) state[1]);
}
}
