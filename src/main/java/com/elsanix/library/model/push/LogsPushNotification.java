package com.elsanix.library.model.push;

import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.GsonHelper;

/**
 * Push payload asking for a log file of the app ({"origin": "logs", "file_name": ..., "bucket": ...}):
 * the file under the app's files folder to upload and the S3 bucket to put it in.
 */
public final class LogsPushNotification {

    @SerializedName("file_name")
    private String fileName;

    private String bucket;

    public String getFileName() {
        return fileName;
    }

    public String getBucket() {
        return bucket;
    }

    public static LogsPushNotification fromData(final String json) {
        return GsonHelper.getInstance().fromJson(json, LogsPushNotification.class);
    }
}
