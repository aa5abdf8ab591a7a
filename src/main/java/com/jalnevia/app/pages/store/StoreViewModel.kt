/*
 * Loads store data (products, orders, transactions) and creates and verifies purchases through the
 * app API, handing results to observers via LiveData. Every public method returns at once when no
 * user is logged in, so its finally callback is not invoked then. Otherwise each sets isLoading,
 * runs the request inside execute, and posts the response data on success. The callers' finally
 * hook runs after success or error.
 */
package com.jalnevia.app.pages.store

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.Purchase
import com.jalnevia.app.base.BaseViewModel
import com.jalnevia.app.data.OrderResp
import com.jalnevia.app.data.ProductResp
import com.jalnevia.app.data.TransactionResp
import com.jalnevia.app.data.VerifyReceiptResp
import com.jalnevia.app.network.RetrofitAnce
import com.jalnevia.app.utils.AccountManager
import com.jalnevia.app.utils.DebugLog
import com.jalnevia.app.utils.coroutine.Coroutine

class StoreViewModel(application: Application): BaseViewModel(application) {

    /**
     * Holds the job from the latest getProductList, getOrderList or getTransactionList call;
     * createOrder and verifyOrder leave it unchanged.
     */
    private var mJob: Coroutine<*>? = null
    /**
     * Shared by all requests: set true when any request starts and false when any one finishes, so
     * with overlapping calls the first to finish clears it.
     */
    var isLoading = false
    /**
     * postValue is used on these fields because it may be called from any thread; LiveData
     * delivers the value on the main thread.
     */
    var productListLiveData: MutableLiveData<List<ProductResp>> = MutableLiveData()
    var orderListLiveData: MutableLiveData<List<OrderResp>> = MutableLiveData()
    var transactionListLiveData: MutableLiveData<List<TransactionResp>> = MutableLiveData()
    var createOrderLiveData: MutableLiveData<String> = MutableLiveData()
    var verifyOrderLiveData: MutableLiveData<VerifyReceiptResp> = MutableLiveData()
    var verifiedPurchaseLiveData: MutableLiveData<Purchase> = MutableLiveData()

    fun getProductList() {

        if (!AccountManager.isLogin()) return
        isLoading = true

        mJob = execute {
            RetrofitAnce.androidAPI.getProductList(
                HashMap<String, String>()
            )
        }.onSuccess {
            isLoading = false
            // Posts the whole product list; an empty map means the request carries no filter
            // parameters.
            productListLiveData.postValue(it.data)
        }.onError {
            isLoading = false
            DebugLog.e("okLog", "getRecommendedVideos error: $it")
        }
    }

    fun createOrder(productId: String?, `finally`: ()-> Unit) {

        if (!AccountManager.isLogin()) return
        isLoading = true

        execute {
            RetrofitAnce.androidAPI.createOrder(
                HashMap<String, String>().apply {
                    // A null productId is sent as an empty string rather than omitting the key.
                    put("productId", productId ?: "")
                }
            )
        }.onSuccess {
            isLoading = false
            createOrderLiveData.postValue(it.data)
        }.onError {
            isLoading = false
            DebugLog.e("okLog", "getRecommendedVideos error: $it")
        }.onFinally {
            `finally`.invoke()
        }

    }

    fun getOrderList(pageIndex: Int, `finally`: ()-> Unit) {
        if (!AccountManager.isLogin()) return
        isLoading = true


        mJob = execute {
            RetrofitAnce.androidAPI.getOrderList(
                HashMap<String, String>().apply {
                    put("pageIndex", pageIndex.toString())
                    // The page size is fixed at 20, so callers page only by pageIndex.
                    put("pageSize", "20")
                }
            )
        }.onSuccess {
            isLoading = false

            // items may be null when data is absent, and observers then receive null rather than
            // an empty list.
            orderListLiveData.postValue(it.data?.items)
        }.onError {
            isLoading = false
            DebugLog.e("okLog", "getRecommendedVideos error: $it")
        }.onFinally {
            `finally`.invoke()
        }
    }

    fun getTransactionList(pageIndex: Int, `finally`: ()-> Unit) {
        if (!AccountManager.isLogin()) return
        isLoading = true

        mJob = execute {
            RetrofitAnce.androidAPI.getTransactionList(
                HashMap<String, String>().apply {
                    put("pageIndex", pageIndex.toString())
                    put("pageSize", "20")
                }
            )
        }.onSuccess {
            isLoading = false

            transactionListLiveData.postValue(it.data?.items)
        }.onError {
            isLoading = false
            DebugLog.e("okLog", "getRecommendedVideos error: $it")
        }.onFinally {
            `finally`.invoke()
        }
    }

    fun verifyOrder(extendProductId: String,googlePurchase: Purchase?, `finally`: ()-> Unit) {

        if (!AccountManager.isLogin()) return
        isLoading = true

        execute {
            // The order number is the obfuscated account id stored in the purchase JSON
            val orderNum = if (googlePurchase != null) {
                googlePurchase.accountIdentifiers?.obfuscatedAccountId ?: ""
            } else {
                ""
            }

            // A non-empty extendProductId wins; otherwise the purchase's first product is used.
            // For example, "" with products ["gold"] sends "gold", and a null purchase sends "".
            val googleProductId = if (!TextUtils.isEmpty(extendProductId)) extendProductId else googlePurchase?.products?.get(0) ?: ""

            val purchaseToken = googlePurchase?.purchaseToken ?: ""

            RetrofitAnce.androidAPI.verifyOrder(
                HashMap<String, String>().apply {
                    put("orderNum", orderNum)
                    put("extendProductId", googleProductId)
                    // The purchase token is sent as the receipt, or an empty string when no
                    // purchase was given.
                    put("receipt", purchaseToken)
                }
            )
        }.onSuccess {
            isLoading = false

            verifyOrderLiveData.postValue(it.data)
            // Posts the same Purchase that was verified, or null if none was passed, after the
            // server response.
            verifiedPurchaseLiveData.postValue(googlePurchase)
        }.onError {
            isLoading = false
            DebugLog.e("okLog", "getRecommendedVideos error: $it")

        }.onFinally {
            `finally`.invoke()
        }

    }


}
