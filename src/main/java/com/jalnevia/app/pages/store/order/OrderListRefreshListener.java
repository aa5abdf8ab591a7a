package com.jalnevia.app.pages.store.order;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

// Forwards the refresh layout callbacks to the order list screen.
public final class OrderListRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final OrderListActivity activity;

    public OrderListRefreshListener(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    /**
     * onLoadMore forwards the load-more callback and onRefresh the refresh callback, both to the activity captured
     * at construction.
     */
    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        OrderListActivity.onLoadMore(this.activity, refreshLayout);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        OrderListActivity.onRefresh(this.activity, refreshLayout);
    }
}
