package com.melvebex.vlive.android.util

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import com.api.db.PrefManager
import java.util.Locale

/** Applies the app language chosen in the settings to a context, and restarts the app after a change. */
object LocaleHelper {

    /** A context whose resources use the app language; the given one when none is chosen. */
    fun switchLocale(context: Context?): Context? {
        context ?: return null
        val code = PrefManager(context).getLanguageCode()
        if (code.isEmpty()) return context
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale(code))
        return context.createConfigurationContext(config)
    }

    /** Starts the app again from its launcher screen, with a new task. */
    fun restartApp(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
