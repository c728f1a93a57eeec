/*
 * Closure that lets PitStopAspect's around advice run the body of waitForAnimationEnd when the
 * advice proceeds.
 */
package com.elsanix.library.fragment.material;

import android.database.Cursor;

import androidx.loader.content.Loader;

import com.elsanix.library.model.AtomicBooleanTimeout;

import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBaseAdsFragment$3$AjcClosure1 extends AroundClosure {
    public MaterialBaseAdsFragment$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unpacks the captured state in the order that waitForAnimationEnd built it: callback,
        // loader, cursor, flag, timeout and join point. The args parameter is not read, and null
        // is returned because the body is void.
        MaterialBaseAdsFragment$3.waitForAnimationEnd_aroundBody0((MaterialBaseAdsFragment$3) state[0], (Loader) state[1], (Cursor) state[2], (AtomicBoolean) state[3], (AtomicBooleanTimeout) state[4], (JoinPoint) state[5]);
        return null;
    }
}
