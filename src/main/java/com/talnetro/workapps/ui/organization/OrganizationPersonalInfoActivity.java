/*
 * Shows the signed-in member's profile within the current organization and lets them replace their
 * avatar. initData registers for EventBus, reads oid and empid from ParseCompanyToken, sets the
 * organization name and starts loading staff info and status. The avatar flow runs in steps: a tap
 * builds cropPath, the item dialog starts the camera (request 22) or gallery (request 19) after
 * permission checks, onActivityResult validates the image and crops it into cropPath (request 21),
 * then uploads it and saves the returned media id with updateStaffInfo. The static needRefresh
 * flag reloads the profile on resume, and a refreshPersonStatus event reloads the status.
 */
package com.talnetro.workapps.ui.organization;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.permission.PermissionUtils;
import com.talnetro.utilsmanager.system.GetFileFromMobileUtils;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.file.UploadImageBean;
import com.talnetro.workapps.databinding.ActivityOrganizationPersonInfoBinding;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.helper.FileManagerRequestHelper;
import com.talnetro.workapps.helper.StaffManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.utils.GetSystemPathUtils;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 组织成员个人信息 <br>
 */
public class OrganizationPersonalInfoActivity extends BaseMVActivity<ActivityOrganizationPersonInfoBinding, OrganizationPersonalInfoViewModel> implements View.OnClickListener {

    /**
     * Public and static, so any code can set it; onResume then clears it and reloads once.
     * initData resets it because it loads on its own.
     */
    public static boolean needRefresh;
    public static boolean needRefreshStatus;
    /**
     * Order matters: onItemClick treats position 0 as the camera and position 1 as the gallery.
     */
    private String[] stringPic = {"拍照", "从相册中选取"};
    private GetFileFromMobileUtils getFileFromMobileUtils;
    private RxPermissions rxPermissions;
    // 裁剪后的图片存储路径
    private String cropPath;
    // 当前用户的个人信息
    private MemberBean memberBean;
    /**
     * oid and empid are read once in initData; they key the staff info query and stand in for
     * memberBean's ids when the avatar update runs before memberBean has loaded.
     */
    private String oid;
    private String empid;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_organization_person_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag = "组织个人信息页面";
        needRefresh = false;
        // Needed for onMessageObservable to receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        oid = ParseCompanyToken.getOid();
        empid = ParseCompanyToken.getEmpid();
        String organizationName = OrganizationDaoHelper.getInstance().queryOrganizationName();
        viewModel.organizationName.set(organizationName);
        getFileFromMobileUtils = new GetFileFromMobileUtils(this);
        rxPermissions = new RxPermissions(this);
        // loadData and loadStatus are started independently and may finish in either order.
        loadData();
        viewModel.loadStatus();
    }

    private void loadData() {
        // memberBean stays null until the first successful response. The avatar upload later reads
        // comid and empid from it, or uses oid and empid while it is null.
        StaffManagerRequestHelper.getInstance().getStaffInfo(MemberBean.class, oid, empid, new AbstractRetrofitCallBack<MemberBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (null != result) {
                    memberBean = (MemberBean) result.data;
                    // 加载个人信息
                    viewModel.setEntity(memberBean);
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                // The progress dialog is closed on failure here; on success it is closed only on
                // the avatar update path.
                DialogUtils.closeProgressDialog();
            }
        });
    }

    @Override
    public void initViewObservable() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.buttonReturn:
                viewModel.finish();
                break;
            // 设置头像
            case R.id.relativeAvatar:
                // A new target file name is built on every tap from the SD path and the current
                // date string. cropPath is only a field, so if this activity instance is recreated
                // before a result arrives, it is null and onActivityResult shows the read-error
                // toast.
                cropPath = GetSystemPathUtils.getSdPath(context) + DateUtils.getNowStringDate3() + ".jpg";
                //选择头像
                DialogUtils.showItemDialog(context, "设置头像", stringPic, -1, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        DialogUtils.closeItemDialog();
                        if (position == 0) {
                            // 判断权限
                            if (PermissionUtils.havePermissionNoRequest(OrganizationPersonalInfoActivity.this, Manifest.permission.CAMERA) &&
                                    PermissionUtils.havePermissionNoRequest(OrganizationPersonalInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    && PermissionUtils.havePermissionNoRequest(OrganizationPersonalInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                // A false return is reported as an unavailable SD card.
                                if (!getFileFromMobileUtils.getImageFromCamera(22, GetSystemPathUtils.getSdPath(context))) {
                                    DialogUtils.showLongToast(context, "SD卡不可用,请检查SD卡状态");
                                }
                            } else {
                                requestCameraPermissions();
                            }
                        } else if (position == 1) {
                            // 判断权限
                            if (PermissionUtils.havePermissionNoRequest(OrganizationPersonalInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                if (!getFileFromMobileUtils.getImageFromSdCard(19)) {
                                    DialogUtils.showLongToast(context, "SD卡不可用,请检查SD卡状态");
                                }
                            } else {
                                requestLibPermissions();
                            }
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            // The flag is cleared before reloading, so one request produces one reload.
            needRefresh = false;
            loadData();
        }
    }

    /**
     * MAIN thread mode delivers events on the UI thread, so loadStatus starts from there. Only
     * refreshPersonStatus is handled; the refreshStaffInfo event this activity posts itself is
     * ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageObservable(EventBusEnum event) {
        switch (event) {
            case refreshPersonStatus:
                viewModel.loadStatus();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped without a message, and cropPath keeps its value
        // for the next attempt.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 相机拍摄
                case 22:
                    // Checks run in this order: an empty cropPath or photo path, file size, then
                    // existence. Only then is the photo cropped into cropPath, with result code
                    // 21.
                    String photoPath = getFileFromMobileUtils.resultFromCamera();
                    if (TextUtils.isEmpty(cropPath) || TextUtils.isEmpty(photoPath)) {
                        DialogUtils.showShortToast(context, "图片读取错误");
                        return;
                    }
                    if (!getFileFromMobileUtils.checkFileSize(photoPath)) {
                        DialogUtils.showShortToast(context, "文件大小不得超出10M，请重新选择");
                        return;
                    }
                    if ((new File(photoPath)).exists()) {
                        getFileFromMobileUtils.cropPhoto(context, photoPath, cropPath, 21);
                    } else {
                        DialogUtils.showShortToast(context, "图片读取错误");
                    }
                    break;
                // 从相册选择
                case 19:
                    if (TextUtils.isEmpty(cropPath)) {
                        DialogUtils.showShortToast(context, "图片读取错误");
                        return;
                    }
                    // Any failed check stops here with a toast and nothing is cropped.
                    String imagePath = getFileFromMobileUtils.getLibPath(context, data);
                    if (TextUtils.isEmpty(imagePath)) {
                        DialogUtils.showShortToast(context, "图片读取错误，您可以尝试拍照上传");
                        return;
                    }
                    // Decodes percent escapes before the file checks, e.g. "/sdcard/My%20Pic.jpg"
                    // becomes "/sdcard/My Pic.jpg", which File can then find.
                    imagePath = Uri.decode(imagePath);
                    // Type is checked before size and existence, so an unsupported file gets the
                    // file-type message even if it is also too large.
                    if (!getFileFromMobileUtils.checkFileClass(imagePath)) {
                        DialogUtils.showShortToast(context, "请选择支持的文件类型");
                    } else if (!getFileFromMobileUtils.checkFileSize(imagePath)) {
                        DialogUtils.showShortToast(context, "文件大小不得超出10M，请重新选择");
                    } else if ((new File(imagePath)).exists()) {
                        getFileFromMobileUtils.cropPhoto(context, imagePath, cropPath, 21);
                    } else {
                        DialogUtils.showShortToast(context, "图片读取错误");
                    }
                    break;
                // 裁剪照片
                case 21:
                    if (TextUtils.isEmpty(cropPath)) {
                        DialogUtils.showShortToast(context, "图片读取错误");
                        return;
                    }
                    // The crop result is read from cropPath rather than from the returned intent,
                    // so the file must exist at that path.
                    File file = new File(cropPath);
                    if (file.exists()) {
                        // 上传头像
                        FileManagerRequestHelper.getInstance().uploadImage(UploadImageBean.class, file, "jpg", "square", new AbstractRetrofitCallBack<UploadImageBean>(this) {
                            @Override
                            public void onSuccessResult(NormalResult result) {
                                if (null != result.data) {
                                    UploadImageBean data = (UploadImageBean) result.data;
                                    if (!ListUtils.isEmpty(data.files)) {
                                        // Only the first uploaded file's media id is used.
                                        String mediaId = data.files.get(0).mediaid;
                                        //更新个人信息
                                        StaffManagerRequestHelper.getInstance().updateStaffInfo(null == memberBean ? oid : memberBean.comid, null == memberBean ? empid : memberBean.empid, mediaId, null, 0, null, null, null, null, null, null, null, new AbstractRetrofitCallBack(OrganizationPersonalInfoActivity.this.context) {
                                            @Override
                                            public void onSuccessResult(NormalResult result) {
                                                // 刷新个人信息
                                                loadData();
                                                // Closed right after the reload is started, not
                                                // after it finishes.
                                                DialogUtils.closeProgressDialog();
                                                // 标记主页需要刷新头像
                                                MainActivity.needRefreshLogo = true;
                                                // 通知员工信息更新
                                                EventBus.getDefault().post(EventBusEnum.refreshStaffInfo);
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    } else {
                        DialogUtils.showShortToast(context, "图片读取错误");
                    }
                    break;
            }
        }
    }

    /**
     * 请求照相机权限
     */
    @SuppressLint("CheckResult")
    private void requestCameraPermissions() {
        // RxPermissions request emits one Boolean that is true only when every listed permission
        // is granted. The camera is then opened with the same request code 22, so onActivityResult
        // handles it like a direct launch.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isGranted) throws Exception {
                        if (isGranted) {
                            if (!getFileFromMobileUtils.getImageFromCamera(22, GetSystemPathUtils.getSdPath(context))) {
                                DialogUtils.showLongToast(context, "SD卡不可用,请检查SD卡状态");
                            }
                        } else {
                            ToastUtils.showShort("权限被拒绝");
                        }
                    }
                });
    }

    /**
     * 请求从相册选择的权限
     */
    @SuppressLint("CheckResult")
    private void requestLibPermissions() {
        // On grant, the gallery is opened with request code 19, matching the direct path in
        // onItemClick.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isGranted) throws Exception {
                        if (isGranted) {
                            if (!getFileFromMobileUtils.getImageFromSdCard(19)) {
                                DialogUtils.showLongToast(context, "SD卡不可用,请检查SD卡状态");
                            }
                        } else {
                            ToastUtils.showShort("权限被拒绝");
                        }
                    }
                });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so unregister runs only when the registration from initData actually happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
