/*
 * Runs the startup screen that decides where the app opens. On first launch it waits for the user
 * to accept a protocol dialog. It then prepares data on a background thread and asks the server
 * whether this build may still run. After that it starts three independent steps: a 3-second
 * timer, a version check and a token check. Each step sets its own flag (countDownFinish,
 * isCheckVersion, requestSuccess) and calls toNext, and the screen only moves on to
 * AlwaysHereActivity, with the page chosen in goWhere, once all three flags are true.
 */
package com.talnetro.workapps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.dialog.MaterialDialogUtils;
import com.talnetro.utilsmanager.encryption.MD5Utils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.permission.FileUtil;
import com.talnetro.utilsmanager.system.HardwareStateCheck;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.base.DoInFirstOpenApp;
import com.talnetro.workapps.bean.CompanyTokenBean;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.PersonalTokenBean;
import com.talnetro.workapps.bean.version.VersionDetailInfoBean;
import com.talnetro.workapps.bean.version.VersionInfoBean;
import com.talnetro.workapps.constants.ConstantsNetworkUrl;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.handledao.SaveCompanyTokenInfo;
import com.talnetro.workapps.handledao.SavePersonalTokenInfo;
import com.talnetro.workapps.helper.CompanyManagerRequestHelper;
import com.talnetro.workapps.helper.ServerHelper;
import com.talnetro.workapps.helper.TokenModel;
import com.talnetro.workapps.helper.UserInfoManagerRequestHelper;
import com.talnetro.workapps.helper.VersionManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.DownloadManager;
import com.talnetro.workapps.ui.BaseWebViewActivity;
import com.talnetro.workapps.ui.login_register.RegisterProtocolDialog;
import com.talnetro.workapps.ui.setting.UpdateDialog;
import com.talnetro.workapps.ui.xchat.AlwaysHereActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StartActivity extends Activity {
    /**
     * Created in checkVersion, so it is null until the version check has started; the permission
     * callback with request code 2 relies on it to resume the download.
     */
    private UpdateDialog updateDialog;

    private boolean isCheckVersion = false;       //版本检查结束标记
    private boolean isMustUpdate;               //必须更新
    /**
     * Besides the values chosen by the token checks, onCreate passes 3 when an existing task is
     * brought to the front.
     */
    private int goWhere;                        //跳转到哪个界面，0表示公共页面、1表示个人页面、2表示企业工作页面
    private boolean requestSuccess;             //请求成功标记
    /**
     * companyToken starts as an empty string and is only filled by checkCompanyToken;
     * checkPersonToken reads it to decide whether a company token must be refreshed, so the
     * company check has to run first.
     */
    private String companyId,companyToken = "";

    private boolean countDownFinish;            //计时器结束标记
    /**
     * Counts failed upgrade queries; because the retry test is count < 3, a server that keeps
     * failing is asked four times in all (counts 0, 1 and 2 each allow one more try).
     */
    private double checkUpgradeCount = 0;      //检查新版本次数
    /**
     * Kept so onDestroy can cancel the background preparation.
     */
    private AsyncData asyncData;
    private Context context;
    private VersionDetailInfoBean newVersionInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation reset only happens on API 26 for a translucent or floating theme, and it
        // runs before super.onCreate so the framework sees the unspecified orientation there.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation();
        }
        MLog.i("StartActivity","onCreate savedInstanceState = "+ DateUtils.getNowStringDate());
        super.onCreate(savedInstanceState);
        context=this;
        // When the launcher brings an existing task forward, the splash is skipped:
        // AlwaysHereActivity is started with goWhere 3 only if AppManager does not already track
        // it, and this instance finishes either way.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            if (AppManager.getAppManager().getActivity(AlwaysHereActivity.class) == null) {
                startActivity(new Intent(StartActivity.this, AlwaysHereActivity.class).putExtra("goWhere",3));
            }
            finish();
            return;
        }
        // A non-root instance means another activity already owns this task, so a second splash is
        // closed at once.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_start);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        showProtocolDialog();
    }

    /**
     * The stored agreement flag gates everything else: startData runs only after agreement, while
     * refusal closes every tracked activity and ends the process.
     */
    public void showProtocolDialog(){
        if(!BaseApplication.sharedPreferences.getHaveAgreeProtocol()) {
            RegisterProtocolDialog dialog = new RegisterProtocolDialog(StartActivity.this, R.style.DialogStyle);
            dialog.setCallBack(new RegisterProtocolDialog.CallBack() {
                @Override
                public void agree() {
                    BaseApplication.sharedPreferences.setAgreeProtocol(true);
                    startData();
                }

                @Override
                public void dontAgree() {
                    AppManager.getAppManager().finishAllActivity(StartActivity.this);
                    System.exit(0);
                }
            });
            dialog.show();
            // Made non-cancelable so back or an outside tap cannot dismiss it without a choice.
            dialog.setCancelable(false);
        }else {
            startData();
        }
    }

    /**
     * The user token refresh, location setup and SDK init run first; the background task then
     * leads to getIfUpgrade on the UI thread.
     */
    private void startData() {
        TokenModel.get().refreshUserToken();
        BaseApplication.application.setLocationParameter();
        BaseApplication.application.initSDK();
        asyncData = new AsyncData();
        asyncData.execute();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 计时、Token检查和版本检查都结束后跳转到主界面
     */
    private void toNext() {
        // Every completion path calls this, and only the call that finds all three flags set
        // navigates, using whatever goWhere holds at that moment.
        if (countDownFinish && requestSuccess && isCheckVersion) {
            startActivity(new Intent(StartActivity.this, AlwaysHereActivity.class).putExtra("goWhere",goWhere));
            finish();
        }
    }

    /**
     * 检查企业Token是否过期
     */
    private void checkCompanyToken(){
        // The company token counts as valid when a company id is stored and the hours since it was
        // saved are below expires_in / 3600. For example, expires_in 7200 gives 2 hours, and a
        // token saved 1.5 hours ago opens the company page directly. Every other case falls
        // through to checkPersonToken.
        CompanyTokenBean companyTokenBean =SaveCompanyTokenInfo.getInstance().queryLoginInfo();
        companyId = OrganizationDaoHelper.getInstance().queryOrganizationId();
        if(companyTokenBean==null){
            checkPersonToken();
        }else {
            companyToken=companyTokenBean.access_token;
            if(!TextUtils.isEmpty(companyToken)){
                String localTime= companyTokenBean.time;
                String nowTime=DateUtils.getNowStringDate();
                float expires_in=companyTokenBean.expires_in/3600;
                float saveHour= DateUtils.compareTimeHour(localTime,nowTime);//对比本地保存时间和当前时间相差的小时数
                if(TextUtils.isEmpty(companyId)){
                    checkPersonToken();
                }else if (saveHour < expires_in) {//Token未到下次刷新时间，则直接跳转到公司界面
                        requestSuccess=true;
                        goWhere=2;
                        toNext();
                }else {
                    checkPersonToken();
                }
            }else {
                checkPersonToken();
            }
        }
    }

    /**
     * 检查 personal_token是否过期
     */
    private void checkPersonToken(){
        // Chooses the page from the saved personal token's age. For example, with expires_in 7200
        // (2 hours) and a token saved 5 hours and 3 days ago, the personal token is refreshed,
        // followed by a company refresh when a company token exists. A token saved 40 days ago
        // opens the public page.
        PersonalTokenBean personalToken =   SavePersonalTokenInfo.getInstance().queryLoginInfo();
        if(personalToken==null){//本地没有保存的Token，跳进首页
            requestSuccess=true;
            goWhere=0;
            toNext();
        }else {
            if(!TextUtils.isEmpty(personalToken.access_token)){//判断Token不为空
                String localTime= personalToken.time;
                String nowTime=DateUtils.getNowStringDate();
                float saveHour= DateUtils.compareTimeHour(localTime,nowTime);//对比本地保存时间和当前时间相差的小时数
                float saveDay= DateUtils.compareTimeDay(localTime,nowTime);//对比本地保存时间和当前时间，超过30天，则需要重新登录才能获取新Token
                float expires_in=personalToken.expires_in/3600;
                // A non-empty companyToken here means one was stored, even if it has expired or
                // the company id is missing, so the target becomes the company page.
                if(!TextUtils.isEmpty(companyToken)){//判断公司Token是否为空,
                    if(saveHour<expires_in){//Token未到下次刷新时间
                        goWhere=2;
                        refreshCompanyToken(personalToken.access_token);
                    }else if(saveHour>=expires_in && saveDay<30){//先刷新个人Token，再刷新公司Token
                        goWhere=2;
                        refreshPersonToken(true);
                    }else{//超过30天，显示公共界面
                        goWhere=0;
                        requestSuccess=true;
                        toNext();
                    }
                }else {//判断客户端是否已登录
                    if(personalToken.isAnonymous || saveDay>=30){//如果是匿名登录或者30天前登录，这直接显示公共界面
                        goWhere=0;
                        requestSuccess=true;
                        toNext();
                    }else {
                        if(saveHour<expires_in){     //未过期
                            goWhere=1;
                            requestSuccess=true;
                            toNext();
                        }else if(saveHour>=expires_in && saveDay<30){//30天内，刷新个人Token
                            refreshPersonToken(false);
                        }
                    }
                }
            }else {//本地保存的值为空
                goWhere=0;
                requestSuccess=true;
                toNext();
            }
        }
    }

    /**
     * 刷新个人Token
     * @param haveCompanyToken 是否已存在公司的Token
     */
    private void refreshPersonToken(final boolean haveCompanyToken){
        // On success the new token is stamped with the current time, marked non-anonymous and
        // saved. It then either goes on to the company refresh or opens the personal page. Any
        // failure opens the public page.
        UserInfoManagerRequestHelper.getInstance().refreshToken(PersonalTokenBean.class, new AbstractRetrofitCallBack<PersonalTokenBean>(StartActivity.this) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                if (normalResult.data != null) {
                    MLog.i("启动页面","个人Token刷新成功");
                    PersonalTokenBean personalTokenBean = (PersonalTokenBean) normalResult.data;
                    personalTokenBean.time = DateUtils.getNowStringDate();
                    personalTokenBean.isAnonymous = false;
                    SavePersonalTokenInfo.getInstance().saveLoginInfo(personalTokenBean);
                    if(haveCompanyToken){
                        refreshCompanyToken(personalTokenBean.access_token);
                    }else {
                        goWhere=1;
                        requestSuccess=true;
                        toNext();
                    }
                }
            }

            @Override
            public void onFailureResult(NormalResult normalResult) {
                goWhere=0;
                requestSuccess=true;
                toNext();
            }
        });
    }

    /**
     * 刷新公司Token
     * @param personal_token 个人Token
     */
    private void refreshCompanyToken(String personal_token){
        // Without a company id, or when the company request fails, the personal page is used. On
        // success goWhere keeps the value 2 set by the caller.
        MLog.i("启动页面","开始获取新的企业Token");
        if(TextUtils.isEmpty(companyId)){
            goWhere=1;requestSuccess=true;
            toNext();
        }else {
            CompanyManagerRequestHelper.getInstance().getCompanyToken(CompanyTokenBean.class , personal_token, companyId, new AbstractRetrofitCallBack<CompanyTokenBean>(BaseApplication.mContext) {
                @Override
                public void onSuccessResult(NormalResult normalResult) {
                    if (normalResult.data != null) {
                        MLog.i("启动页面","企业Token刷新成功");
                        CompanyTokenBean companyTokenBean = (CompanyTokenBean) normalResult.data;
                        companyTokenBean.time = DateUtils.getNowStringDate();
                        //将获取到的新企业Token缓存到本地
                        SaveCompanyTokenInfo.getInstance().saveTokenInfo(companyTokenBean);
                        requestSuccess=true;
                        toNext();
                    }
                }

                @Override
                public void onFailureResult(NormalResult normalResult) {
                    goWhere=1;
                    requestSuccess=true;
                    toNext();
                }
            });
        }
    }

    //检查APP 是否有新版本
    private void checkVersion() {
        // When both current and last are present, the force flag and the new version are recorded,
        // and isCheckVersion stays false until the user answers the dialog. Missing version data
        // or a failed request counts as checked.
        updateDialog = new UpdateDialog(StartActivity.this, StartActivity.this);
        VersionManagerRequestHelper.getInstance().getVersionInfo(this,VersionInfoBean.class, new AbstractRetrofitCallBack<VersionInfoBean>(StartActivity.this) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                if (normalResult.data != null ) {
                VersionInfoBean versionInfoBean = (VersionInfoBean) normalResult.data;
                if(versionInfoBean.current == null || versionInfoBean.last == null){
                    isCheckVersion =true;
                    toNext();
                }else {
                    isMustUpdate= versionInfoBean.force_update;
                    newVersionInfo= versionInfoBean.last;
                    showUploadTipDialog();
                }

                }
            }

            @Override
            public void onFailureResult(NormalResult normalResult) {
                isCheckVersion =true;
                toNext();
            }
        });
    }

    private void showUploadTipDialog(){
        // A local APK is offered for install only if the file exists, its MD5 matches the
        // server's, and the length recorded by DownloadManager equals the file size. Otherwise the
        // update dialog is shown so the file can be downloaded.
        File apkFile =   new File(DownloadManager.getInstance().getFilePath( newVersionInfo.download_url));
        String MD5 = MD5Utils.getInstance().getFileHash(apkFile);
        if (apkFile.exists() && TextUtils.equals(MD5, newVersionInfo.download_md5)&& DownloadManager.getInstance().get(newVersionInfo.download_url, 0) == apkFile.length()) {//判断文件是否一致
            MaterialDialogUtils.showTipDialog(StartActivity.this, "检测到新版本", "检测到本地有新版本，是否立即安装？", "确定", "稍后", -1, -1, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {//确定
                    // isCheckVersion is not set here, so the splash stays open while installation
                    // proceeds.
                    FileUtil.installApk(StartActivity.this, "com.talnetro.workapps.fileprovider", apkFile);
                }
            }, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {//稍后
                    // With a forced update, postponing closes the splash instead of continuing.
                    if(isMustUpdate){
                        finish();
                    }else {
                        isCheckVersion = true;
                        toNext();
                    }
                }
            });
        }else {
            updateDialog.setVersionDetailInfoBean(newVersionInfo);
            // Same rule as the postpone button above: a forced update finishes the screen,
            // otherwise the version step counts as done.
            updateDialog.setNoReturnCallBack(()-> {
                if(isMustUpdate) finish();
                else {
                    isCheckVersion = true;
                    toNext();
                }
            });
            updateDialog.setMustUpdate(isMustUpdate);
            updateDialog.show();
        }
    }

    /**
     * Android 8.0透明主题下将屏幕方向重置为未指定
     * @return boolean
     */
    private boolean fixOrientation() {
        try {
            // Works on the private ActivityInfo held by Activity. Any reflection failure is logged
            // and reported as false.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断是否设置透明主题
     * @return boolean
     */
    private boolean isTranslucentOrFloating() {
        // Reads the internal Window styleable array and passes the theme's attributes to the
        // hidden static ActivityInfo.isTranslucentOrFloating; any reflection failure leaves the
        // result false, so the orientation reset is skipped.
        boolean result = false;
        try {
            int[] styleableRes = (int[]) Class
                    .forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            // Releases the TypedArray once the check has read it.
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Runs DoInFirstOpenApp.prepareData off the main thread, then posts getIfUpgrade back to the
     * UI thread. If prepareData throws, only the error is logged and getIfUpgrade is not posted.
     */
    private class AsyncData extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                Boolean success = DoInFirstOpenApp.prepareData(StartActivity.this);
                // Both flags are cleared before the UI work is posted, so toNext cannot pass on
                // earlier values.
                countDownFinish = false;
                requestSuccess = false;
                runOnUiThread(()-> getIfUpgrade());
                return success;
            } catch (Exception e) {
                MLog.e("StartActivity","DoInBackgroundErr");
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean b) {
        }

    }

    /**
     * 获取是否需要更新
     */
    private void getIfUpgrade() {
        // With no connection only a toast is shown; no retry is scheduled.
        if (!HardwareStateCheck.isConnectInternet(context)) {//网络不可用
            DialogUtils.showShortToast(context,"网络不可用，请检查网络");
        }else {

            ServerHelper.getInstance().getIfUpgrade(new AbstractRetrofitCallBack(context) {
                @Override
                public void onSuccessResult(NormalResult normalResult) {
                    getVersionInfo();
                }
                @Override
                public void onFailureResult(NormalResult normalResult) {
                    // errcode 1 replaces the app with a web page that has no back or close
                    // buttons, using the server-supplied address or the default upgrade URL when
                    // it is empty, and then finishes the splash.
                    if(normalResult.errcode == 1){
                        String adress = (String) normalResult.data;
                        if(TextUtils.isEmpty(adress))adress=  ConstantsNetworkUrl.UPGRADE_INFO_URL;
                        startActivity(new Intent(context, BaseWebViewActivity.class).putExtra("url", adress).putExtra("isShowBack", false).putExtra("isShowClose", false).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        finish();
                    }else {
                        if(checkUpgradeCount<3) {
                            checkUpgradeCount++;
                            getIfUpgrade();
                        }else {
                            DialogUtils.showShortToast(context,"服务器繁忙，请稍后重试");
                        }
                    }
                }
            });
        }
    }
    private void getVersionInfo() {
            // Gives a 3-second minimum on screen; onTick is empty, so only onFinish matters. The
            // version and token checks start at the same moment and run alongside the timer.
            CountDownTimer countDownWaitTimer = new CountDownTimer(3000, 1000) {

                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            countDownFinish = true;
                            toNext();
                        }
                    };
        countDownWaitTimer.start();
              checkVersion();
              checkCompanyToken();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 2 is the install-package permission; an empty result array means the
        // request was cancelled, and a grant resumes the download through updateDialog.
        switch (requestCode) {
            /**
             * 安装包权限回调
             */
            case 2:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 0){
                    break;
                }
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort("请您应用快捷方式权限");
                } else {
                    updateDialog.toDown();
                }
                break;
            default:
                break;

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(true) may interrupt the background preparation if it is still running when the
        // screen goes away.
        if (asyncData != null && !asyncData.isCancelled()) {
            asyncData.cancel(true);
        }
        asyncData = null;
    }

}
