/*
 * Wraps the no-error read of listItemSecondFontColor the same way. state must hold the enclosing
 * view, then the target view, then the join point, in that order.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostEmailFieldView$AjcClosure5 extends AroundClosure {
  public PostEmailFieldView$AjcClosure5(Object[] args) {
    super(args);
  }

  public java.lang.Object run(Object[] args) {
    Object[] state = this.state;
    return org.aspectj.runtime.internal.Conversions.intObject(PostEmailFieldView.listItemSecondFontColor_aroundBody4((PostEmailFieldView) state[0], (PostEmailFieldView) state[1], (JoinPoint) state[2]));
  }
}
