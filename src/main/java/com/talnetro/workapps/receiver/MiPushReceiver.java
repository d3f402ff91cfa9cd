package com.talnetro.workapps.receiver;

import android.content.Context;

import com.talnetro.workapps.utils.L;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

/**
 * 小米推送接收：点击通知时把推送交给 {@link PushDispatcher}，推送的字段在 extra 中，没有时在 content 中
 */
public class MiPushReceiver extends PushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        L.v(PushHandler.TAG, "onNotificationMessageClicked " + message.getExtra());
        PushDispatcher dispatcher = PushDispatcher.getInstance();
        if (message.getExtra().isEmpty()) {
            dispatcher.dispatch(context, message.getContent());
        } else {
            dispatcher.dispatch(context, message.getExtra());
        }
    }
}
