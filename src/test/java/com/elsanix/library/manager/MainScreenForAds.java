package com.elsanix.library.manager;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.model.ContentSourceTaskStatus;
import com.velvetro.aspects.FieldAccessorAspect;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/**
 * Opens the main screen for the ads tests and closes it as the user leaving it would. Each main
 * screen's drawer waits, on an Rx computation thread, for the content source task to report
 * FINISHED, and nothing in the build reports it yet: closing ends that wait, so a test leaves no
 * thread spinning for the tests that follow.
 */
public final class MainScreenForAds {

    private MainScreenForAds() {
    }

    public static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    public static ActivityController<MaterialMainActivity_> open() throws InterruptedException {
        ActivityController<MaterialMainActivity_> main = Robolectric.buildActivity(MaterialMainActivity_.class).setup();
        idle();
        return main;
    }

    @SuppressWarnings("unchecked")
    public static void close(ActivityController<MaterialMainActivity_> main) throws InterruptedException {
        main.pause().stop().destroy();
        Map<Integer, Object> status = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(FieldAccessorAspect.aspectOf());
        status.put(R.string.field_content_source_task_status, ContentSourceTaskStatus.FINISHED);
        idle();
        status.remove(R.string.field_content_source_task_status);
    }
}
