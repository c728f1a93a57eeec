package com.velvetro.utils.common.managers;

import android.content.Context;

import com.velvetro.utils.PIUtilCore;
import com.velvetro.utils.common.helpers.Logger;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Утилита для работы с файлами
 */
public class FileManager {
    private final static String TAG = "FileManager";
    private static FileManager instance;
    /**
     * Held weakly so the singleton does not keep a Context alive. Once it is collected, the
     * getters return null.
     */
    private WeakReference<Context> contextRef;

    private FileManager(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    private Context getContext() {
        return contextRef.get();
    }

    /**
     * Only the first context passed in is kept.
     */
    public static FileManager getInstance(Context weakContext) {
        if (instance == null) {
            instance = new FileManager(weakContext);
        }

        return instance;
    }

    /**
     * Returns null until getInstance(Context) has been called once.
     */
    public static FileManager getInstance() {
        return instance;
    }

    /**
     * Получает путь к нашей директории
     *
     * @return путь к папке приложения
     */
    public String getAppDirectory() {
        Context context = getContext();
        if (context != null) {
            return context.getFilesDir().getAbsolutePath();
        }

        return null;
    }

    public File getCacheFile(String name) {
        Context context = getContext();
        if (context != null) {
            File outputFile = new File(context.getCacheDir(), name);
            makeFile(outputFile);
            // Creates the file, then marks it writable for the owner only.
            outputFile.setWritable(true, true);

            return outputFile;
        }

        return null;
    }

    /**
     * Получает файл для записи во внутреннюю память
     *
     * @return временный файл
     */
    public File getTempFile(String name) {
        Context context = getContext();
        if (context != null) {
            // Stored under the files directory, not the cache directory, despite the "temp" name.
            File outputFile = new File(context.getFilesDir(), name);
            makeFile(outputFile);
            outputFile.setWritable(true, true);

            return outputFile;
        }

        return null;
    }

    /**
     * Созздает файл с указанным путем
     *
     * @param pathFile путь для файла
     */
    public void makeFile(File pathFile) {
        makeFile(pathFile, true);
    }

    public void makeFile(File pathFile, boolean forceCreate) {
        try {
            if (pathFile == null)
                return;

            File parentFile = pathFile.getParentFile();
            if (parentFile == null)
                return;
            // Creates missing parent directories before the file itself.
            if (!parentFile.exists())
                parentFile.mkdirs();

            // createNewFile never overwrites, so with forceCreate true an existing file keeps its
            // content.
            if (forceCreate || (!forceCreate && !pathFile.exists())) {
                pathFile.createNewFile();
            }
        } catch (Exception x) {
            if (PIUtilCore.DEBUG) {
                Logger.e(TAG, "", x);
            }
        }
    }

    /**
     * Открыть файл по заданному локальному названию во временной папке
     *
     * @param fileName имя файла
     * @return объект Файла расположенного во временной локальной папке
     */
    public File openTempFile(String fileName) {
        // Unlike getTempFile, this builds the path without creating anything on disk.
        Context context = getContext();
        if (context != null) {
            return new File(context.getFilesDir(), fileName);
        }

        return null;
    }
}
