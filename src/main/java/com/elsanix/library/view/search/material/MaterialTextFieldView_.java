/*
 * Concrete MaterialTextFieldView that inflates view_material_text_field into itself, binds text
 * and editText, and then runs onInitViews to attach the text watcher. The field initializers
 * create the inflation flag and the notifier before each constructor calls init_. init_ registers
 * this view with its own notifier while onInit runs. onFinishInflate inflates the layout once and
 * fires the notifier, which leads to onViewChanged. The build factories call onFinishInflate right
 * away for views made in code.
 */
package com.elsanix.library.view.search.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialTextFieldView_ extends MaterialTextFieldView
    implements HasViews, OnViewChangedListener {

  /**
   * Field initializers run after super returns and before init_, so the notifier is ready when
   * init_ swaps it in.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ =
      new OnViewChangedNotifier();

  public MaterialTextFieldView_(Context context) {
    super(context);
    init_();
  }

  /**
   * The view is inflated and its watcher attached before it is returned.
   */
  public static MaterialTextFieldView build(Context context) {
    MaterialTextFieldView_ instance_ = new MaterialTextFieldView_(context);
    instance_.onFinishInflate();
    return instance_;
  }

  /**
   * Restoring the previous notifier after onInit keeps the registration limited to this instance.
   */
  private void init_() {
    OnViewChangedNotifier previousNotifier =
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    onInit();
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // The children are attached to this LinearLayout, whose orientation onInit has already set
      // to vertical.
      inflate(getContext(), R.layout.view_material_text_field, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The generic return type is inferred from each field, so no cast is needed.
    text = hasViews.internalFindViewById(R.id.text);
    editText = hasViews.internalFindViewById(R.id.edit_text);
    // This must follow the editText lookup, or getEditText would return null when the watcher is
    // added.
    onInitViews();
  }

  public static MaterialTextFieldView build(Context context,
      AttributeSet attrs) {
    MaterialTextFieldView_ instance_ =
        new MaterialTextFieldView_(context, attrs);
    instance_.onFinishInflate();
    return instance_;
  }

  public MaterialTextFieldView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  /**
   * Passes defStyle through to the three-argument constructor before inflating.
   */
  public static MaterialTextFieldView build(Context context,
      AttributeSet attrs, int defStyle) {
    MaterialTextFieldView_ instance_ =
        new MaterialTextFieldView_(context, attrs, defStyle);
    instance_.onFinishInflate();
    return instance_;
  }

  public MaterialTextFieldView_(Context context, AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }
}
