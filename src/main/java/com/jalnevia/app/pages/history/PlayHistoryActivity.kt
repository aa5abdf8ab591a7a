/*
 * Shows play history as a paged, refreshable list and opens the player when an item is tapped.
 * mPage holds the page last requested. Refresh resets it to 1 and load-more increments it. The
 * listData observer uses mPage to decide whether to replace the adapter's list or append to it.
 * The error observer steps mPage back so that a failed page is requested again.
 */
package com.jalnevia.app.pages.history

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalnevia.app.R
import com.jalnevia.app.base.VMBaseActivity
import com.jalnevia.app.databinding.ActivityPlayHistoryBinding
import com.jalnevia.app.pages.player.PlayerActivity
import com.jalnevia.app.utils.config.AppConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout

class PlayHistoryActivity : VMBaseActivity<ActivityPlayHistoryBinding, PlayHistoryViewModel>(){

    override val viewModel: PlayHistoryViewModel by viewModels()
    override val binding: ActivityPlayHistoryBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityPlayHistoryBinding.inflate(layoutInflater)
    }
    private val mAdapter: PlayHistoryAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PlayHistoryAdapter()
    }

    /**
     * The page index starts at 1. The request handlers and both observers share it, so it must
     * match the page whose result arrives next.
     */
    private var mPage: Int = 1

    private fun getHistoryList() {

        viewModel.getHistoryList(mPage)
    }

    private fun handleRefresh(layout: RefreshLayout) {
        mPage = 1
        getHistoryList()
    }

    private fun handleLoadMore(layout: RefreshLayout) {
        mPage++
        getHistoryList()
    }

    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = mAdapter.getItem(position)
        PlayerActivity.play(this, data?.contentId ?: "")
    }

    override fun fitI18n() {
        // The configured translation is used when present; otherwise the title falls back to the
        // bundled string resource.
        binding.titleBar.tvTitle.text= AppConfig.i18n?.my_play_history?:getString(R.string.my_play_history)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        viewModel.listData.observe(this) {
            // A null value (a response without items) is an empty page.
            it.orEmpty().toMutableList().let { list ->
                hideLoading()
                binding.recyclerView.setRefreshing(false)
                binding.recyclerView.finishLoadMore(true)
                // Page 1, from the first load or a refresh, replaces the whole list, and any later
                // page is appended to it.
                if (mPage == 1) {
                    mAdapter.submitList(list)
                } else {
                    mAdapter.addAll(list)
                }
                // A page with fewer than 20 items, for example 7, is treated as the last page and
                // turns off further load-more.
                if (list.size < 20) {
                    binding.recyclerView.finishLoadMoreWithNoMoreData()
                }
            }
        }

        viewModel.error.observe(this) {
            hideLoading()
            binding.recyclerView.setRefreshing(false)
            binding.recyclerView.finishLoadMore(false)
            // The failed page is asked for again by the next load-more.
            if (mPage > 1) mPage--
        }

        binding.recyclerView.setRefreshListener { handleRefresh(it) }
        binding.recyclerView.setLoadMoreListener { handleLoadMore(it) }
        mAdapter.setOnItemClickListener { adapter, view, position -> handleItemClick(adapter, view, position) }

        showLoading()
        // The first load asks for page 1 directly, which matches mPage's initial value.
        viewModel.getHistoryList(1)

    }

}
