package com.melvebex.vlive.android.util

import com.api.db.UserAvailabilityCheck
import com.api.model.content.ContentPackage
import com.api.model.content.PriceModel
import java.util.Locale

/**
 * Country code to its English name, "IN" to "India"; an unknown code comes back unchanged, null as "".
 */
fun String?.displayCountry(): String = Locale("", this ?: "").getDisplayCountry(Locale.ENGLISH)

/**
 * Language code to its English name, "en" to "English"; an unknown code comes back unchanged.
 */
fun String.languageFullForm(): String = Locale(this).getDisplayLanguage(Locale.ENGLISH)

/**
 * As languageFullForm, but null for an empty code.
 */
fun String.displayLanguage(): String? = languageFullForm().ifEmpty { null }

/**
 * Upper-cases the first letter of each space-separated word: "gold plan" to "Gold Plan".
 */
fun String?.makeCamelCase(): String? =
    this?.split(" ")?.joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.ENGLISH) } }

/**
 * "Free" when a package of the content is offered through one of the user's FREE availabilities, else "Paid".
 */
fun List<ContentPackage>.isFree(userAvailability: UserAvailabilityCheck): String {
    val free = userAvailability.availability.orEmpty().filter { it.pricemodel == PriceModel.FREE }.map { it.availabilityid }
    return if (any { pack -> pack.availabilityset.orEmpty().any { it in free } }) "Free" else "Paid"
}

@JvmName("displayCountryOf")
fun displayCountry(country: String?): String = country.displayCountry()
