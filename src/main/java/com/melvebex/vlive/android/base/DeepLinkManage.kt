package com.melvebex.vlive.android.base

import com.api.db.PrefManager
import com.api.model.content.Content
import com.melvebex.vlive.android.ui.main.BaseMainActivity
import com.melvebex.vlive.android.util.callDetailFragment
import com.melvebex.vlive.android.util.deckingMenu

/**
 * Opens what a deep-link path names on the main screen, the app's scheme and leading slash already
 * removed:
 * - "menu/plan/{planId}[/coupon/{couponId}]" a plan, "menu/plan" the plan list;
 * - "menu/{menuId}" the menu entry with that id;
 * - "play/{contentId}" casts the content;
 * - "plans/{id},{id}" the plans that make those availabilities playable;
 * - any other path: the details of the content whose id ends the path, e.g. "movie/42".
 */
class DeepLinkManage(
    private val path: String?,
    private val prefManager: PrefManager,
    private val activity: BaseMainActivity
) {

    fun init() {
        val parts = path?.split("/")?.filter { it.isNotBlank() }
        if (parts.isNullOrEmpty()) return
        when (parts[0].lowercase()) {
            "menu" -> openMenu(parts.drop(1))
            "play" -> {
                activity.playDeepLinkChromeCast(parts.getOrNull(1), false)
                activity.triedCount++
            }
            "plans" -> activity.navigateToPlanFragment(parts.getOrNull(1)?.split(","))
            else -> activity.supportFragmentManager.callDetailFragment(
                Content(objectid = parts.last()), isFromDeepLink = true, source = "Deeplink"
            )
        }
    }

    private fun openMenu(parts: List<String>) {
        val id = parts.firstOrNull() ?: return
        if (id.equals("plan", true) || id.equals("plans", true)) {
            val couponId = if (parts.getOrNull(2).equals("coupon", true)) parts.getOrNull(3) else null
            activity.openPlanFromDeepLink(parts.getOrNull(1), couponId, openPlanList = parts.size < 2)
            return
        }
        val menus = if (prefManager.appConfig?.featureEnabled?.isDeckingConfigEnabled == true)
            prefManager.deckingAppConfig?.screens?.deckingMenu()
        else
            prefManager.appConfig?.menu
        menus?.firstOrNull { it.id.equals(id, true) }?.let {
            it.isFromDeepLink = true
            activity.menuDeepLink(it)
        }
    }
}
