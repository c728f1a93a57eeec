/*
 * Holds the arguments for an AspectJ around advice on loginForm; proceeding calls the advised body
 * with the stored receiver, form data, callback and join point.
 */
package com.elsanix.library.net;

import com.elsanix.library.model.PostFormData;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApiClient$AjcClosure23 extends AroundClosure {
    public ApiClient$AjcClosure23(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ApiClient.loginForm_aroundBody22((ApiClient) state[0], (PostFormData) state[1], (ApiClient.ApiCallback) state[2], (JoinPoint) state[3]);
        return null;
    }
}
