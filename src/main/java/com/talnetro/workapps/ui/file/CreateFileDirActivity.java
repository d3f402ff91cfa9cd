/*
 * Takes a folder name from the user and asks the server to create it under the parent folder and
 * owner passed in the launching Intent. initData reads the Intent extras, and the text watcher
 * copies every edit of the name field into the view model. The right title-bar button validates
 * that name and sends the create request with the stored ids. On success it sets the needRefresh
 * flag of the screen named by the tag extra and finishes.
 */
package com.talnetro.workapps.ui.file;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.databinding.ActivityCreateFileDirBinding;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

//创建文件夹页面
public class CreateFileDirActivity extends BaseMVActivity<ActivityCreateFileDirBinding, CreateFileDirViewModel>
        implements View.OnClickListener {

    /**
     * 新建文件夹：父类文件夹
     */
    private long parent_id;

    /**
     * 新建文件夹：文件所有者id
     */
    private long owner_id;

    /**
     * 新建文件夹：文件所有者类型
     */
    private int owner_type;

    /**
     * Names the launching screen; onSuccessResult compares it with two fixed tags to pick which
     * screen's needRefresh flag to set.
     */
    private String tag; //tag，表明从哪里来的

    @Override
    public void initData() {
        subTag = "创建文件夹页面";
        Intent intent = getIntent();
        // Missing extras fall back to 0, and an absent tag stays null, which matches neither
        // branch in onSuccessResult, so no flag is set.
        parent_id = intent.getLongExtra("parent_id", 0);
        owner_id = intent.getLongExtra("owner_id", 0);
        owner_type = intent.getIntExtra("owner_type", 0);
        tag = intent.getStringExtra("tag");
    }

    @Override
    public void initViewObservable() {
        binding.editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = s.toString();
                viewModel.name.set(name);
                // TextUtils.isEmpty does not trim, so a name made only of spaces counts as
                // non-empty here and also passes the check in onClick.
                if (TextUtils.isEmpty(name)){
                    viewModel.nameNotEmpty.set(false);
                }else {
                    viewModel.nameNotEmpty.set(true);
                }
            }
        });
    }

    /**
     * 左上角返回,右上角完成点击事件
     * @param view view对象
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnLeft:
                finish();
                break;
            case R.id.btnRight:
                // Validates the name held in the view model, which the watcher above and
                // clearNameCommand keep in step with editName.
                String folderName = viewModel.name.get();
                if (TextUtils.isEmpty(folderName)){
                    DialogUtils.showShortToast(context, "请输入文件夹名称");
                }else {
                    // The ids go out exactly as read in initData; the screen closes only from
                    // onSuccessResult, so it stays open when the request does not succeed.
                    FileRequestHelper.getInstance().createFolder(folderName, parent_id, owner_type, owner_id,
                            new AbstractRetrofitCallBack(context) {
                                @Override
                                public void onSuccessResult(NormalResult result) {
                                    // The caller's tag chooses which static refresh flags are set:
                                    // both file lists pass the same tag. A tag matching no branch sets none.
                                    if (TextUtils.equals(tag, "文件列表fragment")){
                                        FileListFragment.needRefresh = true;
                                        FileListActivity.needRefresh = true;
                                    } else if ((TextUtils.equals(tag, "移动到文件夹页面"))){
                                        MoveToFolderActivity.needRefresh = true;
                                    }
                                    finish();
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_create_file_dir;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
