package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.model.DrawerItem;
import com.velvetro.aspects.annotations.ANotify;

/**
 * A row of the settings list with a switch: the switch shows the setting that the item's id names
 * and changes it (SwitcherStateGoogle keeps both in step).
 */
public class DrawerItemSwitcherView extends LinearLayout {

    protected TextView textView;
    protected Switch switchView;

    public DrawerItemSwitcherView(Context context) {
        super(context);
    }

    public DrawerItemSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerItemSwitcherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The listener is set after the state is read, so showing a row changes no setting.
     */
    public void setData(final DrawerItem item) {
        textView.setText(item.getText());
        switchView.setOnCheckedChangeListener(null);
        refreshSwitcherState(item.getId(), switchView);
        switchView.setOnCheckedChangeListener((button, checked) -> onSwitcherStateChanged(item.getId(), item, checked));
    }

    @ANotify(vvalue = R.string.receiver_switcher_state)
    private void refreshSwitcherState(Integer id, Switch swtch) {
        // Body is supplied by NotificationsAspect.
    }

    @ANotify(vvalue = R.string.receiver_switcher_state)
    private void onSwitcherStateChanged(Integer id, DrawerItem source, Boolean toogle) {
        // Body is supplied by NotificationsAspect.
    }
}
