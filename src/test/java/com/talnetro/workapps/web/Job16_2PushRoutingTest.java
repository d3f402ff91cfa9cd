/*
 * Sends MiPush messages marked as notified through the push SDK's receive action and checks which
 * screen the app opens. open_mode native routes by path to topic, chat or team screens; open_mode
 * web opens JsBridgeWebActivity on a page url; a push for another uid starts nothing. tap fills
 * the uid, eid, oid, pname, open_mode, path and params extras each time, with params as a JSON
 * string. It settles afterwards so any start is queued before the test reads it.
 */
package com.talnetro.workapps.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.team.TeamHome;
import com.talnetro.workapps.ui.JsBridgeWebActivity;
import com.talnetro.workapps.ui.team.TeamComponentFragment;
import com.talnetro.workapps.ui.team.TeamMainActivity;
import com.talnetro.workapps.ui.team.TopicDetailActivity2;
import com.talnetro.workapps.ui.xchat.chatui.ChatForNewActivity;
import com.talnetro.workapps.ui.xchat.channel.ChannelChatActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.TeamArea;

/** Job 16.2: a tapped push opens the screen its path names. */
public class Job16_2PushRoutingTest extends WebTest {

    /** Delivers a tapped push the way the push SDK does, with the push fields as extras. */
    private void tap(String uid, String openMode, String path, String params) {
        MiPushMessage m = new MiPushMessage();
        // Marks the message as one that was shown as a notification and tapped, not a pass-through
        // message.
        m.setNotified(true);
        m.getExtra().put("uid", uid);
        m.getExtra().put("eid", org.members.get(user.id).empId);
        m.getExtra().put("oid", org.id);
        m.getExtra().put("pname", "主题");
        m.getExtra().put("open_mode", openMode);
        m.getExtra().put("path", path);
        // params stays a JSON string, and ids inside it are strings such as "42".
        m.getExtra().put("params", params);
        // ACTION_RECEIVE_MESSAGE with the message under KEY_MESSAGE is the action and key the push
        // receiver reads.
        BaseApplication.application.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(BaseApplication.application.getPackageName()).putExtra(PushMessageReceiver.KEY_MESSAGE, m));
        settle();
    }

    @Test
    public void topicPushOpensThatTopic() {
        tap(user.id, "native", "topic/details", "{\"topicId\":\"42\"}");
        Intent next = shadowOf(BaseApplication.application).getNextStartedActivity();
        assertEquals(TopicDetailActivity2.class.getName(), next.getComponent().getClassName());
        // The string topicId "42" must arrive as the long extra 42.
        assertEquals(42L, next.getLongExtra("topicId", 0));
    }

    @Test
    public void chatPushOpensThatChatByItsType() {
        // chat_type picks the screen; the string chat_id "7" and msg_id "9" must become int extras
        // 7 and 9.
        tap(user.id, "native", "chat", "{\"chat_type\":\"channel\",\"chat_id\":\"7\",\"msg_id\":\"9\"}");
        Intent next = shadowOf(BaseApplication.application).getNextStartedActivity();
        assertEquals(ChannelChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("chatId", 0));
        assertEquals(9, next.getIntExtra("msgId", 0));
        // The same push with chat_type user must lead to ChatForNewActivity instead, with 8 and 3
        // as ints.
        tap(user.id, "native", "chat", "{\"chat_type\":\"user\",\"chat_id\":\"8\",\"msg_id\":\"3\"}");
        next = shadowOf(BaseApplication.application).getNextStartedActivity();
        assertEquals(ChatForNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8, next.getIntExtra("chatId", 0));
        assertEquals(3, next.getIntExtra("msgId", 0));
    }

    @Test
    public void fileListPushOpensTheTeamOnItsFileTab() {
        TeamArea.Team team = TeamArea.newTeam(org.id, org.members.get(user.id).empId, "Ops", Collections.emptyList());
        tap(user.id, "native", "team/fileList", "{\"teamId\":\"" + team.id + "\"}");
        Intent next = shadowOf(BaseApplication.application).getNextStartedActivity();
        // The started intent is played into a real TeamMainActivity so that the tab choice it
        // carries can be seen in the panel fragment.
        TeamMainActivity home = TeamHome.panelOpen(Robolectric.buildActivity(TeamMainActivity.class, next).setup().get());
        TeamComponentFragment panelFragment = (TeamComponentFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TeamComponentFragment).findFirst().get();
        // The fileList path must select the tab at position 1.
        assertEquals(1, panelFragment.tabs.getSelectedTabPosition());
    }

    @Test
    public void webPushOpensItsPageAndOthersPushesAreDropped() {
        // The uid is not the signed-in user's, so no activity may be started.
        tap("someone-else", "native", "topic/details", "{\"topicId\":\"42\"}");
        assertNull(shadowOf(BaseApplication.application).getNextStartedActivity());
        tap(user.id, "web", "notice/detail", "{\"id\":\"9\"}");
        Intent next = shadowOf(BaseApplication.application).getNextStartedActivity();
        assertEquals(JsBridgeWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/ms/notice/detail?id=9", next.getStringExtra("url"));
    }
}
