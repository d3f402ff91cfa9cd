/*
 * Covers the group-chat settings screen: the pin and do-not-disturb toggles, leaving the group,
 * and adding a member across an activity recreation. The first test repeats the private-chat
 * toggle checks. It then has A leave and verifies this from both sides: A's chat is marked exited,
 * while B sees two members and a leave notice. The second test answers the member picker, then
 * recreates the screen before the history-visibility step returns, to show that the pending
 * addition still completes.
 */
package com.talnetro.workapps.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.xchat.setting.GroupChatSettingActivity;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.chat.ChatServer;

public class Job6_2GroupChatSettingsTest extends ChatTest {

    @Test
    public void pinsMutesAndLeavesTheGroup() {
        // B is listed first in chat(), with A and C as the other members.
        int team = chat("users", "Team", eidB, eidA, eidC);
        GroupChatSettingActivity.launch(BaseApplication.application, team, "users");
        GroupChatSettingActivity a = next(GroupChatSettingActivity.class);
        View root = a.getWindow().getDecorView();
        // The title and the member count 3 appear only once the group info has loaded.
        waitUntil(() -> texts(root).contains("Team") && texts(root).contains("3"));

        // The same on-then-off toggle check as for private chats, here against the group's
        // per-user info for A.
        click(root, "置顶聊天");
        click(root, "消息免打扰");
        waitUntil(() -> Boolean.TRUE.equals(ChatServer.get().chatInfo(team, eidA).get("is_top")) && Integer.valueOf(1).equals(ChatServer.get().chatInfo(team, eidA).get("dnd")));
        click(root, "置顶聊天");
        click(root, "消息免打扰");
        waitUntil(() -> Boolean.FALSE.equals(ChatServer.get().chatInfo(team, eidA).get("is_top")) && Integer.valueOf(0).equals(ChatServer.get().chatInfo(team, eidA).get("dnd")));

        a.findViewById(R.id.exitChatText).performClick();
        // The exit text opens a dialog, and its leave-group item does the actual exit.
        dialogItem("退出群聊");
        waitUntil(a::isFinishing);
        assertEquals(true, ((Map<?, ?>) ChatServer.get().chatInfo(team, eidA).get("chat")).get("is_exited"));
        // 3 members minus the leaver gives 2 as seen by B, and B's last message is the leave
        // notice.
        assertEquals(2, ((java.util.List<?>) ChatServer.get().chatInfo(team, eidB).get("members")).size());
        assertTrue(String.valueOf(last(team, eidB).get("msg")).contains("退出了群聊"));
    }

    @Test
    public void addsMembersPickedBeforeTheScreenWasRecreated() {
        // D is a fourth person, added outside the group so that the picker can offer them.
        String eidD = addDan();
        int team = chat("users", "Team", eidA, eidB, eidC);
        ActivityController<GroupChatSettingActivity> c = Robolectric.buildActivity(GroupChatSettingActivity.class,
                new Intent(BaseApplication.application, GroupChatSettingActivity.class).putExtra("chatId", team).putExtra("chatType", "users")).setup();
        // The right-hand compound drawable (index 2 of left, top, right, bottom) on the group name
        // is waited for as the signal that the screen has filled in before the add-member tap.
        waitUntil(() -> ((TextView) c.get().findViewById(R.id.textGroupName)).getCompoundDrawables()[2] != null);
        c.get().findViewById(R.id.relativeAddMember).performClick();
        Intent picker = shadowOf(c.get()).getNextStartedActivity();
        shadowOf(c.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selectMembers",
                (Serializable) MembersDaoHelper.getInstance().getMemberList(Collections.singletonList(eidD))));
        // Right after the picker result, the screen starts the history-visibility step, so its
        // Intent is already there to take.
        Intent history = shadowOf(c.get()).getNextStartedActivity();

        // rotated while the history step is open: its result reaches the new screen
        c.recreate();
        // After recreate(), c.get() is the new activity instance. The result goes to it, keyed by
        // the history Intent that the old instance started, with historyDay set to none.
        shadowOf(c.get()).receiveResult(history, Activity.RESULT_OK, new Intent().putExtra("historyDay", "none"));
        // The addition must still land: A, B and C plus D makes 4 members.
        waitUntil(() -> ((List<?>) ChatServer.get().chatInfo(team, eidD).get("members")).size() == 4);
    }
}
