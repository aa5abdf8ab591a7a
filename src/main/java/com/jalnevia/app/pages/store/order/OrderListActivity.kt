/*
 * Shows the order records fetched page by page from StoreViewModel in a list backed by
 * OrderListAdapter. Pull-to-refresh sets mPage back to 1 and load-more raises it, and both then
 * call getPageData. Results come back through orderListLiveData. Its observer reads mPage to
 * decide whether to replace the list or append to it. So mPage must be updated before each request
 * is made.
 */
package com.jalnevia.app.pages.store.order

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevia.app.R
import com.jalnevia.app.base.VMBaseActivity
import com.jalnevia.app.databinding.ActivityOrderBinding
import com.jalnevia.app.pages.store.StoreViewModel
import com.jalnevia.app.utils.config.AppConfig
import com.jalnevia.app.utils.dpToPx
import com.jalnevia.app.views.DividerDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.LazyThreadSafetyMode
import splitties.init.appCtx
import splitties.resources.color

class OrderListActivity : VMBaseActivity<ActivityOrderBinding, StoreViewModel>() {
    override val viewModel: StoreViewModel by viewModels()
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityOrderBinding.bind(layoutInflater.inflate(R.layout.activity_order, null, false))
    }
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { OrderListAdapter() }
    /**
     * The 1-based page of the latest request. The observer compares it with 1, so a stale value
     * makes a refresh append instead of replace.
     */
    private var mPage = 1

    override fun fitI18n() {
        // The empty view is optional, so both the lookup and the text assignment are null-safe.
        val tvDesEmpty: TextView? = binding.recyclerView.emptyView?.findViewById(R.id.des)
        tvDesEmpty?.text = AppConfig.i18n?.paylog_empty_record ?: getString(R.string.paylog_empty_record)
        binding.titleBar.tvTitle.text = AppConfig.i18n?.default_pay_log ?: getString(R.string.default_pay_log)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewModel.orderListLiveData.observe(this) { data ->
            hideLoading()
            data?.let {
                // Page 1 comes from the first load or from a refresh, and it replaces any rows
                // already shown. For example, after three pages of 20 rows, a refresh shows only
                // the new first page.
                if (mPage == 1) {
                    mAdapter.submitList(it)
                } else {
                    mAdapter.addAll(it.toMutableList())
                }
            }

            // A page shorter than 20 items means there is nothing more to load
            if (data == null || data.size < 20) {
                binding.recyclerView.finishLoadMoreWithNoMoreData()
            }

        }
        binding.recyclerView.setRefreshListener { _ ->
            mPage = 1
            getPageData()
        }
        binding.recyclerView.setLoadMoreListener { _ ->
            ++mPage
            getPageData()
        }
        binding.recyclerView.addItemDecoration(DividerDecoration(appCtx.color(R.color.divider), 1.dpToPx(), 16.dpToPx(), 16.dpToPx()))
        // mPage is still 1 here, so the first result will be submitted as a fresh list.
        showLoading()
        getPageData()
    }

    private fun getPageData() {
        // The lambda passed here stops both the refresh and load-more indicators and hides the
        // loading view, whatever the result.
        viewModel.getOrderList(mPage) {
            binding.recyclerView.isRefreshing = false
            binding.recyclerView.finishLoadMore(true)
            hideLoading()
        }
    }

    companion object {
        /**
         * These behave like the listeners registered in onActivityCreated, updating mPage before
         * fetching.
         */
        @JvmStatic fun onLoadMore(activity: OrderListActivity, refreshLayout: RefreshLayout) { activity.mPage++; activity.getPageData() }

        @JvmStatic fun onRefresh(activity: OrderListActivity, refreshLayout: RefreshLayout) { activity.mPage = 1; activity.getPageData() }
    }
}
