/*
 * Subscription tile built on ConstraintLayout with a period label, a price label and an action
 * label, each set from a string resource id. Clicks on the layout itself are not wired up: the
 * listener is only stored, and subclasses pass action clicks to it through onActionClicked.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class MaterialSubscriptionView
        extends ConstraintLayout
{

    protected TextView labelPeriod;
    protected TextView labelPrice;
    protected TextView buttonAction;
    private OnClickListener onClickListener;

    public MaterialSubscriptionView(Context context)
    {
        super(context);
    }

    public MaterialSubscriptionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MaterialSubscriptionView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l)
    {
        // Only stored, and super is not called, so the listener fires solely through
        // onActionClicked.
        onClickListener = l;
    }

    protected void onActionClicked(View view)
    {
        // With no listener set, the click is dropped.
        if (onClickListener != null)
            onClickListener.onClick(view);
    }

    public void setPeriodText(int periodText)
    {
        labelPeriod.setText(periodText);
    }

    public void setPricedText(int pricedText)
    {
        this.labelPrice.setText(pricedText);
    }

    public void setActionText(int actionText)
    {
        this.buttonAction.setText(actionText);
    }
}
