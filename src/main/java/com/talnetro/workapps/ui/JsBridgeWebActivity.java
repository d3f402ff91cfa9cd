/*
 * Hosts an H5 page in a BridgeWebView and links it to native features through named JavaScript
 * bridge handlers. The URL and toolbar layout come from intent extras: either the plain url/title
 * pair built by open, or a serialized TitleStatueBean. initData configures the web view, installs
 * the chrome client and registers the handlers, then loads the URL. Page file inputs open a
 * camera/album/file dialog, and the picked Uri comes back through onActivityResult to
 * sendImageToWeb, which completes the pending chooser callback. Contact picks and auth codes reach
 * the page through the stored mBackFunction callback.
 */
package com.talnetro.workapps.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.permission.CameraUtil;
import com.talnetro.utilsmanager.permission.FileUtil;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.TitleStatueBean;
import com.talnetro.workapps.helper.UserInfoManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.BaseUrl;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.quickservice.BridgeHandlerManager;
import com.talnetro.workapps.quickservice.BridgeHost;
import com.talnetro.workapps.ui.addressbook.MemberInfoActivity;
import com.talnetro.workapps.ui.addressbook.NativeAdsActivity;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

/**
 * 功能描述：h5页面交互
 */
public class JsBridgeWebActivity extends BaseActivity implements BridgeHost {
    /**
     * Auth code from the latest successful getAuthCode request; the same value is passed to the
     * page's "ready" callback.
     */
    private String authCode;
    /**
     * Contact info returned by NativeAdsActivity under request code 0; "reloadTXLContact" re-sends
     * it, and it is null until a contact is picked.
     */
    private String contactInfo;

    /**
     * Loaded by initData; taken from the "url" extra unless a TitleStatueBean is passed, whose url
     * then wins.
     */
    private String url;
    /**
     * Starts from the "title" extra and is replaced by any non-empty title the page reports.
     */
    private String title;

    /**
     * Camera output path in external storage, named by the current time in milliseconds; the
     * camera result branch (request 1) reads the same path back.
     */
    private String imagePath;
    private BaseUrl baseUrl;
    /**
     * Item positions 0, 1 and 2 map to camera, album and file manager in showPhotoSelectDialog.
     */
    private String[] selectPhotoArray = {"相机", "从相册中选取", "从文件选取"};
    private ValueCallback<Uri> mUploadMessage;//存储文件
    /**
     * Uri-array chooser callback from onShowFileChooser; sendImageToWeb only uses it when
     * mUploadMessage is null.
     */
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;

    /**
     * Set from isCloseWebView in setPageTitle; when false, back first steps through web history.
     */
    private boolean returnFinish = false;//点击返回时，如果为true则直接finish()
    /**
     * Callback of the most recent "ready", "openSystemTXL" or "reloadTXLContact" call, so each
     * call replaces the one before; the contact result is answered through it.
     */
    private CallBackFunction mBackFunction;
    /**
     * Toolbar layout passed as the "statueBean" extra by the "openAppWebView" handler.
     */
    private TitleStatueBean statueBean;

    @BindView(R.id.webView)
    BridgeWebView webView;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_bridge_web);
        // Binding runs before init() so the @BindView fields are set before initialization touches
        // the views.
        ButterKnife.bind(this);
        subTag = "JsBridgeH5页面";
        init();
    }


    @Override
    protected void initView() {
        super.initView();
        initToolBar();
    }

    public static void open(Context context, String title, String url) {
        Intent intent = new Intent(context, JsBridgeWebActivity.class);
        intent.putExtra("url", url + "?oid=" + ParseCompanyToken.getOid() + "&isfirstpage=true&role=" + ParseCompanyToken
                .getRoles());
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private void initToolBar() {
        // The back arrow goes through the history-aware onBackPressed, while the "关闭" text and the
        // right icon finish at once.
        ivLeft.setOnClickListener(view -> onBackPressed());
        tvLeft.setText("关闭");
        tvRight.setVisibility(View.INVISIBLE);
        ivRight1.setOnClickListener(view -> finish());

        tvLeft.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
            statueBean = (TitleStatueBean) intent.getSerializableExtra("statueBean");
        }

        // setPageTitle here reads title, which the extra has already set.
        if (statueBean != null) {
            url = statueBean.url;
            setPageTitle(statueBean);
        }

        tvTitle.setText(title);
        // Must exist before setSetting, which builds the user agent from its fields.
        baseUrl = new BaseUrl();
        imagePath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";
        setSetting();

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String webTitle) {
                super.onReceivedTitle(webView, webTitle);
                // Empty titles are ignored; a new title only shows the next time
                // setDefaultTitleStatue or setPageTitle runs.
                if (!TextUtils.isEmpty(webTitle)) {
                    title = webTitle;
                }
            }

            // Older chooser entry point, with no @Override; it hands over the single-Uri callback.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                showPhotoSelectDialog(valueCallback, null);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                openFileChooser(valueCallback, acceptType);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                showPhotoSelectDialog(null, filePathCallback);
                // Returning true takes ownership of filePathCallback, which must later be called
                // once; sendImageToWeb does that.
                return true;
            }
        });

        webView.setCallBack(() -> {
            setDefaultTitleStatue();
        });
        // A page opened with a TitleStatueBean keeps the toolbar that setPageTitle applied above.
        if (statueBean == null) {
            setDefaultTitleStatue();
        }
        // Handlers are registered before loadUrl so they exist when the page first calls them.
        initJsBridge();
        webView.loadUrl(url);
    }

    public void showPhotoSelectDialog(ValueCallback<Uri> valueCallback, ValueCallback<Uri[]> filePathCallback) {
        // Only one callback is stored, and the single-Uri one takes precedence.
        if (valueCallback != null) mUploadMessage = valueCallback;
        else {
            if (filePathCallback != null) mUploadMessageForAndroid5 = filePathCallback;
        }
        DialogUtils.showItemDialog(this, "设置头像", selectPhotoArray, -1, view -> {
            // This listener sends null so the page's pending chooser is released before the dialog
            // closes.
            sendImageToWeb(null);
            DialogUtils.closeItemDialog();
        }, (adapterView, view, i, l) -> {
            // Request codes 1, 2 and 3 match the branches in onActivityResult and
            // onRequestPermissionsResult.
            if (i == 0) {
                CameraUtil.openCamera(this, imagePath, 1);
            } else if (i == 1) {
                CameraUtil.openPhotoAlbum(this, 2);
            } else if (i == 2) {
                FileUtil.openFileManager(this, 3);
            }
        });

        // Blocks dismissal by back press or outside touch.
        DialogUtils.itemDialog.setCancelable(false);
    }

    /**
     * 恢复默认标题栏状态
     */
    private void setDefaultTitleStatue() {
        ivRight1.setImageResource(R.drawable.ic_close);
        // Concatenating with "" shows a null title as the text "null".
        tvTitle.setText(title + "");
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.INVISIBLE);
        ivRight1.setVisibility(View.INVISIBLE);
    }

    private void initJsBridge() {
        webView.registerHandler("ready", (data, function) -> {
            // The page gets the auth code only after the request succeeds; when data or auth_code
            // is missing, the page gets no reply.
            mBackFunction = function;
            //js交互准备就绪
            getAuthCode(function);
        });

        webView.registerHandler("openSystemTXL", (data, function) -> {
            mBackFunction = function;
            //打开手机通讯录
            openTXL();
        });

        webView.registerHandler("reloadTXLContact", (data, function) -> {
            mBackFunction = function;
            // Replies with the last picked contact, or null if none has been picked yet.
            mBackFunction.onCallBack(contactInfo);

        });

        webView.registerHandler("setPageNavState", (data, function) -> {
            MLog.i(subTag, data + "");
            if (!TextUtils.isEmpty(data)) {
                try {
                    Gson gson = new Gson();
                    // Parse failures are only logged, and the toolbar stays unchanged.
                    TitleStatueBean bean = gson.fromJson(data, TitleStatueBean.class);
                    setPageTitle(bean);
                } catch (Exception e) {
                    MLog.e(subTag, e.toString());
                }
            }
        });

        //关闭webview
        webView.registerHandler("closeWebView", (data, function) -> {
            MLog.i(subTag, data + "");
            finish();
        });

        webView.registerHandler("closeLastView", (data, function) -> {
            MLog.i(subTag, data + "");
            // Finishes any open MemberInfoActivity through AppManager and leaves this page open.
            AppManager.getAppManager().finishActivity(MemberInfoActivity.class);
        });

        webView.registerHandler("openAppWebView", (data, function) -> {
            MLog.i(subTag, data + "");
            try {
                if (!TextUtils.isEmpty(data)) {
                    Gson gson = new Gson();
                    TitleStatueBean bean = gson.fromJson(data, TitleStatueBean.class);
                    // Starts another instance of this activity, which takes its url and toolbar
                    // from the bean.
                    startActivity(new Intent(this, JsBridgeWebActivity.class).putExtra("statueBean", bean));
                }
            } catch (Exception e) {
                MLog.e(subTag, e.toString());
            }
        });

        // Shares the handlers managed by BridgeHandlerManager with this web view; onDestroy
        // unbinds it.
        BridgeHandlerManager.getInstance().bindBridgeWebView(webView);
    }


    @Override
    protected void onDestroy() {
        // Unbound before super.onDestroy so the manager drops this web view while the activity is
        // still alive.
        BridgeHandlerManager.getInstance().unbindBridgeWebView(webView);
        super.onDestroy();
    }

    /**
     * 页面上标题栏显示：设置标题的显示
     */
    private void setPageTitle(TitleStatueBean bean) {
        try {
            // Set first, so a null bean throws here, is only logged, and leaves returnFinish
            // unchanged.
            returnFinish = bean.isCloseWebView;
            if (bean.isShowNav) {
                toolbar.setVisibility(View.VISIBLE);
                if (bean.isShowTitle) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(title);
                } else {
                    tvTitle.setVisibility(View.GONE);
                }

                if (bean.isShowBack) {
                    ivLeft.setVisibility(View.VISIBLE);
                } else {
                    ivLeft.setVisibility(View.GONE);
                }

                // tvRight stays INVISIBLE (space kept) when the close text shows, and GONE
                // otherwise.
                if (bean.isCloseLeft) {
                    tvLeft.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.INVISIBLE);
                } else {
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setVisibility(View.GONE);
                }

                if (bean.isShowClose) {
                    ivRight1.setVisibility(View.VISIBLE);
                    ivRight1.setImageResource(R.drawable.ic_close);
                } else {
                    ivRight1.setVisibility(View.GONE);
                }

            } else {
                // With isShowNav false the other flags are ignored.
                toolbar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MLog.e(subTag, e.toString());
        }
    }

    /**
     * 打开通讯录选择
     */
    private void openTXL() {
        // Request code 0 is handled by the contact branch of onActivityResult.
        startActivityForResult(new Intent(this, NativeAdsActivity.class), 0);
    }

    private void getAuthCode(CallBackFunction function) {
        UserInfoManagerRequestHelper.getInstance().getAuthCode(new AbstractRetrofitCallBack<NormalResult>(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    // Reads "auth_code" at index 0 of the result data and casts it to String.
                    Object jsonValue = RetrofitHelper.getJsonValue(result, 0, "auth_code");
                    if (jsonValue != null) {
                        authCode = (String) jsonValue;
                        function.onCallBack(authCode);
                    }
                }
            }
        });
    }

    /**
     * 设置webView属性
     */
    private void setSetting() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        // LOAD_NO_CACHE together with the disabled app cache makes pages load from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);//开启 database storage API 功能
        webSettings.setAppCacheEnabled(false);//关闭 Application Caches 功能
        //file协议页面不允许跨域访问
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        //设置支持js
        webSettings.setJavaScriptEnabled(true);
        // 设置适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);

        //设置ua
        String ua = webSettings.getUserAgentString();
        String ua2 = "TeamMix/";
        // The result is "TeamMix/" + v + "(Android;" + dh + ";" + db + ";" + dv + ";)", prefixed
        // directly onto the default user agent with no space.
        ua2 = ua2 + baseUrl.v + "(Android;" + baseUrl.dh + ";" + baseUrl.db + ";" + baseUrl.dv + ";)";
        webSettings.setUserAgentString(ua2 + ua);

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setHorizontalScrollbarOverlay(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.requestFocus();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 3://文件管理
                // An empty result means the request was interrupted, so nothing is launched and no
                // toast shows.
                if (grantResults.length == 0) return;
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort("请您打开文件读取权限");
                } else {
                    // Relaunches with request code 2, whose result onActivityResult handles the
                    // same way as code 3.
                    FileUtil.openFileManager(this, 2);
                }
                break;
            case 1://照相
                if (grantResults.length == 0) return;
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort("请您打开相机权限");
                } else {
                    CameraUtil.openCamera(this, imagePath, 1);
                }
                break;
            case 2://从相册选照片
                if (grantResults.length == 0) return;
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort("请您打开文件读取权限");
                } else {
                    CameraUtil.goPhotoAlbum(this, 2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Contacts need RESULT_OK and data; a cancelled pick sends nothing to the page.
        if (resultCode == RESULT_OK && requestCode == 0) {//选取通讯录结果
            if (data == null) return;
            contactInfo = data.getStringExtra("contactInfo");
            // Answers whichever handler last set mBackFunction.
            mBackFunction.onCallBack(contactInfo);
        } else if (requestCode == 1) {//点击相机拍照回调
            // The camera writes to imagePath, so only the file Uri is built; a cancel sends null.
            Uri uri = resultCode == RESULT_OK ? Uri.fromFile(new File(imagePath)) : null;
            // Code 1 and the branches below always call sendImageToWeb, so a cancelled pick still
            // releases the page's chooser.
            sendImageToWeb(uri);
        } else if (requestCode == 2) {//点击从相册中选择回调
            Uri uri = null;
            if (data != null && resultCode == RESULT_OK) {
                uri = data.getData();
            }
            sendImageToWeb(uri);
        } else if (requestCode == 3) {//点击文件管理回调
            Uri uri = null;
            if (data != null && resultCode == RESULT_OK) {
                uri = data.getData();
            }
            sendImageToWeb(uri);
        }
    }

    private void sendImageToWeb(Uri uri) {
        // At most one callback is completed and then cleared, so a callback is never called twice;
        // with neither pending, nothing happens.
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(uri);
            mUploadMessage = null;
        } else if (mUploadMessageForAndroid5 != null) {
            if (uri != null) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{uri});
            } else {
                // The array callback gets an empty array rather than null when nothing was picked.
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            mUploadMessageForAndroid5 = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (returnFinish) {
            finish();
        } else {
            // Going back in history returns early, so the handlers stay registered.
            if (webView.canGoBack()) {
                webView.goBack();
                return;
            } else {
                finish();
            }
        }

        // Reached only after finish(); four handlers are removed, and the others stay registered.
        webView.unregisterHandler("ready");
        webView.unregisterHandler("openSystemTXL");
        webView.unregisterHandler("reloadTXLContact");
        webView.unregisterHandler("setPageNavState");
    }

    @Override
    public void onClick(View v) {
    }

    @NonNull
    @Override
    public BridgeWebView getBrideWebView() {
        return webView;
    }
}
