package com.elsanix.library.view.ads.mopub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.manager.InAppPurchaseManager;
import com.elsanix.library.manager.extra.InAppStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * In the free build, unpaid, the main screen keeps its place for the banner, although no ad comes
 * from outside.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CraigslistApplication_.class)
public class MoPubViewTest {

    @Test
    public void theUnpaidMainScreenShowsTheBannerPlace() throws Exception {
        MaterialMainActivity_ activity = Robolectric.buildActivity(MaterialMainActivity_.class).setup().get();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals(InAppStatus.NOT_PURCHASED, InAppPurchaseManager.purchaseStatus());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adsbanner_holder).getVisibility());
        assertTrue(activity.findViewById(R.id.adsbanner) instanceof MoPubView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adsbanner).getVisibility());
    }
}
