/*
 * Base for a named private SharedPreferences file, fetched again on every access of preference.
 */
package com.melvebex.core.base

import android.content.Context
import android.content.SharedPreferences

abstract class BasePreferenceManager(val context: Context, private val preferenceName: String) {

    val preference: SharedPreferences
        get() {
            return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
        }

    val editor: SharedPreferences.Editor
        get() {
            return preference.edit()
        }

    fun clear() {
        preference.edit().clear().apply()
    }

    /**
     * Runs body on a fresh editor, then commit writes synchronously while the default apply writes
     * in the background.
     */
    fun clear(commit : Boolean = false, body: SharedPreferences.Editor.() -> SharedPreferences.Editor) {
        if (commit)
            editor.body().commit()
        else
            editor.body().apply()
    }

}
