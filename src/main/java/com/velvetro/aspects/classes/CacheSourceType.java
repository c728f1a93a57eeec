package com.velvetro.aspects.classes;

/**
 * FUNC always calls the method and caches its result, MIXED calls it only when nothing is cached,
 * CACHE answers from the cache alone.
 */
public enum CacheSourceType {
    FUNC, MIXED, CACHE
}
