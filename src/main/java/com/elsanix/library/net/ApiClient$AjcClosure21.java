/*
 * Holds the arguments for an AspectJ around advice on get; proceeding calls the advised body with
 * the stored values.
 */
package com.elsanix.library.net;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ApiClient$AjcClosure21 extends AroundClosure {
    public ApiClient$AjcClosure21(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Element 3 is a boxed boolean that Conversions.booleanValue unboxes; run's own args
        // parameter is never read.
        ApiClient.get_aroundBody20((ApiClient) state[0], (String) state[1], (ApiClient.ApiCallback) state[2], Conversions.booleanValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
