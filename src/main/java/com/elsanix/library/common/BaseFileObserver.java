/*
 * Base for classes that react to file changes in a single directory. A subclass supplies the
 * directory, the FileObserver event mask and a handler. init creates the directory if it is
 * missing and builds a FileObserver on it. That observer passes close-after-write, delete and
 * moved-in events to onFileObserverEvent, and subclasses reach it through getFileObserver.
 */
package com.elsanix.library.common;

import android.content.Context;
import android.os.FileObserver;
import android.text.TextUtils;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.io.File;

public abstract class BaseFileObserver {

    private static final String TAG = BaseFileObserver.class.getSimpleName();

    /**
     * Stays null until init runs, and also when the directory name is empty.
     */
    private FileObserver fileObserver;

    protected FileObserver getFileObserver() {
        return fileObserver;
    }

    protected abstract int getMask();

    protected abstract String getObservableDirectory(Context context);

    protected abstract void onFileObserverEvent(int event, String path, String fileName);

    public void init(final Context context) {
        // An empty directory name skips setup entirely; the name is fetched again on the next
        // line, so it must not change between the two calls.
        if (!TextUtils.isEmpty(getObservableDirectory(context))) {
            final File observableDirectory = new File(getObservableDirectory(context));
            if (!observableDirectory.exists()) {
                // mkdirs also creates missing parent folders, and its result is not checked.
                observableDirectory.mkdirs();
            }
            //@formatter:off
            fileObserver = new FileObserver(observableDirectory.getAbsolutePath(), getMask()){
                @Override
                public void onEvent(int event, String path) {
                    try {
                        // Events that arrive without a path are dropped. The path is relative to
                        // the watched directory, so getName yields the bare file name.
                        if (TextUtils.isEmpty(path)) {
                            return;
                        }
                        final File file = new File(path);
                        // Only these three event values reach the handler; any other event allowed
                        // by the mask is received and ignored.
                        switch (event) {
                            case CLOSE_WRITE:
                                if(VelvetroApplication.DEBUG)
                                    Logger.i(TAG, path + " was closed after write");
                                onFileObserverEvent(event, path, file.getName());
                                break;


                            case DELETE:
                                if(VelvetroApplication.DEBUG)
                                    Logger.i(TAG, path + " was deleted");
                                onFileObserverEvent(event, path, file.getName());
                                break;


                            case MOVED_TO:
                                if(VelvetroApplication.DEBUG)
                                    Logger.i(TAG, path + " was moved to folder");
                                onFileObserverEvent(event, path, file.getName());
                                break;
                        }
                    } catch (Exception e) {
                        // Any exception from the handler is caught here and logged only in debug
                        // builds.
                        if(VelvetroApplication.DEBUG)
                            Logger.e(TAG, null, e);
                    }
                }

            };
            //@formatter:on
        }
    }
}
