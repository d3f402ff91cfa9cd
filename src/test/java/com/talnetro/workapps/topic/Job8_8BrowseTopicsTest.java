package com.talnetro.workapps.topic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.team.TeamMainActivity;

import java.util.Collections;
import java.util.LinkedHashSet;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.TopicArea;

/** Job 8.8: the team's topic tab lists the ongoing topics, and the tag filter narrows the list. */
public class Job8_8BrowseTopicsTest extends AppTest {

    @Test
    public void browseAndFilterTopics() {
        TopicFixture f = new TopicFixture();
        TopicArea.Tag bug = f.tag("缺陷");
        f.topic("登录页改版", f.me);
        TopicArea.Topic crash = f.topic("修复闪退", f.bob);
        TopicArea.objectTags.put(crash.id, new LinkedHashSet<>(Collections.singleton(bug.id)));
        f.topic("旧需求", f.me).status = 1;
        TeamMainActivity home = Robolectric.buildActivity(TeamMainActivity.class,
                new Intent(BaseApplication.application, TeamMainActivity.class).putExtra("teamId", f.team.id)).setup().get();
        waitUntil(() -> home.findViewById(R.id.rv_topics) != null && TopicFixture.opened(home.findViewById(R.id.rv_topics)).contains("修复闪退"));
        View list = home.findViewById(R.id.rv_topics);
        assertTrue(TopicFixture.opened(list).contains("登录页改版"));
        assertFalse(TopicFixture.opened(list).contains("旧需求"));

        home.findViewById(R.id.iv_condition).performClick();
        TopicFixture.tapInDialog("缺陷");
        TopicFixture.tapInDialog("确定");
        waitUntil(() -> !TopicFixture.opened(list).contains("登录页改版"));
        assertTrue(TopicFixture.opened(list).contains("修复闪退"));
    }
}
