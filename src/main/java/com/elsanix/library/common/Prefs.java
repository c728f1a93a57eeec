/*
 * Returns a process-wide singleton that lazily builds one UserPreferences_ from a weakly held
 * context. When no context was stored, it falls back to the application instance, so callers can
 * use i().p() without calling ensureContext first.
 */
package com.elsanix.library.common;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.interfaces.UserPreferences_;

import java.lang.ref.WeakReference;

public final class Prefs {

    private static WeakReference<Context> contextRef;

    private UserPreferences_ userPreferences;

    private static class SingletonHolder {

        private static final Prefs INSTANCE = new Prefs();
    }

    private Prefs() {

    }

    /**
     * Stores ctx only when getContext() gives null, that is, when the stored reference was cleared
     * and the application instance is also null. A ContextWrapper is replaced by its base context
     * before it is stored.
     */
    public static Prefs ensureContext(@NonNull final Context ctx) {
        if (getContext() == null) {
            if (ctx instanceof ContextWrapper) {
                setContext(((ContextWrapper) ctx).getBaseContext());
            }else{
                setContext(ctx);
            }
        }

        return i();
    }

    public static Context getContext(){
        return contextRef!=null?contextRef.get():CraigslistApplication_.getInstance();
    }

    public static Prefs i() {


        return Prefs.SingletonHolder.INSTANCE;
    }


    public static void setContext(Context ctx) {
        if (ctx != null) {
            contextRef = new WeakReference<>(ctx);
        }
    }

    /**
     * Built once, from the context current at the first call; later setContext calls do not
     * rebuild it.
     */
    public synchronized UserPreferences_ p() {
        Context context = getContext();


        if (userPreferences == null) {
            userPreferences = new UserPreferences_(context);
        }
        return userPreferences;
    }


}
