package com.elsanix.library.common;

import com.elsanix.library.model.DrawerItem;
import com.velvetro.aspects.annotations.ANotify;
import com.elsanix.library.R;

/**
 * The selection method body is empty. Selecting an item only produces the aspect's notification.
 */
public class SidePanelDelegate {

    // The notification is sent by NotificationsAspect before this method runs
    @ANotify(vvalue = R.string.receiver_side_panel_actions)
    public void onNavigationDrawerItemSelected(DrawerItem item){

    }


}
