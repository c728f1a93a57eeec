/*
 * A list row that shows a Location's name, a favorite checkbox and an edit control, with setData
 * arranging them from the location's observability and area type. The subclass LocationView_
 * inflates the layout, assigns the child view fields and then calls onInitViews, so those fields
 * stay null until that has happened. The two theme colors and the edit drawable are read through
 * ThemesAspect around advice, which is handed a closure that reads the raw field. The static join
 * point parts for these reads are built once in the class initializer. Tapping the edit control
 * runs openLocation, whose join point carries the current location to NotificationsAspect.
 */
package com.elsanix.library.view;

import java.lang.invoke.MethodHandles;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.model.Location;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.aspects.annotations.AThemeDrawable;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.managers.ResourcesManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class LocationView extends RelativeLayout {
    /**
     * Static parts for the field-get reads of editDrawable, listItemFontColor and
     * listItemSecondFontColor, in that order, each passed to Factory.makeJP by the matching
     * getter.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    protected View container;

    /**
     * Assigned in LocationView_.onViewChanged only after FontsAspect's advice has run on the found
     * view.
     */
    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    protected TextView locationNameView;

    protected CheckBox locationFavView;

    protected View edit;

    /**
     * Pixel sizes loaded by LocationView_.init_; setData uses the large one when the favorite
     * checkbox is hidden.
     */
    protected int viewListItemPaddingLeftLarge;

    protected int viewListItemPaddingLeft;

    /**
     * The last value given to setData, possibly null; the edit click listener reads it at click
     * time.
     */
    private Location data;

    /**
     * Read only through getEditDrawable, so the value used is whatever ThemesAspect's advice
     * returns.
     */
    @AThemeDrawable(vvalue = R.attr.themeLocationAboutIcon)
    private Drawable editDrawable;

    @AThemeColor(vvalue = R.attr.themeListItemMainFontColor)
    private int listItemFontColor;

    @AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
    private int listItemSecondFontColor;

    static {
        // Must run before any getter calls Factory.makeJP, which needs the static parts to be set.
        ajc$preClinit();
    }

    public LocationView(final Context context) {
        super(context);
    }

    public LocationView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public LocationView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The modifier argument "2" is the java.lang.reflect.Modifier bit for private, matching the
     * three field declarations.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("LocationView.java", LocationView.class);
        ajc$tjp_0 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "editDrawable", "com.elsanix.library.view.LocationView",
                "android.graphics.drawable.Drawable"), 60);
        ajc$tjp_1 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemFontColor", "com.elsanix.library.view.LocationView", "int"), 76);
        ajc$tjp_2 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.LocationView", "int"), 80);
    }

    /**
     * Closure bodies: target and view are both this, the join point is unused, and each returns
     * the field as stored.
     */
    static final Drawable editDrawable_aroundBody0(LocationView target, LocationView view, JoinPoint joinPoint) {
        return view.editDrawable;
    }

    static final int listItemFontColor_aroundBody2(LocationView target, LocationView view, JoinPoint joinPoint) {
        return view.listItemFontColor;
    }

    static final int listItemSecondFontColor_aroundBody4(LocationView target, LocationView view, JoinPoint joinPoint) {
        return view.listItemSecondFontColor;
    }

    protected View getContainer() {
        return container;
    }

    protected TextView getLocationNameView() {
        return locationNameView;
    }

    protected CheckBox getLocationFavView() {
        return locationFavView;
    }

    protected View getEdit() {
        return edit;
    }

    /**
     * Called from LocationView_.onViewChanged after the child fields are assigned; it dereferences
     * the name view and the edit view, so both must exist in the layout.
     */
    protected void onInitViews() {
        getLocationNameView().setGravity(Gravity.CENTER_VERTICAL);
        getLocationNameView().setTextColor(getListItemFontColor());

        Compatibility.setBackgroundForView(getEdit(), getEditDrawable());
    }

    protected int getViewListItemPaddingLeftLarge() {
        return viewListItemPaddingLeftLarge;
    }

    protected int getViewListItemPaddingLeft() {
        return viewListItemPaddingLeft;
    }

    /**
     * The three outcomes are: a location that is not observable shows the checkbox with normal
     * padding and no edit or arrow; an observable LOCATION shows the checkbox, normal padding and
     * the edit control; any other observable area hides the checkbox, uses the large padding and
     * shows an arrow. A null value is stored and the views are left as they were.
     */
    public void setData(Location data) {
        this.data = data;
        if (data == null) {
            return;
        }
        final boolean showArrow = data.observeable();

        if (!showArrow || data.getAreaType() == Location.AreaType.LOCATION) {
            getLocationFavView().setVisibility(VISIBLE);
            getLocationNameView().setPadding(getViewListItemPaddingLeft(), 0, 0, 0);
        } else {
            getLocationFavView().setVisibility(GONE);
            getLocationNameView().setPadding(getViewListItemPaddingLeftLarge(), 0, 0, 0);
        }

        // A new listener is attached on every call; it does not capture data but reads the field
        // when clicked.
        if (showArrow && (data.getAreaType() == Location.AreaType.LOCATION)) {
            getEdit().setVisibility(VISIBLE);
            getEdit().setOnClickListener(new OnClickListener() {
                private static JoinPoint.StaticPart ajc$tjp_0;

                static {
                    ajc$preClinit();
                }

                private static void ajc$preClinit() {
                    Factory factory = new Factory("LocationView.java", MethodHandles.lookup().lookupClass());
                    ajc$tjp_0 = factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "openLocation", "com.elsanix.library.view.LocationView$1",
                            "com.elsanix.library.model.Location", "location", "", "void"), 150);
                }

                @Override
                public void onClick(View view) {
                    // Reading the field here picks up any later setData call, and a null location
                    // skips the notification.
                    final Location location = LocationView.this.getData();
                    if (location != null) {
                        openLocation(location);
                    }
                }

                // The notification is posted by NotificationsAspect before the method runs
                @ANotify(vvalue = R.string.search_location_receiver)
                public void openLocation(Location location) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, location);
                    NotificationsAspect.aspectOf()
                            .ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
                }
            });
        } else {
            // Removes any listener attached by an earlier call for an observable LOCATION.
            getEdit().setVisibility(GONE);
            getEdit().setOnClickListener(null);
        }

        // The arrow is shown only when the location is observable and edit is hidden, that is, for
        // observable non-LOCATION areas; otherwise null clears any earlier arrow.
        Drawable drawable = null;
        if (showArrow && (getEdit().getVisibility() == GONE)) {
            drawable = ResourcesManager.getInstance().getDrawable(R.drawable.ic_arrow);
        }
        getLocationNameView().setCompoundDrawables(null, null, drawable, null);

        // For example, the name "Paris" with 3 selected subareas gives "Paris", a newline, then
        // "3", the plural sublocation string and the selected string. The span starts at index 5,
        // the newline, so the whole second line takes the second font color.
        if ((data.getAreaType() == Location.AreaType.LOCATION) && (data.getSelectedSubareasCount() > 0)) {
            final int count = data.getSelectedSubareasCount();
            String text;
            if (count == 1) {
                text = ResourcesManager.getInstance().getString(R.string.common_sublocation);
            } else {
                text = ResourcesManager.getInstance().getString(R.string.common_sublocations);
            }

            final int start = data.getName().length();
            SpannableString selected = new SpannableString(data.getName() + "\n" + count + " " + text + " " + ResourcesManager.getInstance().getString(R.string.common_selected));

            selected.setSpan(new ForegroundColorSpan(getListItemSecondFontColor()), start, selected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getLocationNameView().setText(selected);

        } else {
            // Plain text replaces any spanned text left from an earlier call.
            getLocationNameView().setText(data.getName());
        }
    }

    private Location getData() {
        return data;
    }

    /**
     * Sets only the checked state; setData never changes it.
     */
    public void setFavorite(boolean favorite) {
        getLocationFavView().setChecked(favorite);
    }

    // Themed field reads are resolved through ThemesAspect
    private Drawable getEditDrawable() {
        // Each read builds a new join point and a state array in the order {target, view,
        // joinPoint}, which the closure unpacks by index.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        ThemesAspect aspect = ThemesAspect.aspectOf();
        Object[] state = {this, this, joinPoint};
        return aspect.ajc$around$com_velvetro_aspects_ThemesAspect$8$f07b5fae(new LocationView$AjcClosure1(state),
                joinPoint);
    }

    private int getListItemFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        ThemesAspect aspect = ThemesAspect.aspectOf();
        Object[] state = {this, this, joinPoint};
        // Both int colors go through the same advice method; only the join point part and closure
        // differ.
        return aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new LocationView$AjcClosure3(state),
                joinPoint);
    }

    private int getListItemSecondFontColor() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        ThemesAspect aspect = ThemesAspect.aspectOf();
        Object[] state = {this, this, joinPoint};
        return aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new LocationView$AjcClosure5(state),
                joinPoint);
    }

    /**
     * Applies to the name view only, not the checkbox or edit control.
     */
    public void setTypeface(Typeface typeface) {
        getLocationNameView().setTypeface(typeface);
    }
}
