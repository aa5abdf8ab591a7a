package com.jalnevia.app.pages.store.transaction;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

// Forwards the refresh layout callbacks to the transaction screen.
public final class TransactionRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final TransactionActivity activity;

    public TransactionRefreshListener(TransactionActivity transactionActivity) {
        this.activity = transactionActivity;
    }

    /**
     * onLoadMore forwards the load-more callback and onRefresh the refresh callback, both to the activity captured
     * at construction.
     */
    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        TransactionActivity.onLoadMore(this.activity, refreshLayout);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        TransactionActivity.onRefresh(this.activity, refreshLayout);
    }
}
