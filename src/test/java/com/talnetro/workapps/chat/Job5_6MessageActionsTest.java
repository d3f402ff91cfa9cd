/*
 * Covers a sent message's long-press actions and status views in a group chat, and resending a
 * failed message. The first test sends as eidA, then Bob reads and likes the message through his
 * own XChat client. It then copies, likes, opens the read-status and like lists, and withdraws the
 * message. The second test uses setChatState to make sends fail, so the bubble shows imageFail and
 * the server stores nothing. It then restores the chat and resends from the fail icon.
 */
package com.talnetro.workapps.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.github.welveria.xchat.XChat;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.xchat.MsgLikeActivity;
import com.talnetro.workapps.ui.xchat.MsgReadStatusActivity;
import com.talnetro.workapps.ui.xchat.chatui.ChatForNewActivity;
import com.talnetro.workapps.ui.xchat.chatui.ChatViewListAndInput;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.chat.ChatServer;

public class Job5_6MessageActionsTest extends ChatTest {

    void send(ChatForNewActivity a, String text) {
        ((ChatViewListAndInput) a.findViewById(R.id.list_and_input)).inputEditText.setText(text);
        a.findViewById(R.id.btnSend).performClick();
        // settle runs the posted send work. Callers still wait on the server before reading the
        // result.
        settle();
    }

    @Test
    public void copiesLikesShowsReadersAndLikersAndWithdraws() {
        int team = chat("users", "Team", eidA, eidB, eidC);
        ChatForNewActivity a = Job5_3ReadHistoryTest.open(team, "users").get();
        ChatViewListAndInput view = a.findViewById(R.id.list_and_input);
        send(a, "lunch at noon");
        waitUntil(() -> !msgs(team, eidA).isEmpty());
        // The server id of the sent message is what Bob's client marks read and likes.
        int id = (Integer) last(team, eidA).get("id");
        XChat bob = client(this.bob);
        bob.setChatReadID(team, id, id);
        bob.msgLike(team, id);
        // Bob's read should appear on the bubble as one reader.
        waitUntil(() -> texts(message(view.chatListView, "lunch at noon")).contains("1人已读"));

        message(view.chatListView, "lunch at noon").findViewById(R.id.relativeContent).performLongClick();
        popup("复制");
        ClipboardManager clip = (ClipboardManager) BaseApplication.application.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy must put exactly the message text on the system clipboard.
        assertEquals("lunch at noon", clip.getPrimaryClip().getItemAt(0).getText().toString());

        message(view.chatListView, "lunch at noon").findViewById(R.id.relativeContent).performLongClick();
        popup("赞");
        // like_eid lists the likers in order, Bob's earlier like first, then eidA's.
        waitUntil(() -> (eidB + "," + eidA).equals(last(team, eidA).get("like_eid")));

        message(view.chatListView, "lunch at noon").findViewById(R.id.textReadStatus).performClick();
        MsgReadStatusActivity readers = Robolectric.buildActivity(MsgReadStatusActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // Of the two other members, Bob appears under read and the third member under unread.
        waitUntil(() -> texts(readers.getWindow().getDecorView()).contains("已读(1)"));
        assertTrue(texts(readers.getWindow().getDecorView()).contains("Bob"));
        assertTrue(texts(readers.getWindow().getDecorView()).contains("未读(1)"));

        waitUntil(() -> message(view.chatListView, "lunch at noon").findViewById(R.id.textThumbs).isShown());
        message(view.chatListView, "lunch at noon").findViewById(R.id.textThumbs).performClick();
        MsgLikeActivity likers = Robolectric.buildActivity(MsgLikeActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        waitUntil(() -> texts(likers.getWindow().getDecorView()).contains("Bob"));

        message(view.chatListView, "lunch at noon").findViewById(R.id.relativeContent).performLongClick();
        popup("撤回");
        // Withdrawing sets status to 1 on the stored message, and its text then leaves the list.
        waitUntil(() -> Integer.valueOf(1).equals(last(team, eidA).get("status")));
        waitUntil(() -> !texts(view.chatListView).contains("lunch at noon"));
    }

    @Test
    public void resendsAMessageThatFailed() {
        int team = chat("users", "Team", eidA, eidB);
        // With the first flag true, sends to this chat fail, as the fail icon and the empty
        // message list below show. Setting it false later lets the resend through.
        ChatServer.get().setChatState(team, true, false);
        ChatForNewActivity a = Job5_3ReadHistoryTest.open(team, "users").get();
        ChatViewListAndInput view = a.findViewById(R.id.list_and_input);
        send(a, "are we open?");
        waitUntil(() -> message(view.chatListView, "are we open?").findViewById(R.id.imageFail).isShown());
        assertTrue(msgs(team, eidA).isEmpty());

        ChatServer.get().setChatState(team, false, false);
        message(view.chatListView, "are we open?").findViewById(R.id.imageFail).performClick();
        clickDialog("确定");
        // The resend must store exactly one message, and the fail icon must then clear.
        waitUntil(() -> msgs(team, eidA).size() == 1);
        waitUntil(() -> !message(view.chatListView, "are we open?").findViewById(R.id.imageFail).isShown());
        assertTrue(String.valueOf(last(team, eidA).get("msg")).contains("are we open?"));
    }
}
