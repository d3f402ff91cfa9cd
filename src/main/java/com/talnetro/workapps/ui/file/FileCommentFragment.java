/*
 * Shows, sends and deletes the comments of one file inside ReviewFileActivity, calling that
 * activity's isTeamArchive, isManager and dialog methods directly. initData wires the list, the
 * input field, the emoji grid and the keyboard listener, then getData loads the latest comments.
 * Pull-to-refresh loads older comments in front, using the oldest id kept in newLid. Sending and
 * deleting only call the server; EventBus notices for this file either load new comments or remove
 * deleted ones from commentList. The emoji panel and the soft keyboard take turns, coordinated
 * through the showSoftInputIsShow and showEmotion flags.
 */
package com.talnetro.workapps.ui.file;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.keyboard.KeyBoardUtils;
import com.talnetro.utilsmanager.system.SystemUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.adapter.file.FileCommentAdapter;
import com.talnetro.workapps.base.BaseFragment;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.organization.EmojiBean;
import com.talnetro.workapps.bean.organization.EmojiListBean;
import com.talnetro.workapps.bean.team.CommentBean;
import com.talnetro.workapps.bean.team.CommentListBean;
import com.talnetro.workapps.bean.team.CommentMsgBean;
import com.talnetro.workapps.bean.team.CommentNoticeBean;
import com.talnetro.workapps.callback.PositionCallBack;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.enumerate.team.CommentTypeEnum;
import com.talnetro.workapps.handledao.EmojiDaoHelper;
import com.talnetro.workapps.helper.CompanyManagerRequestHelper;
import com.talnetro.workapps.helper.team.CommentRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.utils.EmotionUtils;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 文件评论
 */
public class FileCommentFragment extends BaseFragment implements PositionCallBack, OnRefreshListener {

    /**
     * Set by a cast in initData, so the fragment must be attached to a ReviewFileActivity; any
     * other host makes that cast throw ClassCastException.
     */
    private ReviewFileActivity activity;

    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.rv_emoji)
    RecyclerView rvEmoji;
    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;

    @BindView(R.id.rl_emotion)
    RelativeLayout rlEmotion;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.tv_input_comment)
    EditText tvInputComment;
    @BindView(R.id.ll_input)
    LinearLayout llInput;

    private long teamId;
    private long fileId;

    private String empid;
    //评论内容
    private List<CommentBean> commentList;
    //emojilist
    private List<EmojiBean> emojilist;

    private FileCommentAdapter commentAdapter;
    private SimpleDataAdapter<EmojiBean> emojiAdapter;

    /**
     * Reused buffer holding the single id sent by deleteComment(CommentBean); it is cleared before
     * each use.
     */
    private List<Long> deleteIds;

    private Gson mGson;

    //记录底部软件盘是否弹出，默认不弹出
    private boolean showSoftInputIsShow;
    //如果底部弹出软键盘时，点击了表情，先隐藏软键盘再弹出底部表情布局
    private boolean showEmotion;
    /**
     * Options of the long-press dialog, kept as a field so the item listener can map the clicked
     * row back to its label.
     */
    private String[] operateArray;
    /**
     * Comment count shown in the title. It is set from the server's totalCount on each successful
     * load and lowered by one for each comment that a delete notice removes.
     */
    private int totalCount;

    //加载评论id值，默认为0
    public long lid = 0;
    //加载评论id值，默认为-1
    private long rid = -1;
    //newLid值默认为0
    private long newLid = 0;
    //是否加载历史评论
    private boolean isLoadHistoryComment;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;

    /**
     * The ids travel in the arguments bundle, so they survive fragment recreation; initData reads
     * them back with 0 as the default.
     */
    public static FileCommentFragment newInstance(long teamId, long fileId){
        FileCommentFragment fragment = new FileCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("teamId", teamId);
        bundle.putLong("fileId", fileId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        activity = ((ReviewFileActivity) getActivity());

        isLoadHistoryComment = false;
        empid = ParseCompanyToken.getEmpid();
        commentList = new ArrayList<>();
        emojilist = new ArrayList<>();
        deleteIds = new ArrayList<>();

        mGson = new Gson();
        Bundle arguments = getArguments();

        // Pull-down refresh fetches older comments (see onRefresh). Load-more is off, so newer
        // comments reach the list only through the haveNewComment notice.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadMore(false);

        //如果参数不为空
        if (arguments != null){
            teamId = arguments.getLong("teamId", 0);
            fileId = arguments.getLong("fileId", 0);
        }

        // The guard skips a second registration, which EventBus would reject with an exception;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)){
            //注册订阅者
            EventBus.getDefault().register(this);
        }

        //子条目不从屏幕底部开始堆叠
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setStackFromEnd(false);
        rvComment.setLayoutManager(linearLayoutManager);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6);
        rvEmoji.setLayoutManager(gridLayoutManager);

        commentAdapter = new FileCommentAdapter(getContext(), R.layout.dialog_file_comment_item, false);
        commentAdapter.setCallBack(this);
        rvComment.setAdapter(commentAdapter);
        //添加初始化数据
        commentAdapter.setmDatas(commentList);

        // In an archived team the field cannot take focus, so nothing can be typed; a tap on it
        // shows the archive dialog instead (see onViewClicked).
        if (activity.isTeamArchive) {
            tvInputComment.setFocusable(false);
        } else {
            tvInputComment.setFocusable(true);
        }

        //判断输入框是否有数值
        tvInputComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the send button whenever the text is non-empty, without trimming, so
                // spaces alone show it; the send handler trims and then ignores them.
                if (!TextUtils.isEmpty(s.toString())){
                    btnSend.setVisibility(View.VISIBLE);
                } else {
                    btnSend.setVisibility(View.GONE);
                }
                // Moves the cursor to the end after every change, including the text set when an
                // emoji is appended.
                tvInputComment.setSelection(s.length());
            }
        });

        //监听软键盘的弹出与收起
        KeyBoardUtils.setListener(activity, new KeyBoardUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                showSoftInputIsShow = true;

                // The last row is the newest comment, because pages are reversed and history goes
                // in front, so this keeps the latest comment in view.
                rvComment.scrollToPosition(commentAdapter.getItemCount() - 1);
                hindEmotion();
            }

            @Override
            public void keyBoardHide(int height) {
                showSoftInputIsShow = false;
                if (showEmotion) {
                    showEmotion = false;
                    showEmotion();
                }
            }
        });

        //为emoji表情适配器赋值
        emojiAdapter = new SimpleDataAdapter<EmojiBean>(getContext(), R.layout.item_emoji) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, EmojiBean emojiBean, int i) {
                // emojiBean.code is parsed as a hexadecimal code point and turned into its UTF-16
                // chars for display. A code that is not valid hex throws NumberFormatException. A
                // click appends the separate emoji_chars field, not the displayed text.
                holder.setText(R.id.textEmoji, String.valueOf(Character.toChars(Integer.valueOf(emojiBean.code, 16))));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvInputComment.setText(tvInputComment.getText().toString() + emojiBean.emoji_chars);
                    }
                });
            }
        };

        //设置表情列表的滚动监听
        EmotionUtils.setScrollListener(activity, rvEmoji);

        rvEmoji.setAdapter(emojiAdapter);

        clearList();
        getData();
    }

    /**
     * Restarts from the latest comments: with lid 0, rid -1 and an empty list, the first page sets
     * newLid and is appended.
     */
    public void getData(){
        lid = 0;
        rid = -1;
        commentList.clear();
        loadData();
    }

    public  void clearList(){
        commentList.clear();
    }

    /**
     * Requests comments of type 2 (the file type, as noted in deleteComment) for fileId with the
     * current lid, rid and 10, then merges the page into commentList. Each call also refreshes the
     * emoji list, whatever the request's outcome.
     */
    public void loadData() {
        CommentRequestHelper.getInstance().getCommentList(CommentListBean.class, 2, fileId, false, lid, rid, 10,
                new AbstractRetrofitCallBack<CommentListBean>(getContext()) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        if (result.data != null) {
                            CommentListBean data = (CommentListBean) result.data;
                            if (!ListUtils.isEmpty(data.itemList)) {
                                //data.itemList集合中的数据存在倒序需要反转，最后的数据在最前面
                                Collections.reverse(data.itemList);
                                //记录newlid值
                                if (isLoadHistoryComment || commentList.isEmpty()) {
                                    // After reversal, index 0 is the oldest comment of the page.
                                    // It replaces newLid on a history load or when the list was
                                    // empty, so newLid keeps the oldest id held; an appended page
                                    // of newer comments leaves it unchanged. For example, if the
                                    // first load gives ids 41 to 50, newLid is 41, and a history
                                    // page of 31 to 40 then sets it to 31.
                                    newLid = data.itemList.get(0).id;
                                }
                                // Adds without clearing. Only getData and clearList empty the
                                // list; history goes in front, every other load is appended.
                                if (isLoadHistoryComment) {
                                    commentList.addAll(0, data.itemList);
                                } else {
                                    commentList.addAll(data.itemList);
                                }
                            }
                            // The count and the title are refreshed even when the page has no
                            // items.
                            totalCount = data.totalCount;
                            setTitle();

                            commentAdapter.setmDatas(commentList);

                            //如果不是加载历史评论，则直接将内容滑到底部
                            if (!isLoadHistoryComment){
                                // Only ordinary loads scroll to the bottom, where appended
                                // comments land; a history load, whose rows go in front, does not
                                // scroll.
                                rvComment.scrollToPosition(commentAdapter.getItemCount() - 1);
                            }

                            // Cleared after the merge, so the next load, such as one triggered by
                            // a new-comment notice, appends again.
                            isLoadHistoryComment = false;
                        }
                    }

                    @Override
                    public void onFailureResult(NormalResult result) {
                        super.onFailureResult(result);
                    }
                });

        // Runs as soon as the request is queued, not after its result arrives.
        getEmojiList();
    }

    @NotNull
    private void setTitle() {
        String title = totalCount > 0 ? "评论（" + totalCount + ")" : "评论";
        tvCommentNum.setText(title);
    }

    /**
     * 获取emojilist
     */
    private void getEmojiList() {
        // Uses the "chat" emoji list from the local database and asks the server only when that
        // list is empty; either source replaces emojilist and is handed to the adapter.
        List<EmojiBean> emojiList = EmojiDaoHelper.getInstance().queryEmojiList("chat");
        if (ListUtils.isEmpty(emojiList)) {
            getEmojiFromNet();
        } else {
            emojilist.clear();
            emojilist.addAll(emojiList);
            emojiAdapter.setmDatas(emojilist);
        }
    }
    //从网络端获取emojilist
    private void getEmojiFromNet() {

        // The grid is updated only when the response carries a non-empty list; otherwise it keeps
        // what it had. This method does not write the result to the local database.
        CompanyManagerRequestHelper.getInstance().getEmojiList(EmojiListBean.class, "chat",
                new AbstractRetrofitCallBack<EmojiListBean>(getContext()) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        if (result != null) {
                            EmojiListBean data = (EmojiListBean) result.data;
                            if (data != null && !ListUtils.isEmpty(data.list)) {
                                emojilist.clear();
                                emojilist.addAll(data.list);
                                emojiAdapter.setmDatas(emojilist);
                            }
                        }
                    }
                });
    }

    //点击事件
    @OnClick({R.id.btn_send, R.id.iv_close, R.id.iv_emoji, R.id.iv_delete_emotion, R.id.tv_input_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /**
             * 发送评论
             */
            case R.id.btn_send:
                // The trimmed text is sent as CommentMsgBean JSON with an empty image list;
                // whitespace-only input sends nothing.
                String strContent = tvInputComment.getText().toString().trim();
                if (!TextUtils.isEmpty(strContent)){
                    CommentMsgBean bean = new CommentMsgBean();
                    bean.images = new ArrayList<>();
                    bean.text = strContent;
                    String msg = new Gson().toJson(bean);
                    // On success the field is cleared and the keyboard closed, but commentList is
                    // left alone; comments are added to it only by loads, such as the one that
                    // onMessageEvent starts.
                    CommentRequestHelper.getInstance().sendCommentForFileAndAlbum(
                            teamId,
                            2,
                            fileId,
                            msg,
                            new AbstractRetrofitCallBack(context) {
                                @Override
                                public void onSuccessResult(NormalResult result) {
                                    KeyBoardUtils.closeSoftKeyInput(getActivity());
                                    btnSend.setVisibility(View.GONE);
                                    tvInputComment.setText("");

                                }
                            });
                }
                break;

            /**
             * 隐藏评论布局
             */
            case R.id.iv_close:
                // hindEmotion requests the keyboard, so the keyboard is closed right after; the
                // panel is set GONE again once the activity has hidden this fragment.
                hindEmotion();

                KeyBoardUtils.closeSoftKeyInput(getActivity());
                if (activity != null){
                    activity.hindCommentFragment();
                }

                rlEmotion.setVisibility(View.GONE);
                break;

            case R.id.iv_delete_emotion:
                EmotionUtils.deleteContent(tvInputComment);
                break;

            case R.id.iv_emoji:
                // An archived team gets only the dialog. Otherwise, with the keyboard down the
                // panel toggles at once; with it up, showEmotion is set and the keyboard is
                // closed, and keyBoardHide then opens the panel.
                if (checkIsArchive()) return;
                if (!showSoftInputIsShow){
                    showEmoji();
                } else {
                    showEmotion = true;
                    KeyBoardUtils.closeSoftKeyInput(getActivity());
                }
                break;

            case R.id.tv_input_comment:
                // Focusability is reset on every tap, so an archived team's field never takes
                // input, while a normal field regains focus even after being made non-focusable.
                if (checkIsArchive()) {
                    tvInputComment.setFocusable(false);
                    return;
                } else {
                    tvInputComment.setFocusable(true);
                    tvInputComment.requestFocus();
                }
                break;
        }
    }

    /**
     * Shows the archive dialog and returns true when the host team is archived; callers stop at
     * that point.
     */
    private boolean checkIsArchive() {
        if (activity.isTeamArchive) {
            activity.showArchiveDialog();
            return true;
        }
        return false;
    }

    /**
     * 显示emotion布局
     */
    private void showEmoji() {
        // Acts as a toggle: GONE opens the panel, and any other visibility closes it and brings
        // the keyboard back.
        if (rlEmotion.getVisibility() == View.GONE){
            showEmotion();
        } else {
            hindEmotion();
        }
    }

    /**
     * 隐藏emotion布局并打开软键盘
     */
    private void hindEmotion() {
        // Restores the emoji icon and opens the keyboard on the input field; this pairs with
        // showEmotion, which swaps the icon and hides the keyboard.
        rlEmotion.setVisibility(View.GONE);
        ivEmoji.setImageResource(R.drawable.ic_chat_emoji);
        KeyBoardUtils.showInput(context, tvInputComment);
    }

    /**
     * 显示emotion布局并关闭软键盘
     */
    private void showEmotion() {
        // Opening the panel always hides the keyboard, and the icon swap is undone by hindEmotion.
        rvComment.scrollToPosition(commentAdapter.getItemCount() - 1);
        rlEmotion.setVisibility(View.VISIBLE);
        ivEmoji.setImageResource(R.drawable.icon_chat_edit_2);
        KeyBoardUtils.hindKeyBoard(context, tvInputComment);
    }

    @Override
    public void returnPosition(int position) {
        // Called by commentAdapter with a row index, which must be valid for commentList. Managers
        // and the comment's author (eid equal to the logged-in empid) get delete and copy;
        // everyone else gets copy only.
        CommentBean commentBean = commentList.get(position);
        if (activity == null){
            return;
        }
        if (activity.isManager || TextUtils.equals(empid, commentBean.eid)) {
            operateArray = new String[]{"删除", "复制"};
        } else {
            operateArray = new String[]{"复制"};
        }
        DialogUtils.showItemDialog(getContext(), "", operateArray, -1, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position is the dialog row, not the comment row, and it indexes
                // operateArray, so the labels in the array and in the switch must match exactly.
                String operate = operateArray[position];
                switch (operate) {
                    case "删除":
                        //删除单条评论
                        deleteComment(commentBean);
                        break;

                    case "复制":
                        // 文本类型复制评论内容，news类型复制其中的文字
                        String copyText = "回复类型错误";
                        // The fixed error text is kept when the type is neither text nor news,
                        // when a text comment has an empty msg, or when the news JSON parses to
                        // null.
                        if (TextUtils.equals(commentBean.type, "text")) {
                            copyText = TextUtils.isEmpty(commentBean.msg) ? copyText : commentBean.msg;
                        } else if (TextUtils.equals(commentBean.type, "news")) {
                            CommentMsgBean commentMsgBean = mGson.fromJson(commentBean.msg, CommentMsgBean.class);
                            if (commentMsgBean != null) {
                                copyText = commentMsgBean.text;
                            }
                        }
                        SystemUtils.copyText(getContext(), copyText);
                        DialogUtils.showShortToast(getContext(), "已经复制到粘贴板");
                        break;

                    default:
                        break;
                }
                // The dialog is closed after any option, including an unmatched one.
                DialogUtils.closeItemDialog();
            }
        });

    }

    /**
     * Sends one delete for a single comment (type 2, delete flag true). Success only shows a
     * toast; rows leave commentList only through deleteComment(List), when a commentDelete notice
     * is handled.
     */
    private void deleteComment(CommentBean commentBean) {
        deleteIds.clear();
        deleteIds.add(commentBean.id);
        CommentRequestHelper.getInstance().commentOperate(
                teamId,
                2, //  --2为文件
                true, // --删除操作
                deleteIds,
                new AbstractRetrofitCallBack(getContext()) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        ToastUtils.showShort("删除成功");
                    }
                });
    }

    /**
     * Runs on the main thread because it changes the list and the views. Notices are dropped
     * unless they carry at least one id, have the file owner type and match this fileId. A
     * new-comment notice uses only the first id, while a delete notice passes the whole id list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeEventBusEnum event) {
        if (event == null){
            return;
        }
        CommentNoticeBean noticeBean = event.noticeBean;
        // 判断不同参数
        if (noticeBean == null ||
                ListUtils.isEmpty(noticeBean.commit_id) ||
                !TextUtils.equals(noticeBean.owner_type, CommentTypeEnum.COMMENT_TYPE_FILE.name()) ||
                noticeBean.owner_id != fileId) {
            return;
        }

        long comment_id = noticeBean.commit_id.get(0);
        switch (event.type) {
            // 有新评论
            case haveNewComment:
                // Loads from just below the notified id as an ordinary append. For example, notice
                // id 57 gives lid 56 and rid -1; newLid is changed only if the list was empty.
                lid = comment_id - 1;
                rid = -1;
                loadData();
                break;
            // 评论删除
            case commentDelete:
                deleteComment(noticeBean.commit_id);
                break;
        }
    }

    /**
     * For each notified id, removes the first matching comment and lowers totalCount once. Ids not
     * in the list are skipped, so comments that were never loaded are not subtracted. Each Long id
     * is unboxed for the comparison.
     */
    private void deleteComment(List<Long> commitIds) {
        for (int i = 0; i < commitIds.size(); i++) {
            for (int j = 0; j < commentList.size(); j++) {
                if (commentList.get(j).id == commitIds.get(i)) {
                    commentList.remove(j);
                    totalCount--;
                    break;
                }
            }
        }
        setTitle();
        commentAdapter.setmDatas(commentList);
    }

    @Override
    public int contentViewId() {
        return R.layout.dialog_file_comment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so no events reach this fragment after it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The spinner stops at once, before the request returns. For example, with newLid 41 the
        // request goes out with lid -1 and rid 41, and the result goes in front.
        smartRefreshLayout.finishRefresh();
        isLoadHistoryComment = true;

        // Loads the comments older than the oldest one shown and puts them in front without
        // scrolling.
        lid = -1;
        rid = newLid;
        loadData();
    }

    @Override
    public void onClick(View view) {

    }
}
