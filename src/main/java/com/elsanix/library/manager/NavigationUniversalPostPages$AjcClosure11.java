/*
 * Gives PitStopAspect's advice a way to proceed for the boolean overload: run unpacks the captured
 * array, unboxes index 3 with Conversions.booleanValue and calls
 * showUniversalPostPage_aroundBody10, which then enters the navigator advice.
 */
package com.elsanix.library.manager;

import androidx.fragment.app.FragmentActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class NavigationUniversalPostPages$AjcClosure11 extends AroundClosure {
  public NavigationUniversalPostPages$AjcClosure11(Object[] args) {
    super(args);
  }
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    return NavigationUniversalPostPages.showUniversalPostPage_aroundBody10((NavigationUniversalPostPages) state[0], (FragmentActivity) state[1], (String) state[2], Conversions.booleanValue(state[3]), (JoinPoint) state[4]);
  }
}
