package com.talnetro.workapps.base;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelStore;

import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.Utils;
import com.talnetro.utilsmanager.sharepreference.OperateSharedPreferences;
import com.talnetro.workapps.constants.ConstantsNetworkUrl;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.network.ServiceFactoryProviders;
import com.talnetro.workapps.handledao.SaveCompanyTokenInfo;
import com.talnetro.workapps.handledao.SavePersonalTokenInfo;
import com.talnetro.workapps.handledao.UserInfoDaoHelper;
import com.talnetro.workapps.ui.login_register.LoginTypeActivity;
import com.talnetro.workapps.ui.xchat.Client;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.github.welveria.rn.xrpc.RNXRPCClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import x.common.IAppClient;
import x.common.component.Hummingbird;
import x.common.component.core.LocationCore;

/**
 * The application: shared preferences, the session values that screens share (user, open chat,
 * location), the x.common client, and the SDKs that start once the protocol is accepted.
 */
public class BaseApplication extends Application implements IAppClient {
    public static BaseApplication application;
    public static Context mContext;
    public static OperateSharedPreferences sharedPreferences;

    /** Last known location, sent with every request by BaseUrl; empty until a fix arrives. */
    public static String LATITUDE = "";
    public static String LONGITUDE = "";
    /** Chat that is open on screen, 0 when none. */
    public static int nowChatId;
    /** Whether the XChat connection is up. */
    public static boolean isOpenXChat;
    /** Whether the organization flow was entered from the "no organization yet" page. */
    public static boolean fromNoOrg;
    /** Message types whose files the quick-service chat uploads before they are sent. */
    public static final List<String> canHandleTypes = Arrays.asList("image", "video", "voice", "file");

    /** Set while QuickServiceActivity is open. */
    public boolean isQuickService;

    private final ViewModelStore mViewModelStore = new ViewModelStore();
    private boolean locationReady;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        mContext = getApplicationContext();
        sharedPreferences = new OperateSharedPreferences(this);
        // utilsmanager: context of ToastUtils etc., and the activity stack of AppManager
        Utils.init(this);
        Hummingbird.init(this);
        ServiceFactoryProviders.init(this);
        // the chat client talks to the chat server through one XRPC connection, shared with the user infos
        if (Client.xchatClient.getXRPC() == null) {
            Client.xchatClient.setXRPC(new RNXRPCClient());
            Client.userInfos.setXRPC(Client.xchatClient.getXRPC());
        }
    }

    public static BaseApplication get() {
        return application;
    }

    public static BaseApplication getInstance() {
        return application;
    }

    public static Context getContext() {
        return mContext;
    }

    /* ---------- values kept in the shared preferences ---------- */

    public static String userId() {
        return sharedPreferences.getUserId();
    }

    public static void setUserId(String userId) {
        sharedPreferences.setUserId(userId);
    }

    public static boolean isNewDevice() {
        return sharedPreferences.isNewDevice();
    }

    public static void setIsNewDevice(boolean isNewDevice) {
        sharedPreferences.setIsNewDevice(isNewDevice);
    }

    public static Map<String, Long> getTeamsId() {
        return sharedPreferences.getTeamsId();
    }

    public static void saveTeamsId(Map<String, Long> teamsId) {
        sharedPreferences.saveTeamsId(teamsId);
    }

    public static Map<String, String> getAccount() {
        return sharedPreferences.getAccount();
    }

    public static void saveAccount(Map<String, String> account) {
        sharedPreferences.saveAccount(account);
    }

    /* ---------- SDKs, started after the protocol is accepted ---------- */

    public void initSDK() {
        reInitPush(this);
    }

    /**
     * Registers the device for pushes under the logged-in user.
     */
    public static void reInitPush(Context context) {
        String uid = UserInfoDaoHelper.getInstance().queryUserId();
        if (uid != null && !uid.isEmpty()) {
            MiPushClient.setAlias(context, uid, null);
        }
    }

    /**
     * Follows the location when the app may read it.
     */
    public void setLocationParameter() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            initLocation();
        }
    }

    /**
     * Copies every location fix into LATITUDE and LONGITUDE.
     */
    public void initLocation() {
        if (locationReady) return;
        locationReady = true;
        Hummingbird.visit(LocationCore.class).register(true, location -> {
            LATITUDE = location.getLatitude();
            LONGITUDE = location.getLongitude();
        });
    }

    /**
     * Called by the task's root activity: makes sure the chat helper exists, so it reconnects
     * whenever the organization token changes.
     */
    public static void setChatUp(Activity activity) {
        XChatUtils.getInstance();
    }

    /**
     * Forgets the user's tokens, profile and organization, closes every screen and opens the login
     * entry.
     */
    public void logout() {
        XChatUtils.getInstance().closeMessageListener();
        isOpenXChat = false;
        SavePersonalTokenInfo.getInstance().clearDB();
        SaveCompanyTokenInfo.getInstance().clearDB();
        UserInfoDaoHelper.getInstance().clearDB();
        OrganizationDaoHelper.getInstance().deleteOrganization();
        setUserId("");
        AppManager.getAppManager().finishAllActivity(this);
        startActivity(new Intent(this, LoginTypeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /* ---------- x.common client ---------- */

    @NonNull
    @Override
    public Application getApplication() {
        return this;
    }

    @NonNull
    @Override
    public String getBaseUrl() {
        return ConstantsNetworkUrl.BASE_URL;
    }

    @Override
    public boolean loggable() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return mViewModelStore;
    }
}
