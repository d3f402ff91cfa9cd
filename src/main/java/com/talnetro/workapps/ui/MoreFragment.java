package com.talnetro.workapps.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseFragment;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.application.AppListBean;
import com.talnetro.workapps.bean.application.SearchResultListBean;
import com.talnetro.workapps.helper.ApplicationRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.album.AlbumListActivity;
import com.talnetro.workapps.ui.bookmark.MarkMainActivity;

/**
 * 更多：组织内可用的应用，点击打开
 */
public class MoreFragment extends BaseFragment {
    @BindView(R.id.rv_app)
    RecyclerView rvApp;

    private SimpleDataAdapter<AppListBean> mAdapter;

    @Override
    public int contentViewId() {
        return R.layout.fragment_more;
    }

    @Override
    protected void initData() {
        subTag = "更多";
        rvApp.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SimpleDataAdapter<AppListBean>(mContext, R.layout.adapter_home_app) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, AppListBean bean, int position) {
                GlideUtils.loadCircleImage((ImageView) holder.getView(R.id.iv_logo), bean.app_icon, R.drawable.error_pic, 0, false);
                ((TextView) holder.getView(R.id.tv_name)).setText(bean.app_name);
                holder.getView(R.id.tv_statue).setVisibility(View.GONE);
                holder.itemView.setOnClickListener(v -> openApp(bean));
            }
        };
        rvApp.setAdapter(mAdapter);
        ApplicationRequestHelper.getInstance().getCanUseApps(SearchResultListBean.class, new AbstractRetrofitCallBack<SearchResultListBean>(mContext) {
            @Override
            public void onSuccessResult(NormalResult result) {
                SearchResultListBean data = (SearchResultListBean) result.data;
                if (data != null && !ListUtils.isEmpty(data.result_list)) mAdapter.setmDatas(data.result_list);
            }
        });
    }

    private void openApp(AppListBean bean) {
        if (!TextUtils.isEmpty(bean.app_url_mobile)) {
            JsBridgeWebActivity.open(mContext, bean.app_name, bean.app_url_mobile);
        } else if (TextUtils.equals(bean.app_type, "ALBUM")) {
            startActivity(new Intent(mContext, AlbumListActivity.class));
        } else if (TextUtils.equals(bean.app_type, "BOOKMARK")) {
            startActivity(new Intent(mContext, MarkMainActivity.class));
        }
    }

    @Override
    public void onClick(View v) {
    }
}
