/*
 * Banner view that adds local targeting values to the extras its superclass supplies.
 * getLocalExtras takes a fresh parameter map from MoPubLocalParametersHelper, has the connectivity
 * manager add an IP address and copies non-empty age, gender and zipCode entries. If the helper
 * reports the assignment failed, it retries with the cached map. In debug builds it also logs the
 * result and adds one of a fixed set of test device ids.
 */
package com.elsanix.library.view.ads.mopub;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.manager.ConnectivityManager_;
import com.elsanix.library.manager.MoPubLocalParametersHelper;
import com.mopub.view.MoPubViewEx;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.GsonHelper;
import com.velvetro.utils.common.helpers.Logger;

import java.util.HashMap;
import java.util.Map;

public class MoPubView
  extends MoPubViewEx
{
  private static final String TAG = MoPubView.class.getSimpleName();
  private static final String[] TEST_DEVICES = { "836A0F857D1E93F27F356EB438309364", "E857FE110B012E2E13C2B29AF43B29C5" , "2F734DBF808BD163AB233AB1A105001C"};
  /**
   * Shared by every MoPubView and advanced only on debug calls to getLocalExtras.
   */
  private static int TEST_DEVICES_INDEX = 0;
  
  public MoPubView(Context context)
  {
    super(context);
  }
  
  public MoPubView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  /**
   * Returns the same map it was given, after the connectivity manager has filled it, so the call
   * can be chained.
   */
  private Map<String, String> assignIpAddress(Map<String, String> params)
  {
    ConnectivityManager_.getInstance_(CraigslistApplication_.getInstance()).assignIpAddress(params);
    return params;
  }
  
  /**
   * Skips absent keys and null or empty values, and leaves target unchanged when source is null.
   * In the first call from getLocalExtras, source and target are the same map.
   */
  private Map<String, String> assignUserParams(Map<String, String> source, Map<String, String> target)
  {
    if (source != null)
    {
      if (source.containsKey("age")) {
        assignValueByKey(target, "age", source.get("age"));
      }
      if (source.containsKey("gender")) {
        assignValueByKey(target, "gender", source.get("gender"));
      }
      if (source.containsKey("zipCode")) {
        assignValueByKey(target, "zipCode", source.get("zipCode"));
      }
    }
    return target;
  }
  
  private void assignValueByKey(Map<String, String> params, String key, String value)
  {
    if ((params != null) && (!TextUtils.isEmpty(value))) {
      params.put(key, value);
    }
  }
  
  @Override
  public Map<String, Object> getLocalExtras()
  {
    Map extras = super.getLocalExtras();
    HashMap<String, String> localParams = MoPubLocalParametersHelper.extraLocalParams();
    Map<String, String> userParams = assignUserParams(localParams, assignIpAddress(localParams));
    if (!MoPubLocalParametersHelper.assignParamsTo(extras, userParams)) {
      // Fallback: the IP goes into the cached map, but the user values still come from the fresh
      // localParams.
      MoPubLocalParametersHelper.assignParamsTo(extras, assignUserParams(localParams, assignIpAddress(MoPubLocalParametersHelper.extraLocalCachedParams())));
    }
    if (VelvetroApplication.DEBUG) {
      Logger.d(TAG, String.format("getLocalExtras() = %1$s", new Object[] { GsonHelper.getInstance().toJson(extras) }));
    }
    if (VelvetroApplication.DEBUG)
    {
      // Rotate through the test devices on each request
      if (TEST_DEVICES_INDEX < TEST_DEVICES.length)
      {
        extras.put("testDevices", TEST_DEVICES[TEST_DEVICES_INDEX]);
        TEST_DEVICES_INDEX += 1;
      }
      else
      {
        // With three entries, the first three calls use entries 0, 1 and 2 and leave the index at
        // 3. The fourth call lands here and uses entry 0 without advancing, so the fifth uses
        // entry 0 again.
        TEST_DEVICES_INDEX = 0;
        extras.put("testDevices", TEST_DEVICES[TEST_DEVICES_INDEX]);
      }
    }
    return extras;
  }
}
