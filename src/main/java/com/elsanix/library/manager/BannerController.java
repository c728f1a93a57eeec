/*
 * Forwards banner commands to the BannerProxy most recently registered through use, holding it
 * only through a weak reference. Every command is a no-op when no proxy has been registered or the
 * registered one has been garbage-collected. The registering side must therefore keep its own
 * strong reference for as long as commands should reach the proxy.
 */
package com.elsanix.library.manager;

import java.lang.ref.WeakReference;

public final class BannerController {

    public static void init() {
        BannerProxy proxy = getBannerProxy();
        if (proxy != null) {
            proxy.init();
        }
    }

    public static void load() {
        BannerProxy proxy = getBannerProxy();
        if (proxy != null) {
            proxy.load();
        }
    }

    public static void destroy() {
        BannerProxy proxy = getBannerProxy();
        if (proxy != null) {
            proxy.destroy();
        }
    }

    public static void show() {
        BannerProxy proxy = getBannerProxy();
        if (proxy != null) {
            proxy.show();
        }
    }

    public static void hide() {
        BannerProxy proxy = getBannerProxy();
        if (proxy != null) {
            proxy.hide();
        }
    }

    /**
     * Only use assigns this field, so it can outlive its referent and then yield null from get.
     */
    private static WeakReference<BannerProxy> bannerProxyRef;

    /**
     * A null argument is ignored and leaves the previous proxy in place.
     */
    public static void use(BannerProxy proxy) {
        if (proxy != null) {
            bannerProxyRef = new WeakReference<>(proxy);
        }
    }

    private static BannerProxy getBannerProxy() {
        // Returns null both before any registration and after the proxy has been collected; each
        // command checks for this.
        return bannerProxyRef != null ? bannerProxyRef.get() : null;
    }

    public static void regular() {
        BannerProxy proxy = getBannerProxy();
        if (proxy != null) {
            proxy.regular();
        }
    }

    public static void originale() {
        BannerProxy proxy = getBannerProxy();
        if (proxy != null) {
            proxy.originale();
        }
    }

    public interface BannerProxy {
        void init();
        void load();
        void destroy();
        void show();
        void hide();
        void regular();
        void originale();
    }
}
