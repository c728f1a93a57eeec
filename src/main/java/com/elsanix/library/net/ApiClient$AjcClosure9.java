/*
 * Holds the arguments for an AspectJ around advice on requestAdContactInfo; proceeding calls the
 * advised body with the stored values.
 */
package com.elsanix.library.net;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ApiClient$AjcClosure9 extends AroundClosure {
    public ApiClient$AjcClosure9(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Element 1 is a boxed int that Conversions.intValue unboxes, followed by four strings,
        // the callback and the join point, in the body's parameter order.
        ApiClient.requestAdContactInfo_aroundBody8((ApiClient) state[0], Conversions.intValue(state[1]), (String) state[2], (String) state[3], (String) state[4], (String) state[5], (ApiClient.ApiCallback) state[6], (JoinPoint) state[7]);
        return null;
    }
}
