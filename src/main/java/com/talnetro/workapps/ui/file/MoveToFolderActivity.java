/*
 * Lets the user browse down a folder tree and move the items in ids, a comma-separated string,
 * into the folder currently shown. Each level is a new instance of this activity. Tapping a folder
 * starts another instance with that folder's id as parent_id, the path extended by its name, and
 * the same ids. loadData fills the shared fileList with the child folders of parent_id and
 * refreshes the adapter. The static needRefresh flag is shared by every instance; onResume reloads
 * once when it is set.
 */
package com.talnetro.workapps.ui.file;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.file.FileBean;
import com.talnetro.workapps.bean.file.FolderListBean;
import com.talnetro.workapps.databinding.ActivityMoveToFolderBinding;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.ArrayList;
import java.util.List;

public class MoveToFolderActivity extends BaseMVActivity<ActivityMoveToFolderBinding, MoveToFolderViewModel> implements View.OnClickListener {
    /**
     * location is the path shown under the title; fileName is the current folder's name and serves
     * as the title.
     */
    private String fileName, location;
    /**
     * parent_id is both the folder whose children are listed and the move target; it is 0 when the
     * extra is absent, which the code treats as the top level.
     */
    private long parent_id, owner_id;
    private int owner_type;
    private FolderListAdapter folderListAdapter;
    public List<FileBean> fileList = new ArrayList<>();
    private String ids;
    public static boolean needRefresh;

    @Override
    public void initData() {
        subTag = "移动到文件夹页面";
        Intent intent = getIntent();
        owner_id = intent.getLongExtra("owner_id", 0);
        owner_type = intent.getIntExtra("owner_type", 0);
        location = intent.getStringExtra("location");
        fileName = intent.getStringExtra("file_name");
        parent_id = intent.getLongExtra("parent_id", 0);
        ids = intent.getStringExtra("ids");
        // At the top level the shown path is just the passed name, and any location extra is
        // ignored.
        if (parent_id == 0) {
            location = fileName;
        }
        // Reset so that a flag left over from another instance does not cause an extra reload
        // here.
        needRefresh = false;
        // The count appears only for several ids. For example, "3,7,9" splits into 3 and the label
        // shows "(3)". A single id keeps the layout's default label.
        if (!TextUtils.isEmpty(ids) && ids.contains(",")) {
            String[] split = ids.split(",");
            binding.textMove.setText("移动到(" + split.length + ")");
        }
        binding.textFileFolder.setText("(" + location + ")");
        binding.relativeTitle.setTitleText(fileName);
        // The adapter is given the same fileList that loadData clears and refills in place.
        folderListAdapter = new FolderListAdapter(binding.listFile, fileList, R.layout.item_file_folder);
        binding.listFile.setAdapter(folderListAdapter);
        loadData();
    }

    @Override
    public void initViewObservable() {
        binding.listFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens a new instance instead of reloading this one, so Back returns one level
                // up. With location "Docs" and a tapped folder "A", the child shows "Docs/A".
                FileBean fileBean = fileList.get(position);
                startActivity(new Intent(context, MoveToFolderActivity.class)
                        .putExtra("location", location + "/" + fileBean.name)
                        .putExtra("parent_id", fileBean.id)
                        .putExtra("owner_id", owner_id)
                        .putExtra("owner_type", owner_type)
                        .putExtra("file_name", fileBean.name)
                        .putExtra("ids", ids));
            }
        });
    }

    private void loadData() {
        // Only data.folders from the response is used, so files inside parent_id are not listed as
        // targets.
        FileRequestHelper.getInstance().getFileFolderList(FolderListBean.class, parent_id, owner_type, owner_id, new AbstractRetrofitCallBack<FolderListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result != null) {
                    FolderListBean data = (FolderListBean) result.data;
                    // Clearing first makes a reload replace the rows rather than append to them.
                    // An empty or missing folders list leaves the list empty. A null result leaves
                    // it untouched.
                    fileList.clear();
                    if (!ListUtils.isEmpty(data.folders)) {
                        fileList.addAll(data.folders);
                    }
                    folderListAdapter.refresh(fileList);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The creation screen gets the current parent_id, so the new folder goes inside the
            // folder being browsed.
            case R.id.textCreateFileFolder:
                //跳转到创建文件夹页面
                startActivity(new Intent(context, CreateFileDirActivity.class)
                        .putExtra("tag", "移动到文件夹页面")
                        .putExtra("parent_id", parent_id)
                        .putExtra("owner_id", owner_id)
                        .putExtra("owner_type", owner_type));
                break;
            case R.id.btnRight:
                finish();
                break;
            case R.id.textMove:
                // Moves every id in ids into parent_id, the folder this instance displays.
                FileRequestHelper.getInstance().moveFileOrFolder(owner_type, owner_id, ids, parent_id,
                        new AbstractRetrofitCallBack(context) {
                            @Override
                            public void onSuccessResult(NormalResult result) {
                                // After a successful move, closes activities through AppManager by
                                // this class. It then sets the static refresh flags on
                                // FileListActivity and FileListFragment before finishing itself.
                                AppManager.getAppManager().finishAllAssignActivity(MoveToFolderActivity.class);
                                FileListActivity.needRefresh=true;
                                FileListFragment.needRefresh=true;
                                finish();
                            }
                        });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before loading, so one signal causes one reload.
        if (needRefresh) {
            needRefresh = false;
            loadData();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_move_to_folder;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
