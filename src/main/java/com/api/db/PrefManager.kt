package com.api.db

import android.content.Context
import android.content.SharedPreferences
import com.api.ITEM_DOWNLOAD_VIDEO_SELECTION_QUALITY_FULL_HD
import com.api.ITEM_DOWNLOAD_VIDEO_SELECTION_QUALITY_HD
import com.api.ITEM_DOWNLOAD_VIDEO_SELECTION_QUALITY_LOW
import com.api.ITEM_DOWNLOAD_VIDEO_SELECTION_QUALITY_NONE
import com.api.R
import com.api.model.config.Config
import com.api.model.deckingconfig.DeckingConfig
import com.api.model.language.LanguageData
import com.api.model.plan.Plan
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvebex.core.base.BasePreferenceManager
import java.util.Locale

/** App settings, cached configuration and session tokens, kept in SharedPreferences. */
class PrefManager(context: Context) : BasePreferenceManager(context, "vlive_preferences") {

    private val gson = Gson()

    private fun string(key: String): String? = preference.getString(key, null)

    private fun put(key: String, value: String?) = editor.putString(key, value).apply()

    val sharedPreferences: SharedPreferences
        @JvmName("sharedPreferencesValue") get() = preference

    fun getSharedPreferences(): SharedPreferences = preference

    @get:JvmName("appConfigValue")
    var appConfig: Config?
        get() = string(APP_CONFIG)?.let { gson.fromJson(it, Config::class.java) }
        set(value) = put(APP_CONFIG, value?.let { gson.toJson(it) })

    fun getAppConfig(): Config? = appConfig

    @get:JvmName("deckingAppConfigValue")
    var deckingAppConfig: DeckingConfig?
        get() = string(DECKING_CONFIG)?.let { gson.fromJson(it, DeckingConfig::class.java) }
        set(value) = put(DECKING_CONFIG, value?.let { gson.toJson(it) })

    fun getDeckingAppConfig(): DeckingConfig? = deckingAppConfig

    /** Content language as the API names it (three letters, e.g. "eng"); empty until chosen. */
    @get:JvmName("appLanguageValue")
    var appLanguage: String
        get() = string(APP_LANGUAGE) ?: ""
        set(value) = put(APP_LANGUAGE, value)

    fun getAppLanguage(): String = appLanguage

    /** Two-letter code of the app language (e.g. "en" for "eng"), as config texts are keyed. */
    @get:JvmName("languageCodeValue")
    val languageCode: String
        get() {
            val language = appLanguage.lowercase(Locale.ROOT)
            return Locale.getISOLanguages().firstOrNull { Locale(it).isO3Language == language } ?: language
        }

    fun getLanguageCode(): String = languageCode

    @get:JvmName("countryCodeValue")
    var countryCode: String
        get() = string(COUNTRY_CODE) ?: ""
        set(value) = put(COUNTRY_CODE, value)

    fun getCountryCode(): String = countryCode

    var countryCodeWithIP: String
        get() = string(COUNTRY_CODE_IP) ?: ""
        set(value) = put(COUNTRY_CODE_IP, value)

    /** Device (app) token. */
    var deviceJWT: String?
        get() = string(DEVICE_JWT)
        set(value) = put(DEVICE_JWT, value)

    var authExpiry: Long
        get() = preference.getLong(AUTH_EXPIRY, 0)
        set(value) = editor.putLong(AUTH_EXPIRY, value).apply()

    /** Signed-in user's session token. */
    @set:JvmName("sessionJWTValue")
    var sessionJWT: String?
        get() = string(SESSION_JWT)
        set(value) = put(SESSION_JWT, value)

    fun setSessionJWT(jwt: String?) {
        sessionJWT = jwt
    }

    var sessionExpiry: Long
        get() = preference.getLong(SESSION_EXPIRY, 0)
        set(value) = editor.putLong(SESSION_EXPIRY, value).apply()

    /** The error code of the last failed session refresh, 0 when none. */
    var invalidProfile: Int
        get() = preference.getInt(INVALID_PROFILE, 0)
        set(value) = editor.putInt(INVALID_PROFILE, value).apply()

    /** The token a request authenticates with: the session token, else the device token. */
    val token: String? get() = sessionJWT ?: deviceJWT

    var languageList: List<LanguageData.Lang>
        get() = string(LANGUAGE_LIST)?.let { gson.fromJson(it, object : TypeToken<List<LanguageData.Lang>>() {}.type) } ?: emptyList()
        set(value) = put(LANGUAGE_LIST, gson.toJson(value))

    fun getSubscribedPlan(): List<Plan?>? =
        string(SUBSCRIBED_PLAN)?.let { gson.fromJson(it, object : TypeToken<List<Plan>>() {}.type) }

    fun setSubscribedPlan(plans: List<Plan>?) = put(SUBSCRIBED_PLAN, plans?.let { gson.toJson(it) })

    /** Age from which a profile counts as adult. */
    @get:JvmName("ageValue")
    val age: Int get() = ADULT_AGE

    fun getAge(): Int = age

    /** DRM licence server URL from the config (vDRM), to which the vendor id is appended; empty without one. */
    fun drmLicenseUrl(): String = appConfig?.providerDetails?.baseUrls?.vdrm ?: ""

    /** Terms of use and privacy policy pages, from the config. */
    val termsUrl: String? get() = appConfig?.termsConditionsUrl

    val privacyPolicyUrl: String? get() = appConfig?.privacyPolicyUrl

    /** String resource naming the chosen download quality (stored as one of the Constants names). */
    fun getDownloadVideoQuality(): Int = when (string(DOWNLOAD_QUALITY) ?: ITEM_DOWNLOAD_VIDEO_SELECTION_QUALITY_NONE) {
        ITEM_DOWNLOAD_VIDEO_SELECTION_QUALITY_LOW -> R.string.download_quality_low
        ITEM_DOWNLOAD_VIDEO_SELECTION_QUALITY_HD -> R.string.download_quality_hd
        ITEM_DOWNLOAD_VIDEO_SELECTION_QUALITY_FULL_HD -> R.string.download_quality_full_hd
        else -> R.string.download_quality_none
    }

    /** Stores one of the Constants quality names, as getDownloadVideoQuality reads them. */
    fun setDownloadVideoQuality(quality: String) = put(DOWNLOAD_QUALITY, quality)

    fun getTheme(): Int = preference.getInt(THEME, 0)

    fun setTheme(theme: Int) = editor.putInt(THEME, theme).apply()

    /** Whether downloads run on Wi-Fi only. */
    fun getWifiStatus(): Boolean = preference.getBoolean(WIFI_ONLY, true)

    fun updateWifiStatus(status: Boolean) = editor.putBoolean(WIFI_ONLY, status).apply()

    companion object {
        private const val APP_CONFIG = "app_config"
        private const val DECKING_CONFIG = "decking_config"
        private const val APP_LANGUAGE = "APP_LANGUAGE"
        private const val COUNTRY_CODE = "country_code"
        private const val COUNTRY_CODE_IP = "country_code_ip"
        private const val DEVICE_JWT = "device_jwt"
        private const val AUTH_EXPIRY = "auth_expiry"
        private const val SESSION_JWT = "session_jwt"
        private const val SESSION_EXPIRY = "session_expiry"
        private const val INVALID_PROFILE = "invalid_profile"
        private const val LANGUAGE_LIST = "language_list"
        private const val SUBSCRIBED_PLAN = "subscribed_plan"
        private const val DOWNLOAD_QUALITY = "DOWNLOAD_VIDEO_QUALITY1"
        private const val THEME = "theme"
        private const val WIFI_ONLY = "wifi_only"
        private const val ADULT_AGE = 18
    }
}
