/*
 * Copies ad grouping info from the parallel model package into a new instance, returning null for
 * null input.
 */
package com.elsanix.library.model.extra.compat;

import com.elsanix.library.model.AdGroupingInfo;

public final class AdGroupingInfoCompat {

    public static AdGroupingInfo migrate(com.brisatia.android.craig.library.model.AdGroupingInfo source) {
        if (source == null) return null;
        AdGroupingInfo destination = new AdGroupingInfo();
        destination.setDate(source.getDate());
        destination.setSequence(source.getSequence());
        destination.setIgnoreDateSorting(source.isIgnoreDateSorting());
        destination.setIgnoreTitleDuplicates(source.isIgnoreTitleDuplicates());
        destination.setIsNearBy(source.isNearBy());
        destination.setDateFormat(source.getDateFormat());
        destination.setDateString(source.getDateString());
        // Group purpose is not read from the source; every migrated object gets an empty string
        // instead.
        destination.setGroupPurpose("");
        return destination;
    }

}
