/*
 * Holds child Location entries with a total count and a separately set selected count. setSubareas
 * keeps subareasCount equal to the array length (0 for null), but setSubareasCount can change it
 * afterwards on its own.
 */
package com.elsanix.library.model;

public final class SubLocations {

    private Location[] subareas;
    private int subareasCount;
    private int selectedSubareasCount;

    public int getSelectedSubareasCount() {
        return selectedSubareasCount;
    }

    public Location[] getSubareas() {
        return subareas;
    }

    public int getSubareasCount() {
        return subareasCount;
    }

    public void setSelectedSubareasCount(int selectedSubareasCount) {
        this.selectedSubareasCount = selectedSubareasCount;
    }

    public void setSubareas(Location[] subareas) {
        this.subareas = subareas;
        setSubareasCount(subareas != null ? subareas.length : 0);
    }

    public void setSubareasCount(int subareasCount) {
        this.subareasCount = subareasCount;
    }
}
