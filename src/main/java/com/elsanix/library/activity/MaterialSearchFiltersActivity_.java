/*
 * Launches a search-filters screen and feeds it four launch parameters taken from its starting
 * Intent, then binds its toolbar once a layout is in place. In onCreate the theme aspect runs
 * first. The class then makes its own view notifier current, registers itself and copies the
 * extras into inherited fields, all before the parent's onCreate runs. Afterwards it restores the
 * previous notifier and sets the filters layout. Every setContentView overload fires the notifier,
 * which calls onViewChanged to look up the toolbar and run onInitViews. IntentBuilder_ writes the
 * same extra keys that injectExtras_ reads.
 */
package com.elsanix.library.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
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

@AActivityTheme(vvalue = "material_theme")
public final class MaterialSearchFiltersActivity_
extends MaterialSearchFiltersActivity
implements HasViews, OnViewChangedListener
{

    /**
     * These keys are shared by injectExtras_ and the IntentBuilder_ setters, so renaming one side
     * alone makes the value silently unread.
     */
    public final static String EDIT_EXTRA = "edit";
    public final static String HREF_EXTRA = "href";
    public final static String RESTORE_BURGER_EXTRA = "restoreBurger";
    public final static String STATE_ACCESSOR_EXTRA = "stateAccessor";
    /**
     * Belongs to this instance only; it collects the listeners registered in init_ and fires them
     * after each setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class, so putBean replaces any earlier bean of the same class, and getBean returns
     * null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * Registration goes to whichever notifier is currently installed, so this must run while
     * onCreate has onViewChangedNotifier_ in place.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Only keys that are present are copied. An absent key leaves its field at its earlier value:
     * a new Intent without "edit" keeps the previous edit flag. An Intent with no extras leaves
     * every field untouched.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(STATE_ACCESSOR_EXTRA)) {
                stateAccessor = ((byte[]) extras_.getByteArray(STATE_ACCESSOR_EXTRA));
            }
            if (extras_.containsKey(HREF_EXTRA)) {
                href = extras_.getString(HREF_EXTRA);
            }
            if (extras_.containsKey(RESTORE_BURGER_EXTRA)) {
                restoreBurger = extras_.getBoolean(RESTORE_BURGER_EXTRA);
            }
            if (extras_.containsKey(EDIT_EXTRA)) {
                edit = extras_.getBoolean(EDIT_EXTRA);
            }
        }
    }

    /**
     * The fragment overloads make startForResult go through that fragment, so the result comes
     * back to the fragment rather than its activity.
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
     * The unchecked cast holds only because putBean ties each key class to a value of that type.
     */
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    static {
        initJoinPoints();
    }

    // Builds the AspectJ static join point used to weave the theme aspect into onCreate.
    private static void initJoinPoints() {
        Factory factory = new Factory("MaterialSearchFiltersActivity_.java", MaterialSearchFiltersActivity_.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.elsanix.library.activity.MaterialSearchFiltersActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 41);
    }

    private static JoinPoint.StaticPart onCreateJoinPoint;

    /**
     * The steps run in a fixed order: the theme aspect before super.onCreate, then the notifier
     * swap, injection and the parent's onCreate. replaceNotifier hands back the notifier that was
     * current, and restoring it keeps later registrations out of this activity's notifier. The
     * toolbar is not yet bound while super.onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        ThemesAspect.aspectOf().ajc$before$com_velvetro_aspects_ThemesAspect$3$6aecdba4(joinPoint);
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This goes through the override below, so the notifier fires and toolbar is set before
        // onInitViews is called.
        setContentView(R.layout.activity_material_search_filters);
    }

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
     * Re-reading extras here lets a replacement Intent update href, edit and the other fields.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Runs after every setContentView, so the toolbar is looked up again and onInitViews runs
     * again each time the content changes. If the layout has no filters_toolbar view, toolbar
     * becomes null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.filters_toolbar));
        onInitViews();
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class IntentBuilder_
    extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * Each builder sets at most one of these, chosen by the constructor used; startForResult
         * checks them first.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MaterialSearchFiltersActivity_.class);
        }

        /**
         * Takes the host activity as the context, so the fragment must already be attached when
         * the builder is made.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MaterialSearchFiltersActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), MaterialSearchFiltersActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_ stateAccessor(byte[] stateAccessor) {
            return super.extra(STATE_ACCESSOR_EXTRA, stateAccessor);
        }

        public IntentBuilder_ href(String href) {
            return super.extra(HREF_EXTRA, href);
        }

        public IntentBuilder_ restoreBurger(boolean restoreBurger) {
            return super.extra(RESTORE_BURGER_EXTRA, restoreBurger);
        }

        public IntentBuilder_ edit(boolean edit) {
            return super.extra(EDIT_EXTRA, edit);
        }

        /**
         * The caller is tried in order: support fragment, platform fragment, activity context, and
         * finally any other context. For example, intent(appContext).startForResult(5) lands in
         * the last branch.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-activity context cannot receive a result, so the request code is
                        // dropped and the screen starts as an ordinary launch.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
