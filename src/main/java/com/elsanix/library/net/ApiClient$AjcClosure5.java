package com.elsanix.library.net;

import com.elsanix.library.model.StringsArray;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs bulkSearchAds's body. State holds ApiClient, the StringsArray, three strings, then the JoinPoint.
 */
public class ApiClient$AjcClosure5 extends AroundClosure {
    public ApiClient$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ApiClient.bulkSearchAds_aroundBody4((ApiClient) state[0], (StringsArray) state[1], (String) state[2], (String) state[3], (String) state[4], (JoinPoint) state[5]);
        return null;
    }
}
