/*
 * Screen for creating a bookmark, or for editing the title, address and folder of an existing one;
 * the mode depends on whether the intent carries a markInfo extra. initView attaches one shared
 * watcher to the name and address fields. initData fills the fields and parentId and then runs the
 * button check. Picking a location through FolderActivity replaces parentId and the label. Confirm
 * sends a create or update request and, on success, mirrors the bookmark into the local store
 * through BookMarkDaoHelper before finishing.
 */
package com.talnetro.workapps.ui.bookmark;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.view.ClearEditText;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.bookmark.FoldersBean;
import com.talnetro.workapps.bean.bookmark.MarksBean;
import com.talnetro.workapps.handledao.BookMarkDaoHelper;
import com.talnetro.workapps.helper.BookMarkRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.RetrofitHelper;

/**
 * 书签编辑/创建页
 */
public class EditMarkActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_net_address)
    ClearEditText etNetAddress;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_left)
    TextView tvLeft;

    /**
     * Folder passed in by the caller and required in both modes. In create mode its id and name
     * seed parentId and the location label.
     */
    private FoldersBean folderInfo;
    /**
     * Bookmark being edited, or null in create mode. Its id is used for the update request and the
     * local update.
     */
    private MarksBean markInfo;
    private boolean isCreate;
    private boolean isCustomize;
    /**
     * Folder id sent with requests and stored locally. It comes from markInfo.folder_id when
     * editing and from folderInfo.id when creating, and a picked folder replaces it.
     */
    private String parentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_mark);
        ButterKnife.bind(this);
        subTag = "书签编辑页面";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        ivLeft.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);

        tvLeft.setText("取消");
        tvLeft.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        tvRight.setText("确定");

        // One watcher instance serves both fields, so an edit to either re-checks the confirm
        // button.
        MyTextWatcher textWatcher = new MyTextWatcher();
        etName.addTextChangedListener(textWatcher);
        etNetAddress.addTextChangedListener(textWatcher);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvPosition.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (null != getIntent()) {
            markInfo = (MarksBean) getIntent().getSerializableExtra("markInfo");
            folderInfo = (FoldersBean) getIntent().getSerializableExtra("folderInfo");
            isCustomize = getIntent().getBooleanExtra("isCustomize", true);
        }

        // With no folderInfo nothing is filled in and isCreate stays false, even if markInfo was
        // passed.
        if (null == folderInfo) return;

        if (null != markInfo) {
            tvTitle.setText("编辑书签");
            etName.setText(markInfo.title);
            etNetAddress.setText(markInfo.url);
            // Folder id "0" shows the 根目录 (root) label instead of the stored folder name. For
            // example, folder_id "0" shows 根目录, while any other id shows markInfo.folder_name.
            tvPosition.setText(TextUtils.equals(markInfo.folder_id, "0") ? "根目录" : markInfo.folder_name);

            isCreate = false;
            parentId = markInfo.folder_id;
        } else {
            tvTitle.setText("新建书签");
            isCreate = true;
            parentId = folderInfo.id;

            tvPosition.setText(folderInfo.name);
        }

        // Run explicitly after filling, so an edited bookmark with all three values starts with
        // confirm enabled.
        changeSureStatue();
    }

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeSureStatue();
        }
    }

    /**
     * Requires all three trimmed values to be non-empty: name, address and location label text
     * (held in a local named parentId). Example: name "News" with address "   " trims the address
     * to empty, so confirm is disabled.
     */
    public void changeSureStatue() {
        String name = etName.getText().toString().trim();
        String net = etNetAddress.getText().toString().trim();
        String parentId = tvPosition.getText().toString().trim();

        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(parentId) && !TextUtils.isEmpty(net)) {
            perfectState();
        } else {
            notPerfectState();
        }
    }

    public void perfectState() {
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        tvRight.setEnabled(true);
    }

    public void notPerfectState() {
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.text_fourth_color));
        tvRight.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                if (isCreate) {
                    createMark();
                } else {
                    updateMark();
                }
                break;
            case R.id.tv_position:
                // Request code 0 matches the check in onActivityResult.
                startActivityForResult(new Intent(this, FolderActivity.class).putExtra("isSelectFolder", true), 0);
                break;
        }
    }

    /**
     * 创建书签
     */
    private void createMark() {
        final String name = etName.getText().toString().trim();
        final String net = etNetAddress.getText().toString().trim();

        BookMarkRequestHelper.getInstance().createBookMark(isCustomize, name, parentId, net, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // Success needs a non-null result.data; otherwise nothing is stored and the screen
                // stays open.
                if (null != result.data) {
                    // When no id value comes back, the local bookmark is added without an id.
                    Object id = RetrofitHelper.getJsonValue(result, 0, "id");

                    showShortToast("创建成功");

                    MarksBean markInfo = new MarksBean();
                    // The local copy takes the folder id, title and url that were sent.
                    markInfo.folder_id = EditMarkActivity.this.parentId;
                    markInfo.title = name;
                    markInfo.url = net;
                    if (null != id) {
                        markInfo.id = (String) id;
                    }
                    BookMarkDaoHelper.getInstance().addMark(markInfo);

                    finish();
                }
            }

        });
    }

    /**
     * 更新书签
     */
    private void updateMark() {
        final String name = etName.getText().toString().trim();
        final String net = etNetAddress.getText().toString().trim();

        BookMarkRequestHelper.getInstance().updateBookMark(isCustomize, markInfo.id, name, parentId, net, new AbstractRetrofitCallBack(this) {

            @Override
            public void onSuccessResult(NormalResult result) {
                // As with folders, the update path does not test result.data.
                showShortToast("更新成功");

                MarksBean markInfo = new MarksBean();
                markInfo.folder_id = EditMarkActivity.this.parentId;
                markInfo.title = name;
                // Keeps the original id so the local update replaces that bookmark.
                markInfo.id = EditMarkActivity.this.markInfo.id;
                markInfo.url = net;
                BookMarkDaoHelper.getInstance().updateMark(markInfo);

                finish();
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the code-0 picker is used, so a cancelled pick changes nothing.
        if (resultCode == RESULT_OK && requestCode == 0) {
            FoldersBean folderInfo = (FoldersBean) data.getSerializableExtra("folderInfo");
            if (null != folderInfo) {
                // Changes the request folder and the label shown to the user together.
                parentId = folderInfo.id;
                tvPosition.setText(folderInfo.name);
            }
        }
    }
}
