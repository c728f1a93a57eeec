/*
 * Extends MaterialMainActivity with a themed launch, intent extras, view binding and aspect calls
 * around construction. IntentBuilder_ puts an OpenPayload parcelable and a request-id string into
 * the intent; onCreate and setIntent copy them into openPayload and zendeskRequestId, and init_
 * also loads bestOfHref from resources. Whenever a setContentView overload runs, onViewChanged
 * binds the tab, progress, banner and frame views. It passes the banner through MoPubAspect before
 * storing it, wires the debug label's click to onBannerLabelClick, and then calls onInitViews.
 * Building this activity, its builder or the click listener ends in NotificationsAspect's after
 * advice.
 */
package com.elsanix.library.activity.material;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.elsanix.library.R;
import com.elsanix.library.model.OpenPayload;
import com.google.android.material.tabs.TabLayout;
import com.mopub.view.MoPubViewEx;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AActivityTheme;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.services.MoPubAspect;

import java.lang.invoke.MethodHandles;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.runtime.reflect.Factory;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.aspectj.lang.JoinPoint;

@AActivityTheme(vvalue = "material_theme")
@AReceiver(vvalue = R.string.receiver_activity_main)
public final class MaterialMainActivity_ extends MaterialMainActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Both final fields are assigned in the constructor's try block, after its join point is
     * built.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_;
    private final Map<Class<?>, Object> beans_;
    public final static String ZENDESK_REQUEST_ID_EXTRA = "zendeskRequestId";
    public final static String OPEN_PAYLOAD_EXTRA = "openPayload";
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        // Must run at class load, before the constructor reads ajc$tjp_0 to build its join point.
        ajc$preClinit();
    }

    public static MaterialMainActivity_.IntentBuilder_ intent(Context context) {
        return new MaterialMainActivity_.IntentBuilder_(context);
    }

    public static MaterialMainActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new MaterialMainActivity_.IntentBuilder_(fragment);
    }

    public static MaterialMainActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new MaterialMainActivity_.IntentBuilder_(supportFragment);
    }

    public <T>
    void putBean(Class<T> beanClass, T bean) {
        // One bean per class key; putting under an existing key replaces the earlier bean, and
        // getBean returns null for a key never put.
        beans_.put(beanClass, bean);
    }

    @SuppressWarnings("unchecked")
    public <T>
    T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Loaded before super.onCreate, so bestOfHref is already set when the parent's onCreate
        // runs.
        bestOfHref = resources_.getString(R.string.common_best_of_href);
        injectExtras_();
    }

    /**
     * Absent keys keep their current values; openPayload is cast from getParcelable, so a
     * parcelable of another type under that key throws ClassCastException.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(OPEN_PAYLOAD_EXTRA)) {
                openPayload = ((OpenPayload) extras_.getParcelable(OPEN_PAYLOAD_EXTRA));
            }
            if (extras_.containsKey(ZENDESK_REQUEST_ID_EXTRA)) {
                zendeskRequestId = extras_.getString(ZENDESK_REQUEST_ID_EXTRA);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Uses ajc$tjp_1, the onCreate descriptor. Unlike WebViewActivity_, no layout is set here,
        // so views bind only when some setContentView overload is called.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, savedInstanceState);
        ThemesAspect.aspectOf().ajc$before$com_velvetro_aspects_ThemesAspect$3$6aecdba4(joinPoint);
        // The swap confines listener registration in init_ and the parent onCreate to this
        // instance's notifier; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the parent installs the content; each later call rebinds every view
        // and reruns onInitViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras from the new intent; keys absent from it keep the earlier values.
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout leaves its field null; only adsBannerDebugInfo is
        // null-checked here before use.
        adsBannerDebugInfo = ((TextView) hasViews.internalFindViewById(R.id.adsbanner_debug_info));
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tabs));
        progress = ((ProgressBar) hasViews.internalFindViewById(R.id.progress));
        // The banner goes into a local first so MoPubAspect's before advice, built on the
        // moPubView field-set descriptor, receives the view before it is stored. It is null if the
        // id is absent.
        MoPubViewEx view = ((MoPubViewEx) hasViews.internalFindViewById(R.id.adsbanner));
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, view);
        MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$3$49363f25(view, joinPoint);
        moPubView = view;
        moPubViewHolder = hasViews.internalFindViewById(R.id.adsbanner_holder);
        activityFrame = ((FrameLayout) hasViews.internalFindViewById(R.id.activity_frame));
        compatibleToolbar = hasViews.internalFindViewById(R.id.compatible_toolbar);
        // The click listener is attached only when the debug label exists; each click forwards the
        // clicked view to onBannerLabelClick.
        if (adsBannerDebugInfo!= null) {
            adsBannerDebugInfo.setOnClickListener(new View.OnClickListener() {

                private static JoinPoint.StaticPart ajc$tjp_0;

                static {
                    ajc$preClinit();
                }

                {
                    // Instance initializer: every construction of this listener builds a
                    // constructor join point with the activity as argument and runs
                    // NotificationsAspect's after advice.
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, MaterialMainActivity_.this);
                    NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
                }

                private static void ajc$preClinit() {
                    // MethodHandles.lookup().lookupClass() yields the anonymous listener class
                    // itself, which has no name that can be written as a literal.
                    Factory factory = new Factory("MaterialMainActivity_.java", MethodHandles.lookup().lookupClass());
                    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.elsanix.library.activity.material.MaterialMainActivity_$1", "com.elsanix.library.activity.material.MaterialMainActivity_", "arg0", ""), 115);
                }

                @Override
                public void onClick(View view) {
                    MaterialMainActivity_.this.onBannerLabelClick(view);
                }

            });
        }
        // Runs last, after every field, including moPubView and the click listener, has been set.
        onInitViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is consumed here by menuHomeSelected and reported as handled; every other
        // item goes to the parent.
        if (item.getItemId() == android.R.id.home) {
            menuHomeSelected();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    // Builds the AspectJ join point descriptors for the constructor, onCreate and the moPubView field.
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialMainActivity_.java", MaterialMainActivity_.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.activity.material.MaterialMainActivity_", "", "", ""), 39);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.elsanix.library.activity.material.MaterialMainActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 45);
        ajc$tjp_2 = factory.makeSJP("field-set", factory.makeFieldSig("4", "moPubView", "com.elsanix.library.activity.material.MaterialMainActivity", "com.mopub.view.MoPubViewEx"), 110);
    }

    public MaterialMainActivity_() {
        // The join point is built before the fields are assigned. The finally block runs
        // NotificationsAspect's after advice even if field setup throws, and the exception then
        // propagates.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            onViewChangedNotifier_ = new OnViewChangedNotifier();
            beans_ = new HashMap();
        } finally {
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
        }
    }

    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<MaterialMainActivity_.IntentBuilder_>
    {

        private static JoinPoint.StaticPart ajc$tjp_0;
        private static JoinPoint.StaticPart ajc$tjp_1;
        private static JoinPoint.StaticPart ajc$tjp_2;
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MaterialMainActivity_.class);
            // Here the after advice follows super without try/finally, so it runs only when
            // construction succeeds; the fragment constructors wrap their field assignment in
            // try/finally.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, context);
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity becomes the builder context, and the fragment is kept so
            // startForResult launches from it.
            super(fragment.getActivity(), MaterialMainActivity_.class);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, fragment);
            try {
                fragment_ = fragment;
            } finally {
                NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
            }
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), MaterialMainActivity_.class);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, fragment);
            try {
                fragmentSupport_ = fragment;
            } finally {
                NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
            }
        }

        public MaterialMainActivity_.IntentBuilder_ openPayload(OpenPayload openPayload) {
            // Each setter stores one extra under the key injectExtras_ reads and returns this
            // builder for chaining.
            return ((MaterialMainActivity_.IntentBuilder_) super.extra(OPEN_PAYLOAD_EXTRA, openPayload));
        }

        public MaterialMainActivity_.IntentBuilder_ zendeskRequestId(String zendeskRequestId) {
            return ((MaterialMainActivity_.IntentBuilder_) super.extra(ZENDESK_REQUEST_ID_EXTRA, zendeskRequestId));
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment, then platform fragment, then an Activity context
            // with the request code. Any other context starts plainly, so requestCode is dropped
            // and no result returns.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The starter wraps the builder context regardless of which launcher ran.
            return new PostActivityStarter(context);
        }

        static {
            // Fills the three constructor descriptors when the builder class loads, before any
            // constructor reads them.
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("MaterialMainActivity_.java", com.elsanix.library.activity.material.MaterialMainActivity_.IntentBuilder_.class);
            ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.activity.material.MaterialMainActivity_$IntentBuilder_", "android.content.Context", "context", ""), 161);
            ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.activity.material.MaterialMainActivity_$IntentBuilder_", "android.app.Fragment", "fragment", ""), 165);
            ajc$tjp_2 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.activity.material.MaterialMainActivity_$IntentBuilder_", "androidx.fragment.app.Fragment", "fragment", ""), 170);
        }

    }

}
