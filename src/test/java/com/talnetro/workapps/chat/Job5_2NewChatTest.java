/*
 * Covers starting chats from an empty chat list. The empty-state button opens AddMemberActivity.
 * pick feeds that picker's result straight into ChatFragment.onActivityResult and returns the
 * ChatForNewActivity intent that the fragment then launches. Picking one member must create a
 * one-to-one chat, or reuse it on a second pick. Picking two members makes a three-member group
 * whose last message is a notify.
 */
package com.talnetro.workapps.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talnetro.workapps.R;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.addressbook.AddMemberActivity;
import com.talnetro.workapps.ui.xchat.ChatFragment;
import com.talnetro.workapps.ui.xchat.chatui.ChatForNewActivity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

import standin.chat.ChatServer;

public class Job5_2NewChatTest extends ChatTest {

    /** The member picker hands back the chosen members. */
    Intent pick(ChatFragment f, String... eids) {
        // Builds the picker's result from the stored member records for the given eids and
        // delivers it with REQUEST_CODE and RESULT_OK. The fragment starts the next activity
        // asynchronously, so pick waits. peek leaves the intent queued so that get can take it.
        Intent result = new Intent().putExtra("selectMembers", (Serializable) MembersDaoHelper.getInstance().getMemberList(Arrays.asList(eids)));
        f.onActivityResult(ChatFragment.REQUEST_CODE, Activity.RESULT_OK, result);
        waitUntil(() -> shadowOf(f.getActivity()).peekNextStartedActivity() != null);
        return shadowOf(f.getActivity()).getNextStartedActivity();
    }

    @Test
    public void startsAPrivateChatThenAGroupChat() {
        ChatFragment f = show(new ChatFragment());
        waitUntil(() -> f.getView().findViewById(R.id.relativeNoData).isShown());

        click(f.getView(), "立即聊天");
        Intent picker = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(AddMemberActivity.class.getName(), picker.getComponent().getClassName());
        Intent open = pick(f, eidB);
        assertEquals(ChatForNewActivity.class.getName(), open.getComponent().getClassName());
        int talk = open.getIntExtra("chatId", 0);
        Map<String, Object> uc = ChatServer.get().chatInfo(talk, eidA);
        assertEquals("user", uc.get("chat_type"));
        assertEquals(eidB, uc.get("target_eid"));
        // Picking the same single member again must return the same chat id rather than a new
        // chat.
        assertEquals(talk, pick(f, eidB).getIntExtra("chatId", 0));

        Intent group = pick(f, eidB, eidC);
        assertEquals("users", group.getStringExtra("chatType"));
        int team = group.getIntExtra("chatId", 0);
        // The group has three members: the two picked plus the current user eidA.
        assertEquals(3, ((java.util.List<?>) ChatServer.get().chatInfo(team, eidC).get("members")).size());
        assertEquals("notify", last(team, eidC).get("type"));
    }
}
