package com.melvebex.vlive.android.util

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
