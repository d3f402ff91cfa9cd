/*
 * Shows and edits the comment thread of one album photo inside a parent fragment. initData reads
 * the photo id, registers for EventBus notices, wires the comment and emoji lists and loads the
 * first page. loadData is the single fetch path; what it does with a page depends on lid, rid and
 * isLoadHistoryComment, which getData, onRefresh and onMessageEvent set just before calling it.
 * commentList backs the adapter and is reset, extended at either end or trimmed by these paths,
 * while totalCount follows the server count and is lowered locally on deletes.
 */
package com.talnetro.workapps.ui.album;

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

/**
 * 相册图片－评论（嵌在PhotoFragment中）
 */
public class PhotoCommentFragment extends BaseFragment implements PositionCallBack, OnRefreshListener {

    /**
     * loadData's callback returns early when tvCommentNum is null, so a reply that arrives after
     * these views are gone changes nothing.
     */
    TextView tvCommentNum;
    RecyclerView rvComment;
    EditText tvInputComment;
    RecyclerView rvEmoji;
    Button btnSend;
    LinearLayout llInput;
    ImageView ivEmoji;
    ImageView ivClose;
    SmartRefreshLayout smartRefreshLayout;
    RelativeLayout rlEmotion;
    ImageView ivDeleteEmotion;

    /**
     * 相册图片id
     */
    private long photoId;
    /**
     * The current employee id; it is compared with a comment's eid to decide whether delete is
     * offered.
     */
    private String empid;
    private final List<CommentBean> commentList = new ArrayList<>();
    private final List<EmojiBean> emojilist = new ArrayList<>();
    private FileCommentAdapter commentAdapter;
    private SimpleDataAdapter<EmojiBean> emojiAdapter;
    private String[] operateArray;
    private int totalCount;
    /**
     * lid and rid are the paging cursors sent with each request: 0 and -1 for the first page, lid
     * taken from a new-comment notice, and lid -1 with rid set to newLid for older history.
     */
    public long lid = 0;
    private long rid = -1;
    /**
     * Id of the earliest comment shown after reversal, taken from a first page or a history page;
     * it becomes rid on the next pull-down.
     */
    private long newLid = 0;
    /**
     * Set only by onRefresh and cleared after the next successful reply, so it marks just that
     * reply as a history page to prepend.
     */
    private boolean isLoadHistoryComment;

    public static PhotoCommentFragment newInstance(long photoId) {
        PhotoCommentFragment fragment = new PhotoCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("photoId", photoId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int contentViewId() {
        return R.layout.dialog_file_comment;
    }

    @Override
    protected void initData() {
        empid = ParseCompanyToken.getEmpid();
        // Fragment arguments survive recreation, so the id is read from them here; it defaults to
        // 0 when absent.
        if (getArguments() != null) {
            photoId = getArguments().getLong("photoId", 0);
        }
        // EventBus rejects a second registration of the same subscriber, so the guard keeps a
        // repeat call from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        smartRefreshLayout.setOnRefreshListener(this);
        // Only pull-down is used, and it fetches older comments rather than reloading the thread.
        smartRefreshLayout.setEnableLoadMore(false);
        rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvEmoji.setLayoutManager(new GridLayoutManager(getContext(), 6));

        commentAdapter = new FileCommentAdapter(getContext(), R.layout.dialog_file_comment_item, true);
        commentAdapter.setCallBack(this);
        rvComment.setAdapter(commentAdapter);
        // The adapter gets commentList itself, and later changes are pushed by calling setmDatas
        // again with that same list.
        commentAdapter.setmDatas(commentList);

        tvInputComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text shows the button, even text made only of spaces; sending
                // trims the text and skips blank content.
                btnSend.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });

        emojiAdapter = new SimpleDataAdapter<EmojiBean>(getContext(), R.layout.item_emoji) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, EmojiBean emojiBean, int i) {
                // code is a hex code point: "263A" parses to 0x263A and yields one char, while a
                // value above FFFF yields a two-char surrogate pair. A tap appends emoji_chars,
                // not this rendered text, to the end of the input, whatever the cursor position.
                holder.setText(R.id.textEmoji, String.valueOf(Character.toChars(Integer.valueOf(emojiBean.code, 16))));
                holder.itemView.setOnClickListener(v -> tvInputComment.setText(tvInputComment.getText().toString() + emojiBean.emoji_chars));
            }
        };
        rvEmoji.setAdapter(emojiAdapter);
        getData();
    }

    /**
     * 重新加载第一页评论
     */
    public void getData() {
        // If called before initData has built the adapter, this does nothing.
        if (commentAdapter == null) {
            return;
        }
        // Resets the cursors to the first page and empties the list, so the reply is appended to
        // nothing.
        lid = 0;
        rid = -1;
        commentList.clear();
        loadData();
    }

    public void loadData() {
        // Requests up to 10 comments for owner type 3 with the current cursors; the emoji list is
        // refreshed on every call as well.
        CommentRequestHelper.getInstance().getCommentList(CommentListBean.class, 3, photoId, false, lid, rid, 10,
                new AbstractRetrofitCallBack<CommentListBean>(getContext()) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        if (result.data == null || tvCommentNum == null) {
                            return;
                        }
                        CommentListBean data = (CommentListBean) result.data;
                        if (!ListUtils.isEmpty(data.itemList)) {
                            // Each page is reversed so the list reads oldest at the top. For
                            // example, a first or history page arriving as ids 30 down to 21
                            // becomes 21..30, and newLid becomes 21.
                            Collections.reverse(data.itemList);
                            if (isLoadHistoryComment || commentList.isEmpty()) {
                                newLid = data.itemList.get(0).id;
                            }
                            // History pages go in front of what is shown; first pages and
                            // new-comment pages go after it.
                            if (isLoadHistoryComment) {
                                commentList.addAll(0, data.itemList);
                            } else {
                                commentList.addAll(data.itemList);
                            }
                        }
                        // The server total replaces the local count even when the page is empty.
                        totalCount = data.totalCount;
                        setTitle();
                        commentAdapter.setmDatas(commentList);
                        // Jumps to the newest comment at the bottom, except after a history load,
                        // where the reader stays near the top.
                        if (!isLoadHistoryComment) {
                            rvComment.scrollToPosition(commentAdapter.getItemCount() - 1);
                        }
                        isLoadHistoryComment = false;
                    }
                });
        getEmojiList();
    }

    /**
     * A positive count is shown in the title: 12 gives "评论（12)", while 0 or less gives "评论".
     */
    private void setTitle() {
        tvCommentNum.setText(totalCount > 0 ? "评论（" + totalCount + ")" : "评论");
    }

    private void getEmojiList() {
        // Emoji come from the local "chat" store when it holds any; only an empty store triggers
        // the network request.
        List<EmojiBean> list = EmojiDaoHelper.getInstance().queryEmojiList("chat");
        if (!ListUtils.isEmpty(list)) {
            emojilist.clear();
            emojilist.addAll(list);
            emojiAdapter.setmDatas(emojilist);
            return;
        }
        CompanyManagerRequestHelper.getInstance().getEmojiList(EmojiListBean.class, "chat",
                new AbstractRetrofitCallBack<EmojiListBean>(getContext()) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        EmojiListBean data = (EmojiListBean) result.data;
                        if (data != null && !ListUtils.isEmpty(data.list)) {
                            emojilist.clear();
                            emojilist.addAll(data.list);
                            emojiAdapter.setmDatas(emojilist);
                        }
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // The text is trimmed before the emptiness check, so whitespace-only input sends
                // nothing.
                String content = tvInputComment.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    CommentRequestHelper.getInstance().sendComment(-1L, 3, photoId, "text", content, "", "", 0L,
                            new AbstractRetrofitCallBack(getContext()) {
                                @Override
                                public void onSuccessResult(NormalResult result) {
                                    // After a successful send, the keyboard and button are hidden,
                                    // the input is cleared and the thread is reloaded from the
                                    // first page.
                                    KeyBoardUtils.hindKeyBoard(getContext(), tvInputComment);
                                    btnSend.setVisibility(View.GONE);
                                    tvInputComment.setText("");
                                    getData();
                                }
                            });
                }
                break;
            case R.id.iv_close:
                // Closing hides the emoji panel and the keyboard, and asks a PhotoFragment parent
                // to hide this fragment; with any other parent, only the local views change.
                rlEmotion.setVisibility(View.GONE);
                KeyBoardUtils.hindKeyBoard(getContext(), tvInputComment);
                if (getParentFragment() instanceof PhotoFragment) {
                    ((PhotoFragment) getParentFragment()).hindCommentFragment();
                }
                break;
            case R.id.iv_emoji:
                KeyBoardUtils.hindKeyBoard(getContext(), tvInputComment);
                // Toggles the emoji panel and hides the keyboard first, so the panel and keyboard
                // do not show together.
                rlEmotion.setVisibility(rlEmotion.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.iv_delete_emotion:
                EmotionUtils.deleteContent(tvInputComment);
                break;
        }
    }

    @Override
    public void returnPosition(int position) {
        CommentBean commentBean = commentList.get(position);
        // Only the author, whose empid equals the comment's eid, is offered delete; everyone is
        // offered copy.
        operateArray = TextUtils.equals(empid, commentBean.eid) ? new String[]{"删除", "复制"} : new String[]{"复制"};
        DialogUtils.showItemDialog(getContext(), "", operateArray, -1, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                // The choice is matched by its label, so this string and the one in operateArray
                // must stay identical.
                if ("删除".equals(operateArray[which])) {
                    List<Long> ids = new ArrayList<>();
                    ids.add(commentBean.id);
                    // The local list is trimmed only after the server confirms the deletion.
                    CommentRequestHelper.getInstance().commentOperate(-1L, 2, true, ids, new AbstractRetrofitCallBack(getContext()) {
                        @Override
                        public void onSuccessResult(NormalResult result) {
                            ToastUtils.showShort("删除成功");
                            deleteComment(ids);
                        }
                    });
                } else {
                    SystemUtils.copyText(getContext(), commentBean.msg);
                    DialogUtils.showShortToast(getContext(), "已经复制到粘贴板");
                }
                // The dialog closes after either choice, before any delete reply has arrived.
                DialogUtils.closeItemDialog();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeEventBusEnum event) {
        CommentNoticeBean noticeBean = event == null ? null : event.noticeBean;
        // Ignores notices that have no comment ids, belong to another owner type or belong to
        // another photo.
        if (noticeBean == null || ListUtils.isEmpty(noticeBean.commit_id)
                || !TextUtils.equals(noticeBean.owner_type, CommentTypeEnum.COMMENT_TYPE_PHOTO.name())
                || noticeBean.owner_id != photoId) {
            return;
        }
        switch (event.type) {
            case haveNewComment:
                // A new comment is fetched by setting lid one below its id, so id 57 gives lid 56.
                // The reply is appended because isLoadHistoryComment is false, and newLid moves
                // only if the list was empty.
                lid = noticeBean.commit_id.get(0) - 1;
                rid = -1;
                loadData();
                break;
            case commentDelete:
                // Deletions pushed from elsewhere use the same local removal as this user's own
                // deletes.
                deleteComment(noticeBean.commit_id);
                break;
        }
    }

    private void deleteComment(List<Long> ids) {
        // Removes at most one entry per id and lowers totalCount once for each removal; ids that
        // are not shown leave the count unchanged.
        for (Long id : ids) {
            for (int i = 0; i < commentList.size(); i++) {
                if (commentList.get(i).id == id) {
                    commentList.remove(i);
                    totalCount--;
                    break;
                }
            }
        }
        setTitle();
        commentAdapter.setmDatas(commentList);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The spinner stops at once; the history reply is handled later by loadData's callback.
        smartRefreshLayout.finishRefresh();
        isLoadHistoryComment = true;
        // lid -1 with rid set to the earliest shown id asks for the page before that comment.
        lid = -1;
        rid = newLid;
        loadData();
    }

    @Override
    public void onDestroy() {
        // Unregistering stops EventBus from delivering notices to a destroyed fragment.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Clicks are handled in onViewClicked, so this override is left empty.
     */
    @Override
    public void onClick(View view) {
    }
}
