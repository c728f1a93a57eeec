/*
 * Builds a PostEmailFieldView whose children come from its own layout. Each constructor runs
 * init_, which makes this view's notifier the static current one, registers this view on it, calls
 * onInit, and then restores the previous notifier. onFinishInflate then inflates the layout into
 * this view and fires the notifier, whose callback onViewChanged binds the label and edit box and
 * runs onInitViews. The build factories call onFinishInflate themselves, because otherwise only
 * the XML inflater calls it.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class PostEmailFieldView_
    extends PostEmailFieldView
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ =
      new OnViewChangedNotifier();
  /**
   * Stops a second onFinishInflate call from inflating the layout again and adding duplicate
   * children.
   */
  private boolean alreadyInflated_ = false;

  public PostEmailFieldView_(Context context) {
    super(context);
    init_();
  }

  public PostEmailFieldView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public PostEmailFieldView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  public static PostEmailFieldView build(Context context) {
    PostEmailFieldView_ instance = new PostEmailFieldView_(context);
    instance.onFinishInflate();
    return instance;
  }

  public static PostEmailFieldView build(Context context, AttributeSet attrs) {
    PostEmailFieldView_ instance = new PostEmailFieldView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public static PostEmailFieldView build(Context context, AttributeSet attrs, int defStyle) {
    PostEmailFieldView_ instance = new PostEmailFieldView_(context, attrs, defStyle);
    instance.onFinishInflate();
    return instance;
  }

  private void init_() {
    OnViewChangedNotifier onViewChangedNotifier_previous =
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Registration has to happen while this view's notifier is current; otherwise onViewChanged
    // would never run for this view.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    onInit();
    OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_previous);
  }

  public void onViewChanged(HasViews hasViews) {
    // Both assignments must come before onInitViews, which uses the edit box; an id missing from
    // the layout would leave its field null.
    text = ((TextView) hasViews.internalFindViewById(R.id.text));
    editText = ((EditText) hasViews.internalFindViewById(R.id.edit_text));
    onInitViews();
  }

  @SuppressWarnings({
      "unchecked"
  })
  public<T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // Inflation must come before the notify step, so that onViewChanged can find both child ids.
      inflate(getContext(), R.layout.view_text_field_stateless, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

}
