/*
 * Wraps the error-branch read of listItemSecondFontColor as an around closure. run takes the
 * target view from state[1] and boxes the int field value, so ThemesAspect can proceed to it.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostEmailFieldView$AjcClosure3 extends AroundClosure {
  public PostEmailFieldView$AjcClosure3(Object[] args) {
    super(args);
  }

  public java.lang.Object run(Object[] args) {
    Object[] state = this.state;
    return org.aspectj.runtime.internal.Conversions.intObject(PostEmailFieldView.listItemSecondFontColor_aroundBody2((PostEmailFieldView) state[0], (PostEmailFieldView) state[1], (JoinPoint) state[2]));
  }
}
