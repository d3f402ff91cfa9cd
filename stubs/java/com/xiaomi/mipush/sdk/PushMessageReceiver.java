/* Stand-in for Xiaomi push (com.xiaomi.mipush.sdk), a push service that is not rebuilt here: the SDK's receiver base.
 * The SDK delivers a message as the broadcast ACTION_RECEIVE_MESSAGE with the message under KEY_MESSAGE; a notified
 * message arrives when the user taps its notification, any other as a pass-through message. */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String KEY_MESSAGE = "key_message";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) return;
        MiPushMessage message = (MiPushMessage) intent.getSerializableExtra(KEY_MESSAGE);
        if (message == null) return;
        if (message.isNotified()) onNotificationMessageClicked(context, message);
        else onReceivePassThroughMessage(context, message);
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }
}
