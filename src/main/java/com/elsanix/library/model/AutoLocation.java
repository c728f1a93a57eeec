package com.elsanix.library.model;

import com.elsanix.library.R;
import com.velvetro.utils.common.managers.ResourcesManager;

/**
 * The auto-location row of the favourite locations list (item type 2); its name tells the area
 * found for the device's position, and while none is asked for (automatic location off) it is
 * "near me" alone. Its id is the one the locations adapters know the row by.
 */
public final class AutoLocation extends Location {

    public AutoLocation() {
        setId(R.string.id_locations_auto);
        setName(ResourcesManager.getInstance().getString(R.string.common_near_me));
    }
}
