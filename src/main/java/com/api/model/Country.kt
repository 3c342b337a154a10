package com.api.model

data class Country(
    val name: String,
    val code: String,
    val dial_code: String
)

/** Where the server places the caller (by IP). */
data class CountryInformation(
    val country: String? = null,
    val countrycode: String? = null
)
