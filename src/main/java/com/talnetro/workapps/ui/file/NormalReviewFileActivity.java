/*
 * Shows a preview page for a file given by name, remote path, type and size. It offers to download
 * the file, or to open it in another app when a local copy exists. launch packs the four values as
 * extras, and initData reads them. The button label then acts as the only record of state: onClick
 * compares it to choose between opening and downloading. downloadFile updates progress, and on
 * completion it copies the temp file into the local folder and deletes the temp copy. Cancelling
 * disposes the shared download disposable, restores the label and removes the file at the
 * destination.
 */
package com.talnetro.workapps.ui.file;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.image.FileTypeManger;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivityNormalReviewFileBinding;
import com.talnetro.workapps.helper.GeneralRequestHelper;
import com.talnetro.workapps.network.RetrofitHelper;

import java.io.File;

import x.common.util.AndroidUtils;

public class NormalReviewFileActivity extends BaseMVActivity<ActivityNormalReviewFileBinding, NormalReviewFileViewModel> implements View.OnClickListener {
    /**
     * fileDownLoadPath is the local folder for finished downloads; fileName is appended to it for
     * the full path.
     */
    private String fileName, filePath, fileType, fileDownLoadPath;
    private long fileSize;

    /**
     * The extra keys here must match the ones read in initData.
     */
    public static void launch(@NonNull Context context, String fileName, String filePath, String fileType, long fileSize) {
        AndroidUtils.safeStartActivity(context, new Intent(context, NormalReviewFileActivity.class).putExtra("fileName", fileName).putExtra("filePath", filePath).putExtra("fileType", fileType).putExtra("fileSize", fileSize));
    }

    @Override
    public void initData() {
        subTag = "预览文件页面";
        Intent intent = getIntent();
        fileName = intent.getStringExtra("fileName");
        filePath = intent.getStringExtra("filePath");
        fileType = intent.getStringExtra("fileType");
        fileSize = intent.getLongExtra("fileSize", 0);
        // The screen is closed when the name or the remote path is missing.
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(filePath)) {
            finish();
        }
        binding.relativeTitle.setTitleText(fileName);
        binding.textFileName.setText(fileName);
        // The destination is the base path from FilePathManagerUtils.getPath(0, -1), plus a fixed
        // subfolder name and a separator.
        fileDownLoadPath = FilePathManagerUtils.getPath(0, -1) + "普通文件" + File.separator;
        // If a local copy exists, the button switches to open mode, and zip types also show the
        // tip text.
        if (FilePathManagerUtils.isFileExit("", fileName, "", -1)) {
            viewModel.btnDownloadText.set("用其他应用打开");
            if (FileUtils.fileType(fileType) == FileUtils.TYPE_ZIP) {
                binding.textTips.setVisibility(View.VISIBLE);
            } else {
                binding.textTips.setVisibility(View.GONE);
            }
        } else {
            binding.textTips.setVisibility(View.GONE);
            // Otherwise the label offers a download with the size formatted by
            // FileUtils.formatFileSize.
            viewModel.btnDownloadText.set("下载(" + FileUtils.formatFileSize(fileSize) + ")");
        }
        FileTypeManger.setImgBackground(fileType, binding.imageFileType, 72);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnDownload:
                // The label string decides the action. It is compared here and set in initData and
                // in the callbacks, so every copy of the string must stay identical.
                if (TextUtils.equals(viewModel.btnDownloadText.get(), "用其他应用打开")) {
                    FileTypeManger.openFileByType(context, fileDownLoadPath + fileName, fileType);
                } else {
                    downloadFile();//下载到本地
                }
                break;
            case R.id.imageCancel://取消下载
                // Acts only while a download is running, that is, while the disposable exists and
                // is not disposed. The disposable is a field on the GeneralRequestHelper
                // singleton, not on this screen.
                if (GeneralRequestHelper.getInstance().downloadDisposable != null && !GeneralRequestHelper.getInstance().downloadDisposable.isDisposed()) {
                    GeneralRequestHelper.getInstance().downloadDisposable.dispose();
                    viewModel.isShowDownLoad.set(true);
                    viewModel.btnDownloadText.set("下载(" + FileUtils.formatFileSize(fileSize) + ")");
                    // Deletes any partial file at the destination path, so a later existence check
                    // does not see it as downloaded.
                    File file = new File(fileDownLoadPath + fileName);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                break;
        }
    }

    //下载到对应的位置
    private void downloadFile() {
        // Without a remote path there is nothing to fetch, so a toast is shown and the progress
        // state is left unchanged.
        if (TextUtils.isEmpty(filePath)) {
            DialogUtils.showShortToast(context, "暂时无法下载，请稍后重试");
            return;
        }
        // isShowDownLoad stays false while the transfer runs; completion, failure and cancel each
        // set it back to true.
        viewModel.isShowDownLoad.set(false);
        // Each callback is posted through runOnUiThread before it touches the bindings. onSuccess
        // is handled as a progress report and updates the text on every call.
        FileUploadOrDownloadUtils.getInstance().downloadFileWithRealPath(this, filePath, fileName, fileDownLoadPath, new RetrofitHelper.DownLoadCallBack() {
            @Override
            public void onSuccess(File file, long downSize, long totalSize) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.textProgress.setText("下载中... " + FileUtils.formatFileSize(downSize) + "/" + FileUtils.formatFileSize(totalSize));
                        // Completion is detected only when downSize equals totalSize, for example
                        // 1048576 of 1048576. The copy must happen before the temp file is
                        // deleted.
                        if (downSize == totalSize) {
                            viewModel.isShowDownLoad.set(true);
                            viewModel.btnDownloadText.set("用其他应用打开");
                            file.getAbsolutePath();
                            //将temp文件夹中的文件copy到目标目录下
                            FileUploadOrDownloadUtils.fileCopy(file.getPath(), fileDownLoadPath, fileName);
                            //删除temp文件夹中的文件
                            FileUploadOrDownloadUtils.getInstance().deleteTempDownloadFile(file.getPath());
                        }
                    }
                });
            }

            @Override
            public void onFailure(Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the download label returns, so the user can try again.
                        viewModel.isShowDownLoad.set(true);
                        viewModel.btnDownloadText.set("下载(" + FileUtils.formatFileSize(fileSize) + ")");
                    }
                });
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_normal_review_file;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
