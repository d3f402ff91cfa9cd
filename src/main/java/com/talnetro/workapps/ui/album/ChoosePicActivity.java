/*
 * Opens the Matisse picker for up to nine JPEG or PNG images as soon as the screen initializes,
 * provided read access to external storage is held. It logs the intent returned under request code
 * 21. The return button closes the screen.
 */
package com.talnetro.workapps.ui.album;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.permission.PermissionUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.ui.xchat.MyGlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;

/**
 * 选择照片页面
 */
public class ChoosePicActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pic);
        init();
        subTag = "选择照片页面";
    }

    @Override
    protected void initData() {
        callGallery();
    }


    private void callGallery() {
        // Without the permission no picker is opened and the screen stays on its own layout.
        if (PermissionUtils.havePermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, 0)) {
            // Selections are numbered, thumbnails are scaled to 0.85 and in-picker camera capture
            // is off. The result comes back to onActivityResult under request code 21, which must
            // match the check there.
            Matisse.from(this)
                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                    .countable(true)
                    .maxSelectable(9)
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_pic_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .theme(R.style.Matisse_Zhihu)
                    .imageEngine(new MyGlideEngine())
                    .capture(false)
                    .captureStrategy(new CaptureStrategy(true, "com.sendtion.matisse.fileprovider"))
                    .setOnCheckedListener(new OnCheckedListener() {
                        @Override
                        public void onCheck(boolean isChecked) {

                        }
                    })
                    .forResult(21);
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.buttonReturn:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick under request code 21 is handled, and data is dereferenced without
        // a null check on RESULT_OK.
        if (requestCode == 21 && resultCode == RESULT_OK) {
            MLog.i("ChoosePicActivity","onActivityResult data = " +data.toString());
        }
    }

}
