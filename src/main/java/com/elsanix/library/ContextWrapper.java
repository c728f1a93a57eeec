package com.elsanix.library;

import android.content.Context;

/**
 * Base context that the activities attach through wrap(), so that each screen of the app works
 * on the app's own wrapper rather than on the context the system hands in.
 */
public class ContextWrapper extends android.content.ContextWrapper {

    public ContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context) {
        return new ContextWrapper(context);
    }
}
