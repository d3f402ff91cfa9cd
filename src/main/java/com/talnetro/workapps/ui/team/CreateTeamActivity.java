/*
 * Drives the screen for creating a team workstation: it seeds the view model with the logged-in
 * employee as the creator, uploads a default logo at start, and passes user choices on to the view
 * model. Each sub-flow (view scope, adding members, removing members, picking a logo from the
 * camera or album) opens another activity under its own request code. onActivityResult branches on
 * that code to update this activity's fields and the view model. Camera shots and album picks both
 * pass through a crop step that writes to cameraSavePath, and the cropped file is then uploaded.
 * The first returned URL becomes the team logo.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.permission.CameraUtil;
import com.talnetro.utilsmanager.system.GetFileFromMobileUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.AddMemberParameterEntity;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.file.UploadImageBean;
import com.talnetro.workapps.bean.team.ScopesEntity;
import com.talnetro.workapps.databinding.ActivityCreateTeamBinding;
import com.talnetro.workapps.enumerate.AddMemberTypeEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.FileManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.addressbook.AddMemberActivity;
import com.talnetro.workapps.ui.album.RemoveMemberActivity;
import com.talnetro.workapps.ui.team.dialog.SelectTeamLogoDialog;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Describe: 创建团队工作站页面
 */
public class CreateTeamActivity extends BaseMVActivity<ActivityCreateTeamBinding, CreateTeamViewModel> implements SelectTeamLogoDialog.Callback {

    //请求码
    private static final int RC_SELECT_SCOPE = 1;
    private static final int RC_ADD_MEMBER = 2;
    private static final int RC_CROP_IMAGE = 3;
    private static final int RC_CAMERA = 4;
    private static final int RC_PHOTO_ALBUM = 5;
    /**
     * onActivityResult branches on these codes alone, so they must stay distinct.
     * onRequestPermissionsResult also matches RC_PHOTO_ALBUM and RC_CAMERA.
     */
    private static final int RC_DEL_MEMBER = 16;

    private SelectTeamLogoDialog logoDialog;
    private GetFileFromMobileUtils getFileFromMobileUtils;
    /**
     * One path is shared by the camera capture, the crop output for both sources and the final
     * upload. It is set once in initData, so every new capture or crop overwrites the same file.
     */
    private String cameraSavePath;
    /**
     * Holds only the latest batch returned by the add-member screen. The full team list is read
     * from the view model.
     */
    private List<MemberBean> memberBeans;
    private List<ScopesEntity> scopesEntities;  //查看范围成员
    private int scopeType;  //查看范围类型

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();

        viewModel.initToolbar();

        subTag = "创建团队工作站页面";

        scopesEntities = new ArrayList<>();
        memberBeans = new ArrayList<>();
        // The dialog reports back through this activity's selectPhoto and setSelectResource.
        logoDialog = new SelectTeamLogoDialog(this);
        logoDialog.setCallback(this);
        logoDialog.initAdapter();

        // -1 means no scope has been chosen yet. It is also the fallback read back in
        // onActivityResult, and setSelectScope shows the internal-only text for it.
        scopeType = -1;

        getFileFromMobileUtils = new GetFileFromMobileUtils(this);
        // The millisecond timestamp gives each activity instance its own file name under the
        // external storage root.
        cameraSavePath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";

        binding.rvMember.setAdapter(new BindingRecyclerViewAdapter());

        binding.tvSeeRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current scope type, the chosen scope members and the view model's
                // team list so the scope screen opens with the current selection. The result
                // returns under RC_SELECT_SCOPE.
                startActivityForResult(new Intent(CreateTeamActivity.this, SelectSeeScopeActivity.class)
                                .putExtra("scopeType", scopeType)
                                .putExtra("scopeMembers", (Serializable) scopesEntities)
                                .putExtra("teamMembers", (Serializable) viewModel.getTeamMemberList()),
                        RC_SELECT_SCOPE);
            }
        });

        // Uploads the bundled default logo at start, so a logo URL is set once that upload
        // succeeds, even if the user never picks an image.
        setSelectResource(R.drawable.icon_team_logo_default);

        getCreatorInfo();
    }

    /**
     * 创建者信息
     */
    private void getCreatorInfo() {
        // Looks up the logged-in employee's id in the local member store and hands that record to
        // the view model as the initial member.
        String empId = ParseCompanyToken.getEmpid();
        MemberBean bean = MembersDaoHelper.getInstance().queryMemberInfo(empId);
        viewModel.initMembers(bean);
    }

    @Override
    public void selectPhoto() {
        String[] items = new String[]{"相机", "相册"};

        DialogUtils.showItemDialog(CreateTeamActivity.this, "选择照片", items, -1,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        // Index 0 opens the camera writing to cameraSavePath; any other index
                        // opens the photo album. Both results arrive in onActivityResult.
                        if (position == 0) {
                            CameraUtil.openCamera(CreateTeamActivity.this, cameraSavePath, RC_CAMERA);
                        } else {
                            CameraUtil.openPhotoAlbum(CreateTeamActivity.this, RC_PHOTO_ALBUM);
                        }

                        DialogUtils.closeItemDialog();
                    }
                });
    }

    @Override
    public void setSelectResource(int resource) {
        // Decodes the drawable and writes it to a file named after the resource id, for example id
        // 2131230900 gives "2131230900.png". It is then uploaded the same way as a picked image.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resource);
        File file = FileUtils.getFile(bitmap, resource + ".png");
        uploadTeamLogo(file);
    }

    /**
     * 设置选中的查看范围
     */
    private void setScopeShow(String rangeStr) {
        // Switches to the normal text colour. SpannableStringUtil is then given rangeStr, the
        // substring "设置", blue_enable and this ClickableSpan to build the styled text.
        binding.tvSeeRange.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        SpannableString spannableString = SpannableStringUtil.toSpannableClickString(CreateTeamActivity.this,
                rangeStr, "设置", R.color.blue_enable, new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        //去除下划线
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        // Like the first click listener, this link sends the scope type, scope
                        // members and team members.
                        startActivityForResult(new Intent(CreateTeamActivity.this, SelectSeeScopeActivity.class)
                                        .putExtra("scopeType", scopeType)
                                        .putExtra("scopeMembers", (Serializable) scopesEntities)
                                        .putExtra("teamMembers", (Serializable) viewModel.getTeamMemberList()),
                                RC_SELECT_SCOPE);
                    }
                });
        // A transparent highlight keeps the tapped link from showing a coloured background.
        // LinkMovementMethod is what lets the ClickableSpan receive taps at all.
        binding.tvSeeRange.setHighlightColor(Color.parseColor("#00FFFFFF"));
        binding.tvSeeRange.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvSeeRange.setText(spannableString);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each addMember event opens the contact picker with every id already in the team or the
        // custom scope, under RC_ADD_MEMBER.
        viewModel.uc.addMember.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                AddMemberParameterEntity entity = new AddMemberParameterEntity();
                entity.addedMemberIdList = getAllMemberIds();
                entity.addType = AddMemberTypeEnum.AddTeamMember;
                startActivityForResult(new Intent(CreateTeamActivity.this, AddMemberActivity.class)
                        .putExtra("entity", entity), RC_ADD_MEMBER);
            }
        });//进入通讯录添加成员

        // Each removeMember event opens the removal screen with the current non-owner members.
        viewModel.uc.removeMember.observe(this, aBoolean -> {
            getSelectMemberIds();
        });

        viewModel.uc.changeLogo.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                logoDialog.show();
            }
        });
    }

    /**
     * 获取添加的成员id列表
     */
    public List<String> getAllMemberIds() {
        // Starts from the ids of the view model's members and appends each scope entity's
        // target_id. No de-duplication is done, so a person who is both a member and in the scope
        // appears twice. The list from getMemberIdList is appended to, so it must be modifiable.
        List<String> idList = MembersDaoHelper.getInstance().getMemberIdList(viewModel.memberBeans);

        //添加自定义成员id
        if ((!ListUtils.isEmpty(scopesEntities))) {
            for (ScopesEntity entity : scopesEntities) {
                idList.add(entity.target_id);
            }
        }
        return idList;
    }

    /**
     * 删除成员
     */
    private void getSelectMemberIds() {
        // With no members there is nothing to remove, so no screen is opened.
        if (ListUtils.isEmpty(viewModel.memberBeans)) {
            return;
        }

        List<String> ids = new ArrayList<>();
        for (MemberBean bean : viewModel.memberBeans) {
            // Members whose Type is "MEMBER_TYPE_OWNER" are skipped, so the removal screen never
            // lists the owner.
            if (!TextUtils.equals(bean.Type, "MEMBER_TYPE_OWNER")) {
                ids.add(bean.empid);
            }
        }

        startActivityForResult(new Intent(context, RemoveMemberActivity.class).putExtra("members", (Serializable) ids),
                RC_DEL_MEMBER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed sub-screens are ignored, so data is only read below for RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case RC_SELECT_SCOPE:
                // The scope list and type are replaced as a whole. scopeType falls back to -1 when
                // the extra is absent.
                scopesEntities = (List<ScopesEntity>) data.getSerializableExtra("scopes");
                scopeType = data.getIntExtra("scopeType", -1);  //查看范围的类型

                setSelectScope();

                //同步给viewModel
                viewModel.setScopesEntities(scopesEntities, scopeType);
                break;

            case RC_ADD_MEMBER:
                // Only the newly selected members are returned here; the view model merges them
                // into the team.
                memberBeans = (List<MemberBean>) data.getSerializableExtra("selectMembers");
                viewModel.addMember(memberBeans);
                break;

            case RC_DEL_MEMBER:
                // The ids chosen for removal come back as a raw list and are passed on unchanged.
                List members = (List) data.getSerializableExtra("members");
                viewModel.removeMember(members);
                break;

            case RC_PHOTO_ALBUM:
                // The album result goes through three checks in order: a readable path, a
                // supported file type, then the 10M size limit. Any failure shows a toast and
                // returns before cropping.
                String libPath = getFileFromMobileUtils.getLibPath(context, data);
                if (TextUtils.isEmpty(libPath)) {
                    ToastUtils.showShort("图片读取错误，您可以尝试拍照上传");
                    return;
                }
                // Percent-escapes in the path are decoded before the file checks use it.
                libPath = Uri.decode(libPath);

                if (!getFileFromMobileUtils.checkFileClass(libPath)) {  //判断文件类型
                    ToastUtils.showShort("请选择支持的文件类型");
                    return;
                }

                if (!getFileFromMobileUtils.checkFileSize(libPath)) {  //判断文件大小
                    ToastUtils.showShort("文件大小不得超出10M，请重新选择");
                    return;
                }

                // The crop reads the picked file and writes its result to cameraSavePath,
                // returning under RC_CROP_IMAGE.
                File temFile = new File(libPath);
                if (temFile.exists()) {
                    //裁剪图片
                    getFileFromMobileUtils.cropPhoto(this, libPath, cameraSavePath, RC_CROP_IMAGE);
                } else {
                    ToastUtils.showShort("图片读取错误");
                }
                break;

            case RC_CAMERA:
                //裁剪图片
                getFileFromMobileUtils.cropPhoto(context, cameraSavePath, cameraSavePath, RC_CROP_IMAGE);
                break;

            case RC_CROP_IMAGE:
                // Both crop sources write to cameraSavePath, so this file is the final image to
                // upload.
                if (TextUtils.isEmpty(cameraSavePath)) {
                    ToastUtils.showShort("图片读取错误");
                    return;
                }
                File cameraFile = new File(cameraSavePath);
                if (!cameraFile.exists()) {
                    ToastUtils.showShort("图片读取错误");
                    return;
                }
                uploadTeamLogo(cameraFile);
                break;
        }
    }

    /**
     * 上传团队logo
     */
    private void uploadTeamLogo(File uploadFile) {
        uploadFile.exists();

        // The file type taken from the path is sent together with the "square" option. On success
        // only the first returned URL becomes the logo. A null data object or an empty files list
        // leaves the logo unchanged.
        String fileType = FileUtils.getFileType(uploadFile.getPath());
        FileManagerRequestHelper.getInstance().uploadImage(UploadImageBean.class, uploadFile, fileType, "square",
                new AbstractRetrofitCallBack<UploadImageBean>(this) {
                    @Override
                    public void onSuccessResult(NormalResult nr) {
                        if (nr.data != null) {
                            UploadImageBean bean = (UploadImageBean) nr.data;
                            if (!ListUtils.isEmpty(bean.files)) {
                                viewModel.setTeamLogoUrl(bean.files.get(0));
                            }
                        }
                    }
                });
    }

    /**
     * 设置选中的团队查看文本显示
     */
    private void setSelectScope() {
        String rangeStr;
        // Maps scopeType to its label: 0 is internal members only, 1 is the whole organisation, 2
        // is specified organisation members. Any other value, including -1, falls back to the
        // internal-only text. Every label ends with "设置", the text turned into the link.
        if (scopeType == 0) {
            rangeStr = "仅团队内部人员可见设置";
        } else if (scopeType == 1) {
            rangeStr = "组织全员可见设置";
        } else if (scopeType == 2) {
            rangeStr = "指定组织成员可见设置";
        } else {
            rangeStr = "仅团队内部人员可见设置";
        }
        setScopeShow(rangeStr);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults is ignored, and only the first result is checked. A grant re-opens
        // the album or camera; a denial shows a toast.
        if (requestCode == RC_PHOTO_ALBUM) {
            if (grantResults.length == 0) {
                return;
            }
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort("请您打开文件读取权限");
            } else {
                //打开相册
                CameraUtil.goPhotoAlbum(this, RC_PHOTO_ALBUM);
            }
        } else if (requestCode == RC_CAMERA) {
            if (grantResults.length == 0) {
                return;
            }
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort("请您打开相机权限");
            } else {
                //打开相机
                CameraUtil.openCamera(this, cameraSavePath, RC_CAMERA);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the view model's left-icon handler instead of the default
        // finish, so both exits behave the same.
        viewModel.onLeftImgClick();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_create_team;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
