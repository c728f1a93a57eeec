/*
 * Relays a keyword request to one settable listener; the sender argument is ignored.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_prebid)
public final class PreBidReceiver {

    public static interface OnResultListener {
        public void requestAmazonKeywords();
    }

    private OnResultListener listener;

    public PreBidReceiver() {
        super();
    }

    /**
     * Calls are dropped while no listener is set, so set it before requests arrive.
     */
    public void requestAmazonKeywords(Object sender) {
        if (listener != null) {
            listener.requestAmazonKeywords();
        }
    }

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }
}
