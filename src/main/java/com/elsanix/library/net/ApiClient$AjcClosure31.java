/*
 * Holds the arguments for an AspectJ around advice on drafts; proceeding calls the advised body
 * with the stored receiver, account data, callback and join point.
 */
package com.elsanix.library.net;

import com.elsanix.library.model.PostManageAccountData;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApiClient$AjcClosure31 extends AroundClosure {
    public ApiClient$AjcClosure31(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ApiClient.drafts_aroundBody30((ApiClient) state[0], (PostManageAccountData) state[1], (ApiClient.ApiCallback) state[2], (JoinPoint) state[3]);
        return null;
    }
}
