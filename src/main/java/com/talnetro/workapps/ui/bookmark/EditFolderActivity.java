/*
 * Screen for creating a bookmark folder, or for renaming and moving an existing one; which mode
 * applies depends on whether the launching intent carries a folderInfo extra. initData reads the
 * extras, fills the title, name and location label, and records parentId. A TextWatcher on the
 * name field then keeps the confirm button enabled only while the name and the location label are
 * both non-empty. Tapping the label opens FolderActivity in selection mode, and its result
 * replaces parentId and the label. Confirm sends a create or update request through
 * BookMarkRequestHelper and, on success, writes the same change locally through BookMarkDaoHelper
 * before closing.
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
import com.talnetro.workapps.handledao.BookMarkDaoHelper;
import com.talnetro.workapps.helper.BookMarkRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.RetrofitHelper;

/**
 * 文件夹编辑/创建页
 */
public class EditFolderActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.tv_folder_position)
    TextView tvFolderPosition;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;

    /**
     * Set in initData to true when no folderInfo extra was passed, and decides whether confirm
     * creates or updates.
     */
    private boolean isCreate;
    /**
     * Folder being edited, or null in create mode. Its id is sent with the update request and
     * reused for the local record.
     */
    private FoldersBean folderInfo;
    private FoldersBean parentFolderInfo;
    /**
     * Id of the folder the result goes under. It starts as parentFolderInfo.id and is replaced by
     * a folder picked in FolderActivity. Requests and local records use this id, not the label
     * text.
     */
    private String parentId;
    /**
     * Passed unchanged to both requests, and defaults to true when the extra is absent.
     */
    private boolean isCustomize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_folder);
        // The bound view fields stay null until this call, so it must come before any code that
        // touches them.
        ButterKnife.bind(this);
        subTag = "文件夹编辑页面";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        ivLeft.setVisibility(View.GONE);
        ivRight1.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        // The activity itself handles clicks on cancel, confirm and the location label; onClick
        // dispatches on the view id.
        tvLeft.setOnClickListener(this);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);

        tvLeft.setText("取消");
        tvLeft.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        tvRight.setText("确定");

        tvFolderPosition.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (null != getIntent()) {
            folderInfo = (FoldersBean) getIntent().getSerializableExtra("folderInfo");
            parentFolderInfo = (FoldersBean) getIntent().getSerializableExtra("parentFolderInfo");
            isCustomize = getIntent().getBooleanExtra("isCustomize", true);
        }

        // Without a parent folder nothing is filled in and no watcher is attached, so the button
        // keeps its initial state and isCreate stays false.
        if (null == parentFolderInfo) return;

        if (null != folderInfo) {
            tvTitle.setText("编辑文件夹");
            etName.setText(folderInfo.name);
            tvFolderPosition.setText(parentFolderInfo.name);

            // Checked once here because the watcher is only attached below; a prefilled name plus
            // location label enables confirm at once.
            changeSureStatue();
            isCreate = false;
            parentId = parentFolderInfo.id;
        } else {
            isCreate = true;
            tvTitle.setText("新建文件夹");
            tvFolderPosition.setText(parentFolderInfo.name);
            parentId = parentFolderInfo.id;

            // Confirm starts disabled because the name field starts empty.
            notPerfectState();
        }

        // Attached after the prefilling setText calls, so only user edits go through the watcher.
        etName.addTextChangedListener(new MyTextWatcher());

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
     * Enables confirm only when the trimmed name and the trimmed location label are both
     * non-empty, so a name of only spaces counts as empty. The local variable parentId holds the
     * label text, not the field.
     */
    public void changeSureStatue() {
        String name = etName.getText().toString().trim();
        String parentId = tvFolderPosition.getText().toString().trim();

        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(parentId)) {
            perfectState();
        } else {
            notPerfectState();
        }
    }

    public void perfectState() {
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        tvRight.setEnabled(true);
    }

    /**
     * setEnabled(false) stops taps on confirm from reaching onClick, and the colour change shows
     * that state.
     */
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
                    createFolder();
                } else {
                    updateFolder();
                }
                break;
            case R.id.tv_folder_position:
                // Request code 0 is the value onActivityResult checks for; isSelectFolder is
                // passed as true.
                startActivityForResult(new Intent(this, FolderActivity.class).putExtra("isSelectFolder", true), 0);
                break;
        }
    }

    /**
     * 创建文件夹
     */
    private void createFolder() {
        final String name = etName.getText().toString().trim();

        BookMarkRequestHelper.getInstance().createBookMarkFolder(isCustomize, name, parentId, new AbstractRetrofitCallBack(this) {

            @Override
            public void onSuccessResult(NormalResult result) {
                // Only a response with non-null data counts as created; otherwise nothing is
                // stored and the screen stays open.
                if (null != result.data) {
                    // When no id value comes back, the local folder is added without an id.
                    Object id = RetrofitHelper.getJsonValue(result, 0, "id");

                    showShortToast("创建成功");

                    FoldersBean folderInfo = new FoldersBean();
                    // The local copy mirrors what was sent: the current parentId and the trimmed
                    // name.
                    folderInfo.parentId = EditFolderActivity.this.parentId;
                    folderInfo.name = name;
                    if (null != id) {
                        folderInfo.id = (String) id;
                    }
                    BookMarkDaoHelper.getInstance().addFolder(folderInfo);

                    finish();
                }
            }

        });
    }

    /**
     * 修改文件夹
     */
    private void updateFolder() {
        final String name = etName.getText().toString().trim();

        BookMarkRequestHelper.getInstance().updateFolder(isCustomize, folderInfo.id, name, parentId, new AbstractRetrofitCallBack(this) {

            @Override
            public void onSuccessResult(NormalResult result) {
                // Unlike creation, this success path does not test result.data.
                showShortToast("更新成功");

                FoldersBean folderInfo = new FoldersBean();
                folderInfo.parentId = EditFolderActivity.this.parentId;
                folderInfo.name = name;
                // Reuses the original id so the local update targets the same folder.
                folderInfo.id = EditFolderActivity.this.folderInfo.id;
                BookMarkDaoHelper.getInstance().updateFolder(folderInfo);

                finish();
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the picker launched with code 0 is used, so a cancelled pick
        // leaves parentId and the label unchanged.
        if (resultCode == RESULT_OK && requestCode == 0) {
            FoldersBean folderInfo = (FoldersBean) data.getSerializableExtra("folderInfo");
            if (null != folderInfo) {
                // Updates the id sent with requests together with the label that changeSureStatue
                // tests.
                parentId = folderInfo.id;
                tvFolderPosition.setText(folderInfo.name);
            }
        }
    }
}
