/*
 * Closure for the form-based web page transition; running it returns the argument bundle built
 * from the fragment and form held in its state.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.model.PostFormData;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostLoginFormFragment$AjcClosure17 extends AroundClosure {
  public PostLoginFormFragment$AjcClosure17(Object[] args) { super(args); }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    return PostLoginFormFragment.showPostWebPage_aroundBody16((PostLoginFormFragment)state[0], (PostFormData)state[1], (JoinPoint)state[2]);
  }
}
