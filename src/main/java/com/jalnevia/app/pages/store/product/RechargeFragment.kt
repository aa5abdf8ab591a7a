/*
 * Lists store products and runs a purchase through Google Play. A tap creates a server order, and
 * its number goes with the product's extendProductId to the billing helper, which queries product
 * details and opens the Play purchase flow. Purchases that Play returns are sent to the view model
 * for server verification. A verified purchase is then acknowledged or consumed, and a passed
 * receipt check announces success over LiveEventBus. A restore path re-verifies purchases Play
 * still holds, and connection-type billing failures schedule a reconnect one second later.
 */
package com.jalnevia.app.pages.store.product

import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.chad.library.adapter4.QuickAdapterHelper
import com.jalnevia.app.R
import com.jalnevia.app.base.VMBaseFragment
import com.jalnevia.app.data.ProductResp
import com.jalnevia.app.databinding.FragmentRechargeBinding
import com.jalnevia.app.pages.store.StoreViewModel
import com.jalnevia.app.utils.DebugLog
import com.jalnevia.app.utils.WeakReferenceHandler
import com.jalnevia.app.utils.dpToPx
import com.jalnevia.app.utils.pay.GoogleBillHelper
import com.jalnevia.app.utils.pay.GoogleBillingListener
import com.jalnevia.app.utils.pay.GoogleBillingManager
import com.jalnevia.app.utils.pay.GooglePayErrorMapper
import com.jalnevia.app.utils.pay.OrderCallBackListener
import com.jalnevia.app.utils.toastOnUi
import com.jalnevia.app.utils.trace.TraceManager
import com.jalnevia.app.utils.viewbindingdelegate.viewBindingFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import splitties.init.appCtx

class RechargeFragment : VMBaseFragment<StoreViewModel>(R.layout.fragment_recharge) {
    private val TAG = "RechargeFragment"

    override val viewModel by viewModels<StoreViewModel>()

    private val binding by viewBindingFragment<FragmentRechargeBinding>()

    private val billProxy = GoogleBillHelper()

    /**
     * These carry the current selection across asynchronous callbacks, so each new tap overwrites
     * what later billing callbacks and trace calls read.
     */
    var mCurrentProductDetails: ProductDetails? = null
    var mCurrentProduct: ProductResp? = null
    var mCurrentOrderNumber: String? = null

    private var mIsDialog: Boolean = false
    private var mPageParams: RechargeDialog.Params? = null

    private val productAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RechargeProductAdapter()
    }

    /**
     * The header or footer is chosen once, when helper is first read, so mIsDialog and mPageParams
     * must already be read from arguments; onFragmentCreated sets them before any observer touches
     * helper.
     */
    private val helper by lazy(LazyThreadSafetyMode.NONE) {
        val listHelper = QuickAdapterHelper.Builder(productAdapter)
            .build()

        if (mIsDialog) {
            // In dialog mode the close action casts parentFragment to DialogFragment, so this
            // fragment must be hosted inside one.
            listHelper.addBeforeAdapter(RechargeHeaderAdapter(
                cost = mPageParams?.unlockPrice.toString(),
                onClose = {
                    (parentFragment as DialogFragment).dismiss()
                }
            ))
        } else {
            listHelper.addAfterAdapter(RechargeFooterAdapter())
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        showLoading()

        mIsDialog = arguments?.getBoolean(IS_DIALOG) ?: false
        mPageParams = arguments?.getParcelable<RechargeDialog.Params>(DIALOG_PARAMS)

        // A null list is ignored and the loading indicator stays up; each non-null list is
        // submitted whole and the view scrolls back to the top.
        viewModel.productListLiveData.observe(this) { list ->
            list ?: return@observe

            val showList = list.toMutableList()
            if (showList != null) {
                binding.recyclerView.adapter = helper.adapter
                productAdapter.submitList(showList)
                binding.recyclerView.scrollToPosition(0)

                hideLoading()
            }
        }

        productAdapter.setOnItemClickListener { _, _, position ->
            toastOnUi("点击了第${position}个 \n 支付功能开发中")
            mCurrentProduct = productAdapter.getItem(position)

            // The order number arrives through createOrderLiveData, not this empty callback, and
            // that observer starts payment for whatever mCurrentProduct holds at that moment.
            viewModel.createOrder(mCurrentProduct?.id) {

            }
        }

        // After a purchase the manager keeps that store's listener: it gets none of this store's failures.
        GoogleBillingManager.instance?.setBillingListener(null)
        GoogleBillingManager.instance?.createClient(appCtx)
        // 获取商品请求
        viewModel.getProductList()

        // Runs after the current setup pass; applyBottomMargin casts the layout params, so the
        // RecyclerView's parent must be a LinearLayout.
        binding.recyclerView.post {
            applyBottomMargin()
        }

        viewModel.createOrderLiveData.observe(this) {
            this.mCurrentOrderNumber = it
            payGoogle(mCurrentProduct?.extendProductId, mCurrentOrderNumber)
        }

        viewModel.verifiedPurchaseLiveData.observe(this) {
            it ?: return@observe

            // The same substring test as payGoogle: "vip_sub_month" is acknowledged as a
            // subscription, while "coins_100" is consumed as a one-time product.
            if (mCurrentProduct?.extendProductId?.contains("sub") == true) {
                billProxy.onAcknowledgePurchase(mGoogleBillingListener, it)
            } else {
                billProxy.onConsumeAsync(mGoogleBillingListener, it)
            }
        }

        viewModel.verifyOrderLiveData.observe(this) {
            it ?: return@observe

            // Only a true flag reports success; false or null leaves the page silent.
            if (it.verifyReceiptFlag == true) {
                toastOnUi("pay success")

                LiveEventBus
                    .get<Boolean>("getUserInfo")
                    .post(true)

                LiveEventBus
                    .get<Boolean>("PaySuccess")
                    .post(true)
            }
        }
    }

    // 支付
    private fun payGoogle(id: String?, transactionId: String? = null) {
        // The product type comes from the id alone: any id containing "sub" is queried as "subs",
        // and null or anything else as "inapp".
        billProxy.onQueryProductDetailsAsync(
            mGoogleBillingListener, if (id?.contains("sub") == true) {
                "subs"
            } else {
                "inapp"
            }, id,
            transactionId
        )
    }

    // 查询商品订单
    private fun queryOrders() {
        billProxy.queryOrders(object : OrderCallBackListener<List<Purchase>> {
            override fun onResponse(purchases: List<Purchase>, productType: String) {
                hideLoading()
                if (purchases.isEmpty()) {
                    toastOnUi("There are no orders to be restored")
                } else {
                    var isFind = false
                    for (purchase in purchases) {
                        //调用后台校验服务器接口，成功后消耗
                        if (productType == "subs") {
                            // Subscriptions are re-verified only while unacknowledged, but every
                            // in-app purchase is. For example, two already acknowledged
                            // subscriptions leave isFind false and show the no-orders message.
                            if (!purchase.isAcknowledged) {
                                isFind = true
                                viewModel.verifyOrder(
                                    purchase.products[0],
                                    purchase
                                ) {

                                }
                            }
                        }

                        if (productType == "inapp") {
                            isFind = true
                            viewModel.verifyOrder(
                                purchase.products[0],
                                purchase
                            ) {

                            }
                        }
                    }

                    if (isFind) {
                        toastOnUi("Order has been restored")
                    } else {
                       toastOnUi("There are no orders to be restored")
                    }
                }
            }
        })
    }

    // 谷歌回调
    private val mGoogleBillingListener = object : GoogleBillingListener {

        override fun onProductDetailsSus(list: List<ProductDetails>?) {
            // Loading is hidden here only on failure; on success it stays up through the Play flow
            // until onPurchasesUpdated.
            if (list.isNullOrEmpty()) {
                hideLoading()

                DebugLog.e("TAG", "没有查询到相关产品~~~~")
                toastOnUi("Failed to get product details")
            } else {
                // Only the first returned details are used, and a missing order number is passed
                // as an empty string.
                mCurrentProductDetails = list[0]
                billProxy.onOpenGooglePlay(
                    this,
                    requireActivity(),
                    mCurrentProductDetails,
                    mCurrentOrderNumber ?: ""
                )
            }
        }

        override fun onPurchasesUpdated(result: BillingResult?, purchases: List<Purchase>?) {
            hideLoading()
            // Codes 5 and 1 are only traced and return early, with no toast and no verification of
            // any purchases.
            if (result?.responseCode == 5) {
                TraceManager.tracePayErro(
                    result?.responseCode.toString(), "有订单未完成",
                    mCurrentProduct?.extendProductId.toString(),
                    mCurrentOrderNumber.toString()
                )
                return
            } else if (result?.responseCode == 1) {
                TraceManager.tracePayErro(
                    result?.responseCode.toString(), "支付取消",
                    mCurrentProduct?.extendProductId.toString(),
                    mCurrentOrderNumber.toString()
                )
                return
            } else {
                // Code 0 passes silently. Any other code shows its debug message but still falls
                // through to verify whatever purchases came back.
                if (result?.responseCode != 0) {
                    toastOnUi("${result?.debugMessage} : ${result?.responseCode}")
                }
            }

            if (purchases.isNullOrEmpty()) {
                hideLoading()
            } else {
                // 遍历所有购买订单校验
                for (purchase in purchases) {
                    // The product id sent here is the tapped product's extendProductId, whereas
                    // the restore path uses each purchase's first product.
                    viewModel.verifyOrder(mCurrentProduct?.extendProductId ?: "", purchase) {

                    }
                }
            }
        }

        override fun onConsumeSus(purchaseToken: String?) {
            DebugLog.e(TAG, "消费结束，处理自己的业务逻辑~~~")
        }

        override fun onFail(code: Int?, msg: String?) {
            hideLoading()

            // 这些错误码延迟后重新连接谷歌支付
            if (code == GoogleBillingManager.CODE_DISCONNECTED
                || code == GoogleBillingManager.CODE_NOT_READY
                || code == 2
                || code == 12
            ) {
                // Each matching failure queues its own delayed message, and mHandler answers every
                // message by calling startConn.
                mHandler.sendEmptyMessageDelayed(0, 1000)
            }

            code?.let {
                // A failure is traced only when the mapper returns a description for its code.
                val errorDescription = GooglePayErrorMapper().mapErrorToMessage(it)
                errorDescription?.let { it1 ->
                    TraceManager.tracePayErro(
                        code.toString(), it1,
                        mCurrentProduct?.extendProductId.toString(),
                        mCurrentOrderNumber.toString()
                    )
                }
            }

            // Every failure shows the generic network error, whatever its code.
            toastOnUi(appCtx.resources.getString(R.string.net_error))
            DebugLog.e(TAG, "code:$code , $msg")
        }
    }

    companion object {
        const val IS_DIALOG = "isDialog"
        const val DIALOG_PARAMS = "dialogParams"

        /**
         * Lets outside callers reach the private methods. runRestoreQuery queries at once, without
         * the loading indicator or delay that clickRestore adds.
         */
        @JvmStatic fun runRestoreQuery(fragment: RechargeFragment) = fragment.queryOrders()

        @JvmStatic fun applyBottomMargin(fragment: RechargeFragment) = fragment.applyBottomMargin()
    }

    /**
     * The fragment is passed by weak reference; message contents are ignored, and every message
     * triggers a reconnect.
     */
    private val mHandler = WeakReferenceHandler(this, object :
        WeakReferenceHandler.IHandlerMessageByRef<RechargeFragment> {
        override fun handleMessageByRef(t: RechargeFragment, msg: Message?) {
            GoogleBillingManager.instance?.startConn()
        }
    })

    private fun applyBottomMargin() {
        val layoutParams = binding.recyclerView.layoutParams as LinearLayout.LayoutParams
        layoutParams.bottomMargin = 20.dpToPx()
    }

    fun clickRestore() {
        showLoading()
        // The query runs two seconds after the loading indicator appears; the loading indicator is
        // hidden again when queryOrders gets its response.
        binding.recyclerView.postDelayed({ queryOrders() }, 2000)
    }

}
