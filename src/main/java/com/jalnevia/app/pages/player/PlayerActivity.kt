/*
 * Plays the sections of one content item as pages of a ViewPager, with a single VideoView and
 * controller moved into whichever page is current. initPage asks the view model to read the
 * intent, builds the adapter and page listener, loads the content detail and then jumps to the
 * starting index or calls onPageChanged(0). onPageChanged resolves a section's URL from
 * VideoPlayerHelper.playerUrls or through viewModel.playVideo, and either shows the recharge
 * dialog for a locked section or hands off to playVideo, which attaches the shared player to the
 * matching page and starts it. The view model holds the shared state (currentIndex, sectionList,
 * initSeekDuration), and completion of one section advances the pager to the next.
 */
package com.jalnevia.app.pages.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.jalnevia.app.R
import com.jalnevia.app.base.VMBaseActivity
import com.jalnevia.app.databinding.ActivityVideoPlayerBinding
import com.jalnevia.app.pages.store.product.RechargeDialog
import com.jalnevia.app.pages.player.pop.SectionMenuFragment
import com.jalnevia.app.utils.config.AppConfig
import com.jalnevia.app.utils.observeEvent
import com.jalnevia.app.utils.showDialogFragment
import com.jalnevia.app.utils.toastOnUi
import com.jalnevia.app.utils.viewBinding
import com.jalnevia.app.utils.video.PlayProgressListener
import com.jalnevia.app.utils.video.player.PlayerUtils
import com.jalnevia.app.utils.video.VideoPlayerHelper
import com.jalnevia.app.utils.video.player.DefaultRenderViewFactory
import com.jalnevia.app.utils.video.player.OnStateChangeListener
import kotlinx.coroutines.launch

class PlayerActivity : VMBaseActivity<ActivityVideoPlayerBinding, PlayerViewModel>(true) {

    /**
     * One player for all pages: playVideo releases it, detaches it from its old parent and inserts
     * it at index 0 of the current page's player view; initVideoView releases any previous
     * instance before creating a new one.
     */
    private var mVideoView: VideoView? = null
    /**
     * Shared controller, re-pointed at the current page's player view through addControlComponent
     * in playVideo.
     */
    private var mController: VideoController? = null
    private var mAdapter: PlayerPagerAdapter? = null
    /**
     * Set during drags by the page listener and passed, with the current index, to
     * viewModel.resumePreload after each playback start.
     */
    internal var mIsReverseScroll = false

    override val viewModel: PlayerViewModel by viewModels()
    override val binding by viewBinding(ActivityVideoPlayerBinding::inflate)

    /**
     * Runs from both onActivityCreated and onNewIntent, so the video view, adapter, listeners and
     * observer are rebuilt on each call; an empty content id ends the activity before any of that.
     */
    private fun initPage(intent: Intent?) {
        viewModel.init(intent)
        if (TextUtils.isEmpty(viewModel.contentId)) {
            toastOnUi("Content Id is null")
            finish()
            return
        }
        showLoading()
        initVideoView()
        // Keeps up to four pages on each side attached, so the child scans in playVideo and
        // showControlView can find the holder for the current position.
        binding.viewPager.setOffscreenPageLimit(4)
        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER)
        mAdapter = PlayerPagerAdapter(viewModel.sectionList, object : PlayerPagerAdapter.PlayMenuCallback {
            override fun onListClick(index: Int) {
                if (viewModel.sectionList.isEmpty()) {
                    toastOnUi("No Section")
                    return
                }
                showDialogFragment(
                    SectionMenuFragment.newInstance(
                        viewModel.sectionList,
                        viewModel.currentIndex,
                        viewModel.contentDetail?.contentName,
                        viewModel.contentDetail?.coverUrl,
                        viewModel.contentDetail?.finishState,
                    ),
                )
            }

            override fun onBackClick() {
                onBackPressedDispatcher.onBackPressed()
            }

            override fun onLikeClick(index: Int) {
                // Only a null or 0 state counts as not liked and becomes 1; any other value
                // becomes 0. The list is changed locally before viewModel.like() is called.
                viewModel.sectionList[index].userLikeState = if ((viewModel.sectionList[index].userLikeState ?: 0) != 0) {
                    0
                } else {
                    1
                }
                viewModel.like()
            }

            // Only a state of exactly 0 becomes 1; 1 or null becomes 0. The count moves by one in
            // the same direction and stays null if it was null, then both values are copied onto
            // every section so all pages show the same state.
            override fun onFavorClick(index: Int) {
                viewModel.contentDetail?.let {
                    it.userFavoriteState = if (it.userFavoriteState == 0) 1 else 0
                    it.favoriteCount = if (it.userFavoriteState == 1) {
                        it.favoriteCount?.plus(1)
                    } else {
                        it.favoriteCount?.minus(1)
                    }
                }
                viewModel.sectionList.forEach {
                    it.userFavoriteState = viewModel.contentDetail?.userFavoriteState
                    it.favoriteCount = viewModel.contentDetail?.favoriteCount
                }
                viewModel.favor(viewModel.contentDetail?.userFavoriteState)
            }

            override fun onShareClick(index: Int) {
                val share = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    // Title, description and link are joined by single spaces, with missing parts
                    // as empty text; for example, title "T", description "D" and no link give "T D
                    // ".
                    var content =
                        (viewModel.contentDetail?.shareData?.title ?: "") + " "
                    content += (viewModel.contentDetail?.shareData?.desc ?: "") + " "
                    content += viewModel.contentDetail?.shareData?.link ?: ""
                    putExtra(Intent.EXTRA_TEXT, content)
                }
                startActivity(Intent.createChooser(share, "Share To"))
            }

            override fun playStateChange(status: Int) = Unit

            // If pageSectionList is null or the current section is not locked, nothing happens;
            // otherwise playback setup for the current index is run again.
            override fun onPlayClick() {
                val data = viewModel.pageSectionList?.get(viewModel.currentIndex)
                if (data?.lockState == true) {
                    onPageChanged(viewModel.currentIndex)
                }
            }

            override fun onClickCollect() {
            }
        })
        binding.viewPager.setAdapter(mAdapter)
        binding.viewPager.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Pager item at the moment the last drag began.
            private var mCurItem = 0
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // While dragging forward the reported position stays equal to the start item, so
                // the flag changes only once it differs. Example: a drag starting at item 3 that
                // reports 2 sets true, and one that reaches 4 sets false.
                if (position == mCurItem) return
                mIsReverseScroll = position < mCurItem
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Acts only when the index really changed, unless isIndexFromHistory forces one
                // pass for the restored index. Controls show at once and playback is posted 400 ms
                // later.
                if (viewModel.isIndexFromHistory || position != viewModel.currentIndex) {
                    viewModel.currentIndex = position
                    viewModel.isIndexFromHistory = false
                    showControlView(viewModel.currentIndex)
                    // The lambda reads currentIndex when it runs, so two selections within 400 ms
                    // both start the later index.
                    binding.viewPager.postDelayed(
                        { onPageChanged(viewModel.currentIndex) },
                        400,
                    )
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = binding.viewPager.currentItem
                }
            }
        })
        // Needed because initPage can run again on a new intent; without it a second observer
        // would be added for the same owner.
        viewModel.listData.removeObservers(this)
        viewModel.listData.observe(this) {
            if (it != null) {
                mAdapter?.mVideoBeans = it
                mAdapter?.notifyDataSetChanged()
            }
        }
        lifecycleScope.launch {
            // A null response also fails this check, because null?.code is not 0, so loading is
            // hidden and nothing plays.
            if (viewModel.getContentDetail(viewModel.contentId)?.code != 0) return@launch hideLoading()
            // The saved play position is fetched unless the start is index 0 with a seek time
            // supplied.
            if (viewModel.currentIndex > 0 || viewModel.initSeekDuration <= 0) {
                viewModel.getPlayPos()
            }
            // A positive index goes through the page jump, whose onPageSelected schedules
            // playback; index 0 is started directly.
            if (viewModel.currentIndex > 0) {
                binding.viewPager.mPopulatePending = false
                binding.viewPager.setCurrentItemInternal(viewModel.currentIndex, false, false, 0)
            } else {
                onPageChanged(0)
            }
        }
    }

    private fun initVideoView() {
        mVideoView?.release()
        mVideoView = VideoView(this).apply {
            setLooping(false)
        }
        mVideoView?.setPlayerLocation(1)
        mVideoView?.setRenderViewFactory(DefaultRenderViewFactory(0))
        mController = VideoController(this)
        mController?.setProgressChangeListener(object : PlayProgressListener {
            override fun onProgress(duration: Int, position: Int) {
                // Skips progress events with no known duration.
                if (duration == 0) return
                val second = position / 1000
                // Reports at each 10-second mark and at the very end. Example: position 20400
                // gives second 20 and is reported; 23000 gives 23 and is not. Several events
                // inside the same marked second each report it.
                if (second % 10 == 0 || duration == position) {
                    viewModel.report(second)
                }
            }
        })
        mVideoView?.setVideoController(mController)
        mVideoView?.setOnStateChangeListener(object : OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
            }

            override fun onPlayStateChanged(playState: Int) {
                if (isFinishing) {
                    return
                }
                when (playState) {
                    VideoView.STATE_PREPARED -> {
                        // initSeekDuration is in seconds. For example, 90 seeks to 90000 ms. It is
                        // zeroed so that later entries into prepared do not seek again.
                        if (viewModel.initSeekDuration > 0) {
                            mVideoView?.seekTo(viewModel.initSeekDuration * 1000L)
                            viewModel.initSeekDuration = 0
                        }
                    }

                    VideoView.STATE_PLAYBACK_COMPLETED -> {
                        // On the last section a toast is shown and the next content is requested;
                        // otherwise the pager jumps to the next index without animation, and
                        // onPageSelected then schedules playback.
                        if (viewModel.sectionList.size - 1 == viewModel.currentIndex) {
                            toastOnUi("End")
                            playNextVideo()
                        } else {
                            binding.viewPager.mPopulatePending = false
                            binding.viewPager.setCurrentItemInternal(
                                viewModel.currentIndex + 1,
                                false,
                                false,
                                0,
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * A cached URL for the section id plays at once; without one, the view model is asked for it.
     * A null section id becomes "", which is then used as the lookup and request key.
     */
    internal fun onPageChanged(pageIndex: Int) {
        viewModel.currentIndex = pageIndex
        showControlView(viewModel.currentIndex)
        val sectionId = viewModel.sectionList[viewModel.currentIndex].sectionId ?: ""
        if (VideoPlayerHelper.playerUrls.containsKey(sectionId)) {
            mVideoView?.setUrl(VideoPlayerHelper.playerUrls[sectionId], mapOf("key" to sectionId))
            playVideo(pageIndex)
        } else {
            lifecycleScope.launch {
                val resp = viewModel.playVideo(sectionId)
                // Checked after the request completes, so it reflects the state set by that
                // viewModel.playVideo call.
                if (viewModel.isLockedSection) {
                    showPay()
                    mVideoView?.pause()
                    VideoPlayerHelper.aliListPlayer?.moveTo("")
                } else {
                    mVideoView?.setUrl(
                        resp?.data?.curr?.mediaUrl,
                        mapOf("key" to resp?.data?.curr?.sectionId),
                    )
                    playVideo(pageIndex)
                }
            }
        }
    }

    private fun playNextVideo() {
        // Does nothing unless AppConfig.isPayOpen; otherwise opens this screen again with the next
        // content id, or "" if the response has none.
        if (AppConfig.isPayOpen) {
            lifecycleScope.launch {
                play(this@PlayerActivity, viewModel.playNext()?.data?.content?.id ?: "")
            }
        }
    }

    /**
     * Each pager child's tag must be a PlayerPagerAdapter.ViewHolder or the cast throws. If no
     * child matches the position, nothing starts and loading stays visible, but preloading is
     * still resumed.
     */
    private fun playVideo(position: Int) {
        for (i in 0 until binding.viewPager.childCount) {
            val itemView = binding.viewPager.getChildAt(i)
            val viewHolder = itemView.tag as PlayerPagerAdapter.ViewHolder
            if (viewHolder.mPosition != position) continue
            viewHolder.mVideoPlayerView.updateUi(viewModel.sectionList[position])
            // The player is released and detached before it is re-added, since it may still sit
            // inside another page's view.
            mVideoView?.release()
            PlayerUtils.removeViewFormParent(mVideoView)
            mController?.addControlComponent(viewHolder.mVideoPlayerView, true)
            viewHolder.mVideoPlayerView.addView(mVideoView, 0)
            viewHolder.mVideoPlayerView.videoPlayable(true)
            mVideoView?.start()
            hideLoading()
            break
        }
        viewModel.resumePreload(viewModel.currentIndex, mIsReverseScroll)
    }

    private fun playerPause(isUserPause: Boolean) {
        mVideoView?.pause()
    }

    /**
     * Marks the target page as not yet playable and shows its controls while its URL is still
     * being resolved.
     */
    internal fun showControlView(position: Int) {
        for (i in 0 until binding.viewPager.childCount) {
            val itemView = binding.viewPager.getChildAt(i)
            val viewHolder = itemView.tag as PlayerPagerAdapter.ViewHolder
            if (viewHolder.mPosition != position) continue
            viewHolder.mVideoPlayerView.videoPlayable(false)
            viewHolder.mVideoPlayerView.showControlView()
            break
        }
    }

    private fun showPay() {
        hideLoading()
        // The coin value from the current play response is passed to the dialog as is, including
        // null.
        val coin = viewModel.currentPlayResp?.curr?.coin
        val params = RechargeDialog.Params(coin)
        showDialogFragment(RechargeDialog(params))
    }

    override fun observeLiveBus() {
        // Blocks jumps past the first locked section. Example: with section 5 the first locked
        // one, a request for 7 shows the tip while 5 or 3 jumps; with no locked section the index
        // is -1 and any request jumps.
        observeEvent<Int>("playSectionIndex") {
            val sectionList = viewModel.sectionList
            val index = sectionList.indexOfFirst {
                it.lockState == true
            }
            if (index >= 0 && it > index) {
                toastOnUi(
                    AppConfig.i18n?.player_tips_unlock_orderly
                        ?: getString(R.string.player_tips_unlock_orderly),
                )
            } else {
                binding.viewPager.mPopulatePending = false
                binding.viewPager.setCurrentItemInternal(it, false, false, 0)
            }
        }
        observeEvent<Boolean>("PaySuccess") {
            if (it) {
                // After payment the current index is set up again, so the now unlocked section is
                // fetched and played.
                onPageChanged(viewModel.currentIndex)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        keepScreenOn(true)
        initPage(intent)
    }

    /**
     * The URL cache lives in VideoPlayerHelper outside this activity, so it is cleared here to
     * make the next player start without cached URLs.
     */
    override fun onDestroy() {
        keepScreenOn(false)
        VideoPlayerHelper.aliListPlayer?.stop()
        mVideoView?.release()
        VideoPlayerHelper.playerUrls.clear()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initPage(intent)
    }

    override fun onPause() {
        super.onPause()
        // Pauses the shared player when the screen leaves the foreground; onResume resumes it.
        playerPause(false)
    }

    override fun onResume() {
        super.onResume()
        mVideoView?.resume()
    }

    companion object {
        const val CONTENT_ID = "contentId"
        const val INIT_INDEX = "initIndex"
        const val INIT_DURATION = "initSeekDuration"

        /**
         * Starts the player screen with a content id and a starting section index, which defaults
         * to 0.
         */
        fun play(context: Context, contentId: String, initIndex: Int = 0) {
            val intent = Intent(context, PlayerActivity::class.java)
            intent.putExtra(CONTENT_ID, contentId)
            intent.putExtra(INIT_INDEX, initIndex)
            context.startActivity(intent)
        }
    }
}
