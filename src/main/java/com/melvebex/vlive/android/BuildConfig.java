package com.melvebex.vlive.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.streamapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "noorPlay";
  public static final int VERSION_CODE = 400196;
  public static final String VERSION_NAME = "5.2.0";
  public static final String BASE_URL = "https://ui.vendor.example/";
  public static final String PROVIDER_ID = "noorplay";
  public static final String AD_URL = "https://ads.vendor.example/publisher/v1/adrequest";
  public static final String APP_CONFIG = "https://cdn.vendor.example/config/android-config.json";
  public static final String APP_ALTERNATE_CONFIG = "https://config.vendor.example/prod/android/v3.json";
  public static final String CHROME_CAST_ID = "YOUR_CAST_APP_ID";
  public static final String APP_DECKING_CONFIG = "https://cdn2.vendor.example/deckingconfig/config.json";
  public static final boolean ENABLE_CLEVERTAP = false;
  public static final boolean HAS_PURCHASE = false;
  public static final boolean HAS_IN_APP_ENABLE = false;
  public static final boolean HAS_VIDEO_SCRUBBING = true;
  public static final boolean ENABLE_NEW_PLAN_UI = true;
  public static final String DRM_URL = "https://proxy.uat.widevine.com/proxy?provider=widevine_test";
  public static final String DRM_LICENSE = "https://drm.vendor.example:8080/proxy/v1/license?vendorid=";
  public static final boolean SINGAL_PLAN_SELECTION = true;
  public static final boolean HAS_TRAILER_FIRST = true;
  public static final boolean ENABLE_AGE_GENDER = false;
  public static final boolean HAS_RESTRICTED_COUPON_APPLY = true;
  public static final boolean SHOW_GATEWAY_ICON = true;
  public static final boolean IS_OPTIONAL_PASSWORD = false;
  public static final boolean PRICE_IN_RUPEE = true;
  public static final boolean ENABLE_MULTIPLE_LANGUAGE = true;
}
