/*
 * Drives topic and discussion screens under Robolectric against TopicArea and ChatServer state,
 * checking that rule breaks are refused without changing stored data. Each test builds a fresh
 * TopicFixture and launches one activity with the ids it needs as intent extras. It then waits for
 * the page to load with waitUntil or settle, acts through the views, and asserts on toasts,
 * visible text or the stored collections. The discussion tests call TopicFixture.connectChat
 * before they start the chat screens.
 */
package com.talnetro.workapps.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.chat.ForwardMsgEntity;
import com.talnetro.workapps.ui.team.CreateTopicActivity;
import com.talnetro.workapps.ui.team.TopicDetailActivity2;
import com.talnetro.workapps.ui.xchat.channel.ChannelChatSettingActivity;
import com.talnetro.workapps.ui.xchat.channel.ForwardDiscussionActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.chat.ChatServer;
import standin.server.TopicArea;

/** Rules and error paths of topics and discussions. */
public class TopicRulesTest extends AppTest {

    /**
     * Builds an explicit intent from the application context, so a test can address any screen
     * without a running activity.
     */
    private static Intent to(Class<?> type) {
        return new Intent(BaseApplication.application, type);
    }

    @Test
    public void aTopicNeedsATitle() {
        TopicFixture f = new TopicFixture();
        // Opening the screen with only a teamId and pressing complete at once leaves the title
        // field empty.
        CreateTopicActivity create = Robolectric.buildActivity(CreateTopicActivity.class, to(CreateTopicActivity.class).putExtra("teamId", f.team.id)).setup().get();
        create.findViewById(R.id.tv_complete).performClick();
        settle();
        assertEquals("请输入标题", TopicFixture.toast());
        // The refusal must happen before anything is stored, so TopicArea.topics stays empty.
        assertTrue(TopicArea.topics.isEmpty());
    }

    @Test
    public void aClosedTopicTakesNoComment() {
        TopicFixture f = new TopicFixture();
        TopicArea.Topic x = f.topic("发布计划", f.bob);
        // Status is set on the stored topic before the page opens, so the detail screen loads it
        // in that state on its first fetch.
        x.status = 1;
        TopicDetailActivity2 detail = Robolectric.buildActivity(TopicDetailActivity2.class, to(TopicDetailActivity2.class).putExtra("topicId", x.id)).setup().get();
        // Waits for the "归档于" label so that the comment tap comes only after the topic data has
        // been applied to the page.
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("归档于"));
        detail.findViewById(R.id.tv_input_comment).performClick();
        assertEquals("主题已归档", TopicFixture.toast());
        // No comment may reach TopicArea even though the input was tapped.
        assertTrue(TopicArea.comments.isEmpty());
    }

    @Test
    public void aDeletedTopicClosesItsPage() {
        TopicFixture f = new TopicFixture();
        TopicArea.Topic x = f.topic("发布计划", f.bob);
        x.deleted = true;
        TopicDetailActivity2 detail = Robolectric.buildActivity(TopicDetailActivity2.class, to(TopicDetailActivity2.class).putExtra("topicId", x.id)).setup().get();
        // There is no view to check here; the test passes only once the activity finishes itself
        // after loading the deleted topic.
        waitUntil(detail::isFinishing);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void onlyTheHostClosesADiscussion() {
        TopicFixture f = new TopicFixture();
        // The discussion is given f.bob rather than f.me, which is what makes the viewer a
        // non-host here.
        int id = f.discussion("周会", f.bob);
        TopicFixture.connectChat();
        ChannelChatSettingActivity settings = Robolectric.buildActivity(ChannelChatSettingActivity.class, to(ChannelChatSettingActivity.class)
                .putExtra("chatId", id).putExtra("chatType", "channel").putExtra("channelId", f.team.id)).setup().get();
        View root = settings.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("周会"));
        // Lets rows that load later finish first, because checking for an absent row too early
        // would pass trivially.
        settle();
        assertNull(TopicFixture.byText(root, "关闭讨论"));
        // Server state confirms nothing closed the discussion: the chat record's is_finish is
        // still false.
        assertEquals(false, ((Map<String, Object>) ChatServer.get().chatInfo(id).get("chat")).get("is_finish"));
    }

    @Test
    public void forwardAMessageToADiscussion() {
        TopicFixture f = new TopicFixture();
        int id = f.discussion("周会", f.bob);
        TopicFixture.connectChat();
        ForwardMsgEntity msg = new ForwardMsgEntity();
        msg.type = "text";
        // The text payload is JSON; the test later looks for "会议纪要" in the target discussion's
        // message list.
        msg.msg = "{\"text\":\"会议纪要\"}";
        ForwardDiscussionActivity forward = Robolectric.buildActivity(ForwardDiscussionActivity.class,
                to(ForwardDiscussionActivity.class).putExtra("entity", msg)).setup().get();
        View root = forward.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("Design"));
        // The team row "Design" must be chosen first, because its discussions, including "周会",
        // appear only after that.
        TopicFixture.touchRow(root.findViewById(R.id.rv_content), "Design");
        waitUntil(() -> texts(root).contains("周会"));
        TopicFixture.tap(root, "周会");
        TopicFixture.tap(root, "发送");
        // Delivery is checked against the message list as f.me sees it, and then the screen must
        // close itself.
        waitUntil(() -> String.valueOf(ChatServer.get().messages(id, f.me.empId)).contains("会议纪要"));
        waitUntil(forward::isFinishing);
    }
}
