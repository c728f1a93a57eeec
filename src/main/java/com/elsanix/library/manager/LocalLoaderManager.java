/*
 * Routes the framework LoaderManager's Cursor loader callbacks to registered LocalLoader objects,
 * matching them by loader id. Callers first add LocalLoaders with registerLoader, then initLoader
 * or restartLoader asks the framework manager to start the loader for an id, with this object as
 * the callback. The framework then calls onCreateLoader, onLoadFinished and onLoaderReset, and
 * each of these scans registeredLoaders for entries with the same id and forwards the call to
 * them. Every access to the list is synchronized on registeredLoaders. Every public instance
 * method except isDestroyed logs in debug builds and does nothing once the destroyed flag is set;
 * onCreateLoader returns null in that case.
 */
package com.elsanix.library.manager;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.elsanix.library.interfaces.material.LocalLoader;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.SystemManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Manager of local loaders. It mediates between the framework LoaderManager and registered
 * LocalLoader objects.
 * <p/>
 * When you need a local loader, create it and pass it to registerLoader.
 * <p/>
 * When the content has changed and data must be refreshed, call restartLoader.
 * <p/>
 * When data should be loaded using a registered local loader, call initLoader.
 */
public final class LocalLoaderManager implements LoaderManager.LoaderCallbacks<Cursor> {

    // AspectJ join point metadata for runOnUiThread
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static final String TAG = LocalLoaderManager.class.getSimpleName();

    private final LoaderManager loaderManager;
    private final List<LocalLoader> registeredLoaders = new ArrayList<>();
    /**
     * While true, each callback and entry point that checks it logs in debug builds and returns
     * without touching the framework manager or the list.
     */
    private AtomicBoolean destroyed = new AtomicBoolean();

    public LocalLoaderManager(LoaderManager loaderManager) {
        // The manager is required, so a null one fails here with a RuntimeException instead of at
        // the first loader call.
        if(loaderManager == null)
            throw new RuntimeException("LoaderManager can't be null");

        this.loaderManager = loaderManager;
    }

    /**
     * Builds the static description of the runOnUiThread join point once, during class
     * initialization, so each call only has to create a dynamic JoinPoint from it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("LocalLoaderManager.java", LocalLoaderManager.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "runOnUiThread", "com.elsanix.library.manager.LocalLoaderManager",
                        "java.lang.Runnable", "work", "", "void"), 137);
    }

    /**
     * Posts a change notification for sourceUri through the shared ContentResolver, and does
     * nothing if none is available. Under the ContentResolver contract, the observer passed here
     * is told of its own change only if it opts into self notifications.
     */
    public static void notifyContentResolver(Uri sourceUri, ContentObserver contentObserver) {
        ContentResolver contentResolver = SystemManager.getInstance().getContentResolver();
        if (contentResolver != null) {
            contentResolver.notifyChange(sourceUri, contentObserver);
        }
    }

    /**
     * Does not run work itself: it packs this, work and the join point into a closure and gives it
     * to MainThreadAspect's around advice, which decides when runOnUiThread_aroundBody0 runs.
     * restartLoader uses it only when the caller is off the main thread.
     */
    @AMainThread
    private void runOnUiThread(Runnable work) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, work);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] state = {this, work, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new LocalLoaderManager$AjcClosure1(state),
                point);
    }

    /**
     * This is the body that the advice reaches through the closure, and a null work is ignored.
     */
    static final void runOnUiThread_aroundBody0(LocalLoaderManager manager, Runnable work, JoinPoint point) {
        if (work != null)
            work.run();
    }

    /**
     * Returns a list holding loader if it is registered, after destroying its framework loader;
     * the caller then removes those entries. A null or unregistered loader gives an empty list. A
     * failure in destroyLoader is only logged in debug builds, so the loader is still returned for
     * removal. registerLoader calls it while holding the registeredLoaders lock.
     */
    private List<LocalLoader> unregisterLoader(LocalLoader loader) {
        List<LocalLoader> loadersToDeregister = new ArrayList<>();

        if (loader == null) {
            return Collections.emptyList();
        }

        if (registeredLoaders.contains(loader)) {
            loadersToDeregister.add(loader);
            try {
                loaderManager.destroyLoader(loader.getId());
            } catch (Exception ex) {
                if (VelvetroApplication.DEBUG)
                    Logger.e(TAG, null, ex);
            }
        }
        return loadersToDeregister;

    }

    /**
     * Starts the framework loader for the first registered LocalLoader with this id, with no
     * arguments. An id with no registration is ignored without any log. If the framework has no
     * loader for the id yet, it calls onCreateLoader next.
     */
    public void initLoader(int loaderId) {

        if (destroyed.get()) {
            if (VelvetroApplication.DEBUG)
                Logger.e(TAG + "." + hashCode(), "initLoader: Local loader manager is destroyed");
            return;
        }

        synchronized (registeredLoaders) {
            for (LocalLoader classifiedsLoader : registeredLoaders) {
                if (classifiedsLoader.getId() == loaderId) {
                    loaderManager.initLoader(classifiedsLoader.getId(), null, this);
                    break;
                }
            }
        }
    }

    public boolean isDestroyed() {
        return destroyed.get();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (destroyed.get()) {
            if (VelvetroApplication.DEBUG)
                Logger.e(TAG + "." + hashCode(), "onCreateLoader: Local loader manager is destroyed");
            return null;
        }

        synchronized (registeredLoaders) {
            for (LocalLoader classifiedsLoader : registeredLoaders) {
                if (id == classifiedsLoader.getId()) {
                    return classifiedsLoader.onCreateLoader(id, args);
                }
            }
        }

        throw new RuntimeException("You are trying to create local loader that was not registered");
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (destroyed.get()) {
            if (VelvetroApplication.DEBUG)
                Logger.e(TAG + "." + hashCode(), "onLoaderReset: Local loader manager is destroyed");
            return;
        }

        boolean isReset = false;
        synchronized (registeredLoaders) {
            for (LocalLoader classifiedsLoader : registeredLoaders) {
                if (loader.getId() == classifiedsLoader.getId()) {
                    classifiedsLoader.onLoaderReset(loader);
                    isReset = true;
                }
            }
        }

        if (!isReset)
            throw new RuntimeException("Reset occurred for local loader that was not registered");
    }

    /**
     * If the same object, compared with equals, is already registered, its framework loader is
     * destroyed and the old entry removed before it is added again. It therefore ends up last in
     * the list, and the next init creates a new framework loader. Different LocalLoaders that
     * share an id are not merged.
     */
    public void registerLoader(final LocalLoader loader) {
        if (destroyed.get()) {
            if (VelvetroApplication.DEBUG)
                Logger.e(TAG + "." + hashCode(), "registerLoader: Local loader manager is destroyed");
            return;
        }

        synchronized (registeredLoaders) {
            if (registeredLoaders.contains(loader)) {
                List<LocalLoader> loadersToDeregister = unregisterLoader(loader);
                if (loadersToDeregister != null && loadersToDeregister.size() > 0) {
                    registeredLoaders.removeAll(loadersToDeregister);
                }
            }
            registeredLoaders.add(loader);
        }
    }

    /**
     * Reloads the registered loader with this id. The framework LoaderManager is driven on the
     * main thread, so the work runs inline there and goes through runOnUiThread otherwise.
     */
    public void restartLoader(final int id) {
        if (destroyed.get()) {
            if (VelvetroApplication.DEBUG)
                Logger.e(TAG + "." + hashCode(), "restartLoader: Local loader manager is destroyed");
            return;
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                synchronized (registeredLoaders) {
                    for (LocalLoader classifiedsLoader : registeredLoaders) {
                        if (classifiedsLoader.getId() == id) {
                            Loader<Cursor> loader = loaderManager.getLoader(classifiedsLoader.getId());
                            // restartLoader is used for any existing loader, so its data is
                            // loaded again. A missing loader goes through initLoader, which
                            // creates it.
                            if (loader != null) {
                                loaderManager.restartLoader(classifiedsLoader.getId(), null, LocalLoaderManager.this);
                            } else {
                                loaderManager.initLoader(classifiedsLoader.getId(), null, LocalLoaderManager.this);
                            }
                            // Only the first registration with a matching id is handled.
                            break;
                        }
                    }
                }
            }
        };

        // Looper comparison decides the branch: a background thread has a different looper, or
        // none, so its myLooper differs from the main looper and it takes runOnUiThread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            runOnUiThread(runnable);
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (destroyed.get()) {
            if (VelvetroApplication.DEBUG)
                Logger.e(TAG + "." + hashCode(), "onLoadFinished: Local loader manager is destroyed");
            return;
        }

        boolean isLoadFinished = false;
        synchronized (registeredLoaders) {
            for (LocalLoader classifiedsLoader : registeredLoaders) {
                if (loader.getId() == classifiedsLoader.getId()) {
                    classifiedsLoader.onLoadFinished(loader, data);
                    isLoadFinished = true;
                }
            }
        }

        if (!isLoadFinished)
            throw new RuntimeException("Load finished for local loader that was not registered");
    }
}
