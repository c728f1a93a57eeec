package com.velvetro.aspects.interfaces;

/**
 * Runs the advised code and hands back its result.
 */
public interface ObjectProviderInterface {
    Object iproceed();
}
