/*
 * Records analytics events into a local Room table and builds upload request bodies from the
 * stored rows. Each non-empty trace* helper flattens its arguments into a string map and passes it
 * to saveTraceData. saveTraceData does nothing while AppConfig.isTraceOpen is false. Otherwise it
 * stores the event as a JSON object, then checks the row count and may post on the sendTrace
 * channel. parseCollectedData takes a list of stored rows and wraps them, together with one device
 * and account block, into a single JSON request body.
 */
package com.jalnevia.app.utils.trace

import android.annotation.SuppressLint
import android.os.Build

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.jalnevia.app.R
import com.jalnevia.app.constants.AppConst
import com.jalnevia.app.data.room.appDb
import com.jalnevia.app.data.room.entity.TraceData
import com.jalnevia.app.data.trace.TraceContentBean
import com.jalnevia.app.network.HeaderInterceptor
import com.jalnevia.app.utils.AccountManager
import com.jalnevia.app.utils.AppUtil
import com.jalnevia.app.utils.DebugLog
import com.jalnevia.app.utils.config.AppConfig
import com.jeremyliao.liveeventbus.LiveEventBus

import java.util.Locale

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import splitties.init.appCtx

@SuppressLint("HardwareIds")
object TraceManager {

    fun saveTraceData(eventName: String, properties: Map<String, String>) {

        if (!AppConfig.isTraceOpen) {
            return
        }
        val eventData = JsonObject()
        eventData.addProperty("en", eventName)

        // Epoch milliseconds at the moment of saving.
        eventData.addProperty("ett", System.currentTimeMillis())

        val kv = JsonObject()

        properties.keys.forEach {
            kv.addProperty(it, properties[it])
        }
        eventData.add("kv", kv)

        val traceData = TraceData().apply {
            this.itemData = eventData
        }
        appDb.getTraceDao()?.saveTraceData(traceData)
        // If the DAO is null the count falls back to 0, so neither branch below runs.
        val count = appDb.getTraceDao()?.getCount() ?: 0
        // Drop everything once the local store grows too large, otherwise request an upload when the batch is full
        if (count >= 100000) {
            appDb.getTraceDao()?.deleteAll()
        } else if (count >= COUNT) {
            LiveEventBus.get<String>("sendTrace").post("")
        }
        DebugLog.d("TraceManager", "eventName: $eventName  \nproperties: $eventData")
    }

    /**
     * Produces {"app", "cm", "et"}: "cm" holds the shared device and account fields and "et" holds
     * one entry per stored event.
     */
    fun parseCollectedData(list: List<TraceData>): RequestBody {
        val postData = JsonObject()
        postData.addProperty("app", appCtx.resources.getString(R.string.my_app_name))
        val cmJson = JsonObject().apply {
            // With no user, Gson stores this key as JSON null instead of leaving it out.
            addProperty("uid", AccountManager.user?.id)
            addProperty("channel", AppUtil.channel)
            addProperty("originChId", "")
            addProperty("chIdTime", "")
            addProperty("packageName", appCtx.packageName)
            addProperty("versionName", AppConst.appInfo.versionName)
            addProperty("versionCode", AppConst.appInfo.versionCode)
            addProperty("equipmentId", AppConst.androidId)
            // The same androidId value is sent under both equipmentId and androidId.
            addProperty("androidId", AppConst.androidId)
            // The advertising-id lookup blocks and throws when called on the main thread or when
            // Play services are unavailable. In those cases the exception is caught and gaId is
            // simply missing from cm.
            try {
                addProperty("gaId", AdvertisingIdClient.getAdvertisingIdInfo(appCtx).id)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            addProperty("brand", HeaderInterceptor.brand)
            addProperty("model", HeaderInterceptor.model)
            addProperty("platform", "1")
            addProperty("osVersion", "${Build.VERSION.RELEASE}")
            addProperty("language", Locale.getDefault().language)
            // Login state is sent as 1 or 0, not as a boolean.
            addProperty("isLogin", if (AccountManager.isLogin()) 1 else 0)
        }
        postData.add("cm", cmJson)
        val etJson = JsonArray()
        // Events keep the order of the list in the "et" array.
        list.forEach {
            try {
                etJson.add(it.itemData)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }
        postData.add("et", etJson)

        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        return RequestBody.create(mediaType, postData.toString())
    }

    /**
     * When pageName equals my_app_name, both "from" and "route_source" become page_start.
     * Otherwise "from" is pageName and "route_source" is routeSource. A map passed in by the
     * caller is modified in place.
     */
    fun tracePageShow(pageName: String, routeSource: String, params: HashMap<String, String> = HashMap()) {
        val pageNameTemp = if (pageName == appCtx.resources.getString(R.string.my_app_name))
            appCtx.resources.getString(R.string.page_start)
        else {
            pageName
        }
        params["from"] = pageNameTemp
        val fromPageTemp = if (pageName == appCtx.resources.getString(R.string.my_app_name))
            appCtx.resources.getString(R.string.page_start)
        else {
            routeSource
        }
        params["route_source"] = fromPageTemp
        saveTraceData("pageShow", params)
    }

    fun tracePayErro(code: String, message: String, commodity_id: String, order_id: String) {
        saveTraceData("rechargeFailed", mapOf("code" to code, "message" to message, "commodity_id" to commodity_id, "order_id" to order_id))
    }

    fun tracePageTime(pageName: String, milliseconds: Long) {
        // Round up to whole seconds
        val durationMs = if (milliseconds % 1000 != 0L) {
            milliseconds / 1000 + 1
        } else {
            milliseconds / 1000
        }
        saveTraceData("pageTime", mapOf("from" to pageName, "duration" to durationMs.toString()))
    }

    fun traceAppLaunch(type: String, source: String) {
        saveTraceData("appLaunch", mapOf("is_from_background" to type, "app_source" to source))
    }

    fun traceDeepLink(adType: String, mediaSource: String, deeplink: String) {
        saveTraceData("openTarget", mapOf("ad_type" to adType, "media_source" to mediaSource, "deeplink" to deeplink))
    }

    @SuppressLint("NewApi")
    fun traceButtonClick(buttonName: String, pageName: String, params: HashMap<String, String> = HashMap(), routeSource: String? = null) {
        params["button_name"] = buttonName
        params["from"] = pageName
        if (routeSource != null) {
            params["route_source"] = routeSource
        }
        saveTraceData("buttonClick", params)
    }

    fun traceErroInfo(message: String, type: String, code: String = "", path: String = "", content_id: String = "", content_name: String = "", chapter_id: String = "", chapter_name: String = "") {
        // Network errors record path. Any other type drops path and records the content and
        // chapter fields instead.
        if (type == "network") {
            saveTraceData("errorInfo", mapOf("message" to message, "type" to type, "code" to code, "path" to path))
        } else {
            saveTraceData("errorInfo", mapOf("message" to message, "type" to type, "code" to code, "content_id" to content_id, "content_name" to content_name,
                    "chapter_id" to chapter_id, "chapter_name" to chapter_name))
        }
    }

    fun traceErrorInfo(code: String, message: String, type: String, path: String, otherParams: HashMap<String, String> = HashMap()) {
        val map = mapOf("code" to code, "message" to message, "type" to type, "path" to path) as HashMap<String, String>
        // The caller's entries are added last, so they replace fixed keys that have the same name.
        map.putAll(otherParams)
        saveTraceData("errorInfo", map)
    }

    fun traceAdInfo(retryCount: Int, unitId: String, message: String, latency: String, adClass: String, type: String, otherParams: HashMap<String, String> = HashMap()) {
        val map = mapOf("retry_count" to retryCount.toString(), "unit_id" to unitId, "message" to message, "latency" to latency, "ad_class" to adClass, "type" to type)
        // The fixed fields are written over the caller's map, so they win on key clashes, and the
        // caller's map is changed.
        otherParams.putAll(map)
        saveTraceData("ad", otherParams)
    }

    /**
     * Row count at which saveTraceData starts posting sendTrace. It is a var, so it can be changed
     * at runtime.
     */
    var COUNT = 50


    fun traceVideoPlay(contentId: String, contentName: String, chapterId: String, chapterName: String,
                       isChargeable: String, unlockMethod: String, serialStatus: String, currencyCoins: String, length: String, routeSource: String,
                       adType: String? = "", mediaSource: String? = "") {
        saveTraceData("videoPlay", mapOf("content_id" to contentId, "content_name" to contentName, "chapter_id" to chapterId, "chapter_name" to chapterName,
                "is_chargeable" to isChargeable, "unlock_method" to unlockMethod, "serial_status" to serialStatus, "currency_coins" to currencyCoins, "length" to length, "route_source" to routeSource,
                "ad_type" to (adType ?: ""), "media_source" to (mediaSource ?: "")))
    }

    fun tracePlayDuration(from: String, duration: String, period: String, contentId: String, contentName: String, chapterId: String, chapterName: String,
                          isChargeable: String, unlockMethod: String, preLoading: String, serialStatus: String, routeSource: String) {
        saveTraceData("playDuration", mapOf("from" to from, "duration" to duration, "period" to period, "content_id" to contentId, "content_name" to contentName,
                "chapter_id" to chapterId, "chapter_name" to chapterName, "is_chargeable" to isChargeable, "unlock_method" to unlockMethod,
                "serial_status" to serialStatus, "pre_loading" to preLoading, "route_source" to routeSource))
    }

    fun traceListImp(data: TraceContentBean) {

    }

    fun traceListClick(feedFrom: String, contentId: String, contentName: String, routeSource: String) {

    }

    fun traceSeriesChose(contentId: String, contentName: String, chapterId: String, chapterName: String, isChargeable: String) {
    }

    fun tracePurchasePopShow(from: String, contentId: String, contentName: String, chapterId: String, chapterName: String,
                             layerId: String, serialStatus: String, purchaseName: String) {
        saveTraceData("purchasePopShow", mapOf())
    }

    fun tracePurchaseCenterShow(layerId: String, purchaseName: String) {
    }
}
