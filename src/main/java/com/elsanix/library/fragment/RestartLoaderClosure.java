/*
 * Carries BaseFragment.restartLoader's arguments through MainThreadAspect's around advice: run
 * reads the state array by position (fragment, boxed id, callbacks, join point), ignores args,
 * calls restartLoaderBody, and returns null because the method is void.
 */
package com.elsanix.library.fragment;

import androidx.loader.app.LoaderManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RestartLoaderClosure extends AroundClosure {
    public RestartLoaderClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseFragment.restartLoaderBody((BaseFragment) state[0], Conversions.intValue(state[1]), (LoaderManager.LoaderCallbacks) state[2], (JoinPoint) state[3]);
        return null;
    }
}
