/*
 * Holds the URL template for flagging a posting.
 */
package com.elsanix.library.net;

public final class ApiClientConstants {
    /**
     * The braced names are placeholders for location href, flag code and posting ID.
     */
    public static final String FLAG_AD_URL = "{locationHref}/flag?flagCode={flagCode}&postingID={postingId}";
}
