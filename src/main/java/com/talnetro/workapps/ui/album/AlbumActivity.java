/*
 * Shows one album's photos and videos grouped by month, and lets the user upload, select, delete,
 * forward, move and save them. initData reads the album id, builds the adapter and the PhotoModel,
 * then starts two loads in parallel: loadPhotoList, whose single LiveData observer rebuilds the
 * month groups on every result, and loadInfo, which fills the title, works out ownership and
 * builds the more-actions menu. The adapter's check mode drives the title bar and bottom bar
 * through AlbumCallBack, and onClick acts on the adapter's chooseAllList. Uploads come back
 * through onActivityResult and reload the list at each stage. EventBus events and the static
 * refresh flags read in onResume trigger reloads from outside.
 */
package com.talnetro.workapps.ui.album;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.file.FileSizeWidthUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.permission.PermissionUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.album.AlbumListAdapter;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.TopicOperateEntity;
import com.talnetro.workapps.bean.album.AlbumInfoBean;
import com.talnetro.workapps.bean.album.PhotoBean;
import com.talnetro.workapps.bean.album.PhotoListBean;
import com.talnetro.workapps.bean.chat.ForwardMsgEntity;
import com.talnetro.workapps.bean.file.FileIdBean;
import com.talnetro.workapps.bean.file.UrlIdAndRealPathBean;
import com.talnetro.workapps.bean.team.TeamComponentNoticeBean;
import com.talnetro.workapps.cache.CacheableModel;
import com.talnetro.workapps.cache.RemoteResult;
import com.talnetro.workapps.databinding.ActivityAlbumBinding;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.enumerate.team.FileOwnerTypeEnum;
import com.talnetro.workapps.helper.PhotoModel;
import com.talnetro.workapps.helper.team.AlbumRequestHelper;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.ui.chat_msg.ImageMsg;
import com.talnetro.workapps.ui.file.FilePathManagerUtils;
import com.talnetro.workapps.ui.file.FileUplaodAndDownloadDialog;
import com.talnetro.workapps.ui.file.FileUploadOrDownloadUtils;
import com.talnetro.workapps.ui.xchat.MyGlideEngine;
import com.talnetro.workapps.ui.xchat.ShowXChatDialog;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.view.MyRelativeTitle;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements the refresh and load-more listeners of the SmartRefreshLayout and the click listener
 * for the title and bottom bar buttons, so one instance handles all of them.
 */
public class AlbumActivity extends BaseMVActivity<ActivityAlbumBinding, AlbumViewModel> implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    private MyRelativeTitle relativeTitle;

    /**
     * Album id from the "albumId" extra. A value of 0 ends the screen in initData; the id is also
     * the parent for uploads, deletes and photo loading.
     */
    private long parent_id;
    private boolean needCreateDialog;
    private String empid;
    /**
     * Public and static, so it can be set without a reference to this instance; onResume consumes
     * it and reloads the photo list from the start.
     */
    public static boolean needRefresh = false;
    /**
     * Only used to decide whether a non-refresh result clears photoListBeans first (begin == 1);
     * it is never passed to the model.
     */
    private int begin = 1;
    /**
     * Static counterpart of needRefresh for the album details; onResume clears it and calls
     * loadInfo again.
     */
    public static boolean needRefreshInfo ;
    private CacheableModel<UrlIdAndRealPathBean, PhotoBean> mModel;
    private AlbumOperateDialog albumMoreDialog;
    /**
     * Paging state taken from the model on each result; onLoadMore compares its totalCount with
     * the number of photos already held.
     */
    private PhotoListBean photoListBean;
    /**
     * Flat list of every loaded photo, in load order. The adapter receives it as allList and the
     * menu uses it to check whether the album has any photos.
     */
    public List<PhotoBean> photoListBeans = new ArrayList<>();
    private AlbumListAdapter mAdapter;
    /**
     * Photos split into month groups, each inner list starting with the photo that opened the
     * group; this is what the adapter renders.
     */
    List<List<PhotoBean>> lists = new ArrayList<>();
    AlbumInfoBean albumInfoBean;
    private String title = "相册";
    private List<TopicOperateEntity> operateList = new ArrayList<>();

    /**
     * Set in loadInfo when the logged-in employee id equals the album's eid, and never reset to
     * false afterwards.
     */
    private boolean isOwner=false;

    @Override
    public void initData() {
        // The early finish below still leaves this instance registered with EventBus, which
        // onDestroy handles by checking isRegistered before unregistering.
        subTag = "相册页面";
        Intent intent = getIntent();
        // Clears the static flags so a value left by an earlier instance does not trigger an extra
        // reload on the first onResume.
        needRefresh = false;
        needRefreshInfo = false;
        isUploading = false;
        EventBus.getDefault().register(this);
        relativeTitle = binding.relativeTitle;
        parent_id = intent.getLongExtra("albumId", 0);
        needCreateDialog = intent.getBooleanExtra("needCreateDialog", false);
        if (parent_id == 0) {
            finish();
            return;
        }

        empid = ParseCompanyToken.getEmpid();

        albumMoreDialog = new AlbumOperateDialog(this);

        binding.smartRefreshLayout.setOnRefreshListener(this);
        binding.smartRefreshLayout.setOnLoadMoreListener(this);

        binding.rcAlbum.setLayoutManager(new LinearLayoutManager(context));

        // The adapter must exist before loadPhotoList, because the observer and the menu callbacks
        // write to mAdapter.
        setAlbumAdapter();

        // mModel must be created before loadPhotoList, which reads its LiveData and starts the
        // first load with refresh = true.
        mModel = new PhotoModel(this, parent_id);

        loadPhotoList(true);
        loadInfo();

        if (needCreateDialog) {
            showCreateDialog();
        }

    }

    private void setAlbumAdapter() {
        mAdapter = new AlbumListAdapter(context, new AlbumListAdapter.AlbumCallBack() {
            @Override
            public void chooseMore() {
                // The adapter calls this after toggling its check mode. The same flag decides
                // between the selection layout (cancel and select-all buttons, bottom action bar)
                // and the normal layout (back arrow, menu icon, add button).
                if (mAdapter.checkModeP) {
                    binding.linearBottom.setVisibility(View.VISIBLE);
                    binding.imageAdd.setVisibility(View.GONE);
                    relativeTitle.setBackVisible(View.GONE);//返回键不显示
                    relativeTitle.setImageRightVisible(View.GONE);//右边图标不显示
                    relativeTitle.setBtnLeftVisible(View.VISIBLE);
                    relativeTitle.setLeftBtnText("取消");
                    relativeTitle.setBtnRightVisible(View.VISIBLE);
                    relativeTitle.setRightBtnText("全选");
                } else {
                    binding.linearBottom.setVisibility(View.GONE);
                    binding.imageAdd.setVisibility(View.VISIBLE);
                    relativeTitle.setBackVisible(View.VISIBLE);//返回键显示
                    relativeTitle.setImageRightVisible(View.VISIBLE);//右边图标显示
                    relativeTitle.setBtnLeftVisible(View.GONE);
                    relativeTitle.setBtnRightVisible(View.GONE);
                }
            }

            @Override
            public void chooseOne() {
                // Unlike chooseMore, this always switches to the selection layout, because
                // selecting a single item implies check mode is on.
                binding.linearBottom.setVisibility(View.VISIBLE);
                binding.imageAdd.setVisibility(View.GONE);
                relativeTitle.setBackVisible(View.GONE);//返回键不显示
                relativeTitle.setImageRightVisible(View.GONE);//右边图标不显示
                relativeTitle.setBtnLeftVisible(View.VISIBLE);
                relativeTitle.setLeftBtnText("取消");
                relativeTitle.setBtnRightVisible(View.VISIBLE);
                relativeTitle.setRightBtnText("全选");
            }

            @Override
            public void chooseAll() {
                relativeTitle.setRightBtnText("取消全选");
            }

            @Override
            public void clearAll() {
                relativeTitle.setRightBtnText("全选");
            }

            @Override
            public void chooseAllOrNot() {
                // The right button label doubles as state: onClick compares its text with the same
                // literal to choose between select-all and clear-all. For example, 3 chosen out of
                // 5 shows the select-all label.
                if (mAdapter.chooseAllList.size() < mAdapter.allList.size()) {
                    relativeTitle.setRightBtnText("全选");
                } else {
                    relativeTitle.setRightBtnText("取消全选");
                }
            }
        });
        mAdapter.setParentId(parent_id);
        binding.rcAlbum.setAdapter(mAdapter);
    }

    /**
     * Offered right after album creation (needCreateDialog). The upload button closes the dialog
     * and opens the same picker as the add button. Inflation errors are caught and only logged.
     */
    private void showCreateDialog() {

        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            final Dialog createDialog = new Dialog(context, R.style.DialogStyle);
            //填充对话框的布局

            View view = inflater.inflate(R.layout.dialog_create_success, null);
            //初始化控件
            TextView textCancel = view.findViewById(R.id.textCancel);
            TextView textUpload = view.findViewById(R.id.textUpload);


            textCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createDialog.cancel();
                }
            });


            textUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createDialog.cancel();
                    choosePhotoUpload();

                }
            });


            //将布局设置给Dialog
            createDialog.setTitle(null);
            createDialog.setContentView(view);
            createDialog.setCancelable(true);
            createDialog.setCanceledOnTouchOutside(true);
            createDialog.show();
        } catch (Exception e) {
            MLog.e("", "" + e.toString());
        }

    }


    @Override
    public void initViewObservable() {
        // albumMoreDialog is null only when initData finished early on a missing album id, so
        // there is nothing to bind.
        if (albumMoreDialog == null) {
            return;
        }
        albumMoreDialog.setCallback(msg -> {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            // Each case label must match the text of an entry that loadInfo adds to operateList.
            // The last three entries are added only for the owner, so other users never reach
            // those cases.
            switch (msg) {
                case "多选照片":
                    // Multi-select and cover change need at least one photo.
                    if (ListUtils.isEmpty(photoListBeans)) {
                        DialogUtils.showShortToast(context, "请先上传照片");
                        return;
                    }
                    mAdapter.setCheckModeP(true);
                    break;
                case "查看详细信息":
                    // Passes albumInfoBean as loaded by loadInfo. If that request has not returned
                    // yet, the extra is null.
                    startActivity(new Intent(context, AlbumInfoActivity.class).putExtra("entity", albumInfoBean));
                    break;
                case "更改相册封面":
                    if (ListUtils.isEmpty(photoListBeans)) {
                        DialogUtils.showShortToast(context, "请先上传照片");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putLong("parent_id", parent_id);
                    bundle.putSerializable("entity", albumInfoBean);
                    startActivity(ChooseCoverActivity.class, bundle);
                    break;
                case "编辑":
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("isUpdate", true);
                    bundle1.putSerializable("albumInfoBean", albumInfoBean);
                    startActivity(CreateAlbumActivity.class, bundle1);
                    break;
                case "删除":
                    DialogUtils.showMessageDialog(context, "", "确认删除相册吗？", "确定", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils.closeMessageDialog();
                            //删除相册
                            List<FileIdBean> list = new ArrayList<>();
                            // The album itself is deleted by its own id as a single-entry list. On
                            // success the album list screen is flagged for reload and this screen
                            // closes.
                            list.add(new FileIdBean(albumInfoBean.id));
                            FileRequestHelper.getInstance().operationFile(4, albumInfoBean.id, 3, list, new AbstractRetrofitCallBack(context) {
                                @Override
                                public void onSuccessResult(NormalResult result) {
                                    //刷新相册列表
                                    AlbumListActivity.needRefresh = true;
                                    finish();
                                }
                            });
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils.closeMessageDialog();
                        }
                    });
                    break;
            }
        });

        //展开收起
        viewModel.setShowEvent.observe(this, (i) -> {
            // The current label is the toggle state. "查看更多" means collapsed, so the text expands
            // to 100 lines. Any other label collapses it back to 3 lines and swaps the arrow icon.
            if (TextUtils.equals("查看更多", viewModel.showMoreText.get())) {
                viewModel.showMoreText.set("收起");
                binding.textAlbumIntroduction.setMaxLines(100);
                binding.textShowMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0);
            } else {
                viewModel.showMoreText.set("查看更多");
                binding.textAlbumIntroduction.setMaxLines(3);
                binding.textShowMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
            }
        });

    }

    private void loadInfo() {
        // Runs on start and again whenever needRefreshInfo is set. Each success overwrites
        // albumInfoBean, the title and the introduction.
        AlbumRequestHelper.getInstance().getAlbumInfo(AlbumInfoBean.class, parent_id, new AbstractRetrofitCallBack<AlbumInfoBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result != null) {
                    albumInfoBean = (AlbumInfoBean) result.data;
                    //获取相册信息
                    title = albumInfoBean.name;
                    binding.textAlbumTitle.setText(title);
                    binding.textAlbumIntroduction.setText(albumInfoBean.introduction);
                    // Ownership is compared by employee id string. TextUtils.equals treats two
                    // nulls as equal and a single null as unequal.
                    if (TextUtils.equals(empid, albumInfoBean.eid)) {
                        isOwner = true;
                    }
                    mAdapter.setAlbumInfo(albumInfoBean);
                    //绑定相册更多操作
                    if (ListUtils.isEmpty(operateList)) {
                        operateList.add(new TopicOperateEntity("多选照片", R.drawable.operate_select_more));
                        operateList.add(new TopicOperateEntity("查看详细信息", R.drawable.operate_detail_info));
                        if (isOwner) {
                            operateList.add(new TopicOperateEntity("更改相册封面", R.drawable.ic_update_cover));
                            operateList.add(new TopicOperateEntity("编辑", R.drawable.operate_edit));
                            operateList.add(new TopicOperateEntity("删除", R.drawable.operate_delete));
                        }
                        albumMoreDialog.setItems(operateList);
                    }
                }
            }
        });
    }


    private void loadPhotoList(boolean refresh) {
        // The observer added by the first call serves every later load, so it is added only once.
        if (mModel.getCacheableLiveData().hasObservers()) {
            mModel.loadCacheableFiles(refresh);
            return;
        }
        // Bound to this activity's lifecycle, so results are only delivered while the activity is
        // at least started, and the observer is removed when it is destroyed.
        mModel.getCacheableLiveData().observe(this, new Observer<RemoteResult<PhotoBean>>() {
            @Override
            public void onChanged(RemoteResult<PhotoBean> PhotoBeanRemoteResult) {
                List<PhotoBean> datas = PhotoBeanRemoteResult.data;
                // Taken on every result so that onLoadMore sees the latest totalCount from the
                // model.
                photoListBean = ((PhotoModel) mModel).photoListBean;
                // A refresh result replaces everything, and only this branch switches between the
                // empty view and the content. A load-more result is appended to the last month
                // group.
                if (PhotoBeanRemoteResult.refresh) {
                    if (ListUtils.isEmpty(datas)) {
                        binding.relativeNoData.setVisibility(View.VISIBLE);
                        binding.relativeContent.setVisibility(View.GONE);
                    } else {
                        binding.relativeNoData.setVisibility(View.GONE);
                        binding.relativeContent.setVisibility(View.VISIBLE);
                    }
                    photoListBeans.clear();
                    lists.clear();
                    // Seeds one empty group so the first photo has a place to go. With no photos,
                    // lists holds a single empty group.
                    lists.add(new ArrayList<>());

                    int index = 0;
                    for (int i = 0; i < datas.size(); i++) {
                        PhotoBean photoBean = datas.get(i);
                        if (i == 0) {
                            lists.get(index).add(photoBean);
                        } else {
                            // Times are in seconds and scaled to milliseconds; the long literal
                            // makes the multiplication happen in long arithmetic. Each photo is
                            // compared with the first photo of the current group, not the previous
                            // photo. Example: if A–B gives 0 and A–C gives a positive value,
                            // photos A, B, C become [[A, B], [C]].
                            int twoTimeMonth = DateUtils.getTwoTimeMonth(lists.get(index).get(0).create_time * 1000L, photoBean.create_time * 1000L);

                            if (twoTimeMonth > 0) {
                                index++;
                                lists.add(new ArrayList<>());
                                lists.get(index).add(photoBean);
                            } else {
                                lists.get(index).add(photoBean);
                            }
                        }
                    }
                    // Both branches end at the shared update below, which sets the upload flag
                    // again before notifying the adapter.
                    mAdapter.setUploading(isUploading);
                } else {
                    binding.relativeNoData.setVisibility(View.GONE);
                    binding.relativeContent.setVisibility(View.VISIBLE);

                    // A non-refresh result with begin == 1 is treated as a fresh start for the
                    // flat list, so it does not duplicate photos.
                    if (begin == 1) {
                        photoListBeans.clear();
                    }
                    int index = 0;
                    if (!ListUtils.isEmpty(lists)) {
                        // Continues from the last existing group, so a new page whose first photo
                        // falls in the same month joins that group rather than opening a new one.
                        index = lists.size() - 1;
                    }
                    for (int i = 0; i < datas.size(); i++) {
                        PhotoBean photoBean = datas.get(i);

                        if (ListUtils.isEmpty(lists)) {

                            lists.get(index).add(photoBean);

                        } else {
                            int twoTimeMonth = DateUtils.getTwoTimeMonth(lists.get(index).get(0).create_time * 1000L, photoBean.create_time * 1000L);

                            if (twoTimeMonth > 0) {
                                index++;
                                lists.add(new ArrayList<>());
                                lists.get(index).add(photoBean);
                            } else {
                                lists.get(index).add(photoBean);
                            }
                        }

                    }
                }

                if (!ListUtils.isEmpty(lists)) {
                    mAdapter.setmDatas(lists);
                }
                // In a refresh, photoListBeans was cleared above, so after this line it holds
                // exactly this result. In a load-more, the new page is appended to what is already
                // there.
                photoListBeans.addAll(datas);
                mAdapter.setAllList(photoListBeans);
                mAdapter.setUploading(isUploading);
                // A full notify is needed because groups may have been added or rebuilt, not just
                // changed in place.
                mAdapter.notifyDataSetChanged();
            }
        });

        mModel.loadCacheableFiles(refresh);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                // Goes through onBackPressed, so the first press in check mode only leaves check
                // mode.
                this.onBackPressed();
                break;
            case R.id.btnImageRight:
                if (context != null) {
                    albumMoreDialog.show();
                }
                break;
            //半选状态下左边
            case R.id.btnLeft:
                // Cancel clears the selection before leaving check mode, so a later check mode
                // starts with nothing chosen.
                mAdapter.setClearAll(true);
                mAdapter.setCheckModeP(false);
                break;
            case R.id.btnRight:
                // The button text set by the adapter callbacks is the only record of whether
                // everything is selected.
                if (TextUtils.equals(binding.relativeTitle.btnRight.getText().toString(), "全选")) {
                    if (!ListUtils.isEmpty(lists)) {
                        mAdapter.setChooseAll(true);
                    }
                } else {
                    mAdapter.setClearAll(true);
                }
                break;
            case R.id.imageAdd:
                choosePhotoUpload();
                break;
            case R.id.textDelete:
                if (ListUtils.isEmpty(lists)) {
                    return;
                }
                // Acts on the adapter's own selection list. deleteFiles reloads the photos from
                // the first page when the request succeeds.
                List<PhotoBean> chooseAllList = mAdapter.chooseAllList;
                if (ListUtils.isEmpty(chooseAllList)) {
                    DialogUtils.showShortToast(context, "请选择要删除的图片");
                    return;
                }
                List<FileIdBean> list = new ArrayList<>();
                for (int i = 0; i < chooseAllList.size(); i++) {
                    PhotoBean photoBean = chooseAllList.get(i);
                    list.add(new FileIdBean(photoBean.id));
                }
                deleteFiles(list);
                // Check mode is left at once, without waiting for the delete request to finish.
                mAdapter.setCheckModeP(false);
                break;
            case R.id.textTransfer:
                List<PhotoBean> chooseList = mAdapter.chooseAllList;
                if (ListUtils.isEmpty(chooseList)) {
                    DialogUtils.showShortToast(context, "请选择要转发的图片");
                    return;
                }
                // Nine photos is the forwarding limit, the same as the picker's maxSelectable.
                if(chooseList.size()>9){
                    DialogUtils.showShortToast(context, "转发最多不能超过9张照片");
                    return;
                }
                // getTransferEntity reads albumInfoBean, so this relies on loadInfo having
                // completed.
                ShowXChatDialog.getInstance().goToTransferActivity(context, getTransferEntity(false), null);
                break;
            case R.id.textRemove:
                List<PhotoBean> chooseList1 = mAdapter.chooseAllList;
                if (ListUtils.isEmpty(chooseList1)) {
                    DialogUtils.showShortToast(context, "请选择要移动的图片");
                    return;
                }
                Bundle bundle = new Bundle();
                // The selection is passed as a Serializable extra to the screen where the target
                // album is chosen.
                bundle.putSerializable("chooseList", (Serializable) chooseList1);
                startActivity(ChooseAlbumActivity.class, bundle);
                break;
            case R.id.textSaveToAlbum:
                List<PhotoBean> chooseList2 = mAdapter.chooseAllList;
                if (ListUtils.isEmpty(chooseList2)) {
                    DialogUtils.showShortToast(context, "请选择要保存的图片");
                    return;
                }

                for (int i = 0; i < chooseList2.size(); i++) {
                    PhotoBean photoBean = chooseList2.get(i);
                    // Photos already in the album's local folder are written to the gallery
                    // directly. Others are downloaded first, saved, and then the temporary
                    // download is deleted. A failed download shows a toast.
                    if (FilePathManagerUtils.isFileExit(photoBean.url_id, photoBean.name, FileOwnerTypeEnum.FILE_TYPE_PTOTO.name(), albumInfoBean.id)) {
                        String finalPath = FilePathManagerUtils.getFinalPath(FileOwnerTypeEnum.FILE_TYPE_PTOTO.name(), albumInfoBean.id, photoBean.url_id, photoBean.name);
                        if (FileUtils.isImageByType(photoBean.ext_type)) {
                            FileUtils.savePicToCamera(context, finalPath);
                        } else {
                            FileUtils.saveVideoToCamera(context, finalPath);
                        }

                    } else {
                        // Downloads run asynchronously, so the loop only starts them. The gallery
                        // write and the deletion of the temporary file happen in the callback for
                        // each photo.
                        FileUploadOrDownloadUtils.getInstance().downloadFileById(this, photoBean.url_id, photoBean.name, 4, photoBean.id, new RetrofitHelper.DownLoadCallBack() {
                            @Override
                            public void onSuccess(File file, long fileLength, long totalLength) {
                                String path = file.getPath();
                                if (FileUtils.isImageByType(photoBean.ext_type)) {
                                    FileUtils.savePicToCamera(context, path);
                                } else {
                                    FileUtils.saveVideoToCamera(context, path);
                                }
                                FileUploadOrDownloadUtils.getInstance().deleteTempDownloadFile(path);

                            }

                            @Override
                            public void onFailure(Exception e) {
                                // The toast is posted through runOnUiThread so it shows on the
                                // main thread whatever thread delivers the failure.
                                runOnUiThread(() -> DialogUtils.showShortToast(context, "图片保存失败"));
                            }
                        });
                    }

                }

                // Check mode ends as soon as the saves are started, not when the downloads finish.
                mAdapter.setCheckModeP(false);
                break;
        }
    }

    private void choosePhotoUpload() {
        // Without storage read permission nothing opens; the picker is only shown once the
        // permission is already granted.
        boolean havePermission = PermissionUtils.havePermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, 0);
        if (!havePermission) {
            return;
        }
        // Opens the picker for images and videos, at most 9 items. Its result arrives in
        // onActivityResult under request code 21.
        Matisse.from(this)
                .choose(MimeType.ofImageAndVideo())//照片视频全部显示
                .countable(true)//有序选择图片 123456...
                .theme(R.style.Matisse_Zhihu)
                .capture(false)
                .maxSelectable(9)
                .captureStrategy(new CaptureStrategy(true, "com.talnetro.workapps"))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_pic_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new MyGlideEngine())
                .setOnCheckedListener(new OnCheckedListener() {
                    @Override
                    public void onCheck(boolean isChecked) {
                    }
                })
                .forResult(21, 2);
    }

    /**
     * Builds one image forward containing every selected photo. msgs holds them all in selection
     * order, msg repeats the first one, and from is the album name. The isChannelSend argument
     * goes straight into isChannelChat.
     */
    private ForwardMsgEntity getTransferEntity(boolean isChannelSend) {
        ForwardMsgEntity entity = new ForwardMsgEntity();

        entity.type = "image";
        entity.isChannelChat = isChannelSend;
        entity.from = albumInfoBean.name;

        int size = mAdapter.chooseAllList.size();
        for (int i = 0; i < size; i++) {
            PhotoBean photoBean = mAdapter.chooseAllList.get(i);
            String msg = ImageMsg.of(photoBean.name, photoBean.url_id, photoBean.size,photoBean.width,photoBean.height,
                    "");
            entity.msgs.add(msg);
            if(i==0){
                entity.msg = msg;
            }
        }
        return entity;
    }

    private void deleteFiles(List<FileIdBean> list) {
        FileUplaodAndDownloadDialog.showProgressDialog(context, "正在删除中...");
        // Deletes the given photos under this album, with a progress dialog open until the request
        // succeeds or fails. On success the list reloads from the start, check mode ends and the
        // album list is flagged for reload.
        FileRequestHelper.getInstance().operationFile(4, parent_id, 3, list, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                FileUplaodAndDownloadDialog.closeDialog();
                begin = 1;
                loadPhotoList(true);
                mAdapter.setCheckModeP(false);
                AlbumListActivity.needRefresh = true;

            }

            @Override
            public void onFailureResult(NormalResult result) {
                // Only the progress dialog is closed here; the list is not reloaded after a failed
                // delete.
                super.onFailureResult(result);
                FileUplaodAndDownloadDialog.closeDialog();
            }
        });
    }

    /**
     * With the default EventBus thread mode the handler runs on the posting thread, so the adapter
     * change is moved to the UI thread. Any UserChat event takes the screen out of check mode.
     */
    @Subscribe
    public void onEventMainThread(UserChat userChat) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setCheckModeP(false);
            }
        });
    }


    /**
     * Only a refreshAlbumPhotoList notice whose album_id matches this album triggers a reload;
     * notices for other albums are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceiver(NoticeEventBusEnum noticeEventBusEnum) {
        if (noticeEventBusEnum == null) {
            return;
        }
        //刷新相册照片列表
        if (noticeEventBusEnum.type == EventBusEnum.refreshAlbumPhotoList) {
            TeamComponentNoticeBean teamComponentNoticeBean = noticeEventBusEnum.teamComponentNoticeBean;
            if (teamComponentNoticeBean == null) {
                return;
            }
            if (teamComponentNoticeBean.album_id == parent_id) {
                // Passing null is fine because onRefresh finishes the animation on the binding's
                // layout, not on its argument.
                onRefresh(null);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so that unregistering cannot fail if registration did not happen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Before the first result arrives, photoListBean is null and a pull only stops the loading
        // animation.
        if (photoListBean != null) {
            begin++;
            // Example: with totalCount 40 and 40 photos held, a toast says everything is loaded
            // and nothing more is requested. The check runs after begin++, so begin rises even
            // when nothing is loaded.
            if (photoListBeans.size() >= photoListBean.totalCount) {
                DialogUtils.showShortToast(context, "已全部加载完成");
                binding.smartRefreshLayout.finishLoadMore();
                return;
            }
            loadPhotoList(false);
        }
        binding.smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        begin = 1;
        photoListBeans.clear();
        loadPhotoList(true);
        binding.smartRefreshLayout.finishRefresh();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each flag is cleared before its reload so the reload happens only once per setting.
        if (needRefresh) {
            needRefresh = false;
            begin = 1;
            loadPhotoList(true);
        }
        if (needRefreshInfo) {
            needRefreshInfo = false;
            loadInfo();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results (request code 21) with RESULT_OK are handled; a cancelled pick does
        // nothing.
        if (requestCode != 21 || resultCode != RESULT_OK) {
            return;
        }

        final List<String> list = Matisse.obtainPathResult(data);
        MLog.i("AlbumActivity", "onActivityResult list = " + list);
        // Each picked path is checked and uploaded on its own, so one rejected video does not stop
        // the others.
        for (int i = 0; i < list.size(); i++) {
            final String path = list.get(i);

            String fileType = FileUtils.getFileType(path);
            if (FileUtils.isVideoByType(fileType)) {   //如果是视频，判断时长
                boolean videoTimeEnough = FileSizeWidthUtils.isVideoTimeEnough(path);
                // A too-short video is skipped; the other paths are still uploaded.
                if (!videoTimeEnough) {  //视频时长太短
                    DialogUtils.showShortToast(context, "视频文件时间太短");
                    continue;
                }
            }


            //需要上传文件 并添加到列表中，跟新adapter
            FileUploadOrDownloadUtils.getInstance().UploadFileWithProgress(context, path, 4, parent_id, parent_id, new FileUploadOrDownloadUtils.UploadProgressCallBack() {
                @Override
                public void fistStepComplete() {
                    isUploading = true;
                    begin = 1;
                    loadPhotoList(true);
                }

                @Override
                public void progress(int uploadProgress, String urlId) {
                    isUploading = true;
                    if (ListUtils.isEmpty(lists)) {
                        return;
                    }
                    // Finds the bean with upload status 1 whose url_id matches, records the new
                    // progress in it and redraws. The inner break stops at the first match in each
                    // group.
                    for (int i = 0; i < lists.size(); i++) {
                        if (ListUtils.isEmpty(lists.get(i))) {
                            return;
                        }
                        for (int j = 0; j < lists.get(i).size(); j++) {
                            PhotoBean photoBean = lists.get(i).get(j);
                            if (photoBean.status == 1 && TextUtils.equals(photoBean.url_id, urlId)) {   //1上传
                                photoBean.uploadSize = uploadProgress;
                                mAdapter.setUploading(isUploading);
                                mAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }

                @Override
                public void complete(final String urlId, long id) {

                    isUploading = false;
                    // Copies the uploaded file into the album's local folder before the reload, so
                    // the photo can later be found locally without a download.
                    saveToLocal(urlId, path);

                    begin = 1;
                    loadPhotoList(true);

                    AlbumListActivity.needRefresh = true;
                }

                @Override
                public void failure(String urlId) {
                    // On failure only the flag and the list are reset; no local copy is made.
                    isUploading = false;
                    begin = 1;
                    loadPhotoList(true);

                }
            });
        }
    }

    /**
     * Shared upload flag: the callbacks above set or clear it, and every adapter update passes it
     * on.
     */
    private boolean isUploading;

    /**
     * The copy runs on an RxJava io scheduler thread, keeping file work off the UI thread. It
     * reads albumInfoBean.id, so the album details must already be loaded.
     */
    private void saveToLocal(final String urlId, final String path) {
        Observable.just(urlId, path).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                String needSavePath = FilePathManagerUtils.getPath(FileOwnerTypeEnum.FILE_TYPE_PTOTO.name(), albumInfoBean.id, urlId);
                String fileName = new File(path).getName();   //文件名
                File file = new File(needSavePath + fileName);
                // A copy that already exists is not copied again. An empty source path is also
                // skipped.
                if (!file.exists()) {     //不存在
                    if (!TextUtils.isEmpty(path)) {
                        FileUploadOrDownloadUtils.fileCopy(path, needSavePath, fileName);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In check mode, back only leaves selection; otherwise the activity closes as usual.
        if (mAdapter.checkModeP) {
            mAdapter.setCheckModeP(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_album;
    }

    @Override
    public int initVariableId() {
        // Binds the view model into the layout under the viewModel data-binding variable.
        return BR.viewModel;
    }
}
