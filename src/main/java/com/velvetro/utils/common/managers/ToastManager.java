/*
 * Shows toasts from a string resource or a literal message, with a short or caller-chosen
 * duration. It uses a weakly held context captured by the first getInstance(Context) call. Each
 * show method does nothing once that context has been collected, and the no-argument getInstance
 * returns null until the first instance exists.
 */
package com.velvetro.utils.common.managers;

import android.content.Context;
import android.widget.Toast;

import com.velvetro.utils.common.helpers.ViewHelper;

import java.lang.ref.WeakReference;

public class ToastManager {
    private WeakReference<Context> contextRef;

    private static ToastManager instance;

    private final static String TAG = ViewHelper.class.getSimpleName();

    private ToastManager(Context context){
        contextRef = new WeakReference<Context>(context);
    }

    /**
     * Once the instance exists, contexts passed on later calls are ignored.
     */
    public static ToastManager getInstance(Context context){
        if(instance == null){
            instance = new ToastManager(context);
        }
        return instance;
    }

    public static ToastManager getInstance(){
        return instance;
    }

    private Context getContext(){
        return contextRef.get();
    }

    public void showToast(int resID){
        showToast(resID, Toast.LENGTH_SHORT);
    }

    /**
     * duration is passed straight to Toast, normally LENGTH_SHORT or LENGTH_LONG.
     */
    public void showToast(int resID, int duration){
        Context context = getContext();
        if(context != null) {
            Toast.makeText(context, resID, duration).show();
        }
    }

    public void showToast(String message){
        showToast(message, Toast.LENGTH_SHORT);
    }

    public void showToast(String message, int duration){
        Context context = getContext();
        if(context != null) {
            Toast.makeText(context, message, duration).show();
        }
    }
}
