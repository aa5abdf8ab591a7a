/*
 * Holds the player screen's state for one piece of content and wraps its network calls. init must
 * run first: it resets every field and reads the starting section index, seek offset and content
 * id from the intent. The suspend calls then bridge execute's success and error callbacks into a
 * single resumed value. getContentDetail fills sectionList and posts the visible part through
 * listData. getPlayPos may move currentIndex, and playVideo, resumePreload and report all work on
 * sectionList through currentIndex or a neighbouring index.
 */
package com.jalnevia.app.pages.player

import android.app.Application
import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.jalnevia.app.base.BaseViewModel
import com.jalnevia.app.data.ContentDetailResp
import com.jalnevia.app.data.PlayPosResp
import com.jalnevia.app.data.PlayReps
import com.jalnevia.app.data.SectionBase
import com.jalnevia.app.network.ResponseData
import com.jalnevia.app.network.RetrofitAnce
import com.jalnevia.app.utils.DebugLog
import com.jalnevia.app.utils.coroutine.Coroutine
import com.jalnevia.app.utils.video.VideoPlayerHelper

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PlayerViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Receives pageSectionList, the visible part of the sections, not the full sectionList.
     */
    var listData: MutableLiveData<List<SectionBase>> = MutableLiveData<List<SectionBase>>()
    var sectionList: MutableList<SectionBase> = mutableListOf()
    var pageSectionList: MutableList<SectionBase>? = mutableListOf()
    /**
     * Index into sectionList; like and report read the section at this position.
     */
    var currentIndex = 0
    var initSeekDuration: Int = 0
    var contentId = ""
    var isLockedSection = false
    /**
     * Starts at -1 so that the first report, even one of 0 seconds, is always sent.
     */
    private var lastReportTime = -1
    var isLoading: Boolean = false
    var isIndexFromHistory = false
    /**
     * Only one preload runs at a time; resumePreload cancels this job before starting another.
     */
    private var preloadJob: Coroutine<*>? = null

    var contentDetail: ContentDetailResp? = null
    var currentPlayResp: PlayReps? = null

    fun init(intent: Intent?) {
        sectionList.clear()
        pageSectionList?.clear()
        // Each missing extra, or a null intent, falls back to 0 or an empty content id.
        currentIndex = intent?.getIntExtra("initIndex", 0) ?: 0
        initSeekDuration = intent?.getIntExtra("initSeekDuration", 0) ?: 0
        contentId = intent?.getStringExtra("contentId") ?: ""
        isLockedSection = false
        lastReportTime = -1
        contentDetail = null
        currentPlayResp = null
        isIndexFromHistory = false
    }

    fun like() {
        execute {
            val params = HashMap<String, String>()
            params["contentId"] = contentId
            // Sends the section's userLikeState as it stands, so the caller has to set the new
            // state on the section before calling.
            params["sectionId"] = sectionList[currentIndex].sectionId.toString()
            params["state"] = sectionList[currentIndex].userLikeState.toString()
            RetrofitAnce.androidAPI.like(params)
        }
    }

    fun favor(state: Int?) {
        execute {
            val params = HashMap<String, String>()
            params["contentId"] = contentId
            params["state"] = state.toString()
            RetrofitAnce.androidAPI.favor(params)
        }
    }

    /**
     * Resumes with the whole response even when its code is not 0, and with null on a transport
     * error. Only a code of 0 rebuilds the lists.
     */
    suspend fun getContentDetail(contentId: String): ResponseData<ContentDetailResp>? =
        suspendCoroutine { continuation ->
            execute {
                val params = HashMap<String, String>()
                params["contentId"] = contentId
                RetrofitAnce.androidAPI.getContentDetail(params)
            }.onSuccess {
                // Stored before the code check, so a failed response still replaces contentDetail.
                this@PlayerViewModel.contentDetail = it.data
                if (it.code == 0) {
                    sectionList = it.data?.sectionList?.toMutableList() ?: mutableListOf()
                    sectionList.forEach {
                        it.contentName = contentDetail?.contentName
                    }
                    // Visible sections run up to and including the first locked one
                    pageSectionList?.clear()
                    // For example, lock states false, false, true, true give three visible
                    // sections, ending on the first locked one.
                    for (i in 0 until sectionList.size) {
                        pageSectionList?.add(sectionList[i])
                        if (sectionList[i].lockState == true) {
                            break
                        }
                    }
                    sectionList.forEach { it ->
                        it.userFavoriteState = contentDetail?.userFavoriteState
                    }
                    listData.postValue(pageSectionList)
                }
                continuation.resume(it)
            }.onError {
                DebugLog.e("okLog", "getContentDetail error: $it")
                continuation.resume(null)
            }
        }

    /**
     * The server's section index is 1-based. For example, a value of 3 gives currentIndex 2. A
     * value of 0 or a missing value keeps the index taken from the intent.
     */
    suspend fun getPlayPos(): ResponseData<PlayPosResp>? = suspendCoroutine { continuation ->
        val params = HashMap<String, String>()
        params["contentId"] = contentId
        execute {
            RetrofitAnce.androidAPI.getPlayerPosition(params)
        }.onSuccess {
            val curr = it.data?.curr
            val sectionIndex = curr?.sectionIndex ?: -1
            if (sectionIndex > 0) {
                isIndexFromHistory = true
                currentIndex = sectionIndex - 1
            }
            // Always overwritten, with 0 when the server sends no played position, so the seek
            // offset from the intent is lost.
            initSeekDuration = it.data?.curr?.playedSeconds ?: 0
            continuation.resume(it)
        }.onError { continuation.resume(null) }
    }

    suspend fun playVideo(sectionId: String): ResponseData<PlayReps>? =
        suspendCoroutine { continuation ->
            execute {
                RetrofitAnce.androidAPI.playVideo(
                    HashMap<String, String>().apply {
                        put("contentId", contentId)
                        put("sectionId", sectionId)
                        put("fromScene", "a_b")
                    }
                )
            }.onSuccess {
                currentPlayResp = it.data
                // A missing curr block or any code other than 0 counts as a locked section. The
                // response is still passed back to the caller.
                if (it.data == null || it.data?.curr == null || it.data?.curr?.code == null || it.data?.curr?.code != 0) {
                    isLockedSection = true
                    continuation.resume(it)
                    return@onSuccess
                }

                isLockedSection = false
                // When the reply carries a coin value above 0, the detail is requested again,
                // which rebuilds sectionList and pageSectionList.
                if (it.data?.curr?.coin ?: 0 > 0) {
                    getContentDetail(contentId)
                }
                val currSectionId = it.data?.curr?.sectionId
                // Matched by sectionId rather than by currentIndex, so the stats land on whichever
                // section the server answered for.
                val section = sectionList.firstOrNull { it.sectionId == currSectionId }
                if (section != null) {
                    section.userLikeCount = it.data?.curr?.userLikeCount
                    section.userLikeState = it.data?.curr?.userLikeState
                    section.description = contentDetail?.description
                }
                continuation.resume(it)
            }.onError { continuation.resume(null) }
        }

    /**
     * Fetches the play data for the section after currentIndex, or the one before it when reverse
     * is set. For example, index 4 with five sections gives position 5, which is out of range, so
     * nothing is fetched.
     */
    fun resumePreload(currentIndex: Int, reverse: Boolean) {
        preloadJob?.cancel()
        val resumePosition = if (reverse) currentIndex - 1 else currentIndex + 1
        if (resumePosition < 0 || resumePosition >= sectionList.size) {
            return
        }
        val targetSectionId = sectionList[resumePosition].sectionId.toString()
        // A URL already cached under this section id means it was fetched before, so no request is
        // made.
        if (VideoPlayerHelper.playerUrls.containsKey(targetSectionId)) {
            return
        }
        preloadJob = execute {
            RetrofitAnce.androidAPI.playVideo(
                HashMap<String, String>().apply {
                    put("contentId", contentId)
                    put("sectionId", sectionList[resumePosition].sectionId.toString())
                    put("fromScene", "a_b")
                }
            )
        }.onSuccess {
            // Locked or failed replies are dropped silently, and so are transport errors, since no
            // onError is attached.
            if (it.data?.curr == null || it.data?.curr?.code != 0) {
                return@onSuccess
            }
            val currSectionId = it.data?.curr?.sectionId
            val section = sectionList.firstOrNull { it.sectionId == currSectionId }
            if (section != null) {
                section.userLikeCount = it.data?.curr?.userLikeCount
                section.userLikeState = it.data?.curr?.userLikeState
                section.description = contentDetail?.description
                section.mediaUrl = it.data?.curr?.mediaUrl
                // Registers the URL under the section id so the containsKey check above skips this
                // section next time.
                VideoPlayerHelper.addUrl(it.data?.curr?.mediaUrl ?: "", section.sectionId ?: "")
            }
        }
    }

    suspend fun playNext(): ResponseData<PlayReps>? = suspendCoroutine { continuation ->
        execute {
            RetrofitAnce.androidAPI.playNextVideo(
                HashMap<String, String>().apply {
                    put("contentId", contentId)
                }
            )
        }.onSuccess {
            continuation.resume(it)
        }.onError { continuation.resume(null) }
    }

    fun report(playedSeconds: Int?) {
        // Skips a report whose seconds equal the last one sent. For example, report(12) twice
        // sends once. A null value is always sent, as the text "null", and resets the last value
        // to 0.
        if (playedSeconds != null && lastReportTime == playedSeconds) {
            return
        }
        lastReportTime = playedSeconds ?: 0
        execute {
            return@execute RetrofitAnce.androidAPI.report(
                HashMap<String, String>().apply {
                    put("playedSeconds", playedSeconds.toString())
                    put("contentId", contentId)
                    put("sectionId", sectionList[currentIndex].sectionId.toString())
                }
            )
        }
    }
}
