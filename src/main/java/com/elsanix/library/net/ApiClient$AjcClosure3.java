/*
 * Holds the arguments for an AspectJ around advice on the int-and-string storeSearchRequestError
 * overload; proceeding calls the advised body with the stored values.
 */
package com.elsanix.library.net;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ApiClient$AjcClosure3 extends AroundClosure {
    public ApiClient$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Element 1 is a boxed int that Conversions.intValue unboxes.
        ApiClient.storeSearchRequestError_aroundBody2((ApiClient) state[0], Conversions.intValue(state[1]), (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
