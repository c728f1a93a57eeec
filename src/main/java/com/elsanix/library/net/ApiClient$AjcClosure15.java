/*
 * Holds the arguments for an AspectJ around advice on requestAdReplyInfo; proceeding calls the
 * advised body with the stored values.
 */
package com.elsanix.library.net;

import com.elsanix.library.model.Ad;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ApiClient$AjcClosure15 extends AroundClosure {
    public ApiClient$AjcClosure15(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Element 1 is a boxed int that Conversions.intValue unboxes; the order of the array
        // elements must match the body's parameter order.
        ApiClient.requestAdReplyInfo_aroundBody14((ApiClient) state[0], Conversions.intValue(state[1]), (Ad) state[2], (String) state[3], (String) state[4], (ArrayList) state[5], (ApiClient.ApiCallback) state[6], (JoinPoint) state[7]);
        return null;
    }
}
