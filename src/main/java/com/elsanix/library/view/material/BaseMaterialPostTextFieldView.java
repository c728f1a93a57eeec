/*
 * Binds one text form field to a PostFieldData record and writes edits back into it. Subclasses
 * supply the TextInputLayout, EditText, required-marker view and sizes. afterViews must run once
 * those views exist and before setData, because it records the starting left padding that setData
 * restores on non-required fields. Each text change stores the text in the bound record and
 * switches the box between a fixed single-line height and wrap-content. setData pushes the record
 * onto outObservable; inObservable hands an incoming stream to a helper, and that subscription is
 * disposed and the subject completed when the view leaves the window.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.widget.TintTypedArray;

import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.view.extra.material.ReactiveView;
import com.google.android.material.textfield.TextInputLayout;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.WordCapitalize;
import com.velvetro.utils.common.managers.ResourcesManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public abstract class BaseMaterialPostTextFieldView extends FrameLayout implements PostFieldView, ReactiveView {
	/**
	 * Left padding of the EditText when afterViews ran; stays 0 if afterViews has not run or found
	 * no EditText.
	 */
	protected int defaultPadding;
	protected PostFieldData data;
	/**
	 * Emits each record passed to setData. After onDetachedFromWindow completes it, a
	 * PublishSubject ignores further onNext calls, so later setData calls reach no subscriber.
	 */
	private final PublishSubject<PostFieldData> outObservable = PublishSubject.create();
	/**
	 * Subscription returned for the incoming stream, kept only so it can be disposed on detach.
	 */
	private Disposable inObservableDisposable;

	public BaseMaterialPostTextFieldView(Context context) {
		super(context);
	}

	public BaseMaterialPostTextFieldView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseMaterialPostTextFieldView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public abstract TextInputLayout getTextInputLayout();

	public abstract EditText getEditText();

	public abstract TextView getRequiredView();

	public abstract int getRequiredPadding();

	public abstract int getDefaultEditTextHeight();

	/**
	 * Given to the incoming-stream helper as a supplier, so it reads whichever record is bound
	 * when it asks, including ones bound after inObservable was called.
	 */
	private PostFieldData getBoundData() {
		return this.data;
	}

	private void enableEditText() {
		// The enabled check keeps the log line to real state changes; a repeated call does
		// nothing.
		if (!getEditText().isEnabled()) {
			getEditText().setEnabled(true);
			Logger.d("ReactiveView", "enabled: " + data);
		}
	}

	private void disableEditText() {
		if (getEditText().isEnabled()) {
			getEditText().setEnabled(false);
			Logger.d("ReactiveView", "disabled: " + data);
		}
	}

	private ColorStateList textColorInRes(int resId) {
		ColorStateList textColor = null;

		// Reads the style as a TextAppearance so only its android:textColor entry is used; returns
		// null when the style sets none, and the array is recycled either way.
		final TintTypedArray a = TintTypedArray.obtainStyledAttributes(getContext(), resId, R.styleable.TextAppearance);
		// Text color
		if (a.hasValue(R.styleable.TextAppearance_android_textColor)) {
			textColor = a.getColorStateList(R.styleable.TextAppearance_android_textColor);
		}
		a.recycle();
		return textColor;
	}

	protected void afterViews() {
		final EditText editText = getEditText();
		// Without an EditText no listeners are attached and defaultPadding keeps its old value.
		if (editText == null) {
			return;
		}
		setDefaultPadding(editText.getPaddingLeft());

		editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				final ViewGroup.LayoutParams layoutParams = editText.getLayoutParams();

				// Line count comes from the last layout. Two or more lines let the box grow with
				// its content; one line, or 0 before the first layout, pins it to the subclass
				// height.
				if (editText.getLineCount() > 1) {
					layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				} else {
					layoutParams.height = getDefaultEditTextHeight();
				}

				editText.setLayoutParams(layoutParams);

				// Reads the record through getData, so edits land in whatever record is bound at
				// that moment, including the text written by setData itself.
				final PostFieldData data = getData();

				if (data != null) {
					data.setValue(s.toString());
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		editText.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The EditText's own hint shows the record's placeholder only while focused; on
				// blur, or with no record, it is blanked so only the TextInputLayout hint set in
				// setData shows.
				if (hasFocus) {
					final PostFieldData data = getData();
					if (data != null) {
						setHintDelay(data.getPlaceholder());
					} else {
						editText.setHint("");
					}
				} else {
					editText.setHint("");
				}
			}

			// Sets the hint on the main thread after a 200 ms delay
			@AMainThread(delay = 200)
			private void setHintDelay(String hint) {
				editText.setHint(hint);
			}
		});
	}

	protected PostFieldData getData() {
		return data;
	}

	public int getDefaultPadding() {
		return defaultPadding;
	}

	@Override
	public void inObservable(final Observable<PostFieldData> inObservable) {
		// The supplier and the two callbacks let the helper read the bound record and toggle the
		// EditText, and outObservable is passed along too; the returned Disposable is kept for
		// onDetachedFromWindow.
		this.inObservableDisposable = ReactiveViewInObserveable.create(
				inObservable,
				this::getBoundData,
				this::enableEditText,
				this::disableEditText,
				outObservable
		);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Each step runs only if not already done, so a second detach neither disposes nor
		// completes twice.
		if (inObservableDisposable != null && !inObservableDisposable.isDisposed()) {
			inObservableDisposable.dispose();
		}
		if (!this.outObservable.hasComplete()) {
			this.outObservable.onComplete();
		}
	}

	@Override
	public Observable<PostFieldData> outObservable() {
		return outObservable;
	}

	@Override
	public void setData(final PostFieldData data) {
		// data must be non-null, since its fields are read unchecked. It is stored before setText
		// because setText fires the TextWatcher, which writes the text into the bound record;
		// storing it later would copy the new value into the previous record.
		this.data = data;

		final EditText et = getEditText();
		et.setText(data.getValue());
		// Setting the same text again on a later turn of the main thread's queue fires the
		// TextWatcher once the EditText has been laid out, so the height check sees the real line
		// count.
		et.post(new Runnable() {
			@Override
			public void run() {
				et.setText(et.getText());
			}
		});
		
		final TextInputLayout textInputLayout = getTextInputLayout();
		// The capitalised display name becomes the layout's label and is read back below for the
		// content description.
		textInputLayout.setHint(WordCapitalize.capitalizeEveryWord(data.getDisplayName()));

		// Error records use the error label style for both the layout's hint and the EditText's
		// hint colour.
		if (data.hasError()) {
			textInputLayout.setHintTextAppearance(com.elsanix.library.R.style.TextLabelError);
			et.setHintTextColor(textColorInRes(com.elsanix.library.R.style.TextLabelError));
		} else {
			textInputLayout.setHintTextAppearance(com.elsanix.library.R.style.TextLabel);
			et.setHintTextColor(textColorInRes(com.elsanix.library.R.style.TextLabel));
		}

		final TextView tvRequired = getRequiredView();

		tvRequired.setVisibility(data.isRequired() ? View.VISIBLE : View.GONE);

		// Required fields announce the label through a formatted string resource and move the text
		// right by the required padding to clear the marker; others go back to the padding
		// recorded in afterViews.
		if (data.isRequired()) {
			textInputLayout.setContentDescription(ResourcesManager.getInstance().getString(
					com.elsanix.library.R.string.content_description_post_form_field_required, textInputLayout.getHint()));

			tvRequired.setVisibility(View.VISIBLE);
			et.setPadding(getRequiredPadding(), et.getPaddingTop(), et.getPaddingRight(), et.getPaddingBottom());
		} else {
			textInputLayout.setContentDescription(textInputLayout.getHint());

			tvRequired.setVisibility(View.GONE);
			et.setPadding(getDefaultPadding(), et.getPaddingTop(), et.getPaddingRight(), et.getPaddingBottom());
		}

		// Emitted last, after the views already reflect the record.
		this.outObservable.onNext(data);
	}

	public void setDefaultPadding(int defaultPadding) {
		this.defaultPadding = defaultPadding;
	}
}
