/*
 * Subclass of SavedSearchView that inflates its layout, binds its child views and reports each
 * constructor run to NotificationsAspect. Every constructor builds a join point, creates this
 * instance's notifier, runs init_ (which reads the item height and calls onInit) and then, in a
 * finally block, passes the join point to the aspect's after advice. The build factories construct
 * an instance and call onFinishInflate. That call inflates view_saved_search once and fires
 * onViewChanged, which binds text, badge and the edit button before calling onInitViews. As a
 * result, onInit always runs before any child view exists, and onInitViews only after all three
 * are bound.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AReceiver;

import org.aspectj.runtime.reflect.Factory;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.aspectj.lang.JoinPoint;

@AReceiver(vvalue = R.string.receiver_popup_listener)
public final class SavedSearchView_
    extends
    SavedSearchView
    implements
    HasViews,
    OnViewChangedListener {

    /**
     * One static part per constructor, filled by ajc$preClinit from the static initializer;
     * Factory.makeJP pairs it with the instance and the constructor arguments.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    /**
     * Guards onFinishInflate so the layout is inflated only once, even when both build and the
     * framework call it.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_;

    /**
     * Views created in code get no framework onFinishInflate call, so the factory makes that call
     * itself to inflate and bind the children.
     */
    public static SavedSearchView build(Context context) {
        SavedSearchView_ instance = new SavedSearchView_(context);
        instance.onFinishInflate();
        return instance;
    }

    static {
        // Must run before any constructor, or makeJP would receive null static parts.
        SavedSearchView_.ajc$preClinit();
    }

    public SavedSearchView_(Context context) {
        super(context);
        // The join point is built only after super returns, because it carries this and the
        // context argument.
        final JoinPoint joinPoint = Factory.makeJP(SavedSearchView_.ajc$tjp_0, this, this,
                context);
        try {
            alreadyInflated_ = false;
            onViewChangedNotifier_ = new OnViewChangedNotifier();
            init_();
        } finally {
            // Being in finally, the after advice runs even when init_ throws.
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
        }
    }

    private void init_() {
        // The value returned here is passed back to OnViewChangedNotifier.replaceNotifier at the end of init_.
        // Keep the two calls paired around the init work.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        // Resources are taken from the view's own context, so dimensions follow that context's
        // configuration.
        final Resources resources = getContext().getResources();
        // Registration goes to whichever notifier is current, which replaceNotifier has just made
        // onViewChangedNotifier_, so this view's own notifyViewChanged will reach onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        // Stored before onInit so that onInit can already use the item height.
        itemHeight =
                resources.getDimensionPixelSize(R.dimen.view_saved_search_item_height);

        // Child view fields are still null here; code that touches them belongs in onInitViews.
        onInit();

        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong T fails with ClassCastException at the
        // caller's assignment, not here.
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating with this as the root attaches the layout's children directly to this
            // RelativeLayout.
            RelativeLayout.inflate(getContext(), R.layout.view_saved_search, this);
            // Triggers onViewChanged synchronously, so the child fields are bound before
            // super.onFinishInflate runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id must exist in view_saved_search; a missing id leaves the field null, and a view
        // of another type fails the TextView cast.
        text = (TextView) hasViews.internalFindViewById(R.id.text);
        badge = (TextView) hasViews.internalFindViewById(R.id.badge);
        editSearchButton = hasViews.internalFindViewById(R.id.edit_search_button);

        // Called only after all three fields are assigned, so it may use any of them.
        onInitViews();
    }

    public static SavedSearchView build(Context context, AttributeSet attrs) {
        SavedSearchView_ instance = new SavedSearchView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SavedSearchView build(Context context, AttributeSet attrs, int defStyle) {
        SavedSearchView_ instance = new SavedSearchView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public SavedSearchView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        final JoinPoint joinPoint = Factory.makeJP(SavedSearchView_.ajc$tjp_1, this, this,
                context, attrs);
        try {
            alreadyInflated_ = false;
            onViewChangedNotifier_ = new OnViewChangedNotifier();
            init_();
        } finally {
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
        }
    }

    public SavedSearchView_(
        Context context, AttributeSet attrs,
        int defStyle) {
        super(context, attrs, defStyle);
        // With three arguments the values are packed into an Object array, and defStyle is boxed
        // through Conversions.intObject.
        final JoinPoint joinPoint = Factory.makeJP(SavedSearchView_.ajc$tjp_2, this, this, new Object[]{
                context,
                attrs,
                org.aspectj.runtime.internal.Conversions.intObject(defStyle)
        });
        try {
            alreadyInflated_ = false;
            onViewChangedNotifier_ = new OnViewChangedNotifier();
            init_();
        } finally {
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
        }
    }

    private static void ajc$preClinit() {
        // Each static part describes a constructor-execution join point by declaring class,
        // parameter types and parameter names; they differ only in the signature they describe.
        Factory factory = new Factory("SavedSearchView_.java", SavedSearchView_.class);
        SavedSearchView_.ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig(
                "1", "com.elsanix.library.view.SavedSearchView_",
                "android.content.Context", "context", ""), 36);
        SavedSearchView_.ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig(
                "1", "com.elsanix.library.view.SavedSearchView_",
                "android.content.Context:android.util.AttributeSet", "context:attrs", ""),
                41);
        SavedSearchView_.ajc$tjp_2 = factory.makeSJP("constructor-execution", factory.makeConstructorSig(
                "1", "com.elsanix.library.view.SavedSearchView_",
                "android.content.Context:android.util.AttributeSet:int",
                "context:attrs:defStyle", ""), 46);
    }
}
