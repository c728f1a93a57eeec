/*
 * Copies bytes into a caller-given OutputStream from either a supplied InputStream or an image
 * stream fetched for a URL through ApiClient_. URLs whose fetch failed as not found or with a
 * ResourceAccessException are remembered in a static set and skipped afterwards. process returns
 * true only when the whole copy and flush complete.
 */
package com.elsanix.library.common;

import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.net.ApiClient_;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StreamUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;

import org.springframework.web.client.ResourceAccessException;
import org.springframework.web.client.RestClientException;

public final class Streamer {

    /**
     * Shared by all instances; nothing here removes an entry, so a URL added once is skipped for
     * the rest of the process.
     */
    private static final HashSet<String> brokenUrls = new HashSet<>();

    private final String url;

    private final InputStream input;

    private final String TAG = Streamer.class.getSimpleName();

    public Streamer(String url) {
        this.url = url;

        this.input = null;
    }

    public Streamer(InputStream input) {
        this.input = input;

        url = null;
    }


    private static final int IO_BUFFER_SIZE = 8 * 1024;

    private InputStream retrieveInputStream(){

        if (input != null) {
            return input;
        }

        if (!TextUtils.isEmpty(url) && !url.startsWith("file:///")) {


            if (brokenUrls.contains(url)) return null;

            InputStream in = null;

            try {
                in = ApiClient_.getInstance_(CraigslistApplication_.getInstance()).image(url);
            } catch (RestClientException e) {

                // Any other RestClientException returns null without recording the URL, so a later
                // Streamer for the same URL tries the fetch again.
                if (!(e.getCause() instanceof FileNotFoundException) && !(e instanceof ResourceAccessException)) {
                    return null;
                }
                brokenUrls.add(url);
                return null;
            }catch (Exception e) {

                if(VelvetroApplication.DEBUG) {
                    Logger.e(TAG, "", e);
                }

                return null;
            }

            return in;
        }

        return null;
    }


    public boolean process(OutputStream out) {

        // A supplied InputStream is read to its end, so a Streamer built from one has nothing left
        // to copy on a second process call.
        InputStream in = retrieveInputStream();

        if (in == null) {
            return false;
        }

        BufferedInputStream bufferedIn = null;
        BufferedOutputStream bufferedOut = null;

        try {
            bufferedIn = new BufferedInputStream(in, IO_BUFFER_SIZE);
            bufferedOut = new BufferedOutputStream(out, IO_BUFFER_SIZE);

            int b;
            // Copies one byte at a time through 8 KB buffers until read() returns -1 at end of
            // stream.
            while ((b = bufferedIn.read()) != -1) {
                bufferedOut.write(b);
            }
            bufferedOut.flush();
        } catch (IOException e) {


            if(VelvetroApplication.DEBUG) {
                Logger.e(TAG, "", e);
            }
            // Bytes written before the IOException may already have reached out, even though false
            // is returned.
            return false;
        } finally {
            // The bytes were flushed above, so a close failure is ignored and leaves the result
            // unchanged.
            StreamUtils.silentClose(bufferedOut);
            StreamUtils.silentClose(bufferedIn);
        }
        return true;
    }
}
