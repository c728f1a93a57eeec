/*
 * Closure for the URL-based web page transition; running it returns the argument bundle built from
 * the fragment and URL held in its state.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostLoginFormFragment$AjcClosure19 extends AroundClosure {
  public PostLoginFormFragment$AjcClosure19(Object[] args) { super(args); }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    return PostLoginFormFragment.showPostWebPage_aroundBody18((PostLoginFormFragment)state[0], (String)state[1], (JoinPoint)state[2]);
  }
}
