/*
 * Handles clicks that open an ad's original page in the browser and records analytics for them.
 * Every click records viewOriginalAd. The in-app event is recorded only for a loaded ad that is
 * not a personals ad while the fragment is not in review. The superclass gets listenerFragment,
 * while the outer fragment is kept in its own field and used by onClick.
 */
package com.elsanix.library.fragment.material;

import android.view.View;

import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.model.Ad;
import com.elsanix.library.view.extra.material.FragmentNativeOnViewClickListener;
import com.velvetro.aspects.NotificationsAspect;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MaterialAdFragment$3 extends FragmentNativeOnViewClickListener<MaterialAdFragment> {
    private static JoinPoint.StaticPart constructorStaticPart;
    final MaterialAdFragment fragment;

    static {
        initStaticParts();
    }

    MaterialAdFragment$3(MaterialAdFragment fragment, MaterialAdFragment listenerFragment) {
        super(listenerFragment);
        this.fragment = fragment;
        // NotificationsAspect runs its after-advice once the constructor body is done
        JoinPoint point = Factory.makeJP(constructorStaticPart, this, this, fragment, listenerFragment);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MaterialAdFragment.java", MaterialAdFragment$3.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("0", "com.elsanix.library.fragment.material.MaterialAdFragment$3",
                "com.elsanix.library.fragment.material.MaterialAdFragment:com.elsanix.library.fragment.material.MaterialAdFragment",
                "arg0:$anonymous0", ""), 849);
    }

    @Override
    public void onClick(View v) {
        AllAnalyticsServices.getInstance().viewOriginalAd();
        Ad ad = fragment.getAd();
        // Example: a personals ad records only viewOriginalAd, and so does any ad while inReview
        // is true.
        if (null != ad && !ad.isPersonals() && !fragment.inReview) {
            AllAnalyticsServices.getInstance().viewOriginalAdInApp();
        }
        // Reached even when ad is null, so showBrowserForAd receives whatever getAd returned.
        fragment.showBrowserForAd(ad);
    }
}
