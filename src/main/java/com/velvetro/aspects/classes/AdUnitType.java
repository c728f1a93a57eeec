/*
 * Four ad unit kinds, of which NONE is the default in annotations.
 */
package com.velvetro.aspects.classes;

public enum AdUnitType {
    NONE, MOPUB_REGULAR, MOPUB_ORIGINALE, MOPUB_NATIVE
}
