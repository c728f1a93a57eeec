package com.elsanix.library.model;

/**
 * The auto-location row of the favourite locations list (item type 2); its name tells the area
 * found for the device's position.
 */
public final class AutoLocation extends Location {
}
