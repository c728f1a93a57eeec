package com.elsanix.library.view.ads.controller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for hide; state[0] is the proxy and state[1] the JoinPoint.
 */
public class MoPubBannerProxy$AjcClosure9 extends AroundClosure
{
    public MoPubBannerProxy$AjcClosure9(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        final Object[] state = this.state;
        MoPubBannerProxy.hide_aroundBody8((MoPubBannerProxy)state[0], (JoinPoint)state[1]);
        return null;
    }
}
