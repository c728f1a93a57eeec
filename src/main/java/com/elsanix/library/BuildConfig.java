package com.elsanix.library;

import com.elsanix.library.common.VersionType;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final VersionType VERSION = VersionType.FREE;
  public static final String VERSION_NAME = "5.0.1";
  public static final String APPLICATION_ID = "com.demovendor.googleplay.craig.freever";
  public static final String BUILD_TYPE = "release";
  public static final String AGENTS_SUBDOMAIN = "demovendor";
  public static final boolean DEBUG_ = false;
  public static final String FIREBASE_CHAT_LINK = "https://demovendor.example";
  public static final int VERSION_CODE = 809;
  public static final int WORKER_UBER_PROXY_TIMEOUT = 1800000;
  public static final boolean IS_THIRD_PARTY = false;
  public static final boolean IS_AMAZON = false;
  public static final boolean IS_CLONE = false;
  public static final String AUTHENTICATOR_ACCOUNT_TYPE = "com.demovendor.android.craig.auth_account";
  public static final String UBER_PROXY_STAGE_BACKEND = "stage.uberproxy.demovendor.example";
  public static final String IN_REVIEW_KEY = "inReviewGoogleVersionCode";
  public static final String CLICKBACK_SCHEME = "dailyclassifiedsclickback";
  public static final String APP_CHANNEL_ID = "llagents_channel_common";
  public static final String UBER_PROXY_BACKEND = "uberproxy.demovendor.example";
  public static final String DEEPLINK_SCHEME = "llcraig";
  public static final String APP_CHANNEL_DESC = "App Notifications";
  public static final String APP_CHANNEL_NAME = "Daily Classifieds App";
  public static final String FLAVOR = "googleMaterial";
}
