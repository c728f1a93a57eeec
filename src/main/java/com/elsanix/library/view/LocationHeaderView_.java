/*
 * Subclass that inflates the header layout into itself and binds its single text view.
 * Constructors register the instance on a notifier of its own; the first onFinishInflate inflates
 * and fires it, and onViewChanged finds the text view, runs the FontsAspect advice on it, assigns
 * it and calls onInitViews. The build factories call onFinishInflate themselves because creating
 * the view in code does not.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;
import com.velvetro.aspects.FontsAspect;

import org.aspectj.runtime.reflect.Factory;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.aspectj.lang.JoinPoint;

public final class LocationHeaderView_
    extends LocationHeaderView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures inflation and binding happen once even when onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LocationHeaderView_(Context context) {
        super(context);
        init_();
    }

    public LocationHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LocationHeaderView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static LocationHeaderView build(Context context) {
        LocationHeaderView_ instance = new LocationHeaderView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static LocationHeaderView build(Context context, AttributeSet attrs) {
        LocationHeaderView_ instance = new LocationHeaderView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static LocationHeaderView build(Context context, AttributeSet attrs, int defStyle) {
        LocationHeaderView_ instance = new LocationHeaderView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Temporarily installing this notifier directs the static registration to it; the previous
        // one is put back right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Children must exist before notifying, as onViewChanged looks them up immediately.
            inflate(getContext(), R.layout.view_location_header, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the layout lacks this id the field stays null and onInitViews throws
        // NullPointerException.
        TextView textView = (TextView) hasViews.internalFindViewById(R.id.text);
        JoinPoint joinPoint = Factory.makeJP(textSetPoint, this, this, textView);
        FontsAspect.aspectOf().ajc$before$com_velvetro_aspects_FontsAspect$1$3691aa01(textView, joinPoint);
        text = ((TextView)(textView));
        onInitViews();
    }

    private static JoinPoint.StaticPart textSetPoint;

    static
    {
        Factory factory = new Factory("LocationHeaderView_.java", LocationHeaderView_.class);
        // Static part describing the assignment to the inherited text field, built once when the
        // class initializes.
        textSetPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "text", "com.elsanix.library.view.LocationHeaderView", "android.widget.TextView"), 95);
    }
}
