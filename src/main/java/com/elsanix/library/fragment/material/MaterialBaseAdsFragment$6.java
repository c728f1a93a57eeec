/*
 * Click listener for ad list items. onViewClick hands the call to PitStopAspect, and the body it
 * wraps logs analytics and then routes the tap. Two special posting ids either open the "zip" ads
 * page or end the tap. Deleted ads show an expired toast. Other ads open their detail page, and
 * when featured items are present the index is adjusted by the adapter's view type.
 */
package com.elsanix.library.fragment.material;

import com.amplitude.api.Amplitude;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.model.Ad;
import com.elsanix.library.view.extra.material.FragmentOnViewClickListener;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.utils.common.managers.ToastManager;
import com.velvetro.utils.common.managers.VoiceAccessibilityManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MaterialBaseAdsFragment$6 extends FragmentOnViewClickListener<MaterialBaseAdsFragment, Ad> {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final MaterialBaseAdsFragment fragment;
    /**
     * Adapter whose getItemViewType picks the position offset when featured items are present.
     */
    private final RecyclerView.Adapter adapter;

    /**
     * allObject goes to the base listener, and the materialBaseAdsFragment argument is stored
     * separately in fragment.
     */
    MaterialBaseAdsFragment$6(MaterialBaseAdsFragment materialBaseAdsFragment, MaterialBaseAdsFragment allObject, RecyclerView.Adapter adapter) {
        super(allObject);
        this.fragment = materialBaseAdsFragment;
        this.adapter = adapter;
    }

    @Override
    @APitStop(vvalue = R.string.pitstop_material_wait_for_pages_ready_state)
    public void onViewClick(int position, Ad model, int touchedViewXCoord, int touchedViewYCoord) {
        // Ints are boxed with Conversions.intObject so that they fit the Object arrays of the join
        // point and the closure.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{Conversions.intObject(position), model, Conversions.intObject(touchedViewXCoord), Conversions.intObject(touchedViewYCoord)});
        PitStopAspect pitStopAspect = PitStopAspect.aspectOf();
        // onViewClick_aroundBody0 runs through the closure only when the aspect's advice proceeds.
        pitStopAspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialBaseAdsFragment$6$AjcClosure1(new Object[]{this, Conversions.intObject(position), model, Conversions.intObject(touchedViewXCoord), Conversions.intObject(touchedViewYCoord), joinPoint}), joinPoint);
    }

    /**
     * The openPostingDetails event is logged for every tap before any check.
     */
    static final void onViewClick_aroundBody0(MaterialBaseAdsFragment$6 this$0, int position, Ad model, int touchedViewXCoord, int touchedViewYCoord, JoinPoint joinPoint) {
        AllAnalyticsServices.getInstance().openPostingDetails();
        // Both the getFragment() result and the model must be non-null, or nothing after the first
        // event runs. Detail pages open through this local, while showAdsPage and the featured
        // check use the field.
        MaterialBaseAdsFragment fragment = this$0.getFragment();
        if (fragment != null && model != null) {
            String postingId = model.getPostingId();
            if (postingId != null) {
                String featuredTitle = String.valueOf(R.string.fragment_ads_featured_items_title);
                // A match logs the free-stuff tap, announces the ad title, opens the ads page for
                // category "zip" and returns before the deleted check.
                if (postingId.equals(String.valueOf(R.string.fragment_ads_featured_items_view_more))) {
                    AllAnalyticsServices.getInstance().viewFreeStuffTapped();
                    VoiceAccessibilityManager.getInstance().sendEvent(R.string.accessibility_event_ad_details_opened, model.getTitle());
                    this$0.fragment.showAdsPage("zip", R.string.page_category_ads);
                    return;
                }
                // A tap on this id ends here, with only the first analytics event logged.
                if (postingId.equals(featuredTitle)) {
                    return;
                }
            }
            // Deleted ads are never opened: an expired event and a toast replace navigation.
            if (model.isDeleted()) {
                AllAnalyticsServices.getInstance().postingDetailsExpired();
                ToastManager.getInstance().showToast(R.string.toast_expired_ad_cant_be_opened);
                return;
            }
            // Category href "zip", in any case, adds two featured-item events before the ad opens.
            if ("zip".equalsIgnoreCase(model.getCategoryHref())) {
                AllAnalyticsServices.getInstance().featuredItemTapped();
                Amplitude.getInstance().logEvent("Promo-Free items tap");
            }
            VoiceAccessibilityManager.getInstance().sendEvent(R.string.accessibility_event_ad_details_opened, model.getTitle());
            // Type 0 or -55 shifts the index by 2 and type 1 shifts it by 1. For example, a type-1
            // item at position 5 opens index 4. Any other type opens nothing.
            if (this$0.fragment.adsAdapterHasFeaturedItems()) {
                switch (this$0.adapter.getItemViewType(position)) {
                    case 0:
                    case -55:
                        fragment.showAdPage(position - 2, model);
                        return;
                    case 1:
                        fragment.showAdPage(position - 1, model);
                        return;
                    default:
                        return;
                }
            }
            // Without featured items, the adapter position is used unchanged.
            fragment.showAdPage(position, model);
        }
    }

    static {
        ajc$preClinit();
    }

    /**
     * Describes onViewClick for the aspect as public (modifier 1), with its parameter types,
     * parameter names and void return.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialBaseAdsFragment.java", MaterialBaseAdsFragment$6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClick", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment$6", "int:com.elsanix.library.model.Ad:int:int", "position:model:touchedViewXCoord:touchedViewYCoord", "", "void"), 634);
    }
}
