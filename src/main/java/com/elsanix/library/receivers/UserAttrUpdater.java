/*
 * Receives user attribute updates and passes them, one at a time or as a map, to annotated methods
 * with empty bodies. It also turns a client id into two length-limited attributes. The id is only
 * reported when the device locale's country is the US or the locale is null.
 */
package com.elsanix.library.receivers;

import android.text.TextUtils;

import com.elsanix.library.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.annotations.analytics.FirebaseUserAttribute;
import com.velvetro.aspects.annotations.analytics.FirebaseUserAttributes;
import com.velvetro.aspects.annotations.analytics.FirebaseUserIdSetter;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@AReceiver(vvalue = R.string.receiver_user_attr_update)
public class UserAttrUpdater {
    private static final String TAG = UserAttrUpdater.class.getSimpleName();

    /**
     * Longest value written to each client id attribute part. A 50-character id is split into 36
     * characters for client_id_p1 and the remaining 14 for client_id_p2.
     */
    private static final int MAX_PROPERTY_VALUE_LENGTH = 36;

    public UserAttrUpdater() {
        super();
    }

    @FirebaseUserIdSetter
    private void firebaseUserId(String id) {
        // handled by the Firebase aspect
    }

    @FirebaseUserAttribute
    private void firebaseUserUpdateAttr(String key, String value) {
        // handled by the Firebase aspect
    }

    @FirebaseUserAttributes
    private void firebaseUserUpdateAttrs(Map<String, String> entries) {
        // handled by the Firebase aspect
    }

    public void updateUserAttr(Object sender, String key, String value) {
        firebaseUserUpdateAttr(key, value);
    }

    public void updateUserAttrs(Object sender, HashMap<String, String> entries) {
        firebaseUserUpdateAttrs(entries);
    }

    /**
     * Unlike the private single-argument overload, this one takes the sender first and applies the
     * locale check and the id split. A null or empty id sends nothing, even for US users.
     */
    public void firebaseUserId(Object o, String id) {
        // user id is only sent for US users
        Locale locale = ResourcesManager.getInstance().getDeviceLocale();

        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "User locale " + locale);
        }

        // A null locale takes the sending branch, so it is treated like a US locale.
        if (locale == null || locale.getCountry().equals(Locale.US.getCountry())) {
            if (!TextUtils.isEmpty(id)) {
                String idPart1 = id.length() > MAX_PROPERTY_VALUE_LENGTH
                        ? id.substring(0, MAX_PROPERTY_VALUE_LENGTH)
                        : id;
                // Ids of 36 characters or fewer leave the second part empty, and it is still sent
                // as "".
                String idPart2 = id.length() > MAX_PROPERTY_VALUE_LENGTH
                        ? id.substring(MAX_PROPERTY_VALUE_LENGTH)
                        : "";

                firebaseUserUpdateAttr("client_id_p1", idPart1);
                firebaseUserUpdateAttr("client_id_p2", idPart2);
            }
        } else if (VelvetroApplication.DEBUG) {
            Logger.i(TAG, "Can't send user id for non US users.");
        }
    }
}
