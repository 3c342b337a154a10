/*
 * Gson reads the language list from the response's data key.
 */
package com.api.model.language

import com.api.model.Choice
import com.google.gson.annotations.SerializedName

/** The platform's content languages. */
data class LanguageData(
    @SerializedName("data") val list: List<Lang>? = null
) {
    /**
     * One language entry; isDefault holds the value of its isdefault key.
     */
    data class Lang(
        @SerializedName("language") val language: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("isdefault") val isDefault: Choice? = null
    )
}
