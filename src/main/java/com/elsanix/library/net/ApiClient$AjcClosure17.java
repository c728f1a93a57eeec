package com.elsanix.library.net;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs voidGet's body. State holds ApiClient, the URL, the callback and the JoinPoint.
 */
public class ApiClient$AjcClosure17 extends AroundClosure {
    public ApiClient$AjcClosure17(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ApiClient.voidGet_aroundBody16((ApiClient) state[0], (String) state[1], (ApiClient.ApiCallback) state[2], (JoinPoint) state[3]);
        return null;
    }
}
