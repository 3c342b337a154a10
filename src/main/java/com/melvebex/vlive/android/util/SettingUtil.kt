package com.melvebex.vlive.android.util

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.melvebex.vlive.android.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Age ranges of the profile form: radio button, its label, the age a chosen range stands for. */
private val ageRanges = listOf(
    Triple(R.id.radioButtonBelow13, R.string.age_below_13, 10),
    Triple(R.id.radioButtonBetween13To17, R.string.age_13_17, 15),
    Triple(R.id.radioButtonBetween18To30, R.string.age_18_30, 24),
    Triple(R.id.radioButtonBetween31To45, R.string.age_31_45, 38),
    Triple(R.id.radioButtonAbove45, R.string.age_above_45, 50)
)

/** Upper bounds (exclusive) of the age ranges, in the order of ageRanges. */
private val ageRangeLimits = listOf(13, 18, 31, 46)

/** The birth date standing for the age range of the checked radio button; null when none is checked. */
fun Int.calculateDob(): Calendar? = ageRanges.firstOrNull { it.first == this }?.let {
    Calendar.getInstance().apply { add(Calendar.YEAR, -it.third) }
}

@JvmName("calculateDobOf")
fun calculateDob(checkedRadioButtonId: Int): Calendar? = checkedRadioButtonId.calculateDob()

private fun Calendar.ageRangeIndex(): Int {
    val age = com.api.getAge(this)
    return ageRangeLimits.indexOfFirst { age < it }.let { if (it < 0) ageRanges.size - 1 else it }
}

/** The radio button id of the age range this birth date falls in. */
fun Calendar.getAgeRange(): Int = ageRanges[ageRangeIndex()].first

/** The label of the age range this birth date falls in. */
fun Calendar.getAgeRangeValue(context: Context): String = context.getString(ageRanges[ageRangeIndex()].second)

/** Switches the night mode after a short delay, so the switch's own animation can finish. */
fun Activity.applyThemeWithDelay(isDark: Boolean) {
    Handler(Looper.getMainLooper()).postDelayed({
        AppCompatDelegate.setDefaultNightMode(
            if (isDark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }, THEME_DELAY_MS)
}

@JvmName("applyThemeWithDelayOn")
fun applyThemeWithDelay(activity: Activity, isDark: Boolean) = activity.applyThemeWithDelay(isDark)

private const val THEME_DELAY_MS = 300L

/** Epoch seconds as a date such as "05 March 2024". */
fun convertSecondsToDate(seconds: Long): String =
    SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(Date(TimeUnit.SECONDS.toMillis(seconds)))

/** Milliseconds to whole seconds. */
fun Long.toSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(this)

/** Tabs that only show progress: taps on them do nothing. */
fun disableTabItems(tabLayout: TabLayout) {
    val strip = tabLayout.getChildAt(0) as? ViewGroup ?: return
    for (i in 0 until strip.childCount) {
        strip.getChildAt(i).setOnTouchListener { _, _ -> true }
    }
}

/**
 * Lays out a header list (the profiles beside their add button) in one row with its spacing; the
 * container and the add button keep the visibility the screen gives them.
 */
fun RecyclerView.handleHeaderVisibility(
    container: View,
    addView: View,
    singleSpaceOffsetItemDecoration: RecyclerView.ItemDecoration
) {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    addItemDecoration(singleSpaceOffsetItemDecoration)
}

fun makeUnderlineSpan(text: String): CharSequence =
    SpannableString(text).apply { setSpan(UnderlineSpan(), 0, length, 0) }

/** An input filter that drops spaces. */
fun restrictEmptySpace(): Array<InputFilter> = arrayOf(InputFilter { source, start, end, _, _, _ ->
    val text = source.subSequence(start, end)
    if (text.any { it.isWhitespace() }) text.filterNot { it.isWhitespace() } else null
})

/** Delivers the first value only, then stops observing. */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: Observer<T>) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            observer.onChanged(value)
        }
    })
}
