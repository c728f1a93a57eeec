package com.velvetro.aspects.classes;

import android.content.Context;
import android.os.Parcel;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * A marshalled Parcel kept in a file of the app's files folder, so that the states storages
 * outlive the process. Without an application (before onCreate) nothing is read or written.
 */
final class StatesFile {

    private static final String TAG = "StatesFile";

    private StatesFile() {
    }

    private static File file(String name) {
        Context context = VelvetroApplication.getInstanceAlt();
        return context != null ? new File(context.getFilesDir(), name) : null;
    }

    /**
     * The stored Parcel, positioned at its start, or null. The caller recycles it.
     */
    static Parcel read(String name) {
        File file = file(name);
        if (file == null || !file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(data, 0, read);
            parcel.setDataPosition(0);
            return parcel;
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
            return null;
        }
    }

    /**
     * Writes the parcel's bytes and recycles it. A parcel that cannot be marshalled (it holds
     * live objects) leaves the file as it was.
     */
    static void write(String name, Parcel parcel) {
        try {
            File file = file(name);
            if (file != null) {
                byte[] data = parcel.marshall();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                }
            }
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
        } finally {
            parcel.recycle();
        }
    }

    static void delete(String name) {
        File file = file(name);
        if (file != null) {
            file.delete();
        }
    }
}
