/*
 * A card view with a helper that sets the card background to transparent when
 * Compatibility.atLeastLollipop21() returns true, and to white otherwise. The helper is protected
 * and the constructors do not call it, so the background changes only when it is invoked.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.velvetro.utils.common.device.Compatibility;

public class CardViewComp extends CardView {
    public CardViewComp(Context context) {
        super(context);
    }

    protected void setCardBackgroundColor() {
        if (Compatibility.atLeastLollipop21()) {
            this.setCardBackgroundColor(Color.TRANSPARENT);
        } else {
            this.setCardBackgroundColor(Color.WHITE);
        }
    }

    public CardViewComp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardViewComp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
