/*
 * Recreates an activity whose AFieldAccessor field was set and reads the value back. Reads and
 * writes go through FieldAccessorAspect's advice methods, called by hand with join points built by
 * AspectJ's Factory, the way woven bytecode would call them.
 */
package com.velvetro.aspects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFieldAccessor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * An AFieldAccessor field keeps its value when its activity is recreated; reads and writes take
 * the woven form of the program's classes.
 */
@RunWith(RobolectricTestRunner.class)
public class FieldAccessorAspectTest {

    public static class PageActivity extends Activity {
        /**
         * The field signatures use the modifier string "2", which is
         * java.lang.reflect.Modifier.PRIVATE and matches the private field.
         */
        private static final Factory FACTORY = new Factory("PageActivity.java", PageActivity.class);
        private static final JoinPoint.StaticPart GET = FACTORY.makeSJP(JoinPoint.FIELD_GET,
                FACTORY.makeFieldSig("2", "pageType", PageActivity.class.getName(), "java.lang.Object"), 1);
        private static final JoinPoint.StaticPart SET = FACTORY.makeSJP(JoinPoint.FIELD_SET,
                FACTORY.makeFieldSig("2", "pageType", PageActivity.class.getName(), "java.lang.Object"), 1);

        @AFieldAccessor(vvalue = R.string.field_accounts_page_type, persistent = true, weakReference = false)
        private Object pageType;

        Object getPageType() {
            // The getter never reads pageType itself, and it passes null where a closure would go,
            // so the value it returns is whatever the around advice supplies.
            return FieldAccessorAspect.aspectOf().ajc$around$com_velvetro_aspects_FieldAccessorAspect$3$a8004e53(null,
                    Factory.makeJP(GET, this, this));
        }

        void setPageType(Object value) {
            // The before advice gets the new value before the assignment happens, in the same
            // order as a woven field write.
            FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(value,
                    Factory.makeJP(SET, this, this, value));
            pageType = value;
        }
    }

    @Test
    public void valueIsKeptAcrossRecreation() {
        ActivityController<PageActivity> controller = Robolectric.buildActivity(PageActivity.class).setup();
        PageActivity first = controller.get();
        first.setPageType(3);

        // Recreate destroys the activity and builds a new instance whose pageType starts out null,
        // so a 3 read afterwards can only come from what the aspect kept.
        controller.recreate();

        // This confirms that recreation really produced a different instance, so the value was not
        // simply read off the old object.
        assertNotSame(first, controller.get());
        assertEquals(3, controller.get().getPageType());
    }
}
