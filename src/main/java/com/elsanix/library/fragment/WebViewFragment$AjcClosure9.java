/*
 * Lets around advice proceed into WebViewFragment.showMaterialManageAccountDraftsPage_aroundBody8:
 * run ignores its args, takes the fragment and JoinPoint from state slots 0 and 1, and returns the
 * result.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WebViewFragment$AjcClosure9 extends AroundClosure {
    public WebViewFragment$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return WebViewFragment.showMaterialManageAccountDraftsPage_aroundBody8((WebViewFragment) state[0], (JoinPoint) state[1]);
    }
}
