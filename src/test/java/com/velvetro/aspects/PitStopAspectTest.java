/*
 * Gate registers for PIT_STOP by calling the aspect's static-initialization advice from its static
 * block, and it collects the callbacks handed to its takeControl. Caller.save passes its body to
 * the aspect's around advice as an AroundClosure. The test forces Gate to load, calls save, sees
 * that nothing was done, then opens the gate and sees the body run. held is static, so it is
 * shared by everything in the class.
 */
package com.velvetro.aspects;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;
import com.velvetro.aspects.interfaces.PitStopAccessor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * An APitStop call is held by the pit stop class registered for its number until the pit stop's
 * condition is met; the woven form of the program's classes is used.
 */
@RunWith(RobolectricTestRunner.class)
public class PitStopAspectTest {

    /**
     * The value only has to match between Gate's APitStopTarget and Caller's APitStop.
     */
    private static final int PIT_STOP = 0x7f100003;

    /** Holds the calls until open() is called. */
    @APitStopTarget(vvalue = PIT_STOP)
    public static class Gate implements PitStopAccessor {
        /**
         * open empties this list after running it, so a later open does not run the same calls
         * again.
         */
        static final List<Runnable> held = new ArrayList<>();

        static {
            Factory factory = new Factory("Gate.java", Gate.class);
            // This passes a STATICINITIALIZATION join point with the modifier string "8"
            // (Modifier.STATIC), and it runs once, when the JVM initializes Gate.
            PitStopAspect.aspectOf().ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(
                    factory.makeSJP(JoinPoint.STATICINITIALIZATION, factory.makeInitializerSig("8", Gate.class.getName()), 1));
        }

        static void open() {
            // The callbacks run in the order they were held; if one of them throws, clear is never
            // reached and the remaining callbacks stay held.
            for (Runnable callback : held) callback.run();
            held.clear();
        }

        @Override
        public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
            // The callback is kept without being run, and the id, context, source and args are
            // ignored.
            held.add(callback);
        }

        @Override
        public void interrupt() {
        }
    }

    public static class Caller {
        final List<String> done = new ArrayList<>();

        @APitStop(vvalue = PIT_STOP)
        public void save(final String what) {
            Factory factory = new Factory("Caller.java", Caller.class);
            JoinPoint point = Factory.makeJP(factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                    factory.makeMethodSig("1", "save", Caller.class.getName(), "java.lang.String", "what", "", "void"), 1),
                    this, this, what);
            // The closure's state array holds the caller and the argument, but run ignores its
            // args and uses the captured what.
            PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new AroundClosure(new Object[]{this, what}) {
                @Override
                public Object run(Object[] args) {
                    done.add(what);
                    return null;
                }
            }, point);
        }
    }

    @Test
    public void callIsHeldUntilTheConditionIsMet() throws Exception {
        // Class.forName initializes Gate and runs its static block, so the registration exists
        // before save is called; a bare Gate.class reference would not initialize the class.
        Class.forName(Gate.class.getName());
        Caller caller = new Caller();

        caller.save("draft");
        // A count of zero shows that the call was held rather than run.
        assertEquals(0, caller.done.size());

        Gate.open();
        // After open, the body has run exactly once, with "draft".
        assertEquals(List.of("draft"), caller.done);
    }
}
