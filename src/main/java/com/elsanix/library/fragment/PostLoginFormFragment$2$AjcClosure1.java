/*
 * Closure that carries the error callback's arguments through the around advice; running it calls
 * the error body with the stored callback, exception and join point, and returns null.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostLoginFormFragment$2$AjcClosure1 extends AroundClosure {
  public PostLoginFormFragment$2$AjcClosure1(Object[] args) { super(args); }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    PostLoginFormFragment$2.onError_aroundBody0((PostLoginFormFragment$2)state[0], (Exception)state[1], (JoinPoint)state[2]);
    return null;
  }
}
