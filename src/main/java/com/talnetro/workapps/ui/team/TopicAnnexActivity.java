/*
 * Shows a topic's attachments in a list and lets the user add or delete them, sending each change
 * to the server one file at a time. The launching Intent supplies the attachment list, the archive
 * flag and the team and topic ids. fileIds is a parallel list holding just the file ids; it tells
 * the file picker what is already attached and filters duplicates out of the picker's result.
 * Adding goes through SelectFileActivity and onActivityResult, and deleting goes through a dialog
 * on each row. Both end in updateFile, whose success callback updates both lists, refreshes the
 * adapter and posts an event so a topic detail screen can reload.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.image.FileTypeManger;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.file.FileBean;
import com.talnetro.workapps.bean.team.CreateTopicEntity;
import com.talnetro.workapps.bean.team.TopicFileEntity;
import com.talnetro.workapps.bean.team.TopicFilesBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.helper.team.TopicRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.file.ReviewFileActivity;
import com.talnetro.workapps.ui.file.SelectFileActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 主题附件页面
 */
public class TopicAnnexActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_annex)
    RecyclerView rvAnnex;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_default_empty_list)
    RelativeLayout rlDefaultEmptyList;

    /**
     * File ids of the current attachments, kept in step with annexList: filled once by getFileIds,
     * then changed only in the success callback of updateFile.
     */
    private List<TopicFileEntity> fileIds;
    private SimpleDataAdapter<TopicFilesBean> fileAdapter;
    /**
     * Rows shown by fileAdapter; the same list object is added to or removed from and then handed
     * to the adapter again after each change.
     */
    private List<TopicFilesBean> annexList;
    /**
     * When true, adding is refused with a toast; the delete option is still offered on each row.
     */
    private boolean isArchive;
    /**
     * Options for the row dialog; it has a single entry, so any click in that dialog is taken as
     * delete.
     */
    private String[] operateArray = new String[]{"删除"};
    private long teamId;
    private long topicId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_annex);
        ButterKnife.bind(this);
        subTag = "主题附件页面";
        
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("附件");
        ivRight1.setVisibility(View.GONE);
        tvRight.setText("添加");
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.blue_enable));
        tvRight.setVisibility(View.VISIBLE);
        rvAnnex.setLayoutManager(new LinearLayoutManager(this));

        tvTip.setText("暂无附件");
    }

    @Override
    protected void initData() {
        annexList = new ArrayList<>();
        fileIds = new ArrayList<>();
        if (getIntent() != null) {
            // getSerializableExtra returns null when the extra is absent, so annexList can be null
            // from here on.
            annexList = (List<TopicFilesBean>) getIntent().getSerializableExtra("annexList");
            isArchive = getIntent().getBooleanExtra("isArchive", false);
            // A missing team or topic id defaults to 0.
            teamId = getIntent().getLongExtra("teamId", 0);
            topicId = getIntent().getLongExtra("topicId", 0);
        }

        // getFileIds must run before any add or delete so that fileIds mirrors annexList;
        // initFileAdapter then hands the loaded list to the adapter.
        showList();
        getFileIds();
        initFileAdapter();
    }

    /**
     * Switches between the list and the empty-state tip; called at start and again after each
     * successful change.
     */
    private void showList() {
        if (ListUtils.isEmpty(annexList)) {
            rvAnnex.setVisibility(View.GONE);
            rlDefaultEmptyList.setVisibility(View.VISIBLE);
        } else {
            rvAnnex.setVisibility(View.VISIBLE);
            rlDefaultEmptyList.setVisibility(View.GONE);
        }
    }

    /**
     * Copies only the file_id of each attachment, so attachments with ids 5 and 7 give two
     * entries, 5 and 7.
     */
    private void getFileIds() {
        if (ListUtils.isEmpty(annexList)) { return; }

        for (TopicFilesBean topicFilesBean : annexList) {
            TopicFileEntity topicFileEntity = new TopicFileEntity();
            topicFileEntity.file_id = topicFilesBean.file_id;
            fileIds.add(topicFileEntity);
        }
    }

    private void initFileAdapter() {
        // Binds each row to one TopicFilesBean: name, formatted size, type icon, a delete button
        // and a tap that opens the preview.
        fileAdapter = new SimpleDataAdapter<TopicFilesBean>(context, R.layout.adapter_topic_detail_file_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, TopicFilesBean topicFilesBean, int position) {
                TextView tvFileName = (TextView) holder.getView(R.id.tv_file_name);
                TextView tvFileSize = (TextView) holder.getView(R.id.tv_file_size);
                ImageView ivFileType = (ImageView) holder.getView(R.id.iv_file_type);
                ImageView ivOperate = (ImageView) holder.getView(R.id.iv_operate);

                tvFileName.setText(topicFilesBean.name);
                tvFileSize.setText(FileUtils.formatFileSize(topicFilesBean.size));
                FileTypeManger.setImgBackground(topicFilesBean.type, ivFileType, 24);
                ivOperate.setVisibility(View.VISIBLE);
                ivOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dialog with no title and one red option; the clicked position is
                        // ignored.
                        DialogUtils.showItemDialog(TopicAnnexActivity.this, "", operateArray, R.color.red_fe3b30, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Type 2 deletes; fileInfo is null because the delete path never
                                // reads it.
                                updateFile(2, topicFilesBean.file_id, null);
                                DialogUtils.closeItemDialog();
                            }
                        });
                    }
                });

                // Opens the preview for this file id with owner_type 2.
                holder.itemView.setOnClickListener(view ->
                        startActivity(new Intent(TopicAnnexActivity.this, ReviewFileActivity.class)
                                .putExtra("fileId", topicFilesBean.file_id)
                                .putExtra("owner_type", 2)));
            }
        };
        // The adapter shows annexList itself, so later additions and removals on that list are
        // what the rows reflect.
        fileAdapter.setmDatas(annexList);
        rvAnnex.setAdapter(fileAdapter);
    }

    /**
     * Both header views route here: back closes the screen, the right text starts adding.
     */
    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // Archived topics stop before the picker opens.
                if (isArchive) {
                    showShortToast("主题已归档，不支持添加文件");
                    break;
                }
                // Request code 0 is matched in onActivityResult; the current ids go along as
                // addedFileList so the picker knows what is already attached.
                startActivityForResult(new Intent(TopicAnnexActivity.this, SelectFileActivity.class)
                        .putExtra("owner_id", teamId)
                        .putExtra("owner_type", 2)
                        .putExtra("isSelectFile", true)
                        .putExtra("addedFileList", (Serializable) getAddedFileIds()), 0);
                break;
        }
    }

    /**
     * Builds a fresh list of ids from fileIds; it is empty when nothing is attached.
     */
    private List<Long> getAddedFileIds() {
        List<Long> ids = new ArrayList<>();

        if (!ListUtils.isEmpty(fileIds)) {
            for (TopicFileEntity topicFileEntity : fileIds) {
                ids.add(topicFileEntity.file_id);
            }
        }
        return ids;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    if (data == null) { return; }
                    List<FileBean> selectFiles = (List<FileBean>) data.getSerializableExtra("selectFiles");

                    if (ListUtils.isEmpty(selectFiles)) { return; }

                    // 过滤掉已经添加过的文件
                    if (!ListUtils.isEmpty(fileIds)) {
                        // For each attached id, drops at most one matching pick and leaves the
                        // inner loop at once; with attached {5, 7} and picked {7, 9}, only 9
                        // remains.
                        for (TopicFileEntity topicFileEntity : fileIds) {
                            for (FileBean fileBean : selectFiles) {
                                if (topicFileEntity.file_id == fileBean.id) {
                                    selectFiles.remove(fileBean);
                                    break;
                                }
                            }
                        }
                    }

                    // Each remaining pick is a separate request, so several files bring several
                    // toasts and refreshes, and a file shows up only once its own request
                    // succeeds.
                    for (FileBean fileBean : selectFiles) {
                        updateFile(1, fileBean.id, fileBean);
                    }
                    break;
            }
        }
    }

    /**
     * 更新附件    1增 2删
     * @param fileOperateType
     * @param fileId
     * @param fileInfo 当删除操作时null
     */
    private void updateFile(int fileOperateType, long fileId, FileBean fileInfo) {
        // Request body for one file: topic id, team as owner with owner_type_id 1, a one-element
        // file list and the operation type.
        CreateTopicEntity createTopicEntity = new CreateTopicEntity();
        createTopicEntity.owner_type_id = 1;
        createTopicEntity.id = topicId;
        createTopicEntity.owner_id = teamId;
        // This local list shadows the field of the same name; below, the field is reached through
        // TopicAnnexActivity.this.
        List<TopicFileEntity> fileIds = new ArrayList<>();
        TopicFileEntity topicFileEntity = new TopicFileEntity();
        topicFileEntity.file_id = fileId;
        fileIds.add(topicFileEntity);
        createTopicEntity.fileIds = fileIds;
        createTopicEntity.fileOperateType = fileOperateType;
        // The screen's lists change only inside onSuccessResult, after the server has accepted the
        // change.
        TopicRequestHelper.getInstance().changeTopicAnnix(createTopicEntity, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (fileOperateType == 2) {
                    showShortToast("删除成功");
                    removeFile(fileId);
                } else {
                    showShortToast("添加成功");
                    // Maps the picked FileBean onto a new row: ext_type becomes type and url_id
                    // becomes url.
                    TopicFilesBean topicFilesBean = new TopicFilesBean();
                    topicFilesBean.file_id = fileInfo.id;
                    topicFilesBean.name = fileInfo.name;
                    topicFilesBean.size = fileInfo.size;
                    topicFilesBean.type = fileInfo.ext_type;
                    topicFilesBean.url = fileInfo.url_id;
                    annexList.add(topicFilesBean);
                    // The same entity sent in the request is kept as the new id entry, keeping
                    // fileIds in step with annexList.
                    TopicAnnexActivity.this.fileIds.add(topicFileEntity);
                }
                showList();
                // Passes the list again so the adapter redraws, then posts refreshTopicDetail for
                // any subscriber showing this topic.
                fileAdapter.setmDatas(annexList);
                EventBus.getDefault().post(EventBusEnum.refreshTopicDetail);
            }
        });
    }

    /**
     * 移除附件
     * @param fileId
     */
    private void removeFile(long fileId) {
        // Removes the first matching row and then the first matching id; breaking straight after
        // remove ends each loop before the iterator advances.
        for (TopicFilesBean item : annexList) {
            if (item.file_id == fileId) {
                annexList.remove(item);
                break;
            }
        }
        for (TopicFileEntity entity : fileIds) {
            if (entity.file_id == fileId) {
                fileIds.remove(entity);
                break;
            }
        }
    }

    // 点击事件由 onViewClicked 处理
    @Override
    public void onClick(View v) {
    }
}
