package com.elsanix.library.interfaces.material;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The mechanism used to bind a toolbar to activity.
 */
public interface ToolbarBinder {
    /**
     * @param activity        the host activity.
     * @param toolbarProvider provider of the toolbar to bind.
     */
    void bindToolbar(AppCompatActivity activity, ToolbarProvider toolbarProvider);
}
