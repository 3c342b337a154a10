// Stand-in for the Branch SDK: no Branch service is reachable here, so generateShortUrl makes the long form of a Branch
// link on the device (as the SDK does when a short link cannot be had): the link domain with the link properties and the
// object's title as query parameters.
package io.branch.indexing

import android.app.Activity
import android.net.Uri
import io.branch.referral.Branch
import io.branch.referral.util.LinkProperties

class BranchUniversalObject {
    private var title: String? = null

    fun setTitle(title: String) = apply { this.title = title }

    fun generateShortUrl(activity: Activity, linkProperties: LinkProperties, callback: Branch.BranchLinkCreateListener) {
        val link = Uri.parse(LINK_DOMAIN).buildUpon().appendPath(activity.packageName)
        linkProperties.feature?.let { link.appendQueryParameter("~feature", it) }
        linkProperties.campaign?.let { link.appendQueryParameter("~campaign", it) }
        title?.let { link.appendQueryParameter("\$og_title", it) }
        callback.onLinkCreate(link.build().toString(), null)
    }

    private companion object {
        /** The app's Branch link domain, where a link's long form starts. */
        const val LINK_DOMAIN = "https://app.link/a"
    }
}
