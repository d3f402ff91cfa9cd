/*
 * Checks that a notification_click_action broadcast carrying an EntityNotificationMessage starts
 * the chat screen for its type: ChannelChatActivity for channel and ChatForNewActivity for user.
 * tap sends the broadcast to the app's own package and returns the next activity the application
 * started. The two tests differ in whether MainActivity is running when the tap arrives.
 */
package com.talnetro.workapps.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.chat.EntityNotificationMessage;
import com.talnetro.workapps.ui.xchat.channel.ChannelChatActivity;
import com.talnetro.workapps.ui.xchat.chatui.ChatForNewActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.chat.ChatServer;
import standin.server.Store;
import standin.server.TeamArea;

/** Job 16.1: tapping a chat notification opens that chat. */
public class Job16_1NotificationClickTest extends WebTest {

    /** Delivers the tap on a chat's notification and returns the screen the app asked for. */
    private static Intent tap(String chatType, int chatId) {
        EntityNotificationMessage entity = new EntityNotificationMessage();
        entity.chatType = chatType;
        entity.chatId = chatId;
        // setPackage makes the broadcast reach only receivers in the app itself.
        BaseApplication.application.sendBroadcast(new Intent("notification_click_action")
                .setPackage(BaseApplication.application.getPackageName()).putExtra("entity", entity));
        // Peeks first so the intent stays queued while waiting; getNextStartedActivity then takes
        // it off the queue.
        waitUntil(() -> shadowOf(BaseApplication.application).peekNextStartedActivity() != null);
        return shadowOf(BaseApplication.application).getNextStartedActivity();
    }

    @Test
    public void tappedTeamChatNotificationOpensTheTeamChat() {
        MainActivity.mainActivity = null; // the main screen is not running (a test before may have left it set)
        // A new team supplies the channel chat id to tap on.
        TeamArea.Team team = TeamArea.newTeam(org.id, org.members.get(user.id).empId, "设计组", Collections.emptyList());
        Intent chat = tap("channel", team.chatId);
        assertEquals(ChannelChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(team.chatId, chat.getIntExtra("chatId", 0));
    }

    @Test
    public void tappedPrivateChatNotificationOpensTheChatWhileTheAppRuns() {
        // MainActivity is started and settled, and its own start requests are then cleared so that
        // tap returns only the chat intent.
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        shadowOf(BaseApplication.application).clearNextStartedActivities();
        // A second member, bob, is added so the user chat has two members.
        String eid = org.members.get(user.id).empId, bob = Store.addMember(org, Store.addUser("bob", "13800000002", null, "pw")).empId;
        int chatId = ChatServer.get().createChat("user", 0, "", "", org.id, eid, Arrays.asList(eid, bob));
        Intent chat = tap("user", chatId);
        assertEquals(ChatForNewActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(chatId, chat.getIntExtra("chatId", 0));
        // Here the chat type must also arrive as an extra, beside the chat id.
        assertEquals("user", chat.getStringExtra("chatType"));
    }
}
