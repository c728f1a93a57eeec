package com.elsanix.library.common;

import com.elsanix.library.model.DrawerItem;
import com.velvetro.aspects.annotations.ANotify;

/**
 * The selection method body is empty. Selecting an item only produces the aspect's notification.
 */
public class SidePanelDelegate {

    // The notification is sent by NotificationsAspect before this method runs
    @ANotify(vvalue = 2131755934)
    public void onNavigationDrawerItemSelected(DrawerItem item){

    }


}
