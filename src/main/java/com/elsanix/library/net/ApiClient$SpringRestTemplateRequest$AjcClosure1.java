/*
 * Holds the arguments for an AspectJ around advice on SpringRestTemplateRequest.submitAsync;
 * proceeding calls the advised body with the stored request, class, callback and join point.
 */
package com.elsanix.library.net;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApiClient$SpringRestTemplateRequest$AjcClosure1 extends AroundClosure {
    public ApiClient$SpringRestTemplateRequest$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ApiClient.SpringRestTemplateRequest.submitAsync_aroundBody0((ApiClient.SpringRestTemplateRequest) state[0], (Class) state[1], (ApiClient.ApiCallback) state[2], (JoinPoint) state[3]);
        return null;
    }
}
