/*
 * Creates a topic with a tag through CreateTopicActivity. It checks the stored topic, its tag
 * link, the operation log and the detail page opened afterwards. The tag picker is built from the
 * captured intent, and its result is handed back with receiveResult.
 */
package com.talnetro.workapps.topic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.team.CreateTopicActivity;
import com.talnetro.workapps.ui.team.SetTagActivity;
import com.talnetro.workapps.ui.team.TopicDetailActivity2;
import com.talnetro.workapps.view.CustomEditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import standin.server.TopicArea;

public class Job8_9CreateTopicTest extends AppTest {

    @Test
    public void createTopicWithTag() {
        TopicFixture f = new TopicFixture();
        TopicArea.Tag tag = f.tag("需求");
        CreateTopicActivity create = Robolectric.buildActivity(CreateTopicActivity.class,
                new Intent().putExtra("teamId", f.team.id)).setup().get();
        ((CustomEditText) create.findViewById(R.id.et_title)).getContent().setText("发布计划");
        // allTagList, read by reflection, must hold the team's tags before the picker is opened.
        waitUntil(() -> !((List<?>) ReflectionHelpers.getField(create, "allTagList")).isEmpty());
        create.findViewById(R.id.iv_tag).performClick();
        Intent toTags = shadowOf(create).getNextStartedActivity();
        SetTagActivity setTag = Robolectric.buildActivity(SetTagActivity.class, toTags).setup().get();
        RecyclerView tags = setTag.findViewById(R.id.rv_tag);
        // The picker's RecyclerView creates no rows until it is measured and laid out; a 1000 by
        // 1000 layout leaves room for the single tag row that getChildAt(0) then taps.
        tags.measure(0, 0);
        tags.layout(0, 0, 1000, 1000);
        tags.getChildAt(0).performClick();
        // tv_right confirms the choice and sets the picker's result.
        setTag.findViewById(R.id.tv_right).performClick();
        shadowOf(create).receiveResult(toTags, Activity.RESULT_OK, shadowOf(setTag).getResultIntent());
        waitUntil(() -> texts(create.findViewById(R.id.rv_tag)).contains("需求"));

        create.findViewById(R.id.tv_complete).performClick();
        // Both the topic and a log entry must exist before the topic is read.
        waitUntil(() -> !TopicArea.topics.isEmpty() && !TopicArea.logs.isEmpty());
        TopicArea.Topic topic = TopicArea.topics.values().iterator().next();
        assertEquals("发布计划", topic.title);
        // With a single tag, tagIds is just that tag's id as text.
        assertEquals(String.valueOf(tag.id), TopicArea.tagIds(topic.id));
        waitUntil(create::isFinishing);
        // The create screen finishes and starts the detail page for the new topic.
        TopicDetailActivity2 detail = next(TopicDetailActivity2.class);
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("发布计划"));
    }
}
