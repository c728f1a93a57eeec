/*
 * Before an ACopyAsset method runs, copies the assets the annotation names from the app's
 * AssetManager into the directory FileManager reports, then proceeds with the method. copyAsset
 * walks the asset tree through AssetManager.list, copyFile(manager, path) appends the asset path
 * to that directory, and the three-argument copyFile streams the bytes. Existing destination files
 * are left as they are. A copy failure becomes a RuntimeException that leaves the advice before
 * proceed, so the annotated method does not run.
 */
package com.velvetro.aspects;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ACopyAsset;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StreamUtils;
import com.velvetro.utils.common.managers.FileManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * An aspect that copies asset files into the application's directory
 */
@Aspect
public class CopyAssetAspect {
    private static final String TAG = "CopyAssetAspect";

    @Pointcut("execution(@com.velvetro.aspects.annotations.ACopyAsset * *(..))")
    void methodCalls() {}

    @Around("methodCalls()")
    public Object methodCallsInternal(final ProceedingJoinPoint joinPoint, final JoinPoint.StaticPart joinPointStaticPart) throws Throwable {

        // If no annotation is ACopyAsset, nothing is copied and the method still runs.
        Annotation[] annotations = ((MethodSignature) joinPointStaticPart.getSignature()).getMethod().getAnnotations();

        String asset;
        String includePattern;
        String excludePattern;
        boolean recursive;

        for (Annotation annotation : annotations) {
            if (annotation instanceof ACopyAsset) {
                ACopyAsset actualAnnotation = (ACopyAsset) annotation;
                asset = actualAnnotation.asset();
                includePattern = actualAnnotation.includePattern();
                excludePattern = actualAnnotation.excludePattern();
                recursive = actualAnnotation.recursive();

                // Requires the application's onCreate to have run, since getInstanceAlt returns
                // null before that.
                AssetManager assetManager = VelvetroApplication.getInstanceAlt().getAssets();

                copyAsset(assetManager, asset, includePattern, excludePattern, recursive);

                break;
            }
        }

        return joinPoint.proceed();
    }

    public void copyAsset(AssetManager assetManager, String asset, String includePattern, String excludePattern, boolean recursive) {
        String[] filenames = null;
        try {
            filenames = assetManager.list(asset);
        } catch (IOException e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        }

        // A failed list leaves filenames null and nothing is copied; list gives an empty array for
        // a plain file, handled by the else branch.
        if (filenames != null) {
            if (filenames.length > 0) {
                for (String filename : filenames) {
                    // With the root asset "" the name stands alone; otherwise "fonts" and "a.ttf"
                    // give "fonts/a.ttf".
                    String pathname = (TextUtils.isEmpty(asset)) ? filename :  asset + "/" + filename;

                    // Names without a dot count as folders: "fonts" does, "a.ttf" does not.
                    boolean isFolder = TextUtils.equals(filename, "") || isMatchToPattern(filename, "^[^.]+$");

                    if (isFolder && recursive) {
                        copyAsset(assetManager, pathname, includePattern, excludePattern, recursive);
                    } else {

                        // A name must fully match includePattern and must not fully match
                        // excludePattern to be copied.
                        if (!isMatchToPattern(filename, includePattern)) {
                            if (VelvetroApplication.DEBUG) {
                                Logger.d(TAG, "Excluded (" + filename + ")");
                            }
                            continue;
                        }
                        if (!isMatchToPattern(filename, excludePattern)) {
                            copyFile(assetManager, pathname);
                        } else {
                            if (VelvetroApplication.DEBUG) {
                                Logger.d(TAG, "Excluded (" + filename + ")");
                            }
                        }
                    }
                }
            }

            // This is a file
            else {
                // Here the patterns are matched against the bare name, such as "a.ttf" for
                // "fonts/a.ttf", as in the folder branch above.
                String name = asset.substring(asset.lastIndexOf('/') + 1);
                if (!isMatchToPattern(name, includePattern)) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "Excluded (" + asset + ")");
                    }
                    return;
                }
                if (!isMatchToPattern(name, excludePattern)) {
                    copyFile(assetManager, asset);
                } else {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "Excluded (" + asset + ")");
                    }
                }
            }
        }
    }

    public void copyFile(InputStream in, OutputStream out) throws IOException {
        // Only the bytes each read returns are written, since the last read usually fills part of
        // the buffer; -1 marks the end.
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    public boolean isMatchToPattern(String filename, String pattern) {
        // Compiled on each call; matches() needs the whole name to match, so ".*\.ttf" accepts
        // "a.ttf" but not "a.ttf.bak", and an empty pattern matches only an empty name.
        Pattern mPattern = Pattern.compile(pattern);
        Matcher matcher = mPattern.matcher(filename);
        return matcher.matches();
    }

    public void copyFile(AssetManager assetManager, String sourcePath, String destinationPath) {
        VelvetroApplication context = VelvetroApplication.getInstanceAlt();
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        boolean copying = false;

        try {
            // Assets contain various non-compiled resources
            inputStream = assetManager.open(sourcePath);

            File destinationFile = new File(destinationPath);

            // The source is opened before this check, so a missing asset fails even when the
            // destination exists; an existing file is never overwritten, and finally still closes
            // the input.
            if (destinationFile.exists()) {
                return;
            }
            // Set only after the destination was found absent, so the catch never deletes a file
            // this call did not create.
            copying = true;

            destinationFile.getParentFile().mkdirs();
            destinationFile.createNewFile();

            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "File copying " + sourcePath + " to " + destinationPath);
            }

            outputStream = new FileOutputStream(destinationFile);

            copyFile(inputStream, outputStream);
        } catch (IOException e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
            // A part-written file would count as copied: it is removed, and the caller learns of it.
            if (copying) {
                new File(destinationPath).delete();
            }
            throw new RuntimeException(e);
        } finally {
            StreamUtils.silentClose(inputStream);
            StreamUtils.silentClose(outputStream);
        }
    }

    public void copyFile(AssetManager assetManager, String sourcePath) {
        // With no app directory the copy is skipped silently; asset "fonts/a.ttf" goes to the app
        // directory plus "/fonts/a.ttf".
        String destinationPath = FileManager.getInstance().getAppDirectory();
        if (TextUtils.isEmpty(destinationPath)) {
            return;
        }
        destinationPath = destinationPath + "/" + sourcePath;
        copyFile(assetManager, sourcePath, destinationPath);
    }
}
