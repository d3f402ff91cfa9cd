/*
 * Shows one topic comment in a bottom-anchored, nearly full-height window: the author's name,
 * avatar and time, the comment text and images, a delete or undo-delete control, and two tabbed
 * pages listing replies and likes. initData reads flags and the serialized comment from the
 * launching intent, finds the author among locally stored members, and closes the window when
 * either is missing. The comment's msg is parsed into a CommentMsgBean according to its type.
 * setCommentTextStatue then fills the text, image grid and delete control, while each image URL is
 * fetched on its own and written into the list the full-screen photo viewer pages through. The
 * reply dialog opens from the bottom bar, the @ picker returns through onActivityResult with
 * request code 9, and a delete event arriving over EventBus flips the shown deleted state.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.talnetro.utilsmanager.DensityUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.MaterialDialogUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.system.GetAndroidScreenSize;
import com.talnetro.utilsmanager.view.ViewPagerForScrollView;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.MyFragmentPagerAdapter;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.CommentBean;
import com.talnetro.workapps.bean.team.CommentMsgBean;
import com.talnetro.workapps.bean.team.CommentNoticeBean;
import com.talnetro.workapps.bean.team.CommentPictureBean;
import com.talnetro.workapps.bean.team.GetFileDownUrlBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.enumerate.team.CommentTypeEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.CommentRequestHelper;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.team.dialog.EditTopicCommentDialog;
import com.talnetro.workapps.ui.xchat.AtMemberListUtils;
import com.talnetro.workapps.ui.xchat.ChooseAtPersonActivity;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.talnetro.workapps.utils.GetTopicCommentImgWidAndHei;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.view.AtTextWatcher;
import com.talnetro.workapps.view.StickyScrollView;
import com.talnetro.workapps.view.TipDialog;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicCommentReplyActivity extends BaseActivity {
    private Unbinder unbinder;
    private String eid;
    /**
     * Both flags come from intent extras and default to false. isArchive marks the topic as
     * archived, while isTeamArchive marks the whole team as archived.
     */
    private boolean isManager, isArchive;
    private boolean showThumbnail;//图片是否显示缩略图
    private boolean isTeamArchive;//小站是否已归档
    private boolean haveMsgText;//评论是否包含文字
    private int normalPicWidth;
    private long teamId;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_thumb_num)
    TextView tvThumbNum;
    @BindView(R.id.rv_comment_img)
    RecyclerView rvCommentImg;
    @BindView(R.id.scrollView)
    StickyScrollView scrollView;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPagerForScrollView viewPager;
    @BindView(R.id.et_reply_content)
    TextView etReplyContent;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    public static MyFragmentPagerAdapter fragmentAdapter;//fragment适配器
    private List<String> mTitles;
    public TipDialog archiveDialog;//归档提示框
    private List<MemberBean> allMembers;
    private CommentBean commentInfo;
    private CommentMsgBean mMsgInfo;
    private SimpleDataAdapter<CommentPictureBean> mCommentPicAdapter;
    private List<CommentPictureBean> mCommentPictureList;
    private Gson mGson;
    private GridLayoutManager layoutManager;
    private ImgCommentSpaceItemDecoration commentSpaceItemDecoration;
    private List<String> imageUrlIds;
    private ArrayList<String> mImageUrlList;
    private GetTopicCommentImgWidAndHei getTopicCommentImgWidAndHei;
    private EditTopicCommentDialog mInputReplyDialog;//输入框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_topic_comment_reply);
        // The window is sized to the screen height less 20dp and pinned to the bottom, leaving a
        // thin strip above it. For example, a 2340px screen at density 3 gives 2340 - 60 = 2280px.
        int height = DensityUtils.getScreenH(this) - DensityUtils.dp2px(this, 20);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        getWindow().setGravity(Gravity.BOTTOM);
        unbinder = ButterKnife.bind(this);
        init();
    }

    /**
     * With needJudgeArchive true, an archived team or topic returns silently. With false, a team
     * archive shows archiveDialog, a topic archive shows a toast, and only a non-archived state
     * opens the reply dialog. The team archive is checked first.
     */
    public void showInputReplyDialog(boolean needJudgeArchive) {
        if (needJudgeArchive && (isTeamArchive || isArchive)) {
            return;
        }
        if (isTeamArchive) {
            archiveDialog.show();
            return;
        } else if (isArchive) {
            showShortToast("主题已归档");
            return;
        }
        mInputReplyDialog.show();
    }

    /**
     * Hands the team id, the topic id (the comment's owner_id) and the comment id to the reply
     * dialog. It does nothing while commentInfo is null, and it needs mInputReplyDialog to exist
     * already.
     */
    public void setCommentInfo() {
        if (commentInfo == null) {
            return;
        }
        mInputReplyDialog.setTeamId(teamId);
        mInputReplyDialog.setTopicId(commentInfo.owner_id);
        mInputReplyDialog.setCommentId(commentInfo.id);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        super.initView();
        // A callback state of 2 from the sticky scroll view closes the window, which also plays
        // the exit animation from finish.
        scrollView.setCallback((state, offset) -> {
            if (state == 2) {
                finish();
            }
        });

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initData() {
        // This registration is undone in onDestroy. Without it, onMessageEvent would never receive
        // comment-delete events.
        EventBus.getDefault().register(this);
        // Starts as true and is recomputed from the parsed message in setCommentTextStatue, which
        // runs before the image adapter binds any item.
        haveMsgText = true;
        mGson = new Gson();
        getTopicCommentImgWidAndHei = new GetTopicCommentImgWidAndHei(this);
        commentSpaceItemDecoration = new ImgCommentSpaceItemDecoration(this, 6);
        // Missing extras fall back to false and 0. A missing commentInfo stays null, which leads
        // to finish at the end of this method.
        if (getIntent() != null) {
            isManager = getIntent().getBooleanExtra("isManager", false);
            isTeamArchive = getIntent().getBooleanExtra("isTeamArchive", false);
            isArchive = getIntent().getBooleanExtra("isArchive", false);
            teamId = getIntent().getLongExtra("teamId", 0);
            commentInfo = (CommentBean) getIntent().getSerializableExtra("commentInfo");
        }
        imageUrlIds = new ArrayList<>();
        mImageUrlList = new ArrayList<>();
        mCommentPictureList = new ArrayList<>();
        // Created here because setCommentInfo and initATlistener, called below, both configure
        // this dialog.
        mInputReplyDialog = new EditTopicCommentDialog(this);

        // The member list is loaded once. getMemberInfo then searches it linearly for the comment
        // author.
        allMembers = MembersDaoHelper.getInstance().queryMembers();
        eid = ParseCompanyToken.getEmpid();
        int screenPixelsWidth = GetAndroidScreenSize.getScreenPixelsWidth(context);
        // Three square thumbnails share the screen width less 128dp. For example, a 1080px screen
        // at density 3 gives (1080 - 384) / 3 = 232px per picture.
        normalPicWidth = (screenPixelsWidth - DensityUtils.dp2px(context, 128)) / 3;
        //小站归档提示框
        archiveDialog = new TipDialog(this, R.drawable.icon_warning,
                "小站已归档", "无法进行讨论、创建主题等操作，如需激活，请尽快联系管理员！", "", "知道了");
        ivClose.setOnClickListener(v -> {
            finish();
        });
        etReplyContent.setOnClickListener(v -> {
            showInputReplyDialog(false);
        });
        // The like count and the reply label are always hidden in this screen.
        tvThumbNum.setVisibility(View.GONE);
        tvReply.setVisibility(View.GONE);

        setCommentInfo();

        // The author is null when the comment is missing or its eid matches no stored member, and
        // either case closes the window.
        MemberBean memberInfo = commentInfo != null ? getMemberInfo(commentInfo.eid) : null;
        if (commentInfo != null && memberInfo != null) {
            // The adapter must exist before setCommentTextStatue, because that method hands it the
            // picture list.
            initAdapter();
            tvName.setText(memberInfo.name);
            etReplyContent.setText("回复 " + memberInfo.name);
            GlideUtils.loadRoundImage(ivPhoto, memberInfo.avatar_url, 3, R.drawable.default_member_photo_32, -1, false);
            // A "news" msg is JSON holding text and images. A "text" msg is used as raw text. An
            // "image" msg is a single picture JSON wrapped into a one-item list. Any other type
            // leaves mMsgInfo null, so only the deleted state and delete control are applied.
            if (TextUtils.equals(commentInfo.type, "news")) {
                mMsgInfo = mGson.fromJson(commentInfo.msg, CommentMsgBean.class);
            } else if (TextUtils.equals(commentInfo.type, "text")) {
                mMsgInfo = new CommentMsgBean();
                mMsgInfo.text = commentInfo.msg;
            } else if (TextUtils.equals(commentInfo.type, "image")) {
                CommentPictureBean picInfo = mGson.fromJson(commentInfo.msg, CommentPictureBean.class);
                mMsgInfo = new CommentMsgBean();
                mMsgInfo.images = new ArrayList<>();
                mMsgInfo.images.add(picInfo);
            }
            setCommentTextStatue();
            // The button's current label picks the action. "删除" asks for confirmation and then
            // deletes, while the undo label reverses the deletion at once, without a dialog.
            tvDelete.setOnClickListener(v -> {
                if (TextUtils.equals("删除", tvDelete.getText().toString())) {
                    MaterialDialogUtils.showTipDialog(TopicCommentReplyActivity.this
                            , "", "确定删除此评论", "", ""
                            , -1, -1, (dialog, which) -> {
                                deleteComment(true);
                            }, null);
                } else {
                    deleteComment(false);
                }
            });
            // create_time is in seconds and is multiplied by 1000 to get the milliseconds the time
            // formatter takes.
            tvTime.setText(XChatUtils.getInstance().setTimeString2(commentInfo.create_time * 1000L));
            // The title order must match the fragment order built in initTab: replies first, then
            // likes.
            mTitles = new ArrayList<>();
            mTitles.add("回复");
            mTitles.add("点赞");
            initATlistener();
            initTab();

        } else {
            finish();
        }
    }

    /**
     * triggerAt loads the team members from TeamMainActivity into the shared at-list holder and
     * opens the picker with chatId -1 and request code 9. deleteAt passes the mentions removed
     * from the typed text on to the dialog.
     */
    private void initATlistener() {
        //有@的监听
        AtTextWatcher.AtListener atListener = new AtTextWatcher.AtListener() {
            @Override
            public void triggerAt() {
                AtMemberListUtils.getInstance().setTeamMembers(TeamMainActivity.getTeamMembers());
                Intent intent = new Intent(context, ChooseAtPersonActivity.class);
                intent.putExtra("chatId", -1);//标识从话题那边进入to选择at对象
                startActivityForResult(intent, 9);
            }

            @Override
            public void deleteAt(String typedString, List<MemberBean> atList) {
                mInputReplyDialog.deleteAtInfo(atList);
            }
        };
        mInputReplyDialog.setUserTypingListener(atListener);
    }

    /**
     * The control is visible for managers or for the comment's own author, matched by employee id.
     * Its label tracks the deleted flag, and that label later decides what a tap does.
     */
    private void setDeleteStatue() {
        //管理员可以删除任意评论；普通成员只可以删除自己的评论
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
     * Sends a one-id list with operation code 2 and the delete-or-undo flag. The success callback
     * only shows a toast; the on-screen deleted state changes when onMessageEvent receives the
     * matching event.
     */
    private void deleteComment(boolean topicDelete) {
        List<Long> commentLs = new ArrayList<>();
        commentLs.add(commentInfo.id);
        CommentRequestHelper.getInstance().commentOperate(teamId, 2, topicDelete, commentLs, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (topicDelete) {
                    ToastUtils.showShort("删除成功");
                } else {
                    ToastUtils.showShort("撤销删除成功");
                }
            }
        });
    }

    /**
     * A deleted comment shows a grey placeholder and hides the images. Otherwise the text and
     * image grid are set from mMsgInfo, and haveMsgText is updated for the adapter's sizing rule.
     */
    private void setCommentTextStatue() {
        if (commentInfo.deleted) {
            tvCommentContent.setText("该评论已删除");
            tvCommentContent.setVisibility(View.VISIBLE);
            tvCommentContent.setTextColor(ContextCompat.getColor(this, R.color.text_fourth_color));
            rvCommentImg.setVisibility(View.GONE);
        } else {
            tvCommentContent.setTextColor(ContextCompat.getColor(this, R.color.text_color));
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
                    mCommentPictureList.clear();
                    rvCommentImg.setVisibility(View.VISIBLE);
                    mCommentPictureList.addAll(mMsgInfo.images);
                    mImageUrlList.clear();
                    // The URL list is pre-filled with one empty string per picture, so each
                    // asynchronous URL result can be stored by position and the viewer's page
                    // indexes line up with the grid.
                    for (int i = 0; i < mCommentPictureList.size(); i++) {
                        mImageUrlList.add("");
                    }
                    // The grid is laid out before the data is handed over, so items are bound with
                    // the right span count and decoration.
                    setRvLayoutParams();
                    mCommentPicAdapter.setmDatas(mCommentPictureList);
                }
            }
        }
        setDeleteStatue();//这个方法要在上面参数设置完毕之后
    }

    /**
     * Both fragments receive the same bundle of comment, team and topic ids. fragmentAdapter is a
     * public static field, so it holds the adapter most recently built by any instance.
     */
    private void initTab() {
        Bundle bundle = new Bundle();
        bundle.putLong("commentId", commentInfo.id);
        bundle.putLong("teamId", teamId);
        bundle.putLong("topicId", commentInfo.owner_id);
        List<Fragment> fragments = new ArrayList<>();
        CommentReplyListFragment replyListFragment = new CommentReplyListFragment();
        replyListFragment.setArguments(bundle);
        fragments.add(replyListFragment);
        CommentThumbListFragment commentThumbListFragment = new CommentThumbListFragment();
        commentThumbListFragment.setArguments(bundle);
        fragments.add(commentThumbListFragment);
        fragmentAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        viewPager.setAdapter(fragmentAdapter);
        tabs.setupWithViewPager(viewPager);
    }

    private void initAdapter() {
        //图片list
        mCommentPicAdapter = new SimpleDataAdapter<CommentPictureBean>(this, R.layout.adapter_picture_comment_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, final CommentPictureBean item, final int position) {
                ImageView imageContent = (ImageView) holder.getView(R.id.iv_comment_img);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                if (!haveMsgText && mCommentPictureList.size() == 1) {
                    //无文字且只有一张图片的情况
                    layoutParams = getTopicCommentImgWidAndHei.getImageWidAndHei(layoutParams, item.w, item.h);
                    showThumbnail = false;
                } else if (mCommentPictureList.size() == 1) {
                    //有文字且只有一张图片的情况
                    layoutParams = getTopicCommentImgWidAndHei.getImageWidAndHei(layoutParams, item.w, item.h);
                    showThumbnail = false;
                } else {
                    layoutParams.width = normalPicWidth;
                    layoutParams.height = normalPicWidth;
                    showThumbnail = true;
                }
                imageContent.setLayoutParams(layoutParams);
                // Opens the viewer at this item's position. Slots whose URL has not arrived yet
                // still hold an empty string.
                imageContent.setOnClickListener(view -> {
                    showBigImage(rvCommentImg, mImageUrlList, position);
                });
                setImageContent(item.url, imageContent, position, mImageUrlList, showThumbnail);
            }
        };
        rvCommentImg.setAdapter(mCommentPicAdapter);
    }

    /**
     * The recycler view is given as the image container, and each viewer page is loaded with Glide
     * through the callback.
     */
    private void showBigImage(RecyclerView rv, ArrayList<String> urls, int position) {
        PhotoViewer.INSTANCE.setData(urls)
                .setImgContainer(rv)
                .setCurrentPage(position)
                .setShowImageViewInterface((imageView, url) -> GlideUtils.loadImage(imageView
                        , url, 0, -1, false))
                .start(this);
    }

    /**
     * 获取评论图片
     */
    private void setImageContent(String fileId, ImageView imageContent, final int position, ArrayList<String> imageUrls, boolean showThumbnail) {
        // Items without a file id are never requested and leave their slot in the URL list empty.
        if (TextUtils.isEmpty(fileId)) {
            return;
        }
        // imageUrlIds is one shared list, cleared and refilled with a single file id for every
        // request. Only the first item of the response is used.
        imageUrlIds.clear();
        imageUrlIds.add(fileId);
        FileRequestHelper.getInstance().getFileUrl(GetFileDownUrlBean.class, imageUrlIds, 5, teamId, new AbstractRetrofitCallBack<GetFileDownUrlBean>(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    GetFileDownUrlBean urlBean = (GetFileDownUrlBean) result.data;
                    if (!ListUtils.isEmpty(urlBean.itemList)) {
                        String url = urlBean.itemList.get(0).url;
                        imageContent.setTag(null);
                        // Each resolved URL is stored at its item position in the list the
                        // photo viewer pages through.
                        if (position >= 0 && position < imageUrls.size()) {
                            // The bounds check skips storing a URL when the position falls outside
                            // the list, for example after onDestroy has cleared it.
                            imageUrls.set(position, url);
                        }
                        setImageResource(url, imageContent, showThumbnail);
                        imageContent.setTag(position);
                    }
                }
            }
        });
    }

    /**
     * 设置文件下载图片
     */
    private void setImageResource(final String url, ImageView imageFile, boolean showThumbnail) {
        // The Glide load is wrapped in runOnUiThread, so it runs on the main thread whichever
        // thread delivers the network callback. "-low" is appended to the URL only when
        // showThumbnail is true.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GlideUtils.loadImage(imageFile, url + (showThumbnail ? "-low" : ""), R.drawable.error_pic, R.drawable.error_pic, false);
            }
        });
    }

    /**
     * 设置输入框是否显示
     */
    public void setInputShowStatue(boolean isShow) {
        // true hides the bottom reply bar and false shows it.
        if (isShow) {
            rlBottom.setVisibility(View.GONE);
        } else {
            rlBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取成员信息
     */
    private MemberBean getMemberInfo(String eId) {
        // Returns the first member whose empid equals the given id, or null when none matches or
        // the list is empty.
        if (!ListUtils.isEmpty(allMembers)) {
            for (MemberBean member : allMembers) {
                if (TextUtils.equals(member.empid, eId)) {
                    return member;
                }
            }
        }
        return null;
    }

    /**
     * 设置评论图片显示参数
     */
    private void setRvLayoutParams() {
        int size = mCommentPictureList.size();
        int spanCount = getItemCount();
        // A new grid manager is built on each call. The decoration is removed before being added
        // again, so repeated calls never stack spacing.
        layoutManager = new GridLayoutManager(this, spanCount);
        commentSpaceItemDecoration.setItemCount(spanCount, size);
        rvCommentImg.removeItemDecoration(commentSpaceItemDecoration);
        rvCommentImg.addItemDecoration(commentSpaceItemDecoration);
        rvCommentImg.setLayoutManager(layoutManager);
        // Only multi-picture grids get a fixed width: span count times the picture width plus 6dp
        // per gap. For example, 3 spans of 232px at density 3 give 696 + 36 = 732px.
        if (size > 1) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rvCommentImg.getLayoutParams();
            layoutParams.width = normalPicWidth * spanCount + DensityUtils.dp2px(this, 6 * (spanCount - 1));
            rvCommentImg.setLayoutParams(layoutParams);
        }
    }

    private int getItemCount() {
        // One picture gives 1 column, 2 or 4 pictures give a 2x2-style grid, and 3, 5 or more give
        // 3 columns. An empty list also yields 1.
        int itemCount = 1;
        int size = mCommentPictureList.size();
        if (size == 2 || size == 4) {
            itemCount = 2;
        } else if (size > 1) {
            itemCount = 3;
        }
        return itemCount;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeEventBusEnum baseEvent) {
        if (baseEvent == null) {
            return;
        }

        // The event applies only when it is a comment delete on a topic-owned comment, for this
        // comment's topic, with this comment's id in commit_id. Toggling the flag lets the same
        // event cover both delete and undo.
        if (baseEvent.type == EventBusEnum.commentDelete) {//评论删除
            CommentNoticeBean bean = baseEvent.noticeBean;
            if (bean != null) {
                if (!ListUtils.isEmpty(bean.commit_id)
                        && TextUtils.equals(bean.owner_type, CommentTypeEnum.COMMENT_TYPE_TOPIC.name())
                        && bean.owner_id == commentInfo.owner_id) {
                    if (bean.commit_id.contains(commentInfo.id)) {
                        commentInfo.deleted = !commentInfo.deleted;
                        setCommentTextStatue();
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 9 is the @ picker started from triggerAt. Its type, nickname string and
        // chosen members are forwarded to the reply dialog.
        if (resultCode == RESULT_OK && requestCode == 9) {
            String from = data.getStringExtra("type");
            String nickNames = data.getStringExtra("atString");
            List<MemberBean> atMembers = (List<MemberBean>) data.getSerializableExtra("entity");
            mInputReplyDialog.setAtInfo(from, nickNames, atMembers);
        }
    }

    @Override
    public void onDestroy() {
        // After the base teardown, the ButterKnife bindings are released and the EventBus
        // registration is removed only if still present.
        super.onDestroy();
        // These lists are cleared so that any image callbacks arriving after destroy find empty
        // lists.
        imageUrlIds.clear();
        mImageUrlList.clear();
        mCommentPictureList.clear();
        viewPager.removeAllViews();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every close path, including the close icon, the scroll callback and a missing comment or
        // author, plays the slide-out animation.
        overridePendingTransition(0, R.anim.out_from_bottom_1s);
    }
}
