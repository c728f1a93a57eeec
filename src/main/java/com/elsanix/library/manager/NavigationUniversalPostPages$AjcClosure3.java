/*
 * Gives PitStopAspect's around advice a way to proceed for the two-String overload: run casts the
 * five captured entries and calls showUniversalPostPage_aroundBody2, which then hands off to
 * FragmentsNavigatorAspect's advice.
 */
package com.elsanix.library.manager;

import androidx.fragment.app.FragmentActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NavigationUniversalPostPages$AjcClosure3 extends AroundClosure {
  public NavigationUniversalPostPages$AjcClosure3(Object[] args) {
    super(args);
  }
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    return NavigationUniversalPostPages.showUniversalPostPage_aroundBody2((NavigationUniversalPostPages) state[0], (FragmentActivity) state[1], (String) state[2], (String) state[3], (JoinPoint) state[4]);
  }
}
