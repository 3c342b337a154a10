// Stand-in for Volley's VolleyError, as the Checkout.com Frames stand-in reports network errors.
package com.android.volley

open class VolleyError(message: String? = null) : Exception(message)
