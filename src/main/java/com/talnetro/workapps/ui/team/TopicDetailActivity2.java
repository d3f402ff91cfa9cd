package com.talnetro.workapps.ui.team;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.DensityUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.dialog.MaterialDialogUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.image.SaveNetImageToAlbum;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.permission.FileUtil;
import com.talnetro.utilsmanager.permission.PermissionUtils;
import com.talnetro.utilsmanager.photoviewer.PhotoViewer;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.image.FileTypeManger;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.adapter.team.TopicCommentAdapter2;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.IdEntity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.TopicOperateEntity;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.chat.ForwardMsgEntity;
import com.talnetro.workapps.bean.file.FileBean;
import com.talnetro.workapps.bean.team.CommentBean;
import com.talnetro.workapps.bean.team.CommentListBean;
import com.talnetro.workapps.bean.team.CommentNoticeBean;
import com.talnetro.workapps.bean.team.CreateTopicEntity;
import com.talnetro.workapps.bean.team.FollowBean;
import com.talnetro.workapps.bean.team.GetFileDownUrlBean;
import com.talnetro.workapps.bean.team.SubscriberBean;
import com.talnetro.workapps.bean.team.SubscriberListBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.bean.team.TopicBean;
import com.talnetro.workapps.bean.team.TopicCommentEditEntity;
import com.talnetro.workapps.bean.team.TopicDetailBean;
import com.talnetro.workapps.bean.team.TopicFileEntity;
import com.talnetro.workapps.bean.team.TopicFilesBean;
import com.talnetro.workapps.callback.TopicCommentCallBack;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.enumerate.team.CommentTypeEnum;
import com.talnetro.workapps.enumerate.team.MemberTypeEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.handledao.TopicCommentEditContentDaoHelper;
import com.talnetro.workapps.helper.team.CommentRequestHelper;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.helper.team.SubscriberRequestHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.helper.team.TopicRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.ui.chat_msg.LinkMsg;
import com.talnetro.workapps.ui.chat_msg.SourceContent;
import com.talnetro.workapps.ui.file.ReviewFileActivity;
import com.talnetro.workapps.ui.file.SelectFileActivity;
import com.talnetro.workapps.ui.team.dialog.EditTopicCommentDialog;
import com.talnetro.workapps.ui.team.dialog.JumpToTeamMainDialog;
import com.talnetro.workapps.ui.team.dialog.TopicOperateDialog;
import com.talnetro.workapps.ui.xchat.AtMemberListUtils;
import com.talnetro.workapps.ui.xchat.ChooseAtPersonActivity;
import com.talnetro.workapps.ui.xchat.MyGlideEngine;
import com.talnetro.workapps.ui.xchat.ShowXChatDialog;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.view.AtTextWatcher;
import com.talnetro.workapps.view.StickyScrollView;
import com.talnetro.workapps.view.TipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zzhoujay.richtext.RichState;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 话题详情页面
 */

public class TopicDetailActivity2 extends BaseActivity implements TopicOperateDialog.Callback,
        OnLoadMoreListener, OnRefreshListener {
    /**
     * The view fields below are filled by ButterKnife.bind in onCreate, so they are null until the
     * layout is set and bound.
     */
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.scrollview)
    StickyScrollView scrollview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @BindView(R.id.ll_cite)
    LinearLayout llCite;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_focus_num)
    TextView tvFocusNum;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;
    @BindView(R.id.rv_focus)
    RecyclerView rvFocus;
    @BindView(R.id.tv_annex)
    TextView tvAnnex;
    @BindView(R.id.tv_add_annex)
    TextView tvAddAnnex;
    @BindView(R.id.tv_more_annex)
    TextView tvMoreAnnex;
    @BindView(R.id.rv_annex)
    RecyclerView rvAnnex;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.tv_comment_num2)
    TextView tvCommentNum2;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.rl_no_more)
    RelativeLayout rlNoMore;
    @BindView(R.id.smart_comment)
    SmartRefreshLayout smartComment;
    @BindView(R.id.tv_no_comment)
    TextView tvNoComment;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Label of the comment input bar; setCommentListShowStatue sets it first and
     * getInputHistoryStatue may then overwrite it with the draft marker.
     */
    @BindView(R.id.tv_input_comment)
    TextView tvInput;
    /**
     * Shared by the full-screen placeholder shown for errcode 102 and by the empty-page branch of
     * getNextPageCommentList.
     */
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.rl_default_empty_list)
    RelativeLayout rlDefaultEmptyList;
    /**
     * Attachment section container; setData shows it when files exist or when the user is creator
     * or manager, and initOperateList shows it for creators and managers.
     */
    @BindView(R.id.rl_annex2)
    RelativeLayout rlAnnex;

    private Animation showAnimation;    //显示
    private Animation hindAnimation;    //隐藏

    /**
     * Set asynchronously by getIdentity, so any read before that response arrives sees the
     * previous value, false on first load.
     */
    private boolean isManager;      //是否是管理员
    /**
     * Set to true in setData when the topic's eid equals the logged-in empid; nothing in this
     * class sets it back to false.
     */
    private boolean isCreator;      //是否是创建人
    /**
     * Derived in setData from topic status == 1; archived topics refuse new comments and
     * attachments and change the operation menu.
     */
    private boolean isArchive;      //是否已归档
    /**
     * Derived from channel_status == 1; when true, most write actions show archiveDialog instead
     * of running.
     */
    private boolean isTeamArchive;  //是否是小组归档状态
    /**
     * Set by the comment dialog's no-return callback and consumed once in
     * getPreviousPageCommentList, which then scrolls the comment tab to the top.
     */
    private boolean needScrollToTop = false;    //是否需要滑动到顶部
    /**
     * True when the stored draft holds pictures; showEditCommentDialog then opens the picture
     * editor activity instead of the text dialog.
     */
    private boolean haveImageComment;   //草稿中是否有图片

    /**
     * Address-book entries matching the current subscribers, filled by setDialogSubscriberList and
     * used by setSelectMembers to drop people who already subscribe.
     */
    private List<MemberBean> subscribers;//已订阅人员列表信息
    /**
     * After getSubscriberList it holds at most two real subscribers followed by one empty
     * SubscriberBean, which the adapter draws as the "see all" button.
     */
    private List<SubscriberBean> subscriberList;
    private SimpleDataAdapter<SubscriberBean> subscriberAdapter;
    /**
     * Request body for addOrCancelSubscribe; it is emptied before the user subscribes or
     * unsubscribes, and filled with picked members before addSubscriber().
     */
    private List<FollowBean> followList;
    private List<CommentBean> commentList;
    private List<Long> commentIds;
    private TopicCommentAdapter2 commentAdapter;
    /**
     * Total comments reported by the server for the latest page request, shown in both comment
     * counters.
     */
    private int totalCommentCount;
    private String imageUrl;
    /**
     * The long-press menu on a big image has this single entry; its click handler ignores the
     * index and always saves.
     */
    private String[] mPicOperateArray = {"保存图片"};
    /**
     * Created in initData and set to null in onDestroy; the image-URL callbacks in setContent
     * check for null before posting.
     */
    private MyHandler mHandle;
    /**
     * Loaded from the local database; every name and avatar lookup goes through it, so a member
     * missing locally shows no name or avatar.
     */
    private List<MemberBean> organizationMembers;

    private String creatorId;                   //创建人id
    private String empid;                       //用户id
    private boolean isFocus;                    //登录人是否已关注（订阅)
    /**
     * Read from the intent extra; 0 when the extra is missing.
     */
    private long topicId;
    /**
     * Holds exactly one IdEntity for topicId; topicOperate and deleteTopic send it as the target
     * list.
     */
    private List<IdEntity> topicIds;
    private TopicBean topicInfo;
    /**
     * Taken from the topic's channel_id in getTopicDetailInfo; 0 until the first detail response
     * arrives, and every team-scoped request uses it.
     */
    private long teamId;
    /**
     * Compared with teamId in the jump dialog: if equal, going back returns to that team's screen;
     * otherwise a new team screen opens.
     */
    private long comeInTeamId;                  //进入页面时所在的小组id

    private JumpToTeamMainDialog jumpToTeamMainDialog;
    private EditTopicCommentDialog editTopicCommentDialog;  //编辑评论dialog
    /**
     * The attachments shown on this screen, at most three; setData cuts it down and getIdentity
     * hands it to the adapter.
     */
    private List<TopicFilesBean> fileList;
    /**
     * All attachments of the topic; passed to TopicAnnexActivity when "more" is tapped.
     */
    private List<TopicFilesBean> annexList;     //全部附件
    private SimpleDataAdapter<TopicFilesBean> fileAdapter;
    private List<TopicOperateEntity> operateList;   //操作列表
    private TopicOperateDialog operateDialog;
    /**
     * Topic body, rewritten in setContent (whitespace normalized, image ids replaced by URLs) and
     * read by MyHandler when it renders.
     */
    private String contentStr;
    /**
     * Ids of every current attachment, rebuilt in setData; used to mark already-attached files in
     * the picker and to skip them on return.
     */
    private List<TopicFileEntity> fileIds;
    /**
     * Text typed in the comment dialog, kept while the image picker is open and copied into the
     * draft entity on request code 1.
     */
    private String dialogInputContent;
    /**
     * Draft stored locally for this topic, or null when none exists; reloaded by
     * getInputHistoryStatue.
     */
    private TopicCommentEditEntity entity;
    public TipDialog archiveDialog;

    /**
     * Matches a parenthesised run of exactly 32 letters or digits; for "see
     * (0123456789abcdef0123456789abcdef) here" the match is the parentheses and the 32 characters
     * between them.
     */
    private static Pattern IMAGE_TAG_PATTERN = Pattern.compile("\\([a-zA-Z0-9]{32}\\)");// 匹配括号中的32位图片id
    /**
     * Applied to one tag found by IMAGE_TAG_PATTERN; the lookbehind and lookahead keep the
     * parentheses out of the group, so only the 32-character id is returned.
     */
    private static Pattern IMAGE_ID_PATTERN = Pattern.compile("(?<=\\()(.+?)(?=\\))");// 匹配括号内的图片id
    /**
     * Reused one-element request list; it is cleared and refilled with each image id before its
     * URL request.
     */
    private List<String> imageUrlIds;
    /**
     * Counts image ids found in the body; setContent uses it to choose a 1 s or 3 s render delay.
     */
    private int imageCount;//输入的内容中包含的图片id个数
    /**
     * Current RichText render of the body; cleared in onDestroy and onBackPressed.
     */
    private RichText richText;
    private boolean haveImage = false;//是否发布时有图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, since bind looks up every @BindView
        // id in that view tree.
        setContentView(R.layout.activity_topic_detail2);
        ButterKnife.bind(this);
        subTag = "话题详情页面";
        init();
    }

    /**
     * Comments scroll vertically, subscriber avatars horizontally, attachments vertically. The
     * outer layout only supports pull-to-refresh of the whole topic; the inner comment layout only
     * supports load-more, and it fires automatically when the end is reached.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        super.initView();
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFocus.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        rvAnnex.setLayoutManager(layoutManager2);

        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        smartComment.setEnableRefresh(false);
        smartComment.setOnLoadMoreListener(this);
        smartComment.setEnableAutoLoadMore(true);
    }

    /**
     * The order below matters: lists must exist before topicIds.add, the dialogs before the typing
     * listener is attached, adapters before any response arrives, and the address book before the
     * detail request so setData can resolve names.
     */
    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy; the two onMessageEvent methods receive
        // topic refreshes, draft changes and comment notices.
        EventBus.getDefault().register(this);
        mHandle = new MyHandler(this);
        initList();
        if (getIntent() != null) {
            // Missing extras default to 0, which becomes the topic id sent in every request.
            topicId = getIntent().getLongExtra("topicId", 0L);
            comeInTeamId = getIntent().getLongExtra("comeInTeamId", 0L);
        }

        topicIds.add(new IdEntity(topicId));
        empid = ParseCompanyToken.getEmpid();
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.show_with_alpha);
        hindAnimation = AnimationUtils.loadAnimation(this, R.anim.hind_with_alpha);

        initDialog();
        initAdapter();
        // Typing "@" in the comment dialog opens the member chooser with chatId -1, and its result
        // returns under request code 9; deleting a mention passes the removed members back to the
        // dialog.
        AtTextWatcher.AtListener listener = new AtTextWatcher.AtListener() {
            @Override
            public void triggerAt() {
                // The chooser reads team members from a static list held by TeamMainActivity.
                AtMemberListUtils.getInstance().setTeamMembers(TeamMainActivity.getTeamMembers());
                startActivityForResult(new Intent(context, ChooseAtPersonActivity.class).putExtra("chatId", -1), 9);
            }

            @Override
            public void deleteAt(String content, List<MemberBean> infos) {
                editTopicCommentDialog.deleteAtInfo(infos);
            }
        };
        // The listener can only be set here, after initDialog has created editTopicCommentDialog.
        editTopicCommentDialog.setUserTypingListener(listener);
        // Runs synchronously, so organizationMembers is filled before any network callback needs
        // it.
        getOrganizationMembers();
        getTopicDetailInfo();
    }

    /**
     * Creates all dialogs and wires their callbacks; the operation dialog reports the chosen item
     * name back through returnOperateName.
     */
    private void initDialog() {
        operateDialog = new TopicOperateDialog(this);
        operateDialog.setCallback(this);
        editTopicCommentDialog = new EditTopicCommentDialog(this);//编辑回复评论
        // Sending from the comment dialog stores its text and opens the image picker; the picked
        // images and this text then go to the picture editor through onActivityResult.
        editTopicCommentDialog.setCallBack(content -> {
            dialogInputContent = content;
            addPic();
        });
        // When the dialog closes without returning text, the next newly arrived comments also
        // scroll the comment tab into view.
        editTopicCommentDialog.setNoReturnCallBack(() -> needScrollToTop = true);
        jumpToTeamMainDialog = new JumpToTeamMainDialog(this);
        // If the topic's team is the team the user came from, going back lands on that team;
        // otherwise TeamMainActivity opens for the topic's team.
        jumpToTeamMainDialog.setCallBack(() -> {
            if (teamId == comeInTeamId) {
                onBackPressed();
            } else {
                startActivity(new Intent(this, TeamMainActivity.class).putExtra("teamId", teamId));
            }
        });
        // Shown for any write action attempted while the team is archived.
        archiveDialog = new TipDialog(this, R.drawable.icon_warning, "小站已归档",
                "无法进行讨论、创建主题等操作，如需激活，请尽快联系管理员！", "", "知道了");
    }

    private void initList() {
        commentList = new ArrayList<>();
        commentIds = new ArrayList<>();
        subscriberList = new ArrayList<>();
        subscribers = new ArrayList<>();
        organizationMembers = new ArrayList<>();
        followList = new ArrayList<>();
        fileList = new ArrayList<>();
        fileIds = new ArrayList<>();
        operateList = new ArrayList<>();
        topicIds = new ArrayList<>();
        imageUrlIds = new ArrayList<>();
        annexList = new ArrayList<>();
    }

    /**
     * 评论标签栏是否显示在屏幕上
     *
     * @return 是否可见
     */
    public Boolean checkCommentIsVisible() {
        // getLocalVisibleRect fills rect with the visible part of rlTab and returns true when any
        // part of it is on screen; the starting screen-sized bounds are overwritten and do not
        // change the answer.
        int width = DensityUtils.getScreenW(context);
        int height = DensityUtils.getScreenH(context);
        Rect rect = new Rect(0, 0, width, height);
        int[] location = new int[2];
        rlTab.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
        if (rlTab.getLocalVisibleRect(rect)) {
            //判断是否显示在屏幕上 ，显示在屏幕上
            return true;
        }
        return false;
    }

    /**
     * Adapter callbacks: image taps open the full-screen viewer, and reply or item taps open
     * TopicCommentReplyActivity with the team, role and archive flags so that screen can apply the
     * same rules.
     */
    private TopicCommentCallBack callBack = new TopicCommentCallBack() {
        @Override
        public void imageClick(RecyclerView recyclerView, ArrayList<String> imgUrl, int position) {
            showBigImage(recyclerView, imgUrl, position);
        }

        @Override
        public void showReplyDialog(CommentBean item, View view) {
            // Only the reply button is blocked in an archived team; tapping elsewhere on a comment
            // still opens the reply screen.
            if (view.getId() == R.id.tv_reply) {
                if (isTeamArchive) {
                    archiveDialog.show();
                } else {
                    startActivity(new Intent(TopicDetailActivity2.this, TopicCommentReplyActivity.class)
                            .putExtra("teamId", teamId).putExtra("isManager", isManager)
                            .putExtra("isTeamArchive", isTeamArchive).putExtra("isArchive", isArchive)
                            .putExtra("commentInfo", item));
                }
            } else {
                startActivity(new Intent(TopicDetailActivity2.this, TopicCommentReplyActivity.class)
                        .putExtra("teamId", teamId).putExtra("isManager", isManager)
                        .putExtra("isTeamArchive", isTeamArchive).putExtra("isArchive", isArchive)
                        .putExtra("commentInfo", item));
            }
        }
    };

    /**
     * The comment adapter is bound to commentList itself, so later changes to that list only need
     * a notify call.
     */
    private void initAdapter() {
        commentAdapter = new TopicCommentAdapter2(this, commentList);
        initSubscribeAdapter();
        initFileAdapter();
        commentAdapter.setCallback(callBack);
        rvComment.setAdapter(commentAdapter);
    }

    /**
     * 图片点击事件
     *
     * @param imageText 图片所在的列表
     * @param imgUrl    图片 Url
     * @param position  点击图片的位置
     */
    private void showBigImage(RecyclerView imageText, ArrayList<String> imgUrl, int position) {
        // The viewer shows imgUrl starting at position and uses imageText as the container the
        // images open from.
        PhotoViewer.INSTANCE.setData(imgUrl)
                .setImgContainer(imageText)
                .setCurrentPage(position)
                .setShowImageViewInterface((imageView, url) -> {
                    // The URL is stored as the image view's content description so the long-press
                    // handler can read it back from the view it receives.
                    imageView.setContentDescription(url);
                    GlideUtils.loadImage(imageView, url, R.drawable.error_pic, -1, false);
                })
                .setOnLongClickListener(view -> {
                    // Long-press shows the save menu; choosing it reads the URL from the pressed
                    // view and starts savePic.
                    DialogUtils.showItemDialog(this, "", mPicOperateArray, -1,
                            (adapterView, view1, i, i1) -> {
                                DialogUtils.closeItemDialog();
                                this.imageUrl = String.valueOf(view.getContentDescription());
                                savePic();
                            });
                })
                .start(this);
    }

    /**
     * Without file permission it asks with request code 0, and onRequestPermissionsResult calls
     * savePic again after the answer; with permission the network image is saved through mHandle.
     */
    private void savePic() {
        if (!FileUtil.getFilePermission(this)) {
            FileUtil.applyPermission(this, 0);
        } else {
            SaveNetImageToAlbum.getInstance().saveNetImageToAlbum(this, imageUrl, mHandle);
        }
    }

    /**
     * Each attachment row shows name, formatted size and a type icon; tapping a row opens
     * ReviewFileActivity with owner_type 2.
     */
    private void initFileAdapter() {
        fileAdapter = new SimpleDataAdapter<TopicFilesBean>(this, R.layout.adapter_topic_detail_file_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, TopicFilesBean item, int position) {
                TextView tvName = holder.getView(R.id.tv_file_name);
                TextView tvSize = holder.getView(R.id.tv_file_size);
                ImageView ivType = holder.getView(R.id.iv_file_type);
                ImageView ivOperate = holder.getView(R.id.iv_operate);
                tvName.setText(item.name);
                tvSize.setText(FileUtils.formatFileSize(item.size));
                FileTypeManger.setImgBackground(item.type, ivType, 24);
                // The delete icon is made visible on every row, whatever the user's role.
                ivOperate.setVisibility(View.VISIBLE);
                ivOperate.setOnClickListener(v -> {
                    //删除附件
                    DialogUtils.showItemDialog(TopicDetailActivity2.this, "", new String[]{"删除"}, R.color.red, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Delete is operation type 2 of updateFile; on success
                            // updateTopicAnnix reloads the whole detail, which rebuilds this list.
                            updateFile(2, item.file_id);
                            DialogUtils.closeItemDialog();
                        }
                    });
                });
                holder.itemView.setOnClickListener(v -> {
                    startActivity(new Intent(TopicDetailActivity2.this, ReviewFileActivity.class).putExtra("fileId", item.file_id)
                            .putExtra("owner_type", 2));
                });
            }
        };
        rvAnnex.setAdapter(fileAdapter);
    }

    /**
     * Draws the small subscriber row; avatars come from the address book by eid.
     */
    private void initSubscribeAdapter() {
        subscriberAdapter = new SimpleDataAdapter<SubscriberBean>(this, R.layout.adapter_topic_detail_subscriber_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, SubscriberBean item, int position) {
                ImageView ivPhoto = holder.getView(R.id.iv_photo);
                ImageView ivLast = holder.getView(R.id.iv_last);
                // The last position is the placeholder appended by getSubscriberList, drawn as a
                // button that opens the full subscriber list. With five subscribers the list
                // becomes two avatars plus the placeholder: positions 0 and 1 show avatars,
                // position 2 shows the button.
                if (position == subscriberList.size() - 1) {
                    ivLast.setVisibility(View.VISIBLE);
                    ivPhoto.setVisibility(View.GONE);
                    ivLast.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toSeeSubscribers();
                        }
                    });
                } else {
                    ivLast.setVisibility(View.GONE);
                    ivPhoto.setVisibility(View.VISIBLE);
                    // A subscriber missing from the address book returns early, so no avatar is
                    // loaded for that row.
                    MemberBean memberInfo = getMemberInfo(item.eid);
                    if (memberInfo == null) return;
                    GlideUtils.loadRoundImage(ivPhoto, memberInfo.avatar_url, 2, R.drawable.default_member_photo_32, 0, false);
                }
            }
        };
        rvFocus.setAdapter(subscriberAdapter);

    }

    /**
     * 跳转至查看订阅用户列表页面
     */
    private void toSeeSubscribers() {
        // typeId carries the topic id; the archive flags let the list screen decide which actions
        // to allow.
        startActivity(new Intent(TopicDetailActivity2.this, SubscriberListActivity.class).putExtra("teamId", teamId)
                .putExtra("typeId", topicId).putExtra("type", 1).putExtra("isTeamArchive", isTeamArchive)
                .putExtra("isArchive", isArchive));
    }

    /**
     * 获取当前话题的详情
     */
    private void getTopicDetailInfo() {
        // The requested topic id is fixed for this screen; every reload repeats this same request.
        TopicRequestHelper.getInstance().getTopicDetailInfo(TopicDetailBean.class, topicId, new AbstractRetrofitCallBack<TopicDetailBean>(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // A success without data changes nothing on screen.
                if (result.data == null) return;
                TopicDetailBean info = (TopicDetailBean) result.data;
                // Hides any earlier placeholder and clears the cited-content container before the
                // new data is shown.
                rlDefaultEmptyList.setVisibility(View.GONE);
                llCite.removeAllViews();
                topicInfo = info.topic;
                teamId = topicInfo.channel_id;
                editTopicCommentDialog.setTeamId(teamId);
                editTopicCommentDialog.setTopicId(topicId);
                commentAdapter.setTeamId(teamId);
                jumpToTeamMainDialog.setTeamInfo(topicInfo.channel_icon_url, topicInfo.channel_title, topicInfo.member_count);
                // teamId and the dialogs must be set before these calls, because the comment
                // requests, setData's role lookup and its image URL requests all use teamId.
                getLastPageCommentList();
                setData(info.topic);
                getSubscriberList();
            }

            @Override
            public void onFailureResult(NormalResult errorCode) {
                // For errcode 102 the content, scroll view and menu button are hidden and the
                // placeholder shows the no-permission text and icon; the activity stays open.
                if (errorCode.errcode == 102) {
                    tvTip.setText("暂无权限，当前内容无法显示！");
                    tvTip.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_no_permission, 0, 0);
                    scrollview.setVisibility(View.GONE);
                    ivRight1.setVisibility(View.INVISIBLE);
                    rlDefaultEmptyList.setVisibility(View.VISIBLE);
                } else {
                    // Any other error gets the base callback's handling and closes the screen.
                    super.onFailureResult(errorCode);
                    finish();
                }
            }
        });
    }

    /**
     * 获取最新一页回复列表记录
     */
    public void getLastPageCommentList() {
        // Loads the newest page and replaces commentList with it; it is used on first load, on
        // every detail reload, and as the fallback when the list is empty.
        CommentRequestHelper.getInstance().getLastPageCommentList(CommentListBean.class, topicId, false,
                new AbstractRetrofitCallBack<CommentListBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        smartComment.finishLoadMore();
                        // Load-more is enabled first and then narrowed below depending on the
                        // total count.
                        smartComment.setEnableLoadMore(true);
                        if (result.data != null) {
                            CommentListBean info = (CommentListBean) result.data;
                            totalCommentCount = info.totalCount;
                            tvCommentNum.setText("评论 " + totalCommentCount);
                            // The small counter is only written for a positive total, so when the
                            // total drops to 0 it keeps its last value.
                            if (totalCommentCount > 0) {
                                tvCommentNum2.setText(String.valueOf(totalCommentCount));
                            }
                            rlNoMore.setVisibility(View.GONE);
                            // The list is cleared before refilling, so a reload never duplicates
                            // comments.
                            commentList.clear();
                            if (!ListUtils.isEmpty(info.itemList)) {
                                // A total under 10 disables load-more: with 7 comments it is off,
                                // with 25 it stays on.
                                if (info.totalCount < 10) {
                                    smartComment.setEnableLoadMore(false);
                                } else {
                                    smartComment.setEnableLoadMore(true);
                                }
                                commentList.addAll(info.itemList);
                                commentAdapter.notifyDataSetChanged();
                            }
                        }
                        setCommentListShowStatue();
                    }

                    @Override
                    public void onFailureResult(NormalResult errorCode) {
                        super.onFailureResult(errorCode);
                        smartComment.finishLoadMore();
                        setCommentListShowStatue();
                    }
                });
    }

    /**
     * 获取下一页评论记录(加载更多）
     */
    public void getNextPageCommentList() {
        // The id of the last loaded comment is the cursor for the next page; onLoadMore calls this
        // only when the list is not empty.
        int lastIndex = commentList.size() - 1;
        long followingId = commentList.get(lastIndex).id;
        CommentRequestHelper.getInstance().getNextPageCommentList(CommentListBean.class,
                topicId, false, followingId,
                new AbstractRetrofitCallBack<CommentListBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        smartComment.finishLoadMore();
                        if (result.data == null) return;
                        CommentListBean info = (CommentListBean) result.data;
                        if (!ListUtils.isEmpty(info.itemList)) {
                            rlNoMore.setVisibility(View.GONE);
                            commentList.addAll(info.itemList);
                            commentAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page means there is nothing further: load-more is turned
                            // off and the "no more" row is shown.
                            tvTip.setText("暂无更多");
                            smartComment.setEnableLoadMore(false);
                            rlNoMore.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailureResult(NormalResult errorCode) {
                        super.onFailureResult(errorCode);
                        smartComment.finishLoadMore();
                    }
                });
    }

    /**
     * 获取上一页评论记录（新评论），插入到列表头部
     */
    public void getPreviousPageCommentList() {
        // With nothing loaded there is no head id to page from, so the newest page is loaded
        // instead.
        if (ListUtils.isEmpty(commentList)) {
            getLastPageCommentList();
            return;
        }
        // The first comment's id is the cursor; the returned page is inserted before it.
        long followingId = commentList.get(0).id;
        CommentRequestHelper.getInstance().getPreviousPageCommentList(CommentListBean.class,
                topicId, false, followingId,
                new AbstractRetrofitCallBack<CommentListBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        if (result.data == null) return;
                        CommentListBean info = (CommentListBean) result.data;
                        if (!ListUtils.isEmpty(info.itemList)) {
                            // Inserting at index 0 keeps the existing items after the new ones;
                            // the whole adapter is refreshed because every position shifts.
                            commentList.addAll(0, info.itemList);
                            commentAdapter.notifyDataSetChanged();
                            // The flag is cleared before scrolling, so only the first batch after
                            // the dialog closed scrolls the tab to the top.
                            if (needScrollToTop) {
                                needScrollToTop = false;
                                scrollview.scrollTo(0, getTabToTopDistance());
                            }
                        }
                    }
                });
    }

    /**
     * 设置评论列表及输入框的显示状态
     */
    private void setCommentListShowStatue() {
        // With comments the input reads "写评论…", without them "抢沙发…", and the dialog is told which
        // case applies.
        if (!ListUtils.isEmpty(commentList)) {
            rvComment.setVisibility(View.VISIBLE);
            tvNoComment.setVisibility(View.GONE);
            tvInput.setText("写评论…");
            editTopicCommentDialog.setHaveComment(true);
        } else {
            rvComment.setVisibility(View.GONE);
            tvNoComment.setVisibility(View.VISIBLE);
            tvInput.setText("抢沙发…");
            editTopicCommentDialog.setHaveComment(false);
        }
        // Runs last so a stored draft can replace the label just set.
        getInputHistoryStatue();
    }

    /**
     * 获取当前主题的订阅人列表
     */
    private void getSubscriberList() {
        // Asks for the first page of up to 100 subscribers of this topic.
        SubscriberRequestHelper.getInstance().getSubscriberList(SubscriberListBean.class,
                1, topicId, 1, 100,
                new AbstractRetrofitCallBack<SubscriberListBean>(this) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        if (result.data == null) return;
                        SubscriberListBean info = (SubscriberListBean) result.data;
                        subscriberList.clear();
                        if (!ListUtils.isEmpty(info.itemList)) {
                            subscriberList.addAll(info.itemList);
                        }
                        // The full list goes to the address-book matching before it is trimmed for
                        // display.
                        setDialogSubscriberList(subscriberList);
                        // The count is taken from the full list, before trimming and before the
                        // placeholder is added.
                        tvFocusNum.setText(subscriberList.size() + "人订阅此主题");
                        if (subscriberList.size() > 2) {
                            // Copying the first two items into a new ArrayList keeps the later add
                            // from writing through a subList view into the full list.
                            subscriberList = new ArrayList<>(subscriberList.subList(0, 2));
                        }
                        // An empty SubscriberBean is appended as the "see all" placeholder; the
                        // adapter treats the last position specially.
                        subscriberList.add(new SubscriberBean());
                        subscriberAdapter.setmDatas(subscriberList);
                    }
                });
    }

    /**
     * 给添加成员的dialog 设置已订阅人员信息
     */
    private void setDialogSubscriberList(List<SubscriberBean> subscriberList) {
        // The result is rebuilt from scratch each time; an empty address book leaves it empty.
        subscribers.clear();
        if (ListUtils.isEmpty(organizationMembers)) return;
        for (SubscriberBean subscriberBean : subscriberList) {
            for (MemberBean memberBean : organizationMembers) {
                if (TextUtils.equals(memberBean.empid, subscriberBean.eid)) {
                    // The matched MemberBean is the same object held in organizationMembers, so
                    // its oid is changed there too.
                    memberBean.oid = subscriberBean.oid;
                    subscribers.add(memberBean);
                    break;
                }
            }
        }
    }

    /**
     * 设置页面显示
     */
    private void setData(TopicBean topicInfo) {
        // isCreator is decided before getIdentity so initOperateList, run from its callback, sees
        // it.
        creatorId = topicInfo.eid;
        if (TextUtils.equals(creatorId, empid)) {
            isCreator = true;
        }
        getIdentity();
        // A positive follow_id means the user subscribes; it chooses between the unsubscribe icon
        // and the subscribe text.
        isFocus = topicInfo.follow_id > 0;
        // Both archive flags must be known before the bottom bar and the menu are decided below
        // and in initOperateList.
        isArchive = topicInfo.status == 1;
        isTeamArchive = topicInfo.channel_status == 1;
        tvTeamName.setText(topicInfo.channel_title);
        // Title, time, follow state and attachments are only refreshed when the creator is found
        // in the local address book.
        contentStr = topicInfo.content;
        MemberBean memberInfo = getMemberInfo(topicInfo.eid);
        if (memberInfo != null) {
            String memberName = memberInfo.name;
            tvName.setText(memberName);
            GlideUtils.loadRoundImage(ivPhoto, memberInfo.avatar_url, 4, R.drawable.default_member_photo_36, 0, false);
            // create_time is in seconds; multiplying by 1000L turns it into milliseconds in long
            // arithmetic for the date formatter.
            String timeStr = DateUtils.longToStrDate("MM-dd HH:mm", topicInfo.create_time * 1000L);
            // The same create_time is shown with the "归档于" prefix for archived topics and "创建于"
            // otherwise.
            tvTime.setText(isArchive ? "归档于" + timeStr : "创建于" + timeStr);
            tvTopicTitle.setText(topicInfo.title);
            if (isFocus) {
                ivFocus.setVisibility(View.VISIBLE);
                tvFocus.setVisibility(View.GONE);
            } else {
                ivFocus.setVisibility(View.GONE);
                tvFocus.setVisibility(View.VISIBLE);
            }

            // Both collections are rebuilt from the new detail so stale ids are not kept.
            fileIds.clear();
            annexList.clear();
            if (!ListUtils.isEmpty(topicInfo.topic_files)) {
                rvAnnex.setVisibility(View.VISIBLE);
                fileList.clear();
                fileList.addAll(topicInfo.topic_files);
                // The count is shown only for more than one file: one file shows "附件", four show
                // "附件（4）".
                if (fileList.size() > 1) {
                    tvAnnex.setText("附件（" + topicInfo.topic_files.size() + "）");
                } else {
                    tvAnnex.setText("附件");
                }
                if (fileList.size() > 3) {
                    tvMoreAnnex.setVisibility(View.VISIBLE);
                } else {
                    tvMoreAnnex.setVisibility(View.GONE);
                }
                // For up to three files annexList and fileList are the same list; for more,
                // fileList is replaced below by a three-item copy while annexList keeps all. With
                // five files the screen shows three, "more" is visible, and annexList holds five.
                annexList = fileList;//赋值全部附件
                setFileIds();
                //最多显示3条
                if (fileList.size() > 3) {
                    fileList = new ArrayList<>(fileList.subList(0, 3));
                }
            } else {
                // With no files the section stays visible only for creators and managers so they
                // can add one.
                if (isCreator || isManager) {
                    rlAnnex.setVisibility(View.VISIBLE);
                } else {
                    rlAnnex.setVisibility(View.GONE);
                }
                tvAnnex.setText("附件");
                rvAnnex.setVisibility(View.GONE);
            }
        }
        // The comment bar needs an open topic, an open team, and permission to speak in the team
        // as reported by TeamMainActivity.
        if (!isArchive && !isTeamArchive && TeamMainActivity.getSpeakStatue()) { //主题未归档，且在当前站是发言状态
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
        // Runs after teamId is set, because the image URL requests send it.
        setContent();
    }

    /**
     * 给扩展类的全部附件id赋值
     */
    private void setFileIds() {
        // Appends to fileIds, which setData clears just before, so each reload gives one entry per
        // attachment.
        for (TopicFilesBean fileInfo : annexList) {
            TopicFileEntity entity = new TopicFileEntity();
            entity.file_id = fileInfo.file_id;
            fileIds.add(entity);
        }
    }

    private void setContent() {
        try {
            // Counters are reset so a reload of the same topic starts counting again.
            imageCount = 0;
            haveImage = false;
            // Pattern.matcher throws NullPointerException on null content; the catch below logs it
            // and nothing is rendered.
            Matcher m = IMAGE_TAG_PATTERN.matcher(contentStr);
            while (m.find()) {
                haveImage = true;
                String imageTag = m.group().trim();
                // Each tag holds one id, so the inner loop normally runs once per tag.
                Matcher matcher = IMAGE_ID_PATTERN.matcher(imageTag);
                while (matcher.find()) {
                    imageCount++;
                    String imageId = matcher.group().trim();
                    // Every id gets its own URL request, with type 5 and the team id.
                    imageUrlIds.clear();
                    imageUrlIds.add(imageId);
                    // Each response replaces the id text with its URL in contentStr and asks the
                    // handler to render again, so the body is redrawn as each URL arrives.
                    FileRequestHelper.getInstance().getFileUrl(GetFileDownUrlBean.class, imageUrlIds, 5, teamId,
                            new AbstractRetrofitCallBack<GetFileDownUrlBean>(context) {
                                @Override
                                public void onSuccessResult(NormalResult result) {
                                    if (result.data == null) return;
                                    GetFileDownUrlBean fileInfo = (GetFileDownUrlBean) result.data;
                                    if (!ListUtils.isEmpty(fileInfo.itemList)) {
                                        String imageUrl = fileInfo.itemList.get(0).url;
                                        // String.replace swaps every occurrence of the id, so an
                                        // image used twice is resolved by one response.
                                        contentStr = contentStr.replace(imageId, imageUrl);
                                        if (mHandle != null) {
                                            mHandle.sendEmptyMessage(1);
                                        }
                                    }
                                }
                            });
                }
            }
            // These rewrites run before any URL response can arrive: each newline is doubled, and
            // every tab and space is removed from the body.
            contentStr = contentStr.replaceAll("\n", "\n\n");
            contentStr = contentStr.replaceAll("\t", "");
            contentStr = contentStr.replaceAll(" ", "");
            // The message what 1 is the render request that MyHandler handles.
            Message message = new Message();
            message.what = 1;
            message.obj = contentStr;
            // The handler reads activity.contentStr when the message is delivered, not the copy
            // stored in message.obj. Each URL that arrives later renders the content again. The
            // wait is 1 s for one or two images and 3 s for three or more.
            if (haveImage) {
                // 等待图片地址替换完成后再显示
                if (imageCount < 3) {
                    mHandle.sendMessageDelayed(message, 1000);
                } else {
                    mHandle.sendMessageDelayed(message, 3000);
                }
            } else {
                // Without images the body is rendered at once, without the image click handling
                // the handler adds.
                richText = RichText.fromMarkdown(contentStr.trim()).into(tvContent);
            }
        } catch (Exception e) {
            // Errors are only logged; the body stays as it was before.
            MLog.e("话题详情页面", e.toString());
        }
    }

    /**
     * @param fileOperateType 操作类型：1-添加；  2-删除；
     * @param file_id         附件ID
     */
    final void updateFile(int fileOperateType, long file_id) {
        // Wraps one file id in the attachment request; type 1 adds and type 2 deletes.
        CreateTopicEntity entity = new CreateTopicEntity();
        List<TopicFileEntity> list = new ArrayList<>();
        TopicFileEntity fileEntity = new TopicFileEntity();
        fileEntity.file_id = file_id;
        list.add(fileEntity);
        entity.fileIds = list;
        entity.fileOperateType = fileOperateType;
        updateTopicAnnix(entity);
    }

    /**
     * 修改主题附件
     */
    private void updateTopicAnnix(CreateTopicEntity info) {
        // The topic and its team fill the owner fields of the attachment request; on success the
        // whole detail reloads.
        info.owner_type_id = 1;
        info.id = topicId;
        info.owner_id = teamId;
        TopicRequestHelper.getInstance().changeTopicAnnix(info,
                new AbstractRetrofitCallBack(this) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        showShortToast("修改成功");
                        getTopicDetailInfo();
                    }
                });
    }

    /**
     * 修改主题信息
     */
    private void updateTopicInfo(CreateTopicEntity info) {
        // Same owner fields as updateTopicAnnix; only the request path differs.
        info.owner_type_id = 1;
        info.id = topicId;
        info.owner_id = teamId;
        TopicRequestHelper.getInstance().updateTopicInfo(info,
                new AbstractRetrofitCallBack(this) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        showShortToast("修改成功");
                        getTopicDetailInfo();
                    }
                });
    }

    /**
     * 获取组织通讯录
     */
    private void getOrganizationMembers() {
        // Synchronous local query; it replaces the list object rather than filling the one made in
        // initList.
        organizationMembers = MembersDaoHelper.getInstance().queryMembers();
    }

    /**
     * 获取初始化过的成员信息
     */
    private MemberBean getMemberInfo(String eid) {
        // Linear scan by empid returning the first match, or null when the list is empty or no
        // entry matches.
        if (ListUtils.isEmpty(organizationMembers)) return null;
        for (MemberBean memberInfo : organizationMembers) {
            if (TextUtils.equals(memberInfo.empid, eid)) {
                return memberInfo;
            }
        }
        return null;
    }

    /**
     * Butter Knife routes every listed view id to this method.
     */
    @OnClick({R.id.iv_left, R.id.iv_right1, R.id.ll_title, R.id.iv_focus, R.id.tv_focus, R.id.tv_add_annex,
            R.id.iv_share, R.id.rl_comment, R.id.tv_more_annex, R.id.tv_input_comment, R.id.tv_no_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                onBackPressed();
                break;
            // The menu opens only when initOperateList produced at least one item.
            case R.id.iv_right1:
                if (!ListUtils.isEmpty(operateList)) {
                    operateDialog.show();
                }
                break;
            case R.id.ll_title:
                jumpToTeamMainDialog.show();
                break;
            // The icon is visible while the user subscribes, so tapping it unsubscribes; tapping
            // the text below subscribes.
            case R.id.iv_focus:
                if (isTeamArchive) {
                    archiveDialog.show();
                } else {
                    subscribeTopic(false);
                }
                break;
            case R.id.tv_focus:
                if (isTeamArchive) {
                    archiveDialog.show();
                } else {
                    subscribeTopic(true);
                }
                break;
            // Adding attachments is blocked for archived teams and archived topics.
            case R.id.tv_add_annex:
                if (isTeamArchive) {
                    archiveDialog.show();
                } else {
                    if (isArchive) {
                        showShortToast("已归档主题不支持添加附件");
                    } else {
                        toSelectFile();
                    }
                }
                break;
            case R.id.iv_share:
                showTransferDialog();
                break;
            // When the comment tab is already visible the page scrolls back to the top, and with
            // no comments the editor opens too; otherwise the page scrolls down to the tab.
            case R.id.rl_comment://立即评论
                if (checkCommentIsVisible()) {
                    // The scroll is posted twice so it runs after the messages already queued on
                    // the main thread.
                    mHandle.post(new Runnable() {
                        @Override
                        public void run() {
                            mHandle.post(() -> scrollview.fullScroll(ScrollView.FOCUS_UP));
                        }
                    });
                    // With no comments a stored draft goes through showEditCommentDialog and opens
                    // with its content; without a draft the plain dialog opens.
                    if (ListUtils.isEmpty(commentList) && entity != null) {
                        showEditCommentDialog();
                    } else if (ListUtils.isEmpty(commentList)) {
                        editTopicCommentDialog.show();
                    }
                } else {
                    // Scrolls so the comment tab sits at the top of the visible area.
                    scrollview.scrollTo(0, getTabToTopDistance());
                }
                break;
            case R.id.tv_more_annex:
                // The full attachment list is passed, not the three shown here.
                startActivity(new Intent(this, TopicAnnexActivity.class).putExtra("isArchive", isArchive)
                        .putExtra("teamId", teamId).putExtra("topicId", topicId)
                        .putExtra("annexList", (Serializable) annexList));
                break;
            // The input label and the empty-comments text both open the editor, subject to the
            // archive checks.
            case R.id.tv_input_comment:
            case R.id.tv_no_comment:
                if (isTeamArchive) {
                    archiveDialog.show();
                } else {
                    if (isArchive) {
                        showShortToast("主题已归档");
                    } else {
                        showEditCommentDialog();
                    }
                }
                break;
        }
    }

    /**
     * getTop is measured from rlTab's parent, and the callers use it as the scroll offset of the
     * comment tab.
     */
    private int getTabToTopDistance() {
        //距顶部距离
        return rlTab.getTop();
    }

    private void showEditCommentDialog() {
        // A draft with pictures reopens in the picture editor activity so the images are kept.
        if (haveImageComment) {
            toEditPicComment(entity);
        } else {
            // A text draft prefills the dialog; with no draft the text is reset to empty so
            // earlier input is not shown.
            if (entity != null) {
                editTopicCommentDialog.setHistoryCommentText(entity.commentStr);
                editTopicCommentDialog.show();
            } else {
                editTopicCommentDialog.setHistoryCommentText("");
                editTopicCommentDialog.show();
            }
        }
    }

    /**
     * 订阅话题
     */
    private void subscribeTopic(boolean isSubscribe) {
        // The list is emptied so the request carries no extra members and acts on the current user
        // only.
        followList.clear();
        // Action 1 subscribes and 2 cancels; success reloads the detail, which swaps the icon and
        // text in setData.
        SubscriberRequestHelper.getInstance().addOrCancelSubscribe(teamId, 1, topicId, followList,
                isSubscribe ? 1 : 2, new AbstractRetrofitCallBack(this) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        if (isSubscribe) {
                            showShortToast("订阅成功");
                        } else {
                            showShortToast("取消订阅成功");
                        }
                        getTopicDetailInfo();
                    }
                });
    }

    /**
     * Only when member_type is the owner, admin or super type does the user count as a manager. A null
     * data payload leaves isManager at its previous value. The attachment list and operation menu
     * are built here, after the identity is known, because both depend on it.
     */
    private void getIdentity() {
        // The role is asked for the topic's team, so teamId must already be set.
        TeamRequestHelper.getInstance().getMemberIdentity(teamId, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    Gson gson = new Gson();
                    String gsonStr = gson.toJson(result.data);
                    // getJsonValue looks for member_type in the data serialized back to JSON; a
                    // missing key means not a manager.
                    if (RetrofitHelper.getJsonValue(gsonStr, RetrofitHelper.TYPE_STRING, "member_type") == null) {
                        isManager = false;
                    } else {
                        String memberType = (String) RetrofitHelper.getJsonValue(gsonStr, RetrofitHelper.TYPE_STRING, "member_type");
                        // The role string is compared with the enum constant names.
                        if (TextUtils.equals(memberType, MemberTypeEnum.MEMBER_TYPE_OWNER.name()) || TextUtils.equals(memberType, MemberTypeEnum.MEMBER_TYPE_ADMIN.name())
                                || TextUtils.equals(memberType, MemberTypeEnum.MEMBER_TYPE_SUPER.name())) {
                            isManager = true;
                        } else {
                            isManager = false;
                        }
                    }
                }
                // Runs after the role is known, so comment rows get the manager flag.
                commentAdapter.setManager(isManager);
                // fileList here is the list setData trimmed to at most three items.
                fileAdapter.setmDatas(fileList);
                initOperateList();
            }
        });
    }

    private void initOperateList() {
        // The menu is rebuilt from scratch after every detail load.
        operateList.clear();
        // For an open topic, a manager who is not the creator and whose topic is not pinned gets
        // 编辑, 置顶, 关闭主题, 删除; a plain member gets only 编辑, but the menu button is hidden for them.
        if (!isArchive) {
            operateList.add(new TopicOperateEntity("编辑", R.drawable.operate_edit));
            if (isManager) {
                if (!topicInfo.is_top) {
                    operateList.add(new TopicOperateEntity("置顶", R.drawable.operate_to_top));
                } else {
                    operateList.add(new TopicOperateEntity("取消置顶", R.drawable.operate_to_top));
                }
            }
        }
        // Creators and managers get the menu button, the add-attachment text and the section, plus
        // 未解决 or 关闭主题 by archive state and 删除.
        if (isManager || isCreator) {
            ivRight1.setVisibility(View.VISIBLE);
            tvAddAnnex.setVisibility(View.VISIBLE);
            rlAnnex.setVisibility(View.VISIBLE);
            if (isArchive) {
                operateList.add(new TopicOperateEntity("未解决", R.drawable.operate_active));
            } else {
                operateList.add(new TopicOperateEntity("关闭主题", R.drawable.operate_archive));
            }
            operateList.add(new TopicOperateEntity("删除", R.drawable.operate_delete));
        } else {
            // INVISIBLE keeps the header layout stable while hiding the menu button from other
            // users.
            ivRight1.setVisibility(View.INVISIBLE);
            tvAddAnnex.setVisibility(View.GONE);
        }
        // The dialog shows these entries and returns the chosen name to returnOperateName.
        operateDialog.setItems(operateList);
    }

    /**
     * Dispatches on the item's display name, so these strings must match the names added in
     * initOperateList exactly.
     */
    @Override
    public void returnOperateName(String name) {
        // An empty name is ignored.
        if (TextUtils.isEmpty(name)) return;
        if (TextUtils.equals(name, "转发")) {
            showTransferDialog();
        } else if (TextUtils.equals(name, "置顶")) {
            topicOperate(4);
        } else if (TextUtils.equals(name, "取消置顶")) {
            topicOperate(5);
        } else if (TextUtils.equals(name, "操作记录")) {
            startActivity(new Intent(this, OperateHistoryActivity.class).putExtra("teamId", teamId)
                    .putExtra("ownerId", topicId).putExtra("ownerType", 1));
        } else if (TextUtils.equals(name, "关闭主题")) {
            // Confirming closes the topic with operation type 1; success reloads the detail.
            MaterialDialogUtils.showTipDialog(this, "确定将主题标关闭？", "主题标关闭后，将无法进行编辑、评论等操作", "", "",
                    -1, -1, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            topicOperate(1);
                        }
                    }, null);
        } else if (TextUtils.equals(name, "未解决")) {
            // Confirming reopens the topic with operation type 2.
            MaterialDialogUtils.showTipDialog(this, "", "确定将主题设为未解决？", "确定", "取消",
                    R.color.blue_enable, -1, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            topicOperate(2);
                            dialog.dismiss();
                        }
                    }, null);
        } else if (TextUtils.equals(name, "添加附件")) {
            toSelectFile();
        } else if (TextUtils.equals(name, "编辑")) {
            // The result comes back as request code 16, which reloads the detail.
            startActivityForResult(new Intent(this, EditTopicActivity.class).putExtra("topicInfo",
                    topicInfo), 16);
        } else if (TextUtils.equals(name, "删除")) {
            MaterialDialogUtils.showTipDialog(this, "删除主题", "确定删除该主题？", "删除", "取消",
                    R.color.red, -1, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            deleteTopic();
                            dialog.dismiss();
                        }
                    }, null);
        } else if (TextUtils.equals(name, "添加订阅人")) {
            // Picked members return under request code 11 and go through setSelectMembers.
            startActivityForResult(new Intent(context, AddSubscriberActivity.class).putExtra("teamId", teamId), 11);
        }
    }

    private void toSelectFile() {
        // Already-attached ids are passed so the picker can mark them; the choice returns under
        // request code 0.
        startActivityForResult(new Intent(this, SelectFileActivity.class).putExtra("owner_id", teamId)
                .putExtra("owner_type", 2).putExtra("addedFileList", (Serializable) getFileIds())
                .putExtra("isSelectFile", true), 0);
    }

    /**
     * 将已经添加附件的id取出
     */
    private List<Long> getFileIds() {
        // Returns the bare ids of the current attachments, or an empty list.
        List<Long> list = new ArrayList<>();
        if (!ListUtils.isEmpty(fileIds)) {
            for (TopicFileEntity bean : fileIds) {
                list.add(bean.file_id);
            }
        }
        return list;
    }

    /**
     * @param type 操作的方式1：关闭主题，2：激活，3：删除，4：置顶，5：取消置顶
     */
    private void topicOperate(int type) {
        // Operates on the one-element topicIds list; success reloads the detail so the menu and
        // flags update.
        TopicRequestHelper.getInstance().topicOperate(teamId, type, topicIds, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                showShortToast("操作成功");
                getTopicDetailInfo();
            }
        });
    }

    /**
     * 删除主题
     */
    public void deleteTopic() {
        // Type 3 deletes; on success the screen closes instead of reloading.
        TopicRequestHelper.getInstance().topicOperate(teamId, 3, topicIds, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                showShortToast("删除成功");
                finish();
            }
        });
    }

    /**
     * Releases what initData set up: the EventBus registration, the rendered body and the handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (richText != null) {
            richText.clear();
            richText = null;
        }
        // Removing pending messages stops delayed renders from running after destroy, and the null
        // lets the URL callbacks skip posting.
        if (mHandle != null) {
            mHandle.removeCallbacksAndMessages(null);
            mHandle = null;
        }
    }

    /**
     * 刷新主题详情信息或输入框状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEnum messageEnum) {
        // Delivered on the main thread: one event reloads the whole topic, the other only re-reads
        // the draft label.
        if (messageEnum == EventBusEnum.refreshTopicDetail) {
            getTopicDetailInfo();
        } else if (messageEnum == EventBusEnum.refreshCommentHistoryStatue) {
            getInputHistoryStatue();
        }
    }

    /**
     * 评论变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeEventBusEnum messageEnum) {
        // A notice is applied only when it carries at least one comment id and targets this topic.
        if (messageEnum == null) return;
        CommentNoticeBean noticeBean = messageEnum.noticeBean;
        if (noticeBean == null || ListUtils.isEmpty(noticeBean.commit_id)) return;
        if (TextUtils.equals(noticeBean.owner_type, CommentTypeEnum.COMMENT_TYPE_TOPIC.name()) && noticeBean.owner_id == topicId) {
            // Like and unlike use only the first id in the list; delete uses them all.
            long commentId = noticeBean.commit_id.get(0);
            MLog.i("commentId", noticeBean.commit_id.toString() + "-" + commentId);
            switch (messageEnum.type) {
                case haveNewComment:
                    getPreviousPageCommentList();
                    break;
                case commentLike://点赞
                    likeOrCancelLikeComment(EventBusEnum.commentLike, commentId);
                    break;
                case cancelCommentLike://取消点赞
                    likeOrCancelLikeComment(EventBusEnum.cancelCommentLike, commentId);
                    break;
                case commentDelete://删除评论
                    // Comment ids not in the loaded pages are ignored.
                    deleteComment(noticeBean.commit_id);
                    break;
            }
        }
    }

    /**
     * 点赞或取消点赞评论
     */
    private void likeOrCancelLikeComment(EventBusEnum typeEnum, long commentId) {
        List<String> idList;
        // Finds the one loaded comment with this id; comments not yet loaded are left alone.
        for (int i = 0; i < commentList.size(); i++) {
            if (commentList.get(i).id != commentId) continue;
            idList = getCommentLikeIdList(commentList.get(i).like_eids);
            // A like adds one to the count and appends the current user's id to the
            // comma-separated list: "a,b" becomes "a,b,c" when c likes.
            if (typeEnum == EventBusEnum.commentLike) {
                commentList.get(i).like_count++;
                idList.add(empid);
                commentList.get(i).like_eids = getCommentLikeIds(idList);
            } else if (typeEnum == EventBusEnum.cancelCommentLike) {
                // Unlike always lowers the count but removes only the first matching id, and
                // rewrites like_eids only when the user was in the list.
                commentList.get(i).like_count--;
                if (!ListUtils.isEmpty(idList) && idList.contains(empid)) {
                    for (int j = 0; j < idList.size(); j++) {
                        if (TextUtils.equals(empid, idList.get(j))) {
                            idList.remove(j);
                            break;
                        }
                    }
                    commentList.get(i).like_eids = getCommentLikeIds(idList);
                }
            }
            // Only the changed row is redrawn.
            commentAdapter.notifyItemChanged(i);
            break;
        }
    }

    /**
     * 返回点过赞的人的id列表
     */
    private List<String> getCommentLikeIdList(String likeIds) {
        // Splits the comma-separated liker ids: "a,b" gives [a, b], "a" gives [a], and an empty
        // string leaves eids[0] null, so an empty list comes back.
        String[] eids = new String[1];
        try {
            // A null string makes contains throw; the catch returns an empty list.
            if (likeIds.contains(",")) {
                eids = likeIds.split(",");
            } else {
                if (!TextUtils.isEmpty(likeIds)) {
                    eids[0] = likeIds;
                }
            }
            if (TextUtils.isEmpty(eids[0])) {
                return new ArrayList<>();
            } else {
                // Copied into an ArrayList because Arrays.asList is fixed-size and the callers add
                // and remove ids.
                List<String> list = Arrays.asList(eids);
                return new ArrayList<>(list);
            }
        } catch (Exception e) {
            MLog.e("话题详情页面", e.toString());
            return new ArrayList<>();
        }
    }

    private String getCommentLikeIds(List<String> idList) {
        // Joins ids back with commas, the inverse of getCommentLikeIdList; an empty or null list
        // gives "".
        StringBuilder likeIds = new StringBuilder();
        if (!ListUtils.isEmpty(idList)) {
            // A single id is returned as is, with no comma.
            if (idList.size() == 1) {
                likeIds.append(idList.get(0));
                return likeIds.toString();
            }
            // Every id is followed by a comma and the last comma is cut off: [a, b, c] gives
            // "a,b,c," and then "a,b,c".
            for (int i = 0; i < idList.size(); i++) {
                likeIds.append(idList.get(i));
                likeIds.append(",");
            }
            String result = likeIds.toString();
            result = result.substring(0, result.length() - 1);
            return result;
        } else {
            return "";
        }
    }

    /**
     * 删除评论
     *
     * @param ids 被删除评论的id列表
     */
    private void deleteComment(List<Long> ids) {
        // For each id the first matching comment is updated and the inner loop stops.
        for (int i = 0; i < ids.size(); i++) {
            for (int j = 0; j < commentList.size(); j++) {
                if (commentList.get(j).id == ids.get(i)) {
                    // The deleted flag is flipped rather than set, and the current user is
                    // recorded as the deleter.
                    commentList.get(j).deleted = !commentList.get(j).deleted;
                    commentList.get(j).delete_eid = empid;
                    commentAdapter.notifyItemChanged(j);
                    break;
                }
            }
        }
    }

    /**
     * 选择图片
     */
    private void addPic() {
        // onRequestPermissionsResult calls addPic again for request code 1 once read permission is
        // granted.
        boolean isCamera = PermissionUtils.havePermission(TopicDetailActivity2.this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                1);
        // Without read permission no picker opens until it is granted. Up to 9 JPEG or PNG images can be picked, and
        // the result returns with request code 1.
        if (!isCamera) return;
        // The picker returns the chosen paths under request code 1.
        Matisse.from(TopicDetailActivity2.this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .maxSelectable(9)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_pic_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, "com.talnetro.workapps.fileprovider"))
                .forResult(1, 0);
    }

    /**
     * Dispatches results by request code: 0 attachments, 1 picked images, 9 @ mentions, 10 tags,
     * 11 new subscribers, 16 edited topic.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every code.
        if (resultCode != RESULT_OK) return;
        // Files picked in SelectFileActivity are added one request at a time.
        if (requestCode == 0) {
            if (data == null) return;
            List<FileBean> selectFiles = (List<FileBean>) data.getSerializableExtra("selectFiles");
            if (ListUtils.isEmpty(selectFiles)) return;
            // Picked files that are already attached are dropped: picking A and B when A is
            // attached adds only B.
            if (!ListUtils.isEmpty(fileIds)) {
                for (TopicFileEntity idBean : fileIds) {
                    for (FileBean fileInfo : selectFiles) {
                        if (idBean.file_id == fileInfo.id) {
                            // break leaves the inner for-each right after the removal, so that
                            // loop is not advanced over the changed list.
                            selectFiles.remove(fileInfo);
                            break;
                        }
                    }
                }
            }
            // Each file is its own add request, and each success reloads the whole detail.
            for (FileBean fileInfo : selectFiles) {
                updateFile(1, fileInfo.id);
            }
        } else if (requestCode == 10) {
            if (data == null) return;
            // Tag ids are sent as a topic update; an empty selection is sent as the single tag id
            // 0.
            List<Long> selectTags = (List<Long>) data.getSerializableExtra("tagIds");
            CreateTopicEntity info = new CreateTopicEntity();
            if (ListUtils.isEmpty(selectTags)) {
                selectTags.add(0L);
            }
            info.tags = selectTags;
            updateTopicInfo(info);
        } else if (requestCode == 11) {
            // Picked members are first filtered against current subscribers.
            if (data == null) return;
            List<TeamMemberBean> selectMembers = (List<TeamMemberBean>) data.getSerializableExtra("selectMembers");
            setSelectMembers(selectMembers);
        } else if (requestCode == 16) { // 编辑主题返回
            // Reloads the topic after editing, whatever the editor changed.
            getTopicDetailInfo();
        } else if (requestCode == 1) {//打开图册
            // Combines the picked image paths with the text kept from the dialog into a draft for
            // the picture editor.
            List<String> mPathList = Matisse.obtainPathResult(data);
            TopicCommentEditEntity entity = new TopicCommentEditEntity();
            entity.commentPicList = mPathList;
            entity.commentStr = dialogInputContent;
            toEditPicComment(entity);
        } else if (requestCode == 9) {
            // The chooser's mention type, text and member list are handed to the dialog to insert.
            String type = data.getStringExtra("type");
            String atString = data.getStringExtra("atString");
            List entityList = (List) data.getSerializableExtra("entity");
            editTopicCommentDialog.setAtInfo(type, atString, entityList);
        }
    }

    /**
     * Opens the picture comment editor for this topic and team with the given draft.
     */
    private void toEditPicComment(TopicCommentEditEntity entity) {
        startActivity(new Intent(this, EditTopicCommentWithPictureActivity.class).putExtra("topicId", topicId)
                .putExtra("teamId", teamId).putExtra("entity", entity));
    }

    /**
     * 设置选择的成员（已订阅用户去重）
     */
    private void setSelectMembers(List<TeamMemberBean> selectMembers) {
        // Iterator.remove drops already-subscribed members while the list is walked, matching
        // empid against Eid.
        Iterator<TeamMemberBean> iterator = selectMembers.iterator();
        while (iterator.hasNext()) {
            TeamMemberBean selectMember = iterator.next();
            for (MemberBean hasSubscriber : subscribers) {
                if (TextUtils.equals(hasSubscriber.empid, selectMember.Eid)) {
                    iterator.remove();
                    break;
                }
            }
        }
        // Whatever remains, possibly nothing, goes to addSubscriber.
        addSubscriber(selectMembers);

    }

    /**
     * 添加订阅人
     */
    private void addSubscriber(List<TeamMemberBean> selectMembers) {
        // An empty selection sends no request.
        if (!ListUtils.isEmpty(selectMembers)) {
            followList.clear();
            for (TeamMemberBean authorizePerson : selectMembers) {
                // Each picked member becomes a follow entry with its eid and oid.
                FollowBean memberBean = new FollowBean();
                memberBean.eid = authorizePerson.Eid;
                memberBean.oid = authorizePerson.Oid;
                followList.add(memberBean);
            }
            addSubscriber();
        }
    }


    /**
     * 提交添加的订阅人
     */
    public void addSubscriber() {
        // Action 1 adds everyone in followList as subscribers; success reloads the detail and the
        // subscriber row.
        SubscriberRequestHelper.getInstance().addOrCancelSubscribe(teamId, 1,
                topicId, followList, 1, new AbstractRetrofitCallBack(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        showShortToast("添加成功");
                        getTopicDetailInfo();
                    }
                });
    }

    /**
     * 转发dialog
     */
    private void showTransferDialog() {
        // Link path for the topic: with team 12 and topic 34 it is "/org/<oid>/ch/12/t/34", the
        // oid coming from the login token.
        String urlAddress = "/org/" + ParseCompanyToken.getOid() + "/ch/" + teamId + "/t/" + topicId;
        ForwardMsgEntity entity = new ForwardMsgEntity();
        // Before the detail has loaded topicInfo is null and nothing is shared.
        if (topicInfo != null) {
            // The creator's avatar goes into the link card, empty when the creator is not in the
            // address book.
            MemberBean memberInfo = getMemberInfo(topicInfo.eid);
            entity.type = "url";
            entity.msg = LinkMsg.of(topicInfo.title,
                    memberInfo == null ? "" : memberInfo.avatar_url,
                    urlAddress,
                    topicInfo.content,
                    new SourceContent(1, topicInfo.channel_id, topicInfo.channel_title,
                            topicInfo.channel_icon_url, null));
            // The link card carries the topic title, body and source team, and is handed to the
            // forwarding screen.
            ShowXChatDialog.getInstance().goToTransferActivity(context, entity, null);
        }
    }


    /**
     * Static so it holds no implicit reference to the activity; it reaches the activity only
     * through the weak reference.
     */
    private static class MyHandler extends Handler {
        /**
         * Once the activity is collected, get() returns null and messages are dropped.
         */
        private WeakReference<TopicDetailActivity2> weakReference;
        /**
         * Refreshed from the weak reference at the start of each message; the image click listener
         * reads it when tapped.
         */
        private TopicDetailActivity2 activity;

        MyHandler(TopicDetailActivity2 activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A collected activity means the message is ignored.
            activity = weakReference.get();
            if (activity == null) return;
            // what 1 renders the body with image clicks that open ShowImageActivity with all image
            // URLs; what 2 shows a toast layout.
            if (msg.what == 1) {
                String contentStr = activity.contentStr;
                // Each render replaces activity.richText, so the later clear calls act on the
                // latest render.
                activity.richText = RichText.fromMarkdown(contentStr.trim()).clickable(true)
                        .imageClick(new OnImageClickListener() {
                            @Override
                            public void imageClicked(List<String> imageUrls, int position) {
                                activity.startActivity(new Intent(activity, ShowImageActivity.class)
                                        .putExtra("imageUrls", (Serializable) imageUrls));
                            }
                        })
                        .into(activity.tvContent);
            } else if (msg.what == 2) {
                ToastUtils.showCustomizeToast(R.layout.layout_down_comment_pic_tip, Gravity.CENTER, 0, 0, 0);
            }
        }
    }

    /**
     * Clears the rendered body only if it finished loading, then drops the reference before the
     * normal back handling.
     */
    @Override
    public void onBackPressed() {
        if (richText != null) {
            if (richText.getState() == RichState.loaded) {
                richText.clear();
            }
            richText = null;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void getInputHistoryStatue() {
        // Reads the stored draft for this topic; the result sets the input label and which editor
        // opens.
        entity = TopicCommentEditContentDaoHelper.getInstance()
                .queryEditContent(topicId);
        if (entity != null) {
            // A draft with text shows the pending-draft marker; a draft with only pictures keeps
            // the current label.
            if (!TextUtils.isEmpty(entity.commentStr)) {
                tvInput.setText("[草稿待发送]");
            }
            // Pictures in the draft send the next edit to the picture editor.
            haveImageComment = !ListUtils.isEmpty(entity.commentPicList);
        } else {
            // With no draft the label becomes "写评论…", even when setCommentListShowStatue just set
            // "抢沙发…" for an empty list.
            tvInput.setText("写评论…");
            haveImageComment = false;
        }
    }

    /**
     * Load-more needs a last comment to page from, so nothing happens while the list is empty.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (ListUtils.isEmpty(commentList)) return;
        getNextPageCommentList();
    }

    /**
     * The spinner stops at once rather than waiting for the reload to finish.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        smartRefreshLayout.finishRefresh();
        getTopicDetailInfo();
    }

    /**
     * Request code 0 belongs to saving an image and 1 to the image picker.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            // An empty result array, as when the request is interrupted, also retries the save.
            if (grantResults.length == 0) {
                savePic();
            } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort("请您先打开文件权限。");
            } else {
                savePic();
            }
        } else if (requestCode == 1) {
            // The picker reopens only when the first permission was granted; a denial does
            // nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                addPic();
            }
        }
    }
}
