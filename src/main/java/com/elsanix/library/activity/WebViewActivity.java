/*
 * Hosts a web page screen whose lifecycle steps and annotated field reads are routed through
 * AspectJ aspects. onCreate lets the theme advice act first, then registers a local receiver for
 * the animation-end action and attaches a WebViewProgressListener to the progress activator.
 * onInitViews asks the fragment-navigation advice to show the page, passing a Bundle that carries
 * url, then sets up the toolbar and notifies the current fragment. The static join point parts are
 * built once at class load and shared by every instance. Reads of the two annotated private fields
 * go through static advice helpers, not the fields themselves.
 */
package com.elsanix.library.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.receivers.ProgressBarActivator;
import com.elsanix.library.view.extra.material.ToolbarUpIndicatorProducer;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AActivityTheme;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentTransitionInProgress;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.utils.common.device.Compatibility;

import java.lang.ref.WeakReference;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@AActivityTheme(vvalue = "material_theme")
public class WebViewActivity extends BaseActivity {
    /**
     * Static join point descriptions, one per advised method or field read. Each is filled by
     * initJoinPoints and later combined with this and any arguments through Factory.makeJP.
     */
    private static JoinPoint.StaticPart onCreatePart;
    private static JoinPoint.StaticPart setupActionBarPart;
    private static JoinPoint.StaticPart showWebPagePart;
    /**
     * Two descriptions of the same field read, one for each of the two reads made in
     * isActionBarAnimating.
     */
    private static JoinPoint.StaticPart actionBarAnimatingGetPart;
    private static JoinPoint.StaticPart actionBarAnimatingGetCopyPart;

    static {
        // Runs at class load, so every StaticPart is set before onCreate or any other method
        // passes it to Factory.makeJP.
        initJoinPoints();
    }

    /**
     * String resource id that onInitViews passes to Toolbar.setTitle.
     */
    protected int title;
    /**
     * Never read directly. isActionBarAnimating gets its value from the field accessor advice,
     * keyed by the resource id in this annotation.
     */
    @AFieldAccessor(vvalue = R.string.field_actionbar_animating)
    private Object actionBarAnimating;

    /**
     * Copied into the Bundle that showWebPageBody builds, under the EXTRA_URL key.
     */
    protected String url;
    /**
     * Its own value is ignored: isFragmentTransitionInProgress reports the navigator aspect's
     * shared IS_ANIMATING flag instead.
     */
    @AFragmentTransitionInProgress
    private boolean fragmentTransitionInProgress;

    protected ProgressBar progress;
    /**
     * onInitViews checks toolbar for null before setting the title and the support action bar.
     */
    protected Toolbar toolbar;

    /**
     * Gets its listener in onCreate. That listener reaches back to this activity through
     * getProgress.
     */
    private final ProgressBarActivator progressBarActivator = new ProgressBarActivator();

    /**
     * Registered in onCreate and unregistered in onDestroy, so it receives the animation-end
     * action only between those two calls.
     */
    private final BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Intents with no action are dropped, so equals is never called on null.
            if (action == null)
                return;

            // Only the animation-end action is handled. It is forwarded to the current fragment as
            // the same Constants.ACTION_ANIMATION_END bundle that onInitViews sends.
            if (action.equals("com.brisatia.googleplay.craig.freever.ACTION_ANIMATION_END")) {
                notifyCurrentFragment(buildBundle(Constants.ACTION_ANIMATION_END));
            }

        }
    };

    // Builds the static join point descriptions used by the woven aspects
    private static void initJoinPoints() {
        // The modifier strings follow java.lang.reflect.Modifier, 1 for public and 2 for private,
        // matching onCreate, setupActionBar, showWebPage and the private field.
        Factory factory = new Factory("WebViewActivity.java", WebViewActivity.class);
        onCreatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.elsanix.library.activity.WebViewActivity", "android.os.Bundle",
                "savedInstanceState", "", "void"), 82);
        setupActionBarPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setupActionBar", "com.elsanix.library.activity.WebViewActivity",
                "android.app.Activity", "activity", "", "void"), 151);
        showWebPagePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showWebPage", "com.elsanix.library.activity.WebViewActivity", "", "", "",
                "android.os.Bundle"), 155);
        actionBarAnimatingGetPart = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "actionBarAnimating", "com.elsanix.library.activity.WebViewActivity",
                "java.lang.Object"), 183);
        actionBarAnimatingGetCopyPart = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "actionBarAnimating", "com.elsanix.library.activity.WebViewActivity",
                "java.lang.Object"), 183);
    }

    // Field read advice: resolves the value from the aspect's caches and stored states
    private static Object readActionBarAnimatingAdvice(WebViewActivity self, WebViewActivity target, JoinPoint point,
            FieldAccessorAspect aspect, AroundClosure closure, JoinPoint advicePoint) {
        // With no annotation the field id is -1. That id fails the fieldId > 0 test, so every
        // lookup is skipped and the result is assignDefValue(-1, null). A missing annotation also
        // counts as persistent.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(advicePoint);
        int fieldId = accessor != null ? accessor.vvalue() : -1;
        if (accessor != null) {
            accessor.weakReference();
        }
        boolean persistent = accessor == null || accessor.persistent();
        // Sources are tried in a fixed order, and the first non-null one is returned through
        // assignDefValue. The order is the weak-reference cache, then FieldsStatesStorage (only
        // when persistent), then the strong-reference cache, then the front activity state case.
        if (fieldId > 0) {
            Object cached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(fieldId);
            if (cached != null) {
                WeakReference reference = (WeakReference) cached;
                // A cached but cleared reference gives null here. That null still goes to
                // assignDefValue; the later sources are not tried.
                return aspect.assignDefValue(fieldId, reference.get());
            }
            Object stored;
            if (persistent && (stored = FieldsStatesStorage.getInstance().get(fieldId)) != null) {
                return aspect.assignDefValue(fieldId, stored);
            }
            stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(fieldId);
            if (stored != null) {
                return aspect.assignDefValue(fieldId, stored);
            }
            // For the front activity state id, the activity held weakly under field_front_activity
            // is found first, and its class name is looked up in activitiesStates. A cleared or
            // missing activity, or a name with no entry, gives ActivityStateType.UNDEFINED.
            if (fieldId == R.string.field_front_activity_state) {
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                Activity frontActivity = null;
                if (reference != null) {
                    frontActivity = (Activity) reference.get();
                }
                if (frontActivity != null) {
                    String name = frontActivity.getClass().getName();
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(name);
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        return aspect.assignDefValue(fieldId, null);
    }

    // Same field read advice, applied to the second read of the field
    private static Object readActionBarAnimatingCopyAdvice(WebViewActivity self, WebViewActivity target, JoinPoint point,
            FieldAccessorAspect aspect, AroundClosure closure, JoinPoint advicePoint) {
        // Matches readActionBarAnimatingAdvice step for step. A change to the lookup order must be
        // made in both, or the two reads in isActionBarAnimating can disagree.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(advicePoint);
        int fieldId = accessor != null ? accessor.vvalue() : -1;
        if (accessor != null) {
            accessor.weakReference();
        }
        boolean persistent = accessor == null || accessor.persistent();
        if (fieldId > 0) {
            Object cached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(fieldId);
            if (cached != null) {
                WeakReference reference = (WeakReference) cached;
                return aspect.assignDefValue(fieldId, reference.get());
            }
            Object stored;
            if (persistent && (stored = FieldsStatesStorage.getInstance().get(fieldId)) != null) {
                return aspect.assignDefValue(fieldId, stored);
            }
            stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(fieldId);
            if (stored != null) {
                return aspect.assignDefValue(fieldId, stored);
            }
            if (fieldId == R.string.field_front_activity_state) {
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                Activity frontActivity = null;
                if (reference != null) {
                    frontActivity = (Activity) reference.get();
                }
                if (frontActivity != null) {
                    String name = frontActivity.getClass().getName();
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(name);
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        return aspect.assignDefValue(fieldId, null);
    }

    /**
     * Ignores the instance, the field and the closure. It returns the navigator aspect's static
     * IS_ANIMATING flag, so every instance reports the same value.
     */
    private static boolean readFragmentTransitionInProgressAdvice(WebViewActivity self, WebViewActivity target,
            FragmentsNavigatorAspect aspect, AroundClosure closure) {
        return FragmentsNavigatorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FragmentsNavigatorAspect$com_velvetro_aspects_FragmentsNavigatorAspect$IS_ANIMATING();
    }

    private BroadcastReceiver getLocalBroadcastReceiver() {
        return localBroadcastReceiver;
    }

    private ProgressBarActivator getProgressBarActivator() {
        return progressBarActivator;
    }


    /**
     * Makes two advised reads. A null first result gives false; otherwise the second read's result
     * is cast to Boolean and unboxed. For example, when no source has the id, the first read
     * returns assignDefValue(id, null); if that is null, the second read is never made.
     */
    private boolean isActionBarAnimating() {
        JoinPoint point = Factory.makeJP(actionBarAnimatingGetPart, this, this);
        Object property = readActionBarAnimatingAdvice(this, this, point, FieldAccessorAspect.aspectOf(), null, point);

        if (property == null)
            return false;

        JoinPoint copyPoint = Factory.makeJP(actionBarAnimatingGetCopyPart, this, this);
        return (Boolean) readActionBarAnimatingCopyAdvice(this, this, copyPoint, FieldAccessorAspect.aspectOf(), null, copyPoint);
    }

    /**
     * The method builds no page itself. It passes a closure and join point to the navigator's
     * around advice and returns whatever Bundle that advice returns.
     */
    @AFragmentsTransition(animate = false, page = R.string.page_web, save = false, target = R.id.container, uniquePage = true)
    private Bundle showWebPage() {
        JoinPoint point = Factory.makeJP(showWebPagePart, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        // The order of this array, the activity first and then the join point, is what
        // ShowWebPageClosure.run reads back as state[0] and state[1].
        Object[] args = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new ShowWebPageClosure(args),
                point);
    }

    protected ProgressBar getProgress() {
        return progress;
    }

    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void bindToolbar(Fragment fragment) {

    }

    protected void onInitViews() {
        // The page is requested before the toolbar is set up. The Bundle that comes back is not
        // used here.
        showWebPage();

        // Passing this runs the notifications advice for the setup-actionbar receiver before the
        // toolbar is bound.
        setupActionBar(this);
        Toolbar toolbar = getToolbar();

        if (toolbar != null) {
            toolbar.setTitle(title);
            setSupportActionBar(toolbar);
        }

        // The up indicator is built from toolbar even when it is null; only the title and support
        // action bar are skipped in that case.
        setHomeAsUpIndicator(ToolbarUpIndicatorProducer.backArrow(toolbar));

        // Sends the same animation-end message the local receiver forwards, so the fragment gets
        // it once at view setup even if no broadcast arrives.
        notifyCurrentFragment(buildBundle(Constants.ACTION_ANIMATION_END));
    }

    /**
     * The body only builds a join point that carries the activity argument and runs the
     * notifications aspect's before advice; the method does nothing else.
     */
    @ANotify(vvalue = R.string.receiver_setup_actionbar)
    public void setupActionBar(Activity activity) {
        JoinPoint point = Factory.makeJP(setupActionBarPart, this, this, activity);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, the reverse of onCreate, which registers after
        // super.onCreate.
        getBroadcastHelper().unregisterLocalReceiver(getLocalBroadcastReceiver());

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item maps to id 0, which cannot equal android.R.id.home, so it is passed on to
        // the superclass.
        int id = item != null ? item.getItemId() : 0;

        // The home (up) button behaves like Back and is reported as handled.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    /* Using package private modifier to allow access from the closure context*/
    static final Bundle showWebPageBody(WebViewActivity activity, JoinPoint jp) {
        // Packs only url, under EXTRA_URL; the join point is not used. A null url is stored as a
        // null value under that key.
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_URL", activity.url);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme advice gets its join point and runs before anything else, so whatever it does
        // to the activity happens before super.onCreate creates the window content.
        JoinPoint point = Factory.makeJP(onCreatePart, this, this, savedInstanceState);
        ThemesAspect.aspectOf().ajc$before$com_velvetro_aspects_ThemesAspect$3$6aecdba4(point);

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists only from API 21, hence the version check.
        if (Compatibility.atLeastLollipop21()) {
            //let the window draw the system bar backgrounds
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        super.onCreate(savedInstanceState);

        // Listens only for the animation-end action; onDestroy removes this registration.
        IntentFilter localBroadcastFilter = new IntentFilter();
        localBroadcastFilter.addAction("com.brisatia.googleplay.craig.freever.ACTION_ANIMATION_END");
        getBroadcastHelper().registerLocalReceiver(getLocalBroadcastReceiver(), localBroadcastFilter);

        // A new listener holding this activity is created on each onCreate call.
        getProgressBarActivator().setListener(new WebViewProgressListener(this));
    }

    public boolean isFragmentTransitionInProgress() {
        // The closure argument is null because the advice helper never calls it.
        return readFragmentTransitionInProgressAdvice(this, this, FragmentsNavigatorAspect.aspectOf(), null);
    }
}
