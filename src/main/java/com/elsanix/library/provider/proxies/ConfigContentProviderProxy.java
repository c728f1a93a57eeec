/*
 * Reads single configuration values from the content provider, passing the config key as the
 * selection with no arguments and leaving the parsing of the cursor to ConfigValuesHelper. The
 * three captcha lookups share captchaType, and each supplies a CaptchaTypeProcessor that picks its
 * helper method. Each method closes its cursor in a finally block and lets exceptions reach the
 * caller.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;
import android.database.Cursor;
import android.text.TextUtils;

import com.elsanix.library.model.ConfigValuesHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.utils.common.managers.SystemManager;

public final class ConfigContentProviderProxy {
    /**
     * Returns "auto" without querying when the key is empty or no processor is given. Otherwise it
     * returns whatever the processor makes of the cursor, which can be null if the provider
     * returns none.
     */
    private String captchaType(String selection, CaptchaTypeProcessor processor) {
        String type = "auto";
        if (!TextUtils.isEmpty(selection) && processor != null) {
            Cursor c = null;
            try {
                c = getContentResolver().query(Contract.ConfigValue.contentUri, null, selection, null, null);
                type = processor.process(c);
            } catch (Exception e) {
                // Rethrown unchanged; the finally block still closes the cursor before the
                // exception leaves the method.
                throw e;
            } finally {
                if (c != null && !c.isClosed()) {
                    c.close();
                }
            }
        }
        return type;
    }

    /**
     * Lets each captcha method choose the helper that reads its value, while captchaType owns the
     * query and the cleanup.
     */
    private interface CaptchaTypeProcessor {
        String process(Cursor c);
    }

    /**
     * Fetches the resolver from the SystemManager singleton on every call instead of keeping it in
     * a field.
     */
    protected ContentResolver getContentResolver() {
        return SystemManager.getInstance().getContentResolver();
    }

    public boolean inReview() {
        boolean inReview = false;
        Cursor c = null;
        try {
            c = getContentResolver().query(Contract.ConfigValue.contentUri, null, "inReviewGoogleVersionCode", null, null);
            // The result comes entirely from the helper; the initial false is not returned when
            // the query throws, since the exception propagates.
            inReview = ConfigValuesHelper.inReview(c);
        } catch (Exception e) {
            throw e;
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return inReview;
    }

    public long amazonMMBUpdateTimeout() {
        long amazonMMBUpdateTimeout = 0;
        Cursor c = null;
        try {
            c = getContentResolver().query(Contract.ConfigValue.contentUri, null, "amazonMMBUpdateTimeout", null, null);
            // As with the boolean lookup above, the initial zero only stands until the helper's
            // value replaces it, and a failure propagates instead of returning it.
            amazonMMBUpdateTimeout = ConfigValuesHelper.amazonMMBUpdateTimeout(c);
        } catch (Exception e) {
            throw e;
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return amazonMMBUpdateTimeout;
    }

    public String loginCaptchaType() {
        return captchaType("loginCaptchaType", new CaptchaTypeProcessor() {
            @Override
            public String process(Cursor c) {
                return ConfigValuesHelper.loginCaptchaType(c);
            }
        });
    }

    public String replyCaptchaType() {
        return captchaType("replyCaptchaType", new CaptchaTypeProcessor() {
            @Override
            public String process(Cursor c) {
                return ConfigValuesHelper.replyCaptchaType(c);
            }
        });
    }

    public String contactCaptchaType() {
        return captchaType("contactCaptchaType", new CaptchaTypeProcessor() {
            @Override
            public String process(Cursor c) {
                return ConfigValuesHelper.contactCaptchaType(c);
            }
        });
    }
}
