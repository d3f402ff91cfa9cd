/*
 * Shows a dialog for writing a comment on a topic, or a reply to a comment when a positive comment
 * id is set, with an emoji picker, @-mention tracking and a saved draft for each topic. initView
 * reads isReply and haveComment, and initData attaches atTextWatcher and fills in the draft, so
 * their setters have to run before those hooks. The emoji grids are filled from the local emoji
 * store, and the full list falls back to a network request when the store is empty. Send wraps the
 * text in JSON with Gson and posts it together with the comma-joined mention ids. On success it
 * clears the field and dismisses, and dismiss then saves or deletes the topic's draft for
 * non-reply comments.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.keyboard.KeyBoardUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.organization.EmojiBean;
import com.talnetro.workapps.bean.organization.EmojiListBean;
import com.talnetro.workapps.bean.team.CommentMsgBean;
import com.talnetro.workapps.bean.team.TopicCommentEditEntity;
import com.talnetro.workapps.callback.NoReturnCallBack;
import com.talnetro.workapps.callback.StringCallback;
import com.talnetro.workapps.handledao.EmojiDaoHelper;
import com.talnetro.workapps.handledao.TopicCommentEditContentDaoHelper;
import com.talnetro.workapps.helper.CompanyManagerRequestHelper;
import com.talnetro.workapps.helper.team.CommentRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.utils.EmotionUtils;
import com.talnetro.workapps.view.AtTextWatcher;
import com.talnetro.workapps.view.BaseDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditTopicCommentDialog extends BaseDialog {
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.iv_choose_emotion)
    ImageView ivChooseEmotion;
    @BindView(R.id.iv_choose_img)
    ImageView ivChooseImg;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    @BindView(R.id.rv_use_resent_emotion)
    RecyclerView rvUseResentEmotion;
    @BindView(R.id.ll_use_resent_emotion)
    LinearLayout llUseResentEmotion;
    @BindView(R.id.rv_all_emotion)
    RecyclerView rvAllEmotion;
    @BindView(R.id.ll_emotion)
    LinearLayout llEmotion;
    @BindView(R.id.iv_delete_emotion)
    ImageView ivDeleteEmotion;
    private Activity mActivity;
    /**
     * Set by setHistoryCommentText; initData copies it into the input only when it is non-empty.
     */
    private String historyCommentText;//历史编辑评论内容
    /**
     * Shown newest first, backs mHistoryAdapter and is reloaded only by getEmotionList.
     */
    private List<EmojiBean> mHistoryEmotionList;//最近使用过的表情
    /**
     * Backs mAllEmotionAdapter, filled from the local "chat" store, or from the network when that
     * store is empty.
     */
    private List<EmojiBean> mAllEmotionList;//所有的表情

    private SimpleDataAdapter<EmojiBean> mHistoryAdapter;
    private SimpleDataAdapter<EmojiBean> mAllEmotionAdapter;

    /**
     * Created only in setUserTypingListener; initData registers it and setAtInfo calls it, so that
     * setter must be called first.
     */
    private AtTextWatcher atTextWatcher;

    private long teamId;
    private long topicId;
    private long commentId;
    /**
     * Derived from commentId in setCommentId; it hides the image button, picks the hint and toast
     * texts, and turns off draft saving and deleting.
     */
    private boolean isReply;

    /**
     * Members mentioned in the text: setAtInfo appends, deleteAtInfo removes, an emptied input
     * clears it, and getAtStringSend joins their empid values.
     */
    private List<MemberBean> atMemberBeanList = new ArrayList<>();

    /**
     * Makes getAtStringSend start with "all"; it is reset when the input becomes empty.
     */
    public boolean isAtAll = false;

    /**
     * Run after a successful send, before the dialog dismisses.
     */
    private NoReturnCallBack noReturnCallBack;
    /**
     * Receives the current text when the image button is tapped, just before the dialog dismisses.
     */
    private StringCallback callBack;


    /**
     * Set when the emoji button is tapped while the keyboard is up; keyBoardHide uses it to open
     * the panel once the keyboard is gone.
     */
    private boolean showEmotion;//点击表情按钮是否展示表情
    private boolean keyboardIsShowing;//键盘是否在显示
    private boolean haveComment;//该条帖子是否有评论，如果有改为 写评论，没有则改为 抢沙发

    /**
     * Defaults to a top-level comment on a topic that has comments, so the hint is "写评论…" unless a
     * setter changes it.
     */
    public EditTopicCommentDialog(Activity activity) {
        super(activity);
        mActivity = activity;
        isReply = false;
        haveComment = true;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    /**
     * @param haveComment 帖子是否有评论，是 则为 写评论，否 则为 抢沙发
     */
    public void setHaveComment(boolean haveComment) {
        this.haveComment = haveComment;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_edit_topic_comment;
    }

    @Override
    protected void initView() {
        // Both emoji grids lay out six emojis per row.
        GridLayoutManager allEmotionGridManager = new GridLayoutManager(context, 6);
        GridLayoutManager resentlyEmotionGridManager = new GridLayoutManager(context, 6);
        rvAllEmotion.setLayoutManager(allEmotionGridManager);
        rvUseResentEmotion.setLayoutManager(resentlyEmotionGridManager);
        // Only top-level comments can hand off to the image flow; replies hide that button.
        if (isReply) {
            ivChooseImg.setVisibility(View.GONE);
        } else {
            ivChooseImg.setVisibility(View.VISIBLE);
        }

        // haveComment takes precedence: with no existing comments the hint is "抢沙发…" even for a
        // reply.
        if (haveComment) {
            etComment.setHint(isReply ? "写回复…" : "写评论…");
        } else {
            etComment.setHint("抢沙发…");
        }

        //设置列表滚动监听事件
        EmotionUtils.setScrollListener(context, rvAllEmotion);
    }

    /**
     * Enables send and swaps its background from the current text; it runs after the draft is
     * filled and after every text change.
     */
    private void setSendButtonStatue() {
        if (!TextUtils.isEmpty(etComment.getText().toString())) {
            tvSendComment.setEnabled(true);
            tvSendComment.setBackgroundResource(R.drawable.blue_circle_enable);
        } else {
            tvSendComment.setEnabled(false);
            tvSendComment.setBackgroundResource(R.drawable.blue_circle_enable_false);
        }
    }

    @Override
    protected void initData() {
        // Lists are created before initAdapter and getEmotionList, which both rely on them.
        mAllEmotionList = new ArrayList<>();
        mHistoryEmotionList = new ArrayList<>();
        //填充显示历史评论
        if (!TextUtils.isEmpty(historyCommentText)) {
            // The draft is set before the watcher is added, so the send button is refreshed by
            // hand here instead of through afterTextChanged.
            etComment.setText(historyCommentText);
            setSendButtonStatue();
        }

        etComment.addTextChangedListener(atTextWatcher);
        // Puts the cursor after the restored draft.
        etComment.setSelection(etComment.length());

        // Showing the keyboard closes the emoji panel; hiding it opens the panel only if the emoji
        // button asked for that.
        KeyBoardUtils.setListener(mActivity, new KeyBoardUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                keyboardIsShowing = true;
                // Guarded because the binding's unbind sets the view fields to null.
                if (llEmotion != null) {
                    //键盘弹出时隐藏表情布局
                    hindEmotion();
                }
            }

            @Override
            public void keyBoardHide(int height) {
                keyboardIsShowing = false;
                if (showEmotion) {
                    // The flag is cleared first so that a later keyboard hide does not reopen the
                    // panel.
                    showEmotion = false;
                    showEmotion();
                }
            }
        });


        // Deferred through post so that focus and the input request run after the current UI work,
        // once the input view is ready.
        etComment.post(() -> {
            showKeyboard();
        });

        // initAdapter has to run before getEmotionList, which calls setmDatas on both adapters.
        initAdapter();

        getEmotionList();
    }

    /**
     * Makes the input focusable, focuses it and asks for the soft keyboard. If that throws, the
     * error is logged and the keyboard is recorded as hidden.
     */
    private void showKeyboard() {
        if (etComment != null) {
            try {
                etComment.setFocusable(true);
                etComment.setFocusableInTouchMode(true);
                etComment.requestFocus();
                KeyBoardUtils.showInput(context, etComment);
                keyboardIsShowing = true;
            } catch (Exception e) {
                MLog.e("EditTopicCommentDialog", e.toString());
                keyboardIsShowing = false;
            }
        }
    }

    public void setHistoryCommentText(String historyCommentText) {
        this.historyCommentText = historyCommentText;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
        // For example, commentId 0 posts a comment on the topic, while 15 posts a reply to comment
        // 15.
        isReply = commentId > 0;
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(message -> {
        if (message.what == 1001) {
            InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            //开启软键盘
            mgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    });


    public void setUserTypingListener(AtTextWatcher.AtListener listener) {
        // Wraps the caller's @-listener. After the parent's handling, an empty text drops every
        // tracked mention and the everyone flag, and the send button is then refreshed.
        atTextWatcher = new AtTextWatcher(listener) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (editable.length() <= 0) {
                    atMemberBeanList.clear();
                    isAtAll = false;
                }
                setSendButtonStatue();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                super.onTextChanged(charSequence, start, before, count);
            }
        };
    }

    /**
     * 将@的成员插入输入框
     */
    public void setAtInfo(String empName, String empId, List<MemberBean> atMemberBeans) {
        // Inserts the mention text. The name "所有人" only sets isAtAll, and any other name adds the
        // given members to the tracked list.
        atTextWatcher.insertTextForAt(etComment, empId, empName, atMemberBeans);
        if (TextUtils.equals(empName, "所有人")) {
            isAtAll = true;
        } else {
            atMemberBeanList.addAll(atMemberBeans);
        }
    }

    /**
     * A null or empty list is ignored, and each entry removes its first equal match from the
     * tracked mentions.
     */
    public void deleteAtInfo(List<MemberBean> longEmpIds) {
        if (!ListUtils.isEmpty(longEmpIds)) {
            for (int i = 0; i < longEmpIds.size(); i++) {
                atMemberBeanList.remove(longEmpIds.get(i));
            }
        }
    }


    private void getEmotionList() {
        // Only an empty local "chat" list triggers the network request, and that request fills the
        // grid later, when it finishes.
        List<EmojiBean> allList = EmojiDaoHelper.getInstance().queryEmojiList("chat");
        if (ListUtils.isEmpty(allList)) {
            getEmotionFromNet();
        } else {
            mAllEmotionList.clear();
            mAllEmotionList.addAll(allList);
            mAllEmotionAdapter.setmDatas(mAllEmotionList);
            mAllEmotionAdapter.notifyDataSetChanged();
        }
        //历史表情倒序显示
        List<EmojiBean> historyList = EmojiDaoHelper.getInstance().queryEmojiList("chat_history");
        Collections.reverse(historyList);
        // The recent row is hidden when there is no history. For example, stored [A, B, C] are
        // shown as C, B, A.
        if (!ListUtils.isEmpty(historyList)) {
            llUseResentEmotion.setVisibility(View.VISIBLE);
            mHistoryEmotionList.clear();
            mHistoryEmotionList.addAll(historyList);
            mHistoryAdapter.setmDatas(mHistoryEmotionList);
            mHistoryAdapter.notifyDataSetChanged();
        } else {
            llUseResentEmotion.setVisibility(View.GONE);
        }
    }

    //网络获取
    private void getEmotionFromNet() {
        // A null result, null data or empty list leaves the full grid as it was. This path does
        // not write the fetched list to the local store.
        CompanyManagerRequestHelper.getInstance().getEmojiList(EmojiListBean.class, "chat", new AbstractRetrofitCallBack<EmojiListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                if (normalResult != null) {
                    EmojiListBean emojiListBean = (EmojiListBean) normalResult.data;
                    if (emojiListBean == null || ListUtils.isEmpty(emojiListBean.list)) {
                        return;
                    }
                    mAllEmotionList.clear();
                    mAllEmotionList.addAll(emojiListBean.list);
                    mAllEmotionAdapter.setmDatas(mAllEmotionList);
                    mAllEmotionAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initAdapter() {
        // Tapping in the full grid records the emoji in history before inserting it.
        mAllEmotionAdapter = new SimpleDataAdapter<EmojiBean>(context, R.layout.item_emoji) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, EmojiBean emojiBean, int position) {
                holder.setText(R.id.textEmoji, emojiBean.emoji_chars);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveUsedEmotion(emojiBean);
                        inputEmotion(emojiBean);
                    }
                });
            }
        };

        // Tapping in the recent grid only inserts the emoji, so its history order is left
        // unchanged.
        mHistoryAdapter = new SimpleDataAdapter<EmojiBean>(context, R.layout.item_emoji) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, EmojiBean emojiBean, int position) {
                holder.setText(R.id.textEmoji, emojiBean.emoji_chars);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        inputEmotion(emojiBean);
                    }
                });
            }
        };

        rvAllEmotion.setAdapter(mAllEmotionAdapter);
        rvUseResentEmotion.setAdapter(mHistoryAdapter);
    }

    /**
     * 输入表情
     */
    private void inputEmotion(EmojiBean emojiBean) {
        // Splices the emoji in at the selection end. For example, "abc" with the cursor at 2 and
        // emoji X becomes "abXc", and the cursor then moves to the end of the text.
        String etContent = etComment.getText().toString();
        int index = etComment.getSelectionEnd();
        String addContent = etContent.substring(0, index) + emojiBean.emoji_chars + etContent.substring(index);
        etComment.setText(addContent);
        int length = etComment.getText().toString().length();
        etComment.setSelection(length);
    }

    /**
     * 本地存储该表情
     */
    private void saveUsedEmotion(EmojiBean emojiBean) {
        EmojiDaoHelper.getInstance().saveHistoryEmoji(emojiBean);
    }


    @OnClick({R.id.iv_choose_emotion, R.id.iv_choose_img, R.id.tv_send_comment, R.id.iv_delete_emotion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_choose_emotion://切换表情选择列表
                // With the keyboard down the panel just toggles. Otherwise the keyboard is hidden
                // and the keyboard listener opens the panel.
                if (!keyboardIsShowing) {
                    showOrHindEmotion();
                } else {
                    //如果在显示中，需要点击时关闭键盘之后再显示emoji表情布局
                    showEmotion = true;
                    KeyBoardUtils.hindKeyBoard(mActivity, etComment);
                }
                break;
            case R.id.iv_choose_img:
                // The text goes to the callback and then dismiss runs, which also stores it as the
                // topic draft.
                if (callBack != null) {
                    String contentStr = etComment.getText().toString();
                    callBack.returnStr(contentStr);
                }
                dismiss();
                break;
            case R.id.iv_delete_emotion:
                // Removes content from the input through EmotionUtils.
                EmotionUtils.deleteContent(etComment);
                break;
            case R.id.tv_send_comment:
                String commentStr = etComment.getText().toString();
                if (TextUtils.isEmpty(commentStr)) {
                    ToastUtils.showShort(isReply ? "请输入回复内容" : "请输入评论内容");
                    return;
                }
                // The request body is JSON holding the text and an empty image list.
                CommentMsgBean commentMsgBean = new CommentMsgBean();
                commentMsgBean.images = new ArrayList<>();
                commentMsgBean.text = commentStr;
                String content = new Gson().toJson(commentMsgBean);
                String atString = getAtStringSend();

                // commentId is 0 for a topic comment or the parent comment id for a reply, and
                // "news" and the mention string are passed as they are.
                CommentRequestHelper.getInstance().sendCommentV2(teamId, topicId, content, commentId, "news", atString, new AbstractRetrofitCallBack(context) {
                    @Override
                    public void onSuccessResult(NormalResult normalResult) {
                        // Clearing the field first means the dismiss below finds empty text and
                        // deletes the draft instead of saving the sent text.
                        etComment.setText("");
                        KeyBoardUtils.hindKeyBoard(context, etComment);
                        if (!isReply) {
                            TopicCommentEditContentDaoHelper.getInstance().deleteHistoryComment(topicId);
                        }
                        if (noReturnCallBack != null) {
                            noReturnCallBack.callback();
                        }
                        dismiss();
                        ToastUtils.showShort(isReply ? "回复成功" : "评论成功");
                    }
                });
                break;
        }
    }

    private void showOrHindEmotion() {
        // The panel's visibility decides the direction: GONE opens it, and any other state closes
        // it.
        if (llEmotion.getVisibility() == View.GONE) {
            showEmotion();
        } else {
            hindEmotion();
        }
    }

    /**
     * 隐藏emoji表情
     */
    private void hindEmotion() {
        // Closing the panel always brings the keyboard back, which dismiss then hides again.
        llEmotion.setVisibility(View.GONE);
        ivChooseEmotion.setImageResource(R.drawable.icon_choose_emoji);
        KeyBoardUtils.showInput(context, etComment);
    }

    /**
     * 展示emoji表情
     */
    private void showEmotion() {
        // Opening the panel hides the keyboard and swaps the emoji button to the edit icon.
        llEmotion.setVisibility(View.VISIBLE);
        KeyBoardUtils.hindKeyBoard(context, etComment);
        ivChooseEmotion.setImageResource(R.drawable.icon_chat_edit);
    }

    /**
     * Builds the mention field. Everyone plus members e1 and e2 gives "all,e1,e2", members alone
     * give "e1,e2", and no mentions give "". A member added twice appears twice.
     */
    private String getAtStringSend() {
        String atMembers = "";
        if (isAtAll) {
            atMembers = "all";
        }
        if (!ListUtils.isEmpty(atMemberBeanList)) {
            for (int i = 0; i < atMemberBeanList.size(); i++) {
                MemberBean memberBean = atMemberBeanList.get(i);
                if (TextUtils.isEmpty(atMembers)) {
                    atMembers = memberBean.empid;
                } else {
                    atMembers = atMembers + "," + memberBean.empid;
                }
            }
        }
        return atMembers;
    }

    @Override
    public void dismiss() {
        try {
            //dialog 消失之前，处理一些已经打开的数据
            hindEmotion();
            KeyBoardUtils.hindKeyBoard(context, etComment);
            String content = etComment.getText().toString();
            if (!TextUtils.isEmpty(content) && !isReply) {
                //回复不需要保存编辑内容
                saveEditContent(content);
            } else if (!isReply) {
                //考虑到发送成功后调用了dismiss方法，所以导致如果发送成功的评论同样会被保存到数据库，所以需要将其删除掉
                TopicCommentEditContentDaoHelper.getInstance().deleteHistoryComment(topicId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dismiss();
    }

    /**
     * 保存本地编辑内容
     */
    private void saveEditContent(String content) {
        // One draft is kept for each topic id, with the text and an empty picture list.
        TopicCommentEditEntity topicCommentEditEntity = new TopicCommentEditEntity();
        topicCommentEditEntity.topicId = topicId;
        topicCommentEditEntity.commentStr = content;
        topicCommentEditEntity.commentPicList = new ArrayList<>();
        TopicCommentEditContentDaoHelper.getInstance().saveEditContent(topicCommentEditEntity);
    }

    public void setCallBack(StringCallback callBack) {
        this.callBack = callBack;
    }

    public void setNoReturnCallBack(NoReturnCallBack noReturnCallBack) {
        this.noReturnCallBack = noReturnCallBack;
    }
}
