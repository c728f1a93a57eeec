package com.velvetro.aspects.interfaces;

import android.os.Bundle;

/**
 * Runs the advised transition method and hands back its Bundle.
 */
public interface BundleProviderInterface {
    Bundle iproceed();
}
