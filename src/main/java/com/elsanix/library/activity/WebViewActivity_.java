/*
 * Extends WebViewActivity with a themed launch, intent extras and view binding. Callers build the
 * launching Intent through IntentBuilder_, which stores a title int and a URL string under
 * TITLE_EXTRA and URL_EXTRA; onCreate and setIntent copy those extras into the inherited title and
 * url fields. onCreate runs ThemesAspect's before advice, registers this activity as a view
 * listener, and calls the parent onCreate. It then sets the web-view layout, whose notification
 * binds toolbar and progress and calls onInitViews. A class-keyed bean map sits alongside this
 * flow.
 */
package com.elsanix.library.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.elsanix.library.R;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AActivityTheme;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.runtime.reflect.Factory;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.aspectj.lang.JoinPoint;

@AActivityTheme(vvalue = "material_theme")
public final class WebViewActivity_ extends com.elsanix.library.activity.WebViewActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier fired by each setContentView overload; init_ adds this activity to it
     * while it is the installed notifier during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap();
    public final static String TITLE_EXTRA = "title";
    public final static String URL_EXTRA = "url";
    /**
     * Static join point descriptor for onCreate, filled once by ajc$preClinit in the static
     * initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs at class load so ajc$tjp_0 is set before any onCreate passes it to Factory.makeJP.
        ajc$preClinit();
    }

    /**
     * Each overload returns a fresh builder targeting this class; the extras chained on it are the
     * ones injectExtras_ later reads back.
     */
    public static com.elsanix.library.activity.WebViewActivity_.IntentBuilder_ intent(Context context) {
        return new com.elsanix.library.activity.WebViewActivity_.IntentBuilder_(context);
    }

    public static com.elsanix.library.activity.WebViewActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new com.elsanix.library.activity.WebViewActivity_.IntentBuilder_(fragment);
    }

    public static com.elsanix.library.activity.WebViewActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new com.elsanix.library.activity.WebViewActivity_.IntentBuilder_(supportFragment);
    }

    public <T>
    void putBean(Class<T> beanClass, T bean) {
        // One bean per class key: putting under an existing key replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

    @SuppressWarnings("unchecked")
    public <T>
    T getBean(Class<T> beanClass) {
        // Returns null for a key never put; the cast is unchecked, so a wrong type only fails
        // where the caller assigns the result.
        return ((T) beans_.get(beanClass));
    }

    /**
     * Must run while onViewChangedNotifier_ is installed so the static register call adds this
     * activity to it; extras are injected here so title and url are set before the parent's
     * onCreate runs.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Copies only the keys present: a missing key, or no extras at all, leaves title and url
     * unchanged. title is read with getInt, matching the int that IntentBuilder_.title stores.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(TITLE_EXTRA)) {
                this.title = extras_.getInt(TITLE_EXTRA);
            }
            if (extras_.containsKey(URL_EXTRA)) {
                this.url = extras_.getString(URL_EXTRA);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds the onCreate join point with this activity as target and the saved state as
        // argument, and hands it to ThemesAspect's before advice ahead of all other setup.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        ThemesAspect.aspectOf().ajc$before$com_velvetro_aspects_ThemesAspect$3$6aecdba4(joinPoint);
        // Swaps in this instance's notifier for init_ and the parent onCreate, then restores the
        // previous one, so listener registration lands in this activity's notifier and no other.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last fires notifyViewChanged and so onViewChanged; views therefore
        // bind after the parent onCreate and after extras injection.
        setContentView(R.layout.activity_material_web_view);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the parent installs the content, so onViewChanged
        // finds the new hierarchy; setting content again rebinds and reruns onInitViews.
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
        // Re-reads extras from the new intent; keys absent from it keep the values from the
        // earlier intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null, and a view with this id but another type throws
        // ClassCastException at the cast.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.web_view_toolbar));
        progress = ((ProgressBar) hasViews.internalFindViewById(R.id.progress));
        onInitViews();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The generic return lets callers assign without a cast; the type is checked only where
        // the result is assigned.
        return ((T) findViewById(id));
    }

    // Builds the AspectJ join point descriptor for onCreate.
    private static void ajc$preClinit() {
        Factory factory = new Factory("WebViewActivity_.java", WebViewActivity_.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.elsanix.library.activity.WebViewActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 39);
    }

    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, WebViewActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity becomes the builder context, and the fragment is kept so
            // startForResult launches from it.
            super(fragment.getActivity(), WebViewActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), WebViewActivity_.class);
            fragmentSupport_ = fragment;
        }

        public WebViewActivity_.IntentBuilder_ title(int title) {
            // Stored as an int under TITLE_EXTRA; url stores a String under URL_EXTRA. Both return
            // this builder for chaining.
            return ((WebViewActivity_.IntentBuilder_) super.extra(TITLE_EXTRA, title));
        }

        public WebViewActivity_.IntentBuilder_ url(String url) {
            return ((WebViewActivity_.IntentBuilder_) super.extra(URL_EXTRA, url));
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment, platform fragment, Activity context, then any
            // other context. A non-Activity context
            // starts without a request code, so no result comes back.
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
            // The starter wraps the builder context, whichever launcher ran.
            return new PostActivityStarter(context);
        }

    }

}
