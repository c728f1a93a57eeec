/*
 * Around-advice closure for showPageBack: run ignores its arguments and returns
 * showPageBack_aroundBody14 for the fragment in state[0] and the join point in state[1], which is
 * null.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WebViewFragment$AjcClosure15 extends AroundClosure {

        public WebViewFragment$AjcClosure15(Object[] state) {
                super(state);
        }

        @Override
        public Object run(Object[] args) {
                Object[] state = (Object[]) this.state;
                return WebViewFragment.showPageBack_aroundBody14((WebViewFragment) state[0], (JoinPoint) state[1]);
        }
}
