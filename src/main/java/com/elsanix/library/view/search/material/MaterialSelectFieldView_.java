/*
 * Subclass of MaterialSelectFieldView that inflates the view_material_select_field layout into
 * itself and binds its text and hintText views. Each of the three constructors builds an AspectJ
 * join point for its own signature, resets the inflation flag, creates a per-instance
 * OnViewChangedNotifier and runs init_. In a finally block it then passes that join point to
 * NotificationsAspect's after advice. init_ registers this view as a listener on that notifier
 * while onInit runs. onFinishInflate later inflates the layout once and fires the notifier, which
 * leads to onViewChanged looking up the child views.
 */
package com.elsanix.library.view.search.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AReceiver;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_search_fields_switcher)
public final class MaterialSelectFieldView_ extends MaterialSelectFieldView
    implements HasViews, OnViewChangedListener {

  /**
   * Set on the first onFinishInflate so the layout is added only once, even when both a build
   * factory and the framework call onFinishInflate.
   */
  private boolean alreadyInflated_;
  /**
   * Assigned in every constructor before init_, so it exists by the time init_ and onFinishInflate
   * use it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_;

  /**
   * One static part per constructor; ajc$tjp_1 and ajc$tjp_2 below match the two-argument and
   * three-argument constructors.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;

  private static JoinPoint.StaticPart ajc$tjp_1;

  private static JoinPoint.StaticPart ajc$tjp_2;

  /**
   * Each static part pairs the constructor-execution kind with a signature string whose parameter
   * types and names are separated by colons.
   */
  private static void ajc$preClinit() {
    Factory factory =
        new Factory("MaterialSelectFieldView_.java", MaterialSelectFieldView_.class);
    ajc$tjp_0 = factory.makeSJP("constructor-execution",
        factory.makeConstructorSig("1",
            "com.elsanix.library.view.search.material.MaterialSelectFieldView_",
            "android.content.Context", "context", ""), 35);
    ajc$tjp_1 = factory.makeSJP("constructor-execution",
        factory.makeConstructorSig("1",
            "com.elsanix.library.view.search.material.MaterialSelectFieldView_",
            "android.content.Context:android.util.AttributeSet", "context:attrs",
            ""), 40);
    ajc$tjp_2 = factory.makeSJP("constructor-execution",
        factory.makeConstructorSig("1",
            "com.elsanix.library.view.search.material.MaterialSelectFieldView_",
            "android.content.Context:android.util.AttributeSet:int",
            "context:attrs:defStyle", ""), 45);
  }

  static {
    // Runs once at class load, so the static parts are set before any constructor passes them to
    // makeJP.
    ajc$preClinit();
  }

  /**
   * Views made in code are inflated here before they are returned, because no layout inflater will
   * call onFinishInflate for them.
   */
  public static MaterialSelectFieldView build(Context context) {
    MaterialSelectFieldView_ instance_ = new MaterialSelectFieldView_(context);
    instance_.onFinishInflate();
    return instance_;
  }

  public MaterialSelectFieldView_(Context context) {
    super(context);
    JoinPoint lJoinPoint_;
    // The new view is both the this and the target of the join point, and the constructor argument
    // is its only argument.
    lJoinPoint_ =
        Factory.makeJP(ajc$tjp_0, this, this, context);
    // Because the advice call sits in finally, it runs even if init_ throws.
    try {
      alreadyInflated_ = false;
      onViewChangedNotifier_ = new OnViewChangedNotifier();
      init_();
    } finally
    {
      NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(
          lJoinPoint_);
    }
  }

  private void init_() {
    // The notifier is swapped in so that registerOnViewChangedListener attaches to this instance's
    // notifier. The previous notifier is restored afterwards so that other views built later do
    // not register here.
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
      // Passing this as the root attaches the layout's children directly to this RelativeLayout.
      inflate(getContext(), R.layout.view_material_select_field, this);
      // This ends in onViewChanged, so text and hintText are set only after this step.
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    // Runs on every call, including repeated ones that skip inflation.
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Returns null if the inflated layout has no view with that id.
    text = (TextView) hasViews.internalFindViewById(R.id.text);
    hintText = (TextView) hasViews.internalFindViewById(R.id.hint_text);
  }

  /**
   * Same as build(Context), but passes the XML attributes through.
   */
  public static MaterialSelectFieldView build(Context context,
      AttributeSet attrs) {
    MaterialSelectFieldView_ instance_ =
        new MaterialSelectFieldView_(context, attrs);
    instance_.onFinishInflate();
    return instance_;
  }

  public MaterialSelectFieldView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    JoinPoint lJoinPoint_;
    lJoinPoint_ =
        Factory.makeJP(ajc$tjp_1, this, this, context, attrs);
    try {
      alreadyInflated_ = false;
      onViewChangedNotifier_ = new OnViewChangedNotifier();
      init_();
    } finally
    {
      NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(
          lJoinPoint_);
    }
  }

  public static MaterialSelectFieldView build(Context context,
      AttributeSet attrs, int defStyle) {
    MaterialSelectFieldView_ instance_ =
        new MaterialSelectFieldView_(context, attrs, defStyle);
    instance_.onFinishInflate();
    return instance_;
  }

  public MaterialSelectFieldView_(Context context, AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
    JoinPoint lJoinPoint_;
    // With three arguments the array form of makeJP is used, and defStyle is boxed because join
    // point arguments are Objects.
    lJoinPoint_ =
        Factory.makeJP(ajc$tjp_2, this, this,
            new Object[] { context, attrs, Conversions.intObject(defStyle) });
    try {
      alreadyInflated_ = false;
      onViewChangedNotifier_ = new OnViewChangedNotifier();
      init_();
    } finally
    {
      // This is the same after advice used by the other two constructors.
      NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(
          lJoinPoint_);
    }
  }
}
