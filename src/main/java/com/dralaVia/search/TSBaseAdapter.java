package com.dralaVia.search;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Base of the app's list adapters: an empty view, and paging for adapters that implement
 * LoadMoreModule.
 */
public class TSBaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Rows that every paged source returns for a full page.
     */
    public static final int PAGE_SIZE = 20;

    private boolean showEmptyView;

    public TSBaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
    }

    /**
     * Shows view_empty while the list is empty. Before the adapter is attached there is nothing
     * to inflate it into, so it is added on attaching.
     */
    public void addEmptyView() {
        showEmptyView = true;
        if (getRecyclerViewOrNull() != null) {
            setEmptyView(R.layout.view_empty);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (showEmptyView) {
            setEmptyView(R.layout.view_empty);
        }
    }

    public void addLoadMore(OnLoadMoreListener listener) {
        getLoadMoreModule().setOnLoadMoreListener(listener);
    }

    /**
     * Ends paging after a short page; a full page lets the next one load.
     */
    public void endLoadMore(int count) {
        if (count < PAGE_SIZE) {
            getLoadMoreModule().loadMoreEnd();
        } else {
            getLoadMoreModule().loadMoreComplete();
        }
    }

    public void loadMoreComplete() {
        getLoadMoreModule().loadMoreComplete();
    }
}
