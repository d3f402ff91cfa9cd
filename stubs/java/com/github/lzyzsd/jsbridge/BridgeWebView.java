/* Stand-in for JsBridge (com.github.lzyzsd.jsbridge, the fork over the X5 WebView), not served by any registry.
 * No page script runs here, so the bridge is driven from Java: dispatchFromPage() plays a page calling a registered
 * handler, and callHandler() records each call to the page and forwards it to the PageSide set with setPageSide(). */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    /** Told when the shown page changes inside the view (a followed link or goBack). */
    public interface CallBack {
        void call();
    }

    /** What the page side would do with a call from Java. */
    public interface PageSide {
        void onCall(String handlerName, String data, CallBackFunction responseCallback);
    }

    /** One call from Java to the page. */
    public static final class PageCall {
        public final String handlerName, data;
        public final CallBackFunction responseCallback;

        PageCall(String handlerName, String data, CallBackFunction responseCallback) {
            this.handlerName = handlerName;
            this.data = data;
            this.responseCallback = responseCallback;
        }
    }

    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    private final List<PageCall> mPageCalls = new ArrayList<>();
    private PageSide mPageSide;
    private CallBack mCallBack;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                pageChanged();
                return false;
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) mHandlers.put(handlerName, handler);
    }

    public void unregisterHandler(String handlerName) {
        if (handlerName != null) mHandlers.remove(handlerName);
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        mPageCalls.add(new PageCall(handlerName, data, callBack));
        if (mPageSide != null) mPageSide.onCall(handlerName, data, callBack);
    }

    /** Plays the page calling handler {@code handlerName}; false if none is registered under that name. */
    public boolean dispatchFromPage(String handlerName, String data, CallBackFunction callBack) {
        BridgeHandler handler = mHandlers.get(handlerName);
        if (handler == null) return false;
        handler.handler(data, callBack != null ? callBack : d -> { });
        return true;
    }

    public boolean hasHandler(String handlerName) {
        return mHandlers.containsKey(handlerName);
    }

    public List<PageCall> getPageCalls() {
        return mPageCalls;
    }

    public void setPageSide(PageSide pageSide) {
        mPageSide = pageSide;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void goBack() {
        super.goBack();
        pageChanged();
    }

    private void pageChanged() {
        if (mCallBack != null) mCallBack.call();
    }
}
