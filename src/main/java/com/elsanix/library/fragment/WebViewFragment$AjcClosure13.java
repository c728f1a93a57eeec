/*
 * Wraps a fragment and join point in an around-advice closure whose run ignores its arguments and
 * returns showPostLoginPageBack_aroundBody12 for state[0] and state[1], which is null.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WebViewFragment$AjcClosure13 extends AroundClosure {

        public WebViewFragment$AjcClosure13(Object[] state) {
                super(state);
        }

        @Override
        public Object run(Object[] args) {
                Object[] state = (Object[]) this.state;
                return WebViewFragment.showPostLoginPageBack_aroundBody12((WebViewFragment) state[0], (JoinPoint) state[1]);
        }
}
