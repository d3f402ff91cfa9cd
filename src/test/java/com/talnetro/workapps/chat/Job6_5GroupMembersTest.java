/*
 * Exercises the group member list and the history-visibility screen. The first test adds D without
 * access to earlier messages, removes B with a long press, and opens the member search. The second
 * test checks that a member with join permission gets no remove option on the owner. The third
 * returns a custom day count when leaving the history screen with back. Results between built
 * activities are passed back by hand with receiveResult.
 */
package com.talnetro.workapps.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.query.SecondQueryActivity;
import com.talnetro.workapps.ui.xchat.setting.GroupChatMemberActivity;
import com.talnetro.workapps.ui.xchat.setting.SetSeeHistoryActivity;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.chat.ChatServer;

public class Job6_5GroupMembersTest extends ChatTest {

    @Test
    public void addsWithoutHistoryRemovesAndFindsMembers() {
        String eidD = addDan();
        int team = chat("users", "Team", eidA, eidB, eidC);
        // This message exists before D joins, so that it can be used to check what D is allowed to
        // see.
        say(client(bob), "users", team, "old news");

        Intent open = new Intent(BaseApplication.application, GroupChatMemberActivity.class).putExtra("chatId", team)
                .putExtra("chatType", "users").putExtra("haveJoinPermission", true);
        GroupChatMemberActivity a = Robolectric.buildActivity(GroupChatMemberActivity.class, open).setup().get();
        RecyclerView members = a.findViewById(R.id.recyclerMember);
        // Member rows load asynchronously, so the test waits for C's name before acting.
        waitUntil(() -> texts(expand(members)).contains("Carol"));

        // add Dan, who may not read the earlier messages
        a.findViewById(R.id.btnImageRight).performClick();
        // The right-hand button opens a dialog, and its add-member item starts the picker.
        dialogItem("添加成员");
        Intent picker = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selectMembers",
                (Serializable) MembersDaoHelper.getInstance().getMemberList(Collections.singletonList(eidD))));
        // The picker result leads straight to SetSeeHistoryActivity.
        Intent history = shadowOf(a).getNextStartedActivity();
        SetSeeHistoryActivity h = Robolectric.buildActivity(SetSeeHistoryActivity.class, history).setup().get();
        click(h.getWindow().getDecorView(), "不可查看历史消息");
        h.findViewById(R.id.btnFinish).performClick();
        // The history screen's own result Intent is handed back to the member list, as the system
        // would on a device.
        shadowOf(a).receiveResult(history, Activity.RESULT_OK, shadowOf(h).getResultIntent());
        // D must show in the list and on the server, and no message visible to D may contain the
        // earlier text.
        waitUntil(() -> texts(expand(members)).contains("Dan"));
        assertEquals(4, ((List<?>) ChatServer.get().chatInfo(team, eidD).get("members")).size());
        for (Object m : msgs(team, eidD)) assertTrue(!String.valueOf(((Map<?, ?>) m).get("msg")).contains("old news"));
        // B's view of the chat holds exactly 2 messages.
        assertEquals(2, msgs(team, eidB).size());

        // remove Bob
        row(expand(members), "Bob").findViewById(R.id.rlItem).performLongClick();
        // A long press opens a dialog, and its delete-member item removes the member.
        dialogItem("删除成员");
        waitUntil(() -> "已删除".equals(toast()));
        // The removed member's chat is marked exited, just as when leaving, and B's row is gone.
        assertEquals(true, ((Map<?, ?>) ChatServer.get().chatInfo(team, eidB).get("chat")).get("is_exited"));
        assertTrue(!texts(expand(members)).contains("Bob"));

        // find a member: the chat-member search opens
        a.findViewById(R.id.rl_search).performClick();
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(SecondQueryActivity.class.getName(), search.getComponent().getClassName());
    }

    @Test
    public void aMemberWithJoinPermissionIsNotOfferedToRemoveTheOwner() {
        // B is listed first; the test name calls B the owner.
        int team = chat("users", "Team", eidB, eidA, eidC);
        Intent open = new Intent(BaseApplication.application, GroupChatMemberActivity.class).putExtra("chatId", team)
                .putExtra("chatType", "users").putExtra("haveJoinPermission", true);
        GroupChatMemberActivity a = Robolectric.buildActivity(GroupChatMemberActivity.class, open).setup().get();
        RecyclerView members = a.findViewById(R.id.recyclerMember);
        waitUntil(() -> texts(expand(members)).contains("Bob"));

        row(expand(members), "Bob").findViewById(R.id.rlItem).performLongClick();
        // Either no dialog was made or the latest one is not showing; both mean no remove option
        // was offered.
        settle();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d == null || !d.isShowing());
    }

    @Test
    public void backWithACustomDayCountReturnsThatCount() {
        // Built without extras; only the result Intent matters here.
        SetSeeHistoryActivity h = Robolectric.buildActivity(SetSeeHistoryActivity.class).setup().get();
        h.findViewById(R.id.checkSeeDay).performClick();
        h.findViewById(R.id.relativeCustomDays).performClick();
        ((EditText) h.findViewById(R.id.editDay)).setText("15");
        // Leaving with back after typing 15 custom days asks for confirmation, and confirming
        // returns "15" as a String extra.
        h.onBackPressed();
        clickDialog("确认设置");
        assertEquals("15", shadowOf(h).getResultIntent().getStringExtra("historyDay"));
    }
}
