/*
 * Keeps one shared flag that loaded() sets and loading() clears. It routes callbacks through a
 * pit-stop-annotated method that receives that flag, a resource id and a timeout.
 */
package com.elsanix.library.common;

import com.elsanix.library.R;
import com.elsanix.library.model.AtomicBooleanTimeout;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.APitStopId;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InfluxAppActivateSender{
	private final AtomicBoolean activateReasonLoading = new AtomicBoolean();

	/**
	 * Holder idiom: the instance is created on the first call, guarded by class initialization.
	 */
	public static InfluxAppActivateSender getInstance() {
		return SingletonHolder.INSTANCE;
	}

	private InfluxAppActivateSender(){}

	public void loaded(){
		activateReasonLoading.set(true);
	}

	public void loading(){
		activateReasonLoading.set(false);
	}

	public void schedule(Runnable clbk){
		// Passes the shared flag with a timeout of Long.MAX_VALUE; clbk must be non-null because
		// the body calls it directly.
		schedule(R.string.pitstop_id_activate_reason, activateReasonLoading, new AtomicBooleanTimeout(Long.MAX_VALUE), clbk);
	}

	@APitStop(vvalue = R.string.pitstop_wait_for_atomic_boolean)
	private void schedule(@APitStopId Integer id, AtomicBoolean flag, AtomicBooleanTimeout timeout, Runnable clbk){
		clbk.run();
	}

	private static class SingletonHolder {
		public static final InfluxAppActivateSender INSTANCE = new InfluxAppActivateSender();
	}
}
