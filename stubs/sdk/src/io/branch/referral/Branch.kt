// Stand-in for the Branch SDK: no Branch service is reachable here, so there is no session to end (links: see BranchUniversalObject).
package io.branch.referral

class Branch private constructor() {

    fun logout() {}

    fun interface BranchLinkCreateListener {
        fun onLinkCreate(url: String?, error: BranchError?)
    }

    companion object {
        private val instance = Branch()

        @JvmStatic
        fun getInstance() = instance
    }
}

class BranchError(val message: String, val errorCode: Int) {
    companion object {
        const val ERR_BRANCH_NO_CONNECTIVITY = -113
    }
}
