/*
 * Dialog fragment base that forwards its cancel and dismiss events to an optional tagged listener.
 * It also gives subclasses a resource string lookup and an activity field filled in by an aspect.
 */
package com.elsanix.library.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.utils.common.managers.ResourcesManager;

public class BaseDialog extends DialogFragment
{

    /**
     * Listener keyed by a tag: dismiss() calls close with that tag and cancel() does nothing, so a
     * cancelled dialog reaches close only through the dismiss that Dialog.cancel triggers.
     */
    public static abstract class DialogInterfaceEx implements DialogInterface
    {
        private String tag;

        public DialogInterfaceEx(String tag)
        {
            // TextUtils.isEmpty rejects both null and the empty string.
            if (TextUtils.isEmpty(tag))
            {
                throw new RuntimeException("TAG can not be null");
            }
            this.tag = tag;
        }

        private String getTag()
        {
            return tag;
        }

        public abstract void close(String tag);

        @Override
        public void cancel() { }

        @Override
        public void dismiss()
        {
            close(getTag());
        }
    }

    public BaseDialog()
    {
        super();
    }

    // Private fields
    private DialogInterfaceEx onCloseListener;

    // Resolved by FieldAccessorAspect on every read
    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private Object frontActivity;

    /**
     * The cast throws ClassCastException if the resolved value is not an Activity; a null value is
     * returned as null.
     */
    protected Activity getFrontActivity()
    {
        return (Activity) frontActivity;
    }

    public DialogInterfaceEx getOnCloseListener()
    {
        return onCloseListener;
    }

    protected String getSafeString(@StringRes int id)
    {
        // Reads from the ResourcesManager singleton rather than this fragment's context, so it
        // does not need the fragment to be attached.
        return ResourcesManager.getInstance().getString(id);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        if (getDialog() == null)
        {
            // If for some reason the dialog is null, make the
            // DialogFragment behave like a normal Fragment.
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        super.onCancel(dialog);
        // The listener is optional; with none set, cancel and dismiss run only the DialogFragment
        // behaviour.
        if (getOnCloseListener() != null)
            getOnCloseListener().cancel();
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        if (getOnCloseListener() != null)
            getOnCloseListener().dismiss();
    }

    public void setOnCloseListener(DialogInterfaceEx onCloseListener)
    {
        this.onCloseListener = onCloseListener;
    }

}
