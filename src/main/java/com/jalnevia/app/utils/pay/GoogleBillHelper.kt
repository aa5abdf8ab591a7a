/*
 * Wraps the Google Play Billing client kept by GoogleBillingManager.instance to list existing
 * purchases, fetch product details, start a purchase, and consume or acknowledge a purchase. Each
 * method builds the library's params object, makes one asynchronous client call, and passes OK
 * results to a GoogleBillingListener or OrderCallBackListener. Non-OK results reach a callback
 * only in the product-details query. A ProductDetails from onQueryProductDetailsAsync feeds
 * onOpenGooglePlay, and a resulting Purchase is then given to onConsumeAsync or
 * onAcknowledgePurchase.
 */
package com.jalnevia.app.utils.pay

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * Holds no state of its own, so every call reads the shared GoogleBillingManager.instance again.
 */
class GoogleBillHelper {

    private val TAG: String = "GoogleBillHelper"

    /**
     * Query inapp and subscription orders.
     * 查询消耗性商品和订阅的订单，结果按商品类型分别回调
     */
    fun queryOrders(listener: OrderCallBackListener<List<Purchase>>) {
        // The !! throws if the manager instance is null; a client that is not ready returns
        // without calling the listener.
        if (!GoogleBillingManager.instance!!.isReady) return
        // Issues two independent queries, so the listener may run once for INAPP and once for
        // SUBS, and its second argument tells the batches apart.
        GoogleBillingManager.instance?.billingClient
            ?.queryPurchasesAsync(BillingClient.ProductType.INAPP) { billingResult: BillingResult, purchases: List<Purchase> ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    listener.onResponse(purchases, BillingClient.ProductType.INAPP)
                }
            }
        GoogleBillingManager.instance?.billingClient
            ?.queryPurchasesAsync(BillingClient.ProductType.SUBS) { billingResult: BillingResult, purchases: List<Purchase> ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    listener.onResponse(purchases, BillingClient.ProductType.SUBS)
                }
            }
    }

    /** 查询商品详情
     * 结果通过onProductDetailsSus回调，失败时回调onFail
     */
    fun onQueryProductDetailsAsync(
        billingListener: GoogleBillingListener?,
        productType: String?,
        vararg productIds: String?
    ) {
        // With no vararg ids there is nothing to query, so the fixed code -1005 is reported before
        // readiness is checked.
        if (productIds.isEmpty()) {
            billingListener?.onFail(-1005, "productIds is empty")
            return
        }
        // A null instance skips this check, and the safe call further down then does nothing and
        // no callback fires.
        GoogleBillingManager.instance?.let {
            if (!it.isReady) {
                billingListener?.onFail(GoogleBillingManager.CODE_NOT_READY, "billingClient is not ready")
                return
            }
        }
        val skuList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
        // Every id gets the same productType, so one call covers a single product type; a null id
        // or type throws through !!.
        productIds.forEach {productId->
            val product: QueryProductDetailsParams.Product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId!!)
                .setProductType(productType!!)
                .build()
            skuList.add(product)
        }
        val params: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(skuList).build()
        GoogleBillingManager.instance?.billingClient
            ?.queryProductDetailsAsync(params) { billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>? ->
                val responseCode = billingResult.responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    billingListener?.onProductDetailsSus(productDetailsList)
                } else {
                    billingListener?.onFail(responseCode, billingResult.debugMessage)
                }
            }
    }

    /** Launching the billing flow 拉起购买
     * 订单号作为obfuscatedAccountId传入，拉起成功后才设置购买结果监听
     */
    fun onOpenGooglePlay(
        billingListener: GoogleBillingListener?,
        activity: Activity?, details: ProductDetails?, orderNum: String
    ) {
        // A null details returns silently without touching the listener.
        details ?: return

        val productDetailsParamsList: MutableList<BillingFlowParams.ProductDetailsParams> = ArrayList()
        // retrieve a value for "details" by calling queryProductDetailsAsync()
        val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
        // 订阅商品使用第一个优惠的offerToken，一次性商品没有subscriptionOfferDetails
        val offerToken = details.subscriptionOfferDetails?.get(0)?.offerToken
        // One-time products have no subscriptionOfferDetails, so the offer token is set only when
        // one exists.
        if (offerToken != null) {
            productDetailsParamsBuilder.setOfferToken(offerToken)
        }
        // The flow is launched with exactly one product.
        productDetailsParamsList.add(productDetailsParamsBuilder.build())

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setObfuscatedAccountId(orderNum)
            .build()

        // The !! on activity throws if it is null; a null instance leaves billingResult null, so
        // the listener is not registered.
        val billingResult = GoogleBillingManager.instance?.billingClient
            ?.launchBillingFlow((activity)!!, billingFlowParams)
        if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK){
            GoogleBillingManager.instance?.setBillingListener(billingListener)
        }
    }

    /**
     * 消耗商品
     * ConsumeResponseListener
     * 消耗成功后回调onConsumeSus
     */
    fun onConsumeAsync(billingListener: GoogleBillingListener?, purchase: Purchase) {
        if (!GoogleBillingManager.instance!!.isReady) return
        // 调用消耗接口
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // Consumption is keyed by the purchase token, and the token returned in the callback is
        // what onConsumeSus receives.
        GoogleBillingManager
            .instance?.billingClient
            ?.consumeAsync(
                params
            ) { billingResult: BillingResult, paramsToken: String? ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingListener?.onConsumeSus(paramsToken)
                }
            }
    }

    /** 确认购买交易
     * AcknowledgePurchaseResponseListener
     * 确认成功后回调onConsumeSus
     */
    fun onAcknowledgePurchase(billingListener: GoogleBillingListener?, purchase: Purchase) {
        if (!GoogleBillingManager.instance!!.isReady) return
        // On success this reports through onConsumeSus with the captured purchase's token, so
        // acknowledgement and consumption reach the listener the same way.
        val listener = AcknowledgePurchaseResponseListener { billingResult: BillingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                billingListener?.onConsumeSus(purchase.purchaseToken)
            }
        }
        // 调用确认接口
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // Nothing is reported when the response is not OK or the instance is null.
        GoogleBillingManager.instance?.billingClient
            ?.acknowledgePurchase(acknowledgePurchaseParams, listener)
    }
}
