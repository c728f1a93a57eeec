/*
 * Lazily creates and caches a single process-wide NetworkServiceExt_ from the application context.
 * While the instance is being built and initialized, the view-change notifier is set to null and
 * the previous one is restored afterward.
 */
package com.elsanix.library.net;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NetworkServiceExt_
  extends NetworkServiceExt
{
  private Context context;
  private Object rootFragment;

  private NetworkServiceExt_(Context context) {
    this.context = context;
  }

  private NetworkServiceExt_(Context context, Object rootFragment) {
    this.context = context;
    this.rootFragment = rootFragment;
  }

  private void init() {
  }

  public static NetworkServiceExt_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // The application context is stored, so the static instance does not keep a passed-in
      // Activity alive.
      instance_ = new NetworkServiceExt_(context.getApplicationContext());
      instance_.init();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  /**
   * Shared by all callers after the first getInstance_ call.
   */
  private static NetworkServiceExt_ instance_;
}
