package com.elsanix.library.provider;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Each test's application starts with the data layer, and the other singletons that keep the first context they are
 * given, of a new process. The data layer's singletons keep the application they were made with; one test process
 * makes many applications, and the next test's content providers would register their cursors on an earlier
 * application's content resolver (which the app no longer notifies, so lists never reload) and query its databases,
 * which the earlier test closed. So would the preferences, the files and resources managers, LeakCanary (which
 * installs once a process) and the agents client (its lifecycle callbacks, and its plugins, whose calls still wait
 * for the client id of the earlier application). Robolectric calls this before it creates each test's application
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
            {"com.velvetro.utils.common.managers.FileManager", "instance"},
            {"com.velvetro.utils.common.managers.ResourcesManager", "instance"},
            {"com.squareup.leakcanary.internal.LeakCanaryInternals", "installedRefWatcher"},
    };

    @Override
    public void onSetupApplicationState() {
        // the test's classes are those of the sandbox, whose loader is the thread's here
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            for (String[] singleton : SINGLETONS) {
                field(loader, singleton[0], singleton[1]).set(null, null);
            }
            Class<?> prefs = Class.forName("com.elsanix.library.common.Prefs", true, loader);
            // no context until this test's application gives its own: with none set the preferences fall back on the
            // earlier application, on whose files a thread of the earlier test (a page read asking for the proxy
            // setting) would make them anew before this test's application starts, with the tab it left shown
            field(loader, prefs.getName(), "contextRef").set(null, new WeakReference<>(null));
            field(loader, prefs.getName(), "userPreferences").set(prefs.getMethod("i").invoke(null), null);
            // the agents client ends the calls of its plugins and is configured anew by the next application
            Class<?> agents = Class.forName("com.elsanix.agents.client.LLAgentsClient", true, loader);
            Object client = agents.getMethod("getInstance").invoke(null);
            agents.getMethod("breakCalls").invoke(client);
            ((Map<?, ?>) field(loader, agents.getName(), "pluginsHashMap").get(client)).clear();
            field(loader, agents.getName(), "configuration").set(client, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(ClassLoader loader, String type, String name) throws ReflectiveOperationException {
        Field field = Class.forName(type, false, loader).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
