/*
 * Shows a paged home feed in a pull-to-refresh list driven by HomeViewModel, behind a blurred
 * background image that can be swapped through the event bus. onFragmentCreated registers the
 * error and listData observers and configures the list, then calls initPageAdapter, which builds a
 * fresh HomeAdapter and calls refresh to request home data with mPage reset to 1. Load-more
 * requests a content list for a box id. The listData observer replaces the list when mPage is 1
 * and appends otherwise. Scrolling cross-fades the top mask against the background.
 */
package com.jalnevia.app.pages.main.home

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalnevia.app.R
import com.jalnevia.app.base.VMBaseFragment
import com.jalnevia.app.data.ContentListResp
import com.jalnevia.app.databinding.FragmentHomeBinding
import com.jalnevia.app.pages.main.MainFragmentInterface
import com.jalnevia.app.utils.BitmapUtils
import com.jalnevia.app.utils.observeEvent
import com.jalnevia.app.utils.stackBlur
import com.jalnevia.app.utils.toastOnUi
import com.jalnevia.app.utils.viewbindingdelegate.viewBindingFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import splitties.init.appCtx

class HomeFragment() : VMBaseFragment<HomeViewModel>(R.layout.fragment_home), MainFragmentInterface {

    /**
     * Reads the value stored by the secondary constructor; it is null only when no arguments
     * bundle exists.
     */
    @Suppress("unused")
    override fun getPosition(): Int? =
        arguments?.getInt("position")

    override val viewModel by lazy {
        HomeViewModel(requireActivity().application)
    }

    val binding: FragmentHomeBinding by viewBindingFragment(FragmentHomeBinding::bind)
    private var mAdapter: HomeAdapter? = null

    private fun initPageAdapter() {
        // The page is reset before loading so that the listData observer treats the next result as
        // page 1 and replaces the list instead of appending.
        viewModel.mPage = 1
        LiveEventBus.get<Boolean>("showLoading").post(true)
        // Each call makes a new adapter, so any earlier items are dropped.
        mAdapter = HomeAdapter(requireContext(), lifecycle).also {
            binding.recyclerView.setAdapter(it)
        }
        binding.recyclerView.setLoadMoreListener { onLoadMore() }
        mAdapter?.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        refresh()
    }

    private fun refresh() {
        if (!isAdded) return
        viewModel.mPage = 1
        viewModel.getAppHome {
            binding.recyclerView.setRefreshing(false)
        }
    }

    private fun onLoadMore() {
        // Load the next page of the first featured box, falling back to the default box id
        viewModel.getContentList(
            mAdapter?.items?.firstOrNull { it.boxType == HomeAdapter.JINGXUAN }?.boxId ?: "303"
        )
    }

    private fun onRefresh() {
        refresh()
    }

    /**
     * At first visible position 0 this returns -top of that item, so a top of -250 gives 250. Any
     * later position returns 1400, which is past the 600 fade cap, so the fade stays complete.
     */
    val scrollYDistance: Int
        get() {
            val layoutManager = binding.recyclerView.getRecyclerView().layoutManager as LinearLayoutManager
            val position = layoutManager.findFirstVisibleItemPosition()
            val firstVisibleChildView = layoutManager.findViewByPosition(position)
            val itemHeight = firstVisibleChildView?.height ?: 0
            if (position > 0)
                return 1400
            return position * itemHeight - (firstVisibleChildView?.top ?: 0)
        }

    override fun observeLiveBus() {
        super.observeLiveBus()
        if (!isAdded) return

        // On success the background dims to 0.3 over 200 ms. After 300 ms the bitmap is blurred
        // with radius 25 and faded back to 1.0, which overrides the scroll-based alpha until the
        // next scroll.
        observeEvent<String>("changeBackground") { url ->
            viewModel.execute {
                val file = Glide.with(appCtx).download(url).submit().get()
                BitmapUtils.decodeBitmap(file.absolutePath)
            }.onSuccess {
                binding.ivBgBlur.animate().alpha(0.3f).setDuration(200).start()
                binding.ivBgBlur.postDelayed({
                    binding.ivBgBlur.animate().alpha(1.0f).setDuration(500).start()
                    binding.ivBgBlur.setImageBitmap(it?.stackBlur(25))
                }, 300)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change rebuilds the adapter and reloads from page 1.
        initPageAdapter()
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.let {
            // This stops both indicators, with load-more marked as failed, and shows the message,
            // or empty text if there is none.
            it.error.observe(this@HomeFragment) { error ->
                binding.recyclerView.setRefreshing(false)
                binding.recyclerView.finishLoadMore(false)
                toastOnUi(error?.message ?: "")
            }
            it.listData.observe(this@HomeFragment) {
                LiveEventBus.get<Boolean>("showLoading").post(false)
                // A null or empty result changes no items, but refreshing still stops and
                // loadSuccess still receives it.
                if (it != null && it.size > 0) {
                    // Page 1 replaces the whole list and later pages append. A later page (one
                    // wrapped box) with fewer than 6 items ends load-more.
                    if (viewModel.mPage == 1) {
                        mAdapter?.submitList(it)
                    } else {
                        mAdapter?.addAll(it ?: arrayListOf())
                        if ((it.firstOrNull()?.items?.size ?: 0) < 6) binding.recyclerView.finishLoadMoreWithNoMoreData()
                    }
                }
                binding.recyclerView.setRefreshing(false)
                binding.recyclerView.loadSuccess(it)
            }
        }
        binding.recyclerView.let {
            it.setLayoutManager(LinearLayoutManager(requireContext()))
            it.setRefreshListener { onRefresh() }
            it.getRecyclerView().setHasFixedSize(true)
            it.getRecyclerView().setNestedScrollingEnabled(false)
            it.getRecyclerView().setItemViewCacheSize(200)
            it.getRecyclerView().setRecycledViewPool(RecyclerView.RecycledViewPool())
            it.getRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    scrollYDistance.let { scrollDistance ->
                        // Fade the top mask in and the blurred background out over the first 600px
                        val maxDis = 600
                        val disY = if (scrollDistance > maxDis) maxDis else scrollDistance
                        // For example, a scroll of 150 gives alpha 1 - 450/600 = 0.25, so the mask
                        // is at 0.25 and the background at 0.75. At 600 or more the mask is at 1
                        // and the background at 0.
                        val alpha = 1 - (maxDis - disY.toFloat()) / maxDis
                        binding.viewTopMask.alpha = alpha
                        binding.ivBgBlur.alpha = 1 - alpha
                    }
                }
            })
        }
        // This runs last so that the observers and layout manager exist before the first refresh
        // result arrives.
        initPageAdapter()
    }

    override fun onResume() {
        super.onResume()
        // The feed reloads if it is still empty on resume, for example after a failed first load.
        // A null adapter skips this because null never equals 0.
        if (mAdapter?.itemCount == 0) {
            refresh()
        }
    }

    /**
     * The position goes into arguments so that a recreated fragment built through the empty
     * constructor still has it for getPosition.
     */
    constructor(position: Int) : this() {
        arguments = Bundle().apply {
            putInt("position", position)
        }
    }
}
