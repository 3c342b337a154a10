// Stand-in for the Branch SDK: properties of a deep link, kept for the link the stand-in BranchUniversalObject makes.
package io.branch.referral.util

class LinkProperties {
    var feature: String? = null
        private set
    var campaign: String? = null
        private set

    fun setFeature(feature: String) = apply { this.feature = feature }
    fun setCampaign(campaign: String) = apply { this.campaign = campaign }
}
