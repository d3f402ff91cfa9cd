package com.talnetro.workapps.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.xchat.channel.ChannelChatActivity;
import com.talnetro.workapps.ui.xchat.channel.ChannelChatSettingActivity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.chat.ChatServer;

/** Job 7.4: the host opens a discussion's settings from the discussion, closes it, then reopens it. */
public class Job7_4DiscussionSettingsTest extends AppTest {

    @SuppressWarnings("unchecked")
    private static Object finished(int id) {
        // May return null while the flag is unset, so callers compare with Boolean.TRUE or
        // Boolean.FALSE instead of unboxing.
        return ((Map<String, Object>) ChatServer.get().chatInfo(id).get("chat")).get("is_finish");
    }

    @Test
    public void closeAndReopenDiscussion() {
        TopicFixture f = new TopicFixture();
        int id = f.discussion("周会", f.me);
        TopicFixture.connectChat();
        ChannelChatActivity chat = Robolectric.buildActivity(ChannelChatActivity.class,
                new Intent(BaseApplication.application, ChannelChatActivity.class).putExtra("chatId", id).putExtra("chatType", "channel"))
                .setup().get();
        // The header shows the team name Design once the chat has loaded, and only then is the
        // settings button tapped.
        waitUntil(() -> "Design".contentEquals(((TextView) chat.findViewById(R.id.textTitle)).getText()));
        chat.findViewById(R.id.btnImageRight).performClick();
        ChannelChatSettingActivity settings = next(ChannelChatSettingActivity.class);
        View root = settings.getWindow().getDecorView();
        // Both the close button and the discussion title must show, which means the settings have
        // loaded.
        waitUntil(() -> TopicFixture.byText(root, "关闭讨论") != null && texts(root).contains("周会"));
        TopicFixture.tap(root, "关闭讨论");
        // The screen's button opens a confirmation dialog whose button carries the same text, so
        // the text is tapped twice: first on the screen, then in the dialog.
        TopicFixture.tapInDialog("关闭讨论");
        waitUntil(() -> Boolean.TRUE.equals(finished(id)));

        // loadChat is called directly to refresh the screen from the server, after which the
        // button reads 重新开启 instead of 关闭讨论.
        settings.loadChat();
        waitUntil(() -> TopicFixture.byText(root, "重新开启") != null);
        TopicFixture.tap(root, "重新开启");
        TopicFixture.tapInDialog("重新开启");
        waitUntil(() -> Boolean.FALSE.equals(finished(id)));
        assertEquals(Boolean.FALSE, finished(id));
        chat.findViewById(R.id.buttonReturn).performClick();
        // The return button on the chat screen must finish that activity.
        assertTrue(chat.isFinishing());
    }

    @Test
    public void muteAndUnmuteDiscussion() {
        TopicFixture f = new TopicFixture();
        int id = f.discussion("周会", f.me);
        TopicFixture.connectChat();
        ChannelChatSettingActivity settings = Robolectric.buildActivity(ChannelChatSettingActivity.class,
                new Intent(BaseApplication.application, ChannelChatSettingActivity.class).putExtra("chatId", id).putExtra("chatType", "channel"))
                .setup().get();
        View root = settings.getWindow().getDecorView();
        // Until the settings rows are bound, there is no 免打扰 row to tap.
        waitUntil(() -> ((RecyclerView) settings.findViewById(R.id.recycler)).getAdapter().getItemCount() > 0);
        TopicFixture.tap(root, "免打扰");
        // dnd is read from Alice's per-member chat info: 1 after the first tap and 0 after the
        // second, as the two waits expect.
        waitUntil(() -> Integer.valueOf(1).equals(ChatServer.get().chatInfo(id, f.me.empId).get("dnd")));
        // settle lets the screen take in the first response before the same row is tapped again.
        settle();
        TopicFixture.tap(root, "免打扰");
        waitUntil(() -> Integer.valueOf(0).equals(ChatServer.get().chatInfo(id, f.me.empId).get("dnd")));
    }
}
