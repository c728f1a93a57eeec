/*
 * Holds the arguments for an AspectJ around advice on login; proceeding calls the advised body
 * with the stored values.
 */
package com.elsanix.library.net;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ApiClient$AjcClosure25 extends AroundClosure {
    public ApiClient$AjcClosure25(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Element 2 is a boxed boolean that Conversions.booleanValue unboxes before the call.
        ApiClient.login_aroundBody24((ApiClient) state[0], (ApiClient.ApiCallback) state[1], Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
