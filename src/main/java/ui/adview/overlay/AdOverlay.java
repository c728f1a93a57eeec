package ui.adview.overlay;

import androidx.annotation.Nullable;

public class AdOverlay {
    // Always fails with a NullPointerException.
    public void show(@Nullable Runnable onComplete) {
        throw null;
    }

    // Always fails with a NullPointerException.
    public void dismiss() {
        throw null;
    }

}
