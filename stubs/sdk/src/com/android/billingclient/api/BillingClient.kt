// Stand-in for Google Play Billing: there is no Play Store here, so the connection works but nothing is ever bought: no purchases, no products, every purchase flow fails as unavailable.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    private val handler = Handler(Looper.getMainLooper())

    var isReady = false
        private set

    /**
     * This always succeeds at once: isReady turns true before the OK callback, and
     * onBillingServiceDisconnected is never called. The library instead connects to the Play
     * Store's billing service and can fail or disconnect.
     */
    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        handler.post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        isReady = false
    }

    fun queryPurchasesAsync(productType: String, listener: PurchasesResponseListener) {
        handler.post { listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), emptyList()) }
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        handler.post { listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.ITEM_UNAVAILABLE), null) }
    }

    /**
     * No purchase screen is shown; every flow returns BILLING_UNAVAILABLE and also reports it to
     * the listener.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val result = BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Google Play billing is not available")
        handler.post { listener?.onPurchasesUpdated(result, null) }
        return result
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        handler.post { listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.ITEM_NOT_OWNED)) }
    }

    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        handler.post { listener.onConsumeResponse(BillingResult(BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken) }
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        /**
         * build accepts a missing listener here; the library's build throws without one.
         */
        fun build() = BillingClient(listener)
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

class BillingResult internal constructor(val responseCode: Int, val debugMessage: String = "")

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

fun interface ConsumeResponseListener {
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String)
}

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams) =
    ProductDetailsResult(BillingResult(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE), emptyList())
