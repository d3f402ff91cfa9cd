/*
 * Shows every app the server says the user can use, marking the ones already on the home page and
 * letting the user add the rest. initData takes the added list from the launching intent, then
 * initAdapter sets up the RecyclerView adapter and requests the app list. Each bound row calls
 * setStatue, which looks the row up in allAppList by position and compares it with addedAppList. A
 * successful add posts a refresh event for the home list, records the app as added and resets the
 * adapter data so the row redraws as added.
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

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AppListActivity extends BaseActivity {
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv_app)
    RecyclerView rvApp;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Apps already on the home page, as passed in by the caller; compared with allAppList by
     * app_id and app_type.
     */
    List<AppListBean> addedAppList;//已添加的应用集合
    /**
     * Apps returned by the server; this is also the adapter's data list, so adapter positions
     * index it directly.
     */
    List<AppListBean> allAppList;//所有应用集合
    SimpleDataAdapter<AppListBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_home_app_list);
        ButterKnife.bind(this);
        subTag = "添加首页应用-应用列表页";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        ivLeft.setOnClickListener(v -> {
            finish();
        });
        tvTitle.setText("应用");
        rlSearch.setVisibility(View.GONE);
        rvApp.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        addedAppList = new ArrayList<>();
        allAppList = new ArrayList<>();

        if (getIntent()!=null){
           // getSerializableExtra returns null when the extra is absent, which replaces the empty
           // list with null; the list check in setStatue and the null check in the add callback
           // cover that case.
           addedAppList = (List<AppListBean>) getIntent().getSerializableExtra("addedAppList");
        }

        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new SimpleDataAdapter<AppListBean>(this,R.layout.adapter_home_app) {

            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, AppListBean itemBean, int position) {
                ImageView logo = (ImageView) holder.getView(R.id.iv_logo);
                TextView name = (TextView) holder.getView(R.id.tv_name);
                TextView statue = (TextView) holder.getView(R.id.tv_statue);


                GlideUtils.loadCircleImage(logo,itemBean.app_icon,R.drawable.error_pic,0,false);
                name.setText(itemBean.app_name);
                setStatue(statue,position);


            }
        };
        rvApp.setAdapter(mAdapter);

        // The request is issued only after the adapter exists, since its callback calls
        // mAdapter.setmDatas.
        getAppList();

    }

    private void getAppList() {
        ApplicationRequestHelper.getInstance().getCanUseApps(SearchResultListBean.class, new AbstractRetrofitCallBack<SearchResultListBean>(this) {
            @Override
            public void onSuccessResult(NormalResult<SearchResultListBean> result) {
                if (result.data != null){
                    SearchResultListBean listBean = result.data;
                    if (!ListUtils.isEmpty(listBean.result_list)){
                        // Results are appended, and an empty or missing list leaves the adapter
                        // untouched.
                        allAppList.addAll(listBean.result_list);
                        mAdapter.setmDatas(allAppList);
                    }
                }
            }
        });
    }

    private void setStatue(TextView statue, int position) {
        // Rows are recycled, so every branch below sets enabled state, text, colour and background
        // afresh.
        AppListBean bean = allAppList.get(position);
        if (!ListUtils.isEmpty(addedAppList)){
            for (AppListBean addedBean : addedAppList){
                // An app counts as added only when both app_id and app_type match;
                // TextUtils.equals treats two nulls as equal.
                if (TextUtils.equals(bean.app_id,addedBean.app_id) && TextUtils.equals(bean.app_type,addedBean.app_type)){
                    // A disabled view does not deliver clicks, so a listener left from an earlier
                    // bind of this recycled view stays inert.
                    statue.setEnabled(false);
                    statue.setText("已添加");
                    statue.setTextColor(ContextCompat.getColor(this, R.color.text_fourth_color));
                    statue.setBackgroundResource(R.color.transparency);
                    return;
                }
            }
        }

        statue.setEnabled(true);
        statue.setText("添加");
        statue.setTextColor(ContextCompat.getColor(this, R.color.white));
        statue.setBackgroundResource(R.drawable.blue_circle_enable);

        // The listener captures this row's bean, so the add request sends the app the user tapped.
        statue.setOnClickListener(v -> {
            ApplicationRequestHelper.getInstance().addApp(bean, new AbstractRetrofitCallBack(this) {
                @Override
                public void onSuccessResult(NormalResult result) {
                    showShortToast("添加成功");
                    EventBus.getDefault().post(EventBusEnum.refreshHomeAppList);

                    if (addedAppList == null) {
                        addedAppList = new ArrayList<>();
                    }
                    addedAppList.add(bean);
                    // Resetting the same list re-binds the rows, so the newly added app now
                    // matches an entry in addedAppList and shows as added.
                    mAdapter.setmDatas(allAppList);
                }
            });
        });
    }


    @Override
    public void onClick(View v) {
    }
}
