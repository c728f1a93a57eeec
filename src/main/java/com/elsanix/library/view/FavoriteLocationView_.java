/*
 * Subclass that inflates the favorite location layout into itself and binds its child views. Each
 * constructor registers the instance as a listener on its own notifier; the first onFinishInflate
 * inflates the layout and fires that notifier, whose callback looks up the views, lets FontsAspect
 * handle the name view before assignment, and calls onInitViews. The build factories construct and
 * then call onFinishInflate, since nothing else triggers it when the view is created in code.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elsanix.library.R;
import com.velvetro.aspects.FontsAspect;

import org.aspectj.runtime.reflect.Factory;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.aspectj.lang.JoinPoint;

public final class FavoriteLocationView_
    extends FavoriteLocationView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice, since build and the framework may both call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FavoriteLocationView_(Context context) {
        super(context);
        init_();
    }

    public FavoriteLocationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FavoriteLocationView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static FavoriteLocationView build(Context context) {
        FavoriteLocationView_ instance = new FavoriteLocationView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static FavoriteLocationView build(Context context, AttributeSet attrs) {
        FavoriteLocationView_ instance = new FavoriteLocationView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static FavoriteLocationView build(Context context, AttributeSet attrs, int defStyle) {
        FavoriteLocationView_ instance = new FavoriteLocationView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swapping in this instance's notifier makes the static register call attach to it, and
        // restoring the previous one afterwards leaves any outer notifier unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a wrong type for an id shows up as ClassCastException at the caller's
        // assignment.
        return ((T)findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates the layout as children of this view before notifying, so the lookups in
            // onViewChanged find them.
            inflate(getContext(), R.layout.view_favorite_location, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the layout lacks location_name, front or edit, that field stays null and onInitViews
        // fails with NullPointerException.
        TextView textView = (TextView) hasViews.internalFindViewById(R.id.location_name);
        // The font advice runs with the found TextView before the field assignment it describes.
        JoinPoint joinPoint = Factory.makeJP(locationNameViewSetPoint, this, this, textView);
        FontsAspect.aspectOf().ajc$before$com_velvetro_aspects_FontsAspect$1$3691aa01(textView, joinPoint);
        locationNameView = ((TextView)(textView));
        View view = ((CheckBox) hasViews.internalFindViewById(R.id.location_fav));
        locationFavView = ((CheckBox)(view));
        front = hasViews.internalFindViewById(R.id.front);
        edit = hasViews.internalFindViewById(R.id.edit);
        // Runs last so every field is assigned before theming uses them.
        onInitViews();
    }

    private static JoinPoint.StaticPart locationNameViewSetPoint;

    static
    {
        Factory factory = new Factory("FavoriteLocationView_.java", FavoriteLocationView_.class);
        locationNameViewSetPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "locationNameView", "com.elsanix.library.view.FavoriteLocationView", "android.widget.TextView"), 95);
    }
}
