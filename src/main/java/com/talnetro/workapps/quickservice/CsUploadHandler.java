/*
 * Bridges a web page's upload request to a chat send. After the subclass's permissions are
 * granted, it launches the subclass's pick intent and copies the chosen content URI into a local
 * file. It then makes sure a user token exists, opens the chat client with that token and sends a
 * message describing the file. Control always runs handle → requestPermissionAndPickFile →
 * pickFile → connectAndSend → connect → sendPlaceMsg in that order. Subclasses supply the
 * permissions, the pick intent, the reaction to a denial and the message type and body. The token
 * model and the pending token observer are the only per-instance state these steps share.
 */
package com.talnetro.workapps.quickservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.welveria.promise.functions.Action;
import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.msg.UserChatMsg;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.PersonalTokenBean;
import com.talnetro.workapps.helper.TokenModel;
import com.talnetro.workapps.ui.xchat.Client;
import com.talnetro.workapps.utils.L;
import com.talnetro.workapps.utils.Utils;
import com.talnetro.workapps.utils.lifecycle.NoStickyObserver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

import x.common.component.Hummingbird;
import x.common.component.Lazy;
import x.common.component.finder.FileInfo;
import x.common.component.finder.FileOperator;
import x.common.component.finder.StreamWriter;
import x.common.component.loader.ObjectLoader;
import x.common.component.log.Logger;
import x.common.component.monitor.NetworkMonitor;
import x.common.component.runtime.PermissionsHandler;
import x.common.component.runtime.ResultHandler;
import x.common.component.runtime.RuntimeFor;
import x.common.util.JsonStoreReader;
import x.common.util.JsonUtils;

abstract class CsUploadHandler implements H5Handler {
    protected final Logger logger = Logger.getLogger("ImUploadHandler");
    /**
     * Resolved only on first use in sendPlaceMsg, so the network monitor is looked up once a
     * message is about to be sent.
     */
    private final Lazy<NetworkMonitor> monitor = Lazy.by(() -> Hummingbird.visit(NetworkMonitor.class));

    private TokenModel mModel;
    private Observer<String> mUserTokenObserver;

    {
        // The instance initializer runs before any constructor body, so every subclass instance
        // holds its token model before handle can be called.
        mModel = TokenModel.get();
    }

    @Override
    public void handle(@NonNull final String type, @NonNull final BridgeWebView view, @Nullable final JSONObject data, @NonNull final CallBackFunction function) {
        // A null payload ends the request silently: the picker never opens and the bridge callback
        // is never invoked.
        if (data == null) return;

        requestPermissionAndPickFile(view, data, function);
    }

    protected void requestPermissionAndPickFile(final BridgeWebView view,
                                                final JSONObject data,
                                                final CallBackFunction function) {
        // Only when every permission from getPermissions is granted does the picker open; any
        // denial goes to handlePermissionDenied with the same view, data and callback.
        RuntimeFor.once(view.getContext())
                .permissions(getPermissions())
                .request(new PermissionsHandler() {
                    @Override
                    public void onAllGranted(@NonNull String[] permissions) {
                        pickFile(view, data, function);
                    }

                    @Override
                    public void onDeniedOccur(@NonNull String[] deniedPermissions, @NonNull String[] grantedPermissions) {
                        handlePermissionDenied(view, data, function);
                    }
                });
    }

    protected void pickFile(final BridgeWebView view,
                            final JSONObject data,
                            final CallBackFunction function) {
        Context context = view.getContext();
        RuntimeFor.once(context)
                .intent(getPickIntent(context, data))
                .forResult(new ResultHandler() {
                    @Override
                    public void onResult(int resultCode, @Nullable Intent data1) {
                        // A cancelled pick, a missing result intent and a result without a URI all
                        // end here with no feedback to the page or the user.
                        if (resultCode != Activity.RESULT_OK) return;

                        if (data1 == null) return;

                        Uri uri = data1.getData();
                        if (uri == null) return;

                        // Metadata is read from the original content URI because subclasses take
                        // the message type and filename from fileInfo, not from the copied file.
                        FileInfo fileInfo = FileInfo.resolve(context.getContentResolver(), uri);
                        File file = copyAndGet(context, uri, data);
                        // A failed copy shows a short upload-failure toast and stops, so
                        // connectAndSend never receives a null file.
                        if (file == null) {
                            ToastUtils.showShort("上传失败");
                            return;
                        }

                        connectAndSend(view.getContext(), data, file, fileInfo);
                    }
                });
    }

    /**
     * The default returns an empty array; subclasses override it with the permissions their picker
     * needs.
     */
    protected String[] getPermissions() {
        return new String[0];
    }

    /**
     * The default returns null, and pickFile passes this value straight to RuntimeFor as the
     * intent to launch, so a subclass must override it.
     */
    protected Intent getPickIntent(Context context, JSONObject data) {
        return null;
    }

    /**
     * The default ignores a denial, so the page gets no callback.
     */
    protected void handlePermissionDenied(BridgeWebView view, JSONObject data, CallBackFunction function) {
    }

    protected void connectAndSend(Context context, JSONObject data, File file, FileInfo fileInfo) {
        logger.v("connectAndSend: data: %s, file: %s, info: %s", data.toString(),
                file.toString(), fileInfo.toString());

        // With a cached token the client connects at once; otherwise sending waits until the token
        // model publishes a token.
        PersonalTokenBean personalTokenBean = mModel.queryUserToken();
        if (null == personalTokenBean) {
            observerUserToken(context, data, file, fileInfo);
        } else {
            connect(context, personalTokenBean.access_token, data, file, fileInfo);
        }
    }

    /**
     * Opens the URI's stream, lets ObjectLoader resolve a target FileOperator and writes the
     * stream there. It returns the target as a File only if the write succeeded, and null after a
     * failed write or a logged IOException. Try-with-resources closes the stream in every case.
     */
    protected static File copyAndGet(final Context context, final Uri uri, final JSONObject data) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            FileOperator operator = ObjectLoader.with(context)
                    .load(uri)
                    .asQuickService("")
                    .resolve();
            if (operator.quietWrite(in, new StreamWriter())) {
                return new File(operator.getUri().getPath());
            }
        } catch (IOException e) {
            Logger.getDefault().e(e);
        }
        return null;
    }

    /**
     * At most one observer is registered at a time per handler instance, but every call asks for a token
     * again.
     */
    private void observerUserToken(Context context, JSONObject data, File file, FileInfo fileInfo) {
        // The pending observer captures this call's context, data, file and fileInfo. A later call
        // made while that observer is still registered only triggers another token request, and
        // the delivered token is used with the first call's arguments.
        if (mUserTokenObserver == null) {
            mUserTokenObserver = new NoStickyObserver<String>() {
                @Override
                public void onReceived(String s) {
                    // It connects first, then unregisters and clears the field, so the next upload
                    // without a token registers a fresh observer.
                    connect(context, s, data, file, fileInfo);
                    mModel.getUserToken().removeObserver(CsUploadHandler.this.mUserTokenObserver);
                    CsUploadHandler.this.mUserTokenObserver = null;
                }
            };

            // Precondition: the context passed down from the web view must be a LifecycleOwner, or
            // this cast throws ClassCastException.
            LifecycleOwner lifecycleOwner = (LifecycleOwner) context;
            mModel.getUserToken().observe(lifecycleOwner, mUserTokenObserver);
        }

        mModel.requireUserToken();
    }

    private void connect(final Context context, String token, final JSONObject data, final File file, final FileInfo fileInfo) {
        try {

            String userId = BaseApplication.userId();

            // Opens the chat connection for the current user with the token. Only a fulfilled open
            // leads to sendPlaceMsg; a rejection is just logged, and an exception thrown while
            // setting up the call is caught and logged.
            Client.xchatClient.open(
                            userId,
                            null,
                            null,
                            "wss://im.chat-service.example/ws",
                            token)
                    .fulfilled(p -> {
                        logger.v("connect.fulfilled: " + Utils.genericToString(p, false));
                        sendPlaceMsg(context, data, file, fileInfo);
                    })
                    .rejected(e -> logger.e("connect.rejected: " + e));

        } catch (Exception e) {
            L.e(e);
        }
    }

    protected abstract String getRawMsgType(JSONObject data, File file, FileInfo fileInfo);

    protected abstract String getRawMsg(JSONObject data, File file, FileInfo fileInfo);

    private void sendPlaceMsg(final Context context, final JSONObject data, final File file, final FileInfo fileInfo) {
        try {
            // With no network available, the user sees a short toast and nothing is sent.
            if (monitor.get().isAvailable()) {
                logger.v("sendPlaceMsg: data: %s, file: %s, fileInfo: %s", data.toString(),
                        file.toString(), fileInfo.toString());

                // optInt returns 0 when chatId is absent or not numeric, and that 0 is then used
                // as the chat id.
                int chatId = data.optInt("chatId");
                String msgType = getRawMsgType(data, file, fileInfo);
                String msgData = getRawMsg(data, file, fileInfo);
                // If the subclass's body parses as a JSON object, it goes to UploadImFileHelper
                // with the chat id and type. Any other string is sent as a raw message on the CS
                // chat type, and only its success is logged.
                JSONObject obj = JsonUtils.byJson(msgData);
                if (obj != null) {
                    UploadImFileHelper.upload(chatId, msgType, new JsonStoreReader(obj));
                } else {
                    Client.xchatClient.sendRawMsg(ChatType.CS.name, data.optInt("chatId"), msgType, msgData)
                            .fulfilled(new Action<UserChatMsg>() {
                                @Override
                                public void run(UserChatMsg p) {
                                    logger.v("sendPlaceMsg.fulfilled: " + p);
                                }
                            });
                }
            } else {
                DialogUtils.showShortToast(context, "网络连接不可用，请稍后重试");
            }
        } catch (Exception e) {
            L.e(e);
        }
    }
}
