/*
 * Drives the private-chat settings screen for a one-to-one chat between A and B. It toggles pin
 * and do-not-disturb on and off, adds a third person, and files a harassment report. Each UI
 * action is checked against the state held by ChatServer or ChatRestArea for A, not against what
 * the screen shows.
 */
package com.talnetro.workapps.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.talnetro.workapps.R;
import com.talnetro.workapps.ReportActivity;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.addressbook.AddMemberActivity;
import com.talnetro.workapps.ui.xchat.setting.PrivateChatSettingActivity;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.chat.ChatServer;
import standin.server.ChatRestArea;

public class Job6_1PrivateChatSettingsTest extends ChatTest {

    @Test
    public void pinsMutesAddsPeopleAndReports() {
        int talk = chat("user", "", eidA, eidB);
        PrivateChatSettingActivity.launch(BaseApplication.application, talk, "user");
        // The static launch starts the screen from the application context, and next() picks up
        // the activity that this started.
        PrivateChatSettingActivity a = next(PrivateChatSettingActivity.class);
        // The settings load after the screen appears, so the test waits for the other side's name
        // before clicking anything.
        waitUntil(() -> texts(a.getWindow().getDecorView()).contains("Bob"));

        // Each switch is clicked once, then both server flags are awaited together. The checks are
        // typed, so is_top must be Boolean TRUE and dnd must be Integer 1, and a value of any
        // other type fails.
        click(a.getWindow().getDecorView(), "置顶聊天");
        click(a.getWindow().getDecorView(), "消息免打扰");
        waitUntil(() -> Boolean.TRUE.equals(ChatServer.get().chatInfo(talk, eidA).get("is_top")) && Integer.valueOf(1).equals(ChatServer.get().chatInfo(talk, eidA).get("dnd")));
        // A second click on each switch must turn both flags back off, which the server stores as
        // FALSE and 0.
        click(a.getWindow().getDecorView(), "置顶聊天");
        click(a.getWindow().getDecorView(), "消息免打扰");
        waitUntil(() -> Boolean.FALSE.equals(ChatServer.get().chatInfo(talk, eidA).get("is_top")) && Integer.valueOf(0).equals(ChatServer.get().chatInfo(talk, eidA).get("dnd")));

        a.findViewById(R.id.relativeAddMember).performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(AddMemberActivity.class.getName(), picker.getComponent().getClassName());
        // The picker's answer is faked as an OK result whose selectMembers extra holds C's member
        // list from the local address book.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selectMembers",
                (Serializable) MembersDaoHelper.getInstance().getMemberList(Collections.singletonList(eidC))));
        // The follow-up screen is started some time after the result is received, so the test
        // waits for it rather than reading it at once.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent group = shadowOf(a).getNextStartedActivity();
        assertEquals("users", group.getStringExtra("chatType"));
        // Read from C's side, the new chat lists 3 members: A, B and the added C.
        assertEquals(3, ((List<?>) ChatServer.get().chatInfo(group.getIntExtra("chatId", 0), eidC).get("members")).size());

        // A second settings screen for the same private chat is built straight from an Intent
        // carrying the chatId and chatType extras.
        PrivateChatSettingActivity b = Robolectric.buildActivity(PrivateChatSettingActivity.class, new Intent(BaseApplication.application,
                PrivateChatSettingActivity.class).putExtra("chatId", talk).putExtra("chatType", "user")).setup().get();
        b.findViewById(R.id.rl_report).performClick();
        ReportActivity report = next(ReportActivity.class);
        ((RadioButton) report.findViewById(R.id.rb_report_harass)).setChecked(true);
        // tv_right submits the report once the harassment option is checked.
        report.findViewById(R.id.tv_right).performClick();
        waitUntil(report::isFinishing);
        // The first stored report must carry the harassment reason text and A's eid as the
        // reporting side.
        assertEquals("骚扰辱骂", ChatRestArea.reports.get(0).get("reason"));
        assertEquals(eidA, ChatRestArea.reports.get(0).get("eid"));
    }
}
