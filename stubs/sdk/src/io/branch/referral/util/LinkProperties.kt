// Stand-in for the Branch SDK: properties of a deep link (no link is ever made here).
package io.branch.referral.util

class LinkProperties {
    fun setFeature(feature: String) = this
    fun setCampaign(campaign: String) = this
}
