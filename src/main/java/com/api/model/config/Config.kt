/*
 * Holds the application configuration as an immutable data class whose properties are filled from
 * JSON keys named by Gson's SerializedName annotations. It covers branding, menus, screens, plans,
 * prices, offers, payment and support settings. Most properties are nullable, so readers must
 * handle absent keys. Its only behaviour is getMessage, which picks the localized Messages entry
 * for a language code and falls back to a default entry.
 */
package com.api.model.config

import com.api.model.payment.PaymentMethods
import com.google.gson.annotations.SerializedName
import java.util.HashMap
import java.util.Locale

/**
 * Some JSON keys differ from their property names: defaultpageSize maps to defaultPageSize and
 * min_device_count maps to minDeviceVisible. Renaming a property therefore leaves its JSON key
 * unchanged, but editing an annotation changes it. When the class is built in Kotlin without these
 * arguments, minDeviceVisible is 3, planBenefits is an empty HashMap, and the other defaulted
 * properties are null.
 */
data class Config(

    @SerializedName("apiUtilities") val apiUtilities: ApiUtilities?,
    @SerializedName("countryListUrl") val countryListUrl: String?,
    @SerializedName("appLogo") val appLogo: String?,
    @SerializedName("appName") val appName: Map<String, String>?,
    @SerializedName("appPlatform") val appPlatform: AppPlatform?,
    @SerializedName("defaultpageSize") val defaultPageSize: Int?,
    @SerializedName("defaultProfileCount") val defaultProfileCount: Int?,
    @SerializedName("featureEnabled") val featureEnabled: FeatureEnabled?,
    @SerializedName("menu") val menu: List<Menu>?,
    @SerializedName("messagesList") val messagesList: Map<String, Messages>?,
    @SerializedName("providerDetails") val providerDetails: ProviderDetails?,
    @SerializedName("screens") val screens: List<Screen>?,
    @SerializedName("min_device_count") val minDeviceVisible: Int = 3,
    @SerializedName("contentAdvisoryDelay") val contentAdvisoryDelay: Int? = null,
    @SerializedName("paymentMethods") val paymentMethods: List<PaymentMethods>,
    @SerializedName("promotions") val promotions: Promotion?,
    @SerializedName("planPrice") val planPrice: List<PlanPrice>?,
    @SerializedName("topMenu") val topMenu: List<Menu>?,
    @SerializedName("planBenefits") val planBenefits: Map<String, List<String>>? = HashMap(),
    @SerializedName("planTags") val planTags: Map<String, Map<String, String>>?,
    @SerializedName("offersNew") val offersNew: Map<String, Map<String, Map<String, Any>>>?,
    @SerializedName("inAppProduct") val inAppProduct: Map<String, String>?,
    @SerializedName("hauweiiapproducts") val hauweiiapproducts: Map<String, String>?,
    @SerializedName("contentTags") val contentTags: Map<String, Map<String, String>>?,
    @SerializedName("colorThemes") val colorThemes: Map<String, Map<String, String>>?,
    @SerializedName("planPosition") val planPosition: Int?,
    @SerializedName("ticketCategories") val ticketCategories: List<TicketCategories>?,
    @SerializedName("cancellationReasons") val cancellationReasons: List<Map<String, String>>?,
    @SerializedName("indirectCancellationGateways") val indirectCancellationGateways: List<IndirectCancellation>?,
    @SerializedName("serverDown") val serverDown: ServerDown?,
    @SerializedName("payment_init_delay") val payment_init_delay: Long?,
    @SerializedName("introductoryOffersNew") val introductoryOffersNew: Map<String, Map<String, Map<String, Any>>>?,
    @SerializedName("checkoutRestrictionCountries") val checkoutRestrictionCountries: List<String>?,
    @SerializedName("pinPairingToggleMessage") val pinPairingToggleMessage: Map<String, String>? ,
    @SerializedName("planVisibilityCountries") val planVisibilityCountries: List<String>? ,
    @SerializedName("planVisibleIds") val planVisibleIds: List<String>? ,
    @SerializedName("countryPriceCurrency") val countryPriceCurrency: Map<String, Map<String, String>>? ,
    @SerializedName("googleIntroductoryOffer") val googleIntroductoryOffer: Map<String, Map<String, String>>? ,
    @SerializedName("malPlanPrice") val malPlanPrice: Map<String, Map<String, String>>? ,
    @SerializedName("countryPlanPrice") val countryPlanPrice: Map<String, Map<String, Map<String, String>>>? ,
    @SerializedName("gccCountries") val gccCountries: List<String>? ,
    @SerializedName("deckingSubContents") val deckingSubContents: Map<String, Map<String, List<SubContents>>>?,
    @SerializedName("aboutText") val aboutText: Map<String, String>? = null,
    @SerializedName("website") val website: String? = null,
    @SerializedName("social") val social: Social? = null,
    @SerializedName("faqUrl") val faqUrl: String? = null,
    @SerializedName("privacyPolicyUrl") val privacyPolicyUrl: String? = null,
    @SerializedName("termsConditionsUrl") val termsConditionsUrl: String? = null
)  {
    // Looks up messagesList by the lowercase form of the language code and uses the entry keyed
    // "default" when that code has none. Returns null when neither entry exists.
    fun getMessage(languageCode: String): Messages? {
        // Without a messagesList there is nothing to look up or fall back to, so the result is
        // null.
        return if (messagesList != null) {
            // Lowercasing with Locale.ENGLISH means "EN" and "En" both look up "en". A key stored
            // with uppercase letters can therefore never match.
            val message = messagesList[languageCode.lowercase(Locale.ENGLISH)]
            // The fallback applies when the code is absent or mapped to null. For example, "fr"
            // against keys "en" and "default" returns the "default" entry. If "default" is missing
            // too, the result is null.
            message ?: messagesList["default"]
        } else null
    }
}
