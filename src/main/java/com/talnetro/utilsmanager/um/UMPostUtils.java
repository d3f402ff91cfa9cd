/*
 * Reports API request outcomes to Umeng analytics as custom events. Each static method passes the
 * caller's context and key-value map to MobclickAgent.onEvent under a fixed event name.
 */
package com.talnetro.utilsmanager.um;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class UMPostUtils {


    /**
     * 数据上传到友盟中
     * 在接口请求失败时调用，事件名为 api_failure_release
     */
    public static void postApiBugToUM(Context context,Map<String,String> map) {
        // Any exception from reporting is caught and dropped, so a failed upload never reaches the
        // calling request code.
        try {
            MobclickAgent.onEvent(context, "api_failure_release", map);
        } catch (Exception e) {
        }

    }
    /**
     * 数据上传到友盟中
     * 在接口请求成功时调用，事件名为 api_error_release
     */
    public static void postApiSuccessToUM(Context context,Map<String,String> map) {
        // Same pattern as the failure report; only the event name differs.
        try {
            MobclickAgent.onEvent(context, "api_error_release", map);
        } catch (Exception e) {
        }

    }
}
