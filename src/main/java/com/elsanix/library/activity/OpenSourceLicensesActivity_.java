/*
 * Concrete licenses screen that adds theme handling, view binding and a launch builder on top of
 * its parent. Its onCreate runs the theme aspect, then makes this instance's notifier current and
 * registers itself while the parent's onCreate runs, and then restores the earlier notifier.
 * Unlike the filters screen it sets no layout itself. Whichever setContentView overload is called
 * during the parent's setup fires the notifier, and onViewChanged then binds regularToolbar before
 * the parent builds the up indicator from it.
 */
package com.elsanix.library.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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

@AActivityTheme(vvalue = "material_light_theme_without_actionbar")
public final class OpenSourceLicensesActivity_
        extends OpenSourceLicensesActivity
        implements HasViews, OnViewChangedListener {
    /**
     * Fired by each setContentView overload below; its only listener is this activity, added in
     * init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class, so a second putBean for the same class replaces the first; getBean returns
     * null when nothing was put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * No extras are read for this screen, so initialization only registers the listener with the
     * current notifier.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    static {
        initJoinPoints();
    }

    // Builds the AspectJ static join point used to weave the theme aspect into onCreate.
    private static void initJoinPoints() {
        Factory factory = new Factory("OpenSourceLicensesActivity_.java", OpenSourceLicensesActivity_.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.elsanix.library.activity.OpenSourceLicensesActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 36);
    }

    private static JoinPoint.StaticPart onCreateJoinPoint;

    /**
     * The swap spans super.onCreate, the point where the parent sets its content and reads
     * regularToolbar. Restoring the previous notifier afterwards keeps unrelated registrations out
     * of this one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        ThemesAspect.aspectOf().ajc$before$com_velvetro_aspects_ThemesAspect$3$6aecdba4(joinPoint);
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Each overload notifies after the view is in place, so the lookups in onViewChanged can find
     * the new views.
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

    /**
     * Only the toolbar is bound, and nothing else runs, so setting a layout without
     * regular_toolbar leaves the field null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        regularToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.regular_toolbar));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class IntentBuilder_
            extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder_> {
        /**
         * Set only by the matching constructor; startForResult prefers a support fragment, then a
         * platform fragment.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, OpenSourceLicensesActivity_.class);
        }

        /**
         * Uses the fragment's activity as the context, so the fragment must be attached when the
         * builder is made.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), OpenSourceLicensesActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), OpenSourceLicensesActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Mirrors the filters builder: a fragment or activity caller gets the result back with
         * requestCode. Any other context starts the screen plainly and drops the code.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
