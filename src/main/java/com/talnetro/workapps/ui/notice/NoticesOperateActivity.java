/*
 * Lets the user pick application notice entries from a list and then mark them read or remove them
 * in one request. initData takes the list from the Intent extra "list" and gives it to a
 * SimpleDataAdapter, whose rows each show a checkbox. A tap on a row or its checkbox goes to
 * chooseItem, which keeps each bean's isChose in step with selectNoticeIds. Select all adds every
 * unchosen bean. Remove and set-read each send selectNoticeIds through NoticeCenterRequestHelper,
 * and on success they set RESULT_OK and close the screen. The right-hand button closes it without
 * setting a result.
 */
package com.talnetro.workapps.ui.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.notification.ApplicationNoticeBean;
import com.talnetro.workapps.helper.NoticeCenterRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持多选操作的通知列表
 */
public class NoticesOperateActivity extends BaseActivity{
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.rv_notices)
    RecyclerView rvNotices;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private SimpleDataAdapter<ApplicationNoticeBean> mAdapter;
    private List<ApplicationNoticeBean> notices;
    /**
     * Ids of beans whose isChose is true, kept in step by chooseItem and multipleSelect.
     */
    private List<Integer> selectNoticeIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_notices);
        ButterKnife.bind(this);
        this.subTag = "应用通知列表页";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        // The back arrow is replaced by select-all and cancel text buttons, and the bottom bar
        // holds the remove and set-read actions.
        ivLeft.setVisibility(View.GONE);
        ivRight1.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);

        rvNotices.setLayoutManager(new LinearLayoutManager(this));

        tvLeft.setText("全选");
        tvRight.setText("取消");
        tvTitle.setText("全部通知");
    }

    @Override
    protected void initData() {
        notices = new ArrayList<>();
        selectNoticeIds = new ArrayList<>();
        if (getIntent() != null) {
            // The Serializable extra replaces the empty list. The cast is unchecked, so the extra
            // must hold ApplicationNoticeBean items.
            notices = (List<ApplicationNoticeBean>) getIntent().getSerializableExtra("list");
        }
        initAdapter();
    }

    private void initAdapter() {
        // Rows are recycled, so every bind sets the checkbox state and both listeners again from
        // the current bean.
        mAdapter = new SimpleDataAdapter<ApplicationNoticeBean>(this, R.layout.adapter_application_notices_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, final ApplicationNoticeBean bean, int position) {
                final CheckBox cb = (CheckBox) holder.getView(R.id.cb);
                ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
                TextView tvItemTitle = (TextView) holder.getView(R.id.tv_title);
                TextView tvMessage = (TextView) holder.getView(R.id.tv_message);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                TextView tvUnreadNum = (TextView) holder.getView(R.id.tv_unread_num);
                cb.setVisibility(View.VISIBLE);
                // An unchosen box is not clickable by itself, so a row becomes chosen through the
                // row listener. A chosen box is clickable, and a tap on it unchooses the row.
                cb.setClickable(bean.isChose);
                cb.setChecked(bean.isChose);
                GlideUtils.loadCircleImage(ivIcon, bean.applicationIcon, 0, 0, true);
                tvItemTitle.setText(bean.applicationName);
                tvMessage.setText(bean.summary);
                if (bean.unreadCount > 0) {
                    tvUnreadNum.setVisibility(View.VISIBLE);
                    tvUnreadNum.setText(String.valueOf(bean.unreadCount));
                } else {
                    tvUnreadNum.setVisibility(View.GONE);
                }
                tvTime.setText(bean.lastCreatedDate);
                cb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseItem(bean, cb);
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseItem(bean, cb);
                    }
                });
            }
        };
        // The adapter gets the same list instance, so the isChose changes made by multipleSelect
        // show up after notifyDataSetChanged.
        mAdapter.setmDatas(notices);
        rvNotices.setAdapter(mAdapter);
    }

    /**
     * Updates the bean, the checkbox and selectNoticeIds together, without rebinding the row.
     */
    private void chooseItem(ApplicationNoticeBean bean, CheckBox box) {
        if (bean.isChose) {
            bean.isChose = false;
            box.setChecked(false);
            if (selectNoticeIds.contains(bean.id)) {
                // Boxing the id makes this a removal by value. For id 3 in [7,3], remove(3) with a
                // plain int would use index 3 and throw; remove(Integer.valueOf(3)) deletes the 3.
                selectNoticeIds.remove(Integer.valueOf(bean.id));
            }
        } else {
            bean.isChose = true;
            box.setChecked(true);
            selectNoticeIds.add(bean.id);
        }
    }

    @OnClick({R.id.tv_right, R.id.tv_left, R.id.tv_remove, R.id.tv_set_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                finish();
                break;
            case R.id.tv_left:
                multipleSelect();
                break;
            case R.id.tv_remove:
                removeNotice();
                break;
            case R.id.tv_set_read:
                setNoticeRead();
                break;
        }
    }

    /**
     * Only beans that are not yet chosen add their ids, so no id appears twice. For three beans
     * with one already chosen, two ids are added and the total is three. The method selects and
     * never deselects.
     */
    private void multipleSelect() {
        if (!ListUtils.isEmpty(notices)) {
            for (ApplicationNoticeBean bean : notices) {
                if (!bean.isChose) selectNoticeIds.add(bean.id);
                bean.isChose = true;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void setNoticeRead() {
        if (ListUtils.isEmpty(selectNoticeIds)) {
            showShortToast("请先选择要设置已读的通知");
            return;
        }
        // On success, RESULT_OK tells the calling screen that the notices changed.
        NoticeCenterRequestHelper.getInstance().readNotice(selectNoticeIds, false, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                showShortToast("已读成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void removeNotice() {
        // An empty selection stops here with a toast, and no request is sent.
        if (ListUtils.isEmpty(selectNoticeIds)) {
            showShortToast("请先选择要移除的通知");
            return;
        }
        NoticeCenterRequestHelper.getInstance().removeApplicationNotice(selectNoticeIds, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                showShortToast("移除成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
