/*
 * Renames a file or folder on the server. initData reads the id, owner, current name, optional
 * file type and caller tag from the intent and seeds viewModel.name; for files the extension is
 * cut off so only the base name is edited. The text watcher keeps viewModel.name and nameNotEmpty
 * in step with the edit field. On confirm the extension is added back, reNameFileOrFolder is sent,
 * and on success the list screens are flagged for reload when the caller tag matches, then the
 * page closes.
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
import com.talnetro.workapps.databinding.ActivityUpdateFileNameBinding;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

public class UpdateFileNameActivity extends BaseMVActivity<ActivityUpdateFileNameBinding, UpdateFileNameViewModel> implements View.OnClickListener{
    private String fileName;
    private String fileType;
    private long fileId;
    private long owner_id;
    private int owner_type;
    private String tag;

    @Override
    public void initData() {
        subTag = "创建文件夹页面";
        Intent intent = getIntent();
        fileId = intent.getLongExtra("fileId", 0);
        owner_id = intent.getLongExtra("owner_id", 0);
        owner_type = intent.getIntExtra("owner_type", 0);
        fileName = intent.getStringExtra("file_name");
        fileType = intent.getStringExtra("fileType");
        tag = intent.getStringExtra("tag");
        // With a fileType, the name is cut at the last dot, e.g. "notes.txt" becomes "notes". A
        // name whose last dot is at index 0 is kept whole.
        if(!TextUtils.isEmpty(fileType)){
            // E.g. "notes.txt" gives index 5 and the field shows "notes".
            int index = fileName.lastIndexOf(".");
            if(index > 0){
                fileName = fileName.substring(0, index);
            }
            viewModel.name.set(fileName);
        }else{
            viewModel.name.set(fileName);
        }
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
                String content = s.toString();
                // Every edit is copied into viewModel.name, which onClick reads as the new name.
                viewModel.name.set(s.toString());
                // nameNotEmpty tracks whether the field currently holds any text.
                if(TextUtils.isEmpty(content)){
                    viewModel.nameNotEmpty.set(false);
                }else{
                    viewModel.nameNotEmpty.set(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnLeft:
                finish();
                break;
            case R.id.btnRight:
                String name = viewModel.name.get();
                // TextUtils.isEmpty also catches a null name, as when no file_name extra was
                // given.
                if(TextUtils.isEmpty(name)){
                    DialogUtils.showShortToast(context, "请输入名称");
                    return;
                }
                String fileName = name;
                if(!TextUtils.isEmpty(fileType)){
                    // The edited base name gets the original extension back, e.g. "report" with
                    // fileType "txt" is sent as "report.txt"; folders have no fileType and are
                    // sent as typed.
                    fileName = name + "." + fileType;
                }
                FileRequestHelper.getInstance().reNameFileOrFolder(fileName, fileId, owner_type, owner_id, new AbstractRetrofitCallBack(context) {
                    @Override
                    public void onSuccessResult(NormalResult normalResult) {
                        // Only a caller that passed the file-list fragment tag gets its list
                        // screens flagged; their needRefresh flags are static, so they are read
                        // when those screens next check them.
                        if(TextUtils.equals(tag, "文件列表fragment")){
                            FileListFragment.needRefresh = true;
                            FileListActivity.needRefresh = true;
                        }
                        UpdateFileNameActivity.this.finish();
                    }
                });
                break;
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_update_file_name;
    }

    @Override
    public int initVariableId() {
        // Tells the data binding which layout variable receives the view model.
        return BR.viewModel;
    }
}
