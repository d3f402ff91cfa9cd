/*
 * Shows one topic comment in a dialog fragment: the author's avatar and name from allMembers, the
 * text and image grid parsed from the comment's JSON msg, a delete or undo-delete toggle, and a
 * two-tab pager of reply and like lists. initData runs setup in a fixed order. It registers with
 * EventBus, and it dismisses the dialog if commentInfo or its author is missing. Otherwise it
 * builds the reply input dialog and the image adapter, then fills the views. Each image tile
 * resolves its download URL on its own and stores it by position in mImageUrlList, which the
 * image-click callback receives. A matching commentDelete event flips the comment's deleted flag
 * and redraws it, and onDestroy clears the lists, unbinds the views and unregisters.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.talnetro.utilsmanager.DensityUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.MaterialDialogUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.system.GetAndroidScreenSize;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.MyFragmentPagerAdapter;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.CommentBean;
import com.talnetro.workapps.bean.team.CommentMsgBean;
import com.talnetro.workapps.bean.team.CommentNoticeBean;
import com.talnetro.workapps.bean.team.CommentPictureBean;
import com.talnetro.workapps.bean.team.GetFileDownUrlBean;
import com.talnetro.workapps.callback.TopicCommentCallBack;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.enumerate.team.CommentTypeEnum;
import com.talnetro.workapps.helper.team.CommentRequestHelper;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.team.CommentReplyListFragment;
import com.talnetro.workapps.ui.team.CommentThumbListFragment;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.talnetro.workapps.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseDialogFragment, which supplies the layout via setLayoutId, binding via
 * initButterKnife and setup via initData.
 */
public class TopicCommentReplyDialog extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.tv_thumb_num)
    TextView tvThumbNum;
    @BindView(R.id.rv_comment_img)
    RecyclerView rvCommentImg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.et_reply_content)
    TextView etReplyContent;
    private Unbinder unbinder;

    /**
     * Static, so every instance of this dialog shares one slot; onDestroy nulls it only while it
     * still belongs to this dialog's pager.
     */
    public static MyFragmentPagerAdapter fragmentAdapter;
    private List<String> mTitles;
    /**
     * Side length in pixels of each square tile when a comment has two or more images, set in
     * initData as (screen width - 128dp) / 3; for example a 1080px screen where 128dp is 384px
     * gives (1080 - 384) / 3 = 232.
     */
    private int normalPicWidth;
    private List<CommentPictureBean> mCommentPictureList = new ArrayList<>();
    /**
     * One-element request list, cleared and refilled by setImageContent for each picture.
     */
    private List<String> imageUrlIds = new ArrayList<>();
    /**
     * Resolved download URLs indexed by picture position, padded with nulls until each response
     * arrives; handed to the image-click callback.
     */
    private ArrayList<String> mImageUrlList = new ArrayList<>();
    private SimpleDataAdapter<CommentPictureBean> mCommentPicAdapter;
    /**
     * Together with eid matching commentInfo.eid, decides whether setDeleteStatue shows the delete
     * toggle.
     */
    private boolean isManager;
    private List<MemberBean> allMembers;
    private String eid;
    private CommentMsgBean mMsgInfo;
    private CommentBean commentInfo;
    private long teamId;
    private Context mContext;
    private EditTopicCommentDialog mInputReplyDialog;
    /**
     * Set by setCommentTextStatue before the pictures reach the adapter, then read in convert to
     * choose the size of a lone image.
     */
    private boolean haveMsgText;
    private TopicCommentCallBack callback;

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_topic_comment_reply;
    }

    /**
     * Opens the input dialog that initData prepared with the team, topic and comment ids.
     */
    private void showInputReplyDialog() {
        mInputReplyDialog.show();
    }

    @Override
    protected void initData() {
        // Registered before the early-dismiss path below; onDestroy unregisters only if
        // registration is still in place.
        EventBus.getDefault().register(this);
        mContext = getContext();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        etReplyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInputReplyDialog();
            }
        });
        // The header hides its own like count and reply button, because the tabs below carry
        // replies and likes.
        tvThumbNum.setVisibility(View.GONE);
        tvReply.setVisibility(View.GONE);
        // The author is found in allMembers by commentInfo.eid; without both the comment and its
        // author the dialog closes before any view is filled, so later code can rely on
        // commentInfo being non-null.
        MemberBean memberInfo = commentInfo == null ? null : getMemberInfo(commentInfo.eid);
        if (commentInfo == null || memberInfo == null) {
            dismiss();
            return;
        }
        mInputReplyDialog = new EditTopicCommentDialog(getActivity());
        mInputReplyDialog.setTeamId(teamId);
        mInputReplyDialog.setTopicId(commentInfo.owner_id);
        mInputReplyDialog.setCommentId(commentInfo.id);
        // Used only in the multi-image case of the adapter; the grid below has three columns to
        // match the division by 3.
        normalPicWidth = (GetAndroidScreenSize.getScreenPixelsWidth(mContext) - DensityUtils.dp2px(mContext, 128)) / 3;
        rvCommentImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The adapter must exist before setCommentTextStatue, which passes it the pictures.
        initAdapter();
        tvName.setText(memberInfo.name);
        etReplyContent.setText("回复 " + memberInfo.name);
        GlideUtils.loadRoundImage(ivPhoto, memberInfo.avatar_url, 3, R.drawable.default_member_photo_32, -1, false);
        // msg holds the comment body as JSON; Gson returns null for a null or empty string, in
        // which case setCommentTextStatue leaves the text and images untouched.
        mMsgInfo = new Gson().fromJson(commentInfo.msg, CommentMsgBean.class);
        setCommentTextStatue();
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label that setDeleteStatue wrote picks the action: the delete label asks for
                // confirmation and then calls deleteComment(true), and any other label (the undo
                // label) restores at once with deleteComment(false).
                if (TextUtils.equals("删除", tvDelete.getText().toString())) {
                    MaterialDialogUtils.showTipDialog(mContext, "", "确定删除此评论", "", "", -1, -1, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            deleteComment(true);
                        }
                    }, null);
                } else {
                    deleteComment(false);
                }
            }
        });
        // create_time is in seconds; multiplying by the long 1000L gives milliseconds in long
        // arithmetic.
        tvTime.setText(XChatUtils.getInstance().setTimeString2(commentInfo.create_time * 1000L));
        setDeleteStatue();
        // Title order must match the fragment order in initTab: replies first, then likes.
        mTitles = new ArrayList<>();
        mTitles.add("回复");
        mTitles.add("点赞");
        initTab();
    }

    /**
     * Only managers or the comment's own author see the toggle, and its label follows
     * commentInfo.deleted so the click handler can tell delete from restore.
     */
    private void setDeleteStatue() {
        if (isManager || TextUtils.equals(eid, commentInfo.eid)) {
            tvDelete.setVisibility(View.VISIBLE);
            if (commentInfo.deleted) {
                tvDelete.setText("撤销删除");
            } else {
                tvDelete.setText("删除");
            }
        } else {
            tvDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a one-item id list with operation code 2, and isDelete chooses between delete and
     * restore. On success it only shows a toast; the views change only when onMessageEvent gets a
     * matching commentDelete event.
     */
    private void deleteComment(boolean isDelete) {
        List<Long> list = new ArrayList<>();
        list.add(commentInfo.id);
        CommentRequestHelper.getInstance().commentOperate(teamId, 2, isDelete, list, new AbstractRetrofitCallBack(mContext) {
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
     * A deleted comment shows a greyed placeholder and hides its images whatever msg holds.
     * Otherwise the text and the image grid each appear only when present. The text is handled
     * before the images so haveMsgText is current when the tiles are sized.
     */
    private void setCommentTextStatue() {
        if (commentInfo.deleted) {
            tvCommentContent.setText("该评论已删除");
            tvCommentContent.setVisibility(View.VISIBLE);
            rvCommentImg.setVisibility(View.GONE);
            tvCommentContent.setTextColor(ContextCompat.getColor(mContext, R.color.text_fourth_color));
        } else {
            tvCommentContent.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
            if (mMsgInfo != null) {
                if (TextUtils.isEmpty(mMsgInfo.text)) {
                    haveMsgText = false;
                    tvCommentContent.setVisibility(View.GONE);
                } else {
                    haveMsgText = true;
                    tvCommentContent.setVisibility(View.VISIBLE);
                    tvCommentContent.setText(mMsgInfo.text);
                }
                if (ListUtils.isEmpty(mMsgInfo.images)) {
                    rvCommentImg.setVisibility(View.GONE);
                } else {
                    // Refilled in place because the adapter's tile sizing reads
                    // mCommentPictureList.size().
                    mCommentPictureList.clear();
                    mCommentPictureList.addAll(mMsgInfo.images);
                    mCommentPicAdapter.setmDatas(mCommentPictureList);
                    rvCommentImg.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void initButterKnife(View view) {
        // The Unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this, view);
    }

    /**
     * Both tab fragments receive the same bundle of comment, team and topic ids. The child
     * fragment manager nests them in this dialog, and the adapter goes into the static field that
     * onDestroy checks.
     */
    private void initTab() {
        Bundle bundle = new Bundle();
        bundle.putLong("commentId", commentInfo.id);
        bundle.putLong("teamId", teamId);
        bundle.putLong("topicId", commentInfo.owner_id);
        List<Fragment> fragments = new ArrayList<>();
        CommentReplyListFragment replyFragment = new CommentReplyListFragment();
        replyFragment.setArguments(bundle);
        fragments.add(replyFragment);
        CommentThumbListFragment thumbFragment = new CommentThumbListFragment();
        thumbFragment.setArguments(bundle);
        fragments.add(thumbFragment);
        fragmentAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments, mTitles);
        viewPager.setAdapter(fragmentAdapter);
        tabs.setupWithViewPager(viewPager);
    }

    /**
     * Tile size depends on the picture count and haveMsgText. A single image with no text is 180dp
     * wide and 108dp high, and a single image with text is 135dp wide and 180dp high. Two or more
     * images become normalPicWidth squares in the 3-column grid.
     */
    private void initAdapter() {
        mCommentPicAdapter = new SimpleDataAdapter<CommentPictureBean>(mContext, R.layout.adapter_picture_comment_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, CommentPictureBean commentPictureBean, int position) {
                ImageView imageContent = holder.getView(R.id.iv_comment_img);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                if (!haveMsgText && mCommentPictureList.size() == 1) {//如果是只有一张图片
                    params.height = DensityUtils.dp2px(mContext, 108);
                    params.width = DensityUtils.dp2px(mContext, 180);
                } else if (mCommentPictureList.size() == 1) {
                    params.height = DensityUtils.dp2px(mContext, 180);
                    params.width = DensityUtils.dp2px(mContext, 135);
                } else {
                    params.height = params.width = normalPicWidth;
                }
                imageContent.setLayoutParams(params);
                // Passes the whole URL list and the tapped position; entries whose request has not
                // answered yet are null.
                imageContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callback != null) {
                            callback.imageClick(rvCommentImg, mImageUrlList, position);
                        }
                    }
                });
                setImageContent(commentPictureBean.url, imageContent, position, mImageUrlList);
            }
        };
        rvCommentImg.setAdapter(mCommentPicAdapter);
    }

    /**
     * Sends the picture's stored url as the file id to getFileUrl with 5 and teamId. It takes the
     * first returned item's url, records it at position, and loads it into the tile. An empty url
     * sends no request and leaves the tile as it is.
     */
    private void setImageContent(String url, ImageView imageContent, final int position, ArrayList<String> mImageUrlList) {
        if (!TextUtils.isEmpty(url)) {
            imageUrlIds.clear();
            imageUrlIds.add(url);
            FileRequestHelper.getInstance().getFileUrl(GetFileDownUrlBean.class, imageUrlIds, 5, teamId, new AbstractRetrofitCallBack<GetFileDownUrlBean>(mContext) {
                @Override
                public void onSuccessResult(NormalResult normalResult) {
                    if (normalResult.data != null) {
                        GetFileDownUrlBean getFileDownUrlBean = (GetFileDownUrlBean) normalResult.data;
                        if (!ListUtils.isEmpty(getFileDownUrlBean.itemList)) {
                            String imageUrl = getFileDownUrlBean.itemList.get(0).url;
                            imageContent.setTag(null);
                            // Pads with nulls so set(position) works when responses arrive out of
                            // order; for example, if position 2 answers first on an empty list,
                            // three nulls are added for indices 0 to 2 and index 2 is then set.
                            while (mImageUrlList.size() <= position) {
                                mImageUrlList.add(null);
                            }
                            mImageUrlList.set(position, imageUrl);
                            // The tile loads the URL with -low appended, while mImageUrlList keeps
                            // the unsuffixed URL for the click callback.
                            GlideUtils.loadImage(imageContent, imageUrl + "-low", R.drawable.error_pic, -1, false);
                            // Tags the view with the picture position it now shows.
                            imageContent.setTag(position);
                        }
                    }
                }
            });
        }
    }

    /**
     * Linear search by empid in which the first match wins; returns null for a null or empty
     * member list or when nothing matches.
     */
    private MemberBean getMemberInfo(String empid) {
        if (!ListUtils.isEmpty(allMembers)) {
            for (MemberBean mb : allMembers) {
                if (TextUtils.equals(mb.empid, empid)) {
                    return mb;
                }
            }
        }
        return null;
    }

    /**
     * Delivered on the main thread. Only commentDelete events with a topic-type owner, the same
     * owner_id as this comment, and this comment's id in commit_id are acted on; a null or empty
     * part ends the handler quietly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeEventBusEnum nebe) {
        if (nebe == null) {
            return;
        }
        switch (nebe.type) {
            case commentDelete:
                CommentNoticeBean commentNoticeBean = nebe.noticeBean;
                if (commentNoticeBean == null) {
                    return;
                }
                if (ListUtils.isEmpty(commentNoticeBean.commit_id)) {
                    return;
                }
                if (!TextUtils.equals(commentNoticeBean.owner_type, CommentTypeEnum.COMMENT_TYPE_TOPIC.name())) {
                    return;
                }
                if (commentNoticeBean.owner_id != commentInfo.owner_id) {
                    return;
                }
                if (commentNoticeBean.commit_id.contains(commentInfo.id)) {
                    // Toggled rather than set, so one event hides a live comment and the next
                    // restores it; the text and the delete label are then redrawn to match.
                    commentInfo.deleted = !commentInfo.deleted;

                    setCommentTextStatue();
                    setDeleteStatue();
                }
                break;
            default:
        }
    }

    /**
     * The static adapter is cleared only when it is still this pager's, so the adapter of a dialog
     * created later is kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        imageUrlIds.clear();
        mImageUrlList.clear();
        mCommentPictureList.clear();
        if (fragmentAdapter == viewPager.getAdapter()) {
            fragmentAdapter = null;
        }
        viewPager.removeAllViews();
        if (null != unbinder) {
            unbinder.unbind();
            unbinder = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
