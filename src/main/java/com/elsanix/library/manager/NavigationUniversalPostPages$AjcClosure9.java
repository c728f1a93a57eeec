/*
 * Gives FragmentsNavigatorAspect's advice a way to proceed for the boolean overload: run unboxes
 * the captured Boolean at index 3 with Conversions.booleanValue and calls
 * showUniversalPostPage_aroundBody8, which nests the flag in the Bundle.
 */
package com.elsanix.library.manager;

import androidx.fragment.app.FragmentActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class NavigationUniversalPostPages$AjcClosure9 extends AroundClosure {
  public NavigationUniversalPostPages$AjcClosure9(Object[] args) {
    super(args);
  }
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    return NavigationUniversalPostPages.showUniversalPostPage_aroundBody8((NavigationUniversalPostPages) state[0], (FragmentActivity) state[1], (String) state[2], Conversions.booleanValue(state[3]), (JoinPoint) state[4]);
  }
}
