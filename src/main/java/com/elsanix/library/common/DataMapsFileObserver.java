/*
 * Watches the "schemas" subdirectory of the app directory for files deleted, moved in or closed
 * after writing, through the observer held by BaseFileObserver. Events arrive at
 * onFileObserverEvent, while startDataMapsWatching and stopDataMapsWatching switch watching on and
 * off and ignore their argument.
 */
package com.elsanix.library.common;

import android.content.Context;
import android.os.FileObserver;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.managers.FileManager;

import java.io.File;

@AReceiver(
		vvalue = R.string.receiver_data_maps_file_observer
		)
public class DataMapsFileObserver extends BaseFileObserver {

	@Override
	protected String getObservableDirectory(Context context) {
		return FileManager.getInstance(context).getAppDirectory() + File.separator + "schemas";
	}
	
	@Override
	protected int getMask() {
		// CLOSE_WRITE rather than a modify event, so a rewritten file is reported once, when its
		// writer closes it.
		return FileObserver.DELETE | FileObserver.MOVED_TO | FileObserver.CLOSE_WRITE;
	}

	// Body left empty: the aspect bound to @ANotify hands the event to the data maps receivers
	@Override
	@ANotify(vvalue = R.string.receiver_data_maps_update)
	public void onFileObserverEvent(int event, String path, String name ) {
	}
	
	public void startDataMapsWatching(Object obj) {
		getFileObserver().startWatching();
	}
	
	public void stopDataMapsWatching(Object obj) {
		getFileObserver().stopWatching();
	}
}
