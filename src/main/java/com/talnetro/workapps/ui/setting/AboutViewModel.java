/*
 * Backs the about screen: it fetches version info, records whether a newer version exists, and on
 * a check either installs an already downloaded APK or shows UpdateDialog. The layout-bound
 * commands open JsBridgeWebActivity with title and url extras, or raise uc.checkUpdate; the
 * activity observes that event and checks permission before calling checkUpdate. getVersionInfo
 * must run before checkUpdate, because it creates updateDialog and fills newVersionInfo. No dialog
 * or install happens while DownApkService.isDownLoading is set.
 */
package com.talnetro.workapps.ui.setting;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.permission.FileUtil;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.version.VersionDetailInfoBean;
import com.talnetro.workapps.bean.version.VersionInfoBean;
import com.talnetro.workapps.helper.VersionManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.DownloadManager;
import com.talnetro.workapps.service.DownApkService;
import com.talnetro.workapps.ui.JsBridgeWebActivity;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Description：关于
 */
public class AboutViewModel extends BaseViewModel {
    // 检测是否有新版本开关
    public ObservableField<Boolean> haveNewVersion = new ObservableField<>(false);
    /**
     * Created in getVersionInfo and used by showUploadTipDialog, so a check before the first fetch
     * has no dialog to show.
     */
    private UpdateDialog updateDialog;
    /**
     * Set only when the server returns a current entry that is not the latest and also a last
     * entry. checkUpdate passes it on to the dialog.
     */
    private VersionDetailInfoBean newVersionInfo;
    /**
     * Holds the same URL as newVersionInfo.download_url, copied when a newer version is found.
     */
    public String newVersionDownUrl;

    public AboutViewModel(@NonNull Application application) {
        super(application);
    }

    //检查更新
    public BindingCommand checkUpdateCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // This only raises the event. The activity's observer handles the file permission and
            // then calls checkUpdate.
            uc.checkUpdate.setValue(true);
        }
    });

    //更新日志
    public BindingCommand updateHistoryCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("title", "更新日志");
            bundle.putString("url", "https://portal.example/version");
            startActivity(JsBridgeWebActivity.class, bundle);
        }
    });

    //功能介绍
    public BindingCommand functionIntroductionCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            DialogUtils.showShortToast(context, "待提供H5");
        }
    });

    //意见反馈
    public BindingCommand feedbackCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });

    //用户协议
    public BindingCommand agreementCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle protocolBundle = new Bundle();
            protocolBundle.putString("title", "用户使用协议");
            protocolBundle.putString("url", "https://portal.example/userService");
            startActivity(JsBridgeWebActivity.class, protocolBundle);
        }
    });

    //用户隐私协议
    public BindingCommand privacyPolicyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle privacyBundle = new Bundle();
            privacyBundle.putString("title", "用户隐私权政策");
            privacyBundle.putString("url", "https://portal.example/privacy");
            startActivity(JsBridgeWebActivity.class, privacyBundle);
        }
    });

    public class UiChangeObservable {
        /**
         * SingleLiveEvent hands each value to the observer once, so the check is not run again
         * when the observer re-subscribes.
         */
        public SingleLiveEvent<Boolean> checkUpdate = new SingleLiveEvent<>();//检查新版本
    }

    public UiChangeObservable uc = new UiChangeObservable();

    //检查更新，关于页面
    public void checkUpdate() {
        // 是否正在更新中，弹Toast提示用户
        if (DownApkService.isDownLoading) {
            // During a background download the only result is a toast, with no dialog and no
            // install.
            ToastUtils.showShort("正在后台更新，请稍后...");
            return;
        }
        // 展示更新弹窗 有新版本
        if (haveNewVersion.get()) {
            // When there is no newer version, or the fetch has not finished, the check ends
            // silently.
            showUploadTipDialog(newVersionInfo);
        }
    }

    // 获取版本信息
    public void getVersionInfo() {
        // A new dialog is built on every call, including the refetch that the dialog's no-return
        // callback triggers.
        updateDialog = new UpdateDialog(context, context);
        VersionManagerRequestHelper.getInstance().getVersionInfo(context, VersionInfoBean.class,
                new AbstractRetrofitCallBack<VersionInfoBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        if (result.data != null) {
                            VersionInfoBean versionInfoBean = (VersionInfoBean) result.data;
                            // An is_last current entry means no update. A current entry together
                            // with a last entry means an update. Any other shape, such as a null
                            // current, clears the flag. A null result.data leaves the previous
                            // state as it was.
                            if (versionInfoBean.current != null && versionInfoBean.current.is_last) {
                                // 是否升级到最新版,不弹框提示
                                haveNewVersion.set(false);
                            } else if (versionInfoBean.current != null && versionInfoBean.last != null) {
                                // 有新版本
                                haveNewVersion.set(true);
                                newVersionInfo = versionInfoBean.last;
                                newVersionDownUrl = versionInfoBean.last.download_url;
                            } else {
                                haveNewVersion.set(false);
                            }
                        }
                    }
                });
    }

    // 弹出版本提示升级提示框
    private void showUploadTipDialog(VersionDetailInfoBean versionDetailInfoBean) {
        // DownloadManager derives the local APK path from the download URL.
        File apkFile = new File(DownloadManager.getInstance().getFilePath(versionDetailInfoBean.download_url));
        // 如果本地已下载存在该版本的安装包，则直接安装
        if (apkFile.exists() && DownloadManager.getInstance().get(
                versionDetailInfoBean.download_url, 0L) == apkFile.length()) {
            FileUtil.installApk(context, "com.talnetro.workapps.fileprovider", apkFile);
        } else {
            updateDialog.setVersionDetailInfoBean(versionDetailInfoBean);
            // When the dialog fires this callback, the version info is fetched again, which also
            // replaces updateDialog.
            updateDialog.setNoReturnCallBack(this::getVersionInfo);
            updateDialog.show();
        }
    }
}
