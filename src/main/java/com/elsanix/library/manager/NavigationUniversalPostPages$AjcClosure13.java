/*
 * Gives FragmentsNavigatorAspect's around advice a way to proceed for the unique-page method: run
 * casts the four captured entries and calls showUniversalPostPageUniquePage_aroundBody12, the body
 * that records the activity.
 */
package com.elsanix.library.manager;

import androidx.fragment.app.FragmentActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NavigationUniversalPostPages$AjcClosure13 extends AroundClosure {
  public NavigationUniversalPostPages$AjcClosure13(Object[] args) {
    super(args);
  }
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    return NavigationUniversalPostPages.showUniversalPostPageUniquePage_aroundBody12((NavigationUniversalPostPages) state[0], (FragmentActivity) state[1], (String) state[2], (JoinPoint) state[3]);
  }
}
