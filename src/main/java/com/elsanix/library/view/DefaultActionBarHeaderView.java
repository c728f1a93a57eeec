/*
 * Action bar header that shows a single title TextView. titleView is assigned by
 * DefaultActionBarHeaderView_, which inflates the layout and then calls onInit, so center and the
 * setTitle methods depend on that having happened first. actionBarTextColor is declared with
 * AThemeColor and is never assigned in this code. The setDefaultTitle overloads ignore their
 * sender and forward the title.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.managers.ResourcesManager;

@AReceiver(vvalue = R.string.receiver_default_actionbar_header)
public class DefaultActionBarHeaderView extends RelativeLayout {
    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    protected TextView titleView;

    @AThemeColor(vvalue = R.attr.themeActionBarTextColor)
    private int actionBarTextColor;

    public DefaultActionBarHeaderView(Context context) {
        super(context);
    }

    public DefaultActionBarHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultActionBarHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Aligns the title/text to center of the header
     */
    public void center() {
        getTitleView().setGravity(Gravity.CENTER);
    }

    protected TextView getTitleView() {
        return titleView;
    }

    protected void onInit() {
        // If actionBarTextColor was never filled in it is still 0, which as a color int is fully
        // transparent.
        getTitleView().setTextColor(actionBarTextColor);

        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setDefaultTitle(Object sender, String title) {
        setTitle(title);
    }

    public void setDefaultTitle(Object sender, Integer titleResId) {
        // Unboxing means a null id throws NullPointerException. Ids of 0 or below are ignored, and
        // this is the only overload that upper-cases the text.
        if (titleResId > 0) {
            String title = ResourcesManager.getInstance().getString(titleResId);
            if (!TextUtils.isEmpty(title)) {
                // TODO: Think of something more flexible
                title = title.toUpperCase();
                setTitle(title);
            }
        }
    }

    public void setTitle(int titleResId) {
        getTitleView().setText(titleResId);
    }

    public void setDefaultTitle(Object sender, CharSequence title) {
        setTitle(title);
    }

    public void setTitle(CharSequence title) {
        getTitleView().setText(title);
    }

}
