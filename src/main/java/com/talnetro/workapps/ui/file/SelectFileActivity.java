/*
 * Lets the user browse an owner's server-side file tree page by page, tick files or pick a folder,
 * and hand the choice back to the caller as an activity result; it can also upload a local file
 * into the folder being shown. initData reads the owner, folder and filter extras, wires the
 * adapter and refresh listeners, then calls loadData, whose callback routes each page through
 * loadSuccess or loadFailed into the shared fileList. Opening a subfolder starts another instance
 * with FLAG_ACTIVITY_FORWARD_RESULT, so a choice made deep in the tree reaches the original
 * caller. selectFileList survives reloads because keepSelected swaps in each fresh bean, and the
 * upload callbacks, the static needRefresh flag and the refreshFileList event reload from page 1.
 */
package com.talnetro.workapps.ui.file;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.file.FileSizeWidthUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.image.FileTypeManger;
import com.talnetro.utilsmanager.permission.FileUtil;
import com.talnetro.utilsmanager.system.GetFileFromMobileUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.file.FileBean;
import com.talnetro.workapps.bean.file.FileListBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.team.TeamMainActivity;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.view.MyRelativeTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择文件（夹）页面
 */
public class SelectFileActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.relativeTitle)
    MyRelativeTitle relativeTitle;
    @BindView(R.id.listFile)
    RecyclerView listFile;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.textImage)
    TextView textImage;
    @BindView(R.id.relativeNoData)
    RelativeLayout relativeNoData;
    @BindView(R.id.tv_sure)
    Button tvSure;
    private long owner_id;// 所有者id
    private int owner_type;// 所有者类型
    private String location;// 文件的当前绝对路径（/）分隔
    private String fileName;
    /**
     * Static so another screen can ask for a reload; onResume consumes it, and initData clears it
     * when a page is created.
     */
    public static boolean needRefresh = false;
    private SimpleDataAdapter<FileBean> fileListAdapter;
    private long parent_id = 0;// 父级id
    /**
     * Page number sent to getFileList; 1 makes loadSuccess replace the list instead of appending
     * to it.
     */
    private int begin = 1;// 分页
    /**
     * Rows the adapter shows; loadSuccess, loadFailed and onRefresh rebuild it, and the upload
     * callbacks look up rows in it by position.
     */
    public List<FileBean> fileList = new ArrayList<>();
    /**
     * Last response; onLoadMore compares its totalCount with fileList's size and does nothing
     * until a first response has arrived.
     */
    private FileListBean fileListBean;
    private GetFileFromMobileUtils getFileFromMobileUtils;
    private String ownerEid;// 当前员工id（用于判断未完成的文件是否是自己上传的）
    /**
     * Set by goToUpload; while true, loadSuccess also keeps this employee's own unfinished files.
     */
    private boolean isUploading;// 是否正在上传文件
    private List<Long> addedFileList;// 已经添加过的文件列表（用于添加或移动的时候，将已经添加过的文件置灰显示，然后无法选择）
    private boolean isSelectFolder;// 是否选择文件夹
    /**
     * Holds the same instances the adapter shows (kept so by keepSelected), so contains and remove
     * in the tap handler match them; sent back whole on confirm.
     */
    private List<FileBean> selectFileList;// 已经选中的文件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_file);
        ButterKnife.bind(this);
        subTag = "选择文件页面";
        // initData is called here directly, after the views are bound, since it touches them.
        initData();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        subTag = "选择文件页面";
        // Unregistered in onDestroy, which checks isRegistered first.
        EventBus.getDefault().register(this);
        needRefresh = false;
        selectFileList = new ArrayList<>();
        Intent intent = getIntent();
        // Without an intent every field keeps its default: ids 0, location null and no gray-out
        // filter.
        if (null != intent) {
            owner_id = intent.getLongExtra("owner_id", 0);
            owner_type = intent.getIntExtra("owner_type", 0);
            location = intent.getStringExtra("location");
            fileName = intent.getStringExtra("file_name");
            parent_id = intent.getLongExtra("parent_id", 0);
            isSelectFolder = intent.getBooleanExtra("isSelectFolder", false);
            addedFileList = (List<Long>) intent.getSerializableExtra("addedFileList");
        }
        // 设置导航栏
        if (!TextUtils.isEmpty(fileName)) {
            relativeTitle.setTitleText(fileName);
            relativeTitle.setLeftBtnText("关闭");
            relativeTitle.setBtnLeftVisible(View.VISIBLE);
        } else {
            relativeTitle.setTitleText("选择文件");
        }
        getFileFromMobileUtils = new GetFileFromMobileUtils(this);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        initAdapter();
        listFile.setLayoutManager(new LinearLayoutManager(this));
        listFile.setAdapter(fileListAdapter);

        // Compared with each file's eid in loadSuccess to keep only this employee's unfinished
        // uploads.
        ownerEid = ParseCompanyToken.getEmpid();
        isUploading = false;
        loadData();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        fileListAdapter = new SimpleDataAdapter<FileBean>(this, R.layout.item_file_list) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, FileBean fileBean, int position) {
                ImageView imageCheck = (ImageView) holder.getView(R.id.imageCheck);
                ImageView imageFileType = (ImageView) holder.getView(R.id.imageFileType);
                TextView textFileName = (TextView) holder.getView(R.id.textFileName);
                TextView textFileInfo = (TextView) holder.getView(R.id.textFileInfo);
                ImageView imageMore = (ImageView) holder.getView(R.id.imageMore);
                ProgressBar pb_uploading = (ProgressBar) holder.getView(R.id.pb_uploading);

                // Status 1 rows show the bar with uploadSize, which progress() updates; other rows
                // hide it because a reused holder may still show it.
                if (fileBean.status == 1) {
                    pb_uploading.setVisibility(View.VISIBLE);
                    pb_uploading.setProgress(fileBean.uploadSize);
                } else {
                    pb_uploading.setVisibility(View.GONE);
                }
                // The check icon is set from isSelected first so that setSelectStatue can override
                // it with the gray icon for already added files.
                imageCheck.setImageResource(fileBean.isSelected ? R.drawable.ic_file_choose : R.drawable.ic_file_not_choose);
                setSelectStatue(imageCheck, holder.itemView, fileBean);

                // Folders show no size line; files show the formatted size and an icon chosen by
                // ext_type.
                if (fileBean.dir) {
                    textFileInfo.setVisibility(View.GONE);
                    imageFileType.setImageResource(R.drawable.icon_file_24);
                } else {
                    textFileInfo.setVisibility(View.VISIBLE);
                    textFileInfo.setText(FileUtils.formatFileSize(fileBean.size));
                    FileTypeManger.setImgBackground(fileBean.ext_type, imageFileType, 24);
                }
                textFileName.setText(fileBean.name);
                imageMore.setImageResource(R.drawable.icon_detail_info_blue);
                // The detail page receives owner_id under the key teamId together with the whole
                // bean.
                imageMore.setOnClickListener(v -> startActivity(new Intent(SelectFileActivity.this, FileDetailInfoActivity.class)
                        .putExtra("teamId", owner_id)
                        .putExtra("fileInfo", fileBean)));
                holder.itemView.setOnClickListener(v -> {
                    if (fileBean.dir) {
                        // In folder mode, tapping a folder returns its id with RESULT_OK
                        // and closes the page.
                        if(isSelectFolder){
                            Intent intent1 = new Intent();
                            intent1.putExtra("fileId", fileBean.id);
                            setResult(RESULT_OK, intent1);
                            AppManager.getAppManager().finishActivity(SelectFileActivity.class);
                        }else{
                            // FLAG_ACTIVITY_FORWARD_RESULT passes whatever result the nested page
                            // sets on to the activity that started this one. The path grows per
                            // level, e.g. location "/docs" and folder "a" give "/docs/a", and
                            // addedFileList is passed on so added items stay gray.
                            startActivity(new Intent(BaseActivity.context, SelectFileActivity.class).setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                                    .putExtra("location", (location + "/" + fileBean.name))
                                    .putExtra("parent_id", fileBean.id)
                                    .putExtra("owner_id", owner_id)
                                    .putExtra("owner_type", owner_type)
                                    .putExtra("addedFileList", (Serializable) addedFileList)// 用于添加或移动时的过滤显示
                                    .putExtra("file_name", fileBean.name));
                        }
                    } else {
                        // Toggles only the tapped file and swaps its icon in place, without
                        // rebinding the row.
                        if(!fileBean.isSelected){
                            selectFileList.add(fileBean);
                            fileBean.isSelected = true;
                            imageCheck.setImageResource(R.drawable.ic_file_choose);
                        }else{
                            if(selectFileList.contains(fileBean)){// 选中后再次点击取消该项的选择
                                selectFileList.remove(fileBean);
                                fileBean.isSelected = false;
                                imageCheck.setImageResource(R.drawable.ic_file_not_choose);
                            }
                        }
                        setSelectSize();
                    }
                });
            }
        };
        fileListAdapter.setmDatas(fileList);
        listFile.setAdapter(fileListAdapter);
    }

    /**
     * 设置选中状态
     * @param imageCheck
     * @param itemView
     * @param fileBean
     */
    private void setSelectStatue(ImageView imageCheck,View itemView,FileBean fileBean){
        // Re-enabled on every bind because holders are reused; otherwise a row that was grayed for
        // an added file would stay disabled when it shows another file.
        imageCheck.setEnabled(true);
        itemView.setEnabled(true);
        if(!ListUtils.isEmpty(addedFileList)){
            // A matching id grays the icon and disables the row, so its click listener does not
            // fire and the file cannot be chosen again.
            for (long fileId : addedFileList) {
                if(fileBean.id == fileId){
                    imageCheck.setImageResource(R.drawable.icon_circle_checked_gray);
                    imageCheck.setEnabled(false);
                    itemView.setEnabled(false);
                }
            }
        }
    }

    /**
     * 设置选中数量
     */
    private void setSelectSize(){
        // E.g. with 3 files selected the button is enabled and reads the sure string followed by
        // "（3）"; with none it is disabled and shows the plain string.
        if(ListUtils.isEmpty(selectFileList)){
            tvSure.setEnabled(false);
            tvSure.setText(getResources().getString(R.string.sure));
        }else{
            tvSure.setEnabled(true);
            tvSure.setText(getResources().getString(R.string.sure) + "（"+selectFileList.size()+"）");
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Requests page begin of parent_id's children for owner_id; the callback reads begin again
        // when the response arrives.
        FileRequestHelper.getInstance().getFileList(FileListBean.class,
                parent_id, 2, owner_id,
                -1, "", "", "", "", -1, -1, -1,
                -1, -1, begin, new AbstractRetrofitCallBack<FileListBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult normalResult) {
                        // A response without data leaves the list and the no-data view as they
                        // were.
                        if (null != normalResult.data) {
                            fileListBean = (FileListBean) normalResult.data;
                            // Only an empty first page clears the list and shows the no-data view;
                            // an empty later page hides it and appends nothing.
                            if (ListUtils.isEmpty(fileListBean.itemList) && begin == 1) {
                                loadFailed();
                                relativeNoData.setVisibility(View.VISIBLE);
                            } else {
                                relativeNoData.setVisibility(View.GONE);
                                loadSuccess(fileListBean.itemList);
                            }
                        }
                    }
                });
    }

    /**
     * 加载数据成功
     *
     * @param list
     */
    private void loadSuccess(List<FileBean> list) {
        // Page 1 replaces the rows; later pages append to them.
        if (begin == 1) {
            fileList.clear();
        }
        if (!ListUtils.isEmpty(list)) {
            for (FileBean fileBean : list) {
                keepSelected(fileBean);
                if (fileBean.status == 0 || fileBean.dir) {// 完成的文件，或者文件夹，直接显示
                    fileList.add(fileBean);
                } else {// 未完成的文件，且本地上传的需要显示
                    // Other people's unfinished files are always hidden, and one's own only appear
                    // after an upload has started from this page.
                    if (TextUtils.equals(ownerEid, fileBean.eid) && isUploading) {
                        fileList.add(fileBean);
                    }
                }
            }
        }
        fileListAdapter.setmDatas(fileList);
    }

    /**
     * Each selected entry with the same id is replaced by the freshly loaded bean, which is marked
     * selected, so checkmarks survive refresh and paging and contains in the tap handler finds the
     * displayed instance.
     */
    private void keepSelected(FileBean fileBean) {
        long id = fileBean.id;
        for (int i = 0; i < selectFileList.size(); i++) {
            if (selectFileList.get(i).id == id) {
                selectFileList.set(i, fileBean);
                fileBean.isSelected = true;
            }
        }
    }

    private void loadFailed() {
        fileList.clear();
        fileListAdapter.setmDatas(fileList);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Before any response there is no totalCount to compare with, so only the spinner is
        // stopped.
        if (null == fileListBean) {
            smartRefreshLayout.finishLoadMore();
            return;
        }
        // E.g. with 20 of 45 rows shown, begin goes from 1 to 2 and page 2 is requested; with 45
        // of 45 a toast says everything is loaded.
        begin++;
        if (fileList.size() >= fileListBean.totalCount) {
            DialogUtils.showShortToast(context, "已全部加载完成");
            smartRefreshLayout.finishLoadMore();
        } else {
            loadData();
            // The spinner is stopped right after the request starts, not in its callback.
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list empties at once, so stale rows are not shown while page 1 loads.
        begin = 1;
        fileList.clear();
        fileListAdapter.setmDatas(fileList);
        loadData();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            // The flag is cleared before loading so the request is made once per raised flag.
            needRefresh = false;
            begin = 1;
            loadData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLeft:
                // Closes through AppManager by class rather than finish().
                AppManager.getAppManager().finishActivity(SelectFileActivity.class);
                break;
            case R.id.buttonReturn:
                // Finishes only this instance.
                SelectFileActivity.this.finish();
                break;
            case R.id.tv_sure:// 已选择完成
                // Returns the selected files with RESULT_OK.
                Intent intent1 = new Intent();
                intent1.putExtra("selectFiles",(Serializable)selectFileList);
                setResult(RESULT_OK, intent1);
                AppManager.getAppManager().finishActivity(SelectFileActivity.class);
                break;
            case R.id.tv_upload_file:// 上传本地文件
                // Static permission gate; without it a toast is shown and no picker opens.
                if (!TeamMainActivity.canUploadFile) {
                    ToastUtils.showShort("您暂无权限上传文件，请联系管理员");
                    return;
                }
                // Request code 21 is matched in both onActivityResult and
                // onRequestPermissionsResult.
                FileUtil.openFileManager(this, 21);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks run in order and stop at the first failure: readable path, size, supported
        // format, video length; only then does the upload start.
        if (resultCode == RESULT_OK && requestCode == 21) {
            String path = getFileFromMobileUtils.getLibPath(context, data);
            if (TextUtils.isEmpty(path)) {
                DialogUtils.showShortToast(context, "文件读取错误，请稍后重试");
                return;
            }
            // The path is URI-decoded before every check and the upload.
            String filePath = Uri.decode(path);
            if (!getFileFromMobileUtils.checkFileSize2(filePath)) {// 文件大小超出了100M
                DialogUtils.showShortToast(context, "文件大小不得超出100M，请重新选择");
                return;
            }
            if (!FileUtils.checkFileClass(filePath)) {
                DialogUtils.showMessageDialog(context, "提示", "不支持的上传格式", "知道了", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.closeMessageDialog();
                    }
                }, null);
                return;
            }
            if (FileUtils.isVideoByType(FileUtils.getFileType(filePath))) {
                if (!FileSizeWidthUtils.isVideoTimeEnough(filePath)) {
                    DialogUtils.showShortToast(context, "视频文件时间太短");
                    return;
                }
            }
            goToUpload(filePath);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 21) {//请求文件读取权限结果
            // An empty grantResults, as when the request is interrupted, does nothing; a grant
            // reopens the picker.
            if (grantResults.length != 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort("请您打开文件读取权限");
                } else {
                    FileUtil.openFileManager(this, 21);
                }
            }
        }
    }

    /**
     * 前往上传
     *
     * @param filePath
     */
    private void goToUpload(String filePath) {
        // Set before the upload begins so the reloads its callbacks trigger keep this employee's
        // pending row.
        isUploading = true;
        FileUploadOrDownloadUtils.getInstance().UploadFileWithProgress(context, filePath, owner_type, owner_id, parent_id, new FileUploadOrDownloadUtils.UploadProgressCallBack() {
            @Override
            public void fistStepComplete() {
                // Reloads page 1 so the pending row exists for progress() to find.
                begin = 1;
                loadData();
            }

            @Override
            public void progress(int bytesWritten, String urlId) {
                // Linear scan for an uploading non-folder row with the same url_id; only the first
                // match is updated and rebound, and an update for a row not loaded yet is dropped.
                for (int i = 0; i < fileList.size(); i++) {
                    if (fileList.get(i).status == 1 && !fileList.get(i).dir) {
                        if (TextUtils.equals(fileList.get(i).url_id, urlId)) {
                            fileList.get(i).uploadSize = bytesWritten;
                            fileListAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void complete(String fileId, long fileSize) {
                // Closes the dialog and reloads page 1 so the finished file shows its final state.
                FileUplaodAndDownloadDialog.closeDialog();
                begin = 1;
                loadData();
            }

            @Override
            public void failure(String urlId) {
                FileUplaodAndDownloadDialog.closeDialog();
                // An empty urlId closes the dialog without marking any row.
                if (!TextUtils.isEmpty(urlId)) {
                    for (int i = 0; i < fileList.size(); i++) {
                        if (fileList.get(i).status == 1 && !fileList.get(i).dir) {
                            if (TextUtils.equals(fileList.get(i).url_id, urlId)) {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeEventBusEnum noticeEventBusEnum) {
        if (null != noticeEventBusEnum) {
            if (noticeEventBusEnum.type == EventBusEnum.refreshFileList) {
                // Reacts only to events for this owner. It reloads from the first page.
                if (noticeEventBusEnum.teamComponentNoticeBean.channel_id == owner_id) {
                    begin = 1;
                    loadData();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard keeps unregister from running for an object that is not registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
