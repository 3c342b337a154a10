// Stand-in for the Branch SDK: short links need the Branch service, which is not reachable here, so generateShortUrl reports an error.
package io.branch.indexing

import android.app.Activity
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties

class BranchUniversalObject {
    fun setTitle(title: String) = this

    fun generateShortUrl(activity: Activity, linkProperties: LinkProperties, callback: Branch.BranchLinkCreateListener) {
        callback.onLinkCreate(null, BranchError("Trouble creating a URL: the Branch service is not reachable", BranchError.ERR_BRANCH_NO_CONNECTIVITY))
    }
}
