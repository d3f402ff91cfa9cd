/*
 * Runs the team management screen. It reads the team id, owner id and member count from the
 * launching intent, loads team info and members through the view model, and turns view-model UI
 * events into dialogs, sub-screen launches or toasts. Sub-screen results come back through
 * onActivityResult, keyed by request code. Changes then go to the server through the request
 * helpers. A logo change runs pick or capture, crop, upload, then a team update with the returned
 * media id. Refreshes are posted on EventBus and caught by this same activity, which registers in
 * initData and unregisters in onDestroy.
 */
package com.talnetro.workapps.ui.team;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.constants.ConstantsSDPath;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.permission.CameraUtil;
import com.talnetro.utilsmanager.system.GetFileFromMobileUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.file.UploadImageBean;
import com.talnetro.workapps.bean.team.TeamGroupBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.databinding.ActivityTeamManagerBinding;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.helper.FileManagerRequestHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.team.dialog.SelectTeamLogoDialog;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamManagerActivity extends BaseMVActivity<ActivityTeamManagerBinding, TeamManagerVM> implements SelectTeamLogoDialog.Callback {

    /**
     * Taken only from the intent extras; stays 0 if the extra is missing, and each request then
     * uses that id.
     */
    private long teamId;
    private String ownerId;//拥有者ID
    /**
     * Set only from the intent in this class, so member refresh events do not change the transfer
     * check below.
     */
    private int teamMemberNum;//成员数量
    /**
     * Passed as-is to the visibility screen as the current member list.
     */
    public List<TeamMemberBean> members;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_team_manager;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Missing extras fall back to 0 for the numbers and null for ownerId.
        if (getIntent() != null) {
            teamId = getIntent().getLongExtra("teamId", 0);
            ownerId = getIntent().getStringExtra("ownerId");
            teamMemberNum = getIntent().getIntExtra("teamMemberNum", 0);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Registered before any request so that refresh events posted later by this screen reach
        // onMessageEvent.
        EventBus.getDefault().register(this);
        subTag = "团队设置-团队管理页面";
        viewModel.getTeamInfo(teamId);
        viewModel.getTeamMembers(teamId);
        logoDialog = new SelectTeamLogoDialog(this);
        logoDialog.setCallback(this);
        // The dialog reports back through the Callback methods selectPhoto and setSelectResource
        // below.
        logoDialog.initAdapter();
        getFileFromMobileUtils = new GetFileFromMobileUtils(this);
        // Built once per screen instance from the current time, so camera output, crop output and
        // the later upload all use this one path.
        cameraSavePath = ConstantsSDPath.APP_IMAGE_SD_PATH + "/" + System.currentTimeMillis() + ".png";
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //更改单位logo
        viewModel.uc.changTeamLogo.observe(this, o -> {
            logoDialog.show();
        });
        //更改单位信息
        viewModel.uc.changTeamInfo.observe(this, isChange -> {
            // Remembered because the result of the info screen carries only a "value" string, and
            // this flag decides whether it becomes the name or the description.
            isChangeName = isChange;
            startActivityForResult(new Intent(this, ChangeTeamInfoActivity.class)
                    .putExtra("teamId", viewModel.teamInfo.get().id)
                    .putExtra("content", isChange ? viewModel.teamName.get() : viewModel.teamInfo.get().introduction)
                    .putExtra("isChangeName", isChange), REQUEST_CODE_CHANGE_INFO);
        });
        //更改单位组织
        viewModel.uc.changeGroup.observe(this, o -> {
            //选择单位组织
            startActivityForResult(new Intent(this, GroupManagerActivity.class)
                    .putExtra("groupId", viewModel.teamInfo.get().group_id), REQUEST_CODE_SELECT_GROUP);
        });
        //返回上一页
        viewModel.uc.leftClick.observe(this, o -> {
            onBackPressed();
        });
        //谁可见
        viewModel.uc.seeScope.observe(this, o -> {
            // The scope list and member list are sent as Serializable extras, so they must be
            // lists whose elements are serializable.
            startActivityForResult(new Intent(this, SelectSeeScopeActivity.class)
                    .putExtra("scopeType", viewModel.scopeType)
                    .putExtra("scopeMembers", (Serializable) viewModel.teamInfo.get().scopes)
                    .putExtra("teamMembers", (Serializable) members)
                    .putExtra("teamId", viewModel.teamInfo.get().id), REQUEST_CODE_SELECT_SEE_SCOPE);
        });

        //转让
        viewModel.uc.toTransferTeam.observe(this, o -> {
            // Transfer needs at least one other member: with a count of 0 or 1 the user gets a
            // toast and no screen opens.
            if (teamMemberNum <= 1) {
                ToastUtils.showShort("成员数量过少暂不支持转让");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putLong("teamId", viewModel.teamInfo.get().id);
            bundle.putString("ownerId", ownerId);
            startActivity(TransferTeamActivity.class, bundle);
        });

    }

    //region 设置单位（默认）logo
    private SelectTeamLogoDialog logoDialog;
    private GetFileFromMobileUtils getFileFromMobileUtils;
    private boolean isChangeName;//是否是更改单位名称
    /**
     * Used both as the camera capture target and as the crop output, so the crop step overwrites
     * the captured image in place.
     */
    private String cameraSavePath;//临时裁减图片保存的地址
    private String newLogoUrl;
    /**
     * The two photo request codes also serve as permission request codes in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_SELECT_PHOTO = 0;
    private static final int REQUEST_CODE_CAMERA_PHOTO = 1;
    private static final int REQUEST_CODE_CROP_PHOTO = 2;
    private static final int REQUEST_CODE_CHANGE_INFO = 16;
    private static final int REQUEST_CODE_SELECT_GROUP = 18;
    private static final int REQUEST_CODE_SELECT_SEE_SCOPE = 20;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_PHOTO://选择图片
                    String path = getFileFromMobileUtils.getLibPath(context, data);
                    if (TextUtils.isEmpty(path)) {
                        ToastUtils.showShort("图片读取错误，您可以尝试拍照上传");
                        return;
                    }
                    // The path is URL-decoded before the type, size and existence checks, and
                    // those checks run in that order, so only the first failure is reported.
                    String checkPath = Uri.decode(path);
                    if (!getFileFromMobileUtils.checkFileClass(checkPath)) {
                        ToastUtils.showShort("请选择支持的文件类型");
                    } else if (!getFileFromMobileUtils.checkFileSize(checkPath)) {
                        ToastUtils.showShort("文件大小不得超出10M，请重新选择");
                    } else {
                        File f = new File(checkPath);
                        if (f.exists()) {
                            //裁减图片
                            getFileFromMobileUtils.cropPhoto(this, checkPath, cameraSavePath, REQUEST_CODE_CROP_PHOTO);
                        } else {
                            ToastUtils.showShort("图片读取错误");
                        }
                    }
                    break;
                case REQUEST_CODE_CAMERA_PHOTO://拍照获取图片
                    // The camera wrote its image to cameraSavePath, so the crop reads and writes
                    // the same file.
                    getFileFromMobileUtils.cropPhoto(context, cameraSavePath, cameraSavePath, REQUEST_CODE_CROP_PHOTO);
                    break;
                case REQUEST_CODE_CROP_PHOTO://裁剪完成
                    if (TextUtils.isEmpty(cameraSavePath)) {
                        ToastUtils.showShort("图片读取错误");
                        return;
                    }
                    File file = new File(cameraSavePath);
                    if (!file.exists()) {
                        ToastUtils.showShort("图片读取错误");
                        return;
                    }
                    uploadTeamLogo(file);
                    break;
                case REQUEST_CODE_CHANGE_INFO://更改名称，简介结束
                    String info = data.getStringExtra("value");
                    if (isChangeName) {
                        viewModel.teamName.set(info);
                    } else {
                        viewModel.teamDesc.set(info);
                    }
                    refreshTeamInfo();
                    break;
                case REQUEST_CODE_SELECT_GROUP:
                    TeamGroupBean groupBean = (TeamGroupBean) data.getSerializableExtra("groupBean");
                    if (groupBean == null) return;
                    // The server update runs first; the label is set locally at once without
                    // waiting for the reply.
                    changeTeamGroup(groupBean.id);
                    viewModel.teamGroup.set(groupBean.name);
                    refreshTeamInfo();
                    break;
                case REQUEST_CODE_SELECT_SEE_SCOPE:
                    int scopeType = data.getIntExtra("scopeType", 0);
                    // Only the scope label is updated here; no request is sent from this class for
                    // the scope.
                    setSeeScope(scopeType);
                    break;
            }
        }
    }

    //修改组织
    private void changeTeamGroup(long groupId) {
        // Same update request as the logo change, with leading code 4 and the group id instead of
        // 1 and a media id. On success it posts refreshTeams for other screens and refreshTeamInfo
        // for this one.
        TeamRequestHelper.getInstance().changeTeamInfo(this, 4, groupId, viewModel.teamInfo.get().id, "", "", new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                EventBus.getDefault().post(EventBusEnum.refreshTeams);
                refreshTeamInfo();
                MLog.i("团队设置-团队管理页面", "修改小站分组成功");
            }
        });
    }

    //设置 谁可查看
    private void setSeeScope(int scopeType) {
        // Any scopeType other than 0, 1 or 2 leaves the current label unchanged.
        switch (scopeType) {
            case 0://仅内部人员可见
                viewModel.teamSeeScope.set("仅小站内部人员可见");
                break;
            case 2://指定组织成员
                viewModel.teamSeeScope.set("指定组织成员可见");
                break;
            case 1://组织全员
                viewModel.teamSeeScope.set("组织全员可见");
                break;
        }
    }

    @Override
    public void selectPhoto() {
        DialogUtils.showItemDialog(this, "选择照片", new String[]{"相机", "相册"}, -1, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Item 0 is the camera and any other index the album; the dialog is closed after
                // either launch.
                if (i == 0) {//相机
                    CameraUtil.openCamera(TeamManagerActivity.this, cameraSavePath, REQUEST_CODE_CAMERA_PHOTO);
                } else {//相册
                    CameraUtil.openPhotoAlbum(TeamManagerActivity.this, REQUEST_CODE_SELECT_PHOTO);
                }
                DialogUtils.closeItemDialog();
            }
        });
    }

    @Override
    public void setSelectResource(int id) {
        // A built-in logo is decoded from its drawable resource, written to a file named
        // "<resource id>.png", then uploaded like a cropped photo.
        String name = id + ".png";
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
        File bitmapFile = FileUtils.getFile(bitmap, name);
        uploadTeamLogo(bitmapFile);
    }

    /**
     * 上传logo
     */
    private void uploadTeamLogo(File file) {
        // On success only the first returned file is used; a null data or empty file list ends the
        // flow silently.
        FileManagerRequestHelper.getInstance().uploadImage(UploadImageBean.class, file, "", "square", new AbstractRetrofitCallBack<UploadImageBean>(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    UploadImageBean imageBean = (UploadImageBean) result.data;
                    if (!ListUtils.isEmpty(imageBean.files)) {
                        changeTeamLogo(imageBean.files.get(0));
                    }
                }
            }
        });
    }

    private void changeTeamLogo(UploadImageBean.FilesBean file) {
        // The team update sends the uploaded media id. The new URL is shown in the view model only
        // after the server accepts it.
        TeamRequestHelper.getInstance().changeTeamInfo(this, 1, file.mediaid, viewModel.teamInfo.get().id, "", "", new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                newLogoUrl = file.url;
                viewModel.teamLogo.set(newLogoUrl);
                refreshTeamInfo();
            }
        });
    }

    private void refreshTeamInfo() {
        // This activity is itself a subscriber, so the post comes back to onMessageEvent and
        // reloads team info from the server.
        EventBus.getDefault().post(EventBusEnum.refreshTeamInfo);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_SELECT_PHOTO:
                // An empty grantResults array leaves the request without a toast and without a
                // retry.
                if (grantResults.length != 0) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showShort("请您打开文件读取权限");
                    } else {
                        // After the read permission is granted, the album is opened again with the
                        // same request code, so the result goes through the normal selection
                        // branch.
                        CameraUtil.goPhotoAlbum(this, REQUEST_CODE_SELECT_PHOTO);
                    }
                }
                break;
            case REQUEST_CODE_CAMERA_PHOTO:
                if (grantResults.length != 0) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showShort("请您打开相机权限");
                    } else {
                        CameraUtil.openCamera(this, cameraSavePath, REQUEST_CODE_CAMERA_PHOTO);
                    }
                }
                break;
        }
    }

    //endregion

    //region 接受广播

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEnum event) {
        if (event == EventBusEnum.refreshTeamInfo) {
            viewModel.getTeamInfo(teamId);
        } else if (event == EventBusEnum.refreshTeamMembers) {
            // Reloads members when another screen posts refreshTeamMembers.
            viewModel.getTeamMembers(teamId);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so unregister runs only when this instance is still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    //endregion
}
