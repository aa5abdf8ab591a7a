/*
 * Adds the app's shared build, device and language fields to each outgoing OkHttp request.
 * intercept refreshes commonParams under its lock and copies it. It then puts the copy where the
 * request's shape allows: the URL query for GET, DELETE and multipart, the fields of a form body,
 * or the top level of any other body as JSON. Last it adds a bearer token when logged in and can
 * repeat the fields as headers.
 */
package com.jalnevia.app.network

import android.os.Build

import com.google.gson.reflect.TypeToken
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.jalnevia.app.constants.AppConst
import com.jalnevia.app.utils.AccountManager
import com.jalnevia.app.utils.LangUtils
import com.jalnevia.app.utils.config.AppConfig

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import okio.Buffer

class HeaderInterceptor : Interceptor {

    companion object {

        /**
         * Build fields are platform types, so the elvis gives "UNKNOWN" if the platform leaves one
         * null.
         */
        val brand: String get() {
            return Build.BRAND ?: "UNKNOWN"
        }
        fun getDevice(): String {
            return Build.DEVICE ?: "UNKNOWN"
        }
        fun getManufacturer(): String {
            return Build.MANUFACTURER ?: "UNKNOWN"
        }
        val model: String get() {
            return Build.MODEL ?: "UNKNOWN"
        }
    }

    private val language: String
        get() = Locale.getDefault().language

    /**
     * Shared by all requests and guarded by its own monitor in intercept, and each refresh
     * rewrites the same 15 keys.
     */
    private val commonParams = HashMap<String, String>()


    /**
     * Z prints the zone offset, so 0 in a UTC default zone gives 1970-01-01 00:00:00 +0000.
     */
    private fun getLocalTime(currentTimeMillis: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault())
        return format.format(Date(currentTimeMillis))
    }

    private val timeZone: String
        get() = TimeZone.getDefault().id

    private val timeZoneOffset: Int
        get() = TimeZone.getDefault().rawOffset

    /**
     * Values are read again on each call, so a language or config change reaches the next request,
     * and appId takes a fixed string when AppConfig.appInfo is null.
     */
    private fun initCommonParams() {
        commonParams["pid"] = "0"
        commonParams["version"] = AppConst.appInfo.versionName
        commonParams["versionCode"] = AppConst.appInfo.versionCode.toString()
        commonParams["appId"] = AppConfig.appInfo?.id ?: "638081078008221696"
        commonParams["platform"] = "1"
        commonParams["pkgType"] = "0" // 包类型
        commonParams["os"] = "android"
        commonParams["model"] = Build.MODEL
        commonParams["brand"] = Build.BRAND
        commonParams["manufacturer"] = Build.MANUFACTURER
        commonParams["lang"] = LangUtils.getAppLanguage()
        commonParams["region"] = LangUtils.getAppRegion()
        commonParams["script"] = LangUtils.getAppScript()

        commonParams["device"] = getDevice()

        commonParams["pkgName"] = "com.hahip.app"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Filled and copied under one lock, as requests run on several threads; the loops below
        // read only this copy.
        val params = synchronized(commonParams) {
            initCommonParams()
            HashMap(commonParams)
        }
        val request = chain.request()
        var builder: Request.Builder = request.newBuilder()
        val method = request.method
        val body = request.body
        // Requests with no body to extend, and multipart ones, get the fields in the query string,
        // which leaves file parts as they are.
        if (method == "GET" || method == "DELETE" || body is MultipartBody) {
            val url = request.url.newBuilder()
            url.scheme(request.url.scheme).host(request.url.host)
            for ((key, value) in params) {
                //由于公共参数没有上传文件，所以可以让url只add，而不用判断是否为MultipartBody而专门add到requestBody中
                if (key != null && value != null) {
                    // addQueryParameter appends, so a key already in the URL ends up there twice.
                    url.addQueryParameter(key, value)
                }
            }
            builder = request.newBuilder().method(request.method,body).url(url.build())
        } else {
            if (body is FormBody) {
                val formBuilder = FormBody.Builder()
                //先添加本来的参数
                for (i in 0 until body.size) {
                    // Original pairs are copied still encoded so they are not encoded a second
                    // time.
                    formBuilder.addEncoded(body.encodedName(i), body.encodedValue(i))
                }
                //再添加公共参数
                for ((key, value) in params) {
                    if (key != null && value != null) {
                        formBuilder.add(key, value)
                    }
                }
                builder = request.newBuilder().method(request.method,formBuilder.build())
            } else if (body != null) {
                // 将 JSON 对象解析为 TreeMap，值保留原始 JSON 元素
                val gson = GsonBuilder().registerTypeAdapter(
                    object : TypeToken<TreeMap<String, Any>>() {}.type,
                    JsonDeserializer<TreeMap<String, Any>> { json, _, _ ->
                        TreeMap<String, Any>().apply {
                            for ((key, value) in json.asJsonObject.entrySet()) {
                                put(key, value)
                            }
                        }
                    }
                ).create()

                val buffer = Buffer()
                body.writeTo(buffer)
                // An empty body parses to null and gives an empty map. A body that is not a JSON
                // object throws from asJsonObject, outside the try below, so the call fails.
                var jsonMap: TreeMap<String, Any>? = gson.fromJson(buffer.readUtf8(),
                    object : TypeToken<TreeMap<String, Any>>() {}.type)
                if (jsonMap == null) {
                    jsonMap = TreeMap()
                }

                //再添加公共参数
                for ((key,s) in params) {
                    // put overwrites body keys of the same name, and TreeMap sorts the keys. Body
                    // values stay JSON elements, while common values are sent as strings, e.g.
                    // "versionCode":"12".
                    jsonMap.put(key, s)
                }

                val s = gson.toJson(jsonMap)
                // Only PUT keeps its method, and every other method with a body is sent as POST
                // with the rebuilt JSON.
                builder = if ("PUT" == method) {
                    request.newBuilder().put(s.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
                } else {
                    request.newBuilder().post(s.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
                }
            }
        }

        // A non-GET request with a null body reaches here unchanged and gets the common fields
        // only as headers, and only when paramsInHeader is set.
        try {
            if (AccountManager.isLogin()) {
                builder = builder.addHeader("Authorization", "Bearer ".plus(AccountManager.getToken()))
            }

            // addHeader appends, so these keys can appear both in the headers and in the query or
            // body.
            if (AppConfig.paramsInHeader) {
                for ((key, value) in params) {
                    if (key != null && value != null) {
                        builder.addHeader(key, value)
                    }
                }
            }
        } catch (e: Exception) {
            // A failure here only drops the headers not yet added, and the request still goes out.
            e.printStackTrace()
        }
        // Asks the server to close the connection after this response instead of keeping it for
        // reuse.
        val respBuilder = builder.addHeader("Connection", "close")
        return chain.proceed(respBuilder.build())
    }
}
