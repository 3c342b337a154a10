/*
 * Runs one Google Play purchase for a single plan of the app, from connecting to the billing
 * service to reporting the outcome through the constructor callbacks. Creating the helper connects
 * at once, and on a good setup it takes one of three paths: check existing purchases for history,
 * check existing purchases before buying, or go straight to a new purchase. New purchases come
 * back through onPurchasesUpdated. A purchase in the PURCHASED state is consumed when it is a
 * one-time purchase and acknowledged when it is a subscription, and only then is success reported.
 * Most outcomes end the billing connection, so one instance serves one purchase attempt.
 */
package com.melvebex.vlive.android.util

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.api.db.PrefManager
import com.api.model.payment.TransactionPurpose
import com.api.model.payment.credentials.InAppCredential
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * inAppProductList maps the credential's planId to a store product id, and each purchase's first
 * product id is compared with that entry. successPurchase gets a purchase that matches the plan,
 * successPendingPurchase gets purchases of other products, and errorType gets a message with the
 * source "User" or "Gateway".
 */
class GoogleInAppHelper(private val inAppCredential: InAppCredential,
                        private val activity: Context,
                        private val inAppProductList: Map<String, String>?,
                        private val successPurchase: (purchase: Purchase?, sendToken: String?) -> Unit,
                        private val successPendingPurchase: (purchase: Purchase?) -> Unit,
                        private val errorType: (message: String, endPointType: String) -> Unit,
                        private val freshPaymentCheck: Boolean,
                        private val successHistoryPurchase: ((Purchase?) -> Unit)? = null,
                        private val checkPurchaseHistory: Boolean? = false,
                        private val prefManager: PrefManager,
                        private val referenceId: String? = null)
    : PurchasesUpdatedListener {

    /**
     * The helper registers itself as the purchases listener, so the result of every billing flow
     * it launches arrives in onPurchasesUpdated.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(activity)
        .setListener(this)
        .enablePendingPurchases().build()

    private var lastPurchaseResult: Pair<BillingResult, List<Purchase>>? = null

    init {
        // Construction starts the connection, so building the helper is enough to begin the whole
        // flow.
        initBillingConnection()
    }

    private fun initBillingConnection() {
        // If the client is already ready, nothing is started and none of the three paths runs.
        if (!billingClient.isReady) {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            // checkPurchaseHistory must be non-null here, because the !! throws on
                            // null. History checking comes first; otherwise freshPaymentCheck set
                            // to false means owned purchases are looked up before a new purchase
                            // is offered.
                            if (checkPurchaseHistory!!) queryPurchaseHistoryAsync()
                            else if (!freshPaymentCheck) queryPurchaseAsync() else querySkuDetails()
                        }
                        else -> {
                            // When setup fails, the user sees a message and the connection is
                            // closed; no callback is invoked.
                            activity.toast(activity.getString(R.string.google_play_billing_failed))
                            endBillingClientConnection()
                        }
                    }
                }

                // A disconnect only shows a message and does not try to reconnect.
                override fun onBillingServiceDisconnected() {
                    activity.toast(activity.getString(R.string.google_play_billing_disconnected))
                }
            })
        }
    }


    /**
     * Holds product details per product id for the life of this helper, so repeated launches for
     * the same product skip the network query.
     */
    private val PRODUCT_DETAILS_MAP = hashMapOf<String, ProductDetails>()
    /**
     * Asks for one product by id and type. It returns an empty list when the response code is not
     * OK or no details come back, and the details list otherwise.
     */
    private suspend fun queryProductDetails(productId: String, productType: String): List<ProductDetails> {
        val productList = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId).setProductType(productType).build(),
                )
            ).build()

        val result = billingClient.queryProductDetails(productList)

        val productDetailsList = result.productDetailsList
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (productDetailsList.isNullOrEmpty()) {
                return listOf()
            }
        } else {
            return listOf()
        }

        return productDetailsList
    }

    private fun queryPurchaseAsync() {
        // One-time purchases are queried as INAPP and every other transaction purpose as SUBS; the
        // same rule is used when building SKU parameters.
        val type = if (inAppCredential.transactionPurpose ==
            TransactionPurpose.PURCHASE
        ) BillingClient.ProductType.INAPP else BillingClient.ProductType.SUBS

        // Purchases are checked in order. Each one whose first product id is not the plan's goes
        // to the "direct" handler. The first match goes to the plan handler, and the return leaves
        // the lambda, so purchases after it are skipped. For example, with owned [A, B] and the
        // plan mapped to B, A is reported as pending and B as the plan purchase. If the list is
        // non-empty but has no match, no new purchase is offered.
        billingClient.queryPurchasesAsync(type) { _, purchaseList ->
            if (purchaseList.isNotEmpty()) {
                purchaseList.forEach { purchase ->
                    val productId = purchase.skus.first()
                    if (productId == inAppProductList?.get(inAppCredential.planId)) {
                        handleInAppPurchaseFlow(purchase, purchase.purchaseToken)
                        return@queryPurchasesAsync
                    } else {
                        handleDirectInAppPurchaseFlow(purchase)
                    }
                }
            } else querySkuDetails()
        }
    }

    private fun queryPurchaseHistoryAsync() {
        val type = if (inAppCredential.transactionPurpose ==
            TransactionPurpose.PURCHASE
        ) BillingClient.ProductType.INAPP else BillingClient.ProductType.SUBS

        // This reads the currently owned purchases of the given type, not a purchase history. A
        // match hands the raw purchase to successHistoryPurchase with no consume or acknowledge
        // step, and every non-match before it is reported through successPendingPurchase.
        billingClient.queryPurchasesAsync(type) { _, purchaseList ->
            if (purchaseList.isNotEmpty()) {
                purchaseList.forEach { purchase ->
                    val productId = purchase.skus.first()
                    if (productId == inAppProductList?.get(inAppCredential.planId)) {
                        successHistoryPurchase?.invoke(purchase)
                        return@queryPurchasesAsync
                    } else {
                        successPendingPurchase(purchase)
                        // This may run once per non-matching purchase; later calls do nothing
                        // because endBillingClientConnection checks isReady.
                        endBillingClientConnection()
                    }
                }
            } else {
                // With nothing owned, the history callback receives null so the caller learns that
                // no purchase exists.
                successHistoryPurchase?.invoke(null)
                endBillingClientConnection()
            }
        }
    }

    /**
     * sendToken is the purchase token when called from queryPurchaseAsync and null when called
     * from onPurchasesUpdated. Purchases that are not PURCHASED, such as pending ones, get no
     * callback, and the connection stays open.
     */
    private fun handleInAppPurchaseFlow(purchase: Purchase?, sendToken: String? = null) {
        purchase?.let {
            if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                if (inAppCredential.transactionPurpose == TransactionPurpose.PURCHASE) {
                    // handlePurchaseFlow invokes this callback only when the consume call returns
                    // OK, so a failed consume neither reports success nor ends the connection.
                    handlePurchaseFlow(it) { result ->
                        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                            successPurchase(it, sendToken)
                        }
                        endBillingClientConnection()
                    }
                } else {
                    // A subscription that is already acknowledged is reported right away.
                    // Otherwise it is acknowledged first, and the connection ends whatever the
                    // result.
                    if (!it.isAcknowledged) {
                        handleSubscriptionFlow(it) { result ->
                            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                                successPurchase(it, sendToken)
                            }
                            endBillingClientConnection()
                        }
                    } else {
                        successPurchase(it, sendToken)
                        endBillingClientConnection()
                    }
                }
            }
        }
    }

    /**
     * Mirrors handleInAppPurchaseFlow for owned purchases of other products and reports them
     * through successPendingPurchase instead of successPurchase.
     */
    private fun handleDirectInAppPurchaseFlow(purchase: Purchase?) {
        purchase?.let {
            if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                if (inAppCredential.transactionPurpose == TransactionPurpose.PURCHASE) {
                    handlePurchaseFlow(it) { result ->
                        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                            successPendingPurchase(it)
                        }
                        endBillingClientConnection()
                    }
                } else {
                    if (!it.isAcknowledged) {
                        handleSubscriptionFlow(it) { result ->
                            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                                successPendingPurchase(it)
                            }
                            endBillingClientConnection()
                        }
                    } else {
                        successPendingPurchase(it)
                        endBillingClientConnection()
                    }
                }
            }
        }
    }

    /***
     *  querySkuDetails
     *  This function gets the list of products
     */
    fun querySkuDetails() {
        try {
            // The introductory-offer path needs both the feature flag and a non-empty offer entry
            // for this plan, and it uses the product-details API as a subscription. For example,
            // with the flag on but no offer for the plan, normalFlow runs.
            if (prefManager.appConfig?.featureEnabled?.googleIntroductoryOffer == true) {
                if (prefManager.appConfig?.googleIntroductoryOffer?.get(inAppCredential.planId)
                        .isNullOrEmpty()
                ) {
                    normalFlow()
                    return
                }

                val skuValue = inAppProductList?.get(inAppCredential.planId)
                // If the plan has no product id mapped, nothing is launched and no error is
                // reported.
                skuValue?.let { launchBillingFlow(activity, it, BillingClient.SkuType.SUBS) }
                return
            }
            normalFlow()
            return

        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * normalFlow
     * Queries the SKU details and launches the billing flow for the last returned SKU
     */
    private fun normalFlow() {
        // A null result means buildSkuParams has already shown an error and closed the connection.
        val skuDetailsParams = buildSkuParams() ?: return
        billingClient.querySkuDetailsAsync(skuDetailsParams) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Of the returned SKU details, only the last one is used for the billing flow.
                val skuValue: SkuDetails? = skuDetailsList?.last()
                skuValue?.let {
                    val params = BillingFlowParams.newBuilder()
                        .setSkuDetails(it)
                        .setObfuscatedAccountId(referenceId ?: "")
                        .build()
                    // activity must be an Activity for the cast to succeed. The returned response
                    // code is discarded, and the purchase result arrives in onPurchasesUpdated.
                    billingClient.launchBillingFlow(activity as Activity, params).responseCode
                }
            }
        }
    }

    fun launchBillingFlow(activity: Context, skuId: String, skuType: String) {

        lastPurchaseResult = null

        // queryProductDetails suspends, so the lookup and launch run in a coroutine on the main
        // thread.
        CoroutineScope(Dispatchers.Main).launch {
            var productDetails = PRODUCT_DETAILS_MAP[skuId]
            if (productDetails == null) {
                val productDetailList = queryProductDetails(skuId, skuType)
                // When no details come back, the launch stops without telling the user or any
                // callback.
                if (productDetailList.isEmpty()) {
                    return@launch
                }
                PRODUCT_DETAILS_MAP[skuId] = productDetailList.first()
                productDetails = productDetailList.first()
            }

            val productDetailsParamsList = ArrayList<BillingFlowParams.ProductDetailsParams>().apply {
                val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().apply {
                    setProductDetails(productDetails)
                }
                if (skuType == BillingClient.SkuType.SUBS) {
                    // A subscription launch requires at least one offer; the token of the first
                    // offer is used, and the !! throws when offer details are null.
                    productDetailsParams.setOfferToken(productDetails.subscriptionOfferDetails?.first()!!.offerToken)
                }
                add(productDetailsParams.build())
            }

            val flowParams = BillingFlowParams.newBuilder().apply {
                this.setObfuscatedAccountId(referenceId ?: "").setProductDetailsParamsList(productDetailsParamsList)
            }
            billingClient.launchBillingFlow(activity as Activity, flowParams.build()).responseCode

        }

    }

    private fun buildSkuParams(): SkuDetailsParams? {

        val skuDetail = SkuDetailsParams.newBuilder()

        // One-time purchases use a single fixed product id whatever the plan is; subscriptions use
        // the id mapped to the plan.
        if (inAppCredential.transactionPurpose == TransactionPurpose.PURCHASE) {
            skuDetail.setSkusList(listOf("test_purchase"))
            skuDetail.setType(BillingClient.SkuType.INAPP)
        } else {

            val skuCode = inAppProductList?.get(inAppCredential.planId)
            // A missing or empty subscription product id is reported to the user and ends the
            // connection, and the null return stops normalFlow.
            if (skuCode == null || skuCode.isEmpty()) {
                handleError(activity.getString(R.string.txt_try_other))
                return null
            } else {
                skuDetail.setSkusList(listOf(skuCode))
                skuDetail.setType(BillingClient.SkuType.SUBS)

            }
        }
        return skuDetail.build()
    }

    /**
     * Shows the message and closes the connection; no error callback is invoked.
     */
    private fun handleError(msg: String) {
        activity.toast(msg)
        endBillingClientConnection()
    }

    private fun handleSubscriptionFlow(
        purchaseData: Purchase,
        success: (it: BillingResult) -> Unit
    ) {
        // Acknowledges the subscription by its token. The callback receives every result, and the
        // caller checks the response code.
        val acknowledgedPurchase = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseData.purchaseToken)

        // Acknowledges the purchase
        billingClient.acknowledgePurchase(acknowledgedPurchase.build(), { billingResult ->
            success(billingResult)
        })
    }


    /**
     * Consuming a one-time purchase lets the same product be bought again. purchase must be
     * non-null, because the !! throws otherwise, and success runs only when the result is OK.
     */
    fun handlePurchaseFlow(purchase: Purchase?, success: (result: BillingResult) -> Unit) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase?.purchaseToken!!)
            .build()

        billingClient.consumeAsync(consumeParams, { billingResult, _ ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                success(billingResult)

            }
        })
    }

    fun endBillingClientConnection() {
        // The isReady guard makes repeated calls harmless, which matters because several paths may
        // end the connection more than once.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: MutableList<Purchase>?) {
        when {
            // Each returned purchase goes through the plan handler without a token. A response of
            // OK with a null list does not match here and falls through to the error branch.
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseList != null -> {
                purchaseList.forEach { purchase ->
                    handleInAppPurchaseFlow(purchase)
                }
            }
            // A cancellation is reported to the caller with the source "User" after the connection
            // is closed.
            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                activity.toast(R.string.txt_user_canceled)
                endBillingClientConnection()
                errorType("User Cancelled", "User")
            }
            else -> {
                activity.toast("${billingResult.responseCode} ${billingResult.debugMessage}")
                endBillingClientConnection()

                // Errors whose debug message contains "Invalid SKU details", in any letter case,
                // are only shown to the user; all other errors also reach errorType with the
                // source "Gateway".
                if (!billingResult.debugMessage.contains("Invalid SKU details", true)) {

                    errorType(billingResult.debugMessage, "Gateway")
                }
            }
        }

    }

}
