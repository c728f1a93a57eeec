/*
 * Runs the disappear animation on a bare view and advances the main looper's clock past its 100 ms
 * duration, then checks that alpha is 0. It runs the fade-in the same way and checks that alpha is
 * 1.
 */
package com.velvetro.common;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

/**
 * The fade-in brings a view that is not showing back to full opacity.
 */
@RunWith(RobolectricTestRunner.class)
public class AnimationsTest {

    @Test
    public void fadeInShowsAViewThatDisappeared() {
        View view = new View(RuntimeEnvironment.getApplication());
        Animations.disappearViews(100L, view).start();
        // 200 ms of looper time covers the 100 ms animation so it finishes, which lets the
        // assertion compare the alpha exactly, with a delta of zero.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0f, view.getAlpha(), 0f);

        // Because the view starts this animation at alpha 0, reaching 1 shows that the fade-in
        // brings a hidden view all the way back to full opacity.
        Animations.fadeInViews(100L, view).start();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1f, view.getAlpha(), 0f);
    }
}
