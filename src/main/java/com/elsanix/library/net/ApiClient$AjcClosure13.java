/*
 * Holds the argument array for an AspectJ around advice on the single-string flagAd overload;
 * proceeding calls the advised body with the stored arguments, not with run's parameter.
 */
package com.elsanix.library.net;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApiClient$AjcClosure13 extends AroundClosure {
    public ApiClient$AjcClosure13(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ApiClient.flagAd_aroundBody12((ApiClient) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
