package com.elsanix.library.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvetro.aspects.services.FirebaseAspect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;

/**
 * Firebase's woven event methods reach the served FirebaseAnalytics client; a test-side shadow
 * observes its logEvent calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.google.firebase.analytics", shadows = FirebaseTest.ShadowFirebaseAnalytics.class)
public class FirebaseTest {

    @Implements(FirebaseAnalytics.class)
    public static class ShadowFirebaseAnalytics {
        static final List<String> names = new ArrayList<>();
        static final List<Bundle> params = new ArrayList<>();

        @Implementation
        protected static FirebaseAnalytics getInstance(Context context) {
            return Shadow.newInstanceOf(FirebaseAnalytics.class);
        }

        @Implementation
        protected void logEvent(String name, Bundle bundle) {
            names.add(name);
            params.add(bundle);
        }
    }

    @Before
    public void setUp() {
        ShadowFirebaseAnalytics.names.clear();
        ShadowFirebaseAnalytics.params.clear();
        FirebaseAspect.aspectOf().beforeInitialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eventWithoutParameters() {
        Firebase.getInstance().favoriteAdded();

        assertEquals(List.of("favorite_added"), ShadowFirebaseAnalytics.names);
        assertTrue(ShadowFirebaseAnalytics.params.get(0).isEmpty());
    }

    @Test
    public void eventWithParametersBuiltFromTheArguments() {
        Firebase.getInstance().loginError("timeout");

        assertEquals(List.of("login_error"), ShadowFirebaseAnalytics.names);
        assertEquals("timeout", ShadowFirebaseAnalytics.params.get(0).getString("error"));
    }

    @Test
    public void failureInsideAnEventIsSwallowed() {
        Firebase.getInstance().adFlagged((FlagAdType) null);
        Firebase.getInstance().adFlagged(FlagAdType.BEST_OF);

        assertEquals(List.of("ad_flagged"), ShadowFirebaseAnalytics.names);
        assertEquals("Best of", ShadowFirebaseAnalytics.params.get(0).getString("flag_type"));
    }
}
