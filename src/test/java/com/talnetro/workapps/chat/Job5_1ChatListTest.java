/*
 * Drives the chat list fragment against an in-process ChatServer. Chats and messages are seeded
 * through the base class helpers, and then the fragment is shown. Its RecyclerView is polled with
 * waitUntil until the expected rows appear. The first test checks the unread text and count, the
 * PC login banner, pin and unpin ordering, and removal. The second removes the only chat and
 * expects the empty view. Each change is confirmed first on the server record for eidA (is_top,
 * is_remove) and then in the list, because the list refreshes asynchronously.
 */
package com.talnetro.workapps.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.welveria.rn.xrpc.RNXRPCClient;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.xchat.ChatFragment;

import org.junit.Test;

import standin.chat.ChatServer;
import standin.server.Store;

public class Job5_1ChatListTest extends ChatTest {

    @Test
    public void listShowsUnreadAndPcOnlinePinsAndRemoves() {
        // talk is a one-to-one chat and team is a three-member group. Their ids are used later to
        // read the server's per-user chat record for eidA.
        int talk = chat("user", "", eidB, eidA);
        int team = chat("users", "Team", eidA, eidB, eidC);
        say(client(bob), "user", talk, "hello Alice");
        say(client(bob), "user", talk, "are you there?");
        Bundle pc = new Bundle();
        pc.putString("uid", alice.id);
        pc.putString("client_id", "teamix-app-pc");
        // Connecting as the same user with a PC client id is what should make textPcLoggedIn
        // visible below. The call goes through RNXRPCClient with a freshly issued token.
        new RNXRPCClient().call("xchat.user.connect", new Object[]{WS, Store.issueToken(alice, org, false)}, pc);

        ChatFragment f = show(new ChatFragment());
        RecyclerView list = f.getView().findViewById(R.id.recycler);
        waitUntil(() -> list.getChildCount() == 2);
        String talkRow = texts(row(list, "Bob"));
        // The row must show the latest message and the unread count 2 as its own line, which
        // matches the two messages Bob sent. The row text is the assertion message, so a failure
        // shows what was rendered.
        assertTrue(talkRow, talkRow.contains("are you there?") && talkRow.contains("\n2\n"));
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.textPcLoggedIn).getVisibility());

        menu(row(list, "Team"), 0); // 置顶
        // The server flag is awaited before the row order, so a failure separates a request that
        // never arrived from a list that never refreshed.
        waitUntil(() -> Boolean.TRUE.equals(ChatServer.get().chatInfo(team, eidA).get("is_top")));
        waitUntil(() -> texts(list.getChildAt(0)).contains("Team"));
        menu(row(list, "Team"), 0); // 取消置顶
        waitUntil(() -> Boolean.FALSE.equals(ChatServer.get().chatInfo(team, eidA).get("is_top")));
        waitUntil(() -> texts(list.getChildAt(0)).contains("Bob"));

        menu(row(list, "Bob"), 1); // 移除
        clickDialog("确认");
        waitUntil(() -> Boolean.TRUE.equals(ChatServer.get().chatInfo(talk, eidA).get("is_remove")));
        // Removing the chat leaves only the Team row.
        waitUntil(() -> list.getChildCount() == 1);
    }

    @Test
    public void removingTheLastChatEmptiesTheList() {
        int talk = chat("user", "", eidB, eidA);
        ChatFragment f = show(new ChatFragment());
        RecyclerView list = f.getView().findViewById(R.id.recycler);
        waitUntil(() -> list.getChildCount() == 1);

        menu(row(list, "Bob"), 1); // 移除
        clickDialog("确认");
        waitUntil(() -> Boolean.TRUE.equals(ChatServer.get().chatInfo(talk, eidA).get("is_remove")));
        waitUntil(() -> f.getView().findViewById(R.id.relativeNoData).getVisibility() == View.VISIBLE);
        settle();
        // settle lets pending layout run, so the count reflects the emptied adapter rather than
        // stale children.
        assertEquals(0, list.getChildCount());
    }

    static void menu(View row, int item) {
        row.performLongClick();
        // The long click opens a popup window whose content is a ListView. item is its position,
        // so 0 and 1 select the first and second entries.
        ListView menu = (ListView) shadowOf(BaseApplication.application).getLatestPopupWindow().getContentView();
        menu.performItemClick(menu.getAdapter().getView(item, null, menu), item, item);
        settle();
    }
}
