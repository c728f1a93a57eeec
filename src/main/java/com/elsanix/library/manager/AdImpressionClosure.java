/*
 * Carries an ad-impression report through AspectJ around advice. The eight-element state array
 * built in adImpressionInflux is unpacked by position and forwarded to
 * adImpressionInflux_aroundBody2 when the advice proceeds.
 */
package com.elsanix.library.manager;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdImpressionClosure extends AroundClosure {
    public AdImpressionClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The args passed to run are not used. Every value comes from the captured state, with the
        // manager at index 0, the timestamp at index 5 and the join point last, at index 7.
        Object[] state = (Object[])this.state;

        Context context = (Context) state[1];
        String adUnitId = (String) state[2];
        String adType = (String) state[3];
        String adFormat = (String) state[4];
        String adTimestamp = (String) state[5];
        String cta = (String) state[6];

        JoinPoint point = (JoinPoint) state[7];

        AdvertisementNotificationManager.adImpressionInflux_aroundBody2((AdvertisementNotificationManager)state[0],
                context, adUnitId, adType, adFormat, adTimestamp, cta, point);
        return null;
    }
}
