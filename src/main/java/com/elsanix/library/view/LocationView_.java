/*
 * A concrete LocationView using AndroidAnnotations: the constructors load the padding dimensions,
 * and onFinishInflate inflates R.layout.view_location into this view once before notifying
 * onViewChanged. onViewChanged looks up the children, lets FontsAspect's before advice handle the
 * name view, assigns the fields and calls onInitViews. The build factories call onFinishInflate
 * themselves for views made in code, while Android calls it after XML inflation. The
 * alreadyInflated_ flag keeps a repeated call from inflating the layout twice.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.velvetro.aspects.FontsAspect;

import org.aspectj.runtime.reflect.Factory;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.aspectj.lang.JoinPoint;

public final class LocationView_
    extends LocationView
    implements HasViews, OnViewChangedListener
{

    /**
     * Describes the field-set of locationNameView and is passed to FontsAspect's advice in
     * onViewChanged.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private boolean alreadyInflated_ = false;
    /**
     * Owned by this instance; init_ registers this view as its listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    static {
        ajc$preClinit();
    }

    public LocationView_(Context context) {
        super(context);
        init_();
    }

    public LocationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LocationView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Creating a view in code does not trigger onFinishInflate, so calling it here returns a view
     * whose children are already bound and initialized.
     */
    public static LocationView build(Context context) {
        LocationView_ instance = new LocationView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static LocationView build(Context context, AttributeSet attrs) {
        LocationView_ instance = new LocationView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static LocationView build(Context context, AttributeSet attrs, int defStyleAttr) {
        LocationView_ instance = new LocationView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Installs this instance's notifier so that the registration below attaches to it, then
        // restores the previous notifier so registrations elsewhere go to their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        viewListItemPaddingLeftLarge = resources_.getDimensionPixelSize(R.dimen.view_list_item_padding_left_l);
        viewListItemPaddingLeft = resources_.getDimensionPixelSize(R.dimen.view_list_item_padding_left);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: a view of the wrong type fails with ClassCastException where the
        // caller assigns it.
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Using this as root attaches the inflated children to this layout, and the
            // notification comes after inflation so the lookups can find them.
            RelativeLayout.inflate(getContext(), R.layout.view_location, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        // The superclass call runs on every call, even when inflation was skipped.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        TextView nameView = ((TextView) hasViews.internalFindViewById(R.id.location_name));
        // FontsAspect applies the custom font before the field is assigned
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, nameView);
        FontsAspect.aspectOf().ajc$before$com_velvetro_aspects_FontsAspect$1$3691aa01(nameView, joinPoint);
        // Assigned after the advice, matching the field-set join point built just above.
        this.locationNameView = nameView;
        this.locationFavView = ((CheckBox) hasViews.internalFindViewById(R.id.location_fav));
        this.container = hasViews.internalFindViewById(R.id.container);
        this.edit = hasViews.internalFindViewById(R.id.edit);
        onInitViews();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LocationView_.java", LocationView_.class);

        // "4" is the java.lang.reflect.Modifier bit for protected, matching the locationNameView
        // declaration.
        ajc$tjp_0 = factory.makeSJP("field-set", factory.makeFieldSig("4", "locationNameView", "com.elsanix.library.view.LocationView", "android.widget.TextView"), 100);
    }

}
