package com.jalnevia.app.pages.store.transaction;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import u4.d;
import u4.e;

// Forwards the refresh layout callbacks to the transaction screen.
public final class TransactionRefreshListener implements e, d {
    public final TransactionActivity activity;

    public TransactionRefreshListener(TransactionActivity transactionActivity) {
        this.activity = transactionActivity;
    }

    /**
     * a forwards the load-more callback and b the refresh callback, both to the activity captured
     * at construction.
     */
    @Override
    public final void a(s4.d refreshLayout) {
        TransactionActivity.onLoadMore(this.activity, refreshLayout);
    }

    @Override
    public final void b(SmartRefreshLayout smartRefreshLayout) {
        TransactionActivity.onRefresh(this.activity, smartRefreshLayout);
    }
}
