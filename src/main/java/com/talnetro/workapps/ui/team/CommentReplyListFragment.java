/*
 * Shows the replies to one comment as the first tab of TopicCommentReplyActivity, which it takes
 * from getActivity() and drives: it shows or hides the activity's reply input and renames page 0
 * of the activity's static fragmentAdapter to the reply count. initData reads commentId, topicId
 * and teamId from the arguments, caches every member from MembersDaoHelper for name and avatar
 * lookup, builds the adapter, then calls loadData. The loadData callback fills mReplyList, capped
 * at ten rows, and calls setReplyNum. Like and delete taps in a row only send requests through
 * CommentRequestHelper.commentOperate; the rows change when EventBus NoticeEventBusEnum events
 * arrive, which patch like counts in place or reload the list. The fragment registers with
 * EventBus at the start of initData and unregisters in onDestroy.
 */
package com.talnetro.workapps.ui.team;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.MaterialDialogUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseFragment;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.CommentMsgBean;
import com.talnetro.workapps.bean.team.CommentNoticeBean;
import com.talnetro.workapps.bean.team.CommentReplayBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.enumerate.team.CommentTypeEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.CommentRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评论回复列表
 */
public class CommentReplyListFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.tv_reply_num)
    TextView tvReplyNum;

    /**
     * Host activity, used for its reply input; when it is null, initData returns before any other
     * setup.
     */
    private TopicCommentReplyActivity mActivity;
    Gson mGson;
    /**
     * Rows bound to the adapter; loadData clears it on every success, and after a load of ten or
     * more it becomes a subList view of the first ten.
     */
    private List<CommentReplayBean> mReplyList;
    private SimpleDataAdapter<CommentReplayBean> mReplyAdapter;
    long teamId;                    // 团队id
    private long topicId;           // 话题id
    private long commentId;           // 评论id
    private List<MemberBean> allMembers;        // 所有成员
    /**
     * Compared with each reply's eid to decide whether the delete action shows, and looked up in
     * like_eids to pick the thumb icon.
     */
    String eid;               // 自己的 empId

    @Override
    protected void initData() {
        // Registration happens before the early return below, so onDestroy checks isRegistered
        // instead of assuming registration.
        EventBus.getDefault().register(this);
        mActivity = (TopicCommentReplyActivity) getActivity();
        if (mActivity == null) {
            return;
        }
        // Without arguments all three ids stay at 0.
        if (getArguments() != null) {
            commentId = getArguments().getLong("commentId");
            topicId = getArguments().getLong("topicId");
            teamId = getArguments().getLong("teamId");
        }
        mGson = new Gson();
        mReplyList = new ArrayList<>();
        // Read once here; getMemberInfo searches only this snapshot for the life of the fragment.
        allMembers = MembersDaoHelper.getInstance().queryMembers();
        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusable(false);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        eid = ParseCompanyToken.getEmpid();
        tvNoContent.setText("暂无回复");
        initAdapter();
        loadData();
    }

    /**
     * 查询评论回复列表
     */
    private void loadData() {
        // The callback replaces the contents of mReplyList with the response.
        CommentRequestHelper.getInstance().getCommentReplyList(CommentReplayBean.class, commentId, new AbstractRetrofitCallBack<CommentReplayBean>(context) {
            @Override
            public void onSuccessResult(final NormalResult result) {
                // Clearing first means a null or empty response leaves mReplyList empty, which
                // setReplyNum then shows as the no-content state.
                mReplyList.clear();
                if (result.data != null) {
                    List<CommentReplayBean> data = (List<CommentReplayBean>) result.data;
                    if (!ListUtils.isEmpty(data)) {
                        mReplyList.addAll(data);
                        // 最多显示10个
                        if (mReplyList.size() >= 10) {
                            mReplyList = mReplyList.subList(0, 10);
                            tvReplyNum.setVisibility(View.VISIBLE);
                            mActivity.setInputShowStatue(true);
                        } else {
                            mActivity.setInputShowStatue(false);
                            tvReplyNum.setVisibility(View.GONE);
                        }
                        // Only a non-empty response is handed to the adapter here.
                        mReplyAdapter.setmDatas(mReplyList);
                    }
                }
                // Runs on every success, even with no data, so the tab title and empty view follow
                // mReplyList.
                setReplyNum();
            }
        });
    }

    /**
     * 设置回复数量
     */
    private void setReplyNum() {
        if (!ListUtils.isEmpty(mReplyList)) {
            rvList.setVisibility(View.VISIBLE);
            tvNoContent.setVisibility(View.GONE);
        } else {
            // 回复为空时直接显示回复输入框
            mActivity.showInputReplyDialog(true);
            rvList.setVisibility(View.GONE);
            tvNoContent.setVisibility(View.VISIBLE);
        }
        // The title counts mReplyList, so it never goes above 10; for example 15 replies on the
        // server give "回复 10".
        String tab = "回复 " + mReplyList.size();
        // Page 0 of the host's static adapter is this tab; CommentThumbListFragment writes page 1.
        TopicCommentReplyActivity.fragmentAdapter.setPageTitle(0, tab);
    }

    private void initAdapter() {
        mReplyAdapter = new SimpleDataAdapter<CommentReplayBean>(context, R.layout.adapter_topic_comment_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, CommentReplayBean reply, final int position) {
                // The shared comment layout has reply, image and nested-reply views that replies
                // never use, so they are hidden on every bind, which also resets recycled holders.
                holder.getView(R.id.rl_reply).setVisibility(View.GONE);
                holder.getView(R.id.tv_reply).setVisibility(View.GONE);
                holder.getView(R.id.rv_comment_img).setVisibility(View.GONE);

                ImageView ivPhoto = holder.getView(R.id.iv_photo);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvCommentContent = holder.getView(R.id.tv_comment_content);
                TextView tvThumbNum = holder.getView(R.id.tv_thumb_num);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvDelete = holder.getView(R.id.tv_delete);

                // An unknown eid shows the default avatar and an empty name on this holder.
                MemberBean member = getMemberInfo(reply.eid);
                if (member != null) {
                    GlideUtils.loadRoundImage(ivPhoto, member.avatar_url, 3, R.drawable.default_member_photo_32, -1, false);
                    tvName.setText(member.name);
                } else {
                    ivPhoto.setImageResource(R.drawable.default_member_photo_32);
                    tvName.setText("");
                }
                tvCommentContent.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                // reply.msg is expected as JSON with a text field; plain text is shown only when
                // parsing throws and the type is "text", otherwise this fallback stays.
                String msg = "回复类型错误";
                try {
                    CommentMsgBean msgBean = mGson.fromJson(reply.msg, CommentMsgBean.class);
                    if (msgBean != null) {
                        msg = msgBean.text;
                    }
                } catch (Exception e) {
                    if (TextUtils.equals(reply.type, "text")) {
                        msg = reply.msg;
                    }
                }
                tvCommentContent.setText(msg);
                // Only the current user's own replies get the delete action.
                if (TextUtils.equals(eid, reply.eid)) {
                    tvDelete.setVisibility(View.VISIBLE);
                    tvDelete.setText("删除");
                } else {
                    tvDelete.setVisibility(View.GONE);
                }
                // A count of 0 or less clears the text here.
                if (reply.like_count > 0) {
                    tvThumbNum.setText(String.valueOf(reply.like_count));
                } else {
                    tvThumbNum.setText("");
                }
                boolean isThumbed = false;
                // like_eids is a comma-joined id string, so it is split before matching whole ids.
                if (!TextUtils.isEmpty(reply.like_eids) && getCommentLikeIdList(reply.like_eids).contains(eid)) {
                    tvThumbNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_thumb, 0);
                } else {
                    tvThumbNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_un_thumb, 0);
                }
                if (!TextUtils.isEmpty(reply.like_eids) && getCommentLikeIdList(reply.like_eids).contains(eid)) {
                    isThumbed = true;
                }
                // Captured as final for the lambda; a tap sends the opposite of the current state,
                // so a liked row sends false and an unliked row sends true.
                final boolean finalIsThumbed = isThumbed;
                tvThumbNum.setOnClickListener(v -> {
                    List<Long> list = new ArrayList<>();
                    list.add(reply.id);
                    CommentRequestHelper.getInstance().commentOperate(teamId, 1, !finalIsThumbed, list, new AbstractRetrofitCallBack(mContext) {
                        @Override
                        public void onSuccessResult(NormalResult result) {
                            // The callback only logs; the row's count and icon change when the
                            // matching commentLike or cancelCommentLike event reaches
                            // onMessageEvent.
                            MLog.i("评论详情页回复列表", finalIsThumbed ? "取消点赞成功" : "点赞成功");
                        }
                    });
                });
                tvDelete.setOnClickListener(v -> {
                    if (TextUtils.equals("删除", tvDelete.getText().toString())) {
                        // A confirmation dialog runs before deleteReply(id, true); the row
                        // disappears only when the commentDelete event triggers a reload.
                        MaterialDialogUtils.showTipDialog(mContext, "", "确定删除此回复？", "",
                                "", -1, -1,
                                (dialog, which) -> deleteReply(reply.id, true), null);
                    } else {
                        deleteReply(reply.id, false);
                    }
                });
                // create_time is multiplied by 1000L, so the product is computed as a long before
                // it is passed on.
                tvTime.setText(XChatUtils.getInstance().setTimeString2(reply.create_time * 1000L));
            }
        };
        rvList.setAdapter(mReplyAdapter);
    }

    /**
     * 删除评论回复
     */
    final void deleteReply(long commentId, final boolean isDelete) {
        List<Long> list = new ArrayList<>();
        list.add(commentId);
        CommentRequestHelper.getInstance().commentOperate(teamId, 2, isDelete, list, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (isDelete) {
                    ToastUtils.showShort("删除成功");
                } else {
                    ToastUtils.showShort("撤销删除成功");
                }
            }
        });
    }

    /**
     * 获取成员基本信息
     */
    final MemberBean getMemberInfo(String empid) {
        if (!ListUtils.isEmpty(allMembers)) {
            for (MemberBean member : allMembers) {
                if (TextUtils.equals(member.empid, empid)) {
                    return member;
                }
            }
        }
        return null;
    }

    /**
     * 刷新
     */
    public void onRefresh() {
        // Clears before reloading; the notice handler calls this for new replies and for
        // deletions.
        mReplyList.clear();
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeEventBusEnum event) {
        if (event == null) {
            return;
        }
        CommentNoticeBean noticeBean = event.noticeBean;
        if (noticeBean != null && !ListUtils.isEmpty(noticeBean.commit_id)) {
            if (TextUtils.equals(noticeBean.owner_type, CommentTypeEnum.COMMENT_TYPE_TOPIC.name())) {
                if (noticeBean.owner_id == topicId) {
                    long id = noticeBean.commit_id.get(0);
                    switch (event.type) {
                        case haveNewComment:
                            // 回复超过一页
                            if (mReplyList.size() >= 10) {
                                return;
                            }
                            onRefresh();
                            break;
                        case commentLike:
                            likeOrCancelLikeComment(EventBusEnum.commentLike, id);
                            break;
                        case cancelCommentLike:
                            likeOrCancelLikeComment(EventBusEnum.cancelCommentLike, id);
                            break;
                        case commentDelete:
                            deleteReply(noticeBean.commit_id);
                            break;
                    }
                }
            }
        }
    }

    /**
     * 点赞或者取消点赞
     *
     * @param id 点赞的回复id
     */
    private void likeOrCancelLikeComment(EventBusEnum type, long id) {
        for (int i = 0; i < mReplyList.size(); i++) {
            if (mReplyList.get(i).id == id) {
                List<String> list = getCommentLikeIdList(mReplyList.get(i).like_eids);
                if (type == EventBusEnum.commentLike) {
                    mReplyList.get(i).like_count++;
                    list.add(eid);
                    mReplyList.get(i).like_eids = getCommentLikeIds(list);
                } else if (type == EventBusEnum.cancelCommentLike) {
                    mReplyList.get(i).like_count--;
                    if (!ListUtils.isEmpty(list) && list.contains(eid)) {
                        for (int j = 0; j < list.size(); j++) {
                            String empId = list.get(j);
                            if (TextUtils.equals(eid, empId)) {
                                list.remove(j);
                                break;
                            }
                        }
                        mReplyList.get(i).like_eids = getCommentLikeIds(list);
                    }
                }
                mReplyAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 将点赞人的id字符串转为集合
     *
     * @param thumbIds 点赞人的id字符串
     * @return 点赞人的id列表
     */
    private List<String> getCommentLikeIdList(String thumbIds) {
        // Returns a new mutable ArrayList because Arrays.asList alone is fixed-size and the add
        // and remove calls in likeOrCancelLikeComment would fail on it. For example "7,9" gives
        // [7, 9], "7" gives [7], and "" or ",5" gives an empty list because the first element is
        // empty. A null string throws inside the try and also comes back as an empty list.
        String[] split = {""};
        try {
            if (thumbIds.contains(",")) {
                split = thumbIds.split(",");
            } else if (!TextUtils.isEmpty(thumbIds)) {
                split[0] = thumbIds;
            }
            if (TextUtils.isEmpty(split[0])) {
                return new ArrayList<>();
            }
            List<String> list = Arrays.asList(split);
            return new ArrayList<>(list);
        } catch (Exception e) {
            MLog.e("评论详情页回复列表", e.toString());
            return new ArrayList<>();
        }
    }

    /**
     * 用“,”号分隔获取点赞人的id
     *
     * @return 点赞人的id字符串
     */
    private String getCommentLikeIds(List<String> list) {
        StringBuilder likeIds = new StringBuilder();
        if (!ListUtils.isEmpty(list)) {
            if (list.size() == 1) {
                likeIds.append(list.get(0));
            } else {
                for (int i = 0; i < list.size(); i++) {
                    likeIds.append(list.get(i));
                    likeIds.append(",");
                }
                String str = likeIds.toString();
                str = str.substring(0, str.length() - 1);
                return str;
            }
        }
        return likeIds.toString();
    }

    /**
     * 删除回复
     *
     * @param list 回复id列表
     */
    private void deleteReply(List<Long> list) {
        // 直接刷新
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public int contentViewId() {
        return R.layout.fragment_comment_detail;
    }

}
