/*
 * Shows one team's file list inside TeamMainActivity, fetching pages through FileRequestHelper
 * with the filter, sort and page fields held on the fragment and rebuilding fileList before each
 * adapter refresh. The type, tag/format and sort dialogs each rewrite those fields, reset begin to
 * 1 and call loadData; pull-to-refresh, the needRefresh flag in onResume and EventBus notices
 * reload the same way. Row clicks open folders or files, and long clicks and a per-row menu drive
 * a multi-select mode whose selection map feeds the move and delete buttons. A file picked from
 * the device comes back through onActivityResult, which checks it and starts an upload whose
 * callbacks update progress, mark failures or reload the list. initData must run to the end with a
 * team present, because the adapter and dialogs it creates are used by every later method.
 */
package com.talnetro.workapps.ui.file;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.file.FileSizeWidthUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.system.GetFileFromMobileUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.file.FileListAdapter;
import com.talnetro.workapps.base.BaseMVFragment;
import com.talnetro.workapps.bean.ListDialogItemEntity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.file.FileBean;
import com.talnetro.workapps.bean.file.FileCountBean;
import com.talnetro.workapps.bean.file.FileIdBean;
import com.talnetro.workapps.bean.file.FileListBean;
import com.talnetro.workapps.bean.team.TagListBean;
import com.talnetro.workapps.bean.team.TopicNumBean;
import com.talnetro.workapps.callback.CheckModeChangeCallBack;
import com.talnetro.workapps.callback.PositionCallBack;
import com.talnetro.workapps.databinding.FragmentFileListBinding;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.team.TeamMainActivity;
import com.talnetro.workapps.ui.team.dialog.TopicSortDialog;
import com.talnetro.workapps.ui.team.dialog.TopicTagSelectDialog;
import com.talnetro.workapps.ui.team.dialog.TopicTypeSelectDialog;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.view.ItemClick;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click, load-more and refresh listener, so onClick, onLoadMore and onRefresh are
 * the entry points for the buttons and the refresh layout set up in initData and
 * initViewObservable.
 */
public class FileListFragment extends BaseMVFragment<FragmentFileListBinding, FragmentFileListViewModel>
        implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Host activity cast in initData. It supplies the team info, the manager flag, the edit title
     * and the archive dialog, so most handlers assume it is non-null.
     */
    private TeamMainActivity activity;
    private FileShowCreatePop fileShowCreatePop;
    /**
     * Static flag that onResume checks and clears. While it is set, the next resume reloads page 1
     * once.
     */
    public static boolean needRefresh;
    private GetFileFromMobileUtils getFileFromMobileUtils;
    public FileListAdapter fileListAdapter;
    private FileListBean fileListBean;
    private GeneralDialog generalDialog;
    private int redColor;
    private String ownerEid;
    /**
     * Filter sent as member_type. The type dialog sets it to -1 for position 0, 1 for position 1
     * and 2 for any later position.
     */
    private int member_type = -1;
    /**
     * The sort fields start at -1. The sort dialog sets exactly one of create, update, name or
     * size to 2 and resets the other three to -1. comment_order is never changed here.
     */
    private int create_order = -1;
    private int update_order = -1;
    private int name_order = -1;
    private int size_order = -1;
    private int comment_order = -1;
    /**
     * Folder id sent with every list, create-folder, move and upload request. This class never
     * reassigns it, so the fragment always shows and writes to the same level.
     */
    private long parent_id = 0;
    /**
     * Comma-joined tag ids built by the screening dialog, for example "3,7". It is empty when no
     * tag is chosen.
     */
    private String tags = "";
    private String create_time_start = "";
    private String create_time_end = "";
    /**
     * Either empty, or the screening dialog's typeSelection index written as text, for example "2"
     * for the third entry of typeList.
     */
    private String ext_type = "";
    /**
     * Page number sent to the server. Values greater than 1 make loadSuccess append rows, and 1
     * makes it replace them. Every filter change, refresh, delete and upload event sets it back to
     * 1.
     */
    private int begin = 1;
    /**
     * Rows the adapter displays. Positions in it are the keys of the adapter's selection map and
     * the positions passed to the dialog callbacks, so it must only change together with a notify
     * call.
     */
    public List<FileBean> fileList = new ArrayList<>();
    private long teamId;
    private String teamName;
    private TopicTypeSelectDialog typeSelectDialog;
    private List<ListDialogItemEntity> items = new ArrayList<>();
    private TopicSortDialog sortDialog;
    private List<ListDialogItemEntity> sortItems = new ArrayList<>();
    /**
     * Last sort choice, replayed into the sort dialog each time it opens. -1 means no sort has
     * been chosen yet.
     */
    private int sortPosition = -1;
    private TopicTagSelectDialog screeningDialog;
    private List<TagListBean> tagList = new ArrayList<>();
    private List<String> typeList = new ArrayList<>();
    public TextView textMove;
    private List<String> editHandleList = new ArrayList<>();//可编辑文件的操作菜单
    private List<String> uneditHandleList = new ArrayList<>();//不可编辑文件的操作菜单
    /**
     * Owner type passed with every request and screen launch. It is never reassigned.
     */
    private int owner_type = 2;
    /**
     * Read by loadSuccess to decide whether the current user's still-uploading rows are listed.
     * goToUpload sets it, and complete recomputes it from uploadCount.
     */
    private boolean isUploading;
    /**
     * Number of uploads started by goToUpload and not yet ended by complete or failure.
     */
    private int uploadCount;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                               @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_file_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Builds the screen state in order. It registers for EventBus, reads the team from the host,
     * creates the dialog data and the adapter, then starts the list and count requests. Without a
     * team it returns before the adapter exists, which leaves initViewObservable with nothing to
     * wire.
     */
    @Override
    public void initData() {
        subTag = "文件列表fragment";
        needRefresh = false;
        // The guard stops a repeated initData from registering twice. onDestroy undoes this
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The fragment only works inside TeamMainActivity. Any other host makes this cast throw.
        activity = (TeamMainActivity) getActivity();
        ownerEid = ParseCompanyToken.getEmpid();
        if (activity == null || activity.teamMainInfo == null) {
            return;
        }
        teamId = activity.teamMainInfo.id;
        teamName = activity.teamMainInfo.title;
        viewModel.isFocus.set(TeamMainActivity.isFocus);
        viewModel.teamId = teamId;
        getFileFromMobileUtils = new GetFileFromMobileUtils(getActivity());
        redColor = ContextCompat.getColor(context, R.color.red_fe3b30);
        // Must run after activity is assigned, because the manager-only menu entries depend on
        // activity.isManager.
        initDialogDefaultData();

        binding.smartRefreshLayout.setOnRefreshListener(this);
        binding.smartRefreshLayout.setOnLoadMoreListener(this);

        // fileList is handed to the adapter here, and every later change to it is followed by a
        // notify call on this adapter.
        fileListAdapter = new FileListAdapter(context, fileList);
        fileListAdapter.setItemClick(itemClick, checkModeChangeCallBack);
        binding.listFile.setLayoutManager(new LinearLayoutManager(context));
        binding.listFile.setAdapter(fileListAdapter);
        viewModel.textFileFrom.set("全部文件");
        textMove = binding.textMove;
        isUploading = false;
        loadData();
        // initDialog must come before loadFileNumData and setSortData, because setData and
        // setSortData write into the typeSelectDialog and sortDialog objects it creates.
        initDialog();
        loadFileNumData();
        setSortData();
    }

    /**
     * Fills the format names for the screening dialog and the two row menus. Their order matters:
     * the format index becomes ext_type, and the menu index is the item number that
     * generalDialog's callback switches on.
     */
    private void initDialogDefaultData() {
        typeList.clear();
        typeList.add("全部");
        typeList.add("图片");
        typeList.add("视频");
        typeList.add("文档");
        typeList.add("音乐");
        typeList.add("压缩文件");
        typeList.add("其他");

        editHandleList.clear();
        editHandleList.add("多选");
        editHandleList.add("查看详细信息");
        // Managers get five entries, so index 4 is the delete entry that listViewItemClick colors
        // red. Other users get only the first two entries.
        if (activity != null && activity.isManager) {//管理员权限
            editHandleList.add("重命名");
            editHandleList.add("移动");
            editHandleList.add("删除");
        }

        uneditHandleList.clear();
        uneditHandleList.add("查看详细信息");
    }

    /**
     * Wires the row callbacks and the button listeners. The null check covers the early return in
     * initData, when no team info was available and no adapter was built.
     */
    @Override
    public void initViewObservable() {
        if (fileListAdapter == null) {//适配器未初始化时不处理
            return;
        }
        fileListAdapter.setCallback(new FileListAdapter.Callback() {
            @Override
            public void itemClick(int position) {//条目点击
                FileBean fileBean = fileList.get(position);
                // Rows still uploading cannot be opened or selected, even after a failed upload.
                // Only the more button in listViewItemClick reacts to those rows.
                if (fileBean.status == 1 && !fileBean.dir) {//上传中
                    return;
                }
                if (fileListAdapter.isCheckMode) {//是多选状态
                    if (!fileBean.is_edit) {//无权编辑
                        return;
                    }
                    // Each tap toggles one position in the selection map. For example, tapping
                    // rows 2 and 5 and then row 2 again leaves one entry, and the title and move
                    // button both show 1.
                    if (fileListAdapter.map.containsKey(position)) {
                        fileListAdapter.map.remove(position);
                    } else {
                        fileListAdapter.map.put(position, fileBean);
                    }
                    fileListAdapter.notifyDataSetChanged();
                    activity.editTitle.setText("已选择" + fileListAdapter.map.size() + "个文件");
                    textMove.setText("移动到(" + fileListAdapter.map.size() + ")");
                    return;
                }

                // A folder opens a new FileListActivity with the folder's id as parent_id, so
                // sub-levels are shown by that activity and not by this fragment.
                if (fileBean.dir) {//点击的是文件夹
                    startActivity(new Intent(context, FileListActivity.class)
                            .putExtra("location", fileBean.name)
                            .putExtra("parent_id", fileBean.id)
                            .putExtra("owner_id", teamId)
                            .putExtra("owner_type", owner_type)
                            .putExtra("file_name", fileBean.name)
                            .putExtra("isFocus", TeamMainActivity.isFocus)
                            .putExtra("teamName", teamName));
                } else {
                    // Files can only be opened while the team is followed. Folders are not checked
                    // here.
                    if (!TeamMainActivity.isFocus) {//未关注团队
                        ToastUtils.showShort("你还未关注工作站，暂不支持查阅主题");
                        return;
                    }
                    startActivity(new Intent(context, ReviewFileActivity.class)
                            .putExtra("location", teamName)
                            .putExtra("parent_id", 0)
                            .putExtra("owner_id", teamId)
                            .putExtra("owner_type", owner_type)
                            .putExtra("fileId", fileBean.id)
                            .putExtra("comeInTeamId", activity.teamId));
                }
            }

            // A long press on an editable row turns on check mode and toggles that row in the same
            // selection map the normal tap uses. Rows that cannot be edited are ignored.
            @Override
            public void itemLongClick(int position) {//长按进入多选模式
                FileBean fileBean = fileList.get(position);
                if (fileBean.status == 1 && !fileBean.dir) {//上传中
                    return;
                }
                if (fileList.get(position).is_edit) {//可以编辑
                    fileListAdapter.setCheckMode(true);
                    if (!fileListAdapter.map.containsKey(position)) {
                        fileListAdapter.map.put(position, fileList.get(position));
                    } else {
                        fileListAdapter.map.remove(position);
                    }
                    binding.textMove.setText("移动到(" + fileListAdapter.map.size() + ")");
                    activity.editTitle.setText("已选择" + fileListAdapter.map.size() + "个文件");
                    fileListAdapter.notifyDataSetChanged();
                }
            }
        });

        binding.textAttention.setOnClickListener(this);
        binding.imageAdd.setOnClickListener(this);
        binding.textChooseFileType.setOnClickListener(this);
        binding.imageScreening.setOnClickListener(this);
        binding.imageSort.setOnClickListener(this);
        binding.textMove.setOnClickListener(this);
        binding.textDelete.setOnClickListener(this);
        binding.textUploadFile.setOnClickListener(this);
        binding.textCreateFileFolder.setOnClickListener(this);
        binding.rlAdd.setOnClickListener(this);
    }

    /**
     * Requests the page in begin using all the current filter and sort fields. Results go to
     * loadSuccess, or to loadFailed when the first page is empty. Nothing is done when result is
     * null.
     */
    private void loadData() {
        FileRequestHelper.getInstance().getFileList(FileListBean.class, parent_id, owner_type,
                teamId, member_type, ext_type, tags, create_time_start, create_time_end,
                create_order, update_order, name_order, size_order, comment_order, begin,
                new AbstractRetrofitCallBack<FileListBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        if (result != null) {
                            fileListBean = (FileListBean) result.data;
                            // Only an empty first page shows the no-data view. An empty later page
                            // passes through loadSuccess, which appends nothing and keeps the rows
                            // already shown.
                            if (ListUtils.isEmpty(fileListBean.itemList) && begin == 1) {
                                loadFailed();
                                binding.relativeNoData.setVisibility(android.view.View.VISIBLE);
                            } else {
                                binding.relativeNoData.setVisibility(android.view.View.GONE);
                                loadSuccess(fileListBean.itemList);
                            }
                        }
                    }
                });
    }

    /**
     * On page 1 it replaces the rows, and on later pages it appends them. Rows are filtered before
     * the adapter is notified.
     */
    private void loadSuccess(List<FileBean> list) {
        if (begin == 1) {
            fileList.clear();
        }
        if (!ListUtils.isEmpty(list)) {
            for (FileBean f : list) {
                // Finished files and all folders are always kept. A row still uploading is kept
                // only if the current employee uploaded it while isUploading is true, so other
                // users' pending uploads never appear.
                if (f.status == 0 || f.dir) {//上传成功的文件（包括文件夹）
                    fileList.add(f);
                } else {//上传中的文件
                    if (TextUtils.equals(ownerEid, f.eid) && isUploading) {//自己上传
                        fileList.add(f);
                    }
                }
            }
        }
        fileListAdapter.notifyDataSetChanged();
    }

    /**
     * Used for an empty first page, so the list is emptied before the no-data view is shown.
     */
    private void loadFailed() {
        fileList.clear();
        fileListAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the add popup, the per-row menu and the type, sort and screening dialogs, and
     * attaches their callbacks. Every filter callback ends by resetting begin to 1 and reloading.
     */
    private void initDialog() {
        fileShowCreatePop = new FileShowCreatePop(context);
        fileShowCreatePop.setCallBack(new FileShowCreatePop.CallBack() {
            @Override
            public void upload() {//上传文件
                // Request code 25 is the one onActivityResult checks, so the picked file goes
                // through the same checks and upload path as the upload button.
                if (!getFileFromMobileUtils.getFileFromSdCard(25)) {
                    DialogUtils.showLongToast(context, "SD卡不可用,请检查SD卡状态");
                }
            }

            @Override
            public void createFolder() {//创建文件夹
                startActivity(new Intent(context, CreateFileDirActivity.class)
                        .putExtra("tag", "文件列表fragment")
                        .putExtra("parent_id", parent_id)
                        .putExtra("owner_id", teamId)
                        .putExtra("owner_type", owner_type));
            }
        });

        // Per-row menu. listViewItemClick loads one of the two lists and the clicked row's
        // position into it, and the callback reads them back as item and pos.
        generalDialog = new GeneralDialog(getActivity());
        generalDialog.setBgIsRound(false);
        generalDialog.setCallBack(new GeneralDialog.DialogItemCallBack() {
            @Override
            public void itemCallBack(int item, int pos) {
                FileBean fileBean = fileList.get(pos);
                // A list longer than one entry is the edit menu (two or five entries), so item
                // numbers follow editHandleList. The one-entry list can only mean details.
                if (generalDialog.items.size() > 1) {//可编辑文件的菜单
                    switch (item) {
                        case 0://多选
                            generalDialog.closeDialog();
                            fileListAdapter.setCheckMode(true);
                            fileListAdapter.notifyDataSetChanged();
                            break;
                        case 1://查看详细信息
                            generalDialog.closeDialog();
                            seeDetailInfo(fileBean);
                            break;
                        case 2://重命名
                            generalDialog.closeDialog();
                            startActivity(new Intent(context, UpdateFileNameActivity.class)
                                    .putExtra("tag", "文件列表fragment")
                                    .putExtra("fileId", fileBean.id)
                                    .putExtra("owner_id", teamId)
                                    .putExtra("owner_type", owner_type)
                                    .putExtra("file_name", fileBean.name)
                                    .putExtra("fileType", fileBean.ext_type));
                            break;
                        case 3://移动
                            generalDialog.closeDialog();
                            startActivity(new Intent(context, MoveToFolderActivity.class)
                                    .putExtra("location", teamName)
                                    .putExtra("parent_id", parent_id)
                                    .putExtra("owner_id", teamId)
                                    .putExtra("owner_type", owner_type)
                                    .putExtra("file_name", teamName)
                                    .putExtra("ids", fileBean.id + ""));
                            break;
                        case 4://删除
                            generalDialog.closeDialog();
                            // A single row is deleted through the same confirm dialog and request
                            // as a multi-select delete.
                            List<FileIdBean> ids = new ArrayList<>();
                            ids.add(new FileIdBean(fileBean.id));
                            deleteFiles(ids);
                            break;
                        default:
                            break;
                    }
                } else {//查看详细信息
                    generalDialog.closeDialog();
                    seeDetailInfo(fileBean);
                }
            }
        });

        // Chooses whose files are listed. It also updates the label shown for the current source.
        typeSelectDialog = new TopicTypeSelectDialog(getActivity(), teamId, true);
        typeSelectDialog.setCallBack(new PositionCallBack() {
            @Override
            public void returnPosition(int position) {
                // Position 0 clears the member filter with -1, position 1 sends 1, and any other
                // position sends 2.
                if (position == 0) {//全部
                    member_type = -1;
                    viewModel.textFileFrom.set("全部文件");
                } else if (position == 1) {//我订阅的
                    member_type = 1;
                    viewModel.textFileFrom.set("我订阅的");
                } else {//我上传的
                    viewModel.textFileFrom.set("我上传的");
                    member_type = 2;
                }
                // Resetting begin makes loadSuccess replace the list instead of appending the
                // filtered rows after the old ones.
                begin = 1;
                loadData();
            }
        });

        sortDialog = new TopicSortDialog(getActivity());
        // Each choice turns the sort icon blue and remembers the position, so the dialog can mark
        // it the next time it opens.
        sortDialog.setCallBack(new PositionCallBack() {
            @Override
            public void returnPosition(int position) {
                viewModel.haveSort.set(viewModel.drawableSortBlue);
                sortPosition = position;
                // Positions follow the order of the entries added in setSortData: upload time,
                // modified time, name, size. Only the chosen field gets 2. Any other position
                // leaves the fields as they were but still reloads.
                switch (position) {
                    case 0:
                        create_order = 2;
                        name_order = -1;
                        size_order = -1;
                        update_order = -1;
                        break;
                    case 1:
                        create_order = -1;
                        name_order = -1;
                        size_order = -1;
                        update_order = 2;
                        break;
                    case 2:
                        create_order = -1;
                        name_order = 2;
                        size_order = -1;
                        update_order = -1;
                        break;
                    case 3:
                        create_order = -1;
                        name_order = -1;
                        size_order = 2;
                        update_order = -1;
                        break;
                    default:
                        break;
                }
                begin = 1;
                loadData();
            }
        });

        // Combines the tag choice and the format choice into tags and ext_type. It is given
        // typeList so its format index matches that list.
        screeningDialog = new TopicTagSelectDialog(getActivity(), teamId, true);
        screeningDialog.setType(typeList);
        screeningDialog.setCallBack(new TopicTagSelectDialog.CallBack() {
            @Override
            public void returnTags(List<TagListBean> list) {
                // Builds the id string by adding a comma after each id and then dropping the last
                // character. For example, ids 3 and 7 give "3,7," and then "3,7". The empty-list
                // branch keeps substring from running on an empty string.
                if (!ListUtils.isEmpty(list)) {
                    tagList = list;
                    tags = "";
                    for (TagListBean t : tagList) {
                        tags = tags + t.id + ",";
                    }
                    tags = tags.substring(0, tags.length() - 1);
                } else {
                    tags = "";
                }
                // Format index 0 is the "all" entry of typeList, so it sends no ext_type.
                if (screeningDialog.typeSelection == 0) {
                    ext_type = "";
                } else {
                    ext_type = screeningDialog.typeSelection + "";
                }
                // The icon turns gray only when both the format and the tag filters are empty.
                if (TextUtils.isEmpty(ext_type) && TextUtils.isEmpty(tags)) {
                    viewModel.haveScreening.set(viewModel.drawableScreeningGray);
                } else {
                    viewModel.haveScreening.set(viewModel.drawableScreeningBlue);
                }
                begin = 1;
                loadData();
            }
        });
    }

    /**
     * Builds the location shown on the details screen as "teamName/fileName", or just the file
     * name when the team name is empty.
     */
    private void seeDetailInfo(FileBean fileBean) {
        String locationPrefix = "";
        if (!TextUtils.isEmpty(teamName)) {
            locationPrefix = teamName + "/";
        }
        startActivity(new Intent(context, FileDetailInfoActivity.class)
                .putExtra("teamId", teamId)
                .putExtra("fileInfo", fileBean)
                .putExtra("location", locationPrefix + fileBean.name));
    }

    /**
     * Fetches the per-source file counts for the type dialog and passes the topic part to setData.
     * It assumes result is non-null and checks only its data.
     */
    private void loadFileNumData() {
        FileRequestHelper.getInstance().getFileCountList(FileCountBean.class, teamId,
                new AbstractRetrofitCallBack<FileCountBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        if (result.data != null) {
                            FileCountBean f = (FileCountBean) result.data;
                            setData(f.topic);
                        }
                    }
                });
    }

    /**
     * Rebuilds the three type-dialog entries in the same order as the positions handled by the
     * type callback. A null bean gives zero for every count.
     */
    public void setData(TopicNumBean topicNumBean) {
        items.clear();
        int followCount = topicNumBean == null ? 0 : topicNumBean.follow_count;
        int createCount = topicNumBean == null ? 0 : topicNumBean.create_count;

        ListDialogItemEntity listDialogItemEntity1 = new ListDialogItemEntity();
        listDialogItemEntity1.name = "全部文件";
        // The "all" count is the sum of the other two. For example, 3 followed and 5 created give
        // 8.
        listDialogItemEntity1.num = followCount + createCount;

        ListDialogItemEntity listDialogItemEntity2 = new ListDialogItemEntity();
        listDialogItemEntity2.name = "我订阅的";
        listDialogItemEntity2.num = followCount;

        ListDialogItemEntity listDialogItemEntity3 = new ListDialogItemEntity();
        listDialogItemEntity3.name = "我上传的";
        listDialogItemEntity3.num = createCount;

        items.add(listDialogItemEntity1);
        items.add(listDialogItemEntity2);
        items.add(listDialogItemEntity3);
        typeSelectDialog.setData(items);
    }

    /**
     * Appends the four sort entries without clearing the list first, so it is meant to run once
     * from initData. Their order defines the positions the sort callback switches on.
     */
    private void setSortData() {
        ListDialogItemEntity listDialogItemEntity = new ListDialogItemEntity();
        listDialogItemEntity.name = "按上传时间排序";
        sortItems.add(listDialogItemEntity);

        listDialogItemEntity = new ListDialogItemEntity();
        listDialogItemEntity.name = "按修改时间排序";
        sortItems.add(listDialogItemEntity);

        listDialogItemEntity = new ListDialogItemEntity();
        listDialogItemEntity.name = "按文件名称排序";
        sortItems.add(listDialogItemEntity);

        listDialogItemEntity = new ListDialogItemEntity();
        listDialogItemEntity.name = "按文件大小排序";
        sortItems.add(listDialogItemEntity);

        sortDialog.setDatas(sortItems);
    }

    /**
     * Moves to the next page before loading. The increment is undone when no page has arrived yet,
     * and it is kept when the rows shown already reach totalCount.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        begin++;
        if (fileListBean == null) {
            begin--;
            binding.smartRefreshLayout.finishLoadMore();
            return;
        }
        // Compares the rows shown against the server total. Because loadSuccess drops other users'
        // uploading rows, the rows shown can stay below the total.
        if (fileList.size() >= fileListBean.totalCount) {//加载完成
            DialogUtils.showShortToast(context, "已全部加载完成");
            binding.smartRefreshLayout.finishLoadMore();
            return;
        }
        loadData();
        // The spinner is closed as soon as the request is sent, not when the page arrives.
        binding.smartRefreshLayout.finishLoadMore();
    }

    /**
     * Clears the rows at once, so stale rows are not shown while page 1 is requested again.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        begin = 1;
        fileList.clear();
        fileListAdapter.notifyDataSetChanged();
        loadData();
        binding.smartRefreshLayout.finishRefresh();
    }

    /**
     * Reloads page 1 only once for each time needRefresh is set, because the flag is cleared
     * before loading.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {//外部页面要求刷新
            needRefresh = false;
            begin = 1;
            loadData();
        }
    }

    /**
     * Given to the adapter in initData. Entering check mode switches the host into edit state and
     * shows the move/delete bar with the current count. Leaving it puts the team title back and
     * hides the bar.
     */
    CheckModeChangeCallBack checkModeChangeCallBack = new CheckModeChangeCallBack() {
        @Override
        public void isCheckModeChangeCallBack(boolean checkMode) {
            if (checkMode) {//多选模式
                activity.setEditStatue(true);
                if (fileListAdapter.map.size() > 0) {
                    activity.editTitle.setText("已选择" + fileListAdapter.map.size() + "个文件");
                }
                binding.textMove.setText("移动到(" + fileListAdapter.map.size() + ")");
                binding.relativeMoveOrDelete.setVisibility(android.view.View.VISIBLE);
            } else {//退出多选模式
                activity.editTitle.setText(activity.teamMainInfo.title);
                activity.setEditStatue(false);
                binding.relativeMoveOrDelete.setVisibility(android.view.View.GONE);
            }
        }
    };

    /**
     * One handler for every button. The add button opens the add panel, and while that panel is
     * open the filter, format and sort buttons only close it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageAdd:
            case R.id.rl_add:
                // The add panel only opens when the team is not archived (status 1). For an
                // archived team the host's archive dialog is shown instead.
                if (binding.rlAdd.getVisibility() == android.view.View.GONE) {
                    if (activity.teamMainInfo != null && activity.teamMainInfo.status == 1) {//已归档
                        if (activity.archiveDialog != null) {
                            activity.archiveDialog.show();
                        }
                        return;
                    }
                    showAdd();
                } else {
                    hindAdd();
                }
                break;
            case R.id.textChooseFileType://类型
                if (binding.rlAdd.getVisibility() == android.view.View.VISIBLE) {
                    hindAdd();
                    return;
                }
                typeSelectDialog.show();
                break;
            case R.id.imageScreening://筛选
                if (binding.rlAdd.getVisibility() == android.view.View.VISIBLE) {
                    hindAdd();
                    return;
                }
                screeningDialog.show();
                break;
            case R.id.imageSort://排序
                if (binding.rlAdd.getVisibility() == android.view.View.VISIBLE) {
                    hindAdd();
                    return;
                }
                sortDialog.show();
                // The saved position is applied after show(), so the dialog marks the previous
                // sort choice. It stays -1 until a sort has been picked.
                sortDialog.setPosition(sortPosition);
                break;
            case R.id.textAttention:
                focusTeam();
                break;
            case R.id.textUploadFile://上传文件
                // Upload is refused only when the team info is present and says uploads are not
                // allowed. Without team info the picker still opens.
                if (activity.teamMainInfo != null && !activity.teamMainInfo.is_upload_file) {
                    ToastUtils.showShort("您暂无权限上传文件，请联系管理员");
                    return;
                }
                hindAdd();
                if (!getFileFromMobileUtils.getFileFromSdCard(25)) {
                    DialogUtils.showLongToast(context, "SD卡不可用,请检查SD卡状态");
                }
                break;
            case R.id.textCreateFileFolder://新建文件夹
                hindAdd();
                startActivity(new Intent(context, CreateFileDirActivity.class)
                        .putExtra("tag", "文件列表fragment")
                        .putExtra("parent_id", parent_id)
                        .putExtra("owner_id", teamId)
                        .putExtra("owner_type", owner_type));
                break;
            case R.id.textMove:  //移动
                if (fileListAdapter.map.size() == 0) {
                    DialogUtils.showShortToast(context, "请选择要移动的文件");
                    return;
                }
                String ids = "";
                // Joins the selected ids with commas, for example ids 11 and 42 give "11,42". The
                // order follows the selection map's iteration.
                for (Map.Entry<Integer, FileBean> e : fileListAdapter.map.entrySet()) {
                    if (TextUtils.isEmpty(ids)) {
                        ids = e.getValue().id + "";
                    } else {
                        ids = ids + "," + e.getValue().id;
                    }
                }
                startActivity(new Intent(context, MoveToFolderActivity.class)
                        .putExtra("location", teamName)
                        .putExtra("parent_id", parent_id)
                        .putExtra("owner_id", teamId)
                        .putExtra("owner_type", owner_type)
                        .putExtra("file_name", teamName)
                        .putExtra("ids", ids));
                break;
            case R.id.textDelete://删除
                if (fileListAdapter.map.size() == 0) {
                    DialogUtils.showShortToast(context, "请选择要删除的文件");
                    return;
                }
                // Each selected row becomes one FileIdBean, and deleteFiles asks for confirmation
                // before anything is sent.
                List<FileIdBean> fileIdBeans = new ArrayList<>();
                for (Map.Entry<Integer, FileBean> e : fileListAdapter.map.entrySet()) {
                    FileIdBean fileIdBean = new FileIdBean(e.getValue().id);
                    fileIdBeans.add(fileIdBean);
                }
                deleteFiles(fileIdBeans);
                break;
            default:
                break;
        }
    }

    /**
     * Closes the add panel and puts the plus icon back. showAdd below swaps in the close icon and
     * shows the panel.
     */
    private void hindAdd() {
        binding.imageAdd.setImageResource(R.drawable.icon_add_white);
        binding.rlAdd.setVisibility(android.view.View.GONE);
    }

    private void showAdd() {
        binding.imageAdd.setImageResource(R.drawable.ic_white_close);
        binding.rlAdd.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * Sends the delete only after the user confirms, using operation code 3 with the given ids. On
     * success it leaves check mode and reloads page 1. Cancel just closes the dialog.
     */
    private void deleteFiles(List<FileIdBean> fileIdBeanList) {
        DialogUtils.showMessageDialog(context, "", "确认要删除文件？", "确定", "取消", new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                DialogUtils.closeMessageDialog();
                FileRequestHelper.getInstance().operationFile(owner_type, teamId, 3, fileIdBeanList, new AbstractRetrofitCallBack(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        begin = 1;
                        fileListAdapter.setCheckMode(false);//退出多选模式
                        loadData();
                    }
                });
            }
        }, new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                DialogUtils.closeMessageDialog();
            }
        });
    }

    /**
     * Reacts only to focusTeam2. The static and view-model follow flags are updated together so
     * the file-open check and the screen agree.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusEnum ebe) {
        switch (ebe) {
            case focusTeam2:
                TeamMainActivity.isFocus = true;
                viewModel.isFocus.set(true);
                break;
            default:
                break;
        }
    }

    /**
     * Handles clicks on views inside a row. Only the more button does anything, and only outside
     * check mode.
     */
    ItemClick itemClick = new ItemClick() {
        @Override
        public void listViewItemClick(int position, android.view.View view) {//普通模式下，条目内的点击
            FileBean fileBean = fileList.get(position);
            // Unlike the row tap, this lets failed uploads through, so the more button can offer
            // to delete them.
            if (fileBean.status == 1 && !fileBean.dir && !fileBean.isFailUpload) {//上传中
                return;
            }
            if (fileListAdapter.isCheckMode) {//多选模式下不触发
                return;
            }

            if (view.getId() == R.id.imageMore) {
                // A failed upload gets a one-entry menu whose only action is delete, using the
                // same confirm dialog and request.
                if (fileBean.status == 1 && !fileBean.dir && fileBean.isFailUpload) {//上传失败
                    DialogUtils.showItemDialog(context, "",
                            new String[]{"删除"}, R.color.red_fe3b30, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                                    DialogUtils.closeItemDialog();
                                    List<FileIdBean> list = new ArrayList<>();
                                    list.add(new FileIdBean(fileBean.id));
                                    deleteFiles(list);
                                }
                            });
                } else {
                    // The row position is stored in the menu so its callback can find the same
                    // bean in fileList.
                    if (fileBean.is_edit) {//多选、重命名、删除 只有有权编辑的才有
                        generalDialog.setList(editHandleList);
                        // Index 4 is the delete entry of the manager's five-entry edit list.
                        generalDialog.setPositionColor(4, redColor);
                        generalDialog.setItemPosition(position);
                        generalDialog.show();
                    } else {
                        generalDialog.setList(uneditHandleList);
                        generalDialog.setItemPosition(position);
                        generalDialog.show();
                    }
                }
            }
        }
    };

    /**
     * Posts focusTeam for other subscribers. This fragment itself only reacts to focusTeam2.
     */
    private void focusTeam() {
        EventBus.getDefault().post(EventBusEnum.focusTeam);
    }

    /**
     * Only a successful result for request 25 is handled. The picked file must pass, in order,
     * path resolution, a size check, a format check and, for videos, a length check before
     * goToUpload runs. Each failure shows a message and stops.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 25) {//选择文件的返回
                String fullPathName = getFileFromMobileUtils.getLibPath(context, data);
                if (TextUtils.isEmpty(fullPathName)) {
                    DialogUtils.showShortToast(context, "文件读取错误，请稍后重试");
                    return;
                }
                // Turns percent-escapes back into characters, for example "%20" into a space, so
                // the later checks and the upload get a real path.
                fullPathName = Uri.decode(fullPathName);
                //检测文件大小
                if (!getFileFromMobileUtils.checkFileSize3(fullPathName)) {
                    DialogUtils.showShortToast(context, "文件大小不得超出100M，请重新选择");
                    return;
                }
                //对文件类别进行判断，是否允许上传该格式文件
                if (!FileUtils.checkFileClass(fullPathName)) {
                    DialogUtils.showMessageDialog(context, "提示", "不支持的上传格式", "知道了", null,
                            new android.view.View.OnClickListener() {
                                @Override
                                public void onClick(android.view.View v) {
                                    DialogUtils.closeMessageDialog();
                                }
                            }, null);
                    return;
                }
                //检测文件是否过短（视频）
                String type = FileUtils.getFileType(fullPathName);
                // The length check only applies when the file's type counts as video. Other
                // formats skip it.
                if (FileUtils.isVideoByType(type)) {//是视频
                    if (!FileSizeWidthUtils.isVideoTimeEnough(fullPathName)) {
                        DialogUtils.showShortToast(context, "视频文件时间太短");
                        return;
                    }
                }
                goToUpload(fullPathName);
            }
        }
    }

    /**
     * Starts one upload into the current folder and team. It counts it in uploadCount and sets
     * isUploading, so loadSuccess keeps the user's in-progress row when the list is reloaded.
     */
    private void goToUpload(String path) {
        isUploading = true;
        uploadCount++;
        FileUploadOrDownloadUtils.getInstance().UploadFileWithProgress(context, path, owner_type, teamId,
                parent_id, new FileUploadOrDownloadUtils.UploadProgressCallBack() {
                    @Override
                    public void progress(int progress, String url_id) {
                        // Finds the in-progress row with the same url_id and updates only that
                        // row's progress. Updates for rows not in the list are ignored.
                        for (int i = 0; i < fileList.size(); i++) {
                            if (fileList.get(i).status == 1 && !fileList.get(i).dir) {//当前正在上传的文件
                                if (TextUtils.equals(fileList.get(i).url_id, url_id)) {//同一文件
                                    fileList.get(i).uploadSize = progress;
                                    fileListAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        }
                    }

                    // The upload finished, so page 1 is reloaded and the row comes back with its
                    // final status.
                    @Override
                    public void complete(String url_id, long upload_file_id) {
                        begin = 1;
                        // The flag is cleared before the reload only when no other upload is
                        // running, so in-progress rows are kept while any upload continues.
                        uploadCount--;
                        isUploading = uploadCount > 0;
                        loadData();
                    }

                    // The server has registered the upload, so page 1 is reloaded. Because
                    // isUploading is already true, the new in-progress row shows up with the
                    // url_id that later progress updates match.
                    @Override
                    public void fistStepComplete() {//第一步上传url_id获取完成
                        begin = 1;
                        loadData();
                    }

                    // Lowers the upload count and marks the matching in-progress row as failed, so
                    // its more button offers delete. A failure with an empty url_id only changes
                    // the count.
                    @Override
                    public void failure(String url_id) {
                        uploadCount--;
                        if (!TextUtils.isEmpty(url_id)) {
                            for (int i = 0; i < fileList.size(); i++) {
                                if (fileList.get(i).status == 1 && !fileList.get(i).dir) {//当前正在上传的文件
                                    if (TextUtils.equals(fileList.get(i).url_id, url_id)) {//同一文件
                                        fileList.get(i).isFailUpload = true;
                                        fileListAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Reloads page 1 only for a file-list refresh notice whose channel id is this team's id.
     * Notices for other teams are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeEventBusEnum nebe) {
        if (nebe != null && nebe.type == EventBusEnum.refreshFileList) {//请求刷新用户文件列表数据
            if (nebe.teamComponentNoticeBean.channel_id == teamId) {
                begin = 1;
                loadData();
            }
        }
    }

    /**
     * Unregisters from EventBus, undoing the registration made in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
