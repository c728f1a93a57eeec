/*
 * Gives PitStopAspect's around advice a way to proceed for the login-dialog variant: run casts the
 * captured array and calls showUniversalPostPageUniquePageLoginDialogPrefer_aroundBody6, which
 * passes control on to FragmentsNavigatorAspect's advice.
 */
package com.elsanix.library.manager;

import androidx.fragment.app.FragmentActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NavigationUniversalPostPages$AjcClosure7 extends AroundClosure {
  public NavigationUniversalPostPages$AjcClosure7(Object[] args) {
    super(args);
  }
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    return NavigationUniversalPostPages.showUniversalPostPageUniquePageLoginDialogPrefer_aroundBody6((NavigationUniversalPostPages) state[0], (FragmentActivity) state[1], (String) state[2], (JoinPoint) state[3]);
  }
}
