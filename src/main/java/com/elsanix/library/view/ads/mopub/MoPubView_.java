/*
 * Adds a one-time view-change notification to MoPubView. Both constructors run init_, and the
 * build factories call onFinishInflate right after construction, so a view made in code is
 * finished like an inflated one. The alreadyInflated_ flag limits the notifier to the first call.
 */
package com.elsanix.library.view.ads.mopub;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MoPubView_
  extends MoPubView
  implements HasViews
{
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public MoPubView_(Context context)
  {
    super(context);
    init_();
  }
  
  public MoPubView_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init_();
  }
  
  public static MoPubView build(Context context)
  {
    MoPubView_ view = new MoPubView_(context);
    view.onFinishInflate();
    return view;
  }
  
  public static MoPubView build(Context context, AttributeSet attrs)
  {
    MoPubView_ view = new MoPubView_(context, attrs);
    view.onFinishInflate();
    return view;
  }
  
  /**
   * Installs this view's notifier and restores the previous one at once, leaving the current
   * notifier unchanged.
   */
  private void init_()
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }
  
  /**
   * Notifies once; super.onFinishInflate still runs on every call.
   */
  @Override
  public void onFinishInflate()
  {
    if (!alreadyInflated_)
    {
      alreadyInflated_ = true;
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
}
