/*
 * Initializes the SDK. init stores the context and app id in static fields, then runs a background
 * task that fetches remote config, sets a persisted session id, reads the WebView user agent and
 * starts the location and optional engagement helpers. The config fetch posts device, privacy and
 * SDK-version data to the config URL and applies the JSON response. It then starts OMID on the
 * main looper and passes the mediated ad sources to their custom event classes by reflection. The
 * static adaptersInitialized flag is shared by the init task and a retry timer, which refetches
 * config every initRetryInterval until adapters are initialized.
 */
package com.valvonex.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.valvonex.sdk.ad.AdStateTracker;
import com.valvonex.sdk.ad.WebViewFactory;
import com.valvonex.sdk.consent.CcpaFacade;
import com.valvonex.sdk.consent.GdprFacade;
import com.valvonex.sdk.exception.InvalidStateException;
import com.valvonex.sdk.omid.OmidProxy;
import com.valvonex.sdk.support.AppConfig;
import com.valvonex.sdk.support.ConfigStore;
import com.valvonex.sdk.support.DeviceInfo;
import com.valvonex.sdk.support.LocationHelper;
import com.valvonex.sdk.support.Logger;
import com.valvonex.sdk.support.SdkEventDispatcher;
import com.valvonex.sdk.support.SdkSettings;
import com.valvonex.sdk.support.UserEngagementManager;
import com.valvonex.sdk.task.BaseTask;
import com.valvonex.sdk.task.HttpRequestTask;
import com.valvonex.sdk.task.TaskListener;
import com.valvonex.sdk.task.TaskResult;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class ValvonexSdk {
  private static final String LOG_TAG = "ValvonexSdk";

  public static final String  VERSION               = "2.0.2";
  /**
   * Delay in milliseconds before the first config retry and between later retries.
   */
  public static final long    initRetryInterval     = 60000;
  public static final String  REQUEST_TOKEN_KEY     = "VALVONEX_REQUEST_TOKEN";

  /**
   * Set by init and read by the config fetch, which can also run later on the retry timer thread.
   */
  private static Context     context;
  private static int         appId = 0;
  /**
   * Becomes true only after a config response parses, the SDK is not disabled and mediated SDK
   * init has been started; it gates both the fetch and the retry timer.
   */
  private static AtomicBoolean adaptersInitialized = new AtomicBoolean(false);
  /**
   * Keeps OMID setup from being posted more than once, even across retries.
   */
  private static AtomicBoolean omidInitialized     = new AtomicBoolean(false);
  /**
   * Created with the class; the retry timer task cancels it and sets it to null once adapters are
   * initialized.
   */
  private static Timer       initRetryTimer = new Timer();
  private static Boolean     subjectToGdpr;
  private static String      gdprConsent;

  /**
   * Blocks the calling thread on the HTTP config request; it is called from the init task's doWork
   * and from the retry timer thread.
   */
  private static void fetchConfigValuesAndInitAdapters() {
    // Returning early here also keeps a timer run that starts after a successful fetch from
    // fetching again.
    if (adaptersInitialized.get()) {
      Logger.trace(LOG_TAG, "Adapters were already initialized.  Skipping fetching config values and initializing adapters.");
      return;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("appid",             appId);
    params.put("model",             DeviceInfo.getModel());
    params.put("make",              DeviceInfo.getMake());
    params.put("os",                DeviceInfo.getOs());
    params.put("osv",               DeviceInfo.getOsVersion());
    params.put("sdk_versions",      getSdkVersions());
    params.put("dnt",               DeviceInfo.isDoNotTrack() ? 1 : 0);
    // Sends 1 when a CMP SDK id other than -1 is stored, otherwise 0.
    params.put("gdpr_cmp_present",  GdprFacade.getCmpSdkId(context) != -1 ? 1 : 0);
    params.put("gdpr_cmp_version",  GdprFacade.getPolicyVersion(context));
    params.put("gdpr",              GdprFacade.getGdprApplies(context));
    params.put("gdpr_consent_string", GdprFacade.getTcString(context));
    params.put("ccpa_privacy_string", CcpaFacade.getConsentString(context));
    params.put("app_identifier",    DeviceInfo.getAppIdentifier());
    params.put("app_version",       DeviceInfo.getAppVersion());
    BaseTask<String> task = new HttpRequestTask(AppConfig.getConfigUrl(), HttpRequestTask.HttpMethod.POST, null, params);
    task.run();

    // waitForResult blocks until the request finishes, and the task is destroyed as soon as its
    // result is taken.
    TaskResult<String> result = task.waitForResult();
    task.destroy();

    if (result.isOk()) {
      try {
        final JSONObject json = new JSONObject(result.getValue());

        // Apply the config values from the server
        AppConfig.applyConfig(json);

        Logger.debug(LOG_TAG, "Config request params=" + params);
        Logger.debug(LOG_TAG, "Config response=" + result.getValue());

        // This is checked after applyConfig because the disabled flag comes from the fetched
        // config; returning here skips onConfigFetchCompleted and leaves adaptersInitialized
        // false.
        if (AppConfig.isSdkDisabled()) {
          Logger.warn(LOG_TAG, "SDK disabled.  Will not continue to adapter adapter initialization");
          return;
        }

        // The catch block and the failed-request branch also call this, so only the disabled and
        // already-initialized paths skip it.
        ConfigStore.onConfigFetchCompleted();

        // getAndSet lets only the first fetch that reaches here post OMID setup to the main
        // looper.
        if (!omidInitialized.getAndSet(true)) {
          Handler handler = new Handler(context.getMainLooper());
          handler.post(new Runnable() {
            @Override
            public void run() {
              OmidProxy.initialize(context, json.optJSONObject("omid"));
            }
          });
        }

        // Initialize the mediated SDKs listed in the config
        initMediatedSdks(ValvonexSdk.context, json);

        // Set only after initMediatedSdks returns, which includes its sleep but not the completion
        // of the SDK threads; any exception before this point leaves the flag false, so the timer
        // retries.
        adaptersInitialized.set(true);

      } catch (Exception e) {
        Logger.error(LOG_TAG, "Exception parsing config values from server: " + e.toString());
        ConfigStore.onConfigFetchCompleted();
      }
    } else {
      Logger.warn(LOG_TAG, "Failed to get config from server.  Will retry in "+ initRetryInterval + " millis");
      ConfigStore.onConfigFetchCompleted();
    }
  }

  public static boolean getAdaptersInitialized() {
    return adaptersInitialized.get();
  }

  /**
   * Example result: "valvonex:2.0.2;admob:<version>". A mediated SDK is appended only if its custom
   * event class is on the classpath and its static getVersion() returns a non-empty string.
   */
  public static String getSdkVersions() {
    StringBuilder result = new StringBuilder();
    result.append("valvonex:" + ValvonexSdk.VERSION);
    // Each row holds a name used in logs, the key written into the result and the custom event
    // class to look up.
    String[][] mediatedSdks = new String[][] {
        { "MoPub",  "mopub",  "com.valvonex.sdk.customevent.MoPubCustomEvent"  },
        { "AdMob",  "admob",  "com.valvonex.sdk.customevent.AdMobCustomEvent"  }
    };
    for (int i = 0; i < mediatedSdks.length; i++) {
      String[] sdkInfo = mediatedSdks[i];
      String   sdkName = sdkInfo[0];
      String   idKey   = sdkInfo[1];
      String   clsName = sdkInfo[2];
      String   version = null;
      try {
        Class<?> cls     = Class.forName(clsName);
        Method   method  = cls.getMethod("getVersion");
        // getVersion is invoked as a static method, so the receiver is null.
        version = (String) method.invoke(null);
      } catch (ClassNotFoundException e) {
        Logger.info(LOG_TAG, sdkName + " custom event class not present.  Will not append version number in request.");
      } catch (NoSuchMethodException e) {
        Logger.error(LOG_TAG, "getVersion() not implemented in " + sdkName + " custom event.  Will not append version number in request.");
      } catch (Exception e) {
        Logger.error(LOG_TAG, "Unable to determine " + sdkName + " SDK version: " + e.toString());
      }
      // version stays null after any exception, so that SDK is left out; for example, AdMob
      // reporting 1.2 with MoPub absent gives "valvonex:2.0.2;admob:1.2".
      if (!TextUtils.isEmpty(version)) result.append(";" + idKey + ":" + version);
    }
    return result.toString();
  }

  public static void init(final Context context, final int appId, final ValvonexSdkListener listener) {
    // Stored before the task starts because fetchConfigValuesAndInitAdapters reads these statics,
    // including on later retries.
    ValvonexSdk.context = context;
    ValvonexSdk.appId   = appId;

    BaseTask<Void> task = new BaseTask<Void>("ValvonexSdk_init") {
      @Override
      protected void doWork() throws InvalidStateException {
        // Throws InvalidStateException on a second init call, which stops this doWork before any
        // fetch.
        AdStateTracker.markInitializationAttempted();
        // Runs before the fetch because the request parameters read DeviceInfo.
        DeviceInfo.init(context);

        fetchConfigValuesAndInitAdapters();

        // Reports SDK_DISABLED; no retry timer is scheduled on this path.
        if (AppConfig.isSdkDisabled()) {
          Logger.warn(LOG_TAG, "SDK disabled.  Will not initialize.");
          setResult(TaskResult.failed(Reason.SDK_DISABLED, "SDK disabled.  Will not initialize"));
          return;
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // The id is created once and kept in the default shared preferences for reuse on later
        // launches; a new id is 20 random characters followed by the seconds since the epoch.
        String sessionId = prefs.getString("VALVONEX_session_id", "");
        if(TextUtils.isEmpty(sessionId)) {
          sessionId = SdkSettings.randomString(20) + System.currentTimeMillis() / 1000;
          prefs.edit().putString("VALVONEX_session_id",sessionId).commit();
        }
        AppConfig.setSessionId(sessionId);

        // The WebView is created on the main looper because Android WebViews need the UI thread;
        // the latch lets this task wait for the user agent.
        final CountDownLatch userAgentLatch = new CountDownLatch(1);
        Handler handler = new Handler(context.getMainLooper());
        handler.post(new Runnable() {
          @Override
          public void run() {
            try {
              String userAgentString = WebViewFactory.create(context).getSettings().getUserAgentString();
              AppConfig.setUserAgent(userAgentString);
              
              // Counted down only on success, so if creation throws, the await below waits its
              // full 500 ms.
              userAgentLatch.countDown();
            } catch (Exception e) {
              Logger.warn(LOG_TAG, "Exception retrieving UA in init");
            }
          }
        });

        // Location and engagement setup run while the main thread fetches the user agent.
        LocationHelper.init(context);

        if (AppConfig.isUserEngagementEnabled()) {
          UserEngagementManager.getInstance().start(context);
        }

        try {
          // Waits at most 500 ms and ignores the result, so init goes on with or without a user
          // agent.
          userAgentLatch.await(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }

        // Success is reported whether or not the adapters initialized; a failed config fetch is
        // left to the retry timer and is not reported to the listener.
        setResult(TaskResult.<Void>success(null));

        if (!adaptersInitialized.get()) {
          // Fixed-delay retries run every initRetryInterval ms, the first after one interval, and
          // each blocks on a config fetch; the first run after adapters are initialized cancels
          // the timer.
          initRetryTimer.schedule(new TimerTask() {
            @Override
            public void run() {
              if (adaptersInitialized.get()) {
                if (initRetryTimer != null) {
                  initRetryTimer.cancel();
                  initRetryTimer = null;
                }
              } else {
                Logger.info(LOG_TAG, "Retrying fetching config values from server and initializing adapters");
                fetchConfigValuesAndInitAdapters();
              }
            }
          }, initRetryInterval, initRetryInterval);
        }
      }
    };
    // The timeout is read from AppConfig now, before this task's fetch applies the server values.
    task.withTimeout(AppConfig.getInitTimeout());
    task.withListener(new TaskListener() {
      @Override
      public void onTaskResult(TaskResult result) {
        if (result.isOk()) {
          try {
            // Throws if the SDK was already marked initialized, and that case is reported as
            // INVALID_STATE instead of success.
            AdStateTracker.markInitialized();
          } catch (InvalidStateException e) {
            SdkEventDispatcher.fireSdkFailedToInitialize(listener, Reason.INVALID_STATE);
            return;
          }
          SdkEventDispatcher.fireSdkInitialized(listener);
        } else {
          SdkEventDispatcher.fireSdkFailedToInitialize(listener, result.getReason());
        }
      }
    });
    task.run();
  }

  /**
   * Initializes other SDKs configured as mediated ad sources
   * @param context Context
   * @param config JSON configuration containing mediated ad sources
   */
  private static void initMediatedSdks(final Context context, final JSONObject config) {
    // Store custom event class names (Key) and custom event data (Value) - used for initialization
    // of third party SDKs
    final JSONArray mediatedAdSources = config.optJSONArray("mediated_ad_sources");

    // optJSONArray returns null when the key is missing or is not an array; init is then skipped
    // and there is no delay.
    if (mediatedAdSources == null) {
      Logger.verbose(LOG_TAG, "No mediatedAdSources in config response.  Skipping init of custom events.");
      return;
    }

    // Groups the data by class name so each class gets one initSdk call with all of its entries:
    // (A,x),(B,y),(A,z) gives A -> [x, z] and B -> [y].
    final Map<String, List<String>> customEventConfigMap = new HashMap<>();
    for (int i = 0; i < mediatedAdSources.length(); i++) {
      final JSONObject adSourceObject = mediatedAdSources.optJSONObject(i);
      String customEventClassName     = adSourceObject.optString("custom_event_class");
      String customEventData          = adSourceObject.optString("custom_event_data");

      if (customEventConfigMap.get(customEventClassName) == null)
        customEventConfigMap.put(customEventClassName, new ArrayList<String>());

      List<String> list = customEventConfigMap.get(customEventClassName);

      list.add(customEventData);
    }

    // Each third party SDK is initialized on its own thread
    for (final String customEventClassName : customEventConfigMap.keySet()) {
      // Each class runs on its own thread, and its reflection errors are caught and logged there,
      // so one failing SDK does not stop the others.
      Runnable r = new Runnable() {
        @Override
        public void run() {
          try {
            Class<?> clazz = Class.forName(customEventClassName);

            // initSdk must be a public static method taking (Context, List), where the List holds
            // that class's data strings.
            Method m = clazz.getMethod("initSdk", Context.class, List.class);

            m.invoke(null, context, customEventConfigMap.get(customEventClassName));
          } catch (ClassNotFoundException e) {
            Logger.error(LOG_TAG, "Cannot init custom event because custom event class " + customEventClassName + " cannot be found.  Continuing to next mediated SDK.");
          } catch (NoSuchMethodException e) {
            Logger.error(LOG_TAG, "Cannot init custom event because initSdk method cannot be found in custom event.  Continuing to next mediated SDK.");
          } catch (Exception e) {
            Logger.error(LOG_TAG, "Exception calling initSdk() on custom event: " + e.toString() + ".  Continuing to next mediated SDK.");
          }
        }
      }; // end r
      Thread thread = new Thread(r);
      thread.start();
    }

    // Pause after starting the third party SDK initialization threads
    if (customEventConfigMap.size() > 0) {
      // Sleeps the calling thread for the configured delay but does not wait for the threads to
      // finish; an interrupt only ends the sleep early.
      try { Thread.sleep(AppConfig.getMediatedSdkInitDelay()); } catch (InterruptedException e) { e.printStackTrace(); }
    }
  }
}
