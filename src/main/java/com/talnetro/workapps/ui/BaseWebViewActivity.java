/*
 * Hosts a BaseWebView page whose URL, optional title, POST body and title-bar layout all come from
 * Intent extras read in initData. The WebChromeClient takes the title from the page when no title
 * extra was given. It answers a page's file input by storing the page's callback and opening a
 * chooser that offers the gallery plus the camera. The chooser's result returns through
 * onActivityResult with request code 1, where chooseAbove or chooseBelow hands the chosen or
 * captured Uri to the stored callback and clears it. Back navigation walks the web history before
 * leaving the activity.
 */
package com.talnetro.workapps.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.ui.general.ContactsUtils;
import com.talnetro.workapps.view.BaseWebView;
import com.talnetro.workapps.view.MyRelativeTitle;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

/**
 * Description: 自定义webView
 */
public class BaseWebViewActivity extends BaseActivity {
    @BindView(R.id.webView)
    BaseWebView webView;
    @BindView(R.id.relativeTitle)
    MyRelativeTitle relativeTitle;
    /**
     * Set from the isPost extra; true loads the page with postUrl and the parameter body, false
     * with loadUrl.
     */
    private boolean isPost = false;
    private String titleString;
    /**
     * Pending callbacks from the page's file input. onActivityResult serves whichever is non-null,
     * checking the single-Uri one first, and each is set back to null once answered so it is
     * answered only once.
     */
    private ValueCallback<Uri> mUploadCallbackBelow;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * File Uri the camera is told to write to; each takePhoto call replaces it, and it is returned
     * whenever the result carries no Uri of its own.
     */
    private Uri imageUri;
    private WebChromeClient webChromeClient;
    private boolean isShowBack,isShowClose,isCloseLeft,isShowTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent();
        setContentView(R.layout.activity_webview);
        // Binding must follow setContentView so the webView and relativeTitle fields exist before
        // init runs.
        ButterKnife.bind(this);
        subTag = "webView基类";
        init();
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void initData() {
        //获取信息
        Intent intent = getIntent();
        titleString = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");

        webView.getSettings();
        // Exposes a Contacts object to page JavaScript under the name getContacts.
        webView.addJavascriptInterface(new Contacts(), "getContacts");//获取通信录

        // Defaults when an extra is absent: back shown, close shown on the right, title shown, GET
        // request.
        isShowBack = intent.getBooleanExtra("isShowBack",true);
        isShowClose = intent.getBooleanExtra("isShowClose",true);
        isCloseLeft = intent.getBooleanExtra("isCloseLeft",false);
        isShowTitle = intent.getBooleanExtra("isShowTitle",true);
        isPost = intent.getBooleanExtra("isPost",false);//true为post方法
        // Read only for POST; its bytes in the platform default charset become the request body,
        // so it must be non-null when isPost is true.
        String parameter = intent.getStringExtra("parameter");//post方法需要
        // Must run after the flags above are read, because it lays out the title bar from them.
        setTitleDefaultLayout();//设置标题样式
        if(isShowTitle){
            if(!TextUtils.isEmpty(titleString)){
                relativeTitle.setTitleText(titleString);
            }
        }
        //获取网页标题
        webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title extra always wins; the page title is used only when none was given and
                // titles are shown, and text starting with http is skipped so a bare address does
                // not become the title.
                if(TextUtils.isEmpty(titleString) && isShowTitle){
                    if(!TextUtils.isEmpty(title) && !title.startsWith("http")){
                        relativeTitle.setTitleText(title);
                    }
                }
            }
            //文件选择
            @Override
            public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = valueCallback;
                takePhoto();
                // Returning true means the chooser is handled here, so the stored callback must
                // later be answered in onActivityResult.
                return true;
            }
        };
        webView.setWebChromeClient(webChromeClient);
        if(isPost){//post
            isPost = false;
            webView.postUrl(url,parameter.getBytes());
        }else {//get
            webView.loadUrl(url);
        }
    }

    /**
     * 标题样式
     */
    private void setTitleDefaultLayout(){
        if(isShowBack){//显示返回键
            relativeTitle.setBackVisible(View.VISIBLE);
        }else {
            relativeTitle.setBackVisible(View.GONE);
        }
        if(isShowClose){
            // Close on the left uses the text button labelled 关闭 and hides the right icon while
            // keeping its space (INVISIBLE); close on the right shows the close icon and removes
            // the left button.
            if(isCloseLeft){//关闭在左边
                relativeTitle.setImageRightVisible(View.INVISIBLE);
                relativeTitle.setBtnRightVisible(View.INVISIBLE);
                relativeTitle.setBtnLeftVisible(View.VISIBLE);
                relativeTitle.setLeftBtnText("关闭");
            }else {//关闭在右边
                relativeTitle.setImageRightVisible(View.VISIBLE);
                relativeTitle.setRightImageIcon(R.drawable.ic_close);
                relativeTitle.setBtnLeftVisible(View.GONE);
            }
        }else {//不显示关闭
            relativeTitle.setBtnLeftVisible(View.GONE);
            relativeTitle.setImageRightVisible(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both close controls finish at once, while the back button goes through onBackPressed
            // so web history is used first.
            case R.id.btnLeft:
                finish();
                break;
            case R.id.btnImageRight:
                finish();
                break;
            case R.id.buttonReturn:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if(webView.canGoBack()){
            webView.goBack();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * 授权
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 33 is the same code passed to ContactsUtils.getAllContacts; contacts are read only
            // when the first requested permission was granted.
            case 33://读取联系人
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ContactsUtils.getAllContacts(this, 33);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one takePhoto starts the chooser with.
        if (requestCode == 1) {
            if (null != mUploadCallbackBelow) {
                chooseBelow(resultCode, data);
            } else if (null != mUploadCallbackAboveL) {
                chooseAbove(resultCode, data);
            }
        }
    }

    private void chooseBelow(int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            // Asks the media scanner to index the camera file before the Uri is delivered.
            updatePhotos();
            if (data != null) {
                // 这里是针对从文件中选图片的处理
                Uri uri = data.getData();
                // A gallery pick carries its own Uri; with none, the camera file at imageUri is
                // assumed.
                if (uri != null) {
                    mUploadCallbackBelow.onReceiveValue(uri);
                } else {
                    mUploadCallbackBelow.onReceiveValue(imageUri);
                }
            } else {
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }

        } else {
            // A null value on cancel tells the page that no file was chosen.
            mUploadCallbackBelow.onReceiveValue(null);
        }
        mUploadCallbackBelow = null;

    }

    private void chooseAbove(int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if(data == null){
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }else {
                Uri result = data.getData();
                if (result != null) {
                    Uri[] results = new Uri[]{result};
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                }
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }

        // Cleared so a later result cannot answer the same page request a second time.
        mUploadCallbackAboveL = null;
    }

    private void updatePhotos() {
        // 该广播即使多发（即选取照片成功时也发送）也没有关系，只是唤醒系统刷新媒体文件
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        sendBroadcast(intent);
    }

    private void takePhoto() {
        // Target folder is the Pictures directory on external storage.
        String savePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        // The name follows IMG_yyyyMMdd_hhmmss.jpg, where hh is the 12-hour hour.
        String fileName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";

        imageUri = Uri.fromFile(new File(savePath + fileName));

        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The gallery picker is the main choice and the camera capture is added as an extra
        // initial option in the same chooser.
        Intent chooserIntent = Intent.createChooser(pickIntent, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{takeIntent});
        startActivityForResult(chooserIntent, 1);
    }

    @Override
    protected void onDestroy() {
        if(webView != null){
            // The web view is destroyed before super.onDestroy while the activity still holds it.
            webView.destroy();
        }
        super.onDestroy();
    }

    class Contacts {
    }
}
