package com.elsanix.library.provider.proxies;

/**
 * Proxy of the buildings provider. No screen reads the buildings yet, so it has no queries.
 */
public final class BuildingsContentProviderProxy {
}
