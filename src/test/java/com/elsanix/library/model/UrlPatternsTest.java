package com.elsanix.library.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import android.os.Parcel;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;

/**
 * The shipped URL patterns build the site's URLs on this machine (reached through the proxy
 * setting) the way their callers format them, and come through the provider's parcel unchanged.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlPatternsTest {

    @Test
    public void shippedPatternsPointAtTheSiteStandIn() throws Exception {
        JSONObject json = (JSONObject) new JSONParser().parse(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("schemas/android_url_patterns.json")));
        UrlPatterns patterns = UrlPatterns.Companion.parse(json);

        // as MaterialBaseAdsFragment and ApiClient format it from an area link of the seed database
        Uri area = Uri.parse("http://127.0.0.1/sfbay");
        assertEquals("http://127.0.0.1/sfbay/search/bia", String.format(patterns.getCCConstantURLFormatSearch(),
                area.getScheme(), area.getHost(), area.getPath(), "bia"));
        // the host that a caller passes is not used, so a fixed host of the code never gets in
        assertEquals("http://127.0.0.1/suggest?term=bike&cat=sss", String.format(
                patterns.getCCConstantURLFormatSuggestion(), "https", "example.org", "bike", "sss"));
        assertNull(patterns.getCCConstantURLEbayFormatSearch());

        Parcel parcel = Parcel.obtain();
        byte[] blob = patterns.marshall();
        parcel.unmarshall(blob, 0, blob.length);
        parcel.setDataPosition(0);
        assertEquals("http://127.0.0.1/login/home?show_tab=drafts",
                UrlPatterns.CREATOR.createFromParcel(parcel).getCCConstantURLManageAccountDrafts());
        parcel.recycle();
    }
}
