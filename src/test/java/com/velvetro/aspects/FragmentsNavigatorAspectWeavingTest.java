package com.velvetro.aspects;

import com.elsanix.library.R;
import com.elsanix.library.activity.AppLauncher;
import com.elsanix.library.activity.material.MaterialMainActivity;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.fragment.material.MaterialAdsFragment;
import com.elsanix.library.fragment.material.MaterialFavoriteAdsFragment;
import com.elsanix.library.model.Ad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A page class whose source carries only the annotation (MaterialFavoriteAdsFragment.showAdPage builds the ad
 * pager's bundle under AFragmentsTransition, with no aspect call) switches the page in the built program: the
 * build's weaving step hands the call to FragmentsNavigatorAspect.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentsNavigatorAspectWeavingTest {

    @Test
    public void anUnwovenTransitionMethodSwitchesItsPage() {
        AppLauncher launcher = new AppLauncher();
        MaterialMainActivity activity = Robolectric.buildActivity(MaterialMainActivity_.class).setup().get();
        activity.showFavoriteAdsPage();
        MaterialFavoriteAdsFragment favorites = launcher.page(activity, R.id.activity_frame, MaterialFavoriteAdsFragment.class);

        favorites.showAdPage(0, new Ad());

        launcher.page(activity, R.id.activity_frame, MaterialAdsFragment.class);
    }
}
