/*
 * Gives FragmentsNavigatorAspect's advice a way to proceed for the login-dialog variant: run casts
 * the four captured entries and calls
 * showUniversalPostPageUniquePageLoginDialogPrefer_aroundBody4, the body that adds the
 * login-dialog flag.
 */
package com.elsanix.library.manager;

import androidx.fragment.app.FragmentActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NavigationUniversalPostPages$AjcClosure5 extends AroundClosure {
  public NavigationUniversalPostPages$AjcClosure5(Object[] args) {
    super(args);
  }
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    return NavigationUniversalPostPages.showUniversalPostPageUniquePageLoginDialogPrefer_aroundBody4((NavigationUniversalPostPages) state[0], (FragmentActivity) state[1], (String) state[2], (JoinPoint) state[3]);
  }
}
