/*
 * Extends MaterialAdsFragment with view binding and lifecycle glue, using the same notifier
 * pattern as the single-ad page. onCreate installs its own OnViewChangedNotifier just long enough
 * to register this fragment, then restores the previous one. onCreateView uses the parent's root
 * view or, if there is none, inflates its own layout; onViewCreated then fires the notifier so
 * onViewChanged binds three fields and calls onInitViews. onDestroyView drops the root and those
 * fields, and each constructor reports its execution to NotificationsAspect.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AReceiver;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.runtime.reflect.Factory;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;

@AFragmentPage(vvalue = R.string.page_material_ads)
@AReceiver(vvalue = R.string.receiver_ad_actions)
public final class MaterialAdsFragment_ extends MaterialAdsFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Private notifier made current only inside onCreate, so the view-change callback reaches this
     * fragment alone.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_;
    /**
     * Root view returned by onCreateView; null before it and after onDestroyView, when all lookups
     * return null.
     */
    private View contentView_;
    /**
     * Per-instance objects keyed by class; storing twice under one class keeps only the later
     * value.
     */
    private final Map<Class<?>, Object> beans_;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("MaterialAdsFragment_.java", MaterialAdsFragment_.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.fragment.material.MaterialAdsFragment_", "", "", ""), 31);
    }

    public MaterialAdsFragment_() {
        // The join point is made before field setup so the finally block can hand it to the aspect
        // in every case.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            onViewChangedNotifier_ = new OnViewChangedNotifier();
            beans_ = new HashMap<>();
        } finally {
            // Running in finally means the after advice fires whether construction finishes or
            // throws.
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
        }
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Only registers the listener; unlike the single-ad page, no onInit call is made before the
     * parent's onCreate.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Looks only inside this fragment's root, returning null when no root exists yet or any
     * longer.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration must happen while this notifier is current; restoring the previous one
        // afterwards keeps later registrations elsewhere from landing here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the parent supplies no view, the fragment_material_ads layout is inflated against the
        // container without attaching it, so the host attaches the returned root.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_material_ads, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent tears down first, then the root and the three bound fields are cleared so the
        // old hierarchy is not held.
        super.onDestroyView();
        contentView_ = null;
        materialAdsPager = null;
        detailsStub = null;
        progressBottom = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Notifying after the parent's onViewCreated means onViewChanged reads from a root that is
        // already set.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Produces this subclass with the arguments Bundle set through the inherited FragmentBuilder
     * methods.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MaterialAdsFragment> {

        private static JoinPoint.StaticPart ajc$tjp_0;

        static {
            ajc$preClinit();
        }

        public FragmentBuilder_() {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
        }

        private static /* synthetic */ void ajc$preClinit() {
            Factory factory = new Factory("MaterialAdsFragment_.java", FragmentBuilder_.class);
            ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.fragment.material.MaterialAdsFragment_$FragmentBuilder_", "", "", ""), 98);
        }

        @Override
        public MaterialAdsFragment build() {
            // A new fragment per call, each handed the builder's current args Bundle.
            MaterialAdsFragment_ fragment_ = new MaterialAdsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    /**
     * Any of the three ids missing from the root leaves its field null; onInitViews then runs with
     * whatever was found.
     */
    @Override
    public void onViewChanged(final HasViews hasViews) {
        materialAdsPager = hasViews.internalFindViewById(R.id.material_ads_pager);
        detailsStub = hasViews.internalFindViewById(R.id.details_stub);
        progressBottom = hasViews.internalFindViewById(R.id.progress_bottom);
        onInitViews();
    }
}
