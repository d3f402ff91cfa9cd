/*
 * Forwards messages from a one-to-one chat into a group, first one at a time and then merged from
 * multi-select, and opens the merged record. toTeam chooses the "转发到聊天" dialog entry and builds
 * ChooseChatListActivity from the started intent. It selects the Team row among the two chats,
 * presses send in the confirm dialog, and waits until eidC's message count grows. The stored
 * forward message carries msg_ids, a JSON array of source message ids. The last test checks that
 * no dialog stays open after a forward.
 */
package com.talnetro.workapps.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.github.welveria.xchat.XChat;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.xchat.ChooseChatListActivity;
import com.talnetro.workapps.ui.xchat.chatui.ChatForNewActivity;
import com.talnetro.workapps.ui.xchat.chatui.ChatViewListAndInput;
import com.talnetro.workapps.ui.xchat.setting.TransferRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class Job5_7ForwardTest extends ChatTest {

    /** Forwards to the chat "Team" through the chat picker. */
    void toTeam(ChatForNewActivity a, int team) {
        // A dialog with the forward choices must already be showing. One caller reaches it from
        // the popup, the other from the multi-select transfer button.
        dialogItem("转发到聊天");
        Intent next = shadowOf(a).getNextStartedActivity();
        ChooseChatListActivity pick = Robolectric.buildActivity(ChooseChatListActivity.class, next).setup().get();
        ListView chats = pick.findViewById(R.id.listViewChat);
        // Two rows are expected: the one-to-one chat and Team.
        waitUntil(() -> chats.getChildCount() == 2);
        chats.performItemClick(row(chats, "Team"), chats.getPositionForView(row(chats, "Team")), 0);
        settle();
        // The count is taken before sending, so the wait catches the new message whatever was
        // forwarded earlier.
        int sent = msgs(team, eidC).size();
        ShadowDialog.getLatestDialog().findViewById(R.id.textSend).performClick();
        waitUntil(() -> msgs(team, eidC).size() > sent);
    }

    @Test
    public void forwardsOneAndMergedMessagesAndShowsTheRecord() {
        int talk = chat("user", "", eidA, eidB);
        int team = chat("users", "Team", eidA, eidB, eidC);
        XChat bob = client(this.bob);
        say(bob, "user", talk, "p1 budget");
        say(bob, "user", talk, "p2 timeline");
        ChatForNewActivity a = Job5_3ReadHistoryTest.open(talk, "user").get();
        ChatViewListAndInput view = a.findViewById(R.id.list_and_input);
        waitUntil(() -> texts(view.chatListView).contains("p2 timeline"));

        message(view.chatListView, "p1 budget").findViewById(R.id.relativeContent).performLongClick();
        popup("转发");
        toTeam(a, team);
        assertEquals("forward", last(team, eidC).get("type"));
        // Bob's two messages are the first in this chat and get ids 1 and 2, so a single forward
        // of the first lists [1].
        assertEquals("[1]", JSON.parseObject((String) last(team, eidC).get("msg")).getString("msg_ids"));

        message(view.chatListView, "p1 budget").findViewById(R.id.relativeContent).performLongClick();
        popup("多选");
        // In multi-select mode a click on relativeAll selects that message. Both are selected,
        // then the transfer button starts the forward.
        message(view.chatListView, "p1 budget").findViewById(R.id.relativeAll).performClick();
        message(view.chatListView, "p2 timeline").findViewById(R.id.relativeAll).performClick();
        view.textTransfer.performClick();
        settle();
        toTeam(a, team);
        assertEquals("[1,2]", JSON.parseObject((String) last(team, eidC).get("msg")).getString("msg_ids"));

        ChatForNewActivity t = Job5_3ReadHistoryTest.open(team, "users").get();
        ChatViewListAndInput teamView = t.findViewById(R.id.list_and_input);
        waitUntil(() -> teamView.chatMessageAdapter.getCount() == 2);
        // Scrolling to the last item lays out the merged record's row so row can find it by its
        // "聊天记录" text.
        teamView.chatListView.setSelection(teamView.chatMessageAdapter.getCount() - 1);
        settle();
        row(teamView.chatListView, "聊天记录").findViewById(R.id.relativeContent).performClick();
        // Opening the record must show both original messages.
        TransferRecordActivity record = Robolectric.buildActivity(TransferRecordActivity.class, shadowOf(t).getNextStartedActivity()).setup().get();
        waitUntil(() -> texts(record.getWindow().getDecorView()).contains("p2 timeline"));
        assertTrue(texts(record.getWindow().getDecorView()).contains("p1 budget"));
    }

    @Test
    public void forwardingDoesNotAskAgain() {
        int talk = chat("user", "", eidA, eidB);
        int team = chat("users", "Team", eidA, eidB, eidC);
        say(client(bob), "user", talk, "p1 budget");
        ChatForNewActivity a = Job5_3ReadHistoryTest.open(talk, "user").get();
        ChatViewListAndInput view = a.findViewById(R.id.list_and_input);
        waitUntil(() -> texts(view.chatListView).contains("p1 budget"));

        message(view.chatListView, "p1 budget").findViewById(R.id.relativeContent).performLongClick();
        popup("转发");
        toTeam(a, team);
        settle();
        // After one forward completes, the latest dialog must already be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
