/*
 * Shows a paged list of unlocked-episode transactions with pull-to-refresh and load-more. Refresh
 * resets mPage to 1 and load-more increments it; both then call getPageData, which asks the view
 * model for that page. Results come back through transactionListLiveData, whose observer uses
 * mPage to decide whether to replace or append rows. The observer is registered before the first
 * fetch so the initial page is not missed.
 */
package com.jalnevia.app.pages.store.transaction

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevia.app.R
import com.jalnevia.app.base.VMBaseActivity
import com.jalnevia.app.databinding.ActivityTransactionBinding
import com.jalnevia.app.pages.store.StoreViewModel
import com.jalnevia.app.utils.config.AppConfig
import com.jalnevia.app.utils.dpToPx
import com.jalnevia.app.views.DividerDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import splitties.init.appCtx
import splitties.resources.color

class TransactionActivity : VMBaseActivity<ActivityTransactionBinding, StoreViewModel>() {
    override val binding: ActivityTransactionBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityTransactionBinding.inflate(layoutInflater)
    }
    override val viewModel: StoreViewModel by viewModels()
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { TransactionAdapter() }
    /**
     * The page number sent with each request. The listeners, the static helpers and the observer
     * all read or change it.
     */
    private var mPage = 1

    override fun fitI18n() {
        binding.titleBar.tvTitle.text = AppConfig.i18n?.my_episodes_unlocked ?: getString(R.string.my_episodes_unlocked)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewModel.transactionListLiveData.observe(this) {
            hideLoading()
            if (it != null) {
                // Page 1 replaces the whole list, so a refresh drops the old rows. Later pages are
                // appended; for example, page 3 adds its rows after those of pages 1 and 2.
                if (mPage == 1) {
                    mAdapter.submitList(it)
                } else {
                    mAdapter.addAll(it.toMutableList())
                }
            }
            // A page shorter than 20 items is the last one.
            if (it == null || it.size < 20) {
                // A null result also ends paging. For example, a page of 12 rows disables further
                // load-more.
                binding.recyclerView.finishLoadMoreWithNoMoreData()
            } else {
                // A full page only clears the refresh state, so load-more stays available.
                binding.recyclerView.isRefreshing = false
            }
        }
        binding.recyclerView.setRefreshListener {
            mPage = 1
            getPageData()
        }
        binding.recyclerView.setLoadMoreListener {
            mPage++
            getPageData()
        }
        binding.recyclerView.addItemDecoration(DividerDecoration(appCtx.color(R.color.divider), 1.dpToPx(), 16.dpToPx(), 16.dpToPx()))
        // The loading view shown here is hidden by the observer or by the request callback.
        showLoading()
        getPageData()
    }

    private fun getPageData() {
        // The completion callback stops both the refresh and the load-more indicators and hides
        // the loading view.
        viewModel.getTransactionList(mPage) {
            binding.recyclerView.isRefreshing = false
            binding.recyclerView.finishLoadMore(true)
            hideLoading()
        }
    }

    companion object {
        /**
         * These helpers take the activity as a parameter and repeat the listeners' steps: change
         * mPage, then fetch.
         */
        @JvmStatic fun onLoadMore(activity: TransactionActivity, refreshLayout: RefreshLayout) { activity.mPage++; activity.getPageData() }

        @JvmStatic fun onRefresh(activity: TransactionActivity, refreshLayout: RefreshLayout) { activity.mPage = 1; activity.getPageData() }
    }
}
