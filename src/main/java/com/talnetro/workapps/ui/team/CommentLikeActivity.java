/*
 * Lists the employees who liked one team comment and lets the current employee like or unlike it.
 * initData reads teamId and commentId from the intent and loads the cached member list. It builds
 * the adapter before loadData fetches the likes, so setData finds mAdapter ready. setData keeps
 * only entries marked as liked, puts their count in the title, and labels the right-hand button by
 * whether the current employee is among them. Tapping that button sends the opposite state through
 * commentOperate and reloads on success; pull-to-refresh also reloads.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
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
import butterknife.OnClick;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.LikesListBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.CommentRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.addressbook.MemberInfoActivity;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.view.MyRecyclerViewHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论的点赞列表
 */
public class CommentLikeActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.rv_thumbs)
    RecyclerView rvThumbs;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_default_empty_list)
    RelativeLayout rlDefaultEmptyList;

    private SimpleDataAdapter<LikesListBean.LikesBean> mAdapter;
    private List<LikesListBean.LikesBean> likesList;
    private List<MemberBean> members;

    /**
     * Whether the current employee has liked the comment. Only setData sets it true and only a
     * successful toggle flips it, so reloading the list alone never clears it.
     */
    private boolean isThumb;

    private String eid;
    private long teamId;
    private long commentId;
    /**
     * Single-element list wrapping commentId, in the shape commentOperate takes.
     */
    private List<Long> commendIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_thumb);
        ButterKnife.bind(this);
        subTag = "主题评论点赞列表";
        init();
    }

    @Override
    protected void initView() {
        super.initView();

        rvThumbs.setLayoutManager(new LinearLayoutManager(this));
        smartRefreshLayout.setRefreshHeader(new MyRecyclerViewHeader(this));
        // Only pull-to-refresh is offered; there is no load-more.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);

        tvRight.setTextColor(ContextCompat.getColor(this, R.color.blue_enable));
        tvTip.setText("还没有人点赞哦，点个赞再走吧～");
    }

    @Override
    protected void initData() {
        members = new ArrayList<>();
        likesList = new ArrayList<>();
        commendIds = new ArrayList<>();
        if (getIntent() != null) {
            // Missing extras fall back to 0, and that 0 id is still added to commendIds.
            teamId = getIntent().getLongExtra("teamId", 0);
            commentId = getIntent().getLongExtra("commentId", 0);
            commendIds.add(commentId);
        }
        eid = ParseCompanyToken.getEmpid();
        isThumb = false;
        // Replaces the empty list above with the cached members, which getMemberInfo searches by
        // empid for each row.
        members = MembersDaoHelper.getInstance().queryMembers();

        initAdapter();
        loadData();
    }

    protected void initAdapter() {
        mAdapter = new SimpleDataAdapter<LikesListBean.LikesBean>(context, R.layout.adapter_team_member_list) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, LikesListBean.LikesBean likesBean, int position) {

                ImageView ivPhoto = holder.getView(R.id.iv_photo);
                TextView tvName = holder.getView(R.id.tv_name);
                // For an eid not in the cache this is null, so the default name and avatar are shown.
                // The row still opens the member page on tap.
                MemberBean info = getMemberInfo(likesBean.eid);
                if (info != null) {
                    String name = TextUtils.isEmpty(info.name) ? "未知用户" : info.name;
                    GlideUtils.loadRoundImage(ivPhoto, info.avatar_url, 4, R.drawable.default_member_photo_36, 0, false);
                    tvName.setText(name);
                } else {
                    GlideUtils.loadRoundImage(ivPhoto, null, 4, R.drawable.default_member_photo_36, 0, false);
                    tvName.setText("未知用户");
                }

                holder.itemView.setOnClickListener(v -> {
                    startActivity(new Intent(CommentLikeActivity.this, MemberInfoActivity.class).putExtra("memberId", likesBean.eid));
                });
            }
        };
        mAdapter.setmDatas(likesList);
        rvThumbs.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {

    }

    public void loadData() {
        CommentRequestHelper.getInstance().getLikesList(LikesListBean.class, teamId, commentId, new AbstractRetrofitCallBack<LikesListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // A non-empty likes list goes through setData. An empty one clears the rows and
                // still runs setData, so the title drops its count and the empty view shows. A
                // null payload or a failure only swaps in the empty view, leaving title, button
                // and rows as they were.
                if (result.data != null) {
                    LikesListBean bean = (LikesListBean) result.data;
                    if (!ListUtils.isEmpty(bean.likes)) {
                        setData(bean.likes);
                    } else {
                        likesList.clear();
                        setData(likesList);
                    }
                } else {
                    setViewVisible(false);
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                setViewVisible(false);
            }
        });

    }

    private void setViewVisible(boolean isShow) {
        if (isShow) {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            rlDefaultEmptyList.setVisibility(View.GONE);
        } else {
            rlDefaultEmptyList.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Example: three entries, two with like true and one of those two being the current eid, give
     * the title 点赞(2), the unlike label on the button and two rows. An empty list skips the
     * rebuild, so likesList keeps what it holds; the caller clears it first.
     */
    private void setData(List<LikesListBean.LikesBean> list) {
        if (!ListUtils.isEmpty(list)) {
            likesList.clear();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).like) {
                    if (TextUtils.equals(list.get(i).eid, eid)) isThumb = true;
                    likesList.add(list.get(i));
                }
            }
        }

        String title = "点赞";
        if (likesList.size() > 0) {
            setViewVisible(true);
            title = "点赞(" + likesList.size() + ")";
        } else {
            setViewVisible(false);
        }

        if (isThumb) {
            tvRight.setText("取消点赞");
        } else {
            tvRight.setText("点赞");
        }
        tvTitle.setText(title);
        mAdapter.setmDatas(likesList);
    }

    /**
     * Linear scan of the cached members by empid. It returns null when the cache is empty or has
     * no match.
     */
    private MemberBean getMemberInfo(String eid) {
        if (!ListUtils.isEmpty(members)) {
            for (MemberBean bean : members) {
                if (TextUtils.equals(eid, bean.empid)) return bean;
            }
        }
        return null;
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                thumbComment();
                break;
            default:
                break;
        }
    }

    private void thumbComment() {
        // Sends !isThumb as the requested like state for the single comment id.
        if (ListUtils.isEmpty(commendIds)) return;
        CommentRequestHelper.getInstance().commentOperate(teamId, 1, !isThumb, commendIds, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // The flag flips before reloading because setData can only set it true. Without
                // this an unlike would leave the button offering unlike. On failure nothing
                // changes.
                isThumb = !isThumb;
                loadData();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The header is closed at once, before the request returns.
        smartRefreshLayout.finishRefresh();
        loadData();
    }
}
