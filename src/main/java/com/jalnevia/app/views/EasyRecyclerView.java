/*
 * Inflates one layout holding a SmartRefreshLayout, a RecyclerView and three overlay holders, then
 * fills each holder with the custom layout named by its XML attribute. A data observer, moved from
 * the old adapter to the new one in setAdapter, calls update, which hides the progress holder and
 * sets the empty holder from the item count. Refresh and load-more callbacks go to Kotlin function
 * objects. Each gesture is enabled only once its listener is registered.
 */
package com.jalnevia.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnevia.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A SmartRefreshLayout around a RecyclerView, with optional empty, error and progress views laid
 * over it (layout_empty, layout_error, layout_progress). The empty view shows whenever the adapter
 * reports a change that leaves it without items, and after loadSuccess on an empty adapter;
 * loadSuccess also ends a running load-more.
 */
public class EasyRecyclerView extends FrameLayout {
  private final SmartRefreshLayout refreshLayout;
  private final RecyclerView recyclerView;
  private final ViewGroup emptyView;
  private final ViewGroup errorView;
  private final ViewGroup progressView;

  /**
   * Only full changes and range inserts and removes are handled. Item changes and moves keep the
   * count, so the overlays stay as they are.
   */
  private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
    @Override
    public void onChanged() {
      update();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
      update();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
      update();
    }
  };

  public EasyRecyclerView(@NonNull Context context) {
    this(context, null);
  }

  public EasyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.view_easy_recyclerview, this, true);
    refreshLayout = findViewById(R.id.swipeRefreshLayout);
    recyclerView = findViewById(R.id.recycler_view);
    emptyView = findViewById(R.id.emptyView);
    errorView = findViewById(R.id.errorView);
    progressView = findViewById(R.id.progressView);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EasyRecyclerView);
    // Same order as holders below: empty, error, progress. An attribute that is not set reads as 0
    // and inflates nothing.
    int[] layouts = {
        a.getResourceId(R.styleable.EasyRecyclerView_layout_empty, 0),
        a.getResourceId(R.styleable.EasyRecyclerView_layout_error, 0),
        a.getResourceId(R.styleable.EasyRecyclerView_layout_progress, 0)
    };
    a.recycle();
    ViewGroup[] holders = {emptyView, errorView, progressView};
    for (int i = 0; i < 3; i++) {
      if (layouts[i] != 0) {
        inflater.inflate(layouts[i], holders[i], true);
      }
    }
    // Refresh and load-more stay off until a listener is set.
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setEnableLoadMore(false);
  }

  private void update() {
    // Any count change ends the progress overlay, whatever the new count.
    progressView.setVisibility(GONE);
    RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
    // A null adapter hides the empty view too; e.g. an adapter going from 3 items to 0 shows it,
    // and going from 0 to 2 hides it.
    emptyView.setVisibility(adapter != null && adapter.getItemCount() == 0 ? VISIBLE : GONE);
  }

  public RecyclerView.Adapter<?> getAdapter() {
    return recyclerView.getAdapter();
  }

  public void setAdapter(RecyclerView.Adapter<?> adapter) {
    // Unregistering first keeps a replaced adapter from still driving this view's overlays.
    RecyclerView.Adapter<?> old = recyclerView.getAdapter();
    if (old != null) {
      old.unregisterAdapterDataObserver(observer);
    }
    recyclerView.setAdapter(adapter);
    // No update runs here, so the overlays keep their state until the new adapter reports a change
    // or loadSuccess is called.
    if (adapter != null) {
      adapter.registerAdapterDataObserver(observer);
    }
  }

  public RecyclerView.LayoutManager getLayoutManager() {
    return recyclerView.getLayoutManager();
  }

  public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
    recyclerView.setLayoutManager(layoutManager);
  }

  public void addItemDecoration(@NonNull RecyclerView.ItemDecoration decoration) {
    recyclerView.addItemDecoration(decoration);
  }

  @NonNull
  public RecyclerView getRecyclerView() {
    return recyclerView;
  }

  @Nullable
  public View getEmptyView() {
    // Null while the holder has no child.
    return emptyView.getChildCount() > 0 ? emptyView.getChildAt(0) : null;
  }

  public boolean isRefreshing() {
    return refreshLayout.isRefreshing();
  }

  public void setRefreshing(boolean refreshing) {
    if (refreshing) {
      // autoRefresh shows the header and fires the refresh listener, as a pull would.
      refreshLayout.autoRefresh();
    } else {
      refreshLayout.finishRefresh();
    }
  }

  public void setRefreshListener(Function1<? super SmartRefreshLayout, Unit> listener) {
    // Undoes the constructor's switch-off, which left refresh off until now.
    refreshLayout.setEnableRefresh(true);
    refreshLayout.setOnRefreshListener(layout -> {
      // A new first page may be followed by more pages again.
      refreshLayout.setNoMoreData(false);
      // The listener gets the refresh layout, not this view.
      listener.invoke(refreshLayout);
    });
  }

  public void setLoadMoreListener(Function1<? super RefreshLayout, Unit> listener) {
    refreshLayout.setEnableLoadMore(true);
    // The method reference turns the Kotlin function into SmartRefreshLayout's listener and drops
    // its Unit result.
    refreshLayout.setOnLoadMoreListener(listener::invoke);
  }

  public void finishLoadMore(boolean success) {
    refreshLayout.finishLoadMore(success);
  }

  public void finishLoadMoreWithNoMoreData() {
    refreshLayout.finishLoadMoreWithNoMoreData();
  }

  public void loadSuccess(@Nullable List<?> list) {
    // The empty view follows the adapter's count at the time of the call; e.g. an adapter still at
    // 0 items shows it.
    update();
    // Only a running load-more is finished; a running refresh is left for setRefreshing(false).
    if (refreshLayout.isLoading()) {
      refreshLayout.finishLoadMore();
    }
  }
}
