/*
 * Shows a version-update prompt built from a VersionDetailInfoBean and, once confirmed, downloads
 * the new APK through DownloadManager, shows its progress, and hands the saved file to the
 * installer. setVersionDetailInfoBean and setMustUpdate are read when initView and initData run,
 * so they must be set first. onProgress stores the byte counts in totalSize1 and downSize1 and
 * posts a message to MyHandler, which turns those fields into a percentage and size text on the
 * handler's thread. isDownLoading is the shared flag that blocks closing once progress has
 * started.
 */
package com.talnetro.workapps.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.permission.FileUtil;
import com.talnetro.workapps.R;
import com.talnetro.workapps.StartActivity;
import com.talnetro.workapps.bean.version.VersionDetailInfoBean;
import com.talnetro.workapps.callback.NoReturnCallBack;
import com.talnetro.workapps.helper.GeneralRequestHelper;
import com.talnetro.workapps.network.DownLoadCallBack;
import com.talnetro.workapps.network.DownLoadInfo;
import com.talnetro.workapps.network.DownloadManager;
import com.talnetro.workapps.service.DownApkService;
import com.talnetro.workapps.view.BaseDialog;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * description:更新对话框
 */
public class UpdateDialog extends BaseDialog {

    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;
    @BindView(R.id.tv_update_content)
    TextView tvUpdateContent;
    @BindView(R.id.ll_update_content)
    LinearLayout llUpdateContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_update_later)
    TextView tvUpdateLater;
    @BindView(R.id.tv_update_now)
    TextView tvUpdateNow;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.ll_download)
    LinearLayout llDownload;
    @BindView(R.id.tv_down_on_back)
    TextView tvDownOnBack;
    private VersionDetailInfoBean versionInfo;
    /**
     * When true, initView hides the "later" button.
     */
    private boolean isMustUpdate;
    private Activity act;
    private NoReturnCallBack noReturnCallBack;
    private MyHandler myHandler;
    /**
     * Latest byte counts from onProgress; the download callback writes them and MyHandler reads
     * them when it handles the matching message.
     */
    private long totalSize1;
    private long downSize1;
    /**
     * True from the first progress report until success or failure, and while it is true the close
     * icon refuses to dismiss. It is still false before any progress arrives, so closing right
     * after tapping update is allowed.
     */
    private boolean isDownLoading;

    public void setMustUpdate(boolean mustUpdate) {
        isMustUpdate = mustUpdate;
    }

    public UpdateDialog(Context context, Activity act) {
        super(context);
        this.act = act;
        // Built with no Looper argument, so it handles messages on the thread that constructs the
        // dialog.
        myHandler = new MyHandler(this);
        isDownLoading = false;
    }

    @Override
    protected int setGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_update;
    }

    @Override
    protected void initEnterAnim() {
    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected void initView() {
        if (isMustUpdate) {
//强制更新，隐藏取消按钮
            tvUpdateLater.setVisibility(View.GONE);
        }
        // The callback runs only when the host is StartActivity; the dialog dismisses either way.
        tvUpdateLater.setOnClickListener(view -> {
            if (act instanceof StartActivity) {
                if (noReturnCallBack != null) {
                    noReturnCallBack.callback();
                }
            }
            dismiss();
        });
        ivClose.setOnClickListener(view -> {
            if (isDownLoading) {
                ToastUtils.showShort("正在下载中，请稍后...");
                return;
            }
            if (act instanceof StartActivity) {
                if (noReturnCallBack != null) {
                    noReturnCallBack.callback();
                }
            }
            dismiss();
        });
        tvUpdateNow.setOnClickListener(view -> {
            if (!FileUtil.getFilePermission(act)) {
                FileUtil.applyPermission(act, 1);
            } else {
                toDown();
            }
        });
        tvDownOnBack.setOnClickListener(view -> {
            // Clears pending requests held by the shared GeneralRequestHelper; clear, unlike
            // dispose, leaves the container usable for later requests.
            if (!GeneralRequestHelper.getInstance().compositeDisposable.isDisposed()) {
                GeneralRequestHelper.getInstance().compositeDisposable.clear();
            }
            dismiss();
            // Stops this dialog's download of the URL and passes the same URL to DownApkService in
            // the "downUrl" extra.
            DownloadManager.getInstance().stop(versionInfo.download_url);
            Intent intent = new Intent(context, DownApkService.class);
            intent.putExtra("downUrl", versionInfo.download_url);
            context.startService(intent);
        });
    }

    public void toDown() {
        // Swaps the prompt for the progress area; the background-download button appears only when
        // the host is AboutActivity.
        tvNewVersion.setText("正在下载更新…");
        llUpdateContent.setVisibility(View.GONE);
        tvUpdateLater.setVisibility(View.GONE);
        tvUpdateNow.setVisibility(View.GONE);
        llDownload.setVisibility(View.VISIBLE);
        if (act instanceof AboutActivity) {
            tvDownOnBack.setVisibility(View.VISIBLE);
        }
        progressbar.setMax(100);
        DownloadManager.getInstance().download(versionInfo.download_url, 0, new DownLoadCallBack() {
            @Override
            public void onSuccess(DownLoadInfo downLoadInfo) {
                dismiss();
                DownloadManager.getInstance().stop(versionInfo.download_url);
                ToastUtils.showShort("下载成功");
                isDownLoading = false;
                // Unlike the close buttons, which run the callback only for StartActivity, success
                // runs it only for AboutActivity.
                if (act instanceof AboutActivity) {
                    if (noReturnCallBack != null) {
                        noReturnCallBack.callback();
                    }
                }
                try {
                    File file = new File(downLoadInfo.getSavepath());
                    // Installs through the app's FileProvider authority; any exception is only
                    // logged, and by then the dialog is already dismissed.
                    FileUtil.installApk(context, "com.talnetro.workapps.fileprovider", file);
                } catch (Exception e) {
                    MLog.e("版本更新弹框", e.toString());
                }
            }

            @Override
            public void onFail(String desc) {
                ToastUtils.showShort("下载失败：" + desc);
                isDownLoading = false;
            }

            @Override
            public void onProgress(long downSize, long totalSize) {
                isDownLoading = true;
                totalSize1 = totalSize;
                downSize1 = downSize;
                Message message = new Message();
                message.what = 1;
                myHandler.sendMessage(message);
            }
        });
    }

    @Override
    protected void initData() {
        if (versionInfo != null) {
            tvNewVersion.setText(versionInfo.title);
            if (!TextUtils.isEmpty(versionInfo.description)) {
                llUpdateContent.setVisibility(View.VISIBLE);
                tvUpdateContent.setText(versionInfo.description);
            } else {
                llUpdateContent.setVisibility(View.GONE);
            }
        } else {
            tvUpdateNow.setEnabled(false);
        }
    }

    /**
     * Static and holding the dialog only through a WeakReference, so queued progress messages do
     * not keep a dismissed dialog in memory; messages for a collected dialog are dropped.
     */
    static class MyHandler extends Handler {
        private UpdateDialog updateDialog;
        private WeakReference<UpdateDialog> reference;

        public MyHandler(UpdateDialog updateDialog) {
            this.reference = new WeakReference<>(updateDialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateDialog = reference.get();
            if (updateDialog == null) {
                return;
            }
            if (msg.what == 1) {
                // Multiplies before dividing so integer division keeps the percentage: 512000 of
                // 2048000 bytes gives 51200000 / 2048000 = 25, whereas dividing first would give 0
                // until the download completes.
                int progress = (int) (updateDialog.downSize1 * 100L / updateDialog.totalSize1);
                String finish = FileUtils.formatFileSize(updateDialog.downSize1);
                String total = FileUtils.formatFileSize(updateDialog.totalSize1);
                // Updates the views only while the dialog's unbinder field is non-null.
                if (updateDialog.unbinder != null) {
                    updateDialog.progressbar.setProgress(progress);
                    updateDialog.tvProgress.setText(finish + "/" + total);
                }
            }
        }
    }

    public void setNoReturnCallBack(NoReturnCallBack noReturnCallBack) {
        this.noReturnCallBack = noReturnCallBack;
    }

    public void setVersionDetailInfoBean(VersionDetailInfoBean versionDetailInfoBean) {
        versionInfo = versionDetailInfoBean;
    }
}
