/*
 * Shows the subfolders of one bookmark folder and lets the user walk down the tree. Each tapped
 * row opens a new instance of this screen, and the chosen folder, the batch selection and the
 * select-folder flag travel along as extras. When no folder extra arrives, the screen stands for
 * the root, with id "0". The bottom button works in one of two modes. In select-folder mode it
 * returns the current folder as the result. Otherwise it asks the server to move the batch
 * selection into the current folder, updates the local store, and closes this screen and the
 * manage screen. A refresh event reloads the list from the local store two seconds later.
 * onDestroy drops pending reloads and unregisters from the event bus.
 */
package com.talnetro.workapps.ui.bookmark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.bookmark.BatchManageEntity;
import com.talnetro.workapps.bean.bookmark.FoldersBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.handledao.BookMarkDaoHelper;
import com.talnetro.workapps.helper.BookMarkRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FolderActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_folder_path)
    TextView tvFolderPath;
    @BindView(R.id.rv_folders)
    RecyclerView rvFolders;
    @BindView(R.id.tv_remove)
    TextView tvRemove;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;

    /**
     * Backing list shared with the adapter; setData clears and refills this same instance rather
     * than replacing it.
     */
    private List<FoldersBean> folders;
    private SimpleDataAdapter<FoldersBean> mAdapter;
    /**
     * Null when the starter passed no "removeEntity" extra; setData then shows a count of zero.
     */
    private BatchManageEntity entity;//移动或删除，批量管理前所选中数据
    /**
     * The id used both to query child folders and as the move target; "0" for the root.
     */
    private String folderId;//文件夹ID
    private boolean isSelectFolder;//是否选择文件夹(移动文件夹)
    /**
     * Never null after initData, because a root folder object is built when none is passed in; it
     * is handed on as the parent for folder creation and returned as the result in select-folder
     * mode.
     */
    private FoldersBean folderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_folders);
        ButterKnife.bind(this);
        subTag = "文件列表页";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        ivLeft.setVisibility(View.INVISIBLE);
        ivRight1.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("取消");

        rvFolders.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // Registered here, so refresh events can arrive as soon as data setup starts; onDestroy
        // unregisters only if registration happened.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            entity = (BatchManageEntity) getIntent().getSerializableExtra("removeEntity");
            folderInfo = (FoldersBean) getIntent().getSerializableExtra("folderInfo");
            isSelectFolder = getIntent().getBooleanExtra("isSelectFolder", false);
        }

        if (folderInfo == null) {
            tvTitle.setText("根目录");
            tvFolderPath.setText("根目录");
            folderId = "0";
            folderInfo = new FoldersBean();
            folderInfo.id = "0";
            folderInfo.name = "根目录";
        } else {
            folderId = folderInfo.id;
            tvTitle.setText(folderInfo.name);
            // For a subfolder, the path line shows the selected folder's name inside the bracketed
            // prefix, while the title shows the bare name.
            tvFolderPath.setText("（已选：" + folderInfo.name + "）");
        }

        // Must exist before initAdapter, which hands this list to the adapter and then fills it
        // through setData.
        folders = new ArrayList<>();
        initAdapter();
    }

    /**
     * Reloads the child folders of folderId from the local store and refreshes the bottom button
     * label.
     */
    private void setData() {
        List<FoldersBean> foldersBeanList = BookMarkDaoHelper.getInstance().queryFolders(folderId);
        // When the query returns nothing, the list and adapter keep their previous contents.
        if (!ListUtils.isEmpty(foldersBeanList)) {
            folders.clear();
            folders.addAll(foldersBeanList);
            mAdapter.setmDatas(folders);
        }

        // Counts every selected folder and mark: for example, 2 folders and 3 marks give 5, shown
        // inside the move label.
        int count = 0;
        if (entity != null) {
            if (!ListUtils.isEmpty(entity.folders)) {
                count += entity.folders.size();
            }
            if (!ListUtils.isEmpty(entity.marks)) {
                count += entity.marks.size();
            }
        }

        if (isSelectFolder) {
            tvRemove.setText("确定");
        } else {
            tvRemove.setText("移动（" + count + "）");
        }
    }

    /**
     * Builds the row adapter and attaches it before calling setData, because setData pushes data
     * into mAdapter and would fail if it were still null.
     */
    private void initAdapter() {
        mAdapter = new SimpleDataAdapter<FoldersBean>(context, R.layout.adapter_team_member_list) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, final FoldersBean bean, int layoutPosition) {
                ImageView ivPhoto = holder.getView(R.id.iv_photo);
                TextView tvName = holder.getView(R.id.tv_name);

                ivPhoto.setImageResource(R.drawable.icon_mark_folder);
                tvName.setText(bean.name);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // FLAG_ACTIVITY_FORWARD_RESULT makes the deeper instance's result go to
                        // whoever started this one, so a folder picked several levels down reaches
                        // the original requester.
                        startActivity(new Intent(FolderActivity.this, FolderActivity.class)
                                .putExtra("folderInfo", bean).putExtra("isSelectFolder", isSelectFolder)
                                .putExtra("removeEntity", entity).setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                    }
                });
            }
        };

        mAdapter.setmDatas(folders);
        rvFolders.setAdapter(mAdapter);
        setData();
    }

    /**
     * Empty; clicks on this screen are handled by onViewClicked through the view binding.
     */
    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.tv_create_folder, R.id.tv_remove, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_create_folder://创建文件夹
                startActivity(new Intent(this, EditFolderActivity.class).putExtra("parentFolderInfo", folderInfo));
                break;
            case R.id.tv_remove://移动或确定
                // In select-folder mode nothing is moved; the current folder goes back as the OK
                // result before the screen is finished through AppManager.
                if (isSelectFolder){
                    Intent intent = new Intent();
                    intent.putExtra("folderInfo",folderInfo);
                    setResult(Activity.RESULT_OK,intent);
                    AppManager.getAppManager().finishActivity(FolderActivity.class);
                }else {
                    removeData();
                }
                break;
            case R.id.tv_right://取消
                finish();
                break;
        }
    }

    /**
     * Stores the current folder as the target before the request; the success callback reads the
     * same target to update the local folder and mark records.
     */
    private void removeData() {
        entity.targetFolder = folderId;
        BookMarkRequestHelper.getInstance()
                .batchMoveMarkOrFolder(true, entity, new AbstractRetrofitCallBack(this) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        showShortToast("移动成功");

                        BookMarkDaoHelper.getInstance().removeFolders(entity.folders,entity.targetFolder);
                        BookMarkDaoHelper.getInstance().removeMarks(entity.marks,entity.targetFolder);

                        // Both screens are closed only after the server reports success; on other
                        // outcomes this screen stays open.
                        AppManager.getAppManager().finishActivity(FolderActivity.class);
                        AppManager.getAppManager().finishActivity(MarkManageActivity.class);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceiver(EventBusEnum eventBus) {
        if (eventBus == EventBusEnum.refreshMarks) {
            // Every refresh event schedules its own reload 2000 ms later, so several events in a
            // row cause several reloads.
            mHandler.postDelayed(() -> {
                setData();
            }, 2000);
        }
    }

    /**
     * Created when the activity is constructed, on the main thread, so its delayed reloads run on
     * the main thread.
     */
    Handler mHandler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops reloads that are still pending, so setData cannot run after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
