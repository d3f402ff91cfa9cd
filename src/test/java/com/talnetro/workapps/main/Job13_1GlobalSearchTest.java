/*
 * Exercises the search screens through their query box: search() types a word and fires the
 * keyboard's search action, and the results are read back as text from the RecyclerView. Chats and
 * messages are created on ChatServer before the screen opens, so the search can find them. Opening
 * a chat-record row leads to SecondQueryActivity, which lists that chat's matching messages.
 * search() is reused by the team and picker search tests.
 */
package com.talnetro.workapps.main;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.enumerate.query.QueryTypeEnum;
import com.talnetro.workapps.ui.chat_msg.TextMsg;
import com.talnetro.workapps.ui.query.GlobalQueryActivity;
import com.talnetro.workapps.ui.query.MoreQueryInfoActivity;
import com.talnetro.workapps.ui.query.SecondQueryActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.chat.ChatServer;
import standin.server.Store;

/** Job 13.1: a global search for a member's name finds the member and the chat record that holds the word; the record opens the chat's matches. */
public class Job13_1GlobalSearchTest extends AppTest {

    @Test
    public void findsMemberAndChatRecord() {
        MainFixture f = new MainFixture();
        // Bob starts the chat with only the signed-in member, and his message is the one the
        // search must find.
        int chatId = ChatServer.get().createChat("users", 0, null, "Launch", f.org.id, f.bob.empId, Collections.singletonList(f.me.empId));
        ChatServer.get().post(chatId, f.bob.empId, "text", TextMsg.of("Carol will present the roadmap"), "");

        GlobalQueryActivity search = Robolectric.buildActivity(GlobalQueryActivity.class).setup().get();
        RecyclerView results = search.findViewById(R.id.recycler);
        search(search, "carol");
        // The lower-case query must match the capitalised name and message.
        waitUntil(() -> results.isShown() && texts(results).contains("Launch"));
        String shown = texts(results);
        // Both the member named Carol and a count of one related chat record must appear; on
        // failure the assertion message prints everything shown.
        assertTrue(shown, shown.contains("Carol") && shown.contains("1条相关聊天记录"));

        // The Launch row is found by its text, since its position among the results is not fixed,
        // and its relativeItem is the view that takes the click.
        for (int i = 0; i < results.getChildCount(); i++) {
            if (texts(results.getChildAt(i)).contains("Launch")) results.getChildAt(i).findViewById(R.id.relativeItem).performClick();
        }
        SecondQueryActivity record = next(SecondQueryActivity.class);
        RecyclerView hits = record.findViewById(R.id.recycler);
        waitUntil(() -> texts(hits).contains("Carol will present the roadmap"));
    }

    @Test
    public void moreDepartmentsPageFindsDepartment() {
        new MainFixture();
        MoreQueryInfoActivity more = Robolectric.buildActivity(MoreQueryInfoActivity.class,
                new Intent().putExtra("queryType", QueryTypeEnum.GlobalQueryType.DEPARTMENT.getValue())).setup().get();
        RecyclerView results = more.findViewById(R.id.recycler);
        search(more, "研发");
        // Waiting for the loading view to go away, rather than for a result, lets a missing
        // department fail the assertion with the whole window's text as its message.
        waitUntil(() -> more.findViewById(R.id.relativeLoading).getVisibility() != View.VISIBLE);
        assertTrue(texts(more.getWindow().getDecorView()), texts(results).contains("研发部"));
    }

    @Test
    public void opensRecordOfMemberMissingFromAddressBook() {
        MainFixture f = new MainFixture();
        // Dave joins after the address book was synced, so it does not hold him yet
        Store.Member dave = Store.addMember(f.org, Store.addUser("Dave", "13800000004", null, "pw"));
        // Dave is in the chat and posts the matching message, so the record must open even though
        // the local address book lacks him.
        int chatId = ChatServer.get().createChat("users", 0, null, "Launch", f.org.id, f.bob.empId, Arrays.asList(f.me.empId, dave.empId));
        ChatServer.get().post(chatId, dave.empId, "text", TextMsg.of("Carol will present the roadmap"), "");

        GlobalQueryActivity search = Robolectric.buildActivity(GlobalQueryActivity.class).setup().get();
        RecyclerView results = search.findViewById(R.id.recycler);
        search(search, "carol");
        waitUntil(() -> results.isShown() && texts(results).contains("Launch"));
        for (int i = 0; i < results.getChildCount(); i++) {
            if (texts(results.getChildAt(i)).contains("Launch")) results.getChildAt(i).findViewById(R.id.relativeItem).performClick();
        }
        SecondQueryActivity record = next(SecondQueryActivity.class);
        RecyclerView hits = record.findViewById(R.id.recycler);
        waitUntil(() -> texts(hits).contains("Carol will present the roadmap"));
    }

    /**
     * Setting the text alone does not search; onEditorAction with IME_ACTION_SEARCH runs the same
     * path as the keyboard's search key.
     */
    static void search(android.app.Activity screen, String text) {
        EditText edit = screen.findViewById(R.id.editQuery);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
