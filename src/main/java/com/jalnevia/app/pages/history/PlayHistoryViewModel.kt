package com.jalnevia.app.pages.history

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jalnevia.app.base.BaseViewModel
import com.jalnevia.app.data.SectionBase
import com.jalnevia.app.network.RetrofitAnce
import com.jalnevia.app.utils.DebugLog

class PlayHistoryViewModel(application: Application) : BaseViewModel(application) {
    var listData: MutableLiveData<MutableList<SectionBase>?> =
        MutableLiveData<MutableList<SectionBase>?>()
    var error = MutableLiveData<Throwable>()

    /**
     * Page size is fixed at 20, so each pageIndex requests up to 20 items.
     */
    fun getHistoryList(pageIndex: Int){
        execute {
            RetrofitAnce.androidAPI.getHistory(
                mutableMapOf(
                    "pageIndex" to pageIndex.toString(),
                    "pageSize" to "20"
                )
            )
        }.onSuccess {
            // A response without items posts null, which observers take as an empty page.
            listData.postValue(it.data?.items)
        }.onError {
            // On failure listData keeps its previous value and the error goes to the page.
            error.postValue(it)
            DebugLog.e("okLog", "getContentDetail error: $it")
        }
    }
}
