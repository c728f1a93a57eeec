/*
 * Checks the first-run terms screen. The test turns on the preference that marks a first run,
 * builds the terms screen, and checks its web view's URL and that the asset exists. It then
 * accepts the terms from the toolbar and checks that the preference is off, that the main screen's
 * intent was started, and that the terms screen finishes.
 */
package com.elsanix.library.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.fragment.material.BrowseSession;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The terms page of the first run shows the terms and, accepted, opens the main screen and is not shown again. */
@RunWith(RobolectricTestRunner.class)
public class TermsOfUseActivityTest {

    @Test
    public void theTermsShowAndAcceptingThemOpensTheMainScreen() throws Exception {
        // Sets the first-run state explicitly, so the assertFalse below shows that accepting
        // cleared it.
        Prefs.i().p().showTermsOfUse().put(true);
        TermsOfUseActivity_ terms = Robolectric.buildActivity(TermsOfUseActivity_.class).setup().get();
        WebView page = terms.findViewById(R.id.terms_of_use_webview);
        assertEquals("file:///android_asset/termsofuse.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream asset = terms.getAssets().open("termsofuse.html")) {
            // read returns -1 on an empty file, so this fails on an empty asset, or on one whose
            // first byte is zero.
            assertTrue(asset.read() > 0);
        }

        BrowseSession.tapToolbarItem(terms, R.id.action_accept_terms_of_use);

        assertFalse(Prefs.i().p().showTermsOfUse().get());
        Intent next = shadowOf(terms).getNextStartedActivity();
        assertEquals(MaterialMainActivity_.class.getName(), next.getComponent().getClassName());
        assertTrue(terms.isFinishing());
    }
}
