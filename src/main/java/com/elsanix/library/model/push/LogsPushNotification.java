package com.elsanix.library.model.push;

import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.GsonHelper;

import java.io.IOException;

/**
 * Push payload that asks for the log file named file_name to be uploaded to the S3 bucket.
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

    public static LogsPushNotification fromData(final String json) throws IOException {
        return GsonHelper.getInstance().getAdapter(LogsPushNotification.class).fromJson(json);
    }
}
