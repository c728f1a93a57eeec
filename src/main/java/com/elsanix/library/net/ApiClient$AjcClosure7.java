/*
 * Holds bulkSearchFreeAds's arguments as state so BackgroundAspectV2 can run its body later.
 */
package com.elsanix.library.net;

import com.elsanix.library.model.StringsArray;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs bulkSearchFreeAds's body, with the same state layout as bulkSearchAds.
 */
public class ApiClient$AjcClosure7 extends AroundClosure {
    public ApiClient$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots follow the array bulkSearchFreeAds builds: client, URL list, category href,
        // prefix, token, JoinPoint. run returns null.
        ApiClient.bulkSearchFreeAds_aroundBody6((ApiClient) state[0], (StringsArray) state[1], (String) state[2], (String) state[3], (String) state[4], (JoinPoint) state[5]);
        return null;
    }
}
