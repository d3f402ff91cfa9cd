/*
 * Bottom dialog that lists, posts and manages comments on one album photo, identified by the
 * photoId argument. onViewCreated restyles the views for a dark look and calls initData, which
 * sets up both lists, registers with EventBus and calls loadData. loadData appends a page of
 * comments to commentList and fills the emoji grid from the local store or the network. Sending
 * and deleting only make server requests; the shown list changes when matching NoticeEventBusEnum
 * events arrive, which fetch comments again from a new lid or remove ids locally. Tapping a
 * comment opens a copy/delete menu through returnPosition.
 */
package com.talnetro.workapps.ui.album;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnetro.utilsmanager.DensityUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.keyboard.KeyBoardUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.system.SystemUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.adapter.file.FileCommentAdapter;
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
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 相册图片－评论
 */

public class PhotoCommentDialog extends DialogFragment implements PositionCallBack {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.tv_input_comment)
    EditText tvInputComment;
    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.rv_emoji)
    RecyclerView rvEmoji;
    /**
     * 底部表情列表
     */
    private List<EmojiBean> emojilist;
    private SimpleDataAdapter<EmojiBean> emojiAdapter;
    /**
     * 当前员工id
     */
    private String empid;
    /**
     * Reused for each delete request; it is cleared before one id is added, so only that comment's
     * id is sent.
     */
    private List<Long> deleteIds;
    private List<CommentBean> commentList;
    private FileCommentAdapter commentAdapter;
    /**
     * lid and rid are passed unchanged to every comment-list request; only a new-comment notice
     * moves lid.
     */
    public long lid = 0L;
    private long rid = -1L;
    /**
     * 相册图片id
     */
    private long photoId;
    /**
     * 操作列表
     */
    private String[] operateArray;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because setStyle only takes effect before the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The dialog and its window are configured before the view exists; any failure here is
        // only logged, and the view still inflates with the default window settings.
        try {
            Window window = getDialog().getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setBackgroundDrawableResource(R.drawable.shape_top_10_corner_black_222_solid);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams mLayoutParams = window.getAttributes();
            // A dim amount of zero leaves the screen behind the dialog undimmed.
            mLayoutParams.dimAmount = 0.0f;
            // 设置dialog居下显示
            mLayoutParams.gravity = Gravity.BOTTOM;
            // 设置dialog的宽度为当前手机屏幕的宽度
            mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mLayoutParams.height = DensityUtils.dp2px(getContext(), 520.0F);
            // 为dailog设置动画效果
            mLayoutParams.windowAnimations = R.style.BottomDialogAnimation;
            window.setAttributes(mLayoutParams);
        } catch (Exception e) {
            MLog.e("相册图片评论dialog", e.toString());
        }
        View view = inflater.inflate(R.layout.dialog_file_comment, container, false);
        // Binding happens here, before onViewCreated, which uses the bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //黑底白色
        tvCommentNum.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        ivClose.setImageResource(R.drawable.icon_close_white);
        llInput.setBackgroundResource(R.color.black);
        tvInputComment.setBackgroundResource(R.drawable.edit_chat_circle_dark);
        tvInputComment.setTextColor(ContextCompat.getColor(getContext(), R.color.text_fourth_color));
        ivEmoji.setImageResource(R.drawable.ic_chat_emoji_dark);

        initData();
    }

    private void initData() {
        empid = ParseCompanyToken.getEmpid();
        commentList = new ArrayList<>();
        emojilist = new ArrayList<>();
        deleteIds = new ArrayList<>();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments or the key, photoId stays 0, and both requests and notice matching
            // then use that id.
            photoId = bundle.getLong("photoId", 0L);
        }

        // The isRegistered guard stops a second registration if the view is created again during
        // the fragment's life; onDestroy is where it is undone.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rvComment.setLayoutManager(new LinearLayoutManager(getContext()));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6);
        rvEmoji.setLayoutManager(gridLayoutManager);
        // commentList is handed to the adapter here and refilled in place afterwards, and the same
        // list object is passed on every later setmDatas call.
        commentAdapter = new FileCommentAdapter(getContext(), R.layout.dialog_file_comment_item, true);
        commentAdapter.setCallBack(this);
        rvComment.setAdapter(commentAdapter);
        commentAdapter.setmDatas(commentList);

        tvInputComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Focus changes in either direction scroll to the last comment; gaining focus also
                // hides the emoji grid.
                rvComment.scrollToPosition(commentList.size() - 1);
                if (hasFocus) {
                    rvEmoji.setVisibility(View.GONE);
                }
            }
        });

        tvInputComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button shows only while the box holds text; whitespace-only text still
                // shows it, but the click handler trims before sending.
                if (!TextUtils.isEmpty(editable.toString())) {
                    btnSend.setVisibility(View.VISIBLE);
                } else {
                    btnSend.setVisibility(View.GONE);
                }
            }
        });

        emojiAdapter = new SimpleDataAdapter<EmojiBean>(getContext(), R.layout.item_emoji) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, EmojiBean emojiBean, int position) {
                // code is parsed as a hexadecimal code point, e.g. "41" parses to 65 and shows
                // "A"; the text inserted on tap comes from emoji_chars, not from code.
                holder.setText(R.id.textEmoji, String.valueOf(Character.toChars(Integer.valueOf(emojiBean.code, 16))));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The emoji is appended to the end of the current text, whatever the
                        // cursor position.
                        tvInputComment.setText(tvInputComment.getText().toString() + emojiBean.emoji_chars);
                    }
                });
            }
        };
        rvEmoji.setAdapter(emojiAdapter);

        clearList();
        loadData();
    }

    public void clearList() {
        commentList.clear();
    }

    public void loadData() {
        CommentRequestHelper.getInstance().getCommentList(CommentListBean.class, 3, photoId, false, lid, rid, 10, new AbstractRetrofitCallBack<CommentListBean>(getContext()) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    CommentListBean data = (CommentListBean) result.data;
                    if (!ListUtils.isEmpty(data.itemList)) {
                        // Each page is reversed before being appended, so within a page the rows
                        // run in the opposite order to the response, and the view then scrolls to
                        // the last row. Pages are appended without clearing, so only a caller that
                        // clears first, as initData does through clearList, starts from an empty
                        // list.
                        Collections.reverse(data.itemList);
                        commentList.addAll(data.itemList);
                    }
                    // totalCount is replaced from each response and is otherwise changed only by
                    // deleteComment(List).
                    totalCount = data.totalCount;
                    setTitle();
                    commentAdapter.setmDatas(commentList);
                    rvComment.scrollToPosition(commentAdapter.getItemCount() - 1);
                }
            }
        });
        // Emoji loading starts on every loadData call, including reloads from new-comment notices,
        // and runs at once rather than after the comment response.
        getEmojiList();
    }

    /**
     * 评论总数
     */
    private int totalCount;

    @NotNull
    private void setTitle() {
        String title = "评论";
        // The count is added only when positive: 0 shows the bare title, and 12 shows the title
        // followed by 12 in brackets.
        if (totalCount > 0) {
            title += "（" + totalCount + ")";
        }
        tvCommentNum.setText(title);
    }

    /**
     * 查询表情数据
     */
    private void getEmojiList() {
        List<EmojiBean> emojiBeanList = EmojiDaoHelper.getInstance().queryEmojiList("chat");
        // Only the "chat" emoji set is used; an empty local result falls back to the network, and
        // a non-empty one replaces the grid contents.
        if (ListUtils.isEmpty(emojiBeanList)) {
            getEmojiFromNet();
        } else {
            emojilist.clear();
            emojilist.addAll(emojiBeanList);
            emojiAdapter.setmDatas(emojilist);
        }
    }

    /**
     * 从网络获取表情数据
     */
    private void getEmojiFromNet() {
        CompanyManagerRequestHelper.getInstance().getEmojiList(EmojiListBean.class, "chat", new AbstractRetrofitCallBack<EmojiListBean>(getContext()) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // Network results are applied only when their list is non-empty, so an empty
                // response leaves the current grid untouched.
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

    @OnClick({R.id.iv_close, R.id.iv_emoji, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_emoji:
                // The keyboard is hidden on every emoji tap, including the tap that hides the grid
                // again.
                KeyBoardUtils.hindKeyBoard(getContext(), tvInputComment);
                showEmoji();
                break;
            case R.id.btn_send:
                // Content is trimmed, so whitespace-only input sends nothing. On success only the
                // input box is cleared and the button hidden; the new comment is not added locally
                // here, since the list grows only through loadData, which a haveNewComment notice
                // triggers.
                String content = tvInputComment.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    CommentRequestHelper.getInstance().sendComment(-1L, 3, photoId, "text", content, "", "", 0L, new AbstractRetrofitCallBack(getContext()) {
                        @Override
                        public void onSuccessResult(NormalResult result) {
                            KeyBoardUtils.hindKeyBoard(PhotoCommentDialog.this.getContext(), tvInputComment);
                            btnSend.setVisibility(View.GONE);
                            tvInputComment.setText("");
                        }
                    });

                }
                break;
        }
    }

    private void showEmoji() {
        if (rvEmoji.getVisibility() == View.GONE) {
            rvComment.scrollToPosition(commentList.size() - 1);
            rvEmoji.setVisibility(View.VISIBLE);
        } else {
            rvEmoji.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnPosition(int position) {
        // The position comes from FileCommentAdapter and indexes commentList directly, which works
        // because that list is the adapter's data. Only comments whose eid equals empid get the
        // delete option.
        CommentBean commentBean = commentList.get(position);
        //如果是自己的 有删除操作
        if (TextUtils.equals(empid, commentBean.eid)) {
            operateArray = new String[]{"删除", "复制"};
        } else {
            operateArray = new String[]{"复制"};
        }
        DialogUtils.showItemDialog(getContext(), "", operateArray, -1, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The menu position indexes operateArray, the field set just above, and dispatch
                // is by label text, so the cases must match the strings placed in the array.
                String pos = operateArray[position];
                switch (pos) {
                    case "删除":
                        deleteComment(commentBean);
                        break;
                    case "复制":
                        SystemUtils.copyText(getContext(), commentBean.msg);
                        DialogUtils.showShortToast(getContext(), "已经复制到粘贴板");
                        break;
                }
                // The item dialog is closed after any choice, including a label that matches no
                // case.
                DialogUtils.closeItemDialog();
            }
        });
    }

    /**
     * 评论删除
     */
    private void deleteComment(CommentBean commentBean) {
        // Only the server request happens here; the comment stays in commentList unless a
        // commentDelete notice for its id later removes it.
        deleteIds.clear();
        deleteIds.add(commentBean.id);
        CommentRequestHelper.getInstance().commentOperate(-1L, 2, true, deleteIds, new AbstractRetrofitCallBack(getContext()) {
            @Override
            public void onSuccessResult(NormalResult result) {
                ToastUtils.showShort("删除成功");
            }
        });
    }

    /**
     * Delivered on the main thread, so the list and views are changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeEventBusEnum noticeEventBusEnum) {
        if (noticeEventBusEnum == null) {
            return;
        }
        CommentNoticeBean noticeBean = noticeEventBusEnum.noticeBean;
        // Notices are ignored unless they carry at least one id, are of the photo comment type and
        // name this dialog's photoId.
        if (noticeBean == null || ListUtils.isEmpty(noticeBean.commit_id) || !TextUtils.equals(noticeBean.owner_type, CommentTypeEnum.COMMENT_TYPE_PHOTO.name())) {
            return;
        }

        if (noticeBean.owner_id != photoId) return;

        // The new-comment case uses only the first id; the delete case uses the whole id list.
        long id = noticeBean.commit_id.get(0);
        switch (noticeEventBusEnum.type) {
            case haveNewComment:
                // lid is set one below the notice's id before loading again, and the response is
                // appended to the current list rather than replacing it.
                lid = id - 1;
                loadData();
                break;
            case commentDelete:
                deleteComment(noticeBean.commit_id);
                break;
        }
    }

    /**
     * For each id, the first comment with that id is removed and totalCount drops by one; ids not
     * in the list change nothing. Example: ids [5, 9] with only 5 loaded remove one row and lower
     * the count by one. The break matters because removing shifts later items down, so continuing
     * with i would skip one.
     */
    private void deleteComment(List<Long> ids) {
        for (int j = 0; j < ids.size(); j++) {
            for (int i = 0; i < commentList.size(); i++) {
                if (commentList.get(i).id == ids.get(j)) {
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
    public void onDestroy() {
        super.onDestroy();
        // Paired with the guarded register call in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
