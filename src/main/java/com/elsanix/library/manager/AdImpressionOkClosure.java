/*
 * Carries an OK impression report through AspectJ around advice. When the advice proceeds, run
 * unpacks the eight-element array built in adImpressionOkInflux and forwards it, in order, to
 * adImpressionOkInflux_aroundBody4.
 */
package com.elsanix.library.manager;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdImpressionOkClosure extends AroundClosure {
    public AdImpressionOkClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The run args are ignored. The positions must stay in step with adImpressionOkInflux:
        // manager 0, context 1, timestamp 5, cta 6, join point 7.
        Object[] state = (Object[])this.state;

        Context context = (Context) state[1];
        String adUnitId = (String) state[2];
        String adType = (String) state[3];
        String adFormat = (String) state[4];
        String adTimestamp = (String) state[5];
        String cta = (String) state[6];

        JoinPoint point = (JoinPoint) state[7];

        AdvertisementNotificationManager.adImpressionOkInflux_aroundBody4((AdvertisementNotificationManager)state[0],
                context, adUnitId, adType, adFormat, adTimestamp, cta, point);
        return null;
    }
}
