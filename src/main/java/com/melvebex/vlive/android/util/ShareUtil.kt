package com.melvebex.vlive.android.util

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import com.api.model.content.Content
import com.melvebex.vlive.android.R

/**
 * Opens the app's store page in the store app, or in the browser when no store app is installed.
 */
fun Context?.callRateUsIntent() {
    this ?: return
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/**
 * "Terms of Use | Privacy Policy" with each part opening its page; with agreement, the text reads
 * "By continuing, you agree to our Terms of Use and Privacy Policy".
 */
fun createAgreementString(fragment: Fragment, privacyUrl: String, termsUrl: String, agreement: Boolean): CharSequence {
    val context = fragment.requireContext()
    val builder = SpannableStringBuilder()
    if (agreement) builder.append(context.getString(R.string.agree_prefix)).append(' ')
    builder.appendLink(context.getString(R.string.terms_of_use), termsUrl)
    builder.append(if (agreement) context.getString(R.string.agree_and) else " | ")
    builder.appendLink(context.getString(R.string.privacy_policy), privacyUrl)
    return builder
}

private fun SpannableStringBuilder.appendLink(text: String, url: String) {
    val start = length
    append(text)
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            widget.context.openCustomChromeTab(url)
        }
    }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Shares text through the system chooser; ShareMediumInformation hears which app was chosen.
 */
fun Activity.shareContent(text: String, content: Content) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, if (content.isAppShare) getString(R.string.app_share_title) else content.title)
        putExtra(Intent.EXTRA_TEXT, text)
    }
    // Named, not referenced: the receiver belongs to the details screen's package.
    val receiver = Intent().setClassName(this, "com.melvebex.vlive.android.ui.main.details.ShareMediumInformation")
    val pendingIntent = PendingIntent.getBroadcast(this, 0, receiver,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
    startActivity(Intent.createChooser(intent, getString(R.string.share_app), pendingIntent.intentSender))
}
