/*
 * Gives FragmentsNavigatorAspect's around advice a way to proceed for the two-String overload: run
 * does not read its args parameter, casts the array captured at construction and calls
 * showUniversalPostPage_aroundBody0.
 */
package com.elsanix.library.manager;

import androidx.fragment.app.FragmentActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NavigationUniversalPostPages$AjcClosure1 extends AroundClosure {
  public NavigationUniversalPostPages$AjcClosure1(Object[] args) {
    super(args);
  }
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    return NavigationUniversalPostPages.showUniversalPostPage_aroundBody0((NavigationUniversalPostPages) state[0], (FragmentActivity) state[1], (String) state[2], (String) state[3], (JoinPoint) state[4]);
  }
}
