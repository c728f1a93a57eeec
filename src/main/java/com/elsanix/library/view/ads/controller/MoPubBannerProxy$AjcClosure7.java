package com.elsanix.library.view.ads.controller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for show; state[0] is the proxy and state[1] the JoinPoint.
 */
public class MoPubBannerProxy$AjcClosure7 extends AroundClosure
{
    public MoPubBannerProxy$AjcClosure7(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        final Object[] state = this.state;
        MoPubBannerProxy.show_aroundBody6((MoPubBannerProxy)state[0], (JoinPoint)state[1]);
        return null;
    }
}
