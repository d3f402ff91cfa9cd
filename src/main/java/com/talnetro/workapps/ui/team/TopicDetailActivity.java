/*
 * Shows one team topic. It loads the topic by the id in the launching intent and renders its
 * header, tags, subscribers, attachments, quoted content and Markdown body, with a comment
 * fragment hosted below. Every change made here (subscribing, tags, files, pinning, archiving,
 * editing, adding subscribers) goes through a request helper and, on success, calls
 * getTopicDetailInfo again. That call re-runs setData and the follow-up requests for tags,
 * subscribers, member identity and quoted content. Names and avatars come from a local member list
 * read once in initData. Image ids embedded in the body are swapped for download URLs
 * asynchronously, and the body is re-rendered through a weakly held Handler.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.dialog.MaterialDialogUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.image.FileTypeManger;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.recyclerview.FlowLayoutManager;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.CiteCreateTopicEntity;
import com.talnetro.workapps.bean.IdEntity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.TopicOperateEntity;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.chat.ForwardMsgEntity;
import com.talnetro.workapps.bean.file.FileBean;
import com.talnetro.workapps.bean.team.CiteBean;
import com.talnetro.workapps.bean.team.CreateTopicEntity;
import com.talnetro.workapps.bean.team.FollowBean;
import com.talnetro.workapps.bean.team.GetFileDownUrlBean;
import com.talnetro.workapps.bean.team.SubscriberBean;
import com.talnetro.workapps.bean.team.SubscriberListBean;
import com.talnetro.workapps.bean.team.TagListBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.bean.team.TopicBean;
import com.talnetro.workapps.bean.team.TopicCiteBean;
import com.talnetro.workapps.bean.team.TopicDetailBean;
import com.talnetro.workapps.bean.team.TopicFileEntity;
import com.talnetro.workapps.bean.team.TopicFilesBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.team.MemberTypeEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.helper.team.SubscriberRequestHelper;
import com.talnetro.workapps.helper.team.TagRequestHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.helper.team.TopicRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.ui.chat_msg.LinkMsg;
import com.talnetro.workapps.ui.chat_msg.SourceContent;
import com.talnetro.workapps.ui.chat_msg.TextMsg;
import com.talnetro.workapps.ui.file.ReviewFileActivity;
import com.talnetro.workapps.ui.file.SelectFileActivity;
import com.talnetro.workapps.ui.team.dialog.TopicOperateDialog;
import com.talnetro.workapps.ui.xchat.ShowXChatDialog;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.zzhoujay.richtext.RichState;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 话题详情
 */
public class TopicDetailActivity extends BaseActivity implements TopicOperateDialog.Callback {

    /**
     * Finds image placeholders: exactly 32 letters or digits wrapped in parentheses, for example
     * an open parenthesis, 32 'a' characters and a close parenthesis. Runs of any other length, or
     * runs containing other characters, stay as plain text.
     */
    private final static Pattern IMAGE_TAG_PATTERN = Pattern.compile("\\([a-zA-Z0-9]{32}\\)");//32位匹配
    /**
     * Applied to a match of IMAGE_TAG_PATTERN, this yields only the text between the parentheses:
     * the look-behind and look-ahead consume neither bracket, and the lazy group stops at the
     * first closing one.
     */
    private final static Pattern IMAGE_ID_PATTERN = Pattern.compile("(?<=\\()(.+?)(?=\\))");

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rl_default_empty_list)
    RelativeLayout rlDefaultEmptyList;

    @BindView(R.id.topic_detail)
    CardView topicDetail;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_detail_title)
    RelativeLayout rlDetailTitle;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_tags)
    RecyclerView rvTags;
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.tv_focus_num)
    TextView tvFocusNum;
    @BindView(R.id.rv_focus)
    RecyclerView rvFocus;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    /**
     * Message on the empty-state layout; it is rewritten to the no-permission notice when the
     * detail request fails with code 102.
     */
    @BindView(R.id.tv_tip)
    TextView tvTip2;
    @BindView(R.id.tv_annex)
    TextView tvAnnex;
    @BindView(R.id.rv_annex)
    RecyclerView rvAnnex;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_more_operate)
    ImageView ivMoreOperate;
    /**
     * Its text doubles as the expand/collapse state. onViewClicked compares it with 展开 and 收起, so
     * setToolBarStatue must keep writing exactly these two strings.
     */
    @BindView(R.id.tv_open_detail)
    TextView tvOpenDetail;
    /**
     * Container of the comment fragment; it is hidden entirely on the no-permission path.
     */
    @BindView(R.id.comment_fragment)
    FrameLayout commentFragmentLayout;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    /**
     * Holds the quoted-content view. It is emptied on every detail response before getCiteDate may
     * add a new one, so quotes never stack across refreshes.
     */
    @BindView(R.id.ll_cite)
    LinearLayout llCite;

    /**
     * Re-renders the body on message 1. onDestroy nulls it, so late image-URL callbacks check it
     * before sending.
     */
    private MyHandler mHandle;
    /**
     * The enter and out animations are set to 500 ms in initData and slide the topic card; the
     * show and hind animations fade the compact title bar.
     */
    private Animation enterAnimation;
    private Animation outAnimation;
    private Animation showAnimation;
    private Animation hindAnimation;
    /**
     * Created in initView but attached only once, by initFragment, after the first successful
     * detail response.
     */
    private TopicCommentFragment commentFragment;
    private TopicOperateDialog operateDialog;
    private SimpleDataAdapter<TagListBean> tagsAdapter;
    private SimpleDataAdapter<SubscriberBean> subscriberAdapter;
    private SimpleDataAdapter<TopicFilesBean> fileAdapter;

    /**
     * Tags shown in rvTags. After getTagList it always ends with an empty placeholder bean, which
     * the adapter draws as the add-tag button.
     */
    private List<TagListBean> tagList;
    /**
     * Every topic tag of the team, replaced on each getAllTag response; searchTag resolves topic
     * tag ids against it.
     */
    private List<TagListBean> allTagList;
    /**
     * Request payload for addOrCancelSubscribe. It is cleared before each use: it stays empty for
     * the user's own subscribe toggle and is filled with the chosen members when adding
     * subscribers.
     */
    private List<FollowBean> followList;
    /**
     * Local member list used for every name and avatar lookup; it is read once and not refreshed
     * on later detail loads.
     */
    private List<MemberBean> organizationMembers;

    /**
     * Attachments handed to fileAdapter: at most the first three of the topic's files.
     */
    private List<TopicFilesBean> fileList;
    /**
     * Ids of all attachments, not just the three shown; toSelectFile and onActivityResult use them
     * to skip files already attached.
     */
    private List<TopicFileEntity> fileIds;
    private List<TopicOperateEntity> operateList;
    /**
     * Full attachment list handed to TopicAnnexActivity.
     */
    private List<TopicFilesBean> annexList;

    /**
     * After each load this holds at most two subscribers plus one placeholder bean, which the
     * adapter draws as the "see all" button.
     */
    private List<SubscriberBean> subscriberList;
    /**
     * Local members matched to every returned subscriber; setSelectMembers uses it to drop people
     * who already subscribe.
     */
    private List<MemberBean> subscribers;
    /**
     * One-element list holding this topic's id, sent with every topicOperate request including
     * delete.
     */
    private List<IdEntity> topicIds;
    /**
     * Reused one-element request list for image URL lookups in setContent.
     */
    private List<String> imageUrlIds;

    /**
     * empid is the signed-in employee taken from the company token; creatorId, topicTags and
     * contentStr are copied from the latest topic response, and contentStr is later rewritten with
     * image URLs.
     */
    private String empid, creatorId, topicTags, contentStr;
    /**
     * Set from the identity request: true for owner or super member types.
     */
    private boolean isManager;
    /**
     * True when the topic status is 1; it hides editing options and blocks adding attachments.
     */
    private boolean isArchive;
    private boolean isCreator;
    /**
     * True when the topic's follow_id is positive, meaning the current user subscribes.
     */
    private boolean isFocus;
    /**
     * Guards initFragment so the comment fragment is added only once.
     */
    private boolean isInitFragment = false;
    /**
     * True until the first successful detail response, which collapses the topic card.
     */
    private boolean isFirstGetDate;//是否第一次加载数据
    private boolean haveImage = false;//内容中是否存在图片
    private long teamId, topicId;
    /**
     * Number of image ids found in the body; it picks the render delay in setContent.
     */
    private int imageCount;

    private TopicBean topicInfo;
    private RichText richText;
    /**
     * Last TopicCiteBean parsed by getCiteDate, passed whole to MessageRecordActivity when the
     * quoted chat view is tapped.
     */
    private TopicCiteBean citeBean;

    private String[] forwardTypeArray = new String[]{"聊天"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        // The @BindView fields are populated here, before init() runs.
        ButterKnife.bind(this);
        subTag = "话题详情页面";
        init();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {
        super.initView();
        tvTitle.setText("主题详情");
        // Tags wrap across lines with the flow manager, subscriber avatars run horizontally, and
        // attachments stack vertically.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        rvTags.setLayoutManager(flowLayoutManager);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFocus.setLayoutManager(layoutManager);
        LinearLayoutManager annexManager = new LinearLayoutManager(this);
        rvAnnex.setLayoutManager(annexManager);
        commentFragment = new TopicCommentFragment();
        // While the header block rlTop is still partly on screen, the compact title bar fades out.
        // Once rlTop has scrolled fully away, the bar fades in and the toggle is labelled as
        // collapse. The visibility checks keep the animation from restarting on every scroll
        // event.
        scrollview.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (checkIsVisible()) {//如果头部话题可见
                if (rlDetailTitle.getVisibility() == View.VISIBLE) {
                    showTopicTitle(hindAnimation, View.GONE);
                }
            } else {//如果头部话题不可见
                if (rlDetailTitle.getVisibility() == View.GONE) {
                    setToolBarStatue(true);
                    showTopicTitle(showAnimation, View.VISIBLE);
                }
            }
        });
    }


    @Override
    protected void initData() {
        // Registered so that a refreshTopicDetail event posted elsewhere reloads this screen;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mHandle = new MyHandler(this);
        initList();
        if (getIntent() != null) {
            // A missing extra leaves topicId at 0, and that 0 is still sent with every request.
            topicId = getIntent().getLongExtra("topicId", 0);
        }
        // initList must have run first, because topicIds is created there.
        topicIds.add(new IdEntity(topicId));
        empid = ParseCompanyToken.getEmpid();
        initAdapter();
        // Members are read before the detail request so that setData can resolve the creator's
        // name and avatar.
        getOrganizationMembers();
        // Makes the first detail response collapse the topic card.
        isFirstGetDate = true;
        getTopicDetailInfo();
        enterAnimation = AnimationUtils.loadAnimation(this, R.anim.enter_from_top);
        enterAnimation.setDuration(500L);
        outAnimation = AnimationUtils.loadAnimation(this, R.anim.out_from_top);
        outAnimation.setDuration(500L);
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.show_with_alpha);
        hindAnimation = AnimationUtils.loadAnimation(this, R.anim.hind_with_alpha);
    }

    /**
     * getLocalVisibleRect returns true while any part of rlTop is on screen, and it overwrites the
     * screen-sized rect with the visible portion. The header therefore counts as visible until it
     * has scrolled completely out of view.
     */
    public Boolean checkIsVisible() {
        int width = DensityUtils.getScreenW(context);
        int height = DensityUtils.getScreenH(context);
        Rect rect = new Rect(0, 0, width, height);
        int[] loc = new int[2];
        rlTop.getLocationInWindow(loc);
        return rlTop.getLocalVisibleRect(rect);
    }

    /**
     * Attaches the comment fragment with arguments taken from the first detail response. Later
     * refreshes return early, so the fragment keeps those first values. Managers and creators are
     * both passed as isManager. Because the identity request started in setData is asynchronous,
     * isManager here holds whatever value it had when the detail response arrived.
     */
    private void initFragment() {
        if (isInitFragment) {
            return;
        }
        isInitFragment = true;
        Bundle bundle = new Bundle();
        bundle.putLong("topicId", topicId);
        bundle.putLong("teamId", teamId);
        bundle.putBoolean("isArchive", isArchive);
        bundle.putBoolean("isManager", isManager || isCreator);
        bundle.putSerializable("topicInfo", topicInfo);
        commentFragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.comment_fragment, commentFragment);
        transaction.show(commentFragment).commit();
    }

    /**
     * Creates every working list; initData calls it before anything adds to them.
     */
    private void initList() {
        allTagList = new ArrayList<>();
        subscriberList = new ArrayList<>();
        subscribers = new ArrayList<>();
        organizationMembers = new ArrayList<>();
        followList = new ArrayList<>();
        tagList = new ArrayList<>();
        fileList = new ArrayList<>();
        fileIds = new ArrayList<>();
        operateList = new ArrayList<>();
        topicIds = new ArrayList<>();
        imageUrlIds = new ArrayList<>();
        annexList = new ArrayList<>();
    }

    private void initAdapter() {
        initTagAdapter();
        initSubscribeAdapter();
        initFileAdapter();
    }

    /**
     * Each row shows the file name, a formatted size and a type icon. The operate icon offers a
     * single delete item, and tapping the row opens the file preview.
     */
    private void initFileAdapter() {
        fileAdapter = new SimpleDataAdapter<TopicFilesBean>(this, R.layout.adapter_topic_detail_file_item) {

            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, TopicFilesBean bean, int position) {
                TextView tvFileName = (TextView) holder.getView(R.id.tv_file_name);
                TextView tvSize = (TextView) holder.getView(R.id.tv_file_size);
                ImageView ivType = (ImageView) holder.getView(R.id.iv_file_type);
                ImageView ivOperate = (ImageView) holder.getView(R.id.iv_operate);

                tvFileName.setText(bean.name);
                tvSize.setText(FileUtils.formatFileSize(bean.size));
                FileTypeManger.setImgBackground(bean.type, ivType, 24);
                ivOperate.setVisibility(View.VISIBLE);
                // Deleting calls updateFile with operate type 2; on success the whole detail is
                // reloaded, which rebuilds the rows.
                ivOperate.setOnClickListener(view -> {
                    DialogUtils.showItemDialog(TopicDetailActivity.this, "", new String[]{"删除"}, R.color.red, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            updateFile(2, bean.file_id);
                            DialogUtils.closeItemDialog();
                        }
                    });
                });
                // Opens the preview with owner_type 2 and the row's file id.
                holder.itemView.setOnClickListener(view -> {
                    startActivity(new Intent(TopicDetailActivity.this, ReviewFileActivity.class)
                            .putExtra("fileId", bean.file_id).putExtra("owner_type", 2));
                });
            }
        };
        rvAnnex.setAdapter(fileAdapter);
    }

    /**
     * Shows up to two subscriber avatars; the last row is the placeholder bean and becomes a
     * button that opens the full subscriber list.
     */
    private void initSubscribeAdapter() {
        subscriberAdapter = new SimpleDataAdapter<SubscriberBean>(this, R.layout.adapter_topic_detail_subscriber_item) {

            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, SubscriberBean bean, int position) {
                ImageView ivAvatar = (ImageView) holder.getView(R.id.iv_photo);
                ImageView ivLast = (ImageView) holder.getView(R.id.iv_last);

                // Compares with the subscriberList field, which getSubscriberList also hands to
                // the adapter. The final position is therefore the appended placeholder, not a
                // real subscriber.
                if (position == subscriberList.size() - 1) {
                    ivLast.setVisibility(View.VISIBLE);
                    ivAvatar.setVisibility(View.GONE);
                    ivLast.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toSeeSubscribers();
                        }
                    });
                } else {
                    ivLast.setVisibility(View.GONE);
                    ivAvatar.setVisibility(View.VISIBLE);
                    MemberBean member = getMemberInfo(bean.eid);
                    // An eid not found in the local member list shows the default avatar.
                    GlideUtils.loadRoundImage(ivAvatar, member == null ? null : member.avatar_url, 2, R.drawable.default_member_photo_32, 0, false);
                }
            }
        };
        rvFocus.setAdapter(subscriberAdapter);
    }

    /**
     * The topic id goes in as typeId with type 1, the same owner-type value this class passes to
     * its subscriber requests.
     */
    private void toSeeSubscribers() {
        startActivity(new Intent(this, SubscriberListActivity.class)
                .putExtra("teamId", teamId).putExtra("typeId", topicId)
                .putExtra("type", 1)
                .putExtra("isArchive", isArchive));
    }

    /**
     * Draws each real tag as a name chip. The final position, the placeholder appended by
     * getTagList, becomes the add-tag button.
     */
    private void initTagAdapter() {
        tagsAdapter = new SimpleDataAdapter<TagListBean>(this, R.layout.adapter_topic_detail_tag_item) {

            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, TagListBean bean, int position) {
                TextView tvName = (TextView) holder.getView(R.id.tv_tag_name);
                TextView tvAdd = (TextView) holder.getView(R.id.tv_add_tag);

                // Relies on tagList always ending with the placeholder, which both branches of
                // getTagList append.
                if (position == tagList.size() - 1) {
                    tvName.setVisibility(View.GONE);
                    tvAdd.setVisibility(View.VISIBLE);
                    tvAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toSelectTag();
                        }
                    });
                } else {
                    tvName.setVisibility(View.VISIBLE);
                    tvAdd.setVisibility(View.GONE);
                    tvName.setText(bean.name);
                }
            }
        };
        rvTags.setAdapter(tagsAdapter);
    }

    /**
     * Sends a copy of tagList, including its trailing placeholder, together with all team tags.
     * The result comes back in onActivityResult under request code 10.
     */
    private void toSelectTag() {
        startActivityForResult(new Intent(this, SetTagActivity.class)
                .putExtra("tagList", new ArrayList<>(tagList))
                .putExtra("allTagList", (Serializable) allTagList), 10);
    }


    /**
     * Central refresh. Every successful change on this screen calls this again, and each success
     * redraws the header, tags, subscribers, files, quote and body from the server's copy.
     */
    private void getTopicDetailInfo() {
        TopicRequestHelper.getInstance().getTopicDetailInfo(TopicDetailBean.class, topicId, new AbstractRetrofitCallBack<TopicDetailBean>(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    TopicDetailBean bean = (TopicDetailBean) result.data;
                    // Only the first response collapses the card, so the screen opens on the
                    // comments; later refreshes keep whatever state the user left it in.
                    if (isFirstGetDate) {//第一次加载数据
                        topicDetail.setVisibility(View.GONE);
                        isFirstGetDate = false;
                    }
                    rlDefaultEmptyList.setVisibility(View.GONE);
                    // Old quote views are removed here because setData may add a fresh one through
                    // getCiteDate.
                    llCite.removeAllViews();
                    topicInfo = bean.topic;
                    // teamId has to be set before getAllTag, setData and getSubscriberList,
                    // because each of them sends it with its request.
                    teamId = topicInfo.channel_id;
                    getAllTag();
                    setData(bean.topic);
                    initFragment();
                    getSubscriberList();
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                // Code 102 means no permission. Instead of closing, the screen switches to the
                // empty layout with a notice, hides the card, comments and menu, and shows the
                // plain title.
                if (result.errcode == 102) {//需要权限
                    tvTip2.setText("暂无权限，当前内容无法显示！");
                    tvTip2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_no_permission, 0, 0);
                    topicDetail.setVisibility(View.GONE);
                    ivMoreOperate.setVisibility(View.GONE);
                    commentFragmentLayout.setVisibility(View.GONE);
                    rlDetailTitle.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.VISIBLE);
                    rlDefaultEmptyList.setVisibility(View.VISIBLE);
                } else {
                    // Any other failure is handled by the base callback and the screen closes.
                    super.onFailureResult(result);
                    finish();
                }
            }
        });
    }

    /**
     * Fetches up to 100 subscribers in one page.
     */
    private void getSubscriberList() {
        SubscriberRequestHelper.getInstance().getSubscriberList(SubscriberListBean.class, 1,
                topicId, 1, 100, new AbstractRetrofitCallBack<SubscriberListBean>(this) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        if (result.data != null) {
                            SubscriberListBean bean = (SubscriberListBean) result.data;
                            subscriberList.clear();
                            if (!ListUtils.isEmpty(bean.itemList)) {
                                subscriberList.addAll(bean.itemList);
                            }
                            // Local members are matched before the list is trimmed, so subscribers
                            // covers every returned subscriber, not just the two avatars.
                            setDialogSubscriberList(subscriberList);
                            tvFocusNum.setText(subscriberList.size() + "人订阅此主题");
                            // Example: with 5 subscribers the text reads 5人订阅此主题, the list is cut
                            // to the first 2, and the placeholder makes 3 adapter rows. The copy
                            // detaches the list from the subList view.
                            if (subscriberList.size() > 2) {
                                subscriberList = new ArrayList<>(subscriberList.subList(0, 2));
                            }
                            subscriberList.add(new SubscriberBean());
                            subscriberAdapter.setmDatas(subscriberList);
                        }
                    }
                });
    }

    /**
     * Builds subscribers by matching each subscriber's eid to a local member and copying the
     * subscriber's oid onto that shared MemberBean. Eids without a local member are skipped, and
     * with no local members the list stays empty.
     */
    private void setDialogSubscriberList(List<SubscriberBean> list) {
        subscribers.clear();
        if (ListUtils.isEmpty(organizationMembers)) {
            return;
        }
        for (SubscriberBean subscriberBean : list) {
            for (MemberBean member : organizationMembers) {
                if (TextUtils.equals(member.empid, subscriberBean.eid)) {
                    member.oid = subscriberBean.oid;
                    subscribers.add(member);
                    break;
                }
            }
        }
    }

    /**
     * Applies a topic response: flags, header, subscribe state, tags source and attachments, then
     * the quote and the body.
     */
    private void setData(TopicBean bean) {
        creatorId = bean.eid;
        // isCreator is only ever set to true here.
        if (TextUtils.equals(creatorId, empid)) {
            isCreator = true;
        }
        // A new dialog is built on every refresh. The identity request it starts fills the
        // dialog's items and the attachment rows later, once it responds.
        initDialog();
        isFocus = bean.follow_id > 0;
        isArchive = bean.status == 1;
        // Title, time, subscribe state, tags and files are refreshed only when the creator is found
        // in the local member list.
        contentStr = bean.content;
        MemberBean memberInfo = getMemberInfo(bean.eid);
        if (memberInfo != null) {
            String creatorName = memberInfo.name;
            tvName.setText(creatorName);
            GlideUtils.loadRoundImage(ivPhoto, memberInfo.avatar_url, 4, R.drawable.default_member_photo_36, 0, false);
            GlideUtils.loadRoundImage(ivUserPhoto, memberInfo.avatar_url, 4, R.drawable.default_member_photo_32, 0, false);
            // create_time is in seconds, so it is multiplied by 1000 to get milliseconds. Archived
            // topics prefix the time with 归档于, others with 创建于.
            String time = DateUtils.longToStrDate("MM-dd HH:mm", bean.create_time * 1000L);
            tvTime.setText((isArchive ? "归档于" : "创建于") + time);
            tvTopicTitle.setText(bean.title);
            tvToolbarTitle.setText(bean.title);
            // When subscribed, iv_focus is shown and tapping it cancels; otherwise tv_focus is
            // shown and tapping it subscribes.
            if (isFocus) {
                ivFocus.setVisibility(View.VISIBLE);
                tvFocus.setVisibility(View.GONE);
            } else {
                ivFocus.setVisibility(View.GONE);
                tvFocus.setVisibility(View.VISIBLE);
            }
            topicTags = bean.tag_ids;
            fileIds.clear();
            annexList.clear();
            if (!ListUtils.isEmpty(bean.topic_files)) {//有文件
                rvAnnex.setVisibility(View.VISIBLE);
                fileList.clear();
                fileList.addAll(bean.topic_files);
                // One file is labelled 附件, while four files are labelled 附件（4） and only the first
                // three become rows.
                if (fileList.size() > 1) {
                    tvAnnex.setText("附件（" + bean.topic_files.size() + "）");
                } else {
                    tvAnnex.setText("附件");
                }
                // annexList takes the full list before fileList is replaced by the three-item
                // copy, so the full list survives for TopicAnnexActivity.
                annexList = fileList;//全部附件，查看全部文件时用
                // Runs before trimming, so fileIds holds every attachment id.
                setFileIds();
                if (fileList.size() > 3) {//取前三个显示
                    fileList = new ArrayList<>(fileList.subList(0, 3));
                }
            } else {//无文件
                tvAnnex.setText("附件");
                rvAnnex.setVisibility(View.GONE);
            }
        }
        //设置引用内容
        if (bean.ref_type != 0) {
            // ref_type 0 means nothing is quoted; any other value loads the quoted content.
            getCiteDate();
        }
        // The body is rendered even when the creator is not among local members.
        setContent();//主要内容
    }

    /**
     * The response is untyped, so it is serialised back to JSON with Gson and parsed into the bean
     * that matches ref_type.
     */
    private void getCiteDate() {
        int citeType = topicInfo.ref_type;
        TopicRequestHelper.getInstance().getTopicCiteInfo(teamId, topicId, citeType,
                topicInfo.ref_type_id, topicInfo.ref_id, new AbstractRetrofitCallBack(this) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        if (result.data != null) {
                            Gson gson = new Gson();
                            String jsonStr = gson.toJson(result.data);
                            // Type 4 parses a single CiteBean, type 7 is ignored, and every other
                            // type is parsed as a TopicCiteBean and kept in the citeBean field for
                            // the chat view's click.
                            if (citeType == 4) {
                                CiteBean citeBean = gson.fromJson(jsonStr, CiteBean.class);
                                setCiteInfo(citeBean);
                            } else if (citeType != 7) {
                                citeBean = gson.fromJson(jsonStr, TopicCiteBean.class);
                                setCiteInfo(citeBean);
                            }
                        }
                    }
                });
    }

    /**
     * Builds the view data for a quoted topic. Its owner_id becomes citeTypeId, so a tap opens
     * that topic, and its title becomes topicContent. title is left unset, so createTopicView
     * hides the chat block.
     */
    private void setCiteInfo(CiteBean citeBean) {
        CiteCreateTopicEntity entity = new CiteCreateTopicEntity();
        entity.citeTypeId = citeBean.owner_id;
        entity.citeType = topicInfo.ref_type;
        entity.topicContent = citeBean.title;
        MemberBean createMember = getMemberInfo(citeBean.eid);
        if (createMember != null) {
            String creator = createMember.name;
            if (!TextUtils.isEmpty(creator)) {
                // Only the last two characters of the creator's name are kept: "abcd" becomes
                // "cd", while names of two characters or fewer stay whole.
                creator = creator.length() > 2 ? creator.substring(creator.length() - 2) : creator;
                entity.creator = creator;
            }
            entity.iconUrl = createMember.avatar_url;
        }
        addCiteView(entity);
    }

    /**
     * Types 1 to 3 are quoted chat records and type 5 is a topic with a chat excerpt. For any
     * other type the entity carries only citeType, getView returns null and nothing is shown.
     */
    private void setCiteInfo(TopicCiteBean citeBean) {
        CiteCreateTopicEntity entity = new CiteCreateTopicEntity();
        entity.citeType = topicInfo.ref_type;
        if (entity.citeType == 1 ||
                entity.citeType == 2 ||
                entity.citeType == 3) {//引用聊天记录
            // An empty item list still leaves an entity of type 1 to 3, so a chat view with empty
            // text is added.
            if (!ListUtils.isEmpty(citeBean.item)) {
                entity.title = citeBean.item.get(0).title + "的聊天记录";
                entity.citeTypeId = citeBean.item.get(0).chat_id;
                entity.content = getCiteContent(citeBean);
            }
        } else if (entity.citeType == 5) {
            if (!ListUtils.isEmpty(citeBean.item)) {
                // The title, id and creator all come from the first item; getCiteContent still
                // summarises every item.
                CiteBean bean = citeBean.item.get(0);
                entity.citeTypeId = bean.owner_id;
                entity.title = bean.title + "的聊天记录";
                entity.content = getCiteContent(citeBean);
                entity.topicContent = citeBean.item.get(0).title;
                MemberBean createMember = getMemberInfo(bean.owner_eid);
                if (createMember != null) {
                    String creator = createMember.name;
                    if (!TextUtils.isEmpty(creator)) {
                        creator = creator.length() > 2 ? creator.substring(creator.length() - 2) : creator;
                        entity.creator = creator;
                    }
                    entity.iconUrl = createMember.avatar_url;
                }
            }
        }
        addCiteView(entity);
    }

    /**
     * Builds one line per item as name:content. Text messages show their text, images [图片], files
     * [文件], anything else 未知消息. For a text "hi" followed by an image, the result is
     * "A:hi\nB:[图片]". Names not found locally become empty. The last newline is cut off, so the
     * item list must not be empty.
     */
    private String getCiteContent(TopicCiteBean citeBean) {
        StringBuilder msgContent = new StringBuilder();
        for (CiteBean citeItem : citeBean.item) {
            String senderName = getMemberName(citeItem.eid);
            String memType = citeItem.type;
            String content = "未知消息";
            if (TextUtils.equals(memType, "text")) {//文本消息
                content = TextMsg.getMsg(citeItem.msg).text;
            } else if (TextUtils.equals(memType, "image")) {//图片消息
                content = "[图片]";
            } else if (TextUtils.equals(memType, "file")) {//文件消息
                content = "[文件]";
            }
            msgContent.append(senderName);
            msgContent.append(":");
            msgContent.append(content);
            msgContent.append("\n");
        }
        String str = msgContent.toString();
        return str.substring(0, str.length() - 1);
    }

    /**
     * The quote container is revealed on the first view added; a null view from getView adds
     * nothing.
     */
    private void addCiteView(CiteCreateTopicEntity entity) {
        View view = getView(entity);
        if (view != null) {
            if (llCite.getVisibility() == View.GONE) {
                llCite.setVisibility(View.VISIBLE);
            }
            llCite.addView(view);
        }
    }

    /**
     * Types 1 to 3 produce a chat view and types 4 and 5 a topic view; any other type yields null.
     */
    private View getView(CiteCreateTopicEntity entity) {
        int citeType = entity.citeType;
        View view = null;
        if (citeType == 1 ||
                citeType == 2 ||
                citeType == 3) {//聊天记录
            view = createChatView(entity);
        } else if (citeType == 4 ||
                citeType == 5) {//主题
            view = createTopicView(entity);
        }
        return view;
    }

    /**
     * 聊天记录view
     */
    private View createChatView(CiteCreateTopicEntity entity) {
        // Inflated without a parent; llCite supplies the layout params when addView is called.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_topic_chat, null);
        TextView title = view.findViewById(R.id.title);
        TextView content = view.findViewById(R.id.content);
        title.setText(entity.title);
        content.setText(entity.content);
        // The tap sends the citeBean field from the last getCiteDate response, not the entity.
        view.setOnClickListener(view1 -> {
            startActivity(new Intent(this, MessageRecordActivity.class)
                    .putExtra("citeBean", citeBean));
        });
        return view;
    }

    /**
     * 主题view
     */
    private View createTopicView(CiteCreateTopicEntity entity) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_topic_topic, null);
        LinearLayout llChatLayout = view.findViewById(R.id.ll_chat);
        TextView title = view.findViewById(R.id.title);
        TextView content = view.findViewById(R.id.content);
        ImageView iv = view.findViewById(R.id.iv_photo);
        TextView topicContent = view.findViewById(R.id.tv_topic_content);
        // An entity without a title (the type 4 path) hides the chat block and shows only the
        // avatar and the topic line.
        if (TextUtils.isEmpty(entity.title)) {
            llChatLayout.setVisibility(View.GONE);
        } else {
            llChatLayout.setVisibility(View.VISIBLE);
            title.setText(entity.title);
            content.setText(entity.content);
        }
        GlideUtils.loadRoundImage(iv, entity.iconUrl, 4, R.drawable.default_member_photo_36, 0, false);
        topicContent.setText(entity.topicContent);
        // Opens another instance of this activity for the quoted topic, with citeTypeId as its
        // topicId.
        view.setOnClickListener(view1 -> {
            startActivity(new Intent(this, TopicDetailActivity.class)
                    .putExtra("topicId", entity.citeTypeId));
        });
        return view;
    }

    /**
     * Appends to fileIds; setData clears the list first, so ids do not pile up across refreshes.
     */
    private void setFileIds() {
        for (TopicFilesBean fileIdBean : annexList) {
            TopicFileEntity bean = new TopicFileEntity();
            bean.file_id = fileIdBean.file_id;
            fileIds.add(bean);
        }
    }

    private void initDialog() {
        operateDialog = new TopicOperateDialog(this);
        operateDialog.setCallback(this);
        getIdentity();
    }

    /**
     * Renders contentStr as Markdown. With no image tags it renders at once. With image tags it
     * requests each image's URL, substitutes it into contentStr as each one arrives, and schedules
     * a delayed render; each arriving URL triggers another render.
     */
    private void setContent() {
        try {
            imageCount = 0;
            haveImage = false;
            Matcher matcher = IMAGE_TAG_PATTERN.matcher(contentStr);
            while (matcher.find()) {//查找是否存在图片tag
                //存在图片，需加载图片获取地址
                haveImage = true;
                String tag = matcher.group().trim();
                Matcher matcherId = IMAGE_ID_PATTERN.matcher(tag);
                while (matcherId.find()) {
                    imageCount++;
                    String imageId = matcherId.group().trim();
                    // A single list object is cleared and refilled for each image, so each request
                    // is sent with a list holding just that id.
                    imageUrlIds.clear();
                    imageUrlIds.add(imageId);
                    FileRequestHelper.getInstance().getFileUrl(GetFileDownUrlBean.class,
                            imageUrlIds, 5, teamId, new AbstractRetrofitCallBack<GetFileDownUrlBean>(context) {
                                @Override
                                public void onSuccessResult(NormalResult result) {
                                    if (result.data != null) {
                                        GetFileDownUrlBean bean = (GetFileDownUrlBean) result.data;
                                        if (!ListUtils.isEmpty(bean.itemList)) {
                                            String imgUrl = bean.itemList.get(0).url;
                                            // The substitution works on the current field value,
                                            // so it lands on top of the newline and tab edits made
                                            // below even when the URL returns later.
                                            contentStr = contentStr.replace(imageId, imgUrl);
                                            if (mHandle != null) {
                                                // Message 1 makes the handler re-render from the
                                                // updated contentStr.
                                                mHandle.sendEmptyMessage(1);
                                            }
                                        }
                                    }
                                }
                            });
                }
            }
            // Each newline is doubled so that every line break becomes its own Markdown paragraph;
            // tabs are dropped.
            contentStr = contentStr.replaceAll("\n", "\n\n");
            contentStr = contentStr.replaceAll("\t", "");

            Message message = new Message();
            message.what = 1;
            message.obj = contentStr;
            // One or two images wait 1 s before rendering; three or more wait 3 s, so more URLs
            // have time to arrive first.
            if (haveImage) {
                if (imageCount < 3) {
                    mHandle.sendMessageDelayed(message, 1000);
                } else {
                    mHandle.sendMessageDelayed(message, 3000);
                }
            } else {
                // This direct render has no image-click handler, unlike the handler's render.
                richText = RichText.fromMarkdown(contentStr.trim()).into(tvContent);
            }
        } catch (Exception e) {
            // Any exception is logged and the body keeps whatever it last showed.
            MLog.e("话题详情页面", e.toString());
        }
    }

    /**
     * Holds the activity only through a weak reference, so a delayed render message does not keep
     * a finished activity alive; onDestroy also drops pending messages.
     */
    private static class MyHandler extends Handler {

        private WeakReference<TopicDetailActivity> weakReference;
        private TopicDetailActivity activity;

        MyHandler(TopicDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Returns without rendering once the activity has been collected.
            activity = weakReference.get();
            if (activity == null) {
                return;
            }
            if (message.what == 1) {
                // Reads activity.contentStr when the message is delivered, not message.obj. That
                // way the string includes every image id that was replaced by a URL during the
                // delay. Each URL that returns later sends this message again.
                activity.richText = RichText.fromMarkdown(activity.contentStr.trim())
                        .clickable(true).imageClick(new OnImageClickListener() {
                            @Override
                            public void imageClicked(List<String> imageUrls, int position) {
                                activity.startActivity(new Intent(activity, ShowImageActivity.class)
                                        .putExtra("imageUrls", (Serializable) imageUrls));
                            }
                        }).into(activity.tvContent);
            }
        }
    }


    /**
     * tag_ids is a comma-separated string of numeric ids, resolved against allTagList; ids not
     * found are dropped. A trailing empty bean is always appended as the "add tag" button. Cap
     * example: 12 tags show the first 10 plus the button.
     */
    private void getTagList() {
        tagList.clear();
        if (!TextUtils.isEmpty(topicTags)) {
            try {
                // A value without a comma is treated as a single id.
                if (topicTags.contains(",")) {
                    String[] tagsArray = topicTags.split(",");
                    getAllTopicTag(tagsArray);
                } else {
                    TagListBean tagBean = searchTag(topicTags);
                    if (tagBean != null) {
                        tagList.add(tagBean);
                    }
                }
                if (tagList.size() > 10) {
                    tagList = new ArrayList<>(tagList.subList(0, 10));
                }
                TagListBean tagListBean = new TagListBean();
                tagList.add(tagListBean);
                tagsAdapter.setmDatas(tagList);
            } catch (Exception e) {
                MLog.e("话题详情页面", e.toString());
            }
        } else {
            TagListBean tagListBean = new TagListBean();
            tagList.add(tagListBean);
            tagsAdapter.setmDatas(tagList);
        }
    }

    /**
     * Ids with no matching tag are skipped, and duplicate ids add the same tag twice.
     */
    private void getAllTopicTag(String[] tagsArray) {
        for (int i = 0; i < tagsArray.length; i++) {
            TagListBean tagListBean = searchTag(tagsArray[i]);
            if (tagListBean != null) {
                tagList.add(tagListBean);
            }
        }
    }

    /**
     * Returns the first tag whose numeric id equals the parsed value. Long.valueOf throws for text
     * that is not a plain integer, such as " 7" with a space. With allTagList empty it returns
     * null.
     */
    public TagListBean searchTag(String id) {
        if (!ListUtils.isEmpty(allTagList)) {
            for (TagListBean tagListBean : allTagList) {
                if (tagListBean.id == Long.valueOf(id).longValue()) {
                    return tagListBean;
                }
            }
        }
        return null;
    }

    /**
     * Reloads every topic tag of the team, then rebuilds the chips. getTagList reads topicTags,
     * which setData assigns in the same detail callback that starts this request.
     */
    private void getAllTag() {
        TagRequestHelper.getInstance().getTagList(TagListBean.class, "TAG_OWNER_TYPE_CHANNEL", teamId,
                "TAG_TYPE_TOPIC", new AbstractRetrofitCallBack<TagListBean>(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    List<TagListBean> data = (List<TagListBean>) result.data;
                    allTagList.clear();
                    allTagList.addAll(data);
                    getTagList();
                }
            }
        });
    }

    /**
     * Wraps a single file id for a topic attachment change; the callers pass 1 for files picked in
     * the selector and 2 for the delete option.
     */
    final void updateFile(int fileOperateTypeEnum, long file_id) {
        CreateTopicEntity entity = new CreateTopicEntity();
        List<TopicFileEntity> files = new ArrayList<>();
        TopicFileEntity file = new TopicFileEntity();
        file.file_id = file_id;
        files.add(file);
        entity.fileIds = files;
        entity.fileOperateType = fileOperateTypeEnum;
        updateTopicAnnix(entity);
    }

    /**
     * Sends the change with owner_type_id 1, this topic and its team; on success it toasts and
     * reloads the detail.
     */
    private void updateTopicAnnix(CreateTopicEntity entity) {
        //修改主题附件
        entity.owner_type_id = 1;
        entity.id = topicId;
        entity.owner_id = teamId;
        TopicRequestHelper.getInstance().changeTopicAnnix(entity, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                showShortToast("修改成功");
                getTopicDetailInfo();
            }
        });
    }
    /**
     * Same fields and reload as updateTopicAnnix, but through the topic update request; the tag
     * editor uses it.
     */
    private void updateTopicInfo(CreateTopicEntity entity) {
        //修改主题信息
        entity.owner_type_id = 1;
        entity.id = topicId;
        entity.owner_id = teamId;
        TopicRequestHelper.getInstance().updateTopicInfo(entity, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                showShortToast("修改成功");
                getTopicDetailInfo();
            }
        });
    }

    /**
     * A synchronous local query; the result is used as is for every lookup.
     */
    private void getOrganizationMembers() {
        organizationMembers = MembersDaoHelper.getInstance().queryMembers();
    }

    /**
     * Returns null when members are empty or the id has no match; callers then fall back to
     * default avatars or skip fields.
     */
    private MemberBean getMemberInfo(String id) {
        if (ListUtils.isEmpty(organizationMembers)) {
            return null;
        }
        for (MemberBean bean : organizationMembers) {
            if (TextUtils.equals(bean.empid, id)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Same lookup, but it yields an empty name instead of null.
     */
    private String getMemberName(String id) {
        if (ListUtils.isEmpty(organizationMembers)) {
            return "";
        }
        for (MemberBean bean : organizationMembers) {
            if (TextUtils.equals(bean.empid, id)) {
                return bean.name;
            }
        }
        return "";
    }


    @OnClick({R.id.iv_focus, R.id.tv_focus, R.id.tv_open_detail, R.id.tv_more_annex,
            R.id.iv_back, R.id.iv_more_operate, R.id.tv_close_detail, R.id.tv_add_annex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_more_operate:
                // The menu opens only after initOperateList has run, and that happens in the
                // identity response.
                if (!ListUtils.isEmpty(operateList)) {
                    operateDialog.show();
                }
                break;
            case R.id.iv_focus:
                // iv_focus is visible only while subscribed, so tapping it cancels the
                // subscription.
                subscribeTopic(false);
                break;
            case R.id.tv_focus:
                subscribeTopic(true);
                break;
            case R.id.tv_open_detail: {
                // The label decides the action. The label change is posted 500 ms later, matching
                // the card animation's duration.
                String text = tvOpenDetail.getText().toString();
                if (TextUtils.equals(text, "展开")) {
                    showTopicDetail();
                    tvOpenDetail.postDelayed(() -> setToolBarStatue(true), 500L);
                } else if (TextUtils.equals(text, "收起")) {
                    tvOpenDetail.postDelayed(() -> setToolBarStatue(false), 500L);
                    hindTopicDetail();
                }
                break;
            }
            case R.id.tv_add_annex:
                // Archived topics block adding attachments here as well, the same way the menu
                // omits the option for them.
                if (isArchive) {
                    showShortToast("已归档主题不支持添加附件");
                } else {
                    toSelectFile();
                }
                break;
            case R.id.tv_more_annex:
                Intent intent = new Intent(this, TopicAnnexActivity.class).putExtra("isArchive", isArchive)
                        .putExtra("teamId", teamId)
                        .putExtra("topicId", topicId).putExtra("annexList", (Serializable) annexList);
                startActivity(intent);
                break;
            case R.id.tv_close_detail:
                setToolBarStatue(false);
                hindTopicDetail();
                break;
            case R.id.comment_fragment:
                hindTopicDetail();
                break;
        }
    }


    /**
     * true labels the toggle 收起 with an up arrow; false labels it 展开 with a down arrow.
     * onViewClicked relies on these exact strings.
     */
    public void setToolBarStatue(boolean showDetail) {
        if (showDetail) {//展开主题
            tvOpenDetail.setText("收起");
            tvOpenDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_triangle_up, 0);
        } else {//关闭主题
            tvOpenDetail.setText("展开");
            tvOpenDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_triangle_down, 0);
        }
    }

    /**
     * Slides the card out only if it is showing, and brings back the compact title bar so the
     * topic title stays visible.
     */
    public void hindTopicDetail() {
        if (topicDetail.getVisibility() == View.VISIBLE) {
            topicDetail.startAnimation(outAnimation);
            topicDetail.setVisibility(View.GONE);
            if (rlDetailTitle.getVisibility() == View.GONE) {
                showTopicTitle(showAnimation, View.VISIBLE);
            }
        }
    }
    private void showTopicTitle(Animation animation,int visibility){
        rlDetailTitle.startAnimation(animation);
        rlDetailTitle.setVisibility(visibility);
    }

    /**
     * Slides the card in only if it is hidden. The compact title bar is faded out only while the
     * header is on screen, and the fragment is told to hide its bottom view. Exceptions are
     * printed and otherwise ignored.
     */
    public void showTopicDetail() {
        try {
            if (topicDetail.getVisibility() == View.GONE) {
                topicDetail.startAnimation(enterAnimation);
                topicDetail.setVisibility(View.VISIBLE);
                if(checkIsVisible()){
                    showTopicTitle(hindAnimation,View.GONE);
                }
                commentFragment.hindBottomView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an emptied follow list with action 1 to subscribe or 2 to cancel, then reloads the
     * detail so the icon and count update.
     */
    private void subscribeTopic(boolean isSubscribe) {
        followList.clear();
        SubscriberRequestHelper.getInstance().addOrCancelSubscribe(teamId, 1,
                topicId, followList, isSubscribe ? 1 : 2,
                new AbstractRetrofitCallBack(this) {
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
     * Reads member_type from the untyped response via a Gson round trip. Owner and super types
     * make the user a manager; a missing value or any other type does not. After any success it
     * fills the attachment rows and rebuilds the menu.
     */
    private void getIdentity() {
        TeamRequestHelper.getInstance().getMemberIdentity(teamId, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    Gson gson = new Gson();
                    String str = gson.toJson(result.data);
                    if (RetrofitHelper.getJsonValue(str, RetrofitHelper.TYPE_STRING, "member_type") == null) {
                        isManager = false;
                    } else {
                        String memberType = (String) RetrofitHelper.getJsonValue(str, RetrofitHelper.TYPE_STRING, "member_type");
                        if (TextUtils.equals(memberType, MemberTypeEnum.MEMBER_TYPE_OWNER.name()) ||
                                TextUtils.equals(memberType, MemberTypeEnum.MEMBER_TYPE_OWNER.name()) ||
                                TextUtils.equals(memberType, MemberTypeEnum.MEMBER_TYPE_SUPER.name())) {
                            isManager = true;
                        } else {
                            isManager = false;
                        }
                    }
                }
                // Attachment rows are pushed to the adapter only here, so they appear once the
                // identity response arrives.
                fileAdapter.setmDatas(fileList);
                initOperateList();
            }
        });
    }

    /**
     * Forward, operation history and add-subscriber are always present. Unarchived topics add
     * attachment, tag and edit options, plus pin or unpin for managers. Managers and creators also
     * get archive or activate, and delete. A manager on an unarchived topic sees 9 items; a plain
     * member on an archived one sees 3.
     */
    private void initOperateList() {
        operateList.clear();
        TopicOperateEntity entity = new TopicOperateEntity("转发", R.drawable.operate_forward_to_member);
        entity.isSpecial = true;
        operateList.add(entity);
        operateList.add(new TopicOperateEntity("操作记录", R.drawable.operate_operate_history));
        if (!isArchive) {//非归档主题
            operateList.add(new TopicOperateEntity("添加附件", R.drawable.operate_add_annex));
            operateList.add(new TopicOperateEntity("添加标签", R.drawable.operate_add_tag));
            operateList.add(new TopicOperateEntity("编辑", R.drawable.operate_edit));
            if (isManager) {
                if (!topicInfo.is_top) {
                    operateList.add(new TopicOperateEntity("置顶", R.drawable.operate_to_top));
                } else {
                    operateList.add(new TopicOperateEntity("取消置顶", R.drawable.operate_to_top));
                }
            }
        }
        operateList.add(new TopicOperateEntity("添加订阅人", R.drawable.operate_add_subscriber));
        if (isManager || isCreator) {
            if (isArchive) {
                operateList.add(new TopicOperateEntity("激活", R.drawable.operate_active));
            } else {
                operateList.add(new TopicOperateEntity("归档", R.drawable.operate_archive));
            }
            operateList.add(new TopicOperateEntity("删除", R.drawable.operate_delete));
        }
        operateDialog.setItems(operateList);
    }

    /**
     * Dispatches on the label text, so every case must match a label from initOperateList exactly.
     * The operation codes are 4 pin, 5 unpin, 1 archive and 2 activate; deleteTopic sends 3.
     */
    @Override
    public void returnOperateName(String operateName) {
        if (TextUtils.isEmpty(operateName)) {
            return;
        }
        switch (operateName) {
            case "置顶"://置顶
                topicOperate(4);
                break;
            case "取消置顶"://取消置顶
                topicOperate(5);
                break;
            case "操作记录"://操作记录
                startActivity(new Intent(this, OperateHistoryActivity.class)
                        .putExtra("teamId", teamId)
                        .putExtra("ownerId", topicId).putExtra("ownerType", 1));
                break;
            case "归档"://归档
                MaterialDialogUtils.showTipDialog(this, "归档主题", "确定要归档此主题吗？", "", "",
                        -1, -1, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                topicOperate(1);
                            }
                        }, null);
                break;
            case "激活"://激活
                MaterialDialogUtils.showTipDialog(this, "激活主题", "确定激活该主题？",
                        "确定", "取消", R.color.blue_enable, -1,
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                topicOperate(2);
                                dialog.dismiss();
                            }
                        }, null);
                break;
            case "添加附件"://添加附件
                toSelectFile();
                break;
            case "添加标签"://添加标签
                toSelectTag();
                break;
            case "编辑"://编辑
                // Request code 16; any OK result just reloads the detail.
                startActivityForResult(new Intent(this, EditTopicActivity.class).putExtra("topicInfo", topicInfo), 16);
                break;
            case "删除"://删除
                MaterialDialogUtils.showTipDialog(this, "删除主题", "确定删除该主题？"
                        , "删除", "取消", R.color.red, -1,
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                deleteTopic();
                                dialog.dismiss();
                            }
                        }, null);
                break;
            case "添加订阅人"://添加订阅人
                // Request code 11; the chosen members come back in onActivityResult.
                startActivityForResult(new Intent(context, AddSubscriberActivity.class).putExtra("teamId", teamId)
                        , 11);
                break;
            case "转发"://转发
                showTransferDialog();
                break;
        }
    }

    /**
     * Passes the ids already attached so the selector can mark them; the picked files come back
     * under request code 0.
     */
    private void toSelectFile() {
        Intent selectIntent = new Intent(this, SelectFileActivity.class)
                .putExtra("owner_id", teamId)
                .putExtra("addedFileList", (Serializable) getFileIds())
                .putExtra("isSelectFile", true);
        startActivityForResult(selectIntent, 0);
    }

    /**
     * Flattens fileIds to plain ids; the result is empty when nothing is attached.
     */
    private List<Long> getFileIds() {
        List<Long> fileIdBeans = new ArrayList<>();
        if (!ListUtils.isEmpty(fileIds)) {
            for (TopicFileEntity bean : fileIds) {
                fileIdBeans.add(bean.file_id);
            }
        }
        return fileIdBeans;
    }

    /**
     * Sends the operation for this topic only; on success it reloads the detail.
     */
    private void topicOperate(int operateType) {
        TopicRequestHelper.getInstance().topicOperate(teamId, operateType, topicIds, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                showShortToast("操作成功");
                getTopicDetailInfo();
            }
        });
    }


    /**
     * Uses operation code 3 and closes the screen once the server confirms.
     */
    public void deleteTopic() {
        TopicRequestHelper.getInstance().topicOperate(teamId, 3, topicIds, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                showShortToast("删除成功");
                finish();
            }
        });
    }

    /**
     * Unregisters from EventBus, releases the rich-text renderer, and drops pending render
     * messages so none reach this activity after destruction.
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
        if (mHandle != null) {
            mHandle.removeCallbacksAndMessages(null);
            mHandle = null;
        }
    }

    /**
     * Delivered on the main thread because it updates views through getTopicDetailInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEnum ebe) {
        if (ebe == EventBusEnum.refreshTopicDetail) {
            getTopicDetailInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Codes 0, 10, 11 and 16 belong to this activity; any other
        // code is forwarded to the comment fragment.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {//添加附件
                if (data == null) {
                    return;
                }
                List<FileBean> selectFiles = (List<FileBean>) data.getSerializableExtra("selectFiles");
                if (!ListUtils.isEmpty(selectFiles)) {
                    // Files already attached are dropped before sending. Example: with files 7 and
                    // 9 attached and 9 and 12 picked, only 12 is sent. The inner loop breaks right
                    // after each removal.
                    if (!ListUtils.isEmpty(fileIds)) {
                        for (TopicFileEntity fileId : fileIds) {
                            for (FileBean fileBean : selectFiles) {
                                if (fileId.file_id == fileBean.id) {
                                    selectFiles.remove(fileBean);
                                    break;
                                }
                            }
                        }
                    }
                    for (FileBean file : selectFiles) {
                        // One request per file, and each success reloads the detail.
                        updateFile(1, file.id);
                    }
                }
            } else if (requestCode == 10) {//设置标签
                if (data == null) {
                    return;
                }
                List<Long> tagIds = (List<Long>) data.getSerializableExtra("tagIds");
                CreateTopicEntity entity = new CreateTopicEntity();
                // An empty selection is sent as the single id 0.
                if (ListUtils.isEmpty(tagIds)) {
                    tagIds.add(0L);
                }
                entity.tags = tagIds;
                updateTopicInfo(entity);
            } else if (requestCode == 11) {//选择成员
                if (data == null) {
                    return;
                }
                List<TeamMemberBean> selectMembers = (List<TeamMemberBean>) data
                        .getSerializableExtra("selectMembers");
                setSelectMembers(selectMembers);
            } else if (requestCode == 16) {//编辑话题结果
                getTopicDetailInfo();
            } else {
                commentFragment.onActivityResult(requestCode, resultCode, data);
            }

        }
    }

    /**
     * Removes members who already subscribe, matched by Eid against subscribers, then adds the
     * rest.
     */
    private void setSelectMembers(List<TeamMemberBean> selectMembers) {
        Iterator<TeamMemberBean> iterator = selectMembers.iterator();
        while (iterator.hasNext()) {
            TeamMemberBean member = iterator.next();
            for (MemberBean bean : subscribers) {
                if (TextUtils.equals(bean.empid, member.Eid)) {
                    iterator.remove();
                    break;
                }
            }
        }
        addSubscriber(selectMembers);
    }

    /**
     * Turns each chosen member into a FollowBean with its eid and oid; an empty list sends
     * nothing.
     */
    private void addSubscriber(List<TeamMemberBean> selectMembers) {
        if (!ListUtils.isEmpty(selectMembers)) {
            followList.clear();
            for (TeamMemberBean bean : selectMembers) {
                FollowBean followBean = new FollowBean();
                followBean.eid = bean.Eid;
                followBean.oid = bean.Oid;
                followList.add(followBean);
            }
            addSubscriber();
        }
    }

    /**
     * Adds everyone in followList (action 1) and reloads the detail on success.
     */
    public void addSubscriber() {
        SubscriberRequestHelper.getInstance().addOrCancelSubscribe(teamId, 1,
                topicId, followList, 1,
                new AbstractRetrofitCallBack(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        showShortToast("添加成功");
                        getTopicDetailInfo();
                    }
                });
    }

    /**
     * Forwards the topic as a URL message whose link path is built from the company oid, team and
     * topic; with team 12 and topic 34 it ends in /ch/12/t/34. Nothing is forwarded before the
     * topic has loaded, but the item dialog is closed either way.
     */
    private void showTransferDialog() {
        String link = "/org/" + ParseCompanyToken.getOid() + "/ch/" + teamId + "/t/" + topicId;
        ForwardMsgEntity msgEntity = new ForwardMsgEntity();
        if (topicInfo != null) {
            MemberBean member = getMemberInfo(topicInfo.eid);
            msgEntity.type = "url";
            msgEntity.msg = LinkMsg.of(topicInfo.title, member == null ? "" : member.avatar_url,
                    link, topicInfo.content, new SourceContent(
                            1,
                            topicInfo.channel_id,
                            topicInfo.channel_title, topicInfo.channel_icon_url, null));
            ShowXChatDialog.getInstance().goToTransferActivity(context, msgEntity, null);
        }
        DialogUtils.closeItemDialog();
    }

    @Override
    public void onBackPressed() {
        // The renderer is cleared only after it has finished loading; the reference is dropped in
        // every case.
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

}
