/*
 * Holds process-wide HTTP objects for the custom banner networks: two shared Spring message
 * converters for Gson JSON and Simple XML replies, and one OkHttp client created on first use.
 */
package com.mopub.common;

import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.http.converter.xml.SimpleXmlHttpMessageConverter;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The HTTP client and the reply converters shared by the custom banner networks.
 */
public final class HttpClientHolder {
    public static final GsonHttpMessageConverter GSON_CONVERTER = new GsonHttpMessageConverter();
    public static final SimpleXmlHttpMessageConverter XML_CONVERTER = new SimpleXmlHttpMessageConverter();

    private static OkHttpClient okHttpClient;

    private HttpClientHolder() {
    }

    /**
     * Synchronized so that concurrent first calls build a single client; it gives up after 10
     * seconds to connect and 10 to read.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }
}
