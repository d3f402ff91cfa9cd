/*
 * Lists one row per application with its latest summary, time and unread count, and opens that
 * application's notices on tap. The list reloads on every resume, so counts change after the user
 * reads notices elsewhere. Each load also posts the summed unread count and an importance flag on
 * EventBus. notices is the single list shared by the adapter, the operate button and that count.
 */
package com.talnetro.workapps.ui.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NoticeNumAndImportance;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.notification.ApplicationNoticeBean;
import com.talnetro.workapps.bean.notification.ApplicationNoticeListBean;
import com.talnetro.workapps.helper.NoticeCenterRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用通知列表：每个应用一行（最新摘要、未读数），点进该应用的通知列表
 */
public class ApplicationNoticesActivity extends BaseActivity {
    private RecyclerView rvNotices;
    private SimpleDataAdapter<ApplicationNoticeBean> mAdapter;
    /**
     * Backs the adapter; it is cleared and refilled in place and never replaced, so the adapter
     * keeps seeing the current rows.
     */
    private List<ApplicationNoticeBean> notices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_notices);
        this.subTag = "应用通知页";
        init();
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("通知");
        // Hides the header and bottom parts that this page does not use.
        for (int id : new int[]{R.id.tv_left, R.id.tv_right, R.id.divider, R.id.ll_bottom}) {
            findViewById(id).setVisibility(View.GONE);
        }
        findViewById(R.id.iv_left).setOnClickListener(v -> finish());
        findViewById(R.id.iv_right1).setOnClickListener(v -> {
            // The operate page opens only when rows exist and receives a copy of the list; the
            // cast picks the Serializable putExtra overload, which ArrayList satisfies.
            if (!ListUtils.isEmpty(notices)) {
                startActivity(new Intent(this, NoticesOperateActivity.class).putExtra("list", (Serializable) new ArrayList<>(notices)));
            }
        });
        rvNotices = findViewById(R.id.rv_notices);
        // initData sets the adapter on rvNotices, so it relies on this view already being found.
        rvNotices.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        mAdapter = new SimpleDataAdapter<ApplicationNoticeBean>(this, R.layout.adapter_application_notices_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, ApplicationNoticeBean bean, int position) {
                holder.getView(R.id.cb).setVisibility(View.GONE);
                // Each row shows the app icon as a circle, its name, summary and last time.
                GlideUtils.loadCircleImage((ImageView) holder.getView(R.id.iv_icon), bean.applicationIcon, 0, 0, true);
                ((TextView) holder.getView(R.id.tv_title)).setText(bean.applicationName);
                ((TextView) holder.getView(R.id.tv_message)).setText(bean.summary);
                ((TextView) holder.getView(R.id.tv_time)).setText(bean.lastCreatedDate);
                TextView tvUnreadNum = (TextView) holder.getView(R.id.tv_unread_num);
                // The badge shows only when the count is positive.
                tvUnreadNum.setVisibility(bean.unreadCount > 0 ? View.VISIBLE : View.GONE);
                tvUnreadNum.setText(String.valueOf(bean.unreadCount));
                holder.itemView.setOnClickListener(v -> openNotices(bean));
            }
        };
        // Rows start empty; onResume fills them.
        mAdapter.setmDatas(notices);
        rvNotices.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the counts when the user comes back from a notice list.
        loadNotices();
    }

    private void loadNotices() {
        AbstractRetrofitCallBack<ApplicationNoticeListBean> callBack = new AbstractRetrofitCallBack<ApplicationNoticeListBean>(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                ApplicationNoticeListBean data = (ApplicationNoticeListBean) result.data;
                // A null or empty reply clears the rows instead of keeping the old ones.
                notices.clear();
                if (data != null && !ListUtils.isEmpty(data.itemList)) notices.addAll(data.itemList);
                mAdapter.notifyDataSetChanged();
                postUnreadNum();
            }
        };
        // Loads without the loading dialog, since this runs on every resume.
        callBack.setShowLoadingDialog(false);
        NoticeCenterRequestHelper.getInstance().getApplicationNotices(ApplicationNoticeListBean.class, callBack);
    }

    /**
     * 通知主页铃铛：有重要未读时显示数字，否则只显示红点
     */
    private void postUnreadNum() {
        // Sums across all rows: unread counts of 3 and 2 with important counts of 0 and 1 give
        // unReadNum 5 and isImportant true.
        NoticeNumAndImportance num = new NoticeNumAndImportance();
        for (ApplicationNoticeBean bean : notices) {
            num.unReadNum += bean.unreadCount;
            if (bean.importantUnreadCount > 0) num.isImportant = true;
        }
        EventBus.getDefault().post(num);
    }

    /**
     * 打开应用的通知列表，同时置为已读
     */
    private void openNotices(ApplicationNoticeBean bean) {
        // Marks the app read only when something is unread; the reply is ignored, and the list
        // opens without waiting for it.
        if (bean.unreadCount > 0) {
            NoticeCenterRequestHelper.getInstance().readNotice(Collections.singletonList(bean.id), false, new AbstractRetrofitCallBack(this) {
                @Override
                public void onSuccessResult(NormalResult result) {
                }
            });
        }
        // isUserNotice false marks these as application notices for NoticesActivity.
        startActivity(new Intent(this, NoticesActivity.class)
                .putExtra("appId", bean.id)
                .putExtra("title", bean.applicationName)
                .putExtra("isUserNotice", false));
    }

    @Override
    public void onClick(View v) {
    }
}
