package com.elsanix.library.provider;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Each test's application starts with the data layer of a new process. The data layer's singletons keep the
 * application they were made with; one test process makes many applications, and the next test's content providers
 * would register their cursors on an earlier application's content resolver (which the app no longer notifies, so
 * lists never reload) and query its databases, which the earlier test closed. Robolectric calls this before it creates each test's application
 * (registered in META-INF/services).
 */
public final class NewProcessData implements TestEnvironmentLifecyclePlugin {
    /** Each singleton's class and field. */
    private static final String[][] SINGLETONS = {
            {"com.elsanix.library.provider.ContentProviderBase_", "instance_"},
            {"com.elsanix.library.model.ContentSourceConfig_", "instance_"},
            {"com.elsanix.library.model.SearchFiltersConfig_", "instance_"},
            {"com.elsanix.library.db.DbHelper_", "instance_"},
            {"com.elsanix.library.db.BackpageDbHelper_", "instance_"},
            {"com.elsanix.library.model.sqlite.room.MainDatabase", "INSTANCE"},
    };

    @Override
    public void onSetupApplicationState() {
        // the test's classes are those of the sandbox, whose loader is the thread's here
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (String[] singleton : SINGLETONS) {
            try {
                Field instance = Class.forName(singleton[0], false, loader).getDeclaredField(singleton[1]);
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
