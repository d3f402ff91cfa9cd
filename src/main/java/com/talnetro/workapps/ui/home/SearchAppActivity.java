/*
 * Lists the apps that can be added to the home screen and lets the user add the ones not yet
 * present. initData takes the already-added list from the intent. initAdapter builds the row
 * adapter and loads the available apps into allAppList. For each row, setStatue chooses between an
 * 已添加 label and an 添加 button. A successful add posts refreshHomeAppList so the home fragment
 * reloads, then records the app locally and redraws the rows.
 */
package com.talnetro.workapps.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.application.AppListBean;
import com.talnetro.workapps.bean.application.SearchResultListBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.helper.ApplicationRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchAppActivity extends BaseActivity {

    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv_app)
    RecyclerView rvApp;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Rows shown, in adapter order. setStatue indexes this list by adapter position, so the
     * adapter must always hold this list.
     */
    List<AppListBean> allAppList;
    /**
     * Apps already on the home screen; the intent may leave this null.
     */
    List<AppListBean> addedAppList;

    SimpleDataAdapter<AppListBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_home_app_list);
        ButterKnife.bind(this);
        subTag = "添加首页应用-搜索应用页";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        ivLeft.setOnClickListener(v -> finish());
        tvTitle.setText("应用");
        // The search bar of the shared layout is hidden on this screen.
        rlSearch.setVisibility(View.GONE);
        rvApp.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        addedAppList = new ArrayList<>();
        allAppList = new ArrayList<>();
        if (null != getIntent()) {
            // getSerializableExtra returns null when the extra is absent, and that null replaces
            // the empty list; the add callback recreates the list in that case.
            addedAppList = (List<AppListBean>) getIntent().getSerializableExtra("addedAppList");
        }
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new SimpleDataAdapter<AppListBean>(this, R.layout.adapter_home_app) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, AppListBean data, int position) {
                ImageView ivLogo = (ImageView) holder.getView(R.id.iv_logo);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvStatue = (TextView) holder.getView(R.id.tv_statue);

                GlideUtils.loadCircleImage(ivLogo, data.app_icon, R.drawable.error_pic, 0, false);
                tvName.setText(data.app_name);
                setStatue(tvStatue, position);
            }
        };
        // The adapter is attached before loading so that the response can fill it directly.
        rvApp.setAdapter(mAdapter);
        getAppList();
    }

    private void getAppList() {
        ApplicationRequestHelper.getInstance().getCanUseApps(SearchResultListBean.class,
                new AbstractRetrofitCallBack<SearchResultListBean>(this) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        // Results are appended, not replaced; this runs once per initAdapter call.
                        if (result.data != null) {
                            SearchResultListBean data = (SearchResultListBean) result.data;
                            if (!ListUtils.isEmpty(data.result_list)) {
                                allAppList.addAll(data.result_list);
                                mAdapter.setmDatas(allAppList);
                            }
                        }
                    }
                });
    }

    /**
     * A row counts as added when any added app shares its app_type, not its id. Example: if
     * addedAppList holds an ALBUM app, every listed app with app_type ALBUM shows 已添加.
     */
    private void setStatue(TextView tvStatue, int position) {
        AppListBean bean = allAppList.get(position);

        if (!ListUtils.isEmpty(addedAppList)) {
            for (AppListBean addedApp : addedAppList) {
                if (TextUtils.equals(bean.app_type, addedApp.app_type)) {
                    // Disabling the view also keeps a click listener left on a recycled row from
                    // firing here.
                    tvStatue.setEnabled(false);
                    tvStatue.setText("已添加");
                    tvStatue.setTextColor(ContextCompat.getColor(this, R.color.text_fourth_color));
                    tvStatue.setBackgroundResource(R.color.transparency);
                    return;
                }
            }
        }

        tvStatue.setEnabled(true);
        tvStatue.setText("添加");
        tvStatue.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvStatue.setBackgroundResource(R.drawable.blue_circle_enable);

        // The listener captures this row's bean, so the add request always sends the app the row
        // showed when it was bound.
        tvStatue.setOnClickListener(v -> ApplicationRequestHelper.getInstance().addApp(bean,
                new AbstractRetrofitCallBack(SearchAppActivity.this) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        showShortToast("添加成功");
                        // The home fragment subscribes to this event and reloads its tiles.
                        EventBus.getDefault().post(EventBusEnum.refreshHomeAppList);
                        if (addedAppList == null) {
                            addedAppList = new ArrayList<>();
                        }
                        addedAppList.add(bean);
                        // Setting the same list again redraws every row, so this app, and any
                        // other app sharing its app_type, now shows 已添加.
                        mAdapter.setmDatas(allAppList);
                    }
                }));
    }

    @Override
    public void onClick(View v) {

    }
}
