/*
 * Edits one of three things from a single screen: a tag name, a team name, or a team description
 * with an emoji picker. Intent extras read in initData choose the mode, and the right toolbar text
 * sends the edit through changeTeamInfo to either the tag create/update requests or the team info
 * request. On success the screen sets RESULT_OK and finishes. In description mode, the keyboard
 * callbacks and the emotion button share showSoftInputIsShow and showEmotion so that the emoji
 * panel and the soft keyboard replace each other rather than both showing. One MyTextWatcher on
 * all three fields updates the length counters and warns past the limit.
 */
package com.talnetro.workapps.ui.team;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.DensityUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.keyboard.KeyBoardUtils;
import com.talnetro.utilsmanager.view.ClearEditText;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.organization.EmojiBean;
import com.talnetro.workapps.bean.organization.EmojiListBean;
import com.talnetro.workapps.bean.team.TagListBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.handledao.EmojiDaoHelper;
import com.talnetro.workapps.helper.CompanyManagerRequestHelper;
import com.talnetro.workapps.helper.team.TagRequestHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.utils.EmotionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:创建标签或修改名称与描述
 */
public class ChangeTeamInfoActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.et_name)
    ClearEditText etName;//修改小站名称内容

    @BindView(R.id.et_desc)
    EditText etDesc;//修改小站描述内容

    @BindView(R.id.tv_desc_length)
    TextView tvDescLength;

    @BindView(R.id.rl_change_desc)
    RelativeLayout rlChangeDesc;

    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.et_tag)
    EditText etTag;//标签名称

    @BindView(R.id.tv_tag_length)
    TextView tvTagLength;//标签长度限制提示

    @BindView(R.id.ll_tag)
    LinearLayout llTag;

    @BindView(R.id.iv_emotion)
    ImageView ivEmotion;

    @BindView(R.id.rl_emotion)
    RelativeLayout rlEmotion;

    @BindView(R.id.rv_emoji)
    RecyclerView rvEmoji;

    @BindView(R.id.toolbar)
    Toolbar toolBar;

    /**
     * Starting text for the name or description field; in description mode its length seeds the
     * counter before any edit.
     */
    private String content;
    private boolean isChangeName;//是否是修改小站名称
    private boolean isAddTag;//是否是添加标签
    private long teamId;//小站Id
    /**
     * Tag being edited: null sends the tag flow to createTag, non-null to updateTag, which renames
     * this object and sends it.
     */
    private TagListBean tagBean;
    private boolean isFileTag;//是否是文件标签

    /**
     * Set when the emotion button is tapped while the keyboard is up; keyBoardHide consumes and
     * clears it to open the panel only after the keyboard has gone.
     */
    private boolean showEmotion;
    /**
     * Last keyboard height reported by the listener, in pixels; 0 until one is reported, which
     * makes changeDescContentHeight fall back to a fixed height.
     */
    private int keyBoardHight;
    private boolean showSoftInputIsShow;//输入法是否弹出
    private List<EmojiBean> emojilist;
    private SimpleDataAdapter<EmojiBean> emojiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_team_info);
        // Fills the @BindView fields; anything that touches those views has to run after this.
        ButterKnife.bind(this);
        subTag = "修改团队工作站信息页面";
        init();
    }

    /**
     * Missing extras default to false, 0 or null. isAddTag takes precedence over isChangeName, and
     * with neither set the description editor is shown.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            isChangeName = intent.getBooleanExtra("isChangeName", false);
            isAddTag = intent.getBooleanExtra("isAddTag", false);
            teamId = intent.getLongExtra("teamId", 0);
            content = intent.getStringExtra("content");
            tagBean = (TagListBean) intent.getSerializableExtra("tagBean");
            isFileTag = intent.getBooleanExtra("isFileTag", false);
        }

        ivLeft.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        tvLeft.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.text_color));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);//每行显示6个表情
        rvEmoji.setLayoutManager(gridLayoutManager);

        if (isAddTag) {//显示标签添加
            tvTitle.setText("标签");
            etName.setVisibility(View.GONE);
            rlChangeDesc.setVisibility(View.GONE);
            llTag.setVisibility(View.VISIBLE);
            if (tagBean != null) {
                etTag.setText(tagBean.name);
                // Counter format is current/limit, so a 4-character tag name shows 4/10.
                tvTagLength.setText(String.format("%d/10", tagBean.name.length()));
            }
            etTag.requestFocus();
        } else if (isChangeName) {//显示名称修改
            tvTitle.setText("名称");
            etName.setVisibility(View.VISIBLE);
            rlChangeDesc.setVisibility(View.GONE);
            llTag.setVisibility(View.GONE);
            etName.setText(content);
            etName.requestFocus();
        } else {//显示描述修改
            tvTitle.setText("简介");
            etName.setVisibility(View.GONE);
            llTag.setVisibility(View.GONE);
            rlChangeDesc.setVisibility(View.VISIBLE);
            etDesc.setText(content);
            tvDescLength.setText(String.format("%d/1000", content.length()));
            etDesc.requestFocus();

            // Emoji support is set up only in description mode; in the other modes emojilist and
            // emojiAdapter stay null.
            emojilist = new ArrayList<>();
            initKeyboardListener();//初始化键盘监听
            initAdapter();
            EmotionUtils.setScrollListener(this, rvEmoji);
            rvEmoji.setAdapter(emojiAdapter);
            //获取表情列表
            getEmojiList();
        }

        tvLeft.setText(getResources().getString(R.string.cancel));
        tvRight.setText(getResources().getString(R.string.sure));

        // One watcher instance serves all three fields and picks its behaviour from the mode
        // flags, not from which field changed.
        MyTextWatcher textWatcher = new MyTextWatcher();
        etTag.addTextChangedListener(textWatcher);
        etDesc.addTextChangedListener(textWatcher);
        etName.addTextChangedListener(textWatcher);
    }

    /**
     * 监听键盘
     */
    private void initKeyboardListener() {
        // Showing the keyboard records its height and hides the emoji panel; hiding it opens the
        // panel only when showEmotion was set by the emotion button.
        KeyBoardUtils.setListener(this, new KeyBoardUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                keyBoardHight = height;
                showSoftInputIsShow = true;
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
        // Called only here, at setup; later keyboard height changes do not resize the area again.
        changeDescContentHeight();
    }

    /**
     * 根据键盘高度设置描述内容区域高度
     */
    private void changeDescContentHeight() {
        // Posted so the toolbar has been laid out and getHeight returns its real height.
        toolBar.post(() -> {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlChangeDesc.getLayoutParams();
            int statusbarHeight = DensityUtils.getStatusBarHeight(ChangeTeamInfoActivity.this);
            // With a 2000 px screen, 60 px status bar, 150 px toolbar and 800 px keyboard the area
            // gets 2000-60-150-800 = 990 px; with keyBoardHight 0 it gets 320 dp converted to
            // pixels.
            params.height = keyBoardHight != 0 ? (DensityUtils.getScreenH(ChangeTeamInfoActivity.this) - statusbarHeight - toolBar.getHeight() - keyBoardHight) : DensityUtils.dp2px(ChangeTeamInfoActivity.this, 320);
            rlChangeDesc.setLayoutParams(params);
        });
    }

    /**
     * 初始化表情Adapter
     */
    private void initAdapter() {
        emojiAdapter = new SimpleDataAdapter<EmojiBean>(ChangeTeamInfoActivity.this, R.layout.item_emoji) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, EmojiBean emojiBean, int position) {
                // code is parsed as a base-16 code point and turned into chars, two chars for
                // values above 0xFFFF; a code that is not valid hex makes Integer.valueOf throw
                // NumberFormatException.
                holder.setText(R.id.textEmoji, String.valueOf(Character.toChars(Integer.valueOf(emojiBean.code, 16))));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Appends emoji_chars at the end of the description whatever the cursor
                        // position; setText also fires MyTextWatcher, so the counter follows.
                        etDesc.setText(etDesc.getText().toString() + emojiBean.emoji_chars);
                    }
                });
            }
        };
    }

    /**
     * 获取表情包列表
     */
    private void getEmojiList() {
        // The local cache is read first, and the network is asked only when the cached chat list
        // is empty.
        List<EmojiBean> list = EmojiDaoHelper.getInstance().queryEmojiList("chat");
        if (ListUtils.isEmpty(list)) {
            getEmojiFromNet();
        } else {
            emojilist.clear();
            emojilist.addAll(list);
            emojiAdapter.setmDatas(emojilist);
        }
    }


    /**
     * 从网络获取表情列表
     */
    private void getEmojiFromNet() {
        CompanyManagerRequestHelper.getInstance().getEmojiList(EmojiListBean.class, "chat", new AbstractRetrofitCallBack<EmojiListBean>(this) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                // The list is replaced only when the response carries a non-empty list; otherwise
                // the panel keeps what it had.
                if (normalResult != null) {
                    EmojiListBean bean = (EmojiListBean) normalResult.data;
                    if (bean != null && !ListUtils.isEmpty(bean.list)) {
                        emojilist.clear();
                        emojilist.addAll(bean.list);
                        emojiAdapter.setmDatas(emojilist);
                    }
                }
            }
        });
    }


    @Override
    protected void onStart() {
        // Runs on every onStart, not only the first, so the pending transition is overridden each
        // time the activity starts or restarts.
        super.onStart();
        //设置进入动画
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.hind_with_alpha);
    }

    @Override
    protected void outWithAnim() {
        overridePendingTransition(0, R.anim.out_from_bottom);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                changeTeamInfo();
                break;
            // With the keyboard up, only the request is marked and the keyboard closed, and
            // keyBoardHide then opens the panel; with it down, the panel toggles directly.
            case R.id.iv_emotion:
                if (showSoftInputIsShow) {
                    showEmotion = true;
                    KeyBoardUtils.closeSoftKeyInput(ChangeTeamInfoActivity.this);
                } else {
                    showEmoji();
                }
                break;
        }
    }

    /**
     * 切换表情弹窗显示
     */
    private void showEmoji() {
        if (rlEmotion.getVisibility() == View.GONE) {
            showEmotion();
        } else {
            hindEmotion();
        }
    }

    /**
     * Hiding the panel always brings the keyboard back on etDesc and restores the emoji icon on
     * the button.
     */
    private void hindEmotion() {
        rlEmotion.setVisibility(View.GONE);
        ivEmotion.setImageResource(R.drawable.ic_chat_emoji);
        KeyBoardUtils.showInput(context, etDesc);
    }

    /**
     * 显示表情弹窗
     */
    private void showEmotion() {
        rlEmotion.setVisibility(View.VISIBLE);
        ivEmotion.setImageResource(R.drawable.icon_chat_edit_2);
        KeyBoardUtils.hindKeyBoard(context, etDesc);
    }

    /**
     * 修改名称或描述
     */
    private void changeTeamInfo() {
        String changeName = etName.getText().toString().trim();
        String changeDesc = etDesc.getText().toString().trim();
        if (isAddTag) {//创建/修改标签
            addTag();
        } else {
            // In name mode the name is sent in the same value slot as a description, so one
            // request serves both; the second argument below is 2 in name mode and 3 in
            // description mode.
            if (isChangeName) {
                changeDesc = changeName;
            }
            // Only the name is required; an empty description is sent as it is.
            if (isChangeName && TextUtils.isEmpty(changeName)) {
                showShortToast("小站名称不能为空");
                return;
            }
            // Copied into a variable that is never reassigned so the anonymous callback can
            // capture it.
            String finalChangeDesc = changeDesc;

            TeamRequestHelper.getInstance().changeTeamInfo(ChangeTeamInfoActivity.this, isChangeName ? 2 : 3, finalChangeDesc, teamId, "", "", new AbstractRetrofitCallBack(ChangeTeamInfoActivity.this) {
                @Override
                public void onSuccessResult(NormalResult normalResult) {
                    showShortToast("修改成功");
                    // Both refresh events are posted before the result is set and the screen
                    // finishes.
                    EventBus.getDefault().post(EventBusEnum.refreshTeamInfo);
                    EventBus.getDefault().post(EventBusEnum.refreshTeams);//刷新自己小站列表

                    Intent intent = new Intent();
                    // The caller gets back the trimmed text under "value".
                    intent.putExtra("value", finalChangeDesc);

                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    /**
     * 创建或修改标签
     */
    private void addTag() {
        String tagName = etTag.getText().toString().trim();
        if (tagBean == null) {
            //创建标签、创建文件标签
            createTag(tagName);
        } else {
            //修改标签
            updateTag(tagName);
        }
    }

    /**
     * 创建标签
     */
    private void createTag(String tagName) {
        // The tag type is TAG_TYPE_FILE when isFileTag is set and TAG_TYPE_TOPIC otherwise; the
        // owner is the team given by teamId.
        TagRequestHelper.getInstance().createTag(tagName, 4, "TAG_OWNER_TYPE_CHANNEL", teamId, isFileTag ? "TAG_TYPE_FILE" : "TAG_TYPE_TOPIC", new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                showShortToast("创建成功");
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    /**
     * 更新标签
     */
    private void updateTag(String tagName) {
        // The new name is written into tagBean before sending, and updateTagInfo takes the whole
        // bean.
        tagBean.name = tagName;
        TagRequestHelper.getInstance().updateTagInfo(tagBean, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                // Unlike createTag, success shows no toast here.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Both the counters and the warnings depend on isAddTag and isChangeName, which initData sets
     * before this watcher is attached.
     */
    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The check reads the tag field's trimmed text in tag mode, otherwise etDesc's, before
            // the change is applied. The limit is 10 in tag mode and 1000 otherwise, and going
            // over only shows a toast; the edit is not blocked.
            int length = (isAddTag ? etTag : etDesc).getText().toString().trim().length();
            if (isAddTag) {
                if (length > 10) {
                    showShortToast("Sorry,长度超过限制");
                }
            } else {
                if (length > 1000) {
                    showShortToast("Sorry,长度超过限制");
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * The counter uses the untrimmed new text, while the warning checks the trimmed text
         * before the change. With 10 tag characters, typing an eleventh shows 11/10 with no toast,
         * and the toast appears on the next keystroke.
         */
        @Override
        public void afterTextChanged(Editable s) {
            // Name mode updates neither counter.
            if (isAddTag) {
                tvTagLength.setText(String.format("%d/10", s.length()));
            } else if (!isChangeName) {
                tvDescLength.setText(String.format("%d/1000", s.length()));
            }
        }
    }
}
