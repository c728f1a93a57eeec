/*
 * Uploads a log file on a background thread. It finds the temporary file named by the push
 * notification and stores it in the notification's S3 bucket under a key made of the agent client
 * id plus ".txt". Nothing is uploaded when the notification is null or the file is missing. Any
 * exception from the lookup, the client set-up or the upload is caught and its stack trace
 * printed, so the thread ends quietly.
 */
package com.elsanix.library.net.push;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.internal.StaticCredentialsProvider;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.library.model.push.LogsPushNotification;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.utils.common.managers.FileManager;

import java.io.File;

public final class LogsUploadTask extends Thread {

    LogsPushNotification push;

    public LogsUploadTask(LogsPushNotification push) {
        super();
        this.push = push;
    }

    @ASkipExceptions
    @Override
    public void run() {
        try {
            if (push != null) {
                File tmp = FileManager.getInstance().getTempFile(push.getFileName());
                if (tmp != null && tmp.exists()) {
                    StaticCredentialsProvider provider =
                            new StaticCredentialsProvider(new AWSCredentials() {
                                @Override
                                public String getAWSAccessKeyId() {
                                    return "YOUR_AWS_ACCESS_KEY_ID";
                                }

                                @Override
                                public String getAWSSecretKey() {
                                    return "YOUR_AWS_SECRET_KEY";
                                }
                            });

                    AmazonS3 asClient = new AmazonS3Client(provider);
                    // S3 itself, unless the setting s3.endpoint names another server (the S3 stand-in)
                    String endpoint = System.getProperty("s3.endpoint");
                    if (endpoint != null) {
                        asClient.setEndpoint(endpoint);
                        // With a custom endpoint the bucket name goes in the request path rather
                        // than the host name, so the server need not resolve per-bucket host
                        // names.
                        asClient.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
                    }
                    // Every upload from the same client uses the same key, so a later upload to
                    // the same bucket writes over the object at that key.
                    asClient.putObject(push.getBucket(), LLAgentsClient.getInstance().getClientId()
                            + ".txt", tmp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
