/*
 * Extends the saved-searches fragment with AndroidAnnotations view binding, a per-instance bean
 * map and a builder. During onCreate it swaps in its own notifier so that init_ registers this
 * fragment as a listener, then puts the previous notifier back. onCreateView keeps the root view,
 * onViewCreated fires the notifier, and onViewChanged binds the list and empty views through
 * internalFindViewById before calling onInitViews. onDestroyView clears the root and the bound
 * views. NotificationsAspect is told each time a fragment or a builder is constructed.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AReceiver;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.runtime.reflect.Factory;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.aspectj.lang.JoinPoint;

@AFragmentPage(vvalue = R.string.page_material_saved_searches)
@AReceiver(vvalue = R.string.receiver_saved_searches_page)
public final class MaterialSavedSearchesFragment_ extends MaterialSavedSearchesFragment implements HasViews, OnViewChangedListener {

    /**
     * Filled once by ajc$preClinit in the static initializer, before any instance exists, so
     * makeJP in the constructor always receives a prepared static part.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_;

    /**
     * Keyed by class: putBean replaces an earlier bean of the same class, and getBean returns null
     * for a class that was never put.
     */
    private final Map<Class<?>, Object> beans_;

    static {
        ajc$preClinit();
    }

    public MaterialSavedSearchesFragment_() {
        // The join point is built before the fields are set so that the finally block can pass it
        // to the aspect even if field setup throws.
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            this.onViewChangedNotifier_ = new OnViewChangedNotifier();
            this.beans_ = new HashMap<>();
        } finally {
            // Notifies the aspect once construction has run
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
        }
    }

    private static void ajc$preClinit() {
        final Factory factory = new Factory("MaterialSavedSearchesFragment_.java", MaterialSavedSearchesFragment_.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment_", "", "", ""), 31);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) this.beans_.get(beanClass);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView this returns null instead of throwing, so
        // listeners must expect null views.
        if (this.contentView_ == null) {
            return null;
        }
        return this.contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_, because registerOnViewChangedListener adds to whichever
        // notifier is current. Restoring the returned notifier afterwards limits that registration
        // to this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the parent class wins. Only a null result falls back to the simple
        // list layout, inflated without attaching because the fragment manager adds it.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView_ == null) {
            this.contentView_ = inflater.inflate(R.layout.fragment_material_simple_list, container, false);
        }
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the references lets the old views be collected, and internalFindViewById then
        // returns null until a new view is created.
        this.contentView_ = null;
        this.listView = null;
        this.emptyView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both ids must exist in the returned layout, or the fields stay null. A view of another
        // type under either id makes the cast throw ClassCastException.
        this.listView = (EmptyRecyclerView) hasViews.internalFindViewById(R.id.simple_list);
        this.emptyView = (BridgeTextView) hasViews.internalFindViewById(R.id.empty);
        onInitViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so binding and onInitViews happen once the parent's onViewCreated has
        // completed.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        this.beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MaterialSavedSearchesFragment> {
        private static JoinPoint.StaticPart ajc$tjp_0;

        static {
            ajc$preClinit();
        }

        public FragmentBuilder_() {
            final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            // Notifies the aspect once construction has run
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
        }

        private static void ajc$preClinit() {
            final Factory factory = new Factory("MaterialSavedSearchesFragment_.java", FragmentBuilder_.class);
            ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment_$FragmentBuilder_", "", "", ""), 96);
        }

        @Override
        public MaterialSavedSearchesFragment build() {
            MaterialSavedSearchesFragment_ fragment_ = new MaterialSavedSearchesFragment_();
            // The builder's accumulated args bundle becomes the fragment's arguments, and each
            // build call returns a new instance.
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
