package com.velvetro.aspects.services;

import android.content.Context;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StreamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Files of an S3 bucket as the app keeps them: key K of bucket B is the file B/K in the app's
 * files folder. The bucket's server is not known, so the copy of a key is taken from the
 * app's assets (B/K) the first time it is asked for; a file put there later replaces it.
 */
public class S3Aspect {

    private static final String TAG = "S3Aspect";

    void ajc$pointcut$$methodCalls() {
    }

    /**
     * Gives the file of a PickS3BucketFile method, which is called with (bucket, key); the body
     * is not run.
     */
    public File ajc$around$com_velvetro_aspects_services_S3Aspect$1$ade4ed75(String bucket, String key, AroundClosure closure) {
        return dstFile(bucket, key);
    }

    /**
     * The local copy of key in bucket; null without an application.
     */
    public File dstFile(String bucket, String key) {
        Context context = VelvetroApplication.getInstanceAlt();
        if (context == null || bucket == null || key == null) {
            return null;
        }
        File file = new File(new File(context.getFilesDir(), bucket), key);
        if (!file.exists()) {
            copyAsset(context, bucket + "/" + key, file);
        }
        return file;
    }

    private void copyAsset(Context context, String asset, File file) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(asset);
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "No copy of " + asset);
            file.delete();
        } finally {
            StreamUtils.silentClose(in);
            StreamUtils.silentClose(out);
        }
    }

    public static S3Aspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$perSingletonInstance = new S3Aspect();
        } catch (Throwable t) {
            ajc$initFailureCause = t;
        }
    }

    public static S3Aspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_velvetro_aspects_services_S3Aspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }
}
