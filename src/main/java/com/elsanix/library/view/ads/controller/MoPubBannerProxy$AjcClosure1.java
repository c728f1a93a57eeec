package com.elsanix.library.view.ads.controller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for init; state[0] is the proxy and state[1] the JoinPoint.
 */
public class MoPubBannerProxy$AjcClosure1 extends AroundClosure
{
    public MoPubBannerProxy$AjcClosure1(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        final Object[] state = this.state;
        MoPubBannerProxy.init_aroundBody0((MoPubBannerProxy)state[0], (JoinPoint)state[1]);
        return null;
    }
}
