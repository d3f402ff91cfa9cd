/*
 * Lists the members who liked one comment as the second tab of TopicCommentReplyActivity. initData
 * reads teamId and commentId (0 when absent), caches the member list, builds the adapter over
 * mThumbList and calls loadData. Its callback passes the server's likes to setData, which keeps
 * only the entries whose like flag is true, rebinds the adapter and writes the count into page 1's
 * title. Success and failure both end in setViewVisible, which switches between the list and the
 * "暂无点赞" text, and tapping a row opens MemberInfoActivity for that liker.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnetro.utilsmanager.DensityUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseFragment;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.LikesListBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.CommentRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.addressbook.MemberInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论点赞列表
 */
public class CommentThumbListFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;

    /**
     * Read once in initData; getMemberInfo searches this snapshot by empid.
     */
    private List<MemberBean> allMembers;

    /**
     * Holds liked entries only; the same list object is given to the adapter.
     */
    private List<LikesListBean.LikesBean> mThumbList;
    private SimpleDataAdapter<LikesListBean.LikesBean> mThumbAdapter;
    private long teamId;
    private long commentId;

    @Override
    protected void initData() {
        if (getArguments() != null) {
            teamId = getArguments().getLong("teamId", 0);
            commentId = getArguments().getLong("commentId", 0);
        }
        mThumbList = new ArrayList<>();
        allMembers = MembersDaoHelper.getInstance().queryMembers();
        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusable(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        tvNoContent.setText("暂无点赞");
        initAdapter();
        loadData();
    }

    protected void initAdapter() {
        mThumbAdapter = new SimpleDataAdapter<LikesListBean.LikesBean>(context, R.layout.adapter_team_member_list) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, final LikesListBean.LikesBean like, int position) {
                ImageView ivPhoto = holder.getView(R.id.iv_photo);
                TextView tvName = holder.getView(R.id.tv_name);
                // Each bind replaces the avatar's layout params with a 32dp square centred
                // vertically, and the name size is set in sp, the default unit of setTextSize.
                int size = DensityUtils.dp2px(context, 32);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                ivPhoto.setLayoutParams(layoutParams);
                tvName.setTextSize(14);
                // An unknown eid shows the default avatar and "未知用户". A known member with an
                // empty name shows "未知用户".
                MemberBean member = getMemberInfo(like.eid);
                if (member != null) {
                    String name = member.name;
                    if (TextUtils.isEmpty(name)) {
                        name = "未知用户";
                    }
                    GlideUtils.loadRoundImage(ivPhoto, member.avatar_url, 4, R.drawable.default_member_photo_36, 0, false);
                    tvName.setText(name);
                } else {
                    GlideUtils.loadRoundImage(ivPhoto, null, 4, R.drawable.default_member_photo_36, 0, false);
                    tvName.setText("未知用户");
                }
                // The liker's eid is passed as the memberId extra.
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(context, MemberInfoActivity.class).putExtra("memberId", like.eid)));
            }
        };
        // The empty list is bound first so the adapter already has data when the first response
        // arrives.
        mThumbAdapter.setmDatas(mThumbList);
        rvList.setAdapter(mThumbAdapter);
    }

    public void loadData() {
        CommentRequestHelper.getInstance().getLikesList(LikesListBean.class, teamId, commentId, new AbstractRetrofitCallBack<LikesListBean>(context) {
            @Override
            public void onSuccessResult(final NormalResult result) {
                if (result.data != null) {
                    LikesListBean data = (LikesListBean) result.data;
                    // An empty likes list skips setData, so the earlier rows and tab title stay
                    // and only visibility is refreshed.
                    if (!ListUtils.isEmpty(data.likes)) {
                        setData(data.likes);
                    }
                }
                setViewVisible();
            }

            @Override
            public void onFailureResult(NormalResult result) {
                // Failure still refreshes visibility, so the empty text shows when nothing has
                // been loaded.
                super.onFailureResult(result);
                setViewVisible();
            }
        });
    }

    /**
     * Filters on the like flag; for example entries flagged true, false, true leave two rows and
     * the title "点赞 2". An empty input keeps the current rows but still rebinds and retitles.
     */
    private void setData(List<LikesListBean.LikesBean> likes) {
        if (!ListUtils.isEmpty(likes)) {
            mThumbList.clear();
            for (int i = 0; i < likes.size(); i++) {
                if (likes.get(i).like) {
                    mThumbList.add(likes.get(i));
                }
            }
        }
        mThumbAdapter.setmDatas(mThumbList);
        setViewVisible();
        setThumbNum();
    }

    private void setThumbNum() {
        String tab = "点赞 " + mThumbList.size();
        // Page 1 of the host's static fragmentAdapter is this tab; the reply tab writes page 0.
        TopicCommentReplyActivity.fragmentAdapter.setPageTitle(1, tab);
    }

    private void setViewVisible() {
        if (!ListUtils.isEmpty(mThumbList)) {
            rvList.setVisibility(View.VISIBLE);
            tvNoContent.setVisibility(View.GONE);
        } else {
            tvNoContent.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        }
    }

    /**
     * 获取成员基本信息
     */
    private MemberBean getMemberInfo(String empid) {
        if (!ListUtils.isEmpty(allMembers)) {
            for (MemberBean member : allMembers) {
                if (TextUtils.equals(member.empid, empid)) {
                    return member;
                }
            }
        }
        return null;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public int contentViewId() {
        // Same layout as the reply tab; only rv_list and tv_no_content are bound here.
        return R.layout.fragment_comment_detail;
    }

}
