package com.jalnevia.app.pages.main.discover

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jalnevia.app.base.BaseViewModel
import com.jalnevia.app.data.ContentItem
import com.jalnevia.app.data.PlayReps
import com.jalnevia.app.network.ResponseData
import com.jalnevia.app.network.RetrofitAnce
import com.jalnevia.app.utils.AccountManager
import com.jalnevia.app.utils.DebugLog
import com.jalnevia.app.utils.coroutine.Coroutine
import com.jalnevia.app.utils.video.DiscoverPlayerHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DiscoverViewModel (application: Application) : BaseViewModel(application) {
    var playPos: PlayReps? = null
    var currentIndex:Int = 0
    var savedDuration: Long = 0
    var mContentList = mutableListOf<ContentItem>()
    private var preloadJob: Coroutine<*>? = null

    private var mJob: Coroutine<*>? = null
    var isLoading:Boolean = false
    var errorListData = MutableLiveData<Int>()

    fun getRecommendedVideos(page: Int = 1,pageSize:Int? = 4,`finally`:()->Unit) {
        // Returns without running `finally` when logged out or while a page is still loading, so
        // callers must not rely on it always firing.
        if (!AccountManager.isLogin() || isLoading) return
        isLoading = true
        mJob = execute {
            val map = hashMapOf<String, String>().apply {
                put("pageIndex", "$page")
                put("pageSize", "$pageSize")
                put("boxScene", "discover")
            }
            RetrofitAnce.androidAPI.getContentList(map)
        }.onSuccess {
            isLoading = false
            if (it.code == 0) {
                val newItems = it.data?.items
                // A page is skipped only when every item is already in the list; a page with any
                // new item is appended whole.
                if (newItems != null && !mContentList.containsAll(newItems)) {
                    mContentList.addAll(newItems)
                }
            }else {
                // A non-zero server code and a request error both post 0, so observers see them
                // the same way.
                errorListData.postValue(0)
            }
        }.onError {
            errorListData.postValue(0)
            DebugLog.e("okLog", "getRecommendedVideos error: $it")
        }.onFinally {
            // Cleared again here because onFinally also runs when onSuccess did not.
            isLoading = false
            `finally`.invoke()
        }
    }

    fun favor(state:Int?) {
        execute {
            val map = hashMapOf<String, String>().apply {
                put("contentId", mContentList[currentIndex].contentId ?: "")
                put("state", "$state")
            }
            RetrofitAnce.androidAPI.favor(map)
        }
    }
    fun like() {
        execute {
            val map = hashMapOf<String, String>().apply {
                put("contentId", mContentList[currentIndex].contentId ?: "")
                put("sectionId", "${mContentList[currentIndex].sectionId}")
                put("state", "${mContentList[currentIndex].likeState}")
            }
            RetrofitAnce.androidAPI.like(map)
        }
    }
    /**
     * Suspends until a response arrives and resumes with it whatever the code; playPos is updated
     * only when the code is 0.
     */
    suspend fun playVideo(contentId:String,sectionId:String):ResponseData<PlayReps> = suspendCoroutine { cont ->
        execute {
            val map = hashMapOf<String, String>().apply {
                put("contentId", contentId)
                put("sectionId", sectionId)
                put("fromScene", "a_b")
                put("subscribeType", "0")
            }
            RetrofitAnce.androidAPI.playVideo(map)
        }.onSuccess {
            if (it.code == 0) {
                playPos = it.data
                cont.resume(it)
            }else {
                cont.resume(it)
            }
        }
    }
    // Preloads the play URL of the neighbouring item unless it is already cached
    fun resumePreload(currentIndex:Int, reverse:Boolean) {
        // Cancels any earlier preload so only the latest neighbour is fetched.
        preloadJob?.cancel()
        // For example, index 3 preloads 2 when reverse and 4 otherwise.
        val pos = if (reverse) currentIndex-1 else currentIndex+1
        if (pos < 0 || pos >= mContentList.size)return
        // The cache is keyed by the sectionId string, so a neighbour already stored is not
        // requested again.
        if (DiscoverPlayerHelper.playerUrls.containsKey(mContentList[pos].sectionId.toString()) ) return
        preloadJob = execute {
            val map = hashMapOf<String, String>().apply {
                put("contentId",  mContentList[pos].contentId.toString())
                put("sectionId",  mContentList[pos].sectionId.toString())
                put("fromScene", "a_b")
                put("subscribeType", "0")
            }
            RetrofitAnce.androidAPI.playVideo(map)
        }.onSuccess {
            if (it.code == 0) {
                DiscoverPlayerHelper.addUrl(it.data?.curr?.mediaUrl, it.data?.curr?.sectionId ?: "")
            }
        }
    }

}
