/*
 * Forwards log calls to android.util.Log, turning a null message into the text "null", while f
 * appends timestamped lines to a file capped at a line count. The f(String) overload resolves the
 * file through FileManager, then the synchronized f(File) reads the whole file, adds the line and
 * rewrites it.
 */
package com.velvetro.utils.common.helpers;

import android.util.Log;

import com.velvetro.utils.common.managers.FileManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * android.util.Log with the app's tags; f() keeps a small log file of failures that are sent
 * with support requests.
 */
public final class Logger {

    private Logger() {
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable tr) {
        Log.d(tag, String.valueOf(msg), tr);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg, Throwable tr) {
        Log.i(tag, String.valueOf(msg), tr);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, String.valueOf(msg), tr);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    /**
     * Appends msg to the temp file of that name, keeping its last maxLines lines.
     */
    public static void f(String fileName, String msg, int maxLines) {
        FileManager fileManager = FileManager.getInstance();
        // With no FileManager the file is null and nothing is written.
        f(fileManager != null ? fileManager.getTempFile(fileName) : null, msg, maxLines);
    }

    /**
     * Synchronized on the class so two writers cannot interleave the read and the rewrite.
     */
    public static synchronized void f(File file, String msg, int maxLines) {
        if (file == null) {
            return;
        }
        List<String> lines = new ArrayList<>();
        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    lines.add(line);
                }
            } catch (IOException e) {
                // A read failure is logged, and the file is then overwritten with only the lines
                // read so far plus the new one.
                Log.e("Logger", null, e);
            }
        }
        // Each line starts with the current time in milliseconds.
        lines.add(System.currentTimeMillis() + " " + msg);
        int from = Math.max(0, lines.size() - maxLines);
        // Opened with append false, so the kept tail replaces the whole file.
        try (PrintWriter writer = new PrintWriter(new FileWriter(file, false))) {
            for (String line : lines.subList(from, lines.size())) {
                writer.println(line);
            }
        } catch (IOException e) {
            Log.e("Logger", null, e);
        }
    }
}
