/*
 * Copies reply contact details from the parallel model package into a new reply info, returning
 * null for null input.
 */
package com.elsanix.library.model.extra.compat;

import com.elsanix.library.model.AdReplyInfo;

public final class AdReplyInfoCompat {

    public static AdReplyInfo migrate(com.brisatia.android.craig.library.model.AdReplyInfo source) {
        if (source == null) return null;
        AdReplyInfo destination = new AdReplyInfo();
        destination.setPhone(source.getPhone());
        destination.setPreferredContactMethod(source.getPreferredContactMethod());
        destination.setContactName(source.getContactName());
        destination.setEmail(source.getEmail());
        destination.setSubject(source.getSubject());
        destination.setBody(source.getBody());
        // The captcha goes through CaptchaCompat, which carries over no captcha data.
        destination.setCaptcha(CaptchaCompat.migrate(source.getCaptcha()));
        return destination;
    }

}
