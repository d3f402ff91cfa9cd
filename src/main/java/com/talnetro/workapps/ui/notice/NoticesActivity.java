/*
 * Shows the notices of one application in a pull-to-refresh list and keeps that list in step with
 * server pages and EventBus pushes. initData reads appId, title and isUserNotice from the Intent
 * and loads the first page through getData. Every load goes through getData, which merges its
 * results into the notices list that NoticeAdapter also holds. A long press opens
 * NoticeOperatePop, which can delete one notice or switch every row into select mode. In select
 * mode, addNotice and tv_delete gather ids in deleteNoticeIds and send them to the server.
 * EventBus events with this appId either fetch newer notices or remove deleted ones from the list.
 */
package com.talnetro.workapps.ui.notice;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.MyLinearLayoutManager;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.notice.NoticeAdapter;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.notification.NoticeBean;
import com.talnetro.workapps.bean.notification.NoticeListBean;
import com.talnetro.workapps.bean.notification.NotificationNoticeBean;
import com.talnetro.workapps.callback.NoticeOperateCallback;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.helper.NoticeCenterRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通知列表
 */
public class NoticesActivity extends BaseActivity implements NoticeAdapter.Callback, OnRefreshListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_notices)
    RecyclerView rvNotices;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_default_empty_list)
    RelativeLayout rlDefaultEmptyList;

    /**
     * Kept as a field so getData can scroll to the last row after the first page loads.
     */
    private MyLinearLayoutManager layoutManager;
    /**
     * The adapter is built on the same notices instance, so every change to that list is followed
     * by notifyDataSetChanged.
     */
    private NoticeAdapter mAdapter;
    /**
     * pageIndex starts at 1 and grows by one for each pull-down, which asks for the next page, and
     * steps back when that request fails. That page's items go above the ones already shown.
     */
    private int pageIndex, totalCount, appId;
    private String title;
    /**
     * Shared with mAdapter and read by showList to choose between the list and the empty view.
     */
    private List<NoticeBean> notices;
    /**
     * Filled either with one id from a long-press delete or with the ids ticked in select mode,
     * and later replaced by the ids from a deleteNotice event.
     */
    private List<Integer> deleteNoticeIds;
    private boolean isUserNotice;
    private Unbinder unbinder;
    private MyHandler handler;
    private NoticeOperatePop operatePop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notices);
        ButterKnife.bind(this);
        this.subTag = "子通知列表页面";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        ivRight1.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        tvRight.setText("取消");
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.text_color));

        // Load-more is turned off, so a pull-down is the only way to fetch another page.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadMore(false);
        layoutManager = new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvNotices.setLayoutManager(layoutManager);
        tvTip.setText("暂无通知");
        tvTip.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_no_notice, 0, 0);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so onMessageObservable receives events
        // only while the activity exists.
        EventBus.getDefault().register(this);
        handler = new MyHandler(this);
        notices = new ArrayList<>();
        deleteNoticeIds = new ArrayList<>();
        mAdapter = new NoticeAdapter(this, notices);
        mAdapter.setCallBack(this);
        pageIndex = 1;

        if (getIntent() != null) {
            // Without the extra, appId is 0; onMessageObservable reacts only to events whose
            // applicationIds contain this value.
            appId = getIntent().getIntExtra("appId", 0);
            title = getIntent().getStringExtra("title");
            isUserNotice = getIntent().getBooleanExtra("isUserNotice", false);
        }
        tvTitle.setText(title);
        operatePop = new NoticeOperatePop(this);
        rvNotices.setAdapter(mAdapter);
        // A lastId of 0 means a page request. A nonzero lastId is the notifyId of a newer notice.
        getData(0);
    }

    /**
     * A page load (lastId 0) reverses the returned items and puts them above the current rows. An
     * event load reverses them and puts them at the end. For example, items [5,4,3] on current
     * rows [6,7] give [3,4,5,6,7] for a page load. A null data field leaves the list as it is but
     * still refreshes the view.
     */
    private void getData(int lastId) {
        NoticeCenterRequestHelper.getInstance().getNotices(NoticeListBean.class, appId, isUserNotice, pageIndex, lastId,
                new AbstractRetrofitCallBack<NoticeListBean>(this) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        smartRefreshLayout.finishRefresh();
                        if (result.data != null) {
                            NoticeListBean data = (NoticeListBean) result.data;
                            // Page 1 replaces the list, and later pages and event loads add to it.
                            if (pageIndex == 1 && lastId == 0) notices.clear();
                            // totalCount is stored on each successful load, including event loads.
                            totalCount = data.totalCount;
                            if (!ListUtils.isEmpty(data.itemList)) {
                                if (lastId == 0) {
                                    Collections.reverse(data.itemList);
                                    notices.addAll(0, data.itemList);
                                } else {
                                    Collections.reverse(data.itemList);
                                    notices.addAll(data.itemList);
                                }
                            }
                        }
                        showList();
                        mAdapter.notifyDataSetChanged();
                        // The jump to the bottom happens only while pageIndex is still 1 and no
                        // newNotice event has set isNoticeRefresh.
                        if (pageIndex == 1 && !isNoticeRefresh) {
                            layoutManager.scrollToPositionWithOffset(mAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                        }
                    }

                    @Override
                    public void onFailureResult(NormalResult result) {
                        super.onFailureResult(result);
                        // Both spinners are stopped because a failure can end either kind of
                        // request.
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                        if (lastId == 0 && pageIndex > 1) pageIndex--;
                        showList();
                    }
                });
    }

    /**
     * The refresh layout and the empty-list view are shown one at a time, depending only on
     * whether notices has entries.
     */
    private void showList() {
        if (!ListUtils.isEmpty(notices)) {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            rlDefaultEmptyList.setVisibility(View.GONE);
        } else {
            smartRefreshLayout.setVisibility(View.GONE);
            rlDefaultEmptyList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex ++;
        getData(0);
    }

    /**
     * The popup callback is set again on each long press so that delete acts on the row that was
     * pressed.
     */
    private void showOperate(NoticeBean noticeBean, View view) {
        operatePop.setCallBack(new NoticeOperateCallback() {
            @Override
            public void choseMore() {
                multipleSelect(true);
            }

            @Override
            public void delete() {
                deleteNotice(noticeBean);
            }
        });
        operatePop.showPopupWindow(view);
    }

    /**
     * A non-null bean replaces every collected id with that bean's id alone. A null bean sends the
     * ids gathered in select mode. A success clears the ids but does not change notices. Rows
     * leave the list only through a deleteNotice event.
     */
    private void deleteNotice(NoticeBean bean) {
        if (bean != null) {
            deleteNoticeIds.clear();
            deleteNoticeIds.add(bean.id);
        }
        if (ListUtils.isEmpty(deleteNoticeIds)) {
            showShortToast("请先选择要删除的通知");
            return;
        }
        NoticeCenterRequestHelper.getInstance().deleteNotice(deleteNoticeIds, isUserNotice, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                ToastUtils.showShort("删除成功");
                deleteNoticeIds.clear();
            }
        });
    }

    /**
     * Sets showSelect on every bean so the adapter can draw the selection controls. It also shows
     * or hides the cancel and delete buttons together.
     */
    private void multipleSelect(boolean showSelect) {
        tvRight.setVisibility(showSelect ? View.VISIBLE : View.GONE);
        if (!ListUtils.isEmpty(notices)) {
            for (NoticeBean bean : notices) {
                bean.showSelect = showSelect;
            }
        }
        mAdapter.notifyDataSetChanged();
        tvDelete.setVisibility(showSelect ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLongClick(NoticeBean bean, View view) {
        showOperate(bean, view);
    }

    @Override
    public void addNotice(NoticeBean bean, boolean check) {
        // A checked row adds its id without looking for duplicates. An unchecked row removes the
        // first matching id only.
        if (check) {
            deleteNoticeIds.add(bean.id);
        } else {
            if (deleteNoticeIds.contains(bean.id)) {
                // The search returns an index, so remove(i) deletes by position. Matching is done
                // on the unboxed int.
                for (int i = 0; i < deleteNoticeIds.size(); i++) {
                    int id = deleteNoticeIds.get(i);
                    if (id == bean.id) {
                        deleteNoticeIds.remove(i);
                        break;
                    }
                }
            }
        }
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // Cancel leaves select mode only while it is visible, which is the case only after
                // choseMore.
                if (tvRight.getVisibility() == View.VISIBLE) {
                    multipleSelect(false);
                }
                break;
            case R.id.tv_delete:
                deleteNotice(null);
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * For each id, removes the first notice with that id. The break stops the inner loop as soon
     * as j has shifted the list. Nothing happens if either list is empty.
     */
    private void multipleDelete() {
        if (ListUtils.isEmpty(deleteNoticeIds) || ListUtils.isEmpty(notices)) return;
        for (int i = 0; i < deleteNoticeIds.size(); i++) {
            for (int j = 0; j < notices.size(); j++) {
                if (deleteNoticeIds.get(i) == notices.get(j).id) {
                    notices.remove(j);
                    break;
                }
            }
        }
    }

    /**
     * Set to true by the first newNotice event and never reset. After that, page loads no longer
     * jump to the bottom.
     */
    boolean isNoticeRefresh = false;
    /**
     * Runs on the main thread, so it can change notices and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageObservable(NoticeEventBusEnum nebe) {
        NotificationNoticeBean notificationNoticeBean = nebe.notificationNoticeBean;
        if (notificationNoticeBean != null && notificationNoticeBean.applicationIds.contains(appId)) {
            if (nebe.type == EventBusEnum.newNotice) {
                // The pushed notifyId is sent as lastId, and the returned notices are added below
                // the current rows.
                getData(notificationNoticeBean.notifyId);
                isNoticeRefresh = true;
            } else if (nebe.type == EventBusEnum.deleteNotice) {
                // The field now points at the event's own list, so any ids gathered in select mode
                // are dropped.
                deleteNoticeIds = notificationNoticeBean.notifyIds;
                multipleDelete();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (handler != null) {
            // Removes everything queued on the handler, so nothing reaches the activity after it
            // is destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Holds the activity only through a WeakReference, so a queued message alone cannot keep it in
     * memory.
     */
    private static class MyHandler extends Handler {
        private WeakReference<NoticesActivity> weakReference;

        public MyHandler(NoticesActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }
    }
}
