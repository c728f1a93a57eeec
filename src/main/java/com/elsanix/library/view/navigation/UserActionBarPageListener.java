package com.elsanix.library.view.navigation;

import android.os.Bundle;

/**
 * A tab listener of UserActionBarView that needs only the chosen tab and its position.
 */
public abstract class UserActionBarPageListener implements UserActionBarView.OnActionListener {

    public abstract void onAction(UserActionBarItemView view, int position);

    @Override
    public void itemSelected(UserActionBarItemView v, int position, Bundle args) {
        onAction(v, position);
    }
}
