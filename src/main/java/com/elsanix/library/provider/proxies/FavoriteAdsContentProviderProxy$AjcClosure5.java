/*
 * An AroundClosure that replays a stored update call: run ignores its args parameter and reads the
 * proxy, ad, notify flag and join point from the closure's own state array, calling
 * update_aroundBody4 and returning null.
 */
package com.elsanix.library.provider.proxies;

import com.elsanix.library.model.Ad;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FavoriteAdsContentProviderProxy$AjcClosure5 extends AroundClosure { public FavoriteAdsContentProviderProxy$AjcClosure5(Object[] args) { super(args); } @Override public Object run(Object[] args) { Object[] state = this.state;
                                    // Conversions.booleanValue unboxes state[2] back into the
                                    // boolean notify argument.
                                    FavoriteAdsContentProviderProxy.update_aroundBody4((FavoriteAdsContentProviderProxy)state[0],(Ad)state[1],Conversions.booleanValue(state[2]),(JoinPoint)state[3]);
                                   return null;

} }
