/*
 * Process-wide helper that holds a weakly referenced context. It uses that context for default
 * shared preferences, the content resolver, system services and package lookups, and copies to the
 * clipboard with an explicit context. context(...) must have been called, and that context must
 * still be alive, for the context-dependent getters to return anything but null or false. Failures
 * are reported as null or false rather than as exceptions.
 */
package com.velvetro.utils.common.managers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public class SystemManager {

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialisation makes that creation thread-safe.
     */
    private static class SingletonHolder {
        public static final SystemManager INSTANCE = new SystemManager();
    }

    public static SystemManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * A null argument keeps the previous reference. Returns this for chaining, e.g.
     * getInstance().context(ctx).getSharedPreferences().
     */
    public SystemManager context(Context context){
        if(context != null) {
            contextRef = new WeakReference<Context>(context);
        }
        return this;
    }

    /**
     * Weak, so the stored context can be collected, after which the getters behave as if none was
     * set.
     */
    private WeakReference<Context> contextRef;

    private Context getContext(){
        Context context = null;
        if(contextRef != null){
            context = contextRef.get();
        }
        return context;
    }

    public SharedPreferences getSharedPreferences(){
        SharedPreferences result = null;
        Context context = getContext();
        if(context != null) {
            result = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return result;
    }

    public ContentResolver getContentResolver(){
        return  getContentResolver(getContext());
    }

    /**
     * The argument wins when it is non-null, otherwise the stored context is used; the result is
     * null when neither exists.
     */
    public ContentResolver getContentResolver(Context context){
        ContentResolver result = null;
        Context c = getContext();
        if(context != null) {
           result = context.getContentResolver();
        } else {
            if(c != null) {
                result = c.getContentResolver();
            }
        }
        return result;
    }

    /**
     * Rejects a null context and a null or empty label or text. Any exception thrown while
     * reaching the clipboard service yields false.
     */
    public boolean copyToClipboard(Context context, String label, String text){
        try {
            if(context == null || TextUtils.isEmpty(label) || TextUtils.isEmpty(text)) return false;
            ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(label, text);
            manager.setPrimaryClip(clip);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean copyToClipboard(Context context, CharSequence label, CharSequence text){
        // A null CharSequence stays null, so the emptiness check rejects it.
        return copyToClipboard(context, label == null ? null : label.toString(), text == null ? null : text.toString());
    }

    /**
     * Unchecked cast: the type is inferred from the caller's assignment, so a mismatched type
     * fails with ClassCastException at the caller, not here.
     */
    public <T> T getSystemService(String name){
        T result = null;
        Context context = getContext();
        if(context != null) {
            result = (T) context.getSystemService(name);
        }
        return result;
    }

    public boolean isAppInstalled(String packageName){
        Context context = getContext();
        if(context == null || TextUtils.isEmpty(packageName)) return false;
        PackageManager pm = context.getPackageManager();
        try
        {
            // Only existence matters: the returned info is discarded, and NameNotFoundException
            // signals that the package is absent.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e){
            return false;
        }
    }

}
