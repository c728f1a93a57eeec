/*
 * Tracks whether a spoken-feedback accessibility service is enabled. Only when one is does it send
 * spoken announcements and label views' click actions. The flag is cached: it starts false and
 * changes only through refreshStatus, so announcements and click labels are silently skipped until
 * refreshStatus finds such a service. The instance is created once with double-checked locking and
 * holds its context weakly. The resource-based overloads resolve text through ResourcesManager,
 * then delegate to the string versions.
 */
package com.velvetro.utils.common.managers;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.StringRes;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.velvetro.utils.PIUtilCore;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

@SuppressWarnings("WeakerAccess")
final public class VoiceAccessibilityManager {

    private final static String TAG = "VoiceAccessibilityManager";

    /**
     * Cached result of the last refreshStatus; it does not update itself when services change.
     */
    private boolean isVoiceActive = false;
    private WeakReference<Context> contextRef;

    private static VoiceAccessibilityManager instance;

    private VoiceAccessibilityManager(Context context){
        contextRef = new WeakReference<Context>(context);
    }

    private Context getContext(){
        return contextRef.get();
    }

    /**
     * Only the first context is kept; arguments passed on later calls are ignored.
     */
    public static VoiceAccessibilityManager getInstance(Context context){
        VoiceAccessibilityManager localInstance = instance;
        if(localInstance == null){
            synchronized (VoiceAccessibilityManager.class) {
                localInstance = instance;
                if(localInstance == null) {
                    instance = localInstance = new VoiceAccessibilityManager(context);
                }
            }
        }
        return localInstance;
    }

    /**
     * Null until getInstance(Context) has run.
     */
    public static VoiceAccessibilityManager getInstance(){
        return instance;
    }

    private AccessibilityManager getAccessibilityManager(){
        AccessibilityManager result = null;
        Context context = getContext();
        if(context != null){
            result = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        }
        return result;
    }

    private boolean isSpokenFeedbackActive(){
        boolean result = false;
        AccessibilityManager manager = getAccessibilityManager();
        if(manager != null) {
            // Any enabled service offering spoken feedback counts.
            List<AccessibilityServiceInfo> info = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);
            result = info != null && !info.isEmpty();
        }
        return result;
    }

    public boolean isVoiceActive(){
        return isVoiceActive;
    }

    /**
     * Re-queries the enabled services and stores the result in the flag that every send and label
     * method reads.
     */
    public void refreshStatus(){
        isVoiceActive = isSpokenFeedbackActive();
        if(PIUtilCore.DEBUG){
            Logger.d(TAG, "Voice assistant is active - " + isVoiceActive);
        }
    }

    public void sendEvent(@StringRes int stringRes, Object... args){
        sendEvent(ResourcesManager.getInstance().getString(stringRes, args));
    }
    public void sendEvent(@StringRes int stringRes){
        sendEvent(ResourcesManager.getInstance().getString(stringRes));
    }
    /**
     * Does nothing when voice is inactive, when the text is null or empty, or when the
     * accessibility service is unavailable.
     */
    public void sendEvent(String string){
        if(isVoiceActive() && !TextUtils.isEmpty(string)) {
            AccessibilityManager manager = getAccessibilityManager();
            if(manager != null) {
                AccessibilityEvent event = AccessibilityEvent.obtain();
                // The text list is cleared first so the announcement carries exactly this one
                // string.
                event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                event.getText().clear();
                event.getText().add(string);
                manager.sendAccessibilityEvent(event);
            }
        }
    }

    public void setClickActionText(View container, @StringRes int stringRes){
        setClickActionText(container, ResourcesManager.getInstance().getString(stringRes));

    }
    public void setClickActionText(View container, @StringRes int stringRes, Object... args){
        setClickActionText(container, ResourcesManager.getInstance().getString(stringRes, args));
    }

    /**
     * Replaces any accessibility delegate already set on the view. If voice is inactive at this
     * moment the view is left unchanged, and a later refreshStatus does not apply the label
     * afterwards.
     */
    public void setClickActionText(View container, String text){
        if(container != null && isVoiceActive()) {
            ViewCompat.setAccessibilityDelegate(container, new AccessibilityDelegateCompat() {

                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    // Re-labels the standard click action so a screen reader describes the tap
                    // with this text instead of its default wording; the text is captured when the
                    // delegate is created.
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat action = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, text);
                    info.addAction(action);
                }


            });
        }
    }

}
