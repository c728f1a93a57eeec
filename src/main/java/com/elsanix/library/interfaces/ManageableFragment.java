package com.elsanix.library.interfaces;

import android.os.Bundle;
import android.view.View;

/**
 * A page that the activity and its parent pages drive: it is activated and deactivated as the
 * pages switch, and answers the action bundles sent to it.
 */
public interface ManageableFragment {

    void activate(Bundle argument, Object... objects);

    Bundle deactivate();

    Object notify(Bundle notify);

    View view();
}
