/*
 * Runs onInit at construction and gives the adapter layout the same build-then-onFinishInflate
 * life cycle as the other views in this package. No layout is inflated. Each constructor creates a
 * private OnViewChangedNotifier and runs onInit while it is the current notifier, and the first
 * onFinishInflate fires that notifier once. The build factories are generic in VH and return the
 * MaterialFixedSizeAdapterView type with onFinishInflate already called.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialFixedSizeAdapterView_<VH extends RecyclerView.ViewHolder> extends MaterialFixedSizeAdapterView<VH> implements HasViews {
    /**
     * Set on the first onFinishInflate, so the notifier fires at most once per instance.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_;

    public MaterialFixedSizeAdapterView_(Context context) {
        super(context);
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        this.init_();
    }

    public MaterialFixedSizeAdapterView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        this.init_();
    }

    public MaterialFixedSizeAdapterView_(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        this.init_();
    }

    public MaterialFixedSizeAdapterView_(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        this.init_();
    }

    /**
     * The caller picks VH through the target type, for example
     * MaterialFixedSizeAdapterView<MyHolder> v = build(ctx). onFinishInflate is called before
     * returning because views built in code never receive it from the framework.
     */
    public static <VH extends RecyclerView.ViewHolder> MaterialFixedSizeAdapterView<VH> build(Context context) {
        MaterialFixedSizeAdapterView_<VH> materialFixedSizeAdapterView_ = new MaterialFixedSizeAdapterView_<VH>(context);
        materialFixedSizeAdapterView_.onFinishInflate();
        return materialFixedSizeAdapterView_;
    }

    public static <VH extends RecyclerView.ViewHolder> MaterialFixedSizeAdapterView<VH> build(Context context, AttributeSet attributeSet) {
        MaterialFixedSizeAdapterView_<VH> materialFixedSizeAdapterView_ = new MaterialFixedSizeAdapterView_<VH>(context, attributeSet);
        materialFixedSizeAdapterView_.onFinishInflate();
        return materialFixedSizeAdapterView_;
    }

    public static <VH extends RecyclerView.ViewHolder> MaterialFixedSizeAdapterView<VH> build(Context context, AttributeSet attributeSet, int defStyleAttr) {
        MaterialFixedSizeAdapterView_<VH> materialFixedSizeAdapterView_ = new MaterialFixedSizeAdapterView_<VH>(context, attributeSet, defStyleAttr);
        materialFixedSizeAdapterView_.onFinishInflate();
        return materialFixedSizeAdapterView_;
    }

    public static <VH extends RecyclerView.ViewHolder> MaterialFixedSizeAdapterView<VH> build(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        MaterialFixedSizeAdapterView_<VH> materialFixedSizeAdapterView_ = new MaterialFixedSizeAdapterView_<VH>(context, attributeSet, defStyleAttr, defStyleRes);
        materialFixedSizeAdapterView_.onFinishInflate();
        return materialFixedSizeAdapterView_;
    }

    private void init_() {
        // The notifier that was current before is kept and restored after onInit, so constructing
        // this view inside another view's setup does not lose that view's notifier.
        OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Only sets vertical orientation. Unlike the ad views, init_ registers no listener of its
        // own here.
        this.onInit();
        OnViewChangedNotifier.replaceNotifier(notifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!this.alreadyInflated_) {
            this.alreadyInflated_ = true;
            // No layout is inflated first; the notification goes only to listeners the notifier
            // already holds.
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Called on every invocation, so the LinearLayout behaviour runs even when the
        // notification is skipped.
        super.onFinishInflate();
    }
}
