/*
 * Opens ChatForNewActivity for a seeded chat and checks history paging, read state and draft
 * saving. open builds the activity with Robolectric and waits until the title is non-empty; the
 * later test classes reuse it as their entry point. chat returns the combined list-and-input view.
 * With 25 messages the first load shows 20, and a simulated scroll at the top brings in the
 * remaining 5.
 */
package com.talnetro.workapps.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.github.welveria.xchat.XChat;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.xchat.chatui.ChatForNewActivity;
import com.talnetro.workapps.ui.xchat.chatui.ChatViewListAndInput;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.chat.ChatServer;

public class Job5_3ReadHistoryTest extends ChatTest {

    static ActivityController<ChatForNewActivity> open(int chatId, String type) {
        Intent i = new Intent(BaseApplication.application, ChatForNewActivity.class).putExtra("chatId", chatId).putExtra("chatType", type);
        // setup runs the lifecycle through resume. The title is filled in afterwards, so waiting
        // for it marks the chat as loaded.
        ActivityController<ChatForNewActivity> c = Robolectric.buildActivity(ChatForNewActivity.class, i).setup();
        waitUntil(() -> ((android.widget.TextView) c.get().findViewById(R.id.textTitle)).length() > 0);
        return c;
    }

    static ChatViewListAndInput chat(ChatForNewActivity a) {
        return a.findViewById(R.id.list_and_input);
    }

    @Test
    public void readsPagesMarksReadAndKeepsADraft() {
        int talk = chat("user", "", eidB, eidA);
        XChat bob = client(this.bob);
        for (int i = 1; i <= 25; i++) say(bob, "user", talk, "m" + i);

        ActivityController<ChatForNewActivity> c = open(talk, "user");
        ChatForNewActivity a = c.get();
        assertEquals("Bob", ((android.widget.TextView) a.findViewById(R.id.textTitle)).getText().toString());
        ChatViewListAndInput view = chat(a);
        waitUntil(() -> view.chatMessageAdapter.getCount() == 20);
        assertTrue(texts(view.chatListView).contains("m25"));
        // Opening the chat clears eidA's unread count, and Bob's last message then shows one
        // reader.
        assertEquals(0, ChatServer.get().chatInfo(talk, eidA).get("unread_count"));
        assertEquals(1, last(talk, eidB).get("read_count"));

        // scrolled to the top: the five older messages come in
        ListView list = view.chatListView;
        list.setSelection(0);
        settle();
        // setSelection(0) alone is not relied on. shadowScroll calls the list's scroll listener
        // directly, and that call is what requests the older page.
        shadowScroll(list);
        waitUntil(() -> view.chatMessageAdapter.getCount() == 25);

        view.inputEditText.setText("see you later");
        c.pause().stop().destroy();
        // Destroying the activity while text is in the input is expected to store that text as the
        // chat's draft on the server.
        waitUntil(() -> String.valueOf(ChatServer.get().chatInfo(talk, eidA).get("draft")).contains("see you later"));
    }

    static void shadowScroll(ListView list) {
        // Reports first visible position 0, the child count as the visible count and the adapter
        // count as the total, then reports an idle state.
        shadowOf(list).getOnScrollListener().onScroll(list, 0, list.getChildCount(), list.getCount());
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle();
    }
}
