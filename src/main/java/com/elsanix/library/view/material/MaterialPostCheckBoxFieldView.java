/*
 * Switch that edits the checked flag of one PostFieldData and publishes that data on
 * outObservable. setData shows the field's capitalized display name and current state, then emits
 * the data. A user toggle writes the new state into the data and emits it again. inObservable
 * hands an upstream Observable to ReactiveViewInObserveable together with this view's data lookup,
 * enable and disable actions and output subject, and keeps the returned Disposable. On detach that
 * subscription is disposed and the output subject is completed.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.view.extra.material.ReactiveView;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class MaterialPostCheckBoxFieldView extends Switch
        implements PostFieldView, ReactiveView {
    /**
     * Null until setData. While it is null, toggles change only the widget and emit nothing.
     */
    private PostFieldData data;
    private Disposable inObservableDisposable;
    protected int minHeight;
    protected int padding;
    protected float textSize;
    /**
     * Emits the same PostFieldData instance each time, changed in place.
     */
    private final PublishSubject<PostFieldData> outObservable = PublishSubject.create();

    public MaterialPostCheckBoxFieldView(Context context) {
        super(context);
    }

    /**
     * Needs textSize, padding and minHeight assigned first. The unit is TypedValue.COMPLEX_UNIT_PX
     * because textSize is already in pixels. End padding is half the start padding, e.g. 16 px
     * start and 8 px end.
     */
    protected void onViewsInit() {
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        int padding = this.padding;
        this.setPadding(padding, 0, padding / 2, 0);
        this.setMinHeight(this.minHeight);
        this.setOnCheckedChangeListener((button, checked) -> this.onCheckedChange(button, checked));
    }

    private void onCheckedChange(CompoundButton compoundButton, boolean checked) {
        PostFieldData postFieldData = this.getData();
        // Also reached from setChecked calls in code, not only from taps. That is why setData
        // clears data around its own setChecked.
        if (postFieldData != null) {
            postFieldData.setChecked(checked);
            this.outObservable.onNext(postFieldData);
        }
    }

    private PostFieldData getCurrentData() {
        return this.data;
    }

    private void enableView() {
        if (!this.isEnabled()) {
            this.setEnabled(true);
            Logger.d("ReactiveView", "enabled: " + this.data);
        }
    }

    private void disableView() {
        if (this.isEnabled()) {
            this.setEnabled(false);
            // The model is cleared before the widget. setChecked(false) then fires onCheckedChange
            // only if the switch was on, and that emits the cleared data.
            this.data.setChecked(false);
            this.setChecked(false);
            Logger.d("ReactiveView", "disabled: " + this.data);
        }
    }

    private PostFieldData getData() {
        return this.data;
    }

    @Override
    public void inObservable(Observable<PostFieldData> observable) {
        // The returned Disposable is kept so onDetachedFromWindow can dispose it.
        this.inObservableDisposable = ReactiveViewInObserveable
                .create(observable, () -> this.getCurrentData(),
                        () -> this.enableView(), () -> this.disableView(),
                        this.outObservable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Disposable disposable = this.inObservableDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            this.inObservableDisposable.dispose();
        }
        // A PublishSubject ignores events after onComplete. After one detach this view emits
        // nothing more, even if it is attached again and given new data.
        if (!this.outObservable.hasComplete()) {
            this.outObservable.onComplete();
        }
    }

    @Override
    public Observable<PostFieldData> outObservable() {
        return this.outObservable;
    }

    @Override
    public void setData(PostFieldData postFieldData) {
        this.data = postFieldData;
        if (postFieldData != null) {
            this.setText(WordCapitalize.capitalizeEveryWord(postFieldData.getDisplayName()));
            // data is nulled during setChecked so onCheckedChange sees null and skips its
            // emission; data is then restored and emitted once below. For example, with a stored
            // state of true the text is set, the switch turns on, and there is one emission
            // instead of two.
            this.data = null;
            this.setChecked(postFieldData.isChecked());
            this.data = postFieldData;
            this.outObservable.onNext(postFieldData);
        }
    }

    public MaterialPostCheckBoxFieldView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MaterialPostCheckBoxFieldView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
