package com.velvetro.aspects.services;

import android.content.Context;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.util.BinaryUtils;
import com.amazonaws.util.Md5Utils;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Files of an S3 bucket as the app keeps them: key K of bucket B is the file B/K in the app's
 * files folder, which the data maps observer watches. The first time a key is asked for in a
 * process, the file is handed out as it is, and the key is fetched from S3 on the aspect's own
 * thread unless S3 holds the same version (its ETag is the MD5 of the file); another version is
 * moved over the file in one step, for the next reader. S3 is reached through the AWS client,
 * without keys; the setting s3.endpoint (a system property) points the client at another server.
 */
public class S3Aspect {

    private static final String TAG = "S3Aspect";

    private final Set<String> fetched = Collections.synchronizedSet(new HashSet<String>());
    private final Executor fetcher = Executors.newSingleThreadExecutor();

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
     * The local copy of key in bucket, which may not exist yet; null without an application.
     */
    public File dstFile(final String bucket, final String key) {
        final Context context = VelvetroApplication.getInstanceAlt();
        if (context == null || bucket == null || key == null) {
            return null;
        }
        final File file = new File(new File(context.getFilesDir(), bucket), key);
        if (fetched.add(file.getPath())) {
            fetcher.execute(new Runnable() {
                @Override
                public void run() {
                    fetch(context, bucket, key, file);
                }
            });
        }
        return file;
    }

    private void fetch(Context context, String bucket, String key, File file) {
        File download = null;
        try {
            GetObjectRequest request = new GetObjectRequest(bucket, key);
            if (file.exists()) {
                request.withNonmatchingETagConstraint(BinaryUtils.toHex(Md5Utils.computeMD5Hash(file)));
            }
            download = File.createTempFile("s3_", null, context.getCacheDir());
            // null when S3 holds the version the file has
            if (client().getObject(request, download) != null) {
                file.getParentFile().mkdirs();
                if (download.renameTo(file) && VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "New version of " + bucket + "/" + key);
                }
            }
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "No version of " + bucket + "/" + key + " from S3: " + e);
        } finally {
            if (download != null) {
                download.delete();
            }
        }
    }

    private static AmazonS3Client client() {
        AmazonS3Client client = new AmazonS3Client(new AnonymousAWSCredentials());
        String endpoint = System.getProperty("s3.endpoint");
        if (endpoint != null) {
            client.setEndpoint(endpoint);
            client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        return client;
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
