/*
 * Extends MaterialAdFragment with the lifecycle glue that binds its view fields, routes menu items
 * and wires click listeners. In onCreate it installs its own OnViewChangedNotifier, registers
 * itself and calls onInit, then runs the parent's onCreate. onCreateView keeps the parent's root
 * view in contentView_, and onViewCreated fires the notifier, which calls back onViewChanged. That
 * callback looks up each field by id inside that root, attaches listeners and ends with
 * onInitViews. onDestroyView clears the root and every bound field. Each constructor, including
 * those of the builder and the anonymous listeners, reports its execution to NotificationsAspect.
 */
package com.elsanix.library.fragment.material;

import java.lang.invoke.MethodHandles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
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

@AFragmentPage(vvalue = R.string.page_material_ad)
@AReceiver(vvalue = R.string.receiver_ad_actions)
public final class MaterialAdFragment_ extends MaterialAdFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Private notifier for this instance; onCreate makes it current only while registration runs,
     * so view-change callbacks reach this fragment and not some other registered listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_;
    /**
     * Root view from the parent's onCreateView; null before that call and after onDestroyView, and
     * every id lookup depends on it.
     */
    private View contentView_;
    /**
     * Per-instance store of objects keyed by their class; a later put with the same class replaces
     * the earlier value.
     */
    private final Map<Class<?>, Object> beans_;
    /**
     * Static join-point description of this class's constructor, built once at class load and
     * reused for each new instance.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("MaterialAdFragment_.java", MaterialAdFragment_.class);
        // Describes the public no-argument constructor of this class as a constructor-execution
        // join point for the aspect.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.fragment.material.MaterialAdFragment_", "", "", ""), 33);
    }

    public MaterialAdFragment_() {
        // The join point pairs the static description with this instance; it is made before the
        // fields are set so the finally block can always use it.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            onViewChangedNotifier_ = new OnViewChangedNotifier();
            beans_ = new HashMap<>();
        } finally {
            // Because this runs in finally, the aspect's after advice sees every construction,
            // whether field setup completes or throws.
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
        }
    }

    /**
     * Entry point for callers: set arguments on the returned builder, then call build to get a
     * configured instance of this subclass.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Must run while this fragment's own notifier is current: the static register call adds the
     * listener to whichever notifier is installed at that moment.
     */
    private void init_(Bundle savedInstanceState) {
        // onInit runs here, before the parent's onCreate, so any setup it does is in place when
        // the parent's creation code runs.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        onInit();
    }

    /**
     * Returns null when no bean of that class was stored; the cast is unchecked, so a value put
     * under the wrong class fails only at the caller's use.
     */
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Resolves ids only inside this fragment's own root view, so views elsewhere in the activity
     * are never matched.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Before onCreateView and after onDestroyView there is no root, so every lookup yields
        // null and the bound fields end up null.
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: swap in our notifier, register, run the parent's onCreate, then restore
        // the previous notifier so registrations made elsewhere are not captured by this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No fallback layout is inflated here; if the parent returns null, contentView_ stays null
        // and all later view lookups return null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent's teardown runs first while the fields still hold views; afterwards each
        // reference is dropped so the destroyed hierarchy is not kept reachable.
        super.onDestroyView();
        contentView_ = null;
        // These fields stay null until the next onViewCreated binds them again, so code touching
        // them between the two must allow for null.
        contactOwnerFixedSizeAdapterView = null;
        contactOwnerName = null;
        distance = null;
        nestedScrollableContainer = null;
        mapContainer = null;
        divider1 = null;
        divider2 = null;
        descriptionView = null;
        attributesColumnsView = null;
        attributesColumn1View = null;
        attributesColumn2View = null;
        attributeTitle = null;
        adTitle = null;
        scrimTop = null;
        scrimBottom = null;
        contactOwner = null;
        imagesCountView = null;
        headerContent = null;
        imagesPager = null;
        collapsingToolbarLayout = null;
        toolbar = null;
        contactOwnerProgress = null;
        moreOwnerAd = null;
        divider5 = null;
        locationView = null;
        adUpdatedDate = null;
        adCreatedDate = null;
        original = null;
        safetyTipsLinkTextView = null;
        prohibitedItemsLinkTextView = null;
        productRecallsLinkTextView = null;
        avoidingScamsLinkTextView = null;
        adExpiredView = null;
        progressBody = null;
        adDetailsProgress = null;
        progressMap = null;
        motionEventsParent = null;
    }

    /**
     * Matches the selected item's id against five menu ids; each match calls its handler and
     * returns true to mark the event handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.flag_prohibited) {
            menuFlagProhibitedSelected();
            return true;
        } else if (itemId == R.id.flag_best_of) {
            menuFlagBestOfSelected();
            return true;
        } else if (itemId == R.id.action_share) {
            menuShareSelected();
            return true;
        } else if (itemId == R.id.action_fav) {
            menuFavoriteSelected();
            return true;
        } else if (itemId == R.id.action_unfav) {
            menuUnfavoriteSelected();
            return true;
        }
        // Any other item, such as one added by the parent, falls through to the parent's handling
        // and its result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The parent runs first; the notify call then triggers onViewChanged on this fragment,
        // which reads from contentView_ that onCreateView already set.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Builds instances of this subclass rather than of MaterialAdFragment, carrying the Bundle
     * accumulated by the inherited FragmentBuilder methods.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MaterialAdFragment> {

        private static JoinPoint.StaticPart ajc$tjp_0;

        static {
            ajc$preClinit();
        }

        public FragmentBuilder_() {
            // Reports builder construction to the same aspect advice used by the fragment's own
            // constructor, though here without a try/finally around it.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
        }

        private static /* synthetic */ void ajc$preClinit() {
            Factory factory = new Factory("MaterialAdFragment_.java", FragmentBuilder_.class);
            ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.fragment.material.MaterialAdFragment_$FragmentBuilder_", "", "", ""), 222);
        }

        /**
         * Each call makes a new fragment that is handed the builder's args Bundle; calling it
         * twice gives two fragments sharing the same Bundle object.
         */
        @Override
        public MaterialAdFragment build() {
            MaterialAdFragment_ fragment_ = new MaterialAdFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    /**
     * Binds every view field from the current root; an id missing from the layout leaves its field
     * null rather than failing.
     */
    @Override
    public void onViewChanged(final HasViews hasViews) {
        contactOwnerFixedSizeAdapterView = hasViews.internalFindViewById(R.id.contact_owner_fixed_size_adapter_view);
        contactOwnerName = hasViews.internalFindViewById(R.id.contact_owner_name);
        distance = hasViews.internalFindViewById(R.id.distance);
        nestedScrollableContainer = hasViews.internalFindViewById(R.id.nested_scrollable_container);
        mapContainer = hasViews.internalFindViewById(R.id.map_container);
        divider1 = hasViews.internalFindViewById(R.id.divider1);
        divider2 = hasViews.internalFindViewById(R.id.divider2);
        descriptionView = hasViews.internalFindViewById(R.id.description);
        attributesColumnsView = hasViews.internalFindViewById(R.id.attributes_columns);
        attributesColumn1View = hasViews.internalFindViewById(R.id.attributes_column_1);
        attributesColumn2View = hasViews.internalFindViewById(R.id.attributes_column_2);
        attributeTitle = hasViews.internalFindViewById(R.id.attribute_title);
        adTitle = hasViews.internalFindViewById(R.id.ad_title);
        scrimTop = hasViews.internalFindViewById(R.id.scrim_top);
        scrimBottom = hasViews.internalFindViewById(R.id.scrim_bottom);
        contactOwner = hasViews.internalFindViewById(R.id.contact_owner);
        imagesCountView = hasViews.internalFindViewById(R.id.images_count);
        headerContent = hasViews.internalFindViewById(R.id.header_content);
        imagesPager = hasViews.internalFindViewById(R.id.images_pager);
        collapsingToolbarLayout = hasViews.internalFindViewById(R.id.collapsing_toolbar);
        toolbar = hasViews.internalFindViewById(R.id.ad_toolbar);
        contactOwnerProgress = hasViews.internalFindViewById(R.id.contact_owner_progress);
        moreOwnerAd = hasViews.internalFindViewById(R.id.more_owner_ad);
        divider5 = hasViews.internalFindViewById(R.id.divider5);
        locationView = hasViews.internalFindViewById(R.id.location);
        adUpdatedDate = hasViews.internalFindViewById(R.id.ad_updated);
        adCreatedDate = hasViews.internalFindViewById(R.id.ad_posted);
        original = hasViews.internalFindViewById(R.id.original);
        safetyTipsLinkTextView = hasViews.internalFindViewById(R.id.safety_tips_link);
        prohibitedItemsLinkTextView = hasViews.internalFindViewById(R.id.prohibited_items_link);
        productRecallsLinkTextView = hasViews.internalFindViewById(R.id.product_recalls_link);
        avoidingScamsLinkTextView = hasViews.internalFindViewById(R.id.avoiding_scams_link);
        adExpiredView = hasViews.internalFindViewById(R.id.ad_details_expired);
        progressBody = hasViews.internalFindViewById(R.id.progress_body);
        adDetailsProgress = hasViews.internalFindViewById(R.id.ad_details_progress);
        progressMap = hasViews.internalFindViewById(R.id.progress_map);
        motionEventsParent = hasViews.internalFindViewById(R.id.ad_details_root);
        // Listeners are attached only to views that exist, so a layout lacking one of these ids
        // just loses that click action.
        if (distance != null) {
            distance.setOnClickListener(new View.OnClickListener() {

                // Each anonymous listener keeps its own static join-point description, so its
                // construction is reported separately from the fragment's.
                private static JoinPoint.StaticPart ajc$tjp_0;

                static {
                    ajc$preClinit();
                }

                {
                    // The join point also records the enclosing fragment as the constructor
                    // argument.
                    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, MaterialAdFragment_.this);
                    NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
                }

                private static /* synthetic */ void ajc$preClinit() {
                    // The lookup yields this anonymous class itself, which has no name to write as
                    // a class literal.
                    Factory factory = new Factory("MaterialAdFragment_.java", MethodHandles.lookup().lookupClass());
                    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.elsanix.library.fragment.material.MaterialAdFragment_$1", "com.elsanix.library.fragment.material.MaterialAdFragment_", "arg0", ""), 164);
                }

                @Override
                public void onClick(View view) {
                    // A tap on the distance view forwards the view to onLoadMapClick.
                    MaterialAdFragment_.this.onLoadMapClick(view);
                }
            });
        }
        if (contactOwner != null) {
            contactOwner.setOnClickListener(new View.OnClickListener() {

                private static JoinPoint.StaticPart ajc$tjp_0;

                static {
                    ajc$preClinit();
                }

                {
                    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, MaterialAdFragment_.this);
                    NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
                }

                private static /* synthetic */ void ajc$preClinit() {
                    Factory factory = new Factory("MaterialAdFragment_.java", MethodHandles.lookup().lookupClass());
                    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.elsanix.library.fragment.material.MaterialAdFragment_$2", "com.elsanix.library.fragment.material.MaterialAdFragment_", "arg0", ""), 174);
                }

                @Override
                public void onClick(View view) {
                    // A tap on the contact-owner view calls contactOwner with no arguments.
                    MaterialAdFragment_.this.contactOwner();
                }
            });
        }
        if (moreOwnerAd != null) {
            moreOwnerAd.setOnClickListener(new View.OnClickListener() {

                private static JoinPoint.StaticPart ajc$tjp_0;

                static {
                    ajc$preClinit();
                }

                {
                    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, MaterialAdFragment_.this);
                    NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
                }

                private static /* synthetic */ void ajc$preClinit() {
                    Factory factory = new Factory("MaterialAdFragment_.java", MethodHandles.lookup().lookupClass());
                    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.elsanix.library.fragment.material.MaterialAdFragment_$3", "com.elsanix.library.fragment.material.MaterialAdFragment_", "arg0", ""), 184);
                }

                @Override
                public void onClick(View view) {
                    // A tap on the more-ads view calls moreOwnerAd with no arguments.
                    MaterialAdFragment_.this.moreOwnerAd();
                }
            });
        }
        // Runs last, after every field is bound and every listener is attached, so onInitViews can
        // rely on the views that exist in the layout.
        onInitViews();
    }
}
