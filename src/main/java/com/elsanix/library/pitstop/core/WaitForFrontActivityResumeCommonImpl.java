/*
 * Exposes two static fields, marked @AFieldAccessor with string-resource keys, as the front
 * Activity and its ActivityStateType. The getters only cast, so null passes through and a value of
 * another type throws ClassCastException.
 */
package com.elsanix.library.pitstop.core;

import android.app.Activity;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.classes.ActivityStateType;

public final class WaitForFrontActivityResumeCommonImpl {
@AFieldAccessor(vvalue = R.string.field_front_activity)
    private static Object frontActivity;

    @AFieldAccessor(vvalue = R.string.field_front_activity_state)
    private static Object frontActivityState;

    
    public static Activity getFrontActivity() {
        return (Activity) frontActivity;
    }

    
    public static ActivityStateType getFrontActivityState() {
        return (ActivityStateType) frontActivityState;
    }
}
