/*
 * Builds the drawer header as a RelativeLayout subclass that inflates nav_drawer_header_view into
 * itself, then binds the account text and toggle button fields and calls onInitViews. Each
 * constructor registers this view as a listener on its own notifier. onFinishInflate inflates the
 * layout once and fires that notifier, which leads to onViewChanged.
 */
package com.elsanix.library.mvi.views.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DrawerHeaderView_ extends DrawerHeaderView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout a second time when onFinishInflate is called more than
     * once on the same view.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Notifier owned by this view; init_ registers only this view on it, so notifying it calls
     * back onViewChanged here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DrawerHeaderView_(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        init_();
    }

    /**
     * A view created in code gets no onFinishInflate from layout inflation, so build calls it
     * directly to inflate the children and bind the fields before returning.
     */
    public static DrawerHeaderView build(Context context, AttributeSet attributeset, int i)
    {
        DrawerHeaderView_ drawerheaderview_ = new DrawerHeaderView_(context, attributeset, i);
        drawerheaderview_.onFinishInflate();
        return drawerheaderview_;
    }

    public DrawerHeaderView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        init_();
    }

    public static DrawerHeaderView build(Context context, AttributeSet attributeset)
    {
        DrawerHeaderView_ drawerheaderview_ = new DrawerHeaderView_(context, attributeset);
        drawerheaderview_.onFinishInflate();
        return drawerheaderview_;
    }

    public DrawerHeaderView_(Context context)
    {
        super(context);
        init_();
    }

    public static DrawerHeaderView build(Context context)
    {
        DrawerHeaderView_ drawerheaderview_ = new DrawerHeaderView_(context);
        drawerheaderview_.onFinishInflate();
        return drawerheaderview_;
    }

    /**
     * Makes this instance's notifier the current one just long enough to register this view on it,
     * then puts the previous notifier back so registrations made elsewhere are not redirected.
     */
    private void init_()
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        return findViewById(i);
    }

    @Override
    public void onFinishInflate()
    {
        if (!alreadyInflated_)
        {
            alreadyInflated_ = true;
            // The children are added to this view itself, so internalFindViewById can reach them
            // through findViewById.
            RelativeLayout.inflate(getContext(), R.layout.nav_drawer_header_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass hook runs on every call, and after the fields are bound on the first
        // call.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // The casts assume these ids belong to a TextView and a ToggleButton; an id missing from
        // the layout leaves its field null.
        accountViewText = (TextView)hasviews.internalFindViewById(R.id.account_view_text);
        accountViewIconToggleButton = (ToggleButton)hasviews.internalFindViewById(R.id.account_view_icon_toggle_button);
        // Runs only after both fields are assigned, so onInitViews can use them.
        onInitViews();
    }
}
