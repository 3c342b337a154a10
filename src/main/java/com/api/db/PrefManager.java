package com.api.db;

import android.content.Context;
import android.content.SharedPreferences;
import com.api.ConstantsKt;
import com.api.R;
import com.api.model.config.Config;
import com.api.model.deckingconfig.DeckingConfig;
import com.api.model.language.LanguageData;
import com.api.model.plan.Plan;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvebex.core.base.BasePreferenceManager;
import com.melvebex.vlive.android.BuildConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** App settings, cached configuration and session tokens, kept in SharedPreferences. */
public class PrefManager extends BasePreferenceManager {

    private static final String APP_CONFIG = "app_config";
    private static final String DECKING_CONFIG = "decking_config";
    private static final String APP_LANGUAGE = "APP_LANGUAGE";
    private static final String COUNTRY_CODE = "country_code";
    private static final String COUNTRY_CODE_IP = "country_code_ip";
    private static final String DEVICE_JWT = "device_jwt";
    private static final String AUTH_EXPIRY = "auth_expiry";
    private static final String SESSION_JWT = "session_jwt";
    private static final String SESSION_EXPIRY = "session_expiry";
    private static final String INVALID_PROFILE = "invalid_profile";
    private static final String LANGUAGE_LIST = "language_list";
    private static final String SUBSCRIBED_PLAN = "subscribed_plan";
    private static final String TERMS_URL = "terms_url";
    private static final String PRIVACY_POLICY_URL = "privacy_policy_url";
    private static final String DOWNLOAD_QUALITY = "DOWNLOAD_VIDEO_QUALITY1";
    private static final String THEME = "theme";
    private static final String WIFI_ONLY = "wifi_only";
    /** Age from which a profile counts as adult. */
    private static final int ADULT_AGE = 18;

    private final Gson gson = new Gson();

    public PrefManager(Context context) {
        super(context, "vlive_preferences");
    }

    public SharedPreferences getSharedPreferences() {
        return getPreference();
    }

    private String getString(String key, String defaultValue) {
        return getPreference().getString(key, defaultValue);
    }

    private void putString(String key, String value) {
        getEditor().putString(key, value).apply();
    }

    private <T> T fromJson(String key, java.lang.reflect.Type type) {
        String json = getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    public Config getAppConfig() {
        return fromJson(APP_CONFIG, Config.class);
    }

    public void setAppConfig(Config config) {
        putString(APP_CONFIG, config == null ? null : gson.toJson(config));
    }

    public DeckingConfig getDeckingAppConfig() {
        return fromJson(DECKING_CONFIG, DeckingConfig.class);
    }

    public void setDeckingAppConfig(DeckingConfig config) {
        putString(DECKING_CONFIG, config == null ? null : gson.toJson(config));
    }

    /** Content language as the API names it (three letters, e.g. "eng"); empty until chosen. */
    public String getAppLanguage() {
        return getString(APP_LANGUAGE, "");
    }

    public void setAppLanguage(String language) {
        putString(APP_LANGUAGE, language);
    }

    /** Two-letter code of the app language (e.g. "en" for "eng"), as config texts are keyed. */
    public String getLanguageCode() {
        String language = getAppLanguage().toLowerCase(Locale.ROOT);
        for (String code : Locale.getISOLanguages()) {
            if (new Locale(code).getISO3Language().equals(language)) return code;
        }
        return language;
    }

    public String getCountryCode() {
        return getString(COUNTRY_CODE, "");
    }

    public void setCountryCode(String countryCode) {
        putString(COUNTRY_CODE, countryCode);
    }

    public String getCountryCodeWithIP() {
        return getString(COUNTRY_CODE_IP, "");
    }

    public void setCountryCodeWithIP(String countryCode) {
        putString(COUNTRY_CODE_IP, countryCode);
    }

    /** Device (app) token. */
    public String getDeviceJWT() {
        return getString(DEVICE_JWT, null);
    }

    public void setDeviceJWT(String jwt) {
        putString(DEVICE_JWT, jwt);
    }

    public long getAuthExpiry() {
        return getPreference().getLong(AUTH_EXPIRY, 0);
    }

    public void setAuthExpiry(long expiry) {
        getEditor().putLong(AUTH_EXPIRY, expiry).apply();
    }

    /** Signed-in user's session token. */
    public String getSessionJWT() {
        return getString(SESSION_JWT, null);
    }

    public void setSessionJWT(String jwt) {
        putString(SESSION_JWT, jwt);
    }

    public long getSessionExpiry() {
        return getPreference().getLong(SESSION_EXPIRY, 0);
    }

    public void setSessionExpiry(long expiry) {
        getEditor().putLong(SESSION_EXPIRY, expiry).apply();
    }

    /** The error code of the last failed session refresh, 0 when none. */
    public int getInvalidProfile() {
        return getPreference().getInt(INVALID_PROFILE, 0);
    }

    public void setInvalidProfile(int code) {
        getEditor().putInt(INVALID_PROFILE, code).apply();
    }

    /** The token a request authenticates with: the session token, else the device token. */
    public String getToken() {
        String session = getSessionJWT();
        return session != null ? session : getDeviceJWT();
    }

    public List<LanguageData.Lang> getLanguageList() {
        List<LanguageData.Lang> list = fromJson(LANGUAGE_LIST, new TypeToken<List<LanguageData.Lang>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setLanguageList(List<LanguageData.Lang> list) {
        putString(LANGUAGE_LIST, gson.toJson(list));
    }

    public List<Plan> getSubscribedPlan() {
        return fromJson(SUBSCRIBED_PLAN, new TypeToken<List<Plan>>() {}.getType());
    }

    public void setSubscribedPlan(List<Plan> plans) {
        putString(SUBSCRIBED_PLAN, plans == null ? null : gson.toJson(plans));
    }

    public int getAge() {
        return ADULT_AGE;
    }

    /** DRM licence server URL, to which the vendor id is appended. */
    public String drmLicenseUrl() {
        return BuildConfig.DRM_LICENSE;
    }

    public String getTermsUrl() {
        return getString(TERMS_URL, null);
    }

    public String getPrivacyPolicyUrl() {
        return getString(PRIVACY_POLICY_URL, null);
    }

    /** String resource naming the chosen download quality (stored as one of the Constants names). */
    public int getDownloadVideoQuality() {
        String quality = getString(DOWNLOAD_QUALITY, ConstantsKt.ITEM_DOWNLOAD_VIDEO_SELECTION_QUALITY_NONE);
        switch (quality) {
            case ConstantsKt.ITEM_DOWNLOAD_VIDEO_SELECTION_QUALITY_LOW: return R.string.download_quality_low;
            case ConstantsKt.ITEM_DOWNLOAD_VIDEO_SELECTION_QUALITY_HD: return R.string.download_quality_hd;
            case ConstantsKt.ITEM_DOWNLOAD_VIDEO_SELECTION_QUALITY_FULL_HD: return R.string.download_quality_full_hd;
            default: return R.string.download_quality_none;
        }
    }

    public int getTheme() {
        return getPreference().getInt(THEME, 0);
    }

    public void setTheme(int theme) {
        getEditor().putInt(THEME, theme).apply();
    }

    /** Whether downloads run on Wi-Fi only. */
    public boolean getWifiStatus() {
        return getPreference().getBoolean(WIFI_ONLY, true);
    }

    public void updateWifiStatus(boolean status) {
        getEditor().putBoolean(WIFI_ONLY, status).apply();
    }
}
