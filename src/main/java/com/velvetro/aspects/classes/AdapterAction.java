/*
 * Three actions, one of which each AMoPubAdAdapter annotation must name.
 */
package com.velvetro.aspects.classes;

public enum AdapterAction {
    LOAD_NATIVE_ADS, HIDE_NATIVE_ADS, DESTROY_NATIVE_ADAPTER
}
