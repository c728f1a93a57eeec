/*
 * Turns an ad's reply-phone string into an array of separately formatted phone numbers.
 */
package com.elsanix.library.model.material;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.elsanix.library.model.Ad;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.StringTrimmer;

import java.util.Locale;

public final class AdProxy {

    private static final String TAG = "AdProxy";

    private final Ad ad;

    public AdProxy(Ad ad) {
        this.ad = ad;
    }

    /**
     * On API 21 and up the default locale's country is used and the input is kept if formatting
     * returns null; any exception leaves the number unformatted.
     */
    private String formatPhone(String phone) {
        try {
            if (Compatibility.atLeastLollipop21()) {
                String formatted = PhoneNumberUtils.formatNumber(phone, Locale.getDefault().getCountry());
                if (formatted != null) phone = formatted;
            } else {
                phone = PhoneNumberUtils.formatNumber(phone);
            }
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
        }
        return phone;
    }


    private Ad getAd() {
        return ad;
    }

    public String[] getReplyPhones() {
        Ad ad = getAd();

        String replyPhone = ad != null ? ad.getReplyPhone() : null;
        if (!TextUtils.isEmpty(replyPhone)) {
            // Splits on '.', ',', ';', '/' or a backslash; "1,,2" yields an empty middle entry
            // that is still trimmed and formatted, while trailing empty entries are dropped by
            // split.
            String[] phones = replyPhone.split("\\.|,|;|/|\\\\");

            if (phones != null) {
                for (int i = 0; i < phones.length; i++) {
                    phones[i] = formatPhone(StringTrimmer.trim(phones[i], " "));
                }
            }

            return phones;
        }

        // Reached for a null ad or an empty reply phone.
        return null;
    }
}
