/*
 * Builds two receivers of EVENT, one receiver of OTHER_EVENT and a sender, each calling
 * NotificationsAspect's advice by hand with Factory-built join points. The constructors call the
 * after advice to register their instance, and Sender.onMessage calls the before advice with its
 * own execution join point. The test checks that both EVENT receivers got the sender and the text,
 * and that the OTHER_EVENT receiver got nothing.
 */
package com.velvetro.aspects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * An ANotify call reaches the receivers registered for its id, called in the woven form the
 * program's classes use (a receiver registers after its constructor, a notifier before its body).
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsAspectTest {

    /**
     * The two ids only need to differ from each other; each receiver class is tied to one of them
     * by its AReceiver annotation.
     */
    private static final int EVENT = 0x7f100001;
    private static final int OTHER_EVENT = 0x7f100002;

    @AReceiver(vvalue = EVENT)
    public static class Listener {
        /**
         * Each delivery adds two entries, first the source and then the text.
         */
        final List<Object> calls = new ArrayList<>();

        Listener() {
            // Registration happens inside the constructor, so every instance is registered on its
            // own, in the way the after-constructor advice would register it.
            register(this, Listener.class);
        }

        public void onMessage(Object source, String text) {
            calls.add(source);
            calls.add(text);
        }
    }

    @AReceiver(vvalue = OTHER_EVENT)
    public static class OtherListener {
        final List<Object> calls = new ArrayList<>();

        OtherListener() {
            register(this, OtherListener.class);
        }

        public void onMessage(Object source, String text) {
            // Only the text is recorded here, and the test expects this list to stay empty.
            calls.add(text);
        }
    }

    public static class Sender {
        @ANotify(vvalue = EVENT)
        public void onMessage(String text) {
            // The method signature uses the modifier string "1" (Modifier.PUBLIC) and names the
            // String parameter "text", and the join point carries the text as its argument.
            Factory factory = new Factory("Sender.java", Sender.class);
            JoinPoint point = Factory.makeJP(factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                    factory.makeMethodSig("1", "onMessage", Sender.class.getName(), "java.lang.String", "text", "", "void"), 1),
                    this, this, text);
            // The body does nothing else, so the receivers are reached only through the advice.
            NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
        }
    }

    /**
     * Both listener classes share this method; it builds a CONSTRUCTOR_EXECUTION join point with
     * the receiver as both this and target, and the signature names the given type.
     */
    static void register(Object receiver, Class<?> type) {
        Factory factory = new Factory("Listener.java", type);
        JoinPoint point = Factory.makeJP(factory.makeSJP(JoinPoint.CONSTRUCTOR_EXECUTION,
                factory.makeConstructorSig("0", type.getName(), "", "", ""), 1), receiver, receiver);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    @Test
    public void notifyReachesTheReceiversOfItsIdOnly() {
        Listener first = new Listener();
        Listener second = new Listener();
        OtherListener other = new OtherListener();
        Sender sender = new Sender();

        sender.onMessage("hello");

        // Exactly two entries means exactly one delivery reached the first listener.
        assertEquals(2, first.calls.size());
        assertSame(sender, first.calls.get(0));
        assertEquals("hello", first.calls.get(1));
        // The second instance received the same calls, so delivery goes to every registered
        // instance of the id and not just the first one.
        assertEquals(first.calls, second.calls);
        assertTrue(other.calls.isEmpty());
    }
}
