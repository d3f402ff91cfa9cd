/*
 * Drives the comment screen for one topic inside TopicDetailActivity. Regular comments and pinned
 * comments load into two RecyclerViews, each with its own TopicCommentAdapter, and the user can
 * send text, emoji, quoted, card, image, file and voice comments. initData reads the bound views
 * and creates the lists, adapters and Handler that every later callback relies on. Outgoing media
 * goes through getUploadCertificate, then uploadFile, then sendComment, with the file metadata
 * kept in fields between those asynchronous steps. Server notices arrive through EventBus in
 * onMessageEvent and patch the local lists in place, while voice recording is a small state
 * machine fed by touch events posted to mHandler.
 */
package com.talnetro.workapps.ui.team;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnetro.utilsmanager.DensityUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.file.FileSizeWidthUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.image.FileTypeManger;
import com.talnetro.utilsmanager.keyboard.KeyBoardUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.permission.CameraUtil;
import com.talnetro.utilsmanager.permission.PermissionUtils;
import com.talnetro.utilsmanager.system.GetFileFromMobileUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.adapter.team.TopicCommentAdapter;
import com.talnetro.workapps.base.BaseFragment;
import com.talnetro.workapps.bean.CiteCreateTopicEntity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.chat.ForwardMsgEntity;
import com.talnetro.workapps.bean.file.FileBean;
import com.talnetro.workapps.bean.organization.EmojiBean;
import com.talnetro.workapps.bean.organization.EmojiListBean;
import com.talnetro.workapps.bean.team.AddTeamMemberEntity;
import com.talnetro.workapps.bean.team.ChatMembersBean;
import com.talnetro.workapps.bean.team.CommentBean;
import com.talnetro.workapps.bean.team.CommentListBean;
import com.talnetro.workapps.bean.team.CommentNoticeBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.bean.team.TeamMembersBean;
import com.talnetro.workapps.bean.team.TopicBean;
import com.talnetro.workapps.bean.team.UploadCertificateBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.enumerate.team.CommentTypeEnum;
import com.talnetro.workapps.handledao.EmojiDaoHelper;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.helper.CompanyManagerRequestHelper;
import com.talnetro.workapps.helper.JavaFileRequestHelper;
import com.talnetro.workapps.helper.team.CommentRequestHelper;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.chat_msg.FileMsg;
import com.talnetro.workapps.ui.chat_msg.ImageMsg;
import com.talnetro.workapps.ui.chat_msg.QuoteMsg;
import com.talnetro.workapps.ui.chat_msg.TextMsg;
import com.talnetro.workapps.ui.chat_msg.ThemeCommentMsg;
import com.talnetro.workapps.ui.chat_msg.VideoMsg;
import com.talnetro.workapps.ui.chat_msg.VoiceMsg;
import com.talnetro.workapps.ui.file.FileListActivity;
import com.talnetro.workapps.ui.file.FileUploadOrDownloadUtils;
import com.talnetro.workapps.ui.file.SelectFileActivity;
import com.talnetro.workapps.ui.team.dialog.CommentReaderDialog;
import com.talnetro.workapps.ui.xchat.AtMemberListUtils;
import com.talnetro.workapps.ui.xchat.CardChooseActivity;
import com.talnetro.workapps.ui.xchat.ChooseAtPersonActivity;
import com.talnetro.workapps.ui.xchat.ShowXChatDialog;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.view.AtTextWatcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主题评论页面
 */
public class TopicCommentFragment extends BaseFragment implements Handler.Callback ,
        TopicCommentAdapter.Callback {

    @BindView(R.id.imageExpression)
    ImageView imageExpression;
    @BindView(R.id.imageVoice)
    ImageView imageVoice;
    @BindView(R.id.imageChangeToEdit)
    ImageView imageChangeToEdit;
    @BindView(R.id.imageMore)
    ImageView imageMore;
    @BindView(R.id.editMessage)
    EditText editMessage;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.buttonPressAndSay)
    TextView buttonPressAndSay;
    @BindView(R.id.recycleEmoji)
    RecyclerView recycleEmoji;
    @BindView(R.id.relativeEmoji)
    RelativeLayout relativeEmoji;
    @BindView(R.id.textPic)
    TextView textPic;
    @BindView(R.id.textCamera)
    TextView textCamera;
    @BindView(R.id.textFile)
    TextView textFile;
    @BindView(R.id.textDelete)
    TextView textDelete;
    @BindView(R.id.textNotAttention)
    TextView textNotAttention;
    @BindView(R.id.textCancel)
    TextView textCancel;
    @BindView(R.id.textCantSpeak)
    TextView textCantSpeak;
    @BindView(R.id.textTransfer)
    TextView textTransfer;
    @BindView(R.id.relativeSendImage)
    RelativeLayout relativeSendImage;
    @BindView(R.id.relativeRight)
    RelativeLayout relativeRight;
    @BindView(R.id.imageSendCancel)
    ImageView imageSendCancel;
    @BindView(R.id.imageSendPic)
    ImageView imageSendPic;
    @BindView(R.id.imageSendFile)
    ImageView imageSendFile;
    @BindView(R.id.imageSendPlay)
    ImageView imageSendPlay;
    @BindView(R.id.relativeCenter)
    RelativeLayout relativeCenter;
    @BindView(R.id.textSendName)
    TextView textSendName;
    @BindView(R.id.textSendContent)
    TextView textSendContent;
    @BindView(R.id.relativeQuoteMsg)
    RelativeLayout relativeQuoteMsg;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_top_comment_num)
    TextView tvTopCommentNum;
    @BindView(R.id.rv_top_comment)
    RecyclerView rvTopComment;
    @BindView(R.id.tv_is_archive)
    TextView tvIsArchive;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.input_bar)
    RelativeLayout inputBar;
    @BindView(R.id.linearHandleMsg)
    LinearLayout linearHandleMsg;
    @BindView(R.id.ll_expansion)
    LinearLayout llExpansion;
    @BindView(R.id.linearLeft) LinearLayout linearLeft;
    @BindView(R.id.relativeMoreMenu) RelativeLayout relativeMoreMenu;
    @BindView(R.id.relativeNotAttention) RelativeLayout relativeNotAttention;

    private TopicDetailActivity activity;
    private TopicBean topicInfo; //主题详情
    private long topicId; //主题Id
    private long teamId; //群及团队id
    private boolean isArchive; //是否存档
    private boolean isManager; //是否为群主或负责人
    private String empid; //企业员工id

    /**
     * Employee directory from MembersDaoHelper, searched linearly by getMemberInfo and
     * getMemberName to turn an eid into a display name. initAdapter resets it to an empty list,
     * and initData then replaces it with the query result.
     */
    private List<MemberBean> members;
    private LinearLayoutManager commentLayoutManager;
    private LinearLayoutManager topCommentLayoutManager;
    private AtTextWatcher atTextWatcher;
    private TopicCommentAdapter commentAdapter;
    private TopicCommentAdapter topCommentAdapter;
    /**
     * Kept in display order: each fetched page is reversed before it is added, older pages are
     * inserted at index 0 and new ones are appended. Index 0 is therefore the boundary whose id
     * toLoadHistoryComment sends as endId.
     */
    private List<CommentBean> commentList;
    private List<CommentBean> topCommentList;
    /**
     * Filled by showChooseMore from the adapter's choose map and read by transferComments,
     * deleteComment and the create-theme button; cancelSelectMore clears the adapters' selection
     * but not this list.
     */
    private List<CommentBean> selectCommentList; //选择评论
    /**
     * Shared scratch list reused by setRead, transferComments and deleteComment, each of which
     * clears it before filling it with the ids for its own request.
     */
    private List<Long> commentIds; //评论id
    private GetFileFromMobileUtils getFileFromMobileUtils;
    private CommentReaderDialog readerDialog; //评论已读列表
    /**
     * Taken from the server's totalCount on each fetch, then decremented locally when delete
     * notices arrive so the tab label updates without a refetch.
     */
    private int totalCommentCount; //所有评论总条数
    /**
     * Set from the pinned list's totalCount and decremented locally on delete and un-pin notices;
     * drives the pinned tab label.
     */
    private int totalTopCommentCount; //所有置顶评论总条数

    private List<EmojiBean> emojiList;
    private SimpleDataAdapter<EmojiBean> emojiAdapter;
    /**
     * Holds team members followed by followers, appended by getTeamMembers and handed to
     * AtMemberListUtils whenever an @ is typed.
     */
    private List<TeamMemberBean> teamMembers;
    private String[] transferTypeArray = {"转发到聊天"};

    @Override
    protected void initView() {
        super.initView();
        // The host must be a TopicDetailActivity; the cast fails with ClassCastException
        // otherwise, and many handlers call its topic-detail and toolbar methods.
        activity = (TopicDetailActivity) getActivity();
        commentLayoutManager = new LinearLayoutManager(context);
        topCommentLayoutManager = new LinearLayoutManager(context);
        // The emoji panel lays its items out in six columns.
        GridLayoutManager emojiLayoutManager = new GridLayoutManager(context, 6);

        rvComment.setLayoutManager(commentLayoutManager);
        rvTopComment.setLayoutManager(topCommentLayoutManager);
        recycleEmoji.setLayoutManager(emojiLayoutManager);

        // The listener fires on both gaining and losing focus, so either change collapses the
        // topic detail and toolbar and closes the emoji and more panels.
        editMessage.setOnFocusChangeListener((v, hasFocus) -> {
            activity.hindTopicDetail();
            activity.setToolBarStatue(false);
            hindMoreMenu();
            hindEmoji();
        });

        /*按住说话*/
        buttonPressAndSay.setOnTouchListener((v, event) -> {
            // The pressed look and label are set on every touch event, including MOVE and UP;
            // stopRec restores the normal background and text. onTouchEvent returns true, so the
            // button consumes the whole gesture.
            buttonPressAndSay.setBackgroundResource(R.drawable.press_rect20);
            buttonPressAndSay.setText("松开结束");
            return onTouchEvent(v, event);
        });

        /*键盘是否弹出的监听*/
        rvComment.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //底部判断
                if (bottom < oldBottom) {
                    // bottom shrinking below oldBottom means the list lost height at its bottom
                    // edge, as when the soft keyboard opens. The 100 ms delay lets the new layout
                    // settle before scrolling, so the last comment stays in view.
                    rvComment.postDelayed(() -> scrollToBottom(), 100);
                }
            }
        });
    }

    @Override
    protected void initData() {
        subTag = "主题评论页面";
        // EventBus throws if the same subscriber registers twice, hence the guard; onDestroy
        // undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        teamMembers = new ArrayList<>();
        // Computed once per fragment, so every camera capture and the handlers for request codes 5
        // and 7 use this one path, and each new photo overwrites the previous one.
        cameraSavePath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";
        getFileFromMobileUtils = new GetFileFromMobileUtils(getActivity());
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);//初始化音频管理器
        // Pixel bounds for the quote thumbnail used by getImageWidth; for example, at density 2
        // the bounds are 80 and 20 px.
        maxQuoteImageWidth = DensityUtils.dp2px(context, 40);
        minQuoteImageWidth = DensityUtils.dp2px(context, 10);
        // The Handler runs on the main looper with this fragment as its Callback, so every
        // recording message is handled on the UI thread through handleMessage.
        mHandler = new Handler(context.getMainLooper(), this);
        empid = ParseCompanyToken.getEmpid();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Converts the 70 dp cancel threshold to pixels; at density 3 an upward drag of more than
        // 210 px triggers the cancel prompt.
        mOffsetLimit = dm.density * LIMITY_DEFAULT;
        // Without arguments, topicId and teamId stay 0 and topicInfo stays null, yet toCreateTheme
        // reads topicInfo.title and topicInfo.eid, so callers must supply the topicInfo argument.
        if (getArguments() != null) {
            topicId = getArguments().getLong("topicId", 0l);
            teamId = getArguments().getLong("teamId", 0l);
            isArchive = getArguments().getBoolean("isArchive", false);
            isManager = getArguments().getBoolean("isManager", false);
            topicInfo = (TopicBean) getArguments().getSerializable("topicInfo");
        }

        //是否展示删除
        textDelete.setVisibility(isManager ? View.VISIBLE : View.GONE);
        readerDialog = new CommentReaderDialog(getActivity());

        // initAdapter has to run before the member query below, because it resets members to an
        // empty list and would wipe the query result if called later. It also creates emojiList,
        // emojiAdapter and commentList, which getEmojiList and the comment callbacks write to.
        initAdapter();
        members = MembersDaoHelper.getInstance().queryMembers();

        if (isArchive) { //是存档，隐藏底部操作栏
            inputBar.setVisibility(View.GONE);
            tvIsArchive.setVisibility(View.VISIBLE);
        } else {
            inputBar.setVisibility(View.VISIBLE);
            tvIsArchive.setVisibility(View.GONE);
        }
        // The team member request is asynchronous; until it returns, teamMembers is empty and an @
        // picker opened meanwhile receives an empty list.
        getTeamMembers();

        setUserTypingListener();
        setShowView(true);
        getEmojiList();
        // Requests the first page of up to 20 regular comments with startId 0 and endId -1, as a
        // non-load-more call, so the page is appended and scrolled to the bottom.
        getCommentList(0, -1, false);
        getTopCommentList();
    }

    /*获取团队成员*/
    private void getTeamMembers() {
        // Adds members and then followers to teamMembers without clearing it first, so the list
        // grows with each call; a response with null data leaves it unchanged.
        TeamRequestHelper.getInstance()
                .getTeamMembers(TeamMembersBean.class, teamId, new AbstractRetrofitCallBack<TeamMembersBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult normalResult) {
                        if (normalResult.data != null) {
                            TeamMembersBean teamMembersBean = (TeamMembersBean) normalResult.data;
                            if (teamMembersBean.members != null) {
                                if (!ListUtils.isEmpty(teamMembersBean.members.members)) {
                                    teamMembers.addAll(teamMembersBean.members.members);
                                }
                            }
                            if(teamMembersBean.follows != null) {
                                if (!ListUtils.isEmpty(teamMembersBean.follows.members)) {
                                    teamMembers.addAll(teamMembersBean.follows.members);
                                }
                            }
                        }

                    }
                });
    }


    /* 获取缓存的emoji表情 */
    private void getEmojiList() {
        // The cached chat emoji set is used when present; the network is asked only when the cache
        // query returns an empty list.
        List<EmojiBean> cacheEmojiList = EmojiDaoHelper.getInstance().queryEmojiList("chat");
        if (ListUtils.isEmpty(cacheEmojiList)) {
            getEmojiFromNet();
        } else {
            emojiList.clear();
            emojiList.addAll(cacheEmojiList);
            emojiAdapter.setmDatas(emojiList);
        }
    }

    /* 获取网络emoji列表 */
    private void getEmojiFromNet() {
        // A network result replaces emojiList only when it has items, and it is not written back
        // to EmojiDaoHelper here, so the next screen asks the network again until the cache is
        // filled elsewhere.
        CompanyManagerRequestHelper.getInstance().getEmojiList(EmojiListBean.class, "chat", new AbstractRetrofitCallBack<EmojiListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                if (normalResult != null) {
                    EmojiListBean emojiResult = (EmojiListBean) normalResult.data;
                    if (emojiResult != null && !ListUtils.isEmpty(emojiResult.list)) {
                        emojiList.clear();
                        emojiList.addAll(emojiResult.list);
                        emojiAdapter.setmDatas(emojiList);
                    }
                }
            }
        });
    }

    /**
     * Creates every list the fragment mutates and both adapters; the fourth constructor argument
     * is false for the regular list and true for the pinned list, with teamId and isManager passed
     * to both.
     */
    private void initAdapter() {
        commentList = new ArrayList<>();
        topCommentList = new ArrayList<>();
        selectCommentList = new ArrayList<>();
        commentIds = new ArrayList<>();
        members = new ArrayList<>();
        emojiList = new ArrayList<>();

        commentAdapter = new TopicCommentAdapter(context, teamId, isManager, false);
        topCommentAdapter = new TopicCommentAdapter(context, teamId, isManager, true);
        rvComment.setAdapter(commentAdapter);
        rvTopComment.setAdapter(topCommentAdapter);
        commentAdapter.setCallback(this);
        // The pinned adapter's callback forwards to the same helpers as the fragment's own
        // Callback methods, except loadHistoryComment, which passes false and so refetches the
        // whole pinned list instead of paging the regular one.
        topCommentAdapter.setCallback(new TopicCommentAdapter.Callback() {
            @Override
            public void chooseMore(Map<Long, CommentBean> chooseMap) {
                showChooseMore(chooseMap);
            }

            @Override
            public void chooseMore() {
                showChooseMore();
            }

            @Override
            public void showReaderList(CommentBean commentBean) {
                showReaderDialog(commentBean);
            }

            @Override
            public void showThumbList(CommentBean commentBean) {
                toThumbList(commentBean);
            }

            @Override
            public void loadHistoryComment() {
                toLoadHistoryComment(false);
            }

            @Override
            public void createTheme(CommentBean commentBean) {
                toCreateTheme(commentBean);
            }

            @Override
            public void toTop(boolean isTop, CommentBean commentBean) {
                toTopComment(isTop, commentBean);
            }

            @Override
            public void saveFile(CommentBean commentBean) {
                toSelectFolder(commentBean);
            }

            @Override
            public void quoteComment(CommentBean commentBean) {
                showQuoteComment(commentBean);
            }
        });

        emojiAdapter = new SimpleDataAdapter<EmojiBean>(context, R.layout.item_emoji) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, final EmojiBean bean, int position) {
                TextView emojiText = holder.getView(R.id.textEmoji);
                // bean.code is parsed as a hexadecimal code point and turned into chars, for
                // example 263A gives the single char U+263A, while values above FFFF give a
                // two-char surrogate pair. A code that is not valid hex makes Integer.valueOf
                // throw NumberFormatException.
                holder.setText(R.id.textEmoji, String.valueOf(Character.toChars(Integer.valueOf(bean.code, 16))));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking appends emoji_chars, not the displayed code point, to the end
                        // of the input; setText replaces the whole text, so atTextWatcher runs
                        // again and the send button appears.
                        editMessage.setText(editMessage.getText().toString() + bean.emoji_chars);
                    }
                });
            }
        };
        recycleEmoji.setAdapter(emojiAdapter);
    }

    private void showQuoteComment(CommentBean commentBean) {
            // Wraps the comment in a QuoteMsg string with empty text, so setQuotMsg adds nothing
            // to the input; the comment id becomes quote_msg_id, which the send button later
            // passes as qe_id.
            setQuotMsg(QuoteMsg.of("", commentBean.msg, commentBean.type, commentBean.eid, commentBean.id));
    }

    /**
     * Parses the quote string into quoteMsg and fills the quote bar above the input: the author
     * name from the member table, then a preview chosen by message type. Image and video show a
     * thumbnail, voice shows a voice icon, file shows a type icon plus its name, and any other
     * type shows text built by XChatUtils.
     */
    public void setQuotMsg(String quoteString) {
        quoteMsg = QuoteMsg.getMsg(quoteString);
        relativeQuoteMsg.setVisibility(View.VISIBLE);
        String name = MembersDaoHelper.getInstance().queryMemberName(quoteMsg.quote_eid);
        textSendName.setText(name+"：");
        // Only these four types use the media preview row; everything else hides it and falls to
        // the text branch at the end.
        if (TextUtils.equals(quoteMsg.quote_msg_type, "image") ||
                TextUtils.equals(quoteMsg.quote_msg_type, "video") ||
                TextUtils.equals(quoteMsg.quote_msg_type, "voice" ) ||
                TextUtils.equals(quoteMsg.quote_msg_type, "file")) {
            relativeSendImage.setVisibility(View.VISIBLE);
            if (TextUtils.equals(quoteMsg.quote_msg_type, "image")) {
                imageSendPic.setVisibility(View.VISIBLE);
                imageSendFile.setVisibility(View.GONE);
                imageSendPlay.setVisibility(View.GONE);
                ImageMsg imageMsg = ImageMsg.getMsg(quoteMsg.quote_text);
                // The real URL is resolved asynchronously, so the thumbnail loads later. Width and
                // height are both computed by getImageWidth, with w and h swapped for the height,
                // so the longer side gets the 40 dp bound.
                FileUploadOrDownloadUtils.getInstance().getRealPath(context, imageMsg.url, 5, teamId, new FileUploadOrDownloadUtils.RealPathCallBack() {
                    @Override
                    public void getPath(String url) {
                        GlideUtils.loadImage(imageSendPic, url + GlideUtils.getThumb(0),
                                getImageWidth(imageMsg.w, imageMsg.h), getImageWidth(imageMsg.h, imageMsg.w),
                                R.drawable.default_member_photo_36, R.drawable.default_member_photo_36, false);
                    }
                });
                textSendContent.setText("");
            }

            // This if starts a chain separate from the image check above, so an image quote
            // matches neither video, voice nor file.
            if (TextUtils.equals(quoteMsg.quote_msg_type, "video")) {
                imageSendPic.setVisibility(View.VISIBLE);
                imageSendFile.setVisibility(View.GONE);
                imageSendPlay.setVisibility(View.VISIBLE);

                VideoMsg videoMsg = VideoMsg.getMsg(quoteMsg.quote_text);
                FileUploadOrDownloadUtils.getInstance().getRealPath(context, videoMsg.url, 5, teamId, new FileUploadOrDownloadUtils.RealPathCallBack() {
                    @Override
                    public void getPath(String url) {
                        GlideUtils.loadImage(imageSendPic, url + GlideUtils.getThumb(0),
                                getImageWidth(videoMsg.w, videoMsg.h), getImageWidth(videoMsg.h, videoMsg.w),
                                R.drawable.default_member_photo_36, R.drawable.default_member_photo_36, false);
                    }
                });
                textSendContent.setText("");
            } else if (TextUtils.equals(quoteMsg.quote_msg_type, "voice")) {
                imageSendPic.setVisibility(View.GONE);
                imageSendFile.setVisibility(View.VISIBLE);
                imageSendPlay.setVisibility(View.GONE);
                imageSendFile.setImageResource(R.drawable.ic_msg_voice_receive);
                textSendContent.setText("");
            } else if (TextUtils.equals(quoteMsg.quote_msg_type, "file")) {
                imageSendPic.setVisibility(View.GONE);
                imageSendFile.setVisibility(View.VISIBLE);
                imageSendPlay.setVisibility(View.GONE);
                FileMsg fileMsg = FileMsg.getMsg(quoteMsg.quote_text);
                FileTypeManger.setImgBackground(fileMsg.fileType, imageSendFile, 24);
                textSendContent.setText(fileMsg.name);
            }
        } else {
            relativeSendImage.setVisibility(View.GONE);
            textSendContent.setText(XChatUtils.getInstance().getMsgString(quoteMsg.quote_text, quoteMsg.quote_msg_type));
        }

        // A quote that carries its own text appends it to whatever is already typed rather than
        // replacing it.
        if (!TextUtils.isEmpty(quoteMsg.text)) {
            editMessage.setText(editMessage.getText().toString() + quoteMsg.text);
        }
    }

    /**
     * Scales the first side against the second within the dp bounds. With max 80 and min 20 px:
     * width 300, height 600 gives 80 * 300 / 600 = 40; width 100, height 1000 gives 8, raised to
     * 20; equal sides, including both 0, give 80 with no division.
     */
    public int getImageWidth(int width, int height) {
        int finalWidth;
        if (width >= height) {
            finalWidth = maxQuoteImageWidth;
        } else {
            finalWidth = maxQuoteImageWidth * width / height;
        }
        if (finalWidth < minQuoteImageWidth) {
            finalWidth = minQuoteImageWidth;
        }
        return finalWidth;
    }

    /**
     * true shows the regular comment tab and list, false shows the pinned ones; only one
     * RecyclerView is visible at a time, and the pinned tab gets an underline drawable when
     * selected.
     */
    public void setShowView(boolean checkComment) {
        if (checkComment) {
            tvCommentNum.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            tvTopCommentNum.setTextColor(ContextCompat.getColor(context, R.color.color_999));
            tvTopCommentNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            rvComment.setVisibility(View.VISIBLE);
            rvTopComment.setVisibility(View.GONE);
        } else {
            tvCommentNum.setTextColor(ContextCompat.getColor(context, R.color.color_999));
            tvTopCommentNum.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            tvTopCommentNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_blue_under_line);
            tvCommentNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            rvComment.setVisibility(View.GONE);
            rvTopComment.setVisibility(View.VISIBLE);
        }
    }

    /* 获取评论列表 */
    public void getCommentList(long startId, long endId, boolean isLoadMore) {
        // Fetches up to 20 regular comments for this topic between startId and endId. isLoadMore
        // decides the merge: false appends the page and scrolls to the bottom, true inserts it at
        // index 0 without scrolling.
        CommentRequestHelper.getInstance().getCommentList(CommentListBean.class, 1, topicId, false,
                startId, endId, 20, new AbstractRetrofitCallBack<CommentListBean>(context) {

                    @Override
                    public void onSuccessResult(NormalResult normalResult) {
                        // The loading state is cleared before any check, so the adapter stops
                        // loading even when the response has no data.
                        commentAdapter.setLoadingFinish(true);
                        if (normalResult.data != null) {
                            CommentListBean commentListBean = (CommentListBean) normalResult.data;
                            totalCommentCount = commentListBean.totalCount;
                            // With no comments at all the topic detail is expanded so the screen
                            // is not left empty.
                            if (totalCommentCount <= 0) {
                                activity.showTopicDetail();
                            }
                            tvCommentNum.setText(totalCommentCount > 0 ? "评论（" + totalCommentCount + "）" : "评论");
                            if (!ListUtils.isEmpty(commentListBean.itemList)) {
                                // The read marker is sent with the first item in the order the
                                // server returned, before the reversal below changes which item is
                                // first.
                                setRead(commentListBean.itemList.get(0).id);
                                Collections.reverse(commentListBean.itemList);
                                if (!isLoadMore) {
                                    commentList.addAll(commentListBean.itemList);
                                    commentAdapter.setCommentList(commentList);
                                    scrollToBottom();
                                } else {
                                    // Older pages go to the front of the list; combined with the
                                    // reversal, each page keeps the same display order as the
                                    // rest.
                                    commentList.addAll(0, commentListBean.itemList);
                                    commentAdapter.setCommentList(commentList);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailureResult(NormalResult normalResult) {
                        super.onFailureResult(normalResult);
                    }
                });
    }

    /* 滑动到底部 */
    private void scrollToBottom() {
        rvComment.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers the scroll until after the adapter has laid out the new items;
                // the target is the last adapter position.
                rvComment.scrollToPosition(commentAdapter.getItemCount() - 1);
            }
        });
    }

    /* 获取置顶评论 */
    public void getTopCommentList() {
        // The pinned list is fetched whole, with up to 1000 items and no paging, using the same
        // request as getCommentList with the pinned flag true.
        CommentRequestHelper.getInstance().getCommentList(CommentListBean.class, 1, topicId, true,
                0, -1, 1000, new AbstractRetrofitCallBack<CommentListBean>(context) {

                    @Override
                    public void onSuccessResult(NormalResult normalResult) {
                        topCommentAdapter.setLoadingFinish(true);
                        if (normalResult.data != null) {
                            CommentListBean commentListBean = (CommentListBean) normalResult.data;
                            totalTopCommentCount = commentListBean.totalCount;
                            tvTopCommentNum.setText(totalTopCommentCount > 0 ? "置顶评论（" + totalTopCommentCount + "）" : "置顶评论");
                            // An empty response leaves the previous topCommentList in place; only
                            // a non-empty one clears and replaces it before the adapter is
                            // refreshed and scrolled to its end.
                            if (!ListUtils.isEmpty(commentListBean.itemList)) {
                                Collections.reverse(commentListBean.itemList);
                                topCommentList.clear();
                                topCommentList.addAll(commentListBean.itemList);
                            }
                            topCommentAdapter.setCommentList(topCommentList);
                            rvTopComment.scrollToPosition(topCommentAdapter.getItemCount() - 1);
                        }
                    }

                    @Override
                    public void onFailureResult(NormalResult normalResult) {
                        super.onFailureResult(normalResult);
                    }
                });
    }

    /**
     * Sends a single comment id through commentOperate with teamId and the shared commentIds list;
     * on success it posts refreshTopicList on EventBus so other screens can reload the topic list.
     */
    private void setRead(long commentId) {
        commentIds.clear();
        commentIds.add(commentId);
        CommentRequestHelper.getInstance().commentOperate(teamId, 3, true,
                commentIds, new AbstractRetrofitCallBack(context) {
                    @Override
                    public void onSuccessResult(NormalResult normalResult) {
                        MLog.i(subTag, "设置已读");
                        EventBus.getDefault().post(EventBusEnum.refreshTopicList);
                    }
                });
    }

    /**
     * Typing @ stores teamMembers in AtMemberListUtils and opens ChooseAtPersonActivity through
     * the host activity with chatId -1 and request code 20, so the pick result goes to the
     * activity rather than this fragment's onActivityResult.
     */
    private void setUserTypingListener() {
        AtTextWatcher.AtListener atListener = new AtTextWatcher.AtListener() {
            @Override
            public void triggerAt() {
                AtMemberListUtils.getInstance().setTeamMembers(teamMembers);
                activity.startActivityForResult(new Intent(context, ChooseAtPersonActivity.class).putExtra("chatId", -1), 20);
            }

            @Override
            public void deleteAt(String nick, List<MemberBean> list) {
            }
        };
        atTextWatcher = new AtTextWatcher(atListener) {
            @Override
            public void afterTextChanged(Editable s) {
                // The superclass call must run first so AtTextWatcher can process the @ logic. A
                // non-empty input then swaps the more button for the send button and closes both
                // panels; an empty input swaps them back.
                super.afterTextChanged(s);
                if (s.length() > 0) {
                    btnSend.setVisibility(View.VISIBLE);
                    imageMore.setVisibility(View.GONE);
                    relativeEmoji.setVisibility(View.GONE);
                    relativeMoreMenu.setVisibility(View.GONE);
                } else {
                    imageMore.setVisibility(View.VISIBLE);
                    btnSend.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }
        };
        editMessage.addTextChangedListener(atTextWatcher);
    }

    @OnClick({R.id.btnSend, R.id.editMessage, R.id.textCard, R.id.textPic, R.id.textCamera,
            R.id.textFile, R.id.textTransfer, R.id.textCancel, R.id.textCreateTheme, R.id.textDelete,
            R.id.textNotAttention, R.id.imageChangeToEdit, R.id.imageExpression, R.id.imageSendCancel,
            R.id.imageVoice, R.id.imageMore, R.id.tv_comment_num, R.id.tv_is_archive, R.id.tv_top_comment_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSend:
                // The text is trimmed before sending. A pending quote passes its id as qe_id and
                // is cleared at once, before the send request returns, so a failed send loses the
                // quote bar but keeps the text.
                String sendText = editMessage.getText().toString().trim();
                if (quoteMsg != null) {
                    sendComment("text", sendText, "", String.valueOf(quoteMsg.quote_msg_id), 0);
                    relativeQuoteMsg.setVisibility(View.GONE);
                    quoteMsg = null;
                } else {
                    sendComment("text", sendText, "", "", 0);
                }
                break;
            case R.id.imageChangeToEdit:
                // Leaves voice mode: panels and keyboard are hidden first, then showDefault(true)
                // restores the text input and opens the keyboard.
                hindBottomView();
                showDefault(true);
                break;
            case R.id.imageExpression:
                activity.hindTopicDetail();
                activity.setToolBarStatue(false);
                KeyBoardUtils.closeSoftKeyInput((Activity) getActivity());
                // The keyboard is closed before toggling, and the more menu is hidden when
                // opening, so the emoji panel and more menu are never shown together.
                if (relativeEmoji.getVisibility() == View.GONE) {
                    hindMoreMenu();
                    scrollToBottom();
                    relativeEmoji.setVisibility(View.VISIBLE);
                } else {
                    relativeEmoji.setVisibility(View.GONE);
                }
                break;
            case R.id.imageMore:
                KeyBoardUtils.closeSoftKeyInput((Activity) getActivity());
                activity.hindTopicDetail();
                activity.setToolBarStatue(false);
                if (relativeMoreMenu.getVisibility() == View.GONE) {
                    hindEmoji();
                    scrollToBottom();
                    relativeMoreMenu.setVisibility(View.VISIBLE);
                } else {
                    relativeMoreMenu.setVisibility(View.GONE);
                }
                break;
            case R.id.imageVoice:
                hindBottomView();
                // The voice button switches to press-to-talk only when RECORD_AUDIO is already
                // granted; otherwise it asks for the permission, and the user must tap again after
                // granting.
                if (PermissionUtils.havePermissionNoRequest(context, Manifest.permission.RECORD_AUDIO)) {
                    imageVoice.setVisibility(View.GONE);
                    imageChangeToEdit.setVisibility(View.VISIBLE);
                    editMessage.setVisibility(View.GONE);
                    buttonPressAndSay.setVisibility(View.VISIBLE);
                } else {
                    try {
                        PermissionUtils.havePermission((Activity) context, 0, Manifest.permission.RECORD_AUDIO);
                    } catch (Exception e) {
						MLog.e(subTag, "onClick" + e.toString());
                    }
                }
                break;
            case R.id.imageSendCancel:
                relativeQuoteMsg.setVisibility(View.GONE);
                quoteMsg = null;
                break;
            case R.id.editMessage:
                hindMoreMenu();
                hindEmoji();
                activity.hindTopicDetail();
                activity.setToolBarStatue(false);
                break;
            case R.id.tv_comment_num:
                cancelSelectMore();
                setShowView(true);
                break;
            case R.id.tv_top_comment_num:
                cancelSelectMore();
                setShowView(false);
                break;
            case R.id.tv_is_archive:
                // Toggles the topic detail in archived mode, with the label naming the action the
                // next tap will perform.
                if (activity.topicDetail.getVisibility() == View.VISIBLE) {
                    activity.hindTopicDetail();
                    activity.setToolBarStatue(false);
                    tvIsArchive.setText("展开主题详情");
                } else {
                    activity.showTopicDetail();
                    activity.setToolBarStatue(true);
                    tvIsArchive.setText("查看历史评论");
                }
                break;
            case R.id.textPic:
                // Request codes tie launches to onActivityResult: 6 for the album, 5 for the
                // camera, 8 for a card and 4 for files. Album and camera are launched through the
                // activity, and the file picker through this fragment.
                CameraUtil.openPhotoAlbum(getActivity(), 6);
                break;
            case R.id.textCamera:
                CameraUtil.openCamera(getActivity(), cameraSavePath, 5);
                break;
            case R.id.textCard:
                activity.startActivityForResult(new Intent(context, CardChooseActivity.class), 8);
                break;
            case R.id.textFile:
                startActivityForResult(new Intent(context, SelectFileActivity.class).putExtra("isSelectFile", true)
                        .putExtra("owner_type", 2).putExtra("owner_id", teamId), 4);
                break;
            case R.id.textTransfer:
                transferComments();
                break;
            case R.id.textCreateTheme:
                // Builds one cite entry from all selected comments. For ids 12 and 15 the ids
                // become "12,15," and the trailing comma is cut to "12,15"; the content lines
                // become "name:text\n" pairs with the final newline cut. The empty check above
                // guarantees both builders are non-empty before the cut.
                if (ListUtils.isEmpty(selectCommentList)) {
                    showShortToast("请先选择评论");
                    return;
                }
                CiteCreateTopicEntity citeCreateTopicEntity = new CiteCreateTopicEntity();
                StringBuilder citeIdsBuilder = new StringBuilder();
                StringBuilder contentBuilder = new StringBuilder();
                for (CommentBean commentBean : selectCommentList) {
                    citeIdsBuilder.append(commentBean.id);
                    citeIdsBuilder.append((","));

                    // getMemberName returns null only when no members are cached, which is
                    // replaced here; when there is no match it returns an empty string, so that
                    // line starts with ":".
                    String creatorName = getMemberName(commentBean.eid);
                    if (creatorName == null) creatorName = "未知用户";
                    String content;
                    // Only text comments contribute their text; image and file comments get a
                    // placeholder, and every other type falls to the unknown-message label.
                    if (TextUtils.equals(commentBean.type, "text")) {
                        TextMsg textMsg = TextMsg.getMsg(commentBean.msg);
                        content = textMsg.text;
                    } else if (TextUtils.equals(commentBean.type, "image")) {
                        content = "[图片]";
                    } else if (TextUtils.equals(commentBean.type, "file")) {
                        content = "[文件]";
                    } else {
                        content = "未知消息";
                    }
                    contentBuilder.append(creatorName);
                    contentBuilder.append(":");
                    contentBuilder.append(content);
                    contentBuilder.append("\n");
                }

                String citeIds = citeIdsBuilder.substring(0, citeIdsBuilder.length() - 1);
                String content = contentBuilder.substring(0, contentBuilder.length() - 1);

                citeCreateTopicEntity.citeIds = citeIds;
                citeCreateTopicEntity.content = content;
                toCreateTheme(citeCreateTopicEntity);
                break;
            case R.id.textDelete:
                deleteComment();
                break;
            case R.id.textNotAttention:
                attentionTeam();
                break;
            case R.id.textCancel:
                cancelSelectMore();
                break;
            default:
                break;
        }
    }

    /* 显示默认bottom状态 */
    public void showDefault(boolean isShow) {
        // Restores the text-input mode. isShow chooses between opening and closing the keyboard,
        // and the send button is shown only when the input already holds text, while the voice
        // button stays visible either way.
        imageVoice.setVisibility(View.VISIBLE);
        imageExpression.setImageResource(R.drawable.ic_chat_emoji);
        imageChangeToEdit.setVisibility(View.GONE);
        editMessage.setVisibility(View.VISIBLE);
        if (isShow) {
            KeyBoardUtils.showInput((Activity) getActivity(), editMessage);
        } else {
            KeyBoardUtils.hindKeyBoard((Activity) getActivity(), editMessage);
        }

        buttonPressAndSay.setVisibility(View.GONE);
        if (TextUtils.isEmpty(editMessage.getText().toString())) {
            imageVoice.setVisibility(View.VISIBLE);
            btnSend.setVisibility(View.GONE);
        } else {
            imageVoice.setVisibility(View.VISIBLE);
            btnSend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the choice sets and check mode of both adapters and hides the action bar;
     * selectCommentList is left as it is and is only overwritten by the next non-empty selection.
     */
    private void cancelSelectMore() {
        commentAdapter.chooseSet.clear();
        commentAdapter.chooseChatMap.clear();
        commentAdapter.seCheckMode(false);
        commentAdapter.notifyDataSetChanged();
        topCommentAdapter.chooseSet.clear();
        topCommentAdapter.chooseChatMap.clear();
        topCommentAdapter.seCheckMode(false);
        topCommentAdapter.notifyDataSetChanged();
        linearHandleMsg.setVisibility(View.GONE);
    }

    /*关注该团队*/
    private void attentionTeam() {
        // Adds the current employee, using the empid and oid from the company token, to this team
        // as a MEMBER_TYPE_FOCUS member; on success the follow prompt is hidden.
        AddTeamMemberEntity addTeamMemberEntity = new AddTeamMemberEntity();
        List<ChatMembersBean> chatMembers = new ArrayList<>();
        ChatMembersBean chatMembersBean = new ChatMembersBean();
        addTeamMemberEntity.ref_id = teamId;
        chatMembersBean.eid = ParseCompanyToken.getEmpid();
        chatMembersBean.oid = ParseCompanyToken.getOid();
        chatMembersBean.type = "MEMBER_TYPE_FOCUS";
        chatMembers.add(chatMembersBean);
        addTeamMemberEntity.members = chatMembers;
        TeamRequestHelper.getInstance().addTeamMember(addTeamMemberEntity,
                new AbstractRetrofitCallBack(context) {
                    @Override
                    public void onSuccessResult(NormalResult normalResult) {
                        showShortToast("关注成功");
                        relativeNotAttention.setVisibility(View.GONE);
                    }
                });
    }

    /*转发评论*/
    private void transferComments() {
        // Builds a snapshot with one "name:msg\n" line per selected comment, where msg is the
        // comment's stored msg string, and collects their ids, then opens the forward screen with
        // a comment.forward message for this team and topic.
        StringBuilder stringBuilder = new StringBuilder();
        if (ListUtils.isEmpty(selectCommentList)) {
            showShortToast("请选择要转发的评论");
            return;
        }
        commentIds.clear();
        for (CommentBean commentBean : selectCommentList) {
            String name = "未知用户";
            MemberBean memberBean = getMemberInfo(commentBean.eid);
            if (memberBean != null && !TextUtils.isEmpty(memberBean.name)) {
                name = memberBean.name;
            }
            stringBuilder.append(name).append(":").append(commentBean.msg).append("\n");
            commentIds.add(commentBean.id);
        }
        ThemeCommentMsg themeCommentMsg = new ThemeCommentMsg();
        themeCommentMsg.channel_id = teamId;
        themeCommentMsg.topic_id = topicId;
        themeCommentMsg.snap = stringBuilder.toString();
        // commentIds is assigned by reference, so the message holds the same list object that
        // setRead and deleteComment later clear; it is serialised by toString right after this
        // line.
        themeCommentMsg.comment_ids = commentIds;
        ForwardMsgEntity forwardMsgEntity = new ForwardMsgEntity();
        forwardMsgEntity.msg = themeCommentMsg.toString();
        forwardMsgEntity.type = "comment.forward";
        forwardMsgEntity.isChannelChat = false;
        ShowXChatDialog.getInstance().goToTransferActivity(context, forwardMsgEntity, null);
    }

    /**
     * Sends the selected ids through commentOperate for this team. On success only the selection
     * mode is reset; the local lists are changed in deleteComment(List), which onMessageEvent
     * calls for commentDelete notices.
     */
    private void deleteComment() {
        if (ListUtils.isEmpty(selectCommentList)) {
            showShortToast("请选择要删除的评论");
            return;
        }
        commentIds.clear();
        for (CommentBean commentBean : selectCommentList) {
            commentIds.add(commentBean.id);
        }
        CommentRequestHelper.getInstance().commentOperate(teamId, 2, true, commentIds,
                new AbstractRetrofitCallBack(context) {
                    @Override
                    public void onSuccessResult(NormalResult normalResult) {
                        showShortToast("删除成功");
                        commentList.remove(selectCommentList);
                        cancelSelectMore();
                    }
                });
    }

    /**
     * 发送评论
     *
     * @param type    消息类型
     * @param content 消息内容
     * @param reId    回复评论的id
     * @param qe_id   引用id
     * @param fileId  文件Id
     */
    private void sendComment(String type, String content, String reId, String qe_id, long fileId) {
        // Always sends to this topic with owner type 1. On success the input is cleared, which
        // runs atTextWatcher and restores the more button, and the more menu is closed; on failure
        // the typed text stays in place.
        CommentRequestHelper.getInstance().sendComment(teamId, 1, topicId, type, content, reId, qe_id, fileId,
                new AbstractRetrofitCallBack(context) {
                    @Override
                    public void onSuccessResult(NormalResult normalResult) {
                        editMessage.setText("");
                        relativeMoreMenu.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * 选择更多
     *
     * @param chooseMap 已选中的评论
     */
    @Override
    public void chooseMore(Map<Long, CommentBean> chooseMap) {
        showChooseMore(chooseMap);
    }

    /**
     * A null or empty map leaves the previous selection untouched; otherwise selectCommentList is
     * rebuilt in the map's key iteration order.
     */
    private void showChooseMore(Map<Long, CommentBean> chooseMap) {
        if (chooseMap != null && chooseMap.size() > 0) {
            selectCommentList.clear();
            Iterator<Long> iterator = chooseMap.keySet().iterator();
            while (iterator.hasNext()) {
                Long key = iterator.next();
                selectCommentList.add(chooseMap.get(key));
            }
        }
    }

    /**
     * 选择更多
     */
    @Override
    public void chooseMore() {
        showChooseMore();
    }

    /**
     * Toggles the multi-select action bar, closing the more menu and emoji panel when it opens.
     */
    private void showChooseMore() {
        if (linearHandleMsg.getVisibility() == View.GONE) {
            hindMoreMenu();
            hindEmoji();
            linearHandleMsg.setVisibility(View.VISIBLE);
        } else {
            linearHandleMsg.setVisibility(View.GONE);
        }
    }

    private void hindMoreMenu() {
        if (relativeMoreMenu.getVisibility() == View.VISIBLE) {
            relativeMoreMenu.setVisibility(View.GONE);
        }
    }

    @Override
    public void showReaderList(CommentBean commentBean) {
        showReaderDialog(commentBean);
    }

    private void showReaderDialog(CommentBean commentBean) {
        // The dialog is loaded with this team and the comment id before it is shown.
        readerDialog.loadData(teamId, commentBean.id);
        readerDialog.show();
    }

    @Override
    public void showThumbList(CommentBean commentBean) {
        toThumbList(commentBean);
    }

    private void toThumbList(CommentBean commentBean) {
        startActivity(new Intent(context, CommentLikeActivity.class).putExtra("teamId", teamId)
                .putExtra("commentId", commentBean.id));
    }

    @Override
    public void loadHistoryComment() {
        /* 加载评论 */
        toLoadHistoryComment(true);
    }

    /**
     * Load-more for regular comments pages backwards with startId -1 and the first listed
     * comment's id as endId. This requires a non-empty commentList, because get(0) throws on an
     * empty list.
     */
    private void toLoadHistoryComment(boolean isComment) {
        if (isComment) {
            getCommentList(-1, commentList.get(0).id, true);
        } else {
            /* 加载置顶评论 */
            getTopCommentList();
        }
    }

    @Override
    public void createTheme(CommentBean commentBean) {
        toCreateTheme(commentBean);
    }

    @Override
    public void toTop(boolean isTop, CommentBean commentBean) {
        toTopComment(isTop, commentBean);
    }

    @Override
    public void saveFile(CommentBean commentBean) {
        toSelectFolder(commentBean);
    }

    @Override
    public void quoteComment(CommentBean commentBean) {
        showQuoteComment(commentBean);
    }

    /**
     * Holds the comment whose file is being saved between the folder picker launch in
     * toSelectFolder and the request code 9 result, where saveCommentFile reads its file_id.
     */
    private CommentBean saveCommentInfo;
    private void toSelectFolder(CommentBean commentBean) {
        if (commentBean == null) {
            return;
        }
        saveCommentInfo = commentBean;
        startActivityForResult(new Intent(context, FileListActivity.class).putExtra("isSelectFolder", true)
                .putExtra("owner_id", teamId), 9);
    }

    /**
     * 置顶评论
     *
     * @param isTop 是否已经置顶
     * @param topCommentBean 置顶评论
     */
    private void toTopComment(boolean isTop, CommentBean topCommentBean) {
        // Sends the opposite of isTop for the single id and only logs the result. The lists change
        // in toppingOrCancelToppingComment, which onMessageEvent calls for commentToTop and
        // commentCancelToTop notices.
        List<Long> ids = new ArrayList<>();
        ids.add(topCommentBean.id);
        CommentRequestHelper.getInstance().commentOperate(teamId, 4, !isTop, ids, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                MLog.i(subTag, isTop ? "取消置顶成功" : "置顶成功");
            }
        });
    }

    /**
     * 显示编辑器
     *
     * @param selectCommentBean 根据当前评论信息初始化编辑页面
     */
    private void toCreateTheme(CommentBean selectCommentBean) {
        // The comment body is parsed as a TextMsg regardless of its type; an empty text falls back
        // to the unknown-message label, and a missing or nameless author falls back to the
        // unknown-user label.
        TextMsg textMsg = TextMsg.getMsg(selectCommentBean.msg);
        CiteCreateTopicEntity citeCreateTopicEntity = new CiteCreateTopicEntity();
        citeCreateTopicEntity.citeIds = String.valueOf(selectCommentBean.id);
        MemberBean memberBean = getMemberInfo(selectCommentBean.eid);
        String name = "";
        if (memberBean != null) {
            name = memberBean.name;
        }
        name = TextUtils.isEmpty(name) ? "未知用户" : name;
        String content = TextUtils.isEmpty(textMsg.text) ? "未知消息" : textMsg.text;
        citeCreateTopicEntity.content = name + ":" + content;
        toCreateTheme(citeCreateTopicEntity);
    }

    /* 跳转创建主题页面 */
    private void toCreateTheme(CiteCreateTopicEntity citeCreateTopicEntity) {
        // Fills in the topic fields, with citeType 5 and citeTypeId topicId, then clears the
        // selection mode before opening CreateTopicActivity with the entity. topicInfo must be
        // non-null here.
        citeCreateTopicEntity.title = topicInfo.title;
        citeCreateTopicEntity.citeType = 5;
        citeCreateTopicEntity.citeTypeId = topicId;
        MemberBean memberBean = getMemberInfo(topicInfo.eid);
        if (memberBean != null) {
            if (!TextUtils.isEmpty(memberBean.name)) {
                // The creator label keeps at most the last two characters of the name: a
                // four-character name ABCD gives CD, while a name of two or fewer characters is
                // kept whole.
                String creatorName = memberBean.name.length() > 2 ? memberBean.name.substring(memberBean.name.length() - 2) : memberBean.name;
                citeCreateTopicEntity.creator = creatorName;
            }
            citeCreateTopicEntity.iconUrl = memberBean.avatar_url;
        }
        citeCreateTopicEntity.topicContent = topicInfo.title;
        cancelSelectMore();
        startActivity(new Intent(context, CreateTopicActivity.class)
                .putExtra("teamId", teamId)
                .putExtra("citeEntity", citeCreateTopicEntity));
    }

    /* 获取群或团队成员信息 */
    private MemberBean getMemberInfo(String empId) {
        // Linear search by empid over the cached directory; returns null when the directory is
        // empty or has no match.
        if (!ListUtils.isEmpty(members)) {
            for (MemberBean memberBean : members) {
                if (TextUtils.equals(empId, memberBean.empid)) {
                    return memberBean;
                }
            }
        }
        return null;
    }

    /* 获取成员名称 */
    private String getMemberName(String empid) {
        // This returns null when no members are cached and an empty string when none match; the
        // caller replaces null before appending.
        if (ListUtils.isEmpty(members)) return null;
        for (MemberBean m : members) {
            if (TextUtils.equals(m.empid, empid)) {
                return m.name;
            }
        }
        return "";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. Code 6 retries the album and code 5 retries the
        // camera; an empty grant array, as when the request is interrupted, does nothing.
        if (requestCode == 6) {
            if (grantResults.length == 0) return;
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort("请您打开文件读取权限");
                return;
            }
            CameraUtil.goPhotoAlbum(getActivity(), 6);
        } else if (requestCode == 5) {
            if (grantResults.length == 0) return;
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort("请您打开相机权限");
                return;
            }
            CameraUtil.openCamera(getActivity(), cameraSavePath, 5);
        }
    }

    /**
     * cameraSavePath is fixed in initData. fileType, fileName and fileSize are written by
     * getUploadCertificate and read later inside uploadFile's callback, so they describe only the
     * most recently started upload.
     */
    private String cameraSavePath;
    private String fileType;
    private String fileName;
    private long fileSize;

    /**
     * First step of the media pipeline. A missing path does nothing; otherwise the name, type and
     * size are recorded and an upload certificate is requested for this team, with uploadFile
     * following on success. Exceptions thrown while reading the file are only logged.
     */
    private void getUploadCertificate(String path, String msgType) {
        File file = new File(path);
        if (file.exists()) {
            try {
                fileName = file.getName();
                fileType = FileUtils.getFileType(path);
                fileSize = FileUtils.getFileSize(file);
                String picName = ""; //远程保存时的名称
                int w = 0; //图片或视频的宽, 其余类型为0
                int h = 0; //图片或视频的高, 其余传0
                /*图片或视频*/
                if (FileUtils.isImageByType(fileType) || FileUtils.isVideoByType(fileType)) {
                    // Only images and videos send a remote name and pixel dimensions; all other
                    // types send an empty name and 0 for both width and height.
                    picName = file.getName(); //远程保存时的名称
                    w = FileSizeWidthUtils.getWidth(path); //图片或视频的宽
                    h = FileSizeWidthUtils.getHeight(path); //图片或视频的高
                }
                FileRequestHelper.getInstance().getUploadCertificate(UploadCertificateBean.class, fileName, 5, teamId, -1, fileType,
                        fileSize, picName, w, h, -1, new AbstractRetrofitCallBack<UploadCertificateBean>(context) {
                            @Override
                            public void onSuccessResult(NormalResult normalResult) {
                                if (normalResult.data != null) {
                                    UploadCertificateBean uploadCertificateBean = (UploadCertificateBean) normalResult.data;
                                    uploadFile(path, uploadCertificateBean, msgType);
                                }
                            }
                        });
            } catch (Exception e) {
				MLog.e(subTag, e.toString());
			}
        }
    }

    /**
     * Uploads the file to the certificate's domain and url_id with its signature and the
     * organisation id, then on success sends a comment whose type is msgType and whose file id is
     * the certificate id. If the file is gone by then, nothing is uploaded or sent.
     */
    private void uploadFile(String path, UploadCertificateBean uploadCertificateBean, String msgType) {
        File file = new File(path);
        if (file.exists()) {
            JavaFileRequestHelper.getInstance().uploadFile(uploadCertificateBean.domain, uploadCertificateBean.url_id, OrganizationDaoHelper.getInstance().queryOrganizationId(),
                    uploadCertificateBean.sign, FileUtils.getFileSize(file), fileType, file, new AbstractRetrofitCallBack(context) {
                        @Override
                        public void onSuccessResult(NormalResult normalResult) {
                            MLog.i(subTag, "上传图片成功");
                            // The voice duration is the length in ms measured when recording
                            // stopped. Every other msgType is sent as an ImageMsg with width
                            // and height 0, using fileSize from the fields set in
                            // getUploadCertificate.
                            String msgContent = TextUtils.equals(msgType, "voice") ? VoiceMsg.of(fileName, uploadCertificateBean.url_id, (int) FileUtils.getUriSize(context, mCurrentRecUri), (int) mVoiceDuration)
                                : ImageMsg.of("", uploadCertificateBean.url_id, fileSize, 0, 0, "");
                                sendComment(msgType, msgContent, "", "", uploadCertificateBean.id);
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 4 sends each chosen file as its own file comment, built from that file's name,
        // url_id, type, id and size; a null intent or an empty selection sends nothing.
        if (requestCode == 4) {
            if (data == null) return;
            List<FileBean> chatFiles = (List<FileBean>) data.getSerializableExtra("selectFiles");
            if (!ListUtils.isEmpty(chatFiles)) {
                for (FileBean cf : chatFiles) {
                    String msg = FileMsg.of(cf.name, cf.url_id, cf.ext_type, cf.id, cf.size, "", null);
                    sendComment("file", msg, "", "", cf.id);
                }
            }
        } else if (requestCode == 5) {
            // Code 5 uploads the fixed cameraSavePath as an image, but only when the camera
            // returned RESULT_OK.
            if (resultCode != Activity.RESULT_OK) return;
            getUploadCertificate(cameraSavePath, "image");
        } else if (requestCode == 6) {
            if (data == null) {
                return;
            }
            // Code 6 resolves the album result to a path, URL-decodes it, checks the type and then
            // the 10 MB size limit, and uploads it as an image only if the file exists.
            String path = getFileFromMobileUtils.getLibPath(context, data);
            if (!TextUtils.isEmpty(path)) {
                path = Uri.decode(path);
                if (!getFileFromMobileUtils.checkFileClass(path)) {
                    ToastUtils.showShort("请选择支持的文件类型");
                } else if (!getFileFromMobileUtils.checkFileSize(path)) {
                    ToastUtils.showShort("文件大小不得超出10M，请重新选择");
                } else {
                    File file = new File(path);
                    if (file.exists()) {
                        getUploadCertificate(path, "image");
                    } else {
                        ToastUtils.showShort("图片读取错误");
                    }
                }
            } else {
                ToastUtils.showShort("图片读取错误，您可以尝试拍照上传");
            }
        } else if (requestCode == 7) {
            // Code 7 uploads cameraSavePath as an image without checking resultCode; the only
            // guard is a non-empty path.
            if (TextUtils.isEmpty(cameraSavePath)) {
                ToastUtils.showShort("图片读取错误");
                return;
            }
            getUploadCertificate(cameraSavePath, "image");
        } else if (requestCode == 8) {
            if (data == null) return;
            String cardMsg = data.getStringExtra("cardString");
            // Code 8 wraps the returned card string in a TextMsg and sends it as a text comment.
            String textMsg = TextMsg.of(cardMsg);
            sendComment("text", textMsg, "", "", 0);
        } else if (requestCode == 9) {
            if (data == null) return;
            // Code 9 uses -1 as the no-folder value; a real folder id moves saveCommentInfo's file
            // into that folder.
            long fileId = data.getLongExtra("fileId", -1);
            if (fileId == -1) {
                showShortToast("请先选择目标文件夹");
                return;
            }
            saveCommentFile(fileId);
        }
    }

    private void saveCommentFile(long dirNodeId) {
        // Moves the comment's file_id into the chosen folder for owner type 2 and this team;
        // saveCommentInfo must have been set by toSelectFolder beforehand.
        FileRequestHelper.getInstance().moveFileOrFolder(2, teamId, String.valueOf(saveCommentInfo.file_id),
                dirNodeId, new AbstractRetrofitCallBack(context) {
                    @Override
                    public void onSuccessResult(NormalResult normalResult) {
                        showShortToast("保存成功");
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeEventBusEnum messageEvent) {
        // Only notices for a topic-type owner whose owner_id equals this topicId and that carry at
        // least one comment id are handled. Every case uses the first id except commentDelete,
        // which passes the whole list.
        if (messageEvent == null) return;
        CommentNoticeBean commentNoticeBean = messageEvent.noticeBean;
        if (commentNoticeBean == null || ListUtils.isEmpty(commentNoticeBean.commit_id) ||
                !TextUtils.equals(commentNoticeBean.owner_type, CommentTypeEnum.COMMENT_TYPE_TOPIC.name())
                || commentNoticeBean.owner_id != topicId) {
            return;
        }
        long commentId = commentNoticeBean.commit_id.get(0);
        switch (messageEvent.type) {
            case haveNewComment:
                // A new comment is fetched from one below its id onward and appended at the
                // bottom: for id 501 the request uses startId 500 and endId -1, as a non-load-more
                // call.
                getCommentList(commentId - 1, -1, false);
                break;
            case commentLike:
                likeOrCancelLikeComment(EventBusEnum.commentLike, commentId);
                break;
            case cancelCommentLike:
                likeOrCancelLikeComment(EventBusEnum.cancelCommentLike, commentId);
                break;
            case commentDelete:
                deleteComment(commentNoticeBean.commit_id);
                break;
            case commentToTop:
                toppingOrCancelToppingComment(EventBusEnum.commentToTop, commentId);
                break;
            case commentCancelToTop:
                toppingOrCancelToppingComment(EventBusEnum.commentCancelToTop, commentId);
                break;
        }
    }

    /**
     * 隐藏更多，表情等
     */
    public void hindBottomView() {
        // Closes the keyboard, the more menu and the emoji panel together.
        KeyBoardUtils.hindKeyBoard((Activity) getActivity(), editMessage);
        hindMoreMenu();
        hindEmoji();
    }

    private void hindEmoji() {
        if (relativeEmoji.getVisibility() == View.VISIBLE) {
            relativeEmoji.setVisibility(View.GONE);
        }

    }

    /**
     * 点赞或取消点赞
     *
     * @param type           点赞或取消点赞
     * @param likeCommentId 点赞评论
     */
    private void likeOrCancelLikeComment(EventBusEnum type, long likeCommentId) {
        // Updates the matching comment in both lists, because the same comment can appear in the
        // regular and the pinned list. A like adds the current user's empid and increments
        // like_count. A cancel decrements like_count and removes the first matching empid only
        // when one is present.
        for (int i = 0; i < commentList.size(); i++) {
            if (commentList.get(i).id == likeCommentId) {
                List<String> likeEidList = getCommentLikeIdList(commentList.get(i).like_eids);
                if (type == EventBusEnum.commentLike) { //点赞
                    commentList.get(i).like_count += 1;
                    likeEidList.add(empid);
                    commentList.get(i).like_eids = getCommentLikeIds(likeEidList);
                } else if (type == EventBusEnum.cancelCommentLike) { //取消点赞
                    commentList.get(i).like_count -= 1;
                    if (!ListUtils.isEmpty(likeEidList) && likeEidList.contains(empid)) {
                        for (int j = 0; j < likeEidList.size(); j++) {
                            if (TextUtils.equals(empid, likeEidList.get(j))) {
                                likeEidList.remove(j);
                                break;
                            }
                        }
                        commentList.get(i).like_eids = getCommentLikeIds(likeEidList);
                    }

                }
                // The adapter position used is the list index plus one.
                commentAdapter.notifyItemChanged(i + 1);
                break;
            }
        }
        for (int i = 0; i < topCommentList.size(); i++) {
            if (topCommentList.get(i).id == likeCommentId) {
                List<String> likeEidList = getCommentLikeIdList(topCommentList.get(i).like_eids);
                if (type == EventBusEnum.commentLike) { //点赞
                    topCommentList.get(i).like_count += 1;
                    likeEidList.add(empid);
                    topCommentList.get(i).like_eids = getCommentLikeIds(likeEidList);
                } else if (type == EventBusEnum.cancelCommentLike) { //取消点赞
                    topCommentList.get(i).like_count -= 1;
                    if (!ListUtils.isEmpty(likeEidList) && likeEidList.contains(empid)) {
                        for (int j = 0; j < likeEidList.size(); j++) {
                            if (TextUtils.equals(empid, likeEidList.get(j))) {
                                likeEidList.remove(j);
                                break;
                            }
                        }
                        topCommentList.get(i).like_eids = getCommentLikeIds(likeEidList);
                    }
                }
                topCommentAdapter.notifyItemChanged(i + 1);
                return;
            }
        }
    }

    /**
     * Splits the comma-separated eid string: "a,b,c" gives [a, b, c] and "a" gives [a]. An empty
     * string leaves the first slot null and gives an empty list, as does ",a", because its first
     * element is empty. A null string throws on contains and is caught, also giving an empty list.
     */
    private List<String> getCommentLikeIdList(String like_eids) {
        String[] likeIds = new String[1];
        try {
            if (like_eids.contains(",")) {
                likeIds = like_eids.split(",");
            } else {
                if (!TextUtils.isEmpty(like_eids)) {
                    likeIds[0] = like_eids;
                }
            }
            if (TextUtils.isEmpty(likeIds[0])) {
                return new ArrayList<>();
            }
            // The array is copied into a new ArrayList, because the list from Arrays.asList has a
            // fixed size and the like handlers add and remove entries.
            return new ArrayList<>(Arrays.asList(likeIds));
        } catch (Exception e) {
            MLog.e(subTag, e.toString());
			return new ArrayList<>();
        }
    }

    /**
     * Joins ids back with commas: [a] gives "a"; [a, b] is built as "a,b," and the last character
     * is cut to "a,b"; an empty list gives "".
     */
    private String getCommentLikeIds(List<String> idList) {
        StringBuilder likeEids = new StringBuilder();
        if (!ListUtils.isEmpty(idList)) {
            if (idList.size() == 1) {
                likeEids.append(idList.get(0));
                return likeEids.toString();
            } else {
                for (int i = 0; i < idList.size(); i++) {
                    likeEids.append(idList.get(i)).append(",");
                }
                String ids = likeEids.toString();
                return ids.substring(0, ids.length() - 1);
            }

        }
        return "";
    }

    /**
     * 删除评论
     *
     * @param deleteCommentIdList 删除评论id集合
     */
    private void deleteComment(List<Long> deleteCommentIdList) {

        // Each id removes at most one matching entry from each list and decrements that list's
        // total once per removal. For ids [7, 9] where only 7 is a regular comment,
        // totalCommentCount drops by 1. Both labels are refreshed afterwards.
        for (int j = 0; j < deleteCommentIdList.size(); j++) {
            for (int i = 0; i < commentList.size(); i++) {
                if (commentList.get(i).id == deleteCommentIdList.get(j)) {
                    totalCommentCount -= 1;
                    commentList.remove(i);
                    break;
                }
            }
        }
        commentAdapter.setCommentList(commentList);

        for (int j = 0; j < deleteCommentIdList.size(); j++) {
            for (int i = 0; i < topCommentList.size(); i++) {
                if (topCommentList.get(i).id == deleteCommentIdList.get(j)) {
                    totalTopCommentCount -= 1;
                    topCommentList.remove(i);
                    break;
                }
            }
        }
        tvCommentNum.setText(totalCommentCount > 0 ? "评论（" + totalCommentCount + "）" : "评论");
        tvTopCommentNum.setText(totalTopCommentCount > 0 ? "置顶评论（" + totalTopCommentCount + "）" : "置顶评论");
        topCommentAdapter.setCommentList(topCommentList);
    }

    /**
     * 置顶或取消置顶评论
     *
     * @param type             置顶或取消置顶
     * @param toppingCommentId 置顶或取消置顶评论id
     */
    private void toppingOrCancelToppingComment(EventBusEnum type, long toppingCommentId) {
        // The regular list only has its is_top flag flipped. Pinning refetches the whole pinned
        // list from the server, while un-pinning removes the entry locally and decrements the
        // pinned total.
        for (int i = 0; i < commentList.size(); i++) {
            if (commentList.get(i).id == toppingCommentId) {
                if (type == EventBusEnum.commentToTop) {
                    commentList.get(i).is_top = true;
                } else if (type == EventBusEnum.commentCancelToTop) {
                    commentList.get(i).is_top = false;
                }
                commentAdapter.notifyItemChanged(i + 1);
                break;
            }
        }

        if (type == EventBusEnum.commentToTop) { //置顶
            getTopCommentList();
        } else if (type == EventBusEnum.commentCancelToTop) { //取消置顶
            if (!ListUtils.isEmpty(topCommentList)) {
                for (int i = 0; i < topCommentList.size(); i++) {
                    if (topCommentList.get(i).id == toppingCommentId) {
                        totalTopCommentCount -= 1;
                        topCommentList.remove(i);
                        break;
                    }
                }
            }
            tvTopCommentNum.setText(totalTopCommentCount > 0 ? "置顶评论（" + totalTopCommentCount + "）" : "置顶评论");
            topCommentAdapter.setCommentList(topCommentList);

        }
    }

    //******************************* 0x00 语音录制 *******************************//

    private static final int SECOND = 1000;
    /**
     * Cancel threshold in dp; initData multiplies it by the display density to get mOffsetLimit in
     * pixels.
     */
    private static final float LIMITY_DEFAULT = 70.0f;
    /**
     * Added to the whole seconds of a recording in stopRec; a sum equal to this value means the
     * recording lasted under one second.
     */
    private static final int MIN_VOICE_TIME = 400;

    /**
     * Quote waiting to be attached to the next text comment; set by setQuotMsg and cleared by the
     * send button and the cancel button.
     */
    public QuoteMsg quoteMsg;
    @BindView(R.id.textDescribe)
    TextView textDescribe;
    @BindView(R.id.textCountdown)
    TextView textCountdown;
    @BindView(R.id.imageViewRecord)
    ImageView imageViewRecord;
    @BindView(R.id.rcChat_popup)
    RelativeLayout voicePop;

    private Handler mHandler;
    public AudioManager mAudioManager;
    private Uri mCurrentRecUri;
    private MediaRecorder mMediaRecorder;
    private float mOffsetLimit;
    /**
     * elapsedRealtime in milliseconds at the moment recording started.
     */
    private long mVoiceLength;
    /**
     * Length of the last stopped recording in milliseconds, read by uploadFile when building a
     * VoiceMsg.
     */
    private long mVoiceDuration;

    /**
     * Maximum recording length in seconds; it decides when the countdown starts and when recording
     * is forced to stop.
     */
    private int mMaxDuration = 60;//最大录音时长，60秒
    private static final int MSG_RECORD_COUNTDOWN = 1;
    private static final int MSG_VONICE_CANCEL_PLAY = 2;
    private static final int MSG_RECORD_UPDATE = 3;
    private static final int MSG_START_RECORD = 4;
    private static final int MSG_STOP_RECORD = 5;
    private static final int MSG_STOP_CANCEL_RECORD = 6;

    /**
     * mStatus values: STATUS_STOP while recording normally, STATUS_CANCEL_RECORD after an upward
     * swipe past the limit, STATUS_STOP_CANCEL_RECORD after moving back within it,
     * STATUS_STOP_LESS_INIT_TIMES for a release under one second, and STATUS_NULL once stopRec
     * completes.
     */
    private static final int STATUS_NULL = 0;
    private static final int STATUS_CANCEL_RECORD = 2;
    private static final int STATUS_STOP = 4;
    private static final int STATUS_STOP_CANCEL_RECORD = 6;
    private static final int STATUS_STOP_LESS_INIT_TIMES = 7;

    private int mStatus;
    private int maxQuoteImageWidth;
    private int minQuoteImageWidth;

    /**
     * Returning false lets the Handler fall through to its own handleMessage, which does nothing
     * for this plain Handler.
     */
    @Override
    public boolean handleMessage(Message msg) {
        setHandlerCallback(msg);
        return false;
    }

    public void setHandlerCallback(Message msg) {
        switch (msg.what) {
            case MSG_START_RECORD:
                startRec();
                mStatus = STATUS_STOP;
                // The start time is in elapsedRealtime milliseconds. stopRec uses it for the
                // one-second check and for the voice duration, so it must be
                // set when recording starts.
                mVoiceLength = SystemClock.elapsedRealtime();
                // With a limit of 10 s or less the countdown starts at once from the limit;
                // otherwise it starts 10 s before the end, so 60 s gives a delay of 1000 * (60 -
                // 10) = 50000 ms with arg1 10.
                if (mMaxDuration <= 10) {
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_RECORD_COUNTDOWN, mMaxDuration,
                            0));
                } else {
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_RECORD_COUNTDOWN, 10,
                            0), SECOND * (mMaxDuration - 10));
                }
                // Level updates start 150 ms after recording begins and keep reposting themselves
                // from MSG_RECORD_UPDATE.
                textCountdown.setVisibility(View.GONE);
                //开启麦克风录音后利用handler不断更新音频状态
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_RECORD_UPDATE), 150);
                textDescribe.setText("手指上滑，取消发送");
                imageViewRecord.setImageResource(R.drawable.vonice1);
                break;

            case MSG_RECORD_COUNTDOWN:
                // The label is made visible here only when arg1 equals the limit or the status is
                // STATUS_STOP_CANCEL_RECORD; with the default 60 s and a start value of 10, a user
                // who never moved the finger keeps it hidden.
                if ((msg.arg1 == mMaxDuration) || (mStatus == STATUS_STOP_CANCEL_RECORD)) {
                    textCountdown.setVisibility(View.VISIBLE);
                }

                textCountdown.setText(msg.arg1 + "s");
                if (msg.arg1 > 0) {
                    // Each run shows arg1 and reposts the decremented value after one second,
                    // giving 10s, 9s down to 0s; at 0 the label is hidden and MSG_STOP_RECORD is
                    // sent with obj true.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_RECORD_COUNTDOWN, --msg.arg1, 0),
                            SECOND);
                } else {
                    textCountdown.setVisibility(View.GONE);
                    Message stopMsg = Message.obtain();
                    stopMsg.what = MSG_STOP_RECORD;
                    stopMsg.obj = true;
                    mHandler.sendMessage(stopMsg);
                }
                break;

            case MSG_VONICE_CANCEL_PLAY:
                textDescribe.setText("松开手指，取消发送");
                imageViewRecord.setImageResource(R.drawable.vonice_cancel);
                mStatus = STATUS_CANCEL_RECORD;
                textCountdown.setVisibility(View.GONE);
                break;

            case MSG_RECORD_UPDATE:
                // The loop stops once the status becomes STATUS_CANCEL_RECORD or
                // STATUS_STOP_LESS_INIT_TIMES; MSG_STOP_CANCEL_RECORD restarts it after a cancel,
                // and MSG_STOP_RECORD removes any pending update.
                if (mStatus != STATUS_CANCEL_RECORD && mStatus != STATUS_STOP_LESS_INIT_TIMES) {
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_RECORD_UPDATE), 150);
                    // getCurrentVoiceDb divides the peak amplitude by 600, and dividing that by 5
                    // picks the image: peak 9000 gives 15, bucket 3, vonice4; any bucket of 7 or
                    // more, such as peak 32767 giving 54 and bucket 10, shows vonice8.
                    switch (getCurrentVoiceDb() / 5) {
                        case 0:
                            imageViewRecord.setImageResource(R.drawable.vonice1);
                            break;
                        case 1:
                            imageViewRecord.setImageResource(R.drawable.vonice2);
                            break;
                        case 2:
                            imageViewRecord.setImageResource(R.drawable.vonice3);
                            break;
                        case 3:
                            imageViewRecord.setImageResource(R.drawable.vonice4);
                            break;
                        case 4:
                            imageViewRecord.setImageResource(R.drawable.vonice5);
                            break;
                        case 5:
                            imageViewRecord.setImageResource(R.drawable.vonice6);
                            break;
                        case 6:
                            imageViewRecord.setImageResource(R.drawable.vonice7);
                            break;
                        default:
                            imageViewRecord.setImageResource(R.drawable.vonice8);
                            break;
                    }
                }
                break;

            case MSG_STOP_RECORD:
                // All pending start, countdown, cancel-prompt and update messages are removed
                // first so none of them runs after recording ends.
                mHandler.removeMessages(MSG_START_RECORD);
                mHandler.removeMessages(MSG_RECORD_COUNTDOWN);
                mHandler.removeMessages(MSG_VONICE_CANCEL_PLAY);
                mHandler.removeMessages(MSG_RECORD_UPDATE);
                // In cancel state the outcome follows obj: false from a finger release in
                // onTouchEvent discards the file, and true from the countdown reaching zero sends
                // it. A short release discards, and every other status sends whatever obj says.
                if (mStatus == STATUS_CANCEL_RECORD) {
                    stopRec((boolean) msg.obj);
                } else if (mStatus == STATUS_STOP_LESS_INIT_TIMES) {
                    textDescribe.setText("时间太短");
                    imageViewRecord.setImageResource(R.drawable.vonice0);
                    stopRec(false);
                } else {
                    stopRec(true);
                }
                break;

            case MSG_STOP_CANCEL_RECORD:
                // Sent on every MOVE within the limit. After a cancel prompt it restarts the level
                // updates that stopped in STATUS_CANCEL_RECORD, and each time it sets the status
                // to STATUS_STOP_CANCEL_RECORD and restores the recording prompt.
                if (mStatus == STATUS_CANCEL_RECORD) {
                    textCountdown.setVisibility(View.VISIBLE);
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(MSG_RECORD_UPDATE), 150);
                }

                mStatus = STATUS_STOP_CANCEL_RECORD;
                textDescribe.setText("手指上滑，取消发送");
                imageViewRecord.setImageResource(R.drawable.vonice1);
                textCountdown.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 返回当前音量等级：mMediaRecorder.getMaxAmplitude() / 600
     */
    int getCurrentVoiceDb() {
        // For example, a peak of 3000 since the previous call gives 5; with no active recorder the
        // level is 0.
        return mMediaRecorder == null ? 0 : mMediaRecorder.getMaxAmplitude() / 600;
    }

    void startRec() {
        // When permission is not already granted, nothing is recorded here, yet the
        // MSG_START_RECORD case still sets the status and schedules the countdown and updates;
        // stopRec later finds no recorder and only resets the UI.
        if (PermissionUtils.havePermission((Activity) context, 0, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            voicePop.setVisibility(View.VISIBLE);
            mAudioManager.setMode(AudioManager.MODE_NORMAL); //设置音频模式-普通模式

            try {
                // A recorder left over from an earlier start is reset and released before a new
                // one is created, so only one recorder holds the microphone.
                if (mMediaRecorder != null) { //释放上一次未释放的录音资源
                    mMediaRecorder.reset();
                    mMediaRecorder.release();
                    MLog.i("UIEntityConversation", "startRec activity = 我有问题哦，我重置了");
                }
                mMediaRecorder = new MediaRecorder();
                // MediaRecorder needs the source before the output format, the encoder and output
                // file after the format, and prepare before start; calling them in another order
                // throws IllegalStateException.
                mMediaRecorder.setAudioChannels(1);
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                // Each recording goes to a new .aac file in the app cache directory, named by the
                // current millisecond time; mCurrentRecUri keeps that file for stopRec and the
                // upload.
                mCurrentRecUri = Uri.fromFile(new File(context.getCacheDir(),
                        System.currentTimeMillis() + ".aac"));
                mMediaRecorder.setOutputFile(mCurrentRecUri.getPath());
                mMediaRecorder.prepare();
                mMediaRecorder.start();
            } catch (RuntimeException e) {
                MLog.i("UIEntityConversation", "startRec var3 = " + e);
                // Either failure leaves mMediaRecorder null and hides the popup, so stopRec skips
                // its stop-and-upload block.
                if (mMediaRecorder != null) {
                    mMediaRecorder.reset();
                    mMediaRecorder.release();
                }
                mMediaRecorder = null;
                voicePop.setVisibility(View.GONE);
                e.printStackTrace();
            } catch (IOException e) {
                MLog.i("UIEntityConversation", "startRec var4 = " + e);
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;
                e.printStackTrace();
                voicePop.setVisibility(View.GONE);
            }
            // The status becomes STATUS_STOP whenever permission was granted, even when the
            // recorder failed to start.
            mStatus = STATUS_STOP;
        }
    }

    /**
     * @param sendVoice true：发送语音
     */
    void stopRec(boolean sendVoice) {
        // Resets the button and popup first, then stops and releases the recorder. With sendVoice
        // false the file is deleted; otherwise it must pass a one-second check, an existence check
        // and a MediaPlayer probe before being uploaded as a voice comment.
        buttonPressAndSay.setBackgroundResource(R.drawable.edit_chat_circle);
        buttonPressAndSay.setText("按住说话");
        voicePop.setVisibility(View.GONE);
                if (mMediaRecorder != null) {
                    // stop throws RuntimeException when no valid audio was captured; the exception
                    // is only printed and the flow continues, with release skipped and
                    // mMediaRecorder still referencing the old recorder in that case.
                    try {
                        mMediaRecorder.stop();
                        mMediaRecorder.release();
                        mMediaRecorder = null;
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    if (!sendVoice) {//删除录音
                        new File(mCurrentRecUri.getPath()).delete();
                        mCurrentRecUri = null;
                    } else {
                        // The duration is stored before the short-recording check, so it holds the
                        // last measured length even when nothing is sent.
                        mVoiceDuration = SystemClock.elapsedRealtime() - mVoiceLength;
                        //录音时间不足1秒时不发送
                        int dif = (int) ((SystemClock.elapsedRealtime() - mVoiceLength) / SECOND + MIN_VOICE_TIME);
                        // Integer division by SECOND turns any recording under one second into 0,
                        // so dif equals MIN_VOICE_TIME and nothing is sent. For example, 750 ms
                        // gives 0 + 400 = 400 and returns, while 2300 ms gives 2 + 400 = 402 and
                        // continues.
                        if (dif == MIN_VOICE_TIME) {
                            return;
                        }

                        //音频文件不存在时不发送
                        File file = new File(mCurrentRecUri.getPath());
                        if (!file.exists()) {
                            return;
                        }

                        boolean state = false;
                        // The file is opened with a MediaPlayer as a playability probe; if setting
                        // the data source or prepare throws any of the four caught exceptions,
                        // state becomes true and the recording is reported as failed instead of
                        // uploaded.
                        MediaPlayer mp = new MediaPlayer();
                        try {
                            try (FileInputStream fis = new FileInputStream(file)) {
                                mp.setDataSource(fis.getFD());
                            }
                            mp.prepare();
                        } catch (IllegalArgumentException e) {
                            state = true;
                            e.printStackTrace();
                        } catch (SecurityException e) {
                            state = true;
                            e.printStackTrace();
                        } catch (IllegalStateException e) {
                            state = true;
                            e.printStackTrace();
                        } catch (IOException e) {
                            state = true;
                            e.printStackTrace();
                        } finally {
                            // stop is called only on a player that prepared successfully, and
                            // release runs in every case, so the probe player does not outlive
                            // this method.
                            if (!state) {
                                mp.stop();
                            }
                            mp.release();
                        }
                        //当录音文件记录错误时
                        if (state) {
                            DialogUtils.showShortToast(context, "语音录制失败");
                            return;
                        }
                        if (mCurrentRecUri != null) {
                            // The path is recovered from mCurrentRecUri and sent with msgType
                            // voice, which makes uploadFile build a VoiceMsg instead of an
                            // ImageMsg.
                            getUploadCertificate(FileUtils.getPath(FileUtils.uriToFile(mCurrentRecUri)), "voice");
                        }
                    }
                }
                // Only paths that reach this line reset the status to STATUS_NULL; the early
                // returns for short, missing or unreadable recordings leave it unchanged.
                mStatus = STATUS_NULL;
    }

    private boolean onTouchEvent(View view, MotionEvent ev) {
        // Touch handling only posts messages, and setHandlerCallback does the recorder work. DOWN
        // records the start Y and starts recording, UP or CANCEL asks to stop, and MOVE chooses
        // between the cancel prompt and normal recording.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchY = ev.getY();
            mHandler.obtainMessage(MSG_START_RECORD, view.getRootView()).sendToTarget();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // 按住不足1秒视为时间太短
            if ((ev.getEventTime() - ev.getDownTime()) < 1000) {
                // Event and down times are both uptime milliseconds, so a 600 ms press sets
                // STATUS_STOP_LESS_INIT_TIMES, and the stop message then shows the too-short
                // prompt and discards the file.
                mStatus = STATUS_STOP_LESS_INIT_TIMES;
            }
            mHandler.obtainMessage(MSG_STOP_RECORD, false).sendToTarget();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Y grows downward, so lastTouchY minus the current Y is the upward drag. With a 210
            // px limit, a 250 px drag up shows the cancel prompt, while a 100 px drag keeps or
            // restores normal recording.
            if (lastTouchY - ev.getY() > mOffsetLimit) {
                mHandler.obtainMessage(MSG_VONICE_CANCEL_PLAY).sendToTarget();
            } else {
                mHandler.obtainMessage(MSG_STOP_CANCEL_RECORD).sendToTarget();
            }
        }
        return true;
    }
    private float lastTouchY; //手指触摸的Y轴坐标

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the guarded register in initData, so a destroyed fragment no longer receives
        // comment notices.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int contentViewId() {
        return R.layout.fragment_topic_comment;
    }

    @Override
    public void onClick(View v) {

    }

}
