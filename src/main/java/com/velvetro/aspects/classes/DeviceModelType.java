/*
 * AMAZON or OTHER, as DeviceModelUtils derives it from the device manufacturer.
 */
package com.velvetro.aspects.classes;

public enum DeviceModelType {
    AMAZON, OTHER
}
