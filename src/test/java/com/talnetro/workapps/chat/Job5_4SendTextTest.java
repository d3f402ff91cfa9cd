/*
 * Exercises composing in a group chat. The tests cover text with an emoji from the emoji grid, an
 * @mention chosen in ChooseAtPersonActivity, a quote from a message's long-press popup, and a
 * contact card returned from the card picker. Each send is checked by reading eidB's latest
 * message from the server, so at_id, msg and type are server fields. The second test shows that
 * backspace removes a mention as one unit, and the message then goes out with an empty at_id.
 */
package com.talnetro.workapps.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.xchat.ChooseAtPersonActivity;
import com.talnetro.workapps.ui.xchat.chatui.ChatForNewActivity;
import com.talnetro.workapps.ui.xchat.chatui.ChatViewListAndInput;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class Job5_4SendTextTest extends ChatTest {

    @Test
    public void sendsTextEmojiMentionQuoteAndCard() {
        int team = chat("users", "Team", eidA, eidB, eidC);
        say(client(bob), "users", team, "anyone free?");
        ChatForNewActivity a = Job5_3ReadHistoryTest.open(team, "users").get();
        ChatViewListAndInput view = a.findViewById(R.id.list_and_input);
        waitUntil(() -> texts(view.chatListView).contains("anyone free?"));

        // text with an emoji
        view.inputEditText.setText("hi ");
        view.imageExpression.performClick();
        RecyclerView emoji = a.findViewById(R.id.recycleEmoji);
        // Without a layout pass the emoji RecyclerView has no children. Measuring it and laying it
        // out at 600 by 200 creates the first cell to click.
        emoji.measure(0, 0);
        emoji.layout(0, 0, 600, 200);
        emoji.getChildAt(0).performClick();
        a.findViewById(R.id.btnSend).performClick();
        // The first emoji cell is expected to append its escaped character after "hi ".
        waitUntil(() -> String.valueOf(last(team, eidB).get("msg")).contains("hi \uD83D\uDE04"));

        // @Bob, picked in the member chooser
        mentionBob(a, view);
        view.inputEditText.append("lunch?");
        a.findViewById(R.id.btnSend).performClick();
        waitUntil(() -> String.valueOf(last(team, eidB).get("msg")).contains("lunch?"));
        Map<String, Object> m = last(team, eidB);
        // The mention is sent as the member's eid in at_id, next to the visible "@Bob" text.
        assertEquals(eidB, m.get("at_id"));
        assertTrue(String.valueOf(m.get("msg")).contains("@Bob"));

        // quote Bob's question
        message(view.chatListView, "anyone free?").findViewById(R.id.relativeContent).performLongClick();
        settle();
        popup("引用");
        view.inputEditText.append("me!");
        a.findViewById(R.id.btnSend).performClick();
        // Quoting produces a message of type quote whose msg carries the quoted text.
        waitUntil(() -> "quote".equals(last(team, eidB).get("type")));
        assertTrue(String.valueOf(last(team, eidB).get("msg")).contains("anyone free?"));

        // a business card comes back from the card picker and goes out as text
        view.findViewById(R.id.textCard).performClick();
        Intent card = shadowOf(a).getNextStartedActivity();
        // The card picker's result is injected with receiveResult. The card is sent as an ordinary
        // text message carrying the phone number.
        shadowOf(a).receiveResult(card, Activity.RESULT_OK, new Intent().putExtra("cardString", "Alice\n\n手机：13800000001"));
        waitUntil(() -> String.valueOf(last(team, eidB).get("msg")).contains("13800000001"));
        assertEquals("text", last(team, eidB).get("type"));
        waitUntil(() -> texts(view.chatListView).contains("13800000001"));
    }

    @Test
    public void mentionRemovedAfterTypingBeforeItIsNotSent() {
        int team = chat("users", "Team", eidA, eidB, eidC);
        ChatForNewActivity a = Job5_3ReadHistoryTest.open(team, "users").get();
        ChatViewListAndInput view = a.findViewById(R.id.list_and_input);
        mentionBob(a, view);

        // "hi " typed in front of @Bob, then backspace at the end removes the whole mention
        view.inputEditText.getText().insert(0, "hi ");
        int end = view.inputEditText.length();
        // Deleting only the last character, which belongs to the mention, must remove the whole
        // "@Bob" and keep the "hi " typed in front of it.
        view.inputEditText.getText().delete(end - 1, end);
        assertEquals("hi ", view.inputEditText.getText().toString());
        view.inputEditText.append("lunch?");
        a.findViewById(R.id.btnSend).performClick();
        waitUntil(() -> String.valueOf(last(team, eidB).get("msg")).contains("hi lunch?"));
        // The removed mention leaves no eid in at_id.
        assertEquals("", last(team, eidB).get("at_id"));
    }

    /** Types "@" and picks Bob in the member chooser that it opens. */
    private static void mentionBob(ChatForNewActivity a, ChatViewListAndInput view) {
        // Typing "@" is what starts the chooser. The chooser is built as a separate activity, and
        // its result intent is delivered back to the chat activity by hand through receiveResult.
        view.inputEditText.setText("@");
        Intent chooser = shadowOf(a).getNextStartedActivity();
        ChooseAtPersonActivity at = Robolectric.buildActivity(ChooseAtPersonActivity.class, chooser).setup().get();
        ListView members = at.findViewById(R.id.listAll);
        // The position passed is the Bob row's index among the list's visible children.
        members.performItemClick(row(members, "Bob"), members.indexOfChild(row(members, "Bob")), 0);
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, shadowOf(at).getResultIntent());
    }
}
