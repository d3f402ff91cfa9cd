/*
 * Base fragment for a pull-to-refresh list: it inflates a layout, wires up a RecyclerView and a
 * SmartRefreshLayout found by fixed ids, and lets subclasses supply the adapter and, optionally,
 * the layout, layout manager, item decoration and shared view pool. Refresh and load-more gestures
 * call onRefresh and onLoadMore, which do nothing unless overridden. Subclasses report completion
 * through finishRefresh, which needs the views that onViewCreated assigns, so it must not be
 * called before that.
 */
package com.talnetro.workapps.ui.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 列表
 */
public abstract class ListFragment<Adapter extends RecyclerView.Adapter<?>> extends Fragment {
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected Adapter mAdapter;

    @LayoutRes
    protected int getLayoutResId() {
        // -1 means no custom layout, and onCreateView then falls back to the shared list layout.
        // Any layout returned instead must contain rv_content and srl_root, because onViewCreated
        // looks them up without null checks.
        return -1;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        int layoutResId = getLayoutResId();
        if (layoutResId == -1) {
            layoutResId = R.layout.layout_list;
        }
        return inflater.inflate(layoutResId, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created anew on each view creation and attached only after the layout
        // manager, decoration and pool are set. A null item decoration or pool leaves the
        // RecyclerView defaults in place.
        mAdapter = getAdapter();
        mRecyclerView = view.findViewById(R.id.rv_content);
        mRefreshLayout = view.findViewById(R.id.srl_root);
        mRecyclerView.setLayoutManager(getLayoutManager());
        RecyclerView.ItemDecoration itemDecoration = getItemDecoration();
        if (itemDecoration != null) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }
        RecyclerView.RecycledViewPool recycledViewPool = getRecycledViewPool();
        if (recycledViewPool != null) {
            mRecyclerView.setRecycledViewPool(recycledViewPool);
        }
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore());
    }

    protected abstract Adapter getAdapter();

    protected void onRefresh() {

    }

    protected void onLoadMore() {

    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    protected RecyclerView.RecycledViewPool getRecycledViewPool() {
        return null;
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        // requireContext makes this valid only while the fragment is attached, which holds when it
        // is called from onViewCreated.
        return new LinearLayoutManager(requireContext());
    }

    protected void finishRefresh(boolean isSuccess, boolean hasMoreData) {
        // Both flags go straight to SmartRefreshLayout with a delay of 0.
        mRefreshLayout.finishRefresh(0, isSuccess, hasMoreData);
    }
}
