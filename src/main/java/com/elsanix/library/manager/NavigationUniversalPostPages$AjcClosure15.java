/*
 * Gives PitStopAspect's around advice a way to proceed for the unique-page method: run casts the
 * captured array and calls showUniversalPostPageUniquePage_aroundBody14, which in turn enters
 * FragmentsNavigatorAspect's advice.
 */
package com.elsanix.library.manager;

import androidx.fragment.app.FragmentActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NavigationUniversalPostPages$AjcClosure15 extends AroundClosure {
  public NavigationUniversalPostPages$AjcClosure15(Object[] args) {
    super(args);
  }
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    return NavigationUniversalPostPages.showUniversalPostPageUniquePage_aroundBody14((NavigationUniversalPostPages) state[0], (FragmentActivity) state[1], (String) state[2], (JoinPoint) state[3]);
  }
}
