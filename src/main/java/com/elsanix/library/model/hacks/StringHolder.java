package com.elsanix.library.model.hacks;

/**
 * An ObjectHolder that holds a string.
 */
public final class StringHolder extends ObjectHolder {
}
