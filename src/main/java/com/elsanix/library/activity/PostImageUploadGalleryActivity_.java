/*
 * Concrete gallery activity that reads the container and start position from intent extras, looks
 * up the toolbar, pager and counter after each setContentView and then calls onInitViews, inflates
 * the delete menu, and builds launch intents. In onCreate a private OnViewChangedNotifier is made
 * current around init_ and super.onCreate, so this activity registers with it as the view-change
 * listener. Each setContentView overload then notifies it, which drives the view lookup. The
 * incoming extras use their own keys, separate from the base class's result key.
 */
package com.elsanix.library.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.elsanix.library.R;
import com.elsanix.library.model.PostResultContainer;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AActivityTheme;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AActivityTheme(vvalue = "material_dark_theme_without_actionbar")
public final class PostImageUploadGalleryActivity_ extends PostImageUploadGalleryActivity implements HasViews, OnViewChangedListener {

    /**
     * Keys read by injectExtras_ and written by IntentBuilder_; this POST_RESULT_CONTAINER_EXTRA
     * hides the base constant, so the incoming key differs from the result and saved-state key.
     */
    public static final String START_POSITION_EXTRA = "startPosition";
    public static final String POST_RESULT_CONTAINER_EXTRA = "postResultContainer";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Store keyed by type for getBean and putBean; it holds one object per class, and a later put
     * replaces the earlier one.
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
        beans_. put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        /**
         WARNING: CUSTOM ASPECTS
         */
        ThemesAspect.aspectOf().ajc$before$com_velvetro_aspects_ThemesAspect$3$6aecdba4(joinPoint);
        // registerOnViewChangedListener in init_ attaches to whichever notifier is current, so
        // this swap must come first; super.onCreate runs while this notifier is current, and the
        // previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }


    /**
     * Each overload notifies after the content is set, so onViewChanged looks up the views and
     * runs onInitViews again on every content change.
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
     * Re-reading extras here lets a new intent's container and start position replace the current
     * ones.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Only keys present in the extras overwrite fields; without extras or a key, the field keeps
     * its value, null or 0 on a fresh instance. A container restored from saved state replaces
     * this one later, since onRestoreInstanceState runs after onCreate.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(POST_RESULT_CONTAINER_EXTRA)) {
                postResultContainer = ((PostResultContainer) extras_.getParcelable(POST_RESULT_CONTAINER_EXTRA));
            }
            if (extras_.containsKey(START_POSITION_EXTRA)) {
                startPosition = extras_.getInt(START_POSITION_EXTRA);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.post_image_upload_gallery, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The delete item starts onImageDelete, and the toolbar's home item acts as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_delete) {
            onImageDelete();
            return true;
        }
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up the three views by id before calling onInitViews, which uses them; a view missing
     * from the layout leaves its field null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        pager = (ViewPager) hasViews.internalFindViewById(R.id.pager);
        tvPages = (TextView) hasViews.internalFindViewById(R.id.tv_pages);
        onInitViews();
    }

    /**
     * Collects extras on an intent for this activity; the constructor chosen decides who starts it
     * in startForResult.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;

        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, PostImageUploadGalleryActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PostImageUploadGalleryActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PostImageUploadGalleryActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the support fragment, then the platform fragment, then an Activity context, so
         * results return to whoever launched it; a plain Context cannot receive results, so it
         * only starts the activity and the request code is dropped.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            androidx.fragment.app.Fragment fragmentSupport_ = this.fragmentSupport_;
            if (fragmentSupport_!=null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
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

        /**
         * Writes the extras that injectExtras_ reads back under the same keys.
         */
        public IntentBuilder_ startPosition(int startPosition) {
            return ((IntentBuilder_) super.extra(START_POSITION_EXTRA, startPosition));
        }

        public IntentBuilder_ postResultContainer(PostResultContainer postResultContainer) {
            return ((IntentBuilder_) super.extra(POST_RESULT_CONTAINER_EXTRA, postResultContainer));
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
        Factory factory = new Factory("PostImageUploadGalleryActivity_.java",
                PostImageUploadGalleryActivity_.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.elsanix.library.activity.PostImageUploadGalleryActivity_",
                "android.os.Bundle", "savedInstanceState", "", "void"), 43);
    }

}
