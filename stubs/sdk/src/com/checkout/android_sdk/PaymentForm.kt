// Stand-in for the Checkout.com Frames SDK: the card payment form view.
package com.checkout.android_sdk

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PaymentForm @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
