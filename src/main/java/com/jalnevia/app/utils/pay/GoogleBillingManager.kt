/*
 * Holds one Play billing client in a process-wide singleton, opens and closes its connection to
 * the Play Store billing service, and forwards purchase updates and connection failures to one
 * GoogleBillingListener. createClient builds the client from the application context and then
 * calls startConn. startConn reads the client's state field and either reports setup at once or
 * registers a broadcast receiver and binds the service. endConn unbinds and leaves that state at
 * 3, after which startConn no longer binds. The listener field is read each time a callback fires,
 * so it can be set at any point.
 */
package com.jalnevia.app.utils.pay

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Build
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.e
import com.android.billingclient.api.e0_2
import com.android.billingclient.api.g0_2
import com.android.billingclient.api.j0_2
import com.bumptech.glide.c
import com.google.android.gms.internal.play_billing.v_2
import com.jalnevia.app.utils.DebugLog
import java.util.concurrent.ExecutorService

/**
 * Only reachable through instance, so every caller shares the same client and listener.
 */
class GoogleBillingManager private constructor() {
    /**
     * Null until createClient gets a non-null context; each createClient call replaces it without
     * ending the earlier connection.
     */
    var billingClient: BillingClient? = null
        private set
    private val TAG = "GoogleBillingManager"

    private var billingListener: GoogleBillingListener?=null

    /**
     * 继承接口，监听google查询商品与购买过程
     */
    fun setBillingListener(listener: GoogleBillingListener?) {
        billingListener = listener
    }


    /**
     * A null context is silently ignored, while a null applicationContext throws
     * IllegalArgumentException; using the application context keeps the client from holding the
     * passed component.
     */
    fun createClient(context: Context?) {
        if (context == null) {
            return
        }
        val appContext = context.applicationContext
        billingClient = if (appContext != null) {
            // Each purchase update goes to whichever listener is set when it arrives, and is
            // dropped when none is set.
            e(appContext) { billingResult, purchases ->
                if (billingListener != null && billingListener != null) {
                    billingListener?.onPurchasesUpdated(billingResult, purchases)
                }
            }
        } else {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        startConn()
    }




    /**
     * Does nothing without a client. Successful setup is only logged, so callers learn of
     * readiness through isReady; every other outcome reaches onFail.
     */
    fun startConn() {
        val client = billingClient
        if (client != null) {
            val listener: BillingClientStateListener = object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        DebugLog.e(
                            TAG,
                            "连接成功，可以开始操作了~~~"
                        )
                    } else {
                        billingListener?.onFail(
                            billingResult.responseCode,
                            billingResult.debugMessage
                        )
                    }
                }


                override fun onBillingServiceDisconnected() {
                    DebugLog.e(TAG, "连接失败")
                    // A disconnect carries no BillingResult, so CODE_DISCONNECTED stands in as the
                    // code.
                    billingListener?.onFail(
                    CODE_DISCONNECTED,
                    "onBillingServiceDisconnected")
                }
            }
            // Throws ClassCastException for any BillingClient that is not an e.
            val clientImpl = client as e
            // A ready client is not rebound; setup is reported at once with g0_2.i.
            if (clientImpl.isReady) {
                v_2.d("BillingClient", "Service connection is valid. No need to re-initialize.")
                clientImpl.f.D(c.o(6))
                listener.onBillingSetupFinished(g0_2.i)
            } else {
                // Stays 1 when the Play Store service resolves but its serviceInfo is null, so
                // that case is logged with 1.
                var errorCode = 1
                // 1 is set below just before binding, so a repeated call during a bind reports
                // g0_2.d instead of binding twice.
                if (clientImpl.a == 1) {
                    v_2.a
                    Log.isLoggable("BillingClient", Log.WARN)
                    val logger = clientImpl.f
                    val result = g0_2.d
                    logger.C(c.m(37, 6, result))
                    listener.onBillingSetupFinished(result)
                } else if (clientImpl.a == 3) {
                    v_2.a
                    Log.isLoggable("BillingClient", Log.WARN)
                    val logger = clientImpl.f
                    val result = g0_2.j
                    logger.C(c.m(38, 6, result))
                    listener.onBillingSetupFinished(result)
                } else {
                    // Set before binding and reset to 0 on every failure path below, so a later
                    // call can retry.
                    clientImpl.a = 1
                    val receiverHolder = clientImpl.d
                    // Register the purchases-updated receiver once
                    val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                    filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
                    val receiver = receiverHolder.c_2 as j0_2
                    val receiverContext = receiverHolder.b as Context
                    // The c_2 flag keeps the receiver from being registered twice across repeated
                    // setups.
                    if (!receiver.c_2) {
                        val holder = receiver.d
                        // API 33 and above register through a_2.t; older versions call
                        // registerReceiver directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            androidx.core.graphics.a_2.t(receiverContext, holder.c_2 as j0_2, filter)
                        } else {
                            receiverContext.registerReceiver(holder.c_2 as j0_2, filter)
                        }
                        receiver.c_2 = true
                    }
                    v_2.d("BillingClient", "Starting in-app billing setup.")
                    // Kept in h so endConn can unbind this same connection.
                    clientImpl.h = e0_2(clientImpl, listener)
                    val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                    intent.setPackage("com.android.vending")
                    val services: List<ResolveInfo>? =
                        clientImpl.e.packageManager.queryIntentServices(intent, 0)
                    // A null or empty result is logged as 41; only the first match is used.
                    if (services != null && !services.isEmpty()) {
                        val serviceInfo: ServiceInfo? = services[0].serviceInfo
                        if (serviceInfo != null) {
                            val packageName = serviceInfo.packageName
                            val name = serviceInfo.name
                            // The service must belong to the Play Store and have a class name,
                            // otherwise 40 is logged; a false bindService result logs 39.
                            if ("com.android.vending" == packageName && name != null) {
                                val component = ComponentName(packageName, name)
                                val bindIntent = Intent(intent)
                                bindIntent.component = component
                                bindIntent.putExtra("playBillingLibraryVersion", clientImpl.b)
                                // On success this returns without calling the listener.
                                if (clientImpl.e.bindService(bindIntent, clientImpl.h, Context.BIND_AUTO_CREATE)) {
                                    v_2.d("BillingClient", "Service was bonded successfully.")
                                    return
                                }
                                Log.isLoggable("BillingClient", Log.WARN)
                                errorCode = 39
                            } else {
                                Log.isLoggable("BillingClient", Log.WARN)
                                errorCode = 40
                            }
                        }
                    } else {
                        errorCode = 41
                    }
                    // Every failure path ends here: state returns to 0 and g0_2.c is reported,
                    // which the outer listener passes to onFail unless its code is OK.
                    clientImpl.a = 0
                    v_2.d("BillingClient", "Billing service unavailable on device.")
                    val logger = clientImpl.f
                    val unavailable = g0_2.c
                    logger.C(c.m(errorCode, 6, unavailable))
                    listener.onBillingSetupFinished(unavailable)
                }
            }
        }
    }



    /**
     * No-op without a client. connection's c_2 and b are changed under connection.a's lock before
     * unbinding, unbinding happens only when both h and g are set, and the executor is stopped
     * with shutdownNow. Exceptions are caught, and the finally block sets state 3 whatever
     * happened.
     */
    fun endConn() {
        val client = billingClient
        if (client != null) {
            val clientImpl = client as e
            clientImpl.f.D(c.o(12))
            try {
                clientImpl.d.E()
                if (clientImpl.h != null) {
                    val connection = clientImpl.h
                    synchronized(connection.a) {
                        connection.c_2 = null
                        connection.b = true
                    }
                }
                if (clientImpl.h != null && clientImpl.g != null) {
                    v_2.d("BillingClient", "Unbinding from service.")
                    clientImpl.e.unbindService(clientImpl.h)
                    clientImpl.h = null
                }
                clientImpl.g = null
                val executor: ExecutorService? = clientImpl.t
                if (executor != null) {
                    executor.shutdownNow()
                    clientImpl.t = null
                }
            } catch (ex: Exception) {
                v_2.a
                Log.isLoggable("BillingClient", Log.WARN)
            } finally {
                clientImpl.a = 3
            }
        }
    }
    /**
     * False both when no client exists and when the client reports not ready.
     */
    val isReady: Boolean
        /**
         * 检查客户端是否可用
         */
        get() {
            return if (billingClient != null) {
                billingClient?.isReady ?: false
            } else false
        }

    /**
     * These codes fall outside GooglePayErrorMapper's table, so -100900 becomes "未知错误码: -100900".
     */
    companion object {
        /**
         * 断开连接
         */
        const val CODE_DISCONNECTED  = -100900

        /**
         * 未连接
         */
        const val CODE_NOT_READY = -100901

        /**
         * Built lazily with a second check inside a class-level lock so concurrent first reads
         * create one manager; assigning null makes the next read create a fresh one.
         */
        @JvmStatic
        var instance: GoogleBillingManager? = null
            get() {
                if (field == null) {
                    synchronized(GoogleBillingManager::class.java) {
                        if (field == null) {
                            field = GoogleBillingManager()
                        }
                    }
                }
                return field
            }
    }
}
