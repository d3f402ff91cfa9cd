/*
 * Holds the table of named H5 handlers that pages can call through a BridgeWebView, and wires that
 * table into web views. The singleton's constructor fills the table. bindBridgeWebView then
 * registers one proxy per name on a web view, and each proxy looks up its handler by name only
 * when the page calls, turning the raw string payload into a JSONObject first. unbindBridgeWebView
 * removes those names again.
 */
package com.talnetro.workapps.quickservice;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.utils.JsonUtils;
import com.talnetro.workapps.utils.L;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class BridgeHandlerManager {
    private static class Holder {
        private static final BridgeHandlerManager INSTANCE = new BridgeHandlerManager();
    }

    /**
     * The first call builds the instance, and its constructor needs BaseApplication's context to
     * be available already for the getToken handler.
     */
    public static BridgeHandlerManager getInstance() {
        return Holder.INSTANCE;
    }

    private Map<String, H5Handler> mHandlers = new HashMap<>();

    private BridgeHandlerManager() {
        // One handler instance serves both setFileUrl and cancelDownload, so it can tell the calls
        // apart by the handlerName passed to handle.
        DownloadH5Handler downloadH5Handler = new DownloadH5Handler();
        registerHandler("getToken", QuickServiceConfig.getTokenHandler(BaseApplication.getContext()));
        registerHandler("share", new ShareHandler());
        registerHandler("checkFile", new CheckFileHandler());
        registerHandler("setFileUrl", downloadH5Handler);
        registerHandler("cancelDownload", downloadH5Handler);
        registerHandler("tel", new CallPhoneHandler());
        registerHandler("openFile", new OpenFileHandler());
        registerHandler("beginUpload", new UploadFileHandler());
        registerHandler("copyText", new CopyH5Call());
        registerHandler("gotoSetting", new JumpToSettingHandler());
        registerHandler("gotoMsg", new JumpToMsgHandler());
        registerHandler("checkUnreadMsgCount", new UnreadMsgHandler());
        // The five voice names all reach this same instance, which gets the name of each call.
        RecordVoiceHandler recordVoiceHandler = new RecordVoiceHandler();
        registerHandler("startVoice", recordVoiceHandler);
        registerHandler("cancelVoice", recordVoiceHandler);
        registerHandler("stopVoice", recordVoiceHandler);
        registerHandler("fingerLeave", recordVoiceHandler);
        registerHandler("fingerReturn", recordVoiceHandler);
        registerHandler("setChatInfo", new ChatHandler());
        registerHandler("openURL", new OpenUrlHandler());
        registerHandler("closeWebView", new ClosePageHandler());
        registerHandler("sendPhoto", new PickImageUploadHandler());
        registerHandler("setOrgId", new OrgIdHandler());
        registerHandler("takePicture", new TakePhotoHandler());//拍照
        registerHandler("sendFile", new ImFileUploadHandler());//发送文件
        registerHandler("pickImage", new PictureServiceHandler());//微服务上传图片

        //获取用户位置和wifi信息
        registerHandler("getLocationAndWIFI", new LocationAndWifiCall());
        //获取用户信息
        registerHandler("getUserInfo", new UserInfoCall());
        //获取状态栏高度
        registerHandler("getBarHeight", new StatusBarHeightCall());
        //获取auth_code
        registerHandler("getAuthCode", new AuthCodeHandler());
    }

    /**
     * A null name or handler throws NullPointerException, and an existing name is replaced.
     * Because proxies look handlers up at call time, a replacement also serves web views bound
     * earlier, while a new name reaches only web views bound afterwards.
     */
    public void registerHandler(String name, H5Handler handler) {
        mHandlers.put(Objects.requireNonNull(name), Objects.requireNonNull(handler));
    }

    public void bindBridgeWebView(BridgeWebView webView) {
        Objects.requireNonNull(webView, "webView == null");
        for (String name : mHandlers.keySet()) {
            webView.registerHandler(name, new BridgeHandlerProxy(name, this, webView));
        }
    }

    public void unbindBridgeWebView(BridgeWebView webView) {
        Objects.requireNonNull(webView, "webView == null");
        for (String name : mHandlers.keySet()) {
            webView.unregisterHandler(name);
        }
    }

    /**
     * Stores the handler name rather than the handler, so each dispatch uses the current table
     * entry.
     */
    private static class BridgeHandlerProxy implements BridgeHandler {
        private final String mHandlerName;
        private final BridgeHandlerManager mManager;
        private final BridgeWebView mWebView;

        private BridgeHandlerProxy(String handlerName, BridgeHandlerManager manager, BridgeWebView webView) {
            this.mHandlerName = handlerName;
            this.mManager = manager;
            this.mWebView = webView;
        }

        @Override
        public void handler(String data, CallBackFunction function) {
            H5Handler handler = mManager.mHandlers.get(mHandlerName);
            if (handler != null) {
                handler.handle(mHandlerName, mWebView, JsonUtils.toJsonObject(data), function);
            } else {
                L.w("BridgeHandler", "no handler can handle " + mHandlerName + "(" + data + ")");
            }
        }
    }
}
