package com.velvetro.aspects;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.fragment.material.MaterialBaseCategoriesFragment;
import com.elsanix.library.fragment.material.MaterialCategoryAdsFragment;
import com.elsanix.library.model.Search;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A page class whose source carries only the annotation (MaterialBaseCategoriesFragment.showAdsPage builds the
 * page's bundle under AFragmentsTransition, with no aspect call) switches the page in the built program: the
 * build's weaving step hands the call to FragmentsNavigatorAspect.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentsNavigatorAspectWeavingTest {

    private static Fragment page(MaterialMainActivity activity, Class<?> type) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.activity_frame);
            if (type.isInstance(fragment) && fragment.getView() != null) return fragment;
            Thread.sleep(20);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown but "
                + activity.getSupportFragmentManager().findFragmentById(R.id.activity_frame));
    }

    @Test
    public void anUnwovenTransitionMethodSwitchesItsPage() throws Exception {
        MaterialMainActivity activity = Robolectric.buildActivity(MaterialMainActivity_.class).setup().get();
        MaterialBaseCategoriesFragment categories = (MaterialBaseCategoriesFragment) page(activity, MaterialBaseCategoriesFragment.class);

        categories.showAdsPage(new Search("bike"));

        assertNotNull(page(activity, MaterialCategoryAdsFragment.class));
    }
}
