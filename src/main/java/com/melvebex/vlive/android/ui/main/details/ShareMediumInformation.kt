/*
 * Receives the broadcast sent after the user picks a target in a share chooser. It maps the chosen
 * component's class name to a medium label and reports that label to analytics. If the app object
 * holds non-blank shareContent, the share is logged as a content share and the field is then
 * cleared; otherwise it is logged as an app share.
 */
package com.melvebex.vlive.android.ui.main.details

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.melvebex.vlive.android.BaseApp
import com.melvebex.vlive.android.tracker.AnalyticsProvider

class ShareMediumInformation : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            val application = context?.applicationContext as? BaseApp
            val component = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
            val name = component?.className

            // Branches are tested in order and the first substring match on the class name wins; a
            // missing component or a missing class name gives "OTHERS".
            val medium = when {
                name?.contains("messag") == true -> {
                    "SMS"
                }
                name?.contains("gmail") == true -> {
                    "MAIL"
                }
                name?.contains("facebook") == true -> {
                    "FACEBOOK"
                }
                name?.contains("whatsapp") == true -> {
                    "WHATSAPP"
                }
                component != null -> {
                    when {
                        name?.contains("twitter") == true -> {
                            "WHATSAPP"
                        }
                        else -> {
                            "OTHERS"
                        }
                    }
                }
                else -> {
                    "OTHERS"
                }
            }
            // Clearing shareContent after logging stops a later share from being counted against
            // the same content; a null app object takes the shareApp path.
            if (application?.shareContent != null && !application.shareContent!!.isBlank()) {
                AnalyticsProvider.getInstance()?.tracker?.shareEvent(application.shareContent, medium)
                application.shareContent = null
            } else {
                AnalyticsProvider.getInstance()?.tracker?.shareApp(medium)
            }
        }
    }
}
