/*
 * Shows the images of one Ad in a swipeable pager, and leaves it again through one of two page
 * transitions. activate, or restored state, supplies the ad, an optional starting URL and the page
 * the gallery was opened from. onInitViews then builds the adapter and selects the starting image.
 * Back requests converge on showPageBack: the toolbar arrow, the go-back and home actions, and a
 * swipe with direction 1. showPageBack locks the orientation to portrait, which onCreate had
 * opened to any sensor orientation. It then runs the transition whose bundle records the link and
 * the current pager position.
 */
package com.elsanix.library.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.elsanix.library.R;
import com.elsanix.library.adapter.GalleryAdapter;
import com.elsanix.library.adapter.material.ContactInfoAdapter;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.ViewPagerHelper;
import com.elsanix.library.interfaces.ManageableFragment;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.FromPageType;
import com.elsanix.library.view.LockableViewPager;
import com.elsanix.library.view.extra.material.ToolbarUpIndicatorProducer;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.invoke.MethodHandles;
import java.util.ArrayList;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

@AReceiver(vvalue = R.string.receiver_fragment_gallery)
@AFragmentPage(vvalue = R.string.page_gallery)
public class GalleryFragment
  extends BaseManageableFragment
{
  private static final String EXTRA_AD = "EXTRA_AD";
  private static final String EXTRA_PAGER_LAST_ITEM = "EXTRA_PAGER_LAST_ITEM";
  private static JoinPoint.StaticPart ajc$tjp_0;
  private static JoinPoint.StaticPart ajc$tjp_1;
  private static JoinPoint.StaticPart ajc$tjp_2;
  private static JoinPoint.StaticPart ajc$tjp_3;
  private static final String TAG = GalleryFragment.class.getSimpleName();
  /**
   * Set by activate or onRestoreInstanceState; while null, onInitViews builds no adapter and
   * deactivate returns an empty bundle.
   */
  protected Ad ad;
  private FromPageType fromPageType;
  protected LockableViewPager pager;
  /**
   * Stays at -1 unless restored state supplies another value; a negative value makes onInitViews
   * leave the pager on its default page.
   */
  private int pagerLastItem;
  protected Toolbar regularToolbar;
  /**
   * When non-empty, it picks the starting page by matching it against the ad's image URLs.
   */
  protected String url;
  
  static
  {
    ajc$preClinit();
  }
  
  public GalleryFragment()
  {
    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
    try
    {
      // Defaults that hold until activate or a restore replaces them: no page to select, and an
      // unknown origin, which routes back navigation to the ads list.
      this.pagerLastItem = -1;
      this.fromPageType = FromPageType.UNKNOWN;
      return;
    }
    finally
    {
      NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }
  }
  
  private static void ajc$preClinit()
  {
    Factory factory = new Factory("GalleryFragment.java", GalleryFragment.class);
    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.fragment.GalleryFragment", "", "", ""), 65);
    ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideSearchActionBar", "com.elsanix.library.fragment.GalleryFragment", "", "", "", "void"), 228);
    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMaterialAdsPageBack", "com.elsanix.library.fragment.GalleryFragment", "", "", "", "android.os.Bundle"), 233);
    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMaterialAdPageBack", "com.elsanix.library.fragment.GalleryFragment", "", "", "", "android.os.Bundle"), 240);
  }
  
  /**
   * Requires the pager to be bound, because it reads its current item. With an ad on page 2, for
   * example, the bundle holds the ad's link and 2; without an ad, the fragment's toString stands
   * in as the key.
   */
  private Bundle buildBackBundle()
  {
    Bundle backBundle = new Bundle();
    Ad currentAd = this.ad;
    String key;
    if (currentAd != null) {
      key = currentAd.getLink();
    } else {
      key = toString();
    }
    backBundle.putString("EXTRA_PAGER_LAST_ITEM_KEY", key);
    backBundle.putInt("EXTRA_PAGER_LAST_ITEM_VAL", getPager().getCurrentItem());
    return backBundle;
  }
  
  // Bodies run by the AspectJ around-advice closures
  static final Bundle showMaterialAdPageBack_aroundBody2(GalleryFragment fragment, JoinPoint point)
  {
    // The showMaterialAdPageBack path ends up in the same bundle-building as the ads-list path.
    return fragment.buildBackBundle();
  }
  
  static final Bundle showMaterialAdsPageBack_aroundBody0(GalleryFragment fragment, JoinPoint point)
  {
    return fragment.buildBackBundle();
  }
  
  private void showPageBack()
  {
    Activity activity = getActivity();
    // The orientation request is made only while the host activity is alive, but the transition
    // below runs either way.
    if (Compatibility.isActivityAlive(activity))
    {
      // Undoes the free rotation allowed in onCreate, so the destination page comes back in
      // portrait.
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
      if (VelvetroApplication.DEBUG) {
        Logger.d(TAG, "Only portrait");
      }
    }
    // Only an origin outside the app returns to the single-ad page; every other origin, UNKNOWN
    // included, returns to the ads list.
    if (this.fromPageType == FromPageType.FROM_OUTSIDE_OF_APP)
    {
      showMaterialAdPageBack();
      return;
    }
    showMaterialAdsPageBack();
  }
  
  @Override
  public void activate(Bundle bundle, Object... objects)
  {
    // Every argument is scanned, and any that are null or not a Bundle are skipped. Because later
    // bundles overwrite fields set by earlier ones, the last bundle carrying a key wins.
    if ((objects != null) && (objects.length > 0))
    {
      int count = objects.length;
      for (int i = 0; i < count; i++)
      {
        Object object = objects[i];
        if ((object != null) && ((object instanceof Bundle)))
        {
          Bundle extras = (Bundle)object;
          if (extras.containsKey("EXTRA_DATA"))
          {
            Parcelable parcelable = extras.getParcelable("EXTRA_DATA");
            // A non-Ad parcelable under EXTRA_DATA is ignored, so any previous ad is kept.
            if ((parcelable instanceof Ad)) {
              this.ad = ((Ad)parcelable);
            }
          }
          if (extras.containsKey("EXTRA_URL")) {
            this.url = extras.getString("EXTRA_URL");
          }
          if (extras.containsKey("EXTRA_FROM_PAGE_TYPE")) {
            // valueOf throws IllegalArgumentException if the stored name matches no FromPageType
            // constant.
            this.fromPageType = FromPageType.valueOf(extras.getString("EXTRA_FROM_PAGE_TYPE", FromPageType.UNKNOWN.toString()));
          }
        }
      }
    }
    // The superclass is activated only after the ad, URL and origin are in place.
    super.activate(bundle, objects);
  }
  
  @Override
  public Bundle deactivate()
  {
    // Reports the current ad under a key built from its posting id, for example notifyViewed_
    // followed by that id, with the value false.
    Bundle bundle = new Bundle();
    if (this.ad != null) {
      bundle.putBoolean("notifyViewed_" + this.ad.getPostingId(), false);
    }
    return bundle;
  }
  
  public void disableTouchEventsOnViewTab(Object source, Boolean disallow)
  {
    // Unboxes disallow, so a null Boolean throws NullPointerException; the pager must also be
    // bound.
    getPager().requestDisallowInterceptTouchEvent(disallow.booleanValue());
  }
  
  protected Ad getAd()
  {
    return this.ad;
  }
  
  protected LockableViewPager getPager()
  {
    return this.pager;
  }
  
  protected int getPagerLastItem()
  {
    return this.pagerLastItem;
  }
  
  @Override
  public Toolbar getToolbar()
  {
    // Sets the back-arrow icon on each call, then returns the toolbar, which is null whenever no
    // view is bound.
    Toolbar toolbar = this.regularToolbar;
    if (toolbar != null) {
      toolbar.setNavigationIcon(ToolbarUpIndicatorProducer.backArrow(toolbar));
    }
    return this.regularToolbar;
  }
  
  protected String getUrl()
  {
    return this.url;
  }
  
  /**
   * The body does nothing beyond running NotificationsAspect's before advice for this call; the
   * annotation names the main-activity receiver.
   */
  @ANotify(vvalue = R.string.receiver_activity_main)
  public void hideSearchActionBar()
  {
    JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
    NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
  }
  
  @Override
  public Object notify(Bundle bundle)
  {
    Boolean result = Boolean.valueOf(true);
    // Go-back and home fall through to showPageBack. Page-id returns the gallery page resource,
    // and a swipe leaves only when direction is 1. Any other action is passed to the superclass. A
    // swipe with direction 0, for example, returns true without navigating.
    int action = extractAction(bundle);
    if (action != Constants.ACTION_GO_BACK)
    {
      if (action == Constants.ACTION_PAGE_ID) {
        return R.string.page_gallery;
      }
      if (action != Constants.ACTION_HOME)
      {
        if (action != Constants.ACTION_SWIPE_GESTURE) {
          return super.notify(bundle);
        }
        if ((bundle.containsKey("direction")) && (bundle.getInt("direction") == 1)) {
          showPageBack();
        }
        return result;
      }
    }
    showPageBack();
    return result;
  }
  
  @Override
  public void onCreate(@Nullable Bundle bundle)
  {
    super.onCreate(bundle);
    Activity activity = getActivity();
    if (Compatibility.isActivityAlive(activity))
    {
      // Lets the gallery rotate freely while shown; showPageBack resets this to portrait on the
      // way out.
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
      if (VelvetroApplication.DEBUG) {
        Logger.d(TAG, "Allow landscape");
      }
    }
    // Restored after super.onCreate, so the ad and last page are in place before the view binding
    // calls onInitViews.
    if (hasRestoredState()) {
      onRestoreInstanceState(getSavedInstanceState());
    }
  }
  
  protected void onInitViews()
  {
    // Runs the notification first, then the toolbar notifier's action, then configures the toolbar
    // that getToolbar has just given its back arrow.
    hideSearchActionBar();
    getToolbarNotifier().action();
    Toolbar toolbar = getToolbar();
    if (toolbar != null) {
      toolbar.setNavigationOnClickListener(new ContactInfoAdapter.ModifiedOnClickListener()
      {
        private static JoinPoint.StaticPart ajc$tjp_0;
        
        static
        {
          ajc$preClinit();
        }
        
        {
          JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, GalleryFragment.this);
          // Runs NotificationsAspect's after advice each time a listener instance is built.
          NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
        }
        
        private static void ajc$preClinit()
        {
          Factory factory = new Factory("GalleryFragment.java", MethodHandles.lookup().lookupClass());
          ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.elsanix.library.fragment.GalleryFragment$1", "com.elsanix.library.fragment.GalleryFragment", "arg0", ""), 88);
        }
        
        @Override
        public void onClick(View view, int x, int y)
        {
          // Tapping the toolbar arrow takes the same route as a back action.
          GalleryFragment.this.showPageBack();
        }
      });
    }
    Ad currentAd = getAd();
    if (currentAd != null)
    {
      ArrayList<String> imageUrls = currentAd.getImageURLs();
      GalleryAdapter adapter = new GalleryAdapter(getChildFragmentManager(), imageUrls, currentAd.getTitle());
      String currentUrl = getUrl();
      int position;
      // Without a URL the restored page is used. Otherwise the URL's index is used: for URLs a, b,
      // c and URL b the position is 1, while a URL not in the list gives -1.
      if (TextUtils.isEmpty(currentUrl)) {
        position = getPagerLastItem();
      } else {
        position = imageUrls.indexOf(currentUrl);
      }
      // The adapter must be set before setCurrentItem, which then jumps without animation; a
      // negative position leaves the first page showing.
      getPager().setAdapter(adapter);
      if (position >= 0) {
        getPager().setCurrentItem(position, false);
      }
    }
    // Reported on every onInitViews, including when no ad is set.
    AllAnalyticsServices.getInstance().galleryOpened();
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    if ((item != null) && (item.getItemId() == R.id.action_save_image))
    {
      // Saving is delegated to the child page currently shown in the pager, which receives an
      // ACTION_SAVE bundle.
      Fragment activeFragment = ViewPagerHelper.getActiveFragment(getChildFragmentManager(), getPager());
      if ((activeFragment instanceof ManageableFragment)) {
        ((ManageableFragment)activeFragment).notify(buildBundle(Constants.ACTION_SAVE));
      }
      // The item counts as handled even when the active child is not a ManageableFragment.
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
  
  protected void onRestoreInstanceState(Bundle bundle)
  {
    // Reads the same literal keys that onSaveInstanceState writes; a bundle without
    // EXTRA_PAGER_LAST_ITEM yields 0.
    this.ad = ((Ad)bundle.getParcelable("EXTRA_AD"));
    this.pagerLastItem = bundle.getInt("EXTRA_PAGER_LAST_ITEM");
    this.fromPageType = FromPageType.valueOf(bundle.getString("EXTRA_FROM_PAGE_TYPE", FromPageType.UNKNOWN.toString()));
    if (VelvetroApplication.DEBUG) {
      Logger.d(TAG, "Restore ad: " + this.ad + " and last image idx: " + this.pagerLastItem);
    }
  }
  
  @Override
  public void onSaveInstanceState(Bundle bundle)
  {
    super.onSaveInstanceState(bundle);
    if (bundle != null)
    {
      // A pager that is not bound saves -1, so a later restore selects no page unless a URL is
      // present.
      bundle.putParcelable("EXTRA_AD", getAd());
      int position;
      if (getPager() != null) {
        position = getPager().getCurrentItem();
      } else {
        position = -1;
      }
      bundle.putInt("EXTRA_PAGER_LAST_ITEM", position);
      bundle.putString("EXTRA_FROM_PAGE_TYPE", this.fromPageType.toString());
      this.fromPageType = FromPageType.valueOf(bundle.getString("EXTRA_FROM_PAGE_TYPE", FromPageType.UNKNOWN.toString()));
    }
  }
  
  /**
   * Navigates to the single-ad page. The returned bundle is whatever FragmentsNavigatorAspect's
   * around advice returns; the closure lets that advice proceed into buildBackBundle.
   */
  @AFragmentsTransition(page=R.string.page_material_ad, target=R.id.activity_frame, restoreState=true, animationIn=R.animator.push_show, animationOut=R.animator.push_hide, uniquePage=true)
  public Bundle showMaterialAdPageBack()
  {
    JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
    return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new GalleryFragment$AjcClosure3(new Object[] { this, point }), point);
  }
  
  /**
   * Same as showMaterialAdPageBack, except that the annotation names the ads-list page.
   */
  @AFragmentsTransition(page=R.string.page_material_ads, target=R.id.activity_frame, restoreState=true, animationIn=R.animator.push_show, animationOut=R.animator.push_hide, uniquePage=true)
  public Bundle showMaterialAdsPageBack()
  {
    JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
    return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new GalleryFragment$AjcClosure1(new Object[] { this, point }), point);
  }
}
