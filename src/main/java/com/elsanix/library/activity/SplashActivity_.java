/*
 * Concrete splash activity that runs ThemesAspect's before advice at the start of onCreate and
 * makes its own OnViewChangedNotifier current around super.onCreate. Each setContentView overload
 * notifies that notifier. IntentBuilder_ starts the screen from a context, a platform fragment or
 * a support fragment. It reads no extras and looks up no views itself.
 */
package com.elsanix.library.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AActivityTheme;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AActivityTheme(vvalue = "splash")
public final class SplashActivity_
        extends SplashActivity
        implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Store keyed by type for getBean and putBean; a later put for the same class replaces the
     * earlier one.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return (T) findViewById(viewId);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_ . put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        /**
         WARNING: CUSTOM ASPECTS
         */
        ThemesAspect.aspectOf().ajc$before$com_velvetro_aspects_ThemesAspect$3$6aecdba4(joinPoint);
        // This screen's notifier is current only while init_ and super.onCreate run, so any
        // listener registered in that span attaches to it; the earlier notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Empty: this screen has no extras to inject and registers no listener.
     */
    private void init_(Bundle savedInstanceState) {
    }

    /**
     * Each overload notifies onViewChangedNotifier_ once the content is set.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;

        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, SplashActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SplashActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SplashActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the support fragment, then the platform fragment, then an Activity context, then a
         * plain context; the support-fragment branch passes no options, unlike the others, and the
         * plain-context branch drops the request code.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            androidx.fragment.app.Fragment fragmentSupport_ = this.fragmentSupport_;
            if (fragmentSupport_!=null) {
                ((androidx.fragment.app.Fragment) fragmentSupport_).startActivityForResult(intent,
                        requestCode);
            } else {
                Fragment fragment_ = this.fragment_;
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    Context context_ = context;
                    if (context_ instanceof Activity) {
                        Activity activity = ((Activity) context_);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context_.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

    /**
     * Factory methods, one for each builder constructor.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    /**
     * Join-point descriptor for this class's onCreate, passed to the theme advice there.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0 ;

    static {
        Factory factory = new Factory("SplashActivity_.java",
                SplashActivity_.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.elsanix.library.activity.SplashActivity_",
                "android.os.Bundle", "savedInstanceState", "", "void"), 34);
    }

}
