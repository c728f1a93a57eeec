/*
 * Closure that carries the result callback's arguments through the around advice; running it calls
 * the result body with the stored callback, response and join point, and returns null.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.model.PostResultContainer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostLoginFormFragment$2$AjcClosure3 extends AroundClosure {
  public PostLoginFormFragment$2$AjcClosure3(Object[] args) { super(args); }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    PostLoginFormFragment$2.onResult_aroundBody2((PostLoginFormFragment$2)state[0], (PostResultContainer)state[1], (JoinPoint)state[2]);
    return null;
  }
}
