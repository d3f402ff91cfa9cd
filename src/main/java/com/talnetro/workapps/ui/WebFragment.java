/*
 * Shows one web URL in a BridgeWebView for the quick-service tabs. newInstance stores the URL in
 * the arguments, and onAttach requires the host to implement WebHost. onViewCreated configures the
 * settings and installs a QuickServiceChromeClient built from the host and the same URL. It then
 * binds the view to the shared BridgeHandlerManager and loads the page, and onDestroyView unbinds
 * it. Back presses step through the web history before falling back to the base fragment.
 */
package com.talnetro.workapps.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseFragment2;
import com.talnetro.workapps.network.BaseUrl;
import com.talnetro.workapps.quickservice.BridgeHandlerManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.Objects;

public class WebFragment extends BaseFragment2 {
    private BridgeWebView mWebView;
    private WebHost mHost;

    public static WebFragment newInstance(String url) {
        Bundle args = new Bundle();
        // A null url fails here at creation rather than later in getUrl.
        args.putString("url", Objects.requireNonNull(url, "url == null"));
        WebFragment f = new WebFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof WebHost) {
            mHost = (WebHost) context;
        } else {
            // Fails at attach time, because setupWebViewClient passes mHost to the chrome client.
            // QuickServiceActivity implements WebHost.
            throw new ClassCastException(context + " must implement com.talnetro.workapps.ui.WebFragment.WebHost");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWebView = view.findViewById(R.id.web_view);
        configWebView(mWebView);
        setupWebViewClient(mWebView);
        // Bound before loadUrl, so the bridge handlers are in place before the page starts
        // loading.
        BridgeHandlerManager.getInstance().bindBridgeWebView(mWebView);
        mWebView.loadUrl(getUrl());
        SmartRefreshLayout refreshLayout = view.findViewById(R.id.srl_root);
        refreshLayout.setEnableLoadMore(false);
        // Both pull gestures are turned off, although the reload listener below is still
        // registered.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(layout -> mWebView.reload());
    }

    @Override
    public void onDestroyView() {
        // Unbinds before super tears the view down, pairing with the bind in onViewCreated.
        BridgeHandlerManager.getInstance().unbindBridgeWebView(mWebView);
        super.onDestroyView();
    }

    @NonNull
    private String getUrl() {
        Bundle args = getArguments();
        // Missing arguments or a missing "url" key throw NullPointerException with "url not
        // exists".
        return Objects.requireNonNull((args != null ? args.getString("url") : null), "url not exists");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");// 设置网页编码
        // Every load goes to the network, with no cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true); // 开启本地DOM存储
        webSettings.setDatabaseEnabled(true);      // 开启数据库存储
        webSettings.setAppCacheEnabled(false);      // 网页应用缓存
        // Pages loaded from file URLs may not read other files or other origins, while
        // setAllowFileAccess below still lets file URLs load.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);       // 可读取文件
        webSettings.setSavePassword(true);     // 保存密码
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);      // 支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);   // 支持JavaScript
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 设置可以自适应屏幕，自动布局
        webSettings.setUseWideViewPort(true);  // 设置宽窗口
        BaseUrl baseUrl = new BaseUrl();
        String ua = webSettings.getUserAgentString();
        // A prefix built from the BaseUrl fields v, dh, db and dv is placed in front of the
        // WebView's default user agent.
        String userAgent = "TeamMix/" + baseUrl.v + "(Android;" + baseUrl.dh + ";" + baseUrl.db + ";" + baseUrl.dv + ";)";
        webSettings.setUserAgentString(userAgent + ua);

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);  // 滚动条样式
        webView.setHorizontalScrollbarOverlay(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.requestFocus();
    }

    private void setupWebViewClient(BridgeWebView webView) {
        // mHost is set in onAttach, which runs before onViewCreated. The original URL lets the
        // client decide when the navigation bar should show.
        QuickServiceChromeClient client = new QuickServiceChromeClient(mHost, getUrl());
        webView.setWebChromeClient(client);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true after stepping back, so the host stops handling the press. Only on the
        // first page in the history does the base class decide.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }

        return super.onBackPressed();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_web_view;
    }

    /**
     * Contract for the host activity. The chrome client toggles the navigation bar through it and
     * uses getContext as the Activity for permission requests and the image picker.
     */
    public interface WebHost {
        void setNavigationBarVisibility(boolean visible);

        Activity getContext();
    }
}
