/*
 * Makes a CraigslistProxySelector the process-wide default ProxySelector when the current default
 * is not already one.
 */
package com.elsanix.library.common;

import com.elsanix.library.net.CraigslistProxySelector;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.utils.common.helpers.Logger;

import java.net.ProxySelector;

public final class EnsureProxySelector {
	/**
	 * Built at class initialization, so it wraps whichever default selector existed at that
	 * moment.
	 */
	public static final ProxySelector CL_PROXY_SELECTOR = new CraigslistProxySelector(ProxySelector.getDefault());

	private static final String TAG = EnsureProxySelector.class.getSimpleName();

	@ASkipExceptions
	public void ensure() {
		if (!(ProxySelector.getDefault() instanceof CraigslistProxySelector)) {
			if (VelvetroApplication.DEBUG) Logger.d(TAG, "ProxySelector.setDefault");
			ProxySelector.setDefault(CL_PROXY_SELECTOR);
		}
	}

}
