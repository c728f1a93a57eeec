package com.velvetro.utils.common.helpers;

import android.os.Bundle;

public final class BundleHelper {

    private BundleHelper() {
    }

    /**
     * A new Bundle with the entries of first, then of second (second wins on a shared key).
     */
    public static Bundle combineBundles(Bundle first, Bundle second) {
        Bundle result = new Bundle();
        if (first != null) result.putAll(first);
        if (second != null) result.putAll(second);
        return result;
    }
}
