package com.elsanix.library.view.ads.mopub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.manager.InAppPurchaseManager;
import com.elsanix.library.manager.MainScreenForAds;
import com.elsanix.library.manager.extra.InAppStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * In the free build, unpaid, the main screen keeps its place for the banner, although no ad comes
 * from outside.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CraigslistApplication_.class)
public class MoPubViewTest {

    private ActivityController<MaterialMainActivity_> main;

    @After
    public void closeMain() throws InterruptedException {
        MainScreenForAds.close(main);
    }

    @Test
    public void theUnpaidMainScreenShowsTheBannerPlace() throws Exception {
        main = MainScreenForAds.open();
        MaterialMainActivity_ activity = main.get();

        assertEquals(InAppStatus.NOT_PURCHASED, InAppPurchaseManager.purchaseStatus());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adsbanner_holder).getVisibility());
        assertTrue(activity.findViewById(R.id.adsbanner) instanceof MoPubView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adsbanner).getVisibility());
    }
}
