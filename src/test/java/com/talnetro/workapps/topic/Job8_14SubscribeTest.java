/*
 * Subscribes Alice to Bob's topic from its detail page, then adds Bob as a subscriber through the
 * subscriber list and the two-step member picker. Subscriptions are checked in TopicArea.follows
 * under a key made of the type and the topic id, and on screen through the subscriber count and
 * names. The pickers are built from captured intents. The first picker's request code is kept so
 * that the chosen members can be delivered back to the list.
 */
package com.talnetro.workapps.topic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.team.AddSubscriberActivity;
import com.talnetro.workapps.ui.team.SubscriberListActivity;
import com.talnetro.workapps.ui.team.TopicDetailActivity2;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import standin.server.TopicArea;

/** Job 8.14: subscribe to a topic, see oneself among its subscribers, and add a team member as subscriber. */
public class Job8_14SubscribeTest extends AppTest {

    @Test
    public void subscribeAndSeeSubscriber() {
        TopicFixture f = new TopicFixture();
        TopicArea.Topic x = f.topic("发布计划", f.bob);
        TopicDetailActivity2 detail = Robolectric.buildActivity(TopicDetailActivity2.class,
                new Intent(BaseApplication.application, TopicDetailActivity2.class).putExtra("topicId", x.id)).setup().get();
        waitUntil(() -> detail.findViewById(R.id.tv_focus).isShown());
        detail.findViewById(R.id.tv_focus).performClick();
        // follows is keyed by 1: plus the topic id, where 1 is the same type passed to the
        // subscriber list below; getOrDefault covers the time before any subscription exists.
        waitUntil(() -> TopicArea.follows.getOrDefault("1:" + x.id, java.util.Collections.emptyMap()).containsKey(f.me.empId));
        // The detail page's counter must read 1人订阅此主题.
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("1人订阅此主题"));

        SubscriberListActivity list = Robolectric.buildActivity(SubscriberListActivity.class,
                new Intent(BaseApplication.application, SubscriberListActivity.class).putExtra("teamId", f.team.id)
                        .putExtra("typeId", x.id).putExtra("type", 1)).setup().get();
        waitUntil(() -> texts(list.getWindow().getDecorView()).contains("Alice"));

        TopicFixture.tap(list.getWindow().getDecorView(), "添加");
        // The add screen is started for a result, so its request code is kept for the delivery
        // below.
        ShadowActivity.IntentForResult toAdd = shadowOf(list).getNextStartedActivityForResult();
        AddSubscriberActivity groups = Robolectric.buildActivity(AddSubscriberActivity.class, toAdd.intent).setup().get();
        waitUntil(() -> TopicFixture.byText(groups.getWindow().getDecorView(), "成员") != null);
        // The 成员 row is tapped only after the private normalMembers list, read by reflection, has
        // been filled.
        waitUntil(() -> !((List<?>) ReflectionHelpers.getField(groups, "normalMembers")).isEmpty());
        TopicFixture.tap(groups.getWindow().getDecorView(), "成员");
        // Tapping 成员 starts a second AddSubscriberActivity, which lists members.
        AddSubscriberActivity members = next(AddSubscriberActivity.class);
        waitUntil(() -> texts(members.getWindow().getDecorView()).contains("Bob"));
        TopicFixture.tap(members.getWindow().getDecorView(), "Bob");
        // Bob is selected, and 提交 then sets the picker's result.
        TopicFixture.tap(members.getWindow().getDecorView(), "提交");
        // the chosen members come back to the list through the first picker (FLAG_ACTIVITY_FORWARD_RESULT)
        shadowOf(list).callOnActivityResult(toAdd.requestCode, Activity.RESULT_OK, shadowOf(members).getResultIntent());
        // Bob now appears in the same follows entry as Alice.
        waitUntil(() -> TopicArea.follows.get("1:" + x.id).containsKey(f.bob.empId));
        waitUntil(() -> texts(list.getWindow().getDecorView()).contains("Bob"));
    }
}
