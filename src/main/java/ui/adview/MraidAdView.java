/*
 * Extends AdContentView with an MraidEvent field, returned as is by getMraidEvent; the field
 * starts as null.
 */
package ui.adview;

import android.content.Context;

import models.mraid.MraidEvent;

public class MraidAdView extends AdContentView {
    private MraidEvent mraidEvent;

    public MraidAdView(Context context) {
        super(context);
    }

    public MraidEvent getMraidEvent() {
        return mraidEvent;
    }

    public void setMraidEvent(MraidEvent mraidEvent) {
    }
}
