package com.elsanix.library.configs.mopub;

/**
 * One ad network's MoPub ad units. Each method switches the MoPub ad unit of one kind (regular and
 * originale banners, native ads) to the network's: a subclass overrides it with an empty body
 * annotated with @MoPubConfigurationRuntime, which MoPubAspect applies. A network without a unit
 * of that kind leaves the call as it is here, changing nothing.
 */
public abstract class MoPubNetwork {

    public void regular() {
    }

    public void originale() {
    }

    public void nativeMoPub() {
    }
}
