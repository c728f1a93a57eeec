/*
 * Gives FragmentsNavigatorAspect's advice a way to proceed for the stack method: run casts the
 * captured pages, activity, url and join point and calls showUniversalPostPageStack_aroundBody16
 * directly, with no pit stop layer.
 */
package com.elsanix.library.manager;

import androidx.fragment.app.FragmentActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NavigationUniversalPostPages$AjcClosure17 extends AroundClosure {
  public NavigationUniversalPostPages$AjcClosure17(Object[] args) {
    super(args);
  }
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    return NavigationUniversalPostPages.showUniversalPostPageStack_aroundBody16((NavigationUniversalPostPages) state[0], (FragmentActivity) state[1], (String) state[2], (JoinPoint) state[3]);
  }
}
