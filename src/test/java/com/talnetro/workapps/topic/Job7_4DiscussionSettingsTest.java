package com.talnetro.workapps.topic;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.xchat.channel.ChannelChatSettingActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.chat.ChatServer;

/** Job 7.4: the host closes a discussion from its settings, then reopens it. */
public class Job7_4DiscussionSettingsTest extends AppTest {

    @SuppressWarnings("unchecked")
    private static Object finished(int id) {
        return ((Map<String, Object>) ChatServer.get().chatInfo(id).get("chat")).get("is_finish");
    }

    @Test
    public void closeAndReopenDiscussion() {
        TopicFixture f = new TopicFixture();
        int id = f.discussion("周会", f.me);
        TopicFixture.connectChat();
        ChannelChatSettingActivity settings = Robolectric.buildActivity(ChannelChatSettingActivity.class,
                new Intent(BaseApplication.application, ChannelChatSettingActivity.class).putExtra("chatId", id)
                        .putExtra("chatType", "channel").putExtra("channelId", f.team.id)).setup().get();
        View root = settings.getWindow().getDecorView();
        waitUntil(() -> TopicFixture.byText(root, "关闭讨论") != null && texts(root).contains("周会"));
        TopicFixture.tap(root, "关闭讨论");
        TopicFixture.tapInDialog("关闭讨论");
        waitUntil(() -> Boolean.TRUE.equals(finished(id)));

        settings.loadChat();
        waitUntil(() -> TopicFixture.byText(root, "重新开启") != null);
        TopicFixture.tap(root, "重新开启");
        TopicFixture.tapInDialog("重新开启");
        waitUntil(() -> Boolean.FALSE.equals(finished(id)));
        assertEquals(Boolean.FALSE, finished(id));
    }
}
