/*
 * Lists a topic's subscribers and offers one action whose meaning depends on the viewer: managers
 * add subscribers, subscribers unsubscribe and everyone else subscribes. initView reads isManager
 * and the viewer's empid claim from allClaims to choose identityType and the button label. operate
 * dispatches on identityType, and both the add and the remove requests go through
 * deleteSubscriber, whose success handler updates the label, identityType and the list. A long
 * press on any member asks for confirmation and then removes that member. The list, the title
 * count and the adapter all read subscriberList.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.auth0.android.jwt.Claim;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.MaterialDialogUtils;
import com.talnetro.utilsmanager.encryption.JWTUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.FollowBean;
import com.talnetro.workapps.helper.team.SubscriberRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.view.BaseDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @desc 话题订阅人dialog
 */
public class TopicSubscriberDialog extends BaseDialog {

    @BindView(R.id.tv_subscriber_num)
    TextView tvSubscriberNum;
    @BindView(R.id.tv_operate)
    TextView tvOperate;
    @BindView(R.id.rv_subscriber)
    RecyclerView rvSubscriber;

    private SimpleDataAdapter<MemberBean> mAdapter;

    /**
     * Shared with the adapter and changed in place by refreshData. The title count is computed
     * only in initView and is not updated afterwards.
     */
    private List<MemberBean> subscriberList;
    /**
     * Reused for every request: it is cleared and refilled with the single FollowBean being sent.
     */
    private List<FollowBean> followList = new ArrayList<>();
    /**
     * Claims of the signed-in user's token; empid and comid are read from it. When it is null, the
     * viewer counts as not subscribed.
     */
    private Map<String, Claim> allClaims;
    /**
     * 0 means no topic, and deleteSubscriber then sends nothing.
     */
    private long topicId;
    private long teamId;
    private boolean isManager;
    private Callback callback;
    /**
     * 1: 管理员 ；2: 已订阅成员；3：订阅
     */
    private int identityType;

    /**
     * Lets the opener run its own add flow. operate calls it when identityType is 1 and then
     * dismisses the dialog.
     */
    public interface Callback {
        void addSubscriber();
    }

    /**
     * Protected, so only this package or a subclass can create the dialog.
     */
    protected TopicSubscriberDialog() {
        super(null);
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_topic_subsrciber;
    }

    @Override
    protected void initView() {
        rvSubscriber.setLayoutManager(new LinearLayoutManager(context));

        // Example: three subscribers give the title 订阅人（3）; an empty or null list shows the title
        // without a count.
        if (!ListUtils.isEmpty(subscriberList) && subscriberList.size() > 0) {
            tvSubscriberNum.setText("订阅人" + "（" + subscriberList.size() + "）");
        } else {
            tvSubscriberNum.setText("订阅人");
        }

        // A manager always gets the add action, even if they are also subscribed.
        if (isManager) {
            tvOperate.setText("添加");
            identityType = 1;
        } else {
            if (isSubscriber()) {
                tvOperate.setText("取消订阅");
                identityType = 2;
            } else {
                tvOperate.setText("订阅");
                identityType = 3;
            }
        }
    }

    @Override
    protected void initData() {
        mAdapter = new SimpleDataAdapter<MemberBean>(context, R.layout.adapter_add_team_member) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder viewHolder, MemberBean memberBean, int i) {
                // The shared member row has a selection checkbox that this list does not use.
                CheckBox cbSelect = viewHolder.getView(R.id.check);
                ImageView ivPhoto = viewHolder.getView(R.id.iv_photo);
                TextView tvName = viewHolder.getView(R.id.tv_name);

                cbSelect.setVisibility(View.GONE);
                tvName.setText(memberBean.name);
                GlideUtils.loadRoundImage(ivPhoto, memberBean.avatar_url, 4,
                        R.drawable.default_member_photo_40,
                        R.drawable.default_member_photo_40, true);

                // Offered to every viewer, not only managers. The member is removed only after the
                // confirmation dialog's positive button is pressed.
                viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        MaterialDialogUtils.showSampleDialog(context, "您确定要删除此订阅人？", "确定")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Identifies the member by empid and oid, the same pair
                                        // operate builds for the viewer from the empid and comid
                                        // claims.
                                        FollowBean followBean = new FollowBean();
                                        followBean.eid = memberBean.empid;
                                        followBean.oid = memberBean.oid;
                                        deleteSubscriber(followBean, true);
                                    }
                                })
                                .show();
                        // Returning true consumes the long press, so no ordinary click follows it.
                        return true;
                    }
                });
            }
        };
        mAdapter.setmDatas(subscriberList);
        rvSubscriber.setAdapter(mAdapter);
    }


    /**
     * 删除/取消/添加 订阅人
     * @param isCancel true=取消或删除  false=添加
     */
    private void deleteSubscriber(FollowBean followBean, boolean isCancel) {
        // A topicId of 0 returns at once, with no request and no feedback.
        if (topicId == 0) {
            return;
        }

        followList.clear();
        followList.add(followBean);
        // The request encodes remove or unsubscribe as 2 and add as 1.
        int operateType = isCancel ? 2 : 1;

        SubscriberRequestHelper.getInstance().addOrCancelSubscribe(teamId, 1, topicId,
                followList, operateType, new AbstractRetrofitCallBack(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        if (isCancel) {
                            // Tells a removal apart from the viewer unsubscribing. For a manager,
                            // for missing claims, or for another member's empid, it reports a
                            // removal and leaves the button alone. Only a non-manager removing
                            // their own empid flips the button to subscribe and sets identityType
                            // to 3.
                            if(isManager || allClaims == null
                                    || !TextUtils.equals(followBean.eid, JWTUtils.parseValue(allClaims, "empid"))){
                                ToastUtils.showShort("移除成功");
                            }else{
                                ToastUtils.showShort("取消订阅成功");
                                tvOperate.setText("订阅");
                                identityType = 3;
                            }
                        } else {
                            ToastUtils.showShort("订阅成功");
                            tvOperate.setText("取消订阅");
                            identityType = 2;
                        }
                        // Called with false on both paths, so it removes the first subscriber
                        // whose empid equals followBean.eid, if one is listed, and then redraws.
                        refreshData(followBean, false);
                    }
                });
    }


    /**
     * 更新订阅人adpater数据
     *
     * @param isAdd  true=添加  false=删除
     */
    private void refreshData(FollowBean followBean, boolean isAdd) {
        // Only the first match is affected, because the loop stops right after the list is
        // changed.
        for (MemberBean memberBean : subscriberList) {
            if (TextUtils.equals(memberBean.empid, followBean.eid)) {
                if (isAdd) {
                    subscriberList.add(memberBean);
                } else {
                    subscriberList.remove(memberBean);
                }
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 判断当前人员是否是订阅成员
     */
    public boolean isSubscriber() {
        if (allClaims == null) {
            return false;
        }
        // Matching uses the empid claim only. TextUtils.equals treats two nulls as equal, so a
        // null claim matches a member whose empid is also null.
        String empid = JWTUtils.parseValue(allClaims, "empid");
        if (!ListUtils.isEmpty(subscriberList)) {
            for (MemberBean memberBean : subscriberList) {
                if (TextUtils.equals(empid, memberBean.empid)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Both the action label and the close icon are routed here, and the view id decides which one
     * was pressed.
     */
    @OnClick({R.id.tv_operate, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_operate:
                operate();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    private void operate() {
        // identityType is set by initView and by the request's success handler; any other value,
        // such as 0 before initView, does nothing.
        switch (identityType) {
            case 1:
                //添加
                callback.addSubscriber();
                dismiss();
                break;
            case 2:
                // Unsubscribing sends the viewer's own ids. If either claim is missing, a failure
                // toast is shown and the dialog stays open.
                String empid = JWTUtils.parseValue(allClaims, "empid");
                String comid = JWTUtils.parseValue(allClaims, "comid");
                if (TextUtils.isEmpty(empid) || TextUtils.isEmpty(comid)) {
                    ToastUtils.showShort("取消失败");
                    return;
                }
                FollowBean followBean = new FollowBean();
                followBean.eid = empid;
                followBean.oid = comid;
                //取消订阅
                deleteSubscriber(followBean, true);
                // The dialog closes right after the request starts, without waiting for its
                // result.
                dismiss();
                break;
            case 3:
                //订阅
                subscribeTopic();
                break;
        }
    }

    /**
     * 订阅
     */
    private void subscribeTopic() {
        // Uses the same claim check as unsubscribing. When both claims are present, the request
        // goes out with isCancel false and the dialog closes at once.
        String empid = JWTUtils.parseValue(allClaims, "empid");
        String comid = JWTUtils.parseValue(allClaims, "comid");
        if (TextUtils.isEmpty(empid) || TextUtils.isEmpty(comid)) {
            ToastUtils.showShort("订阅失败");
            return;
        }
        FollowBean followBean = new FollowBean();
        followBean.eid = empid;
        followBean.oid = comid;
        deleteSubscriber(followBean, false);
        dismiss();
    }


}
