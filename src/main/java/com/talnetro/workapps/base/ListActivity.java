/*
 * Base screen that shows a RecyclerView inside a SmartRefreshLayout. In onCreate it sets a layout
 * and takes the adapter from the subclass. It then applies the layout manager, an optional item
 * decoration and an optional shared view pool from overridable hooks. Finally it attaches the
 * adapter and routes pull-to-refresh and load-more gestures to onRefresh and onLoadMore, which do
 * nothing unless overridden.
 */
package com.talnetro.workapps.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ListActivity<Adapter extends RecyclerView.Adapter<?>> extends BaseActivity2 {

    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected Adapter mAdapter;

    @LayoutRes
    protected int getLayoutResId() {
        // A layout returned here must contain views with ids rv_content and srl_root, since
        // onCreate looks them up and uses them without a null check.
        return -1;
    }

    protected abstract Adapter getAdapter();

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    protected RecyclerView.RecycledViewPool getRecycledViewPool() {
        return null;
    }

    protected void onRefresh() {
    }

    protected void onLoadMore() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int layoutResID = getLayoutResId();

        // -1 表示使用默认列表布局
        setContentView(layoutResID == -1 ? R.layout.layout_list : layoutResID);

        // getAdapter is called once, here; the same instance is kept in mAdapter and attached
        // below.
        mAdapter = getAdapter();

        mRecyclerView = findViewById(R.id.rv_content);
        mRefreshLayout = findViewById(R.id.srl_root);

        // A null from either optional hook below leaves the RecyclerView's own default in place.
        mRecyclerView.setLayoutManager(getLayoutManager());
        RecyclerView.ItemDecoration decoration = getItemDecoration();
        if (decoration != null) {
            mRecyclerView.addItemDecoration(decoration);
        }
        RecyclerView.RecycledViewPool pool = getRecycledViewPool();
        if (pool != null) {
            mRecyclerView.setRecycledViewPool(pool);
        }
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh());

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore());

    }

}
