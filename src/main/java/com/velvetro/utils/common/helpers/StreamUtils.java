/*
 * Reads a whole InputStream, Readable or Reader into one String, and closes a Closeable while
 * swallowing any IOException.
 */
package com.velvetro.utils.common.helpers;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.util.Scanner;

public class StreamUtils {

    private static final String DEFAULT_CHARSET = "ISO-8859-1";
    private static final int DEFAULT_BUFFER_SIZE = 8 * 1024;

    public static String loadString(InputStream is) {
        // The \A delimiter matches only at the start of input, so next() returns all of it as one
        // token; empty input makes next() throw NoSuchElementException.
        return new Scanner(is).useDelimiter("\\A").next();
    }

    public static void silentClose(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // ignored on purpose
            }
        }
    }

    public static String loadString(InputStream is, String charset) {
        // A null or empty charset falls back to ISO-8859-1.
        return new Scanner(is, TextUtils.isEmpty(charset) ? DEFAULT_CHARSET : charset)
                .useDelimiter("\\A").next();
    }

    public static String loadString(Readable r) {
        return new Scanner(r).useDelimiter("\\A").next();
    }
    public static String loadString(Reader r) throws IOException {
        StringWriter stringWriter = new StringWriter();
        char cbuf[] = new char[DEFAULT_BUFFER_SIZE];
        int readedSize;
        // Copies in chunks of 8192 chars until read returns -1; empty input yields "" instead of
        // an exception.
        while (-1 != (readedSize = r.read(cbuf))) {
            stringWriter.write(cbuf, 0, readedSize);
        }
        return stringWriter.toString();
    }
}
