/*
 * A list of question and answer pairs, either side of which may be null.
 */
package com.api.model

data class FaqList(
    val data: List<Faq>? = null
) {
    data class Faq(val question: String? = null, val answer: String? = null)
}
