// Stand-in for the OtpView library (com.mukesh:otpview): an edit box for a one-time code.
package com.mukesh

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class OtpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    /** The colour of the boxes' lines; the stand-in draws a plain edit box. */
    fun setLineColor(color: Int) {}

    /** Number of code boxes: the code's length. */
    fun setItemCount(count: Int) {
        filters = arrayOf(android.text.InputFilter.LengthFilter(count))
    }
}
