/*
 * Summary screen for quick service. It shows order and favourite counts, up to three stations in a
 * refreshable list, and a button that opens QuickServiceActivity. A QuickServiceModel supplies two
 * LiveData streams. The quick-service result fills the counts and the list and then ends the
 * refresh. The web-config result is saved through QuickServiceConfig, where QuickServiceActivity
 * later reads its tab URLs. onViewCreated must run setupViewModel before onRefresh and
 * requestWebConfig, because both use mModel, which setupViewModel assigns.
 */
package com.talnetro.workapps.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import cc.colorcat.adapter.AdapterHelper;
import cc.colorcat.adapter.AdapterViewHolder;
import cc.colorcat.adapter.SimpleRvAdapter;
import cc.colorcat.adapter.SingleType;
import cc.colorcat.adapter.SingleTypeAdapterHelper;
import cc.colorcat.adapter.ViewBinder2;

import com.talnetro.utilsmanager.AppManager;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.QuickServiceResult;
import com.talnetro.workapps.bean.Station;
import com.talnetro.workapps.cache.ObjectLoader;
import com.talnetro.workapps.helper.QuickServiceModel;
import com.talnetro.workapps.quickservice.ApiResult;
import com.talnetro.workapps.quickservice.QuickServiceConfig;
import com.talnetro.workapps.quickservice.WebConfig;
import com.talnetro.workapps.ui.album.ListFragment;
import com.talnetro.workapps.utils.Utils;
import com.talnetro.workapps.utils.stream.FakeStream;
import com.talnetro.workapps.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import x.common.view.XHolder;

public class QuickServiceFragment extends ListFragment<SimpleRvAdapter<Station>> {
    private XHolder mHolder;
    private SingleTypeAdapterHelper<Station> mHelper;
    /**
     * This list object is handed to the adapter in getAdapter, and updates reach it through
     * mHelper.replaceAll. The capacity of 3 matches the take(3) cap.
     */
    private List<Station> mStations = new ArrayList<>(3);
    private QuickServiceModel mModel;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHolder = XHolder.from(view);
        mHolder.setClick(R.id.btn_to_quick_service, v -> jumpToQuickService());
        // Load-more is off because the list never holds more than three stations.
        mRefreshLayout.setEnableLoadMore(false);
        // Relies on mAdapter already being set by super.onViewCreated and being a SingleType.
        mHelper = AdapterHelper.require((SingleType) mAdapter);
        setupViewModel();
        onRefresh();
        // The web config is requested once per view creation, not on each pull-to-refresh.
        mModel.requestWebConfig();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Runs on the initial load and on every pull, re-requesting only the quick-service data.
        mModel.requestQuickService();
    }

    @Override
    protected SimpleRvAdapter<Station> getAdapter() {
        return AdapterHelper.<Station>newSimpleRvAdapter(mStations, new ViewBinder2<Station>() {
            @Override
            public void bindView(@NonNull AdapterViewHolder<?> holder, Station data) {
                holder.setText(R.id.tv_name, data.getTitle())
                        .setText(R.id.tv_description, data.getDescription());
                ImageView ivAvatar = holder.get(R.id.iv_avatar);
                // Takes whichever URL nullElse picks from the small image and the icon URL. A null
                // url becomes Uri.EMPTY, so load never receives null.
                String url = Utils.nullElse(data.getImageSmall(), data.getIconRealUrl());
                Uri uri = (url != null ? Uri.parse(url) : Uri.EMPTY);
                ObjectLoader.with(ivAvatar.getContext()).load(uri)
                        .module("quickService", "")
                        .asImage()
                        .placeholder(R.drawable.ic_quick_service_default_station)
                        .error(R.drawable.ic_quick_service_default_station)
                        .into(ivAvatar);
            }

            @Override
            public int itemLayout() {
                return R.layout.item_station;
            }
        });
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new SpaceItemDecoration(getResources(), RecyclerView.VERTICAL, 12f, true);
    }

    private void setupViewModel() {
        mModel = ViewModelProviders.of(this).get(QuickServiceModel.class);
        // Bound to the view's lifecycle, so observers stop with the view and are registered afresh
        // on the next onViewCreated without piling up.
        mModel.getQuickServiceData().observe(getViewLifecycleOwner(), new Observer<ApiResult<QuickServiceResult>>() {
            @Override
            public void onChanged(ApiResult<QuickServiceResult> result) {
                // Null data means the request failed. In that case the counts and the list keep
                // their previous contents.
                QuickServiceResult data = result.getData();
                if (data != null) {
                    mHolder.setText(R.id.tv_order, String.valueOf(data.getOrderNum()))
                            .setText(R.id.tv_follow, String.valueOf(data.getFavoriteNum()));
                    // A null station list is treated as empty, null entries are skipped, and at
                    // most the first three are kept. For example, five stations with one null give
                    // the first three non-null ones. An empty result clears the list through
                    // replaceAll.
                    List<Station> stations = FakeStream.from(Utils.nullElse(data.getStations(), Collections.<Station>emptyList()))
                            .skipNull()
                            .take(3);
                    mHelper.replaceAll(stations);
                }
                // The first argument reports success as whether data arrived, so the refresh ends
                // in both cases.
                finishRefresh(data != null, false);
            }
        });

        mModel.getWebConfig().observe(getViewLifecycleOwner(), result -> {
            if (result.getData() != null) {
                // Only non-null configs are saved. A failed request leaves whatever was stored
                // before.
                QuickServiceConfig.saveWebConfig(result.getData());
            }
        });
    }

    private void jumpToQuickService() {
        Activity activity = getActivity();
        // Skipped when the fragment is detached or its activity is finishing.
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, QuickServiceActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            // startActivity returns before the new activity is created, so this call runs while
            // only the earlier QuickServiceActivity instances exist.
            AppManager.getAppManager().finishAllActivity(QuickServiceActivity.class);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_quick_service2;
    }
}
