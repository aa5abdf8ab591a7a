/*
 * Receives billing callbacks: product details, purchase updates, consumed purchase tokens and
 * failures.
 */
package com.jalnevia.app.utils.pay

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

interface GoogleBillingListener {
    fun onProductDetailsSus(list: List<ProductDetails>?)
    fun onPurchasesUpdated(
        result: BillingResult?,
        purchases: List<Purchase>?
    )
    fun onConsumeSus(purchaseToken: String?)
    /**
     * code is either a billing response code or GoogleBillingManager.CODE_DISCONNECTED.
     */
    fun onFail(code: Int?, msg: String?)

}
