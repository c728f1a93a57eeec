/*
 * Lets around advice proceed into WebViewFragment.showManageAccountDraftsPage_aroundBody4: run
 * ignores its args, reads the fragment and JoinPoint from state, and returns the body's result.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WebViewFragment$AjcClosure5 extends AroundClosure {
    public WebViewFragment$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return WebViewFragment.showManageAccountDraftsPage_aroundBody4((WebViewFragment) state[0], (JoinPoint) state[1]);
    }
}
