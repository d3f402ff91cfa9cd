/* Plain stand-in: the app shared through the ShareSDK service (WeChat, QQ, ...), which can't be had here.
 * Sharing goes to the system share sheet as text instead. */
package com.talnetro.workapps.share;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class ShareSDKUtils {

    /**
     * 分享应用给朋友
     */
    public static void showShare(Context context, String title, String text, String imageUrl, String url) {
        share(context, title, text, url);
    }

    /**
     * 分享快服务页面
     */
    public static void shareQuickService(Context context, String title, String content, String url, String icon) {
        share(context, title, content, url);
    }

    private static void share(Context context, String title, String text, String url) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(url) ? text : text + " " + url);
        Intent chooser = Intent.createChooser(send, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
