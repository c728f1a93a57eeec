package com.elsanix.library.view.ads.controller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for regular; state[0] is the proxy and state[1] the JoinPoint.
 */
public class MoPubBannerProxy$AjcClosure3 extends AroundClosure
{
    public MoPubBannerProxy$AjcClosure3(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        final Object[] state = this.state;
        MoPubBannerProxy.regular_aroundBody2((MoPubBannerProxy)state[0], (JoinPoint)state[1]);
        return null;
    }
}
