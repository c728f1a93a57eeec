/*
 * For each AdType, builds a banner-format ad through AdFactory and steps it through load, start
 * and show, then destroy. Between steps it idles the main looper so that posted work runs, and it
 * checks that a view exists after showing and is gone after destroying.
 */
package com.valvonex.sdk.ad;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The renderers that AdFactory makes for a banner, MRAID and VAST: a loaded, started ad that is
 * shown keeps its view; destroy releases it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRenderersTest {

    @Test
    public void aShownAdKeepsItsViewUntilDestroyed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (AdType type : AdType.values()) {
            Ad ad = AdFactory.create(activity, "placement", type, AdFormat.BANNER, "<p>ad</p>", 320, 50, false,
                    new AdEventListener() {
                        @Override
                        public void onEvent(AdEvent event) {
                        }
                    }, 0);
            ad.load();
            // Load may post work to the main looper, and idling runs that work before start is
            // called.
            ShadowLooper.idleMainLooper();
            ad.start();
            ad.show();
            // Idling for one second of looper time also runs tasks posted with a delay, which an
            // immediate idle would skip.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertNotNull(type + " shown", ad.getView());

            ad.destroy();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertNull(type + " destroyed", ad.getView());
        }
    }
}
