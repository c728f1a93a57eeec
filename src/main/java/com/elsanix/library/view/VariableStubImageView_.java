/*
 * Adds a one-time view-change notification to VariableStubImageView. Each of the four constructors
 * calls the matching superclass constructor and then runs init_. The build factories construct an
 * instance and call onFinishInflate straight away, so a view created in code goes through the same
 * finish step as one inflated from a layout. The alreadyInflated_ flag limits the notifier to the
 * first onFinishInflate, while the superclass version still runs on every call.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VariableStubImageView_
  extends VariableStubImageView
  implements HasViews
{
  private boolean alreadyInflated_ = false;
  /**
   * Per-instance notifier; on the first onFinishInflate it is handed this view, so its listeners
   * can look up child views through internalFindViewById.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public VariableStubImageView_(Context context)
  {
    super(context);
    init_();
  }
  
  public VariableStubImageView_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init_();
  }
  
  public VariableStubImageView_(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    init_();
  }
  
  public VariableStubImageView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
  {
    super(context, attrs, defStyleAttr, defStyleRes);
    init_();
  }
  
  /**
   * Prefer build to a bare constructor when creating the view in code, since the constructor alone
   * never calls onFinishInflate and the notifier would stay silent.
   */
  public static VariableStubImageView build(Context context)
  {
    VariableStubImageView_ view = new VariableStubImageView_(context);
    view.onFinishInflate();
    return view;
  }
  
  public static VariableStubImageView build(Context context, AttributeSet attrs)
  {
    VariableStubImageView_ view = new VariableStubImageView_(context, attrs);
    view.onFinishInflate();
    return view;
  }
  
  public static VariableStubImageView build(Context context, AttributeSet attrs, int defStyleAttr)
  {
    VariableStubImageView_ view = new VariableStubImageView_(context, attrs, defStyleAttr);
    view.onFinishInflate();
    return view;
  }
  
  public static VariableStubImageView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
  {
    VariableStubImageView_ view = new VariableStubImageView_(context, attrs, defStyleAttr, defStyleRes);
    view.onFinishInflate();
    return view;
  }
  
  private void init_()
  {
    // Makes this view's notifier current and immediately restores the previous one, so the global
    // current notifier is unchanged when init_ returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }
  
  @Override
  public void onFinishInflate()
  {
    // Listeners are notified before super.onFinishInflate runs, and only on the first call.
    if (!alreadyInflated_)
    {
      alreadyInflated_ = true;
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
}
