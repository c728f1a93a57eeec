/*
 * Turns MaterialFavoriteLocationView into a working card by loading its dimensions, inflating
 * view_material_favorite_location and binding the children. A constructor calls init_, which reads
 * four dimensions and calls onInit while this view's notifier is current, and registers this view
 * as its listener. onFinishInflate, reached from build or XML inflation, inflates once and fires
 * the notifier. onViewChanged then binds the children and calls onInitViews. A view made with a
 * bare constructor has no children until onFinishInflate runs.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.velvetro.aspects.FontsAspect;

import org.aspectj.runtime.reflect.Factory;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.aspectj.lang.JoinPoint;

public final class MaterialFavoriteLocationView_ extends MaterialFavoriteLocationView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MaterialFavoriteLocationView_(Context context) {
        super(context);
        init_();
    }

    public MaterialFavoriteLocationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MaterialFavoriteLocationView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MaterialFavoriteLocationView build(Context context) {
        MaterialFavoriteLocationView_ instance = new MaterialFavoriteLocationView_(context);
        instance.onFinishInflate();
        return instance;
    }


    public static MaterialFavoriteLocationView build(Context context, AttributeSet attrs) {
        MaterialFavoriteLocationView_ instance = new MaterialFavoriteLocationView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MaterialFavoriteLocationView build(Context context, AttributeSet attrs, int defStyle) {
        MaterialFavoriteLocationView_ instance = new MaterialFavoriteLocationView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }     
    

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = this.getContext().getResources();
        // Registering while the local notifier is current is what makes onFinishInflate's notify
        // reach onViewChanged below.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // These must be assigned before onInit, which reads them for padding, radius and margins.
        this.viewPaddingLeft = resources_.getDimensionPixelSize(R.dimen.view_list_item_padding_left);
        this.viewMargins = resources_.getDimensionPixelSize(R.dimen.view_list_item_margins);
        this.cardRadius = resources_.getDimensionPixelSize(R.dimen.view_list_card_radius);
        this.viewPaddingRight = resources_.getDimensionPixelSize(R.dimen.view_list_item_padding_right);
        onInit();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return  findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The card itself is the root, so the layout's views become its direct children.
            FrameLayout.inflate(getContext(), R.layout.view_material_favorite_location, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        // Runs on every call, including repeated ones.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        TextView textView = (TextView) hasViews.internalFindViewById(R.id.location_name);
        // The field-set join point hands FontsAspect the TextView before it is stored in
        // locationNameView, matching the ACustomFont annotation on that field.
        JoinPoint js = Factory.makeJP(ajc$tjp_0, this, this, textView);
        FontsAspect.aspectOf().ajc$before$com_velvetro_aspects_FontsAspect$1$3691aa01(textView, js);
        this.locationNameView = textView;
        this.locationFavView = (CheckBox) hasViews.internalFindViewById(R.id.location_fav);
        this.locationInfoIcon = hasViews.internalFindViewById(R.id.location_info_icon);
        // Runs last because onInitViews uses all three bound fields.
        onInitViews();
    }

    /**
     * Static initializers run in textual order, so this null is replaced by the block below.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static  {
        Factory factory = new Factory("MaterialFavoriteLocationView_.java", MaterialFavoriteLocationView_.class);
        // The modifier code "4" is Java's protected modifier, matching locationNameView.
        ajc$tjp_0 = factory.makeSJP("field-set", factory.makeFieldSig("4", "locationNameView", "com.elsanix.library.view.MaterialFavoriteLocationView", "android.widget.TextView"), 103);
    }
}
