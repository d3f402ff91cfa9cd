/*
 * Opens a chat screen when a notification-click broadcast arrives carrying a serialized
 * EntityNotificationMessage. When MainActivity.mainActivity is set, only users, user and self chat
 * types are handled and open ChatForNewActivity at once. When it is not set, only channel chats
 * are handled: team info is fetched by chat id first, and ChannelChatActivity opens once the
 * response carries data. Every exception in the process is caught and logged, so a bad broadcast
 * never escapes onReceive.
 */
package com.talnetro.workapps.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.github.welveria.xchat.model.ChatType;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.chat.EntityNotificationMessage;
import com.talnetro.workapps.bean.team.TeamMainInfoBean;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.xchat.channel.ChannelChatActivity;
import com.talnetro.workapps.ui.xchat.chatui.ChatForNewActivity;

/**
 * 点击通知广播接收
 *
 */

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            String action = intent.getAction();
            // Broadcasts with any other action are ignored.
            if (!TextUtils.equals(action, "notification_click_action")) {
                return;
            }

            // A missing extra gives null and the whole handling is skipped.
            EntityNotificationMessage entity = (EntityNotificationMessage) intent.getSerializableExtra("entity");
            if (entity != null) {
                // The static reference decides which branch runs: set means private chats are
                // opened, unset means channel chats are opened.
                MainActivity mMainActivity = MainActivity.mainActivity;
                Activity activity = null;
                if (mMainActivity != null) {
                    activity = mMainActivity;
                }

                // 进入聊天页
                if (activity != null) {
                    if (TextUtils.equals(entity.chatType, ChatType.USERS.name) ||
                            TextUtils.equals(entity.chatType, ChatType.USER.name) ||
                            TextUtils.equals(entity.chatType, ChatType.SELF.name)) {
                        // A receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
                        // required to start a screen from it; msgId is sent empty.
                        context.startActivity(new Intent(context, ChatForNewActivity.class)
                                .putExtra("chatId", entity.chatId)
                                .putExtra("chatType", entity.chatType)
                                .putExtra("msgId", "")
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        );
                    }
                } else { // 进入频道聊天页
                    if (TextUtils.equals(entity.chatType, ChatType.CHANNEL.name)) {
                        // The request is asynchronous; the channel screen is started later from
                        // the success callback, still using this receiver's context.
                        TeamRequestHelper.getInstance().getTeamMainInfoByChatId(TeamMainInfoBean.class, entity.chatId, new AbstractRetrofitCallBack<TeamMainInfoBean>(context) {
                            @Override
                            public void onSuccessResult(NormalResult result) {
                                // Nothing opens when the response has no data.
                                if (result.data != null) {
                                    TeamMainInfoBean team = (TeamMainInfoBean) result.data;
                                    context.startActivity(new Intent(context, ChannelChatActivity.class)
                                            .putExtra("chatType", ChatType.CHANNEL.name)
                                            .putExtra("chatId", entity.chatId)
                                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    );
                                }
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            // Only the message text of the exception is logged.
            MLog.e("NotificationClickReceiver", "onReceive" + e.toString());
        }
    }
}
