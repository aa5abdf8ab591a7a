/*
 * Runs a vertical-feed style video pager: recommended videos are loaded page by page through the
 * view model into a ViewPager adapter, and one shared VideoView is moved into whichever page
 * becomes current. Page selection updates the view model's current index, then after a delay
 * resolves a play URL (from the DiscoverPlayerHelper cache or a view model request) and attaches
 * the player to that page's holder. Playback position is kept in the view model's savedDuration so
 * a re-prepared video seeks back to it. Visibility and lifecycle callbacks pause, resume or
 * restart the player, and reaching the last page requests the next page.
 */
package com.jalnevia.app.pages.main.discover

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.jalnevia.app.R
import com.jalnevia.app.base.VMBaseFragment
import com.jalnevia.app.databinding.FragmentDiscoverBinding
import com.jalnevia.app.pages.main.MainActivity
import com.jalnevia.app.pages.main.MainFragmentInterface
import com.jalnevia.app.pages.player.VideoController
import com.jalnevia.app.pages.player.VideoView
import com.jalnevia.app.utils.click
import com.jalnevia.app.utils.video.DiscoverPlayerHelper
import com.jalnevia.app.utils.video.player.PlayerUtils
import com.jalnevia.app.utils.video.player.OnStateChangeListener
import com.jalnevia.app.utils.video.player.RenderViewFactory
import com.jalnevia.app.utils.viewbindingdelegate.viewBindingFragment
import com.jalnevia.app.utils.visible
import kotlinx.coroutines.launch

class DiscoverFragment() : VMBaseFragment<DiscoverViewModel>(R.layout.fragment_discover), MainFragmentInterface {

    /**
     * A new DiscoverViewModel is built on first access and kept for this fragment instance.
     */
    override val viewModel: DiscoverViewModel by lazy { DiscoverViewModel(requireActivity().application) }
    private val binding: FragmentDiscoverBinding by viewBindingFragment(FragmentDiscoverBinding::bind)

    /**
     * A single player instance is released and re-added to a different page each time playVideo
     * runs.
     */
    private var mVideoView: VideoView? = null       //视频播放器
    private var mController: VideoController? = null
    private var mAdapter: DiscoverAdapter? = null     //ViewPager Adapter
    /**
     * Next page number to request; it starts at 1, rises only after a successful load and returns
     * to 1 on retry.
     */
    private var mPage = 1
    private val videoPlayerLauncher = registerForActivityResult(HandlePlayerContract()) { }

    /**
     * The position goes into arguments because the framework recreates fragments through the
     * no-argument constructor and restores their arguments.
     */
    constructor(position: Int) : this() {
        val bundle = Bundle()
        bundle.putInt("position", position)
        arguments = bundle
    }

    /**
     * Gives null without arguments, and 0 if arguments exist without the "position" key.
     */
    override fun getPosition(): Int? { return arguments?.getInt("position") }

    override fun onDestroy() {
        super.onDestroy()
        mVideoView?.release()
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initVideoView()
        binding.viewPager.offscreenPageLimit = 4 // 设置缓存view数量
        binding.viewPager.overScrollMode = View.OVER_SCROLL_NEVER //取消边际效果
        mAdapter = DiscoverAdapter(viewModel.mContentList, object : DiscoverAdapter.PlayMenuCallback {
            override fun playStateChange(status: Int) {}
            override fun onClickCollect() {}
            // The shared text is built as "name description" from the item at
            // viewModel.currentIndex.
            override fun onShareClick(index: Int) {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                val video = viewModel.mContentList[viewModel.currentIndex]
                val shareBody = video.contentName + " " + video.description
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                startActivity(Intent.createChooser(sharingIntent, "Share To"))
            }
            // Opens the player screen with the item's contentId, or an empty string when it is
            // null, and the current position in whole seconds, e.g. 65400 ms becomes 65.
            override fun onListClick(index: Int) {
                videoPlayerLauncher.launch {
                    contentId = viewModel.mContentList[index].contentId ?: ""
                    initSeekDuration = ((mVideoView?.currentPosition ?: 0) / 1000).toInt()
                }
            }
            override fun onLikeClick(index: Int) {
                // A null or 0 likeState becomes 1, and any other value becomes 0.
                viewModel.mContentList[index].likeState =
                    if ((viewModel.mContentList[index].likeState ?: 0) != 0) 0 else 1
                viewModel.like()
            }
            override fun onFavorClick(index: Int) {
                val video = viewModel.mContentList[index]
                // Only a state of exactly 0 turns into 1; 1, null or any other value turns into 0.
                // The count follows, e.g. state 0 with count 5 becomes state 1 with count 6, and a
                // null count stays null.
                video.favoriteState = if (video.favoriteState == 0) 1 else 0
                video.favoriteCount = (
                    if (video.favoriteState == 1) video.favoriteCount?.plus(1)
                    else video.favoriteCount?.minus(1)
                    )
                viewModel.favor(video.favoriteState)
            }
        })
        binding.viewPager.adapter = mAdapter
        binding.viewPager.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Page index captured when a drag starts, used to tell the scroll direction.
            private var mCurItem = 0
            private var mIsReverseScroll = false
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager.SCROLL_STATE_DRAGGING) mCurItem = binding.viewPager.currentItem
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Once scrolling settles, preloading resumes around the current index in the
                    // last detected direction.
                    viewModel.resumePreload(viewModel.currentIndex, mIsReverseScroll)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // onPageScrolled reports the leftmost visible page, so it differs from the drag
                // start only when moving back, e.g. from 3 toward 2 reports 2 and marks the scroll
                // as reverse.
                if (position == mCurItem) return
                mIsReverseScroll = position < mCurItem
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Re-selecting the page already current does nothing, so onPageChanged is not
                // scheduled twice for it.
                if (position == viewModel.currentIndex) return
                viewModel.currentIndex = position
                // Playback starts 500 ms after selection instead of immediately.
                binding.viewPager.postDelayed({ onPageChanged(position) }, 500)
                // Selecting the last loaded item triggers the next page request.
                if (position == viewModel.mContentList.count() - 1) {
                    scrollToBottom()
                }
            }
        })

        viewModel.errorListData.observe(this) {
            // The error view is shown only when no content has loaded; after a partial load,
            // failures leave the list visible.
            binding.errorView.root.visible(viewModel.mContentList.isEmpty())
            binding.errorView.tvRetry.click {
                showLoading()
                // A retry starts over from the first page.
                mPage = 1
                getRecommendVideos()
            }
        }

        getRecommendVideos()
    }

    /**
     * 获取推荐视频
     */
    private fun getRecommendVideos() {
        viewModel.getRecommendedVideos(mPage) {
            hideLoading()
            binding.errorView.root.visible(false)
            // The adapter receives the whole accumulated list and redraws all pages.
            mAdapter?.mVideoBeans = viewModel.mContentList
            mAdapter?.notifyDataSetChanged()
            mPage++
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding only pauses, so the attached video and its position are kept.
        if (hidden) { playerPause(false) }
        else {
            // With no cached URLs, showing the fragment again starts from the first page, once one
            // is loaded. Otherwise the existing player continues.
            if (DiscoverPlayerHelper.playerUrls.size == 0) onPageChanged(0)
            else mVideoView?.start()
        }
    }

    override fun onPause() {
        super.onPause()
        playerPause(false)
    }

    override fun onResume() {
        super.onResume()
        // With content loaded and no playPos, the first page is started; otherwise the existing
        // player resumes.
        if (viewModel.mContentList.isNotEmpty() && viewModel.playPos == null) onPageChanged(0)
        else mVideoView?.resume()
    }

    /**
     * 初始化视频播放器
     */
    private fun initVideoView() {
        // Looping makes a finished video restart instead of stopping on the page.
        mVideoView = VideoView(requireActivity()).apply { setLooping(true) }
        mVideoView?.setPlayerLocation(0)
        mVideoView?.setRenderViewFactory(RenderViewFactory(0))

        mController = VideoController(requireContext())
        mVideoView?.setVideoController(mController)

        mVideoView?.setOnStateChangeListener(object : OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {}
            override fun onPlayStateChanged(playState: Int) {
                if (playState == VideoView.STATE_PLAYING) {
                    // While MainActivity shows a page other than 1, playing only pauses the
                    // shared list player, and no position is saved.
                    if (activity is MainActivity && (activity as MainActivity).getPageIndex() != 1) {
                        DiscoverPlayerHelper.aliListPlayer?.pause()
                        return
                    }
                }

                // Playing and paused store the position in ms, completion clears it, and prepared
                // seeks back to it when it is above zero.
                when (playState) {
                    VideoView.STATE_PLAYBACK_COMPLETED -> viewModel.savedDuration = 0
                    VideoView.STATE_PLAYING -> viewModel.savedDuration = mVideoView?.currentPosition ?: 0
                    VideoView.STATE_PAUSED -> viewModel.savedDuration = mVideoView?.currentPosition ?: 0
                    // For example, pausing at 42000 ms stores 42000, and the next prepared state
                    // seeks to it; after completion the value is 0, so no seek happens.
                    VideoView.STATE_PREPARED -> { if (viewModel.savedDuration > 0) mVideoView?.seekTo(viewModel.savedDuration) }
                }
            }
        })
    }

    /**
     * 滑动到该页时的操作
     *
     * @param pageIndex 第几页
     */
    internal fun onPageChanged(pageIndex: Int) {
        // The index is set before the lookup, so an index beyond the list is still stored even
        // though nothing plays.
        viewModel.currentIndex = pageIndex
        val contentInfo = viewModel.mContentList.getOrNull(viewModel.currentIndex) ?: return
        lifecycleScope.launch {
            // Cached URLs are keyed by the sectionId string, which is also passed to the player
            // under "key".
            if (DiscoverPlayerHelper.playerUrls.containsKey(contentInfo.sectionId.toString())) {
                mVideoView?.setUrl(
                    DiscoverPlayerHelper.playerUrls[contentInfo.sectionId.toString()], mapOf(
                    "key" to contentInfo.sectionId.toString()
                    )
                )
            playVideo(pageIndex)
            } else {
                // On a cache miss, the coroutine waits for the view model request and plays its
                // current media URL.
                val data = viewModel.playVideo(contentInfo.contentId ?: "", contentInfo.sectionId ?: "")
                mVideoView?.setUrl(data.data?.curr?.mediaUrl, mapOf(
                    "key" to data.data?.curr?.sectionId
                ))
                playVideo(pageIndex)
            }
        }
    }

    /**
     * 播放准备阶段，添加播放暂停界面
     *
     * @param position position
     */
    internal fun playVideo(position: Int) {
        // Only attached children are searched, so if the target page is not among them the player
        // is left where it is and nothing starts.
        for (i in 0 until binding.viewPager.childCount) { // 获取ViewPager的childView
            val itemView = binding.viewPager.getChildAt(i)
            val holder = itemView.tag as DiscoverAdapter.ViewHolder

            if (holder.mPosition == position) {
                // The player is released and detached from its previous page before being added,
                // since a view can have only one parent.
                mVideoView?.release()
                PlayerUtils.removeViewFormParent(mVideoView)
                mController?.addControlComponent(holder.mVideoPlayerView, true)
                // Index 0 puts the video beneath the page's other child views.
                holder.mVideoPlayerView.addView(mVideoView, 0)

                mVideoView?.start()
                hideLoading()
                return
            }
        }
    }

    /**
     * 暂停
     *
     * @param isUserPause 是否为用户暂停
     */
    private fun playerPause(isUserPause: Boolean) {
        mVideoView?.pause()
    }

    /**
     * 加载下一页
     */
    internal fun scrollToBottom() {
        // Skips the request while a load is in progress, so repeated last-page selections do not
        // fetch the same page twice.
        if (!viewModel.isLoading) { getRecommendVideos() }
    }
}
