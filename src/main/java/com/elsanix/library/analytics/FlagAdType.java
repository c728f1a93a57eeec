/*
 * Reasons an ad can be flagged; toString gives a readable label, e.g. BEST_OF prints "Best of".
 */
package com.elsanix.library.analytics;

public enum FlagAdType {

    PROHIBITED, BEST_OF;

    @Override
    public String toString() {
        switch (this) {
            case PROHIBITED:
                return "Prohibited";
            case BEST_OF:
                return "Best of";
            default:
                return "";
        }
    }
}
