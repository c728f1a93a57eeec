package com.elsanix.library.analytics;

import static org.junit.Assert.assertEquals;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryEventRecordStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Flurry's woven event methods reach the served FlurryAgent; a test-side shadow observes its
 * logEvent calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.flurry.android", shadows = FlurryTest.ShadowFlurryAgent.class)
public class FlurryTest {

    @Implements(FlurryAgent.class)
    public static class ShadowFlurryAgent {
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected static FlurryEventRecordStatus logEvent(String name) {
            events.add(name);
            return FlurryEventRecordStatus.kFlurryEventRecorded;
        }

        @Implementation
        protected static FlurryEventRecordStatus logEvent(String name, Map<String, String> params) {
            events.add(name + " " + params);
            return FlurryEventRecordStatus.kFlurryEventRecorded;
        }
    }

    @Before
    public void setUp() {
        ShadowFlurryAgent.events.clear();
    }

    @Test
    public void eventWithoutParameters() {
        Flurry.getInstance().favoriteAdded();

        assertEquals(List.of("Favorite added"), ShadowFlurryAgent.events);
    }

    @Test
    public void eventWithParametersBuiltFromTheArguments() {
        Flurry.getInstance().adDetailsSwiped("left");

        assertEquals(List.of("Ad details swiped {value=left}"), ShadowFlurryAgent.events);
    }

    @Test
    public void failureInsideAnEventIsSwallowed() {
        Flurry.getInstance().adFlagged((FlagAdType) null);
        Flurry.getInstance().adFlagged(FlagAdType.PROHIBITED);

        assertEquals(List.of("Ad flagged {flag_type=Prohibited}"), ShadowFlurryAgent.events);
    }
}
