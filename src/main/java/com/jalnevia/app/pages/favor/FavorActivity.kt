/*
 * Shows the user's favourites as a paged list with pull-to-refresh and load-more, and opens the
 * player for a tapped item. Refresh and load-more set mPage and ask FavorViewModel for that page.
 * Results and failures come back through the listData and error observers, which read mPage to
 * replace or append the list, or to roll the counter back.
 */
package com.jalnevia.app.pages.favor

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalnevia.app.R
import com.jalnevia.app.base.VMBaseActivity
import com.jalnevia.app.databinding.ActivityFavorBinding
import com.jalnevia.app.pages.player.PlayerActivity
import com.jalnevia.app.utils.config.AppConfig
import com.jalnevia.app.utils.viewBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class FavorActivity : VMBaseActivity<ActivityFavorBinding, FavorViewModel>() {
    /**
     * Synchronisation is skipped because the adapter is only touched from this activity's UI
     * callbacks.
     */
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FavorAdapter()
    }
    override val viewModel by viewModels<FavorViewModel>()
    override val binding by viewBinding(ActivityFavorBinding::inflate)
    /**
     * Number of the page most recently requested, shared by the listeners and both observers.
     */
    private var mPage = 1

    private fun getCollectList() {
        viewModel.getCollectList(mPage)
    }

    private fun onRefreshCollect(refreshLayout: SmartRefreshLayout) {
        mPage = 1
        getCollectList()
    }

    private fun onLoadMoreCollect(refreshLayout: RefreshLayout) {
        mPage++
        getCollectList()
    }

    private fun onItemClickPlay(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.getItem(position)
        val id = item?.contentId ?: ""
        PlayerActivity.play(this, id)
    }

    /**
     * Each label prefers the text in AppConfig.i18n and falls back to the bundled string resource
     * when that text or i18n itself is null.
     */
    override fun fitI18n() {
        binding.titleBar.tvTitle.text =
            AppConfig.i18n?.my_play_favorites ?: getString(R.string.my_play_favorites)
        binding.recyclerView.emptyView?.findViewById<TextView>(R.id.des)?.text =
            AppConfig.i18n?.fav_no_record ?: getString(R.string.fav_no_record)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.recyclerView.setAdapter(mAdapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        viewModel.listData.observe(this) { list ->
            hideLoading()
            // A null list (a response without items) is an empty page.
            val data = list.orEmpty().toMutableList()
            // Both indicators are stopped because a response does not say whether a refresh or a
            // load-more asked for it.
            binding.recyclerView.isRefreshing = false
            binding.recyclerView.finishLoadMore(true)
            // Page 1 replaces everything shown, so a refresh discards previously appended pages.
            if (mPage == 1) {
                mAdapter.submitList(data)
            } else {
                mAdapter.addAll(data)
            }
            // Fewer than a full page means there is nothing more to load
            if (data.size < 20) {
                // For example, 12 items on page 3 are appended and load-more is closed, while
                // exactly 20 keeps it open until a later short page arrives.
                binding.recyclerView.finishLoadMoreWithNoMoreData()
            }
        }
        viewModel.error.observe(this) {
            hideLoading()
            binding.recyclerView.isRefreshing = false
            // Passing false marks this load-more as failed in the refresh layout.
            binding.recyclerView.finishLoadMore(false)
            // The failed page is asked for again by the next load-more.
            if (mPage > 1) mPage--
        }
        binding.recyclerView.setRefreshListener(::onRefreshCollect)
        binding.recyclerView.setLoadMoreListener(::onLoadMoreCollect)
        mAdapter.setOnItemClickListener(::onItemClickPlay)
        showLoading()
        // mPage is already 1 here, so the observer replaces the list with this first page.
        viewModel.getCollectList(1)
    }
}
