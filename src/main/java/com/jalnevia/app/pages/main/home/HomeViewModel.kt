/*
 * Loads home-screen content for a logged-in user and publishes it through listData, with failures
 * posted to error. getAppHome fetches one page, keeps only banner and featured boxes, and stores
 * them as JSON under appHomeKey. getCachedContentList reads that JSON back into listData.
 * getContentList fetches later pages of a single box, advancing the shared mPage counter. All
 * three run their work through execute and its callbacks.
 */
package com.jalnevia.app.pages.main.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.jalnevia.app.base.BaseViewModel
import com.jalnevia.app.data.ContentListResp
import com.jalnevia.app.network.RetrofitAnce
import com.jalnevia.app.utils.ACache
import com.jalnevia.app.utils.AccountManager
import com.jalnevia.app.utils.DebugLog
import com.jalnevia.app.utils.GSON
import com.jalnevia.app.utils.printOnDebug

class HomeViewModel(application: Application) : BaseViewModel(application) {
    private val appHomeKey = "homeContentListKey"
    var isLoading = false
    var listData = MutableLiveData<List<ContentListResp>>()
    var error = MutableLiveData<Throwable>()
    var mPage = 1


    fun getAppHome(
        page: Int = 1,
        pageSize: Int? = 20,
        finally: () -> Unit
    ) {
        // When not logged in, or while a request is already running, the method returns without
        // invoking finally, so callers get no callback for dropped calls.
        if (!AccountManager.isLogin()) return
        if (isLoading) return
        isLoading = true
        execute {
            RetrofitAnce.androidAPI.getAppHome(
                mutableMapOf("pageIndex" to page.toString(), "pageSize" to pageSize.toString())
            )
        }.onSuccess {
            // Keep only the banner and featured boxes
            val collection = it.data?.filter { item ->
                item.boxType == HomeAdapter.BANNER || item.boxType == HomeAdapter.JINGXUAN
            }
            listData.postValue(collection)
            val json = GSON.toJson(collection)
            ACache.get(cacheDir = false).put(appHomeKey, json)
        }.onError {
            error.postValue(it)
            DebugLog.e("okLog", "getRecommendedVideos error: $it")
        }.onFinally {
            finally()
            // Cleared only after the request ends, whether it succeeded or failed, which
            // re-enables getAppHome.
            isLoading = false
        }
    }

    fun getCachedContentList(finally: () -> Unit) {
        execute {
            try {
                val json = ACache.get(cacheDir = false).getAsString(appHomeKey)
                if (json != null) {
                    // A parse failure is ignored; the cache entry stays
                    runCatching {
                        // Characters below space are trimmed from both ends before parsing, and a
                        // null result posts nothing.
                        GSON.fromJson<List<ContentListResp>>(
                            json.trim { it < ' ' },
                            object : TypeToken<List<ContentListResp>>() {}.type
                        )
                    }.getOrNull()?.let { listData.postValue(it) }
                }
            } catch (e: Exception) {
                // Any other exception, such as a failed cache read, drops the cached entry.
                ACache.get(cacheDir = false).remove(appHomeKey)
                printOnDebug(e)
            }
        }.onFinally {
            finally()
        }
    }

    fun getContentList(boxId: String = "303", pageSize: Int? = 6) {
        if (!AccountManager.isLogin()) return
        // For example, with mPage at 1 this requests page 2, and success moves mPage to 3. A
        // failure leaves mPage unchanged, so the next call retries the same page.
        mPage = if (mPage < 2) 2 else mPage // start from page 2 at least
        execute {
            RetrofitAnce.androidAPI.getContentList(
                mutableMapOf("pageIndex" to mPage.toString(), "pageSize" to pageSize.toString(), "boxId" to boxId)
            )
        }.onSuccess {
            // Wraps the returned items in one ContentListResp carrying boxId, so observers receive
            // the same list type as getAppHome posts.
            val resp = ContentListResp(boxId, "", 6, "", "", it.data?.items)
            listData.postValue(mutableListOf(resp))
            mPage++
        }.onError {
            error.postValue(it)
            DebugLog.e("okLog", "getRecommendedVideos error: $it")
        }
    }
}
