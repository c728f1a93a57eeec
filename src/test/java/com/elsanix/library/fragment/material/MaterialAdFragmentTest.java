package com.elsanix.library.fragment.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elsanix.library.R;
import com.elsanix.library.fragment.GalleryFragment;
import com.elsanix.library.view.LockableViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialAdFragmentTest {

    @Test
    public void anAdOpensWithItsImagesAndAnImageInTheGallery() throws Exception {
        try (AdSession ad = new AdSession("/sfbay/bia/1001.html")) {
            MaterialAdFragment page = ad.page;
            ViewPager images = page.getImagesPager();
            ad.session.await("the ad's two images", () -> images.getAdapter() != null && images.getAdapter().getCount() == 2);
            String texts = String.join("\n", BrowseSession.texts(page.getView()));
            assertTrue(texts, texts.contains("Road bike, 56cm frame") && texts.contains("1 of 2"));

            images.setCurrentItem(1, false);
            ad.session.await("the second image's page", () -> imagePage(page, "blue.png") != null);
            imagePage(page, "blue.png").getView().findViewById(R.id.image).performClick();
            GalleryFragment gallery = ad.session.awaitPage(GalleryFragment.class);
            LockableViewPager galleryImages = gallery.getView().findViewById(R.id.pager);
            assertEquals(2, galleryImages.getAdapter().getCount());
            assertEquals(1, galleryImages.getCurrentItem());
        }
    }

    @Test
    public void anAdFlaggedFromItsMenuIsFlaggedOnTheSite() throws Exception {
        try (AdSession ad = new AdSession("/sfbay/bia/1001.html")) {
            ad.tapMenu(R.id.flag_prohibited);

            ad.session.await("the flag on the site", () -> ad.session.site.flags("1001").equals(Map.of("prohibited", 1)));
        }
    }

    /** The images pager's page of the image. */
    static MaterialPortableGalleryPageFragment imagePage(MaterialAdFragment page, String image) {
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            if (child instanceof MaterialPortableGalleryPageFragment && child.getView() != null
                    && ((MaterialPortableGalleryPageFragment) child).getUrl().endsWith(image)) {
                return (MaterialPortableGalleryPageFragment) child;
            }
        }
        return null;
    }
}
