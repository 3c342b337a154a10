/*
 * Supplies the three pages of the card update screen by position. Only the current page reaches
 * the resumed state.
 */
package com.melvebex.vlive.android.ui.setting.updatecarddetails

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.api.db.PrefManager

/**
 * The three steps of updating the card: captcha, card form, status.
 */
@Suppress("DEPRECATION")
class TabSelectionAdapter(fragmentManager: FragmentManager, private val prefManager: PrefManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Fixed at three pages.
     */
    override fun getCount(): Int = PAGES

    /**
     * Position 0 is the captcha page and 1 is the card form; any other position gives the status
     * page.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> VerifyCaptchaFragment()
        // The app language is read when the page is created.
        1 -> UpdateCardFragment.newInstance(prefManager.getAppLanguage())
        else -> CardStatusFragment()
    }

    private companion object {
        const val PAGES = 3
    }
}
