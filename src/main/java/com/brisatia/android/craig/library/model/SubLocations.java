/*
 * Holds one set of subareas together with a total count and a selected count. setSubareas keeps
 * the total equal to the array length, though setSubareasCount can also set it on its own.
 */
package com.brisatia.android.craig.library.model;

public final class SubLocations {
    private int selectedSubareasCount;
    private int subareasCount;
    private Location[] subareas;
    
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
        // A null array resets the count to 0.
        setSubareasCount(subareas != null ? subareas.length : 0);
    }

    public void setSubareasCount(int subareasCount) {
        this.subareasCount = subareasCount;
    }
    
}
