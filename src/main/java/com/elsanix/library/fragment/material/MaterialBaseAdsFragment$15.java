/*
 * Builds a table from each MaterialAdType ordinal to a small case number so that a switch over the
 * enum can branch on plain ints: RESUME gives 1, TICKET gives 2, PERSONALS gives 3 and DEFAULT
 * gives 4.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.view.extra.material.MaterialAdsViewsFactory;

/**
 * Maps material ad types to switch case indices.
 */
class MaterialBaseAdsFragment$15 {
    /**
     * Sized by the enum's value count. Any slot not assigned below keeps 0, which matches no case,
     * so such a type falls to the switch's default.
     */
    static final int[] $SwitchMap$com$elsanix$library$view$extra$material$MaterialAdsViewsFactory$MaterialAdType = new int[MaterialAdsViewsFactory.MaterialAdType.values().length];

    static {
        // Each assignment has its own try. If the enum seen at run time lacks one constant, the
        // NoSuchFieldError is swallowed, only that entry stays 0, and the others are still filled.
        try {
            $SwitchMap$com$elsanix$library$view$extra$material$MaterialAdsViewsFactory$MaterialAdType[MaterialAdsViewsFactory.MaterialAdType.RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elsanix$library$view$extra$material$MaterialAdsViewsFactory$MaterialAdType[MaterialAdsViewsFactory.MaterialAdType.TICKET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elsanix$library$view$extra$material$MaterialAdsViewsFactory$MaterialAdType[MaterialAdsViewsFactory.MaterialAdType.PERSONALS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elsanix$library$view$extra$material$MaterialAdsViewsFactory$MaterialAdType[MaterialAdsViewsFactory.MaterialAdType.DEFAULT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
