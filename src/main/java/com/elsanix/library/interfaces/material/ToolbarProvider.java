package com.elsanix.library.interfaces.material;

import androidx.appcompat.widget.Toolbar;

/**
 * Used by {@see ToolbarBinder}s to retrieve the {@see Toolbar} to bind.
 */
public interface ToolbarProvider {
    /**
     * @return a new or currently bound {@see Toolbar}.
     */
    Toolbar getToolbar();
}
