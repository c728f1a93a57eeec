/*
 * Carries a deferred ad-click report through AspectJ around advice. When the advice proceeds, run
 * unpacks the captured array and calls adClickInflux_aroundBody0.
 */
package com.elsanix.library.manager;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdClickClosure extends AroundClosure {
    public AdClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        // The index order must match the array built in adClickInflux, with the join point at
        // index 6. The args passed to run are ignored.
        AdvertisementNotificationManager.adClickInflux_aroundBody0((AdvertisementNotificationManager)state[0], (Context)state[1], (String)state[2], (String)state[3], (String)state[4], (String)state[5], (JoinPoint)state[6]);
        return null;
    }
}
