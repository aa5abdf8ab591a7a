package com.jalnevia.app.pages.store.order;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import u4.d;
import u4.e;

// Forwards the refresh layout callbacks to the order list screen.
public final class OrderListRefreshListener implements e, d {
    public final OrderListActivity activity;

    public OrderListRefreshListener(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    /**
     * a forwards the load-more callback and b the refresh callback, both to the activity captured
     * at construction.
     */
    @Override
    public final void a(s4.d refreshLayout) {
        OrderListActivity.onLoadMore(this.activity, refreshLayout);
    }

    @Override
    public final void b(SmartRefreshLayout smartRefreshLayout) {
        OrderListActivity.onRefresh(this.activity, smartRefreshLayout);
    }
}
