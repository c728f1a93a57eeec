/*
 * Checks that the Flurry wrapper's event methods reach FlurryAgent.logEvent with the expected
 * names and parameters. A Robolectric shadow replaces both logEvent overloads. Each call is
 * recorded as text in a static list, then passed to the real implementation, and the status that
 * comes back is recorded in a second list. setUp empties both lists before each test, since static
 * lists outlive a test.
 */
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Flurry's woven event methods reach the served FlurryAgent; a test-side shadow observes its
 * logEvent calls and hands each on to the real client, which has no key and was never started
 * (the Application's after advice skips the generated subclass), so it refuses them: nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.flurry.android", shadows = FlurryTest.ShadowFlurryAgent.class)
public class FlurryTest {

    @Implements(FlurryAgent.class)
    public static class ShadowFlurryAgent {
        /**
         * Holds one entry per call: the bare name, or the name, a space and the map's toString, so
         * a parameter map {value=left} gives "Ad details swiped {value=left}".
         */
        static final List<String> events = new ArrayList<>();
        static final List<FlurryEventRecordStatus> answers = new ArrayList<>();

        @Implementation
        protected static FlurryEventRecordStatus logEvent(String name) {
            events.add(name);
            // Shadow.directlyOn runs the real FlurryAgent method rather than this shadow again, so
            // the recorded answer is the real client's own.
            return answer(Shadow.directlyOn(FlurryAgent.class, "logEvent", ClassParameter.from(String.class, name)));
        }

        @Implementation
        protected static FlurryEventRecordStatus logEvent(String name, Map<String, String> params) {
            events.add(name + " " + params);
            return answer(Shadow.directlyOn(FlurryAgent.class, "logEvent", ClassParameter.from(String.class, name),
                    ClassParameter.from(Map.class, params)));
        }

        /**
         * Called once per logged event, so answers stays in step with events, one status per call
         * in call order.
         */
        private static FlurryEventRecordStatus answer(FlurryEventRecordStatus status) {
            answers.add(status);
            return status;
        }
    }

    @Before
    public void setUp() {
        ShadowFlurryAgent.events.clear();
        ShadowFlurryAgent.answers.clear();
    }

    @Test
    public void eventWithoutParameters() {
        Flurry.getInstance().favoriteAdded();

        assertEquals(List.of("Favorite added"), ShadowFlurryAgent.events);
        // The expected list holds a single null: the real call returned no status for the one
        // event.
        assertEquals("the client, never started, refuses it", Collections.singletonList(null), ShadowFlurryAgent.answers);
    }

    @Test
    public void eventWithParametersBuiltFromTheArguments() {
        Flurry.getInstance().adDetailsSwiped("left");

        assertEquals(List.of("Ad details swiped {value=left}"), ShadowFlurryAgent.events);
    }

    @Test
    public void failureInsideAnEventIsSwallowed() {
        // adFlagged with a null flag type must not throw out of the call and must log nothing, so
        // only the second call's event appears.
        Flurry.getInstance().adFlagged((FlagAdType) null);
        Flurry.getInstance().adFlagged(FlagAdType.PROHIBITED);

        assertEquals(List.of("Ad flagged {flag_type=Prohibited}"), ShadowFlurryAgent.events);
    }
}
