// Stand-in for Huawei IAP's purchase result (com.huawei.hms:iap): there is no Huawei store here, so no result
// ever carries a purchase.
package com.huawei.hms.iap.entity

class PurchaseResultInfo {
    val returnCode: Int = 1
    val inAppPurchaseData: String? = null
    val inAppDataSignature: String? = null
    val errMsg: String? = "No store"
}
