/*
 * Gives FragmentsNavigatorAspect's advice a way to proceed for the PostResultContainer overload:
 * run casts index 3 of the captured array to PostResultContainer and calls
 * showUniversalPostPage_aroundBody18, which records the activity and builds the Bundle.
 */
package com.elsanix.library.manager;

import androidx.fragment.app.FragmentActivity;

import com.elsanix.library.model.PostResultContainer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NavigationUniversalPostPages$AjcClosure19 extends AroundClosure {
  public NavigationUniversalPostPages$AjcClosure19(Object[] args) {
    super(args);
  }
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    return NavigationUniversalPostPages.showUniversalPostPage_aroundBody18((NavigationUniversalPostPages) state[0], (FragmentActivity) state[1], (String) state[2], (PostResultContainer) state[3], (JoinPoint) state[4]);
  }
}
