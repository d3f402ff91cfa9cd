/*
 * Checks MainActivity after sign-in: a chat and an unread notice are seeded before it is built,
 * then tabs are switched with MainFixture.tab and each tab's content is read from the fragment
 * container. The other tests show that a new intent's index selects a tab and that destroying the
 * screen leaves the system's network-callback count unchanged.
 */
package com.talnetro.workapps.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.chat_msg.TextMsg;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.chat.ChatServer;
import standin.server.NoticeArea;

/** Job 3.1: after login the main screen shows its five tabs, the chat tab's conversations, the unread-notice dot and the more tab's apps. */
public class Job3_1MainScreenTest extends AppTest {

    @Test
    public void mainScreenShowsTabsConversationsAndNoticeDot() {
        MainFixture f = new MainFixture();
        // Bob, the signed-in member and Carol share the chat, and Bob's message must appear on the
        // chat tab.
        int chatId = ChatServer.get().createChat("users", 0, null, "Launch", f.org.id, f.bob.empId, Arrays.asList(f.me.empId, f.carol.empId));
        ChatServer.get().post(chatId, f.bob.empId, "text", TextMsg.of("see you at ten"), "");
        NoticeArea.send(f.alice.id, 0, "系统", "欢迎加入 Acme", "card:{\"title\":\"欢迎\",\"desc1\":\"欢迎加入\"}", null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFixture.tab(main, "聊天");
        waitUntil(() -> texts(main.findViewById(R.id.fragment)).contains("Launch"));
        assertTrue(texts(main.findViewById(R.id.fragment)).contains("see you at ten"));
        String tabs = texts(main.findViewById(R.id.pager_bottom_tab));
        // All five labels must be in the bottom bar; on failure the assertion message shows what
        // was there.
        for (String tab : new String[]{"小站", "聊天", "通讯录", "更多", "快服务"}) assertTrue(tabs, tabs.contains(tab));
        assertEquals("聊天", ((android.widget.TextView) main.findViewById(R.id.tv_title)).getText().toString());
        // The unread welcome notice must make the notice dot visible.
        waitUntil(() -> main.findViewById(R.id.new_notice).getVisibility() == View.VISIBLE);

        MainFixture.tab(main, "更多");
        waitUntil(() -> texts(main.findViewById(R.id.fragment)).contains("企业服务"));
        assertEquals("更多", ((android.widget.TextView) main.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void newIntentShowsTheTabItAsksFor() {
        new MainFixture();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Switching to the more tab and then back means the more tab's content can only come from
        // the new intent's index 3.
        MainFixture.tab(main, "更多");
        MainFixture.tab(main, "小站");
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("index", 3));
        waitUntil(() -> texts(main.findViewById(R.id.fragment)).contains("企业服务"));
    }

    @Test
    public void closedMainScreenLeavesNoNetworkCallback() {
        new MainFixture();
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Counting the registered callbacks before and after create-then-destroy shows the screen
        // unregisters whatever it registered.
        int before = shadowOf(cm).getNetworkCallbacks().size();
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        assertEquals(before, shadowOf(cm).getNetworkCallbacks().size());
    }
}
