/*
 * Fetches one page of followed content and publishes the outcome: on success the page's items go
 * to listData, on failure the throwable goes to error, so an observing page can show either
 * result.
 */
package com.jalnevia.app.pages.favor

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jalnevia.app.base.BaseViewModel
import com.jalnevia.app.data.SectionBase
import com.jalnevia.app.network.RetrofitAnce
import com.jalnevia.app.utils.DebugLog

class FavorViewModel(application: Application) : BaseViewModel(application)   {

    var listData: MutableLiveData<List<SectionBase>> = MutableLiveData()
    var error = MutableLiveData<Throwable>()

    fun getCollectList(pageIndex: Int) {
        execute {

            RetrofitAnce.androidAPI.getContentFollowList(
                mutableMapOf<String, String>().apply {
                    put("pageIndex", pageIndex.toString())
                    // Each request asks for 20 items per page, and the caller supplies pageIndex.
                    put("pageSize", "20")
                }
            )
        }.onSuccess { body ->
            listData.postValue(body.data?.items)
        }.onError {
            // On failure listData keeps whatever it held before and the error goes to the page.
            error.postValue(it)
            DebugLog.e("okLog", "getContentDetail error: $it")
        }
    }

}
