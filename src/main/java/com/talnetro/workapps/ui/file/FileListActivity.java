/*
 * Shows one folder level of a team's files as a paged, filterable list and lets the user open
 * items, manage them in bulk, or upload new ones. Every reload goes through loadData, which reads
 * the shared filter, order and page fields at call time; the sort, source and screening dialogs
 * change those fields, reset the page to 1 and reload. Tapping a folder opens a nested instance of
 * this same screen, while files open a review screen or, in pick mode, are returned as a result.
 * Multi-select state lives in the adapter's index-keyed map, which the check-mode callback and the
 * move and delete buttons read. Reloads are also triggered by pull-to-refresh, upload callbacks, a
 * matching EventBus event and the static needRefresh flag checked in onResume.
 */
package com.talnetro.workapps.ui.file;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.file.FileSizeWidthUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.system.GetFileFromMobileUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.file.FileListAdapter;
import com.talnetro.workapps.base.BaseMVActivity;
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
import com.talnetro.workapps.databinding.ActivityFileListBinding;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.helper.team.TagRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.team.TeamMainActivity;
import com.talnetro.workapps.ui.team.dialog.TopicSortDialog;
import com.talnetro.workapps.ui.team.dialog.TopicTagSelectDialog;
import com.talnetro.workapps.ui.team.dialog.TopicTypeSelectDialog;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.view.ItemClick;
import com.talnetro.workapps.view.MyRelativeTitle;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 文件列表
 */
public class FileListActivity extends BaseMVActivity<ActivityFileListBinding, FileListViewModel> implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * Sent as the member-type argument of every list request; the source dialog sets it to -1, 1
     * or 2 for its positions 0, 1 and anything higher.
     */
    private int member_type = -1;//文件来源（-1 全部，1 订阅，2 上传）

    /**
     * All five order fields start at -1; for positions 0 to 3 the sort dialog sets exactly one of
     * create, update, name or size order to 1 and the rest back to -1, while comment_order is
     * never changed in this class and is always sent as -1.
     */
    private int create_order = -1;//创建时间排序
    private int update_order = -1;//更新时间排序
    private int name_order = -1;//名字排序
    private int size_order = -1;//文件大小
    private int comment_order = -1;//按评论数排序

    /**
     * Zero at the top level; a nested instance receives the tapped folder's id, and this value is
     * passed on when creating folders, uploading and opening files.
     */
    private long parent_id = 0L;//父级id
    /**
     * Rebuilt by the screening dialog callback; tags with ids 3 and 7 give "3,7".
     */
    private String tags = "";//文件标签id，逗号分隔
    /**
     * Neither time bound is assigned anywhere in this class, so each request sends them as they
     * were initialised.
     */
    private String create_time_start = "";//开始时间
    private String create_time_end = "";//结束时间
    /**
     * Set from the screening dialog's type index: index 0 gives the empty string, index 2 gives
     * "2".
     */
    private String ext_type = "";//文件类型，空为全部
    /**
     * 1-based page sent with each request; every filter, sort, refresh, delete, upload and event
     * path sets it back to 1 before reloading, and only onLoadMore raises it.
     */
    private int begin = 1;//页码
    private String location;//当前位置
    private String fileName;//当前项目名称（即文件名）
    private long owner_id;//项目 or 小组 id
    private int owner_type;//所属类型
    /**
     * Both flags come from extras; a nested folder instance is given isSelectFile but not
     * isSelectFolder.
     */
    private boolean isSelectFile;//是否选择文件跳入
    private boolean isSelectFolder;//是否选择文件夹跳入
    /**
     * Set true by goToUpload and otherwise only reset in initData, so once this screen starts an
     * upload, the current employee's in-progress entries stay visible on later reloads.
     */
    private boolean isUploading;//判断是否从底部正在从该页面上传文件
    private String ownerEid;//自身的eid
    /**
     * Defaults to true when the extra is absent; when false, tapping a non-folder item only shows
     * a toast.
     */
    private boolean isFocus;//是否关注
    private FileListAdapter fileListAdapter;

    private GeneralDialog generalDialog;
    private FileShowCreatePop fileShowCreatePop;
    private TopicTypeSelectDialog typeSelectDialog;
    private TopicSortDialog sortDialog;
    private TopicTagSelectDialog screeningDialog;

    private GetFileFromMobileUtils getFileFromMobileUtils;
    private MyRelativeTitle relativeTitle;
    private TextView textMove;

    /**
     * Resolved once in initData and used to colour row 4 (delete) of the edit menu.
     */
    private int redColor;

    /**
     * Public and static, so it is shared by every instance and can be set from outside; onResume
     * reloads page 1 and clears it when it is true.
     */
    public static boolean needRefresh;

    /**
     * The same list object is handed to the adapter, so it is always changed in place and followed
     * by a notify call instead of being replaced.
     */
    public List<FileBean> fileList = new ArrayList<>();
    /**
     * Rows for the source dialog, rebuilt by setData from the count response.
     */
    private List<ListDialogItemEntity> items = new ArrayList<>();
    /**
     * Filled by setSortData; its order matches the sort positions 0 to 3 handled in initDialog.
     */
    private List<ListDialogItemEntity> sortItems = new ArrayList<>();
    /**
     * Last chosen sort position, -1 until one is picked; it is handed back to the sort dialog
     * every time it opens.
     */
    private int sortPosition = -1;
    /**
     * Tags last confirmed in the screening dialog; reapplied before the dialog opens and left
     * unchanged when the dialog returns an empty list.
     */
    private List<TagListBean> tagList = new ArrayList<>();

    private List<String> typeList = new ArrayList<>();

    /**
     * Last page response; onLoadMore compares its totalCount with the number of rows shown.
     */
    private FileListBean fileListBean;

    /**
     * Row order must match the switch in the general dialog callback: 0 multi-select, 1 details, 2
     * rename, 3 move, 4 delete.
     */
    private List<String> editHandleList = new ArrayList<>();
    /**
     * A one-row menu; the general dialog callback sends any one-row menu straight to the detail
     * screen.
     */
    private List<String> uneditHandleList = new ArrayList<>();
    /**
     * Passed as both location and title to the move screen, which is always opened at parent id 0.
     */
    private String teamName;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_file_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // The same literal is sent as the tag extra to the create-folder and rename screens.
        subTag = "文件列表fragment";
        // Paired with the isRegistered check in onDestroy.
        EventBus.getDefault().register(this);
        // Cleared on start so a value set before this screen existed does not cause an extra
        // reload on its first onResume.
        FileListActivity.needRefresh = false;

        Intent intent = getIntent();
        if (intent != null) {
            // Absent extras fall back to defaults: ids and type 0, strings null, the selection
            // flags false and isFocus true.
            owner_id = intent.getLongExtra("owner_id", 0);
            owner_type = intent.getIntExtra("owner_type", 0);
            location = intent.getStringExtra("location");
            fileName = intent.getStringExtra("file_name");
            teamName = intent.getStringExtra("teamName");
            parent_id = intent.getLongExtra("parent_id", 0L);

            isSelectFile = intent.getBooleanExtra("isSelectFile", false);
            isSelectFolder = intent.getBooleanExtra("isSelectFolder", false);
            isFocus = intent.getBooleanExtra("isFocus", true);
        }
        getFileFromMobileUtils = new GetFileFromMobileUtils(this);
        // The view model is given the owner id as its team id.
        viewModel.teamId = owner_id;

        relativeTitle = binding.relativeTitle;
        relativeTitle.setTitleText(fileName);

        redColor = ContextCompat.getColor(context, R.color.red_fe3b30);

        // Fills typeList, which loadTagData's callback and the screening button pass to the
        // screening dialog.
        initDialogDefaultData();
        //刷新控件监听
        binding.smartRefreshLayout.setOnRefreshListener(this);
        binding.smartRefreshLayout.setOnLoadMoreListener(this);
        //文件列表
        fileListAdapter = new FileListAdapter(this, fileList);
        fileListAdapter.setItemClick(itemClick, checkModeChangeCallBack);
        binding.listFile.setLayoutManager(new LinearLayoutManager(this));
        binding.listFile.setAdapter(fileListAdapter);

        // Matches the initial member_type of -1.
        viewModel.textFileFrom.set("全部文件");
        textMove = binding.textMove;

        // Compared with each item's eid in loadSuccess to decide which in-progress uploads are
        // shown.
        ownerEid = ParseCompanyToken.getEmpid();
        isUploading = false;
        loadData();
        // setSortData calls sortDialog directly and the count and tag callbacks use
        // typeSelectDialog and screeningDialog, so initDialog has to run before them.
        initDialog();
        loadFileNumData();
        setSortData();
        loadTagData();
    }

    private void initDialogDefaultData() {
        // Each list is cleared first so a second call does not duplicate entries.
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
        editHandleList.add("重命名");
        editHandleList.add("移动");
        editHandleList.add("删除");

        uneditHandleList.clear();
        uneditHandleList.add("查看详细信息");
    }

    @Override
    public void initViewObservable() {
        // Selection state lives in the adapter's map, keyed by list index with the bean as value.
        fileListAdapter.setCallback(new FileListAdapter.Callback() {

            @Override
            public void itemClick(int i) {
                FileBean bean = fileList.get(i);
                if (bean.status == 1) { //上传中的文件不能点击
                    if (!bean.dir) {
                        return;
                    }
                }
                // In check mode a tap toggles selection only for editable items, then refreshes
                // both counters; selecting a third item shows 3 in the title and on the move
                // button.
                if (fileListAdapter.isCheckMode) {
                    if (!bean.is_edit) {
                        return;
                    }
                    if (fileListAdapter.map.containsKey(i)) {
                        fileListAdapter.map.remove(i);
                    } else {
                        fileListAdapter.map.put(i, bean);
                    }
                    fileListAdapter.notifyDataSetChanged();
                    binding.relativeTitle.setTitleText("已选择" + fileListAdapter.map.size() + "个文件");
                    binding.textMove.setText("移动到(" + fileListAdapter.map.size() + ")");
                } else {
                    // Outside check mode a folder either returns its id in folder-pick mode or
                    // opens a nested instance whose location grows by one segment, so location
                    // "Team" and folder "Docs" give "Team/Docs".
                    if (bean.dir) {
                        if (isSelectFolder) {  //选择文件夹
                            Intent intent = new Intent();
                            intent.putExtra("fileId", fileList.get(i).id);
                            setResult(RESULT_OK, intent);
                            AppManager.getAppManager().finishActivity(FileListActivity.class);
                        } else {
                            startActivityForResult(new Intent(context, FileListActivity.class)
                                    .putExtra("location", location + "/" + bean.name)
                                    .putExtra("parent_id", bean.id)
                                    .putExtra("owner_id", owner_id)
                                    .putExtra("owner_type", owner_type)
                                    .putExtra("file_name", bean.name)
                                    .putExtra("isSelectFile", isSelectFile)
                                    .putExtra("isFocus", isFocus), 4);
                        }
                    } else {
                        // Only non-folder items are gated on isFocus; folders open regardless.
                        if (!isFocus) {
                            ToastUtils.showShort("你还未关注工作站，暂不支持查阅主题");
                            return;
                        }
                        if (isSelectFile) { //选择文件
                            Intent intent = new Intent();
                            // The whole FileBean is the result extra, so putExtra can only accept
                            // it if the type is serializable or parcelable.
                            intent.putExtra("fileInfo", fileList.get(i));
                            setResult(RESULT_OK, intent);
                            AppManager.getAppManager().finishActivity(FileListActivity.class);
                        } else {
                            // The review screen gets the current folder's id as parent_id and the
                            // tapped file's id as fileId.
                            startActivity(new Intent(context, ReviewFileActivity.class)
                                    .putExtra("location", location)
                                    .putExtra("parent_id", parent_id)
                                    .putExtra("owner_id", owner_id)
                                    .putExtra("owner_type", owner_type)
                                    .putExtra("fileId", bean.id));
                        }
                    }
                }
            }

            @Override
            public void itemLongClick(int i) {
                // A long press affects only editable items and puts the adapter into check mode
                // before toggling the pressed index.
                FileBean bean = fileList.get(i);
                if (bean.status == 1) { //上传中的文件不能点击
                    if (!bean.dir) {
                        return;
                    }
                }
                if (bean.is_edit) {
                    fileListAdapter.setCheckMode(true);
                    if (fileListAdapter.map.containsKey(i)) {
                        // As in the tap handler, an index that is already selected is removed,
                        // and one that is not yet selected is added.
                        fileListAdapter.map.remove(i);
                    } else {
                        fileListAdapter.map.put(i, bean);
                    }
                    binding.textMove.setText("移动到(" + fileListAdapter.map.size() + ")");
                    binding.relativeTitle.setTitleText("已选择" + fileListAdapter.map.size() + "个文件");

                    fileListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 请求列表
     */
    private void loadData() {
        // Filters, orders and page are read when this is called, so every caller updates those
        // fields first and then calls it.
        FileRequestHelper.getInstance().getFileList(FileListBean.class, parent_id, 2, owner_id, member_type, ext_type, tags, create_time_start, create_time_end,
                create_order, update_order, name_order, size_order, comment_order, begin, new AbstractRetrofitCallBack<FileListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // An empty first page clears the list and shows the empty view; an empty later
                // page falls through to loadSuccess, which appends nothing.
                if (result != null) {
                    // Kept so onLoadMore can read totalCount from the latest response.
                    fileListBean = (FileListBean) result.data;
                    if (ListUtils.isEmpty(fileListBean.itemList) && begin == 1) {
                        loadFailed();
                        binding.relativeNoData.setVisibility(View.VISIBLE);
                    } else {
                        binding.relativeNoData.setVisibility(View.GONE);
                        loadSuccess(fileListBean.itemList);
                    }
                }
            }
        });
    }

    private void loadSuccess(List<FileBean> list) {
        // Page 1 replaces the rows, later pages append to them.
        if (begin == 1) {
            fileList.clear();
        }
        if (!ListUtils.isEmpty(list)) {
            for (FileBean bean : list) {
                // Finished items (status 0) and folders are always shown; any other status is
                // shown only when it belongs to the current employee and this screen has started
                // an upload, so another user's status-1 file is hidden.
                if (bean.status == 0 || bean.dir) {
                    fileList.add(bean);
                } else {
                    if (TextUtils.equals(ownerEid, bean.eid) && isUploading) {
                        fileList.add(bean);
                    }
                }
            }
        }
        fileListAdapter.notifyDataSetChanged();
    }

    private void loadFailed() {
        fileList.clear();
        fileListAdapter.notifyDataSetChanged();
    }

    private void initDialog() {
        // Its createFolder path opens the same screen with the same extras as the create-folder
        // button in onClick.
        fileShowCreatePop = new FileShowCreatePop(context);
        fileShowCreatePop.setCallBack(new FileShowCreatePop.CallBack() {
            @Override
            public void createFolder() {
                startActivity(new Intent(context, CreateFileDirActivity.class)
                        .putExtra("tag", "文件列表fragment")
                        .putExtra("parent_id", parent_id)
                        .putExtra("owner_id", owner_id)
                        .putExtra("owner_type", owner_type));
            }

            @Override
            public void upload() {

            }
        });

        generalDialog = new GeneralDialog(this);
        generalDialog.setBgIsRound(false);
        generalDialog.setCallBack(new GeneralDialog.DialogItemCallBack() {
            @Override
            public void itemCallBack(int position, int dataPosition) {
                // position is the menu row; dataPosition is the list index stored by
                // setItemPosition when the menu was opened.
                FileBean bean = fileList.get(dataPosition);
                // More than one row means the edit menu; the one-row menu can only lead to
                // details.
                if (generalDialog.items.size() > 1) {
                    switch (position) {
                        case 0: {
                            generalDialog.closeDialog();
                            // Enters check mode with nothing selected yet.
                            fileListAdapter.setCheckMode(true);
                            fileListAdapter.notifyDataSetChanged();
                            break;
                        }
                        case 1: {
                            generalDialog.closeDialog();
                            seeDetail(bean);
                            break;
                        }
                        case 2: {
                            generalDialog.closeDialog();
                            startActivity(new Intent(context, UpdateFileNameActivity.class)
                                    .putExtra("tag", "文件列表fragment")
                                    .putExtra("fileId", bean.id)
                                    .putExtra("owner_id", owner_id)
                                    .putExtra("owner_type", owner_type)
                                    .putExtra("file_name", bean.name)
                                    .putExtra("fileType", bean.ext_type));
                            break;
                        }
                        case 3: {
                            generalDialog.closeDialog();
                            // Move always starts at the root (parent_id 0) under the team name,
                            // passing the single id as a string.
                            startActivity(new Intent(context, MoveToFolderActivity.class)
                                    .putExtra("location", teamName)
                                    .putExtra("parent_id", 0)
                                    .putExtra("owner_id", owner_id)
                                    .putExtra("owner_type", owner_type)
                                    .putExtra("file_name", teamName)
                                    .putExtra("ids",  bean.id + ""));
                            break;
                        }
                        case 4: {
                            generalDialog.closeDialog();
                            // A one-element id list goes through the same confirmation as the bulk
                            // delete button.
                            List<FileIdBean> fileIdBeanList = new ArrayList<>();
                            fileIdBeanList.add(new FileIdBean(bean.id));
                            deleteFiles(fileIdBeanList);
                            break;
                        }
                    }
                } else {
                    generalDialog.closeDialog();
                    seeDetail(bean);
                }
            }
        });

        typeSelectDialog = new TopicTypeSelectDialog(this, owner_id, true);
        typeSelectDialog.setCallBack(new PositionCallBack() {
            @Override
            public void returnPosition(int position) {
                // Row 0 means all sources, row 1 subscribed, and any other row uploaded; the label
                // follows the same rows.
                if (position == 0) {
                    member_type = -1;
                    viewModel.textFileFrom.set("全部文件");
                } else if (position == 1) {
                    member_type = 1;
                    viewModel.textFileFrom.set("我订阅的");
                } else {
                    member_type = 2;
                    viewModel.textFileFrom.set("我上传的");
                }
                begin = 1;
                loadData();
            }
        });
        sortDialog = new TopicSortDialog(this);
        sortDialog.setCallBack(new PositionCallBack() {
            @Override
            public void returnPosition(int position) {
                // The sort icon is marked active for any position, and sortPosition is stored
                // before the switch.
                viewModel.haveSort.set(viewModel.drawableSortBlue);
                sortPosition = position;
                // A position outside 0 to 3 still stores sortPosition and reloads but leaves every
                // order field as it was.
                switch (position) {
                    case 0: {
                        create_order = 1;
                        name_order = -1;
                        size_order = -1;
                        update_order = -1;
                        break;
                    }
                    case 1: {
                        create_order = -1;
                        name_order = -1;
                        size_order = -1;
                        update_order = 1;
                        break;
                    }
                    case 2: {
                        create_order = -1;
                        name_order = 1;
                        size_order = -1;
                        update_order = -1;
                        break;
                    }
                    case 3: {
                        create_order = -1;
                        name_order = -1;
                        size_order = 1;
                        update_order = -1;
                        break;
                    }
                }
                begin = 1;
                loadData();
            }
        });
        screeningDialog = new TopicTagSelectDialog(this, owner_id, true);
        screeningDialog.setCallBack(new TopicTagSelectDialog.CallBack() {
            @Override
            public void returnTags(List<TagListBean> list) {
                // The substring drops the trailing comma: one tag with id 5 gives "5," and then
                // "5"; the non-empty check keeps substring away from an empty string.
                if (!ListUtils.isEmpty(list)) {
                    tagList = list;
                    tags = "";
                    for (TagListBean bean : list) {
                        tags += bean.id + ",";
                    }
                    tags = tags.substring(0, tags.length() - 1);
                } else {
                    tags = "";
                }

                // Index 0 of the type list means all types, sent as an empty ext_type.
                if (screeningDialog.typeSelection == 0) {
                    ext_type = "";
                } else {
                    ext_type = screeningDialog.typeSelection + "";
                }

                // The screening icon turns grey only when neither a type nor any tag is active.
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

    private void seeDetail(FileBean bean) {
        // Location "Team/Docs" and file "a.pdf" give "Team/Docs/a.pdf"; an empty or null location
        // gives just "a.pdf".
        startActivity(new Intent(this, FileDetailInfoActivity.class)
                .putExtra("teamId", owner_id)
                .putExtra("fileInfo", bean)
                .putExtra("location", (!TextUtils.isEmpty(location) ? location + "/" : "") + bean.name));
    }

    private void loadTagData() {
        // Tags and types reach the screening dialog here only when the list is non-empty;
        // otherwise the screening button supplies tagList and typeList when the dialog opens.
        TagRequestHelper.getInstance().getTagList(TagListBean.class, "TAG_OWNER_TYPE_CHANNEL", owner_id, "TAG_TYPE_FILE",
                new AbstractRetrofitCallBack<TagListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    List<TagListBean> list = (List<TagListBean>) result.data;
                    if (!ListUtils.isEmpty(list)) {
                        screeningDialog.setTagList(list);
                        screeningDialog.setType(typeList);
                    }
                }
            }
        });
    }

    //获取文件数量
    private void loadFileNumData() {
        // Only the topic part of the count response is passed on to setData.
        FileRequestHelper.getInstance().getFileCountList(FileCountBean.class, owner_id, new AbstractRetrofitCallBack<FileCountBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    FileCountBean fileCountBean = (FileCountBean) result.data;
                    setData(fileCountBean.topic);
                }
            }
        });
    }

    //赋值
    public void setData(TopicNumBean topicNumBean) {
        // A null bean counts as zero for both; 4 subscribed and 3 uploaded give rows of 7, 4 and
        // 3, in the order of positions 0, 1 and 2 in the source dialog callback.
        items.clear();
        int follow;
        int create;
        if (topicNumBean == null) {
            follow = 0;
        } else {
            follow = topicNumBean.follow_count;
        }
        if (topicNumBean == null) {
            create = 0;
        } else {
            create = topicNumBean.create_count;
        }
        ListDialogItemEntity items1 = new ListDialogItemEntity();
        items1.name = "全部文件";
        items1.num = follow + create;
        ListDialogItemEntity items2 = new ListDialogItemEntity();
        items2.name = "我订阅的";
        items2.num = follow;
        ListDialogItemEntity items3 = new ListDialogItemEntity();
        items3.name = "我上传的";
        items3.num = create;
        items.add(items1);
        items.add(items2);
        items.add(items3);
        typeSelectDialog.setData(items);
    }

    private void setSortData() {
        // Unlike initDialogDefaultData this does not clear the list first, so it is only correct
        // when called once, as initData does.
        ListDialogItemEntity sortItems1 = new ListDialogItemEntity();
        sortItems1.name = "按上传时间排序";
        sortItems.add(sortItems1);
        ListDialogItemEntity sortItems2 = new ListDialogItemEntity();
        sortItems2.name = "按修改时间排序";
        sortItems.add(sortItems2);
        ListDialogItemEntity sortItems3 = new ListDialogItemEntity();
        sortItems3.name = "按文件名称排序";
        sortItems.add(sortItems3);
        ListDialogItemEntity sortItems4 = new ListDialogItemEntity();
        sortItems4.name = "按文件大小排序";
        sortItems.add(sortItems4);
        sortDialog.setDatas(sortItems);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is advanced before the totalCount check, so it is incremented even when
        // everything is already loaded. The check reads fileListBean from the last response, so
        // nothing more is loaded until one response has arrived.
        if (fileListBean == null) {
            binding.smartRefreshLayout.finishLoadMore();
            return;
        }
        begin++;
        // With 20 of 20 rows shown it toasts and stops; with 20 of 45 it requests the page now
        // held in begin.
        if (fileList.size() >= fileListBean.totalCount) {
            DialogUtils.showShortToast(context, "已全部加载完成");
            binding.smartRefreshLayout.finishLoadMore();
        } else {
            loadData();
            // finishLoadMore runs right after the request is issued, not from the request's
            // callback.
            binding.smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The rows are cleared at once so the old page is not shown while page 1 is requested.
        begin = 1;
        fileList.clear();
        fileListAdapter.notifyDataSetChanged();
        loadData();
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading so the next onResume does not reload again.
        if (FileListActivity.needRefresh) {
            FileListActivity.needRefresh = false;
            begin = 1;
            loadData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn: {
                // Back first leaves check mode, and only finishes the screen when check mode is
                // already off.
                if (fileListAdapter.isCheckMode) {  //多选状态下优先退出多选
                    fileListAdapter.setCheckMode(false);
                } else {
                    finish();
                }
                break;
            }
            case R.id.btnLeft: {
                // The left title button toggles: while labelled select-all it relabels itself and
                // selects everything eligible, and with any other label it just leaves check mode.
                if (TextUtils.equals(relativeTitle.getLeftBtnText(), "全选")) {
                    relativeTitle.setLeftBtnText("取消全选");
                } else {
                    fileListAdapter.setCheckMode(false);
                    break;
                }
                // The map is cleared and rebuilt from scratch; folders are selectable even with
                // status 1, while non-editable items never are.
                fileListAdapter.setCheckMode(true);
                fileListAdapter.map.clear();
                for (int i = 0; i < fileList.size(); i++) {
                    FileBean bean = fileList.get(i);
                    //状态为1(上传中)的文件不能操作
                    if (bean.is_edit && (bean.status != 1 || bean.dir)) {
                        fileListAdapter.map.put(i, bean);
                    }
                }
                binding.relativeTitle.setTitleText("已选择" + fileListAdapter.map.size() + "个文件");
                binding.textMove.setText("移动到(" + fileListAdapter.map.size() + ")");

                fileListAdapter.notifyDataSetChanged();
                break;
            }
            case R.id.btnRight: {
                fileListAdapter.setCheckMode(false);
                break;
            }
            case R.id.imageAdd:
            case R.id.rl_add: {
                // The add panel toggles on its visibility; the sort, screening and source buttons
                // close an open panel instead of opening their dialog.
                if (binding.rlAdd.getVisibility() == View.GONE) {
                    showAdd();
                } else {
                    hindAdd();
                }
                break;
            }
            case R.id.imageSort: {
                if (binding.rlAdd.getVisibility() == View.VISIBLE) {
                    hindAdd();
                } else {
                    sortDialog.show();
                    sortDialog.setPosition(sortPosition);
                }
                break;
            }
            case R.id.imageScreening: {
                if (binding.rlAdd.getVisibility() == View.VISIBLE) {
                    hindAdd();
                } else {
                    screeningDialog.setTagList(tagList);
                    screeningDialog.setType(typeList);
                    screeningDialog.show();
                }
                break;
            }
            case R.id.textChooseFileType: {
                if (binding.rlAdd.getVisibility() == View.VISIBLE) {
                    hindAdd();
                } else {
                    typeSelectDialog.show();
                }
                break;
            }
            case R.id.textCreateFileFolder: {
                binding.imageAdd.setImageResource(R.drawable.icon_add_white);
                binding.linearAdd.setVisibility(View.GONE);

                startActivity(new Intent(context, CreateFileDirActivity.class)
                        .putExtra("tag", "文件列表fragment")
                        .putExtra("parent_id", parent_id)
                        .putExtra("owner_id", owner_id)
                        .putExtra("owner_type", owner_type));
                break;
            }
            case R.id.textUploadFile: {
                // Upload rights come from a static flag on TeamMainActivity; without them nothing
                // else in this case runs.
                if (!TeamMainActivity.canUploadFile) {
                    ToastUtils.showShort("您暂无权限上传文件，请联系管理员");
                    return;
                }
                binding.linearAdd.setVisibility(View.GONE);
                binding.imageAdd.setImageResource(R.drawable.icon_add_white);
                // Request code 21 is the one onActivityResult handles; a false return shows the
                // storage-unavailable toast instead.
                if (!getFileFromMobileUtils.getFileFromSdCard(21)) {
                    DialogUtils.showLongToast(context, "SD卡不可用,请检查SD卡状态");
                }
                break;
            }
            case R.id.textDelete: {
                if (fileListAdapter.map.size() == 0) {
                    DialogUtils.showShortToast(context, "请选择要删除的文件");
                } else {
                    List<FileIdBean> fileIdBeanList = new ArrayList<>();
                    // Bulk delete takes ids from the selected beans, so it does not depend on the
                    // indices still matching fileList.
                    for (Map.Entry<Integer, FileBean> entry : fileListAdapter.map.entrySet()) {
                        fileIdBeanList.add(new FileIdBean(entry.getValue().id));
                    }
                    deleteFiles(fileIdBeanList);
                }
                break;
            }
            case R.id.textMove: {
                if (fileListAdapter.map.size() == 0) {
                    DialogUtils.showShortToast(context, "请选择要移动的文件");
                } else {
                    // Ids are joined with commas and no trailing comma, so 12 and 15 give "12,15";
                    // their order follows the adapter map's iteration.
                    String ids = "";
                    for (Map.Entry<Integer, FileBean> entry : fileListAdapter.map.entrySet()) {
                        if (TextUtils.isEmpty(ids)) {
                            ids = entry.getValue().id + "";
                        } else {
                            ids += "," + entry.getValue().id;
                        }
                    }
                    startActivity(new Intent(context, MoveToFolderActivity.class)
                            .putExtra("location", teamName)
                            .putExtra("parent_id", 0)
                            .putExtra("owner_id", owner_id)
                            .putExtra("owner_type", owner_type)
                            .putExtra("file_name", teamName)
                            .putExtra("ids", ids));
                }
                break;
            }
        }
    }

    private void hindAdd() {
        // The icon switches to the add icon when the panel hides and to the close icon in showAdd.
        binding.imageAdd.setImageResource(R.drawable.icon_add_white);
        binding.rlAdd.setVisibility(View.GONE);
    }

    private void showAdd() {
        binding.imageAdd.setImageResource(R.drawable.ic_white_close);
        binding.rlAdd.setVisibility(View.VISIBLE);
    }

    private void deleteFiles(List<FileIdBean> fileIdBeanList) {
        // Nothing is sent until the user confirms; cancel only closes the dialog.
        DialogUtils.showMessageDialog(context, "", "确认要删除文件？", "确定", "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.closeMessageDialog();
                        //确定
                        FileRequestHelper.getInstance().operationFile(owner_type, owner_id, 3, fileIdBeanList, new AbstractRetrofitCallBack(context) {
                            @Override
                            public void onSuccessResult(NormalResult result) {
                                begin = 1;
                                fileListAdapter.setCheckMode(false);
                                loadData();
                            }
                        });
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消
                        DialogUtils.closeMessageDialog();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 21 is handled; other request codes pass through to
        // the superclass call above.
        if (resultCode == RESULT_OK && requestCode == 21) {
            String newPath = getFileFromMobileUtils.getLibPath(context, data);
            if (TextUtils.isEmpty(newPath)) {
                DialogUtils.showShortToast(context, "文件读取错误，请稍后重试");
                return;
            }
            // Uri.decode turns percent escapes such as %20 back into characters before the size
            // and type checks.
            final String path = Uri.decode(newPath);
            //判断文件大小
            if (!getFileFromMobileUtils.checkFileSize3(path)) {
                //文件超过100M
                DialogUtils.showShortToast(context, "文件大小不得超出100M，请重新选择");
            } else {
                // Only files of an accepted class are uploaded, and videos also have to pass a
                // minimum-length check first.
                if (FileUtils.checkFileClass(path)) {
                    if (FileUtils.isVideoByType(FileUtils.getFileType(path))) {
                        if (!FileSizeWidthUtils.isVideoTimeEnough(path)) {
                            DialogUtils.showShortToast(context, "视频文件时间太短");
                            return;
                        }
                    }
                    goToUpload(path);
                } else {
                    DialogUtils.showMessageDialog(context, "提示", "不支持的上传格式", "知道了",
                            null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //取消
                                    DialogUtils.closeMessageDialog();
                                }
                            }, null);
                }
            }
        }
    }

    private void goToUpload(String path) {
        // Set before the upload starts so the reload after its first step keeps the current
        // employee's in-progress entry, which the progress callback then looks up by url_id.
        isUploading = true;
        FileUploadOrDownloadUtils.getInstance().UploadFileWithProgress(context, path, owner_type, owner_id, parent_id, new FileUploadOrDownloadUtils.UploadProgressCallBack() {
            @Override
            public void fistStepComplete() {
                // Reloading page 1 here brings in the new in-progress entry that progress updates
                // target.
                begin = 1;
                loadData();
            }

            @Override
            public void progress(int uploadSize, String url_id) {
                //进度回调
                for (int i = 0; i < fileList.size(); i ++) {
                    if (fileList.get(i).status == 1 && !fileList.get(i).dir) {
                        if (TextUtils.equals(fileList.get(i).url_id, url_id)) {
                            fileList.get(i).uploadSize = uploadSize;
                            fileListAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void complete(String url_id, long file_id) {
                //上传成功
                //关闭对话框
                FileUplaodAndDownloadDialog.closeDialog();
                // A page-1 reload replaces the in-progress row with the finished entry from the
                // server.
                begin = 1;
                loadData();
            }

            @Override
            public void failure(String url_id) {
                //上传失败
                //关闭对话框
                FileUplaodAndDownloadDialog.closeDialog();
            }
        });
    }

    /**
     * Called by the adapter on check-mode changes; entering shows the select-all and cancel
     * buttons plus the move and delete bar, leaving restores the back button, right image and
     * folder name.
     */
    CheckModeChangeCallBack checkModeChangeCallBack = new CheckModeChangeCallBack() {
        @Override
        public void isCheckModeChangeCallBack(boolean isCheckMode) {
            if (isCheckMode) {
                relativeTitle.setBackVisible(View.GONE);
                relativeTitle.setImageRightVisible(View.GONE);
                relativeTitle.setBtnLeftVisible(View.VISIBLE);
                relativeTitle.setLeftBtnText("全选");
                relativeTitle.setBtnRightVisible(View.VISIBLE);
                relativeTitle.setRightBtnText("取消");
                // The selection count replaces the title only once something is selected;
                // otherwise the title keeps its current text.
                if (fileListAdapter.map.size() > 0) {
                    relativeTitle.setTitleText("已选择" + fileListAdapter.map.size() + "个文件");
                }
                textMove.setText("移动到(" + fileListAdapter.map.size() + ")");
                binding.relativeMoveOrDelete.setVisibility(View.VISIBLE);
            } else {
                relativeTitle.setBackVisible(View.VISIBLE);
                relativeTitle.setImageRightVisible(View.VISIBLE);
                relativeTitle.setBtnLeftVisible(View.GONE);
                // The left label is reset to select-all so the next entry into check mode starts
                // with the select-all action.
                relativeTitle.setLeftBtnText("全选");
                relativeTitle.setBtnRightVisible(View.GONE);
                relativeTitle.setRightBtnText("取消");
                relativeTitle.setTitleText(fileName);
                binding.relativeMoveOrDelete.setVisibility(View.GONE);
            }
        }
    };

    ItemClick itemClick = new ItemClick() {
        @Override
        public void listViewItemClick(int position, View view) {
            // Handles clicks on views inside a row; in-progress non-folder entries are ignored
            // unless their upload failed, and nothing happens in check mode.
            FileBean fileBean = fileList.get(position);
            if (fileBean.status == 1 && !fileBean.dir && !fileBean.isFailUpload) {
                return;
            }
            if (fileListAdapter.isCheckMode) {
                return;
            }
            if (view.getId() == R.id.imageMore) {
                // A failed upload offers only a delete entry, which goes through the usual
                // confirmation.
                if (fileBean.status == 1 && !fileBean.dir && fileBean.isFailUpload) {
                    DialogUtils.showItemDialog(context, "", new String[]{"删除"}, R.color.red_fe3b30, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            DialogUtils.closeItemDialog();
                            List<FileIdBean> fileIdBeanList = new ArrayList<>();
                            fileIdBeanList.add(new FileIdBean(fileBean.id));
                            deleteFiles(fileIdBeanList);
                        }
                    });
                    return;
                }
                // Editable items get the five-row menu and others the one-row menu;
                // setItemPosition stores the list index that returns as dataPosition.
                if (fileBean.is_edit) {
                    generalDialog.setList(editHandleList);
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
    };

    /**
     * Delivered on the main thread, so the reload can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeEventBusEnum nebe) {
        if (nebe != null) {
            if (nebe.type == EventBusEnum.refreshFileList) {
                // Refresh events for other channels are ignored. The reload restarts at page 1.
                if (nebe.teamComponentNoticeBean.channel_id == owner_id) {
                    begin = 1;
                    loadData();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering refresh events to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
