/*
 * Tests QueryChatRecordActivity's keyword search over one chat's history and its image list. The
 * first test finds one hit, opens it as the chat screen at that message, then lists the chat's
 * single image. The second loads a second page of hits and then runs a new search, to check that
 * the old pages are replaced rather than appended to. Searches run on the keyboard's search
 * action.
 */
package com.talnetro.workapps.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.github.welveria.xchat.XChat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.chat_msg.ImageMsg;
import com.talnetro.workapps.ui.query.QueryImageVideoActivity;
import com.talnetro.workapps.ui.xchat.chatui.ChatForNewActivity;
import com.talnetro.workapps.ui.xchat.setting.QueryChatRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.FileArea;

public class Job6_7SearchChatHistoryTest extends ChatTest {

    @Test
    public void findsAMessageByKeywordAndListsTheChatsImages() {
        int talk = chat("user", "", eidA, eidB);
        XChat bob = client(this.bob);
        // The budget text is the first message in a fresh chat, which is why its hit later carries
        // msgId 1.
        say(bob, "user", talk, "the budget is 5k");
        say(bob, "user", talk, "see you");
        bob.sendMsg("user", talk, "image", ImageMsg.of("beach.png", FileArea.url("u1"), 100, 40, 30, ""));
        Intent open = new Intent(BaseApplication.application, QueryChatRecordActivity.class).putExtra("chatId", talk)
                .putExtra("chatType", "user").putExtra("title", "Bob");
        QueryChatRecordActivity a = Robolectric.buildActivity(QueryChatRecordActivity.class, open).setup().get();

        EditText query = a.findViewById(R.id.editQuery);
        query.setText("budget");
        // The search runs on the keyboard's search action, not on the text change alone.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView hits = a.findViewById(R.id.recycler);
        waitUntil(() -> hits.getAdapter().getItemCount() == 1);
        expand(hits).getChildAt(0).performClick();
        Intent found = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatForNewActivity.class.getName(), found.getComponent().getClassName());
        // The hit opens the chat screen at message id 1, the first message sent in the new chat.
        assertEquals(1, found.getIntExtra("msgId", 0));

        query.setText("");
        a.findViewById(R.id.textImage).performClick();
        QueryImageVideoActivity images = Robolectric.buildActivity(QueryImageVideoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView pics = images.findViewById(R.id.recyclerPic);
        // Of the three messages, only the one image shows in the image list.
        waitUntil(() -> pics.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aNewSearchAfterLoadingMoreShowsOnlyItsOwnHits() {
        int talk = chat("user", "", eidA, eidB);
        XChat bob = client(this.bob);
        // 21 matching messages plus one other, so that "alpha" hits span more than one page.
        for (int i = 0; i < 21; i++) say(bob, "user", talk, "alpha " + i);
        say(bob, "user", talk, "beta");
        Intent open = new Intent(BaseApplication.application, QueryChatRecordActivity.class).putExtra("chatId", talk)
                .putExtra("chatType", "user").putExtra("title", "Bob");
        QueryChatRecordActivity a = Robolectric.buildActivity(QueryChatRecordActivity.class, open).setup().get();
        EditText query = a.findViewById(R.id.editQuery);
        RecyclerView hits = a.findViewById(R.id.recycler);

        query.setText("alpha");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first page holds 20 hits.
        waitUntil(() -> hits.getAdapter().getItemCount() == 20);
        ((SmartRefreshLayout) a.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // Loading more adds the remaining 1, giving 21.
        waitUntil(() -> hits.getAdapter().getItemCount() == 21);

        query.setText("beta");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A new search must show only its 1 hit. Keeping the 21 earlier rows would give 22
        // instead.
        waitUntil(() -> hits.getAdapter().getItemCount() == 1);
    }
}
