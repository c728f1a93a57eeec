/*
 * Holds the argument array for an AspectJ around advice on the three-string flagAd overload;
 * proceeding runs the advised method body with those stored arguments.
 */
package com.elsanix.library.net;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApiClient$AjcClosure11 extends AroundClosure {
    public ApiClient$AjcClosure11(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // run ignores its args parameter and reads the array given to the constructor.
        ApiClient.flagAd_aroundBody10((ApiClient) state[0], (String) state[1], (String) state[2], (String) state[3], (JoinPoint) state[4]);
        return null;
    }
}
