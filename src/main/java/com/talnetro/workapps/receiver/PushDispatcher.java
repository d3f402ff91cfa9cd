/*
 * Routes push payloads, given as JSON text or a map, to a handler chosen by the message's open
 * mode and path. dispatch parses the JSON into a PushMessage and drops it unless it belongs to the
 * current user, employee and company and has both an open mode and a path. The handler is then
 * looked up by exact mode and path, falling back to the mode's default handler and finally to a
 * global handler that only logs. The single instance is created lazily through Holder, and its
 * constructor registers the native routes and a default handler for web.
 */
package com.talnetro.workapps.receiver;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.utils.JsonUtils;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 分发 {@link PushMessage}
 *
 */
public class PushDispatcher {
    /**
     * The only open modes registration accepts; anything else throws.
     */
    private static final List<String> OPEN_MODES = Arrays.asList(OpenMode.NATIVE, OpenMode.WEB);
    // open mode ->(path -> handler)
    private final Map<String, Map<String, PushHandler>> handlers = new HashMap<>();
    // open mode -> default handler
    private final Map<String, PushHandler> defaultHandlers = new HashMap<>(2);
    /**
     * Reached only when neither a path handler nor a mode default exists; it returns false.
     */
    private PushHandler globalHandler = new GlobalPushHandler();

    /**
     * Holder is loaded on first call, so the constructor and its registrations run once, when
     * first needed.
     */
    public static PushDispatcher getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * A web push with any path goes to WebPushHandler, since no web path handlers are registered
     * here; a native path not listed below has no default and ends at the global handler.
     */
    private PushDispatcher() {
        // 设置默认处理器，适用于所有 web open mode
        setDefaultHandler(OpenMode.WEB, new WebPushHandler());

        // 注册处理器
        // native
        registerPushHandler(OpenMode.NATIVE, "team/home", new TeamMainPushHandler());
        registerPushHandler(OpenMode.NATIVE, "topic/details", new TopicDetailPushHandler());
        registerPushHandler(OpenMode.NATIVE, "team/topicList", new TopicListPushHandler());
        registerPushHandler(OpenMode.NATIVE, "team/fileList", new FileListPushHandler());
        registerPushHandler(OpenMode.NATIVE, "file/details", new FileDetailPushHandler());
        registerPushHandler(OpenMode.NATIVE, "chat", new ChatPushHandler());
        registerPushHandler(OpenMode.NATIVE, "team/applyList", new ApplyListPushHandler());
    }

    /**
     * Returns false for a null context, empty text, JSON that fails the check, or a handler that
     * reports failure.
     */
    public boolean dispatch(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            // The parsed message may be null, which checkPushMessage rejects.
            PushMessage pm = JsonUtils.fromJson(message, PushMessage.class);
            // 检查 pm
            if (checkPushMessage(pm)) {
                // 处理
                return handle(context, pm);
            }
        }
        return false;
    }

    /**
     * The map is turned into JSON and parsed back, so it passes through the same checks as text
     * input.
     */
    public boolean dispatch(Context context, Map<String, ?> message) {
        return dispatch(context, JsonUtils.toJson(message));
    }

    /**
     * Example: native with team/home finds TeamMainPushHandler; web with any path finds no path
     * map and uses WebPushHandler; native with an unknown path finds no handler and no native
     * default, so GlobalPushHandler logs it and false is returned.
     */
    private boolean handle(@NonNull Context context, @NonNull PushMessage message) {
        String openMode = message.getOpenMode();
        // find handler
        PushHandler handler = findHandler(openMode, message.getPath());
        // can't find handler
        if (handler == null) {
            // use default handler
            handler = findDefaultHandler(openMode);
        }
        if (handler == null) {
            handler = globalHandler;
        }
        return handler.handle(context, message);
    }

    /**
     * Registering a path already present for the mode replaces the earlier handler.
     */
    public void registerPushHandler(@NonNull @OpenMode String openMode, @NonNull String path, @NonNull PushHandler handler) {
        checkOpenMode(openMode);
        Objects.requireNonNull(path, "path == null");
        Objects.requireNonNull(handler, "handler == null");

        // The inner map for a mode is created on its first registration.
        Map<String, PushHandler> handlerMap = handlers.get(openMode);
        if (handlerMap == null) {
            handlerMap = new HashMap<>();
            handlers.put(openMode, handlerMap);
        }
        handlerMap.put(path, handler);
    }

    /**
     * Setting a default again for the same mode replaces it.
     */
    public void setDefaultHandler(@OpenMode String openMode, @NonNull PushHandler handler) {
        checkOpenMode(openMode);
        Objects.requireNonNull(handler, "handler == null");
        defaultHandlers.put(openMode, handler);
    }

    @Nullable
    private PushHandler findHandler(String openMode, String path) {
        // A mode with no registered paths yields null rather than failing.
        Map<String, PushHandler> handlerMap = handlers.get(openMode);
        return handlerMap != null ? handlerMap.get(path) : null;
    }

    @Nullable
    private PushHandler findDefaultHandler(String openMode) {
        return defaultHandlers.get(openMode);
    }

    /**
     * Comparison is exact and case-sensitive, so "Native" is rejected.
     */
    private static void checkOpenMode(String openMode) {
        if (!OPEN_MODES.contains(openMode)) {
            throw new IllegalArgumentException("invalid openMode: " + openMode);
        }
    }

    /**
     * 检查推送数据是否有效
     *
     * @param pm push message
     * @return <tt>true</tt> 有效
     */
    private static boolean checkPushMessage(PushMessage pm) {
        // 处理消息是否属于当前登录用户、公司
        return pm != null
                && TextUtils.equals(pm.getUid(), BaseApplication.userId())
                && TextUtils.equals(pm.getEid(), ParseCompanyToken.getEmpid())
                && TextUtils.equals(pm.getOid(), ParseCompanyToken.getOid())
                && !TextUtils.isEmpty(pm.getOpenMode())
                && !TextUtils.isEmpty(pm.getPath());
    }

    /**
     * Initialization-on-demand holder: the JVM builds INSTANCE once, on the first getInstance
     * call.
     */
    private static class Holder {
        private static final PushDispatcher INSTANCE = new PushDispatcher();
    }
}
