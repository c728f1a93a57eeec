package com.elsanix.library.view.ads.controller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for originale; state[0] is the proxy and state[1] the JoinPoint.
 */
public class MoPubBannerProxy$AjcClosure5 extends AroundClosure
{
    public MoPubBannerProxy$AjcClosure5(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        final Object[] state = this.state;
        MoPubBannerProxy.originale_aroundBody4((MoPubBannerProxy)state[0], (JoinPoint)state[1]);
        return null;
    }
}
