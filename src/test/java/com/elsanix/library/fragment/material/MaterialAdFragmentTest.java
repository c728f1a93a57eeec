package com.elsanix.library.fragment.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialAdFragmentTest {

    @Test
    public void anAdOpensFromItsRowWithItsImages() throws Exception {
        try (AdSession ad = new AdSession("sfbay", "bia", "Road bike, 56cm frame")) {
            MaterialAdFragment page = ad.page();
            ViewPager images = page.getImagesPager();
            ad.session.await("the ad's two images", () -> images.getAdapter() != null && images.getAdapter().getCount() == 2);
            String texts = String.join("\n", BrowseSession.texts(page.getView()));
            assertTrue(texts, texts.toLowerCase().contains("road bike, 56cm frame") && texts.contains("1 of 2"));
        }
    }
}
