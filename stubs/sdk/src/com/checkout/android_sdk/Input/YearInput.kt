// Stand-in for the Checkout.com Frames SDK: the card expiry year picker.
package com.checkout.android_sdk.Input

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

class YearInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSpinner(context, attrs)
