/*
 * Checks the topic tab on the team home, opened through TeamHome.open. The first test seeds three
 * topics, one tagged 缺陷 and one closed. The list must show only the two ongoing ones, and the tag
 * filter must then narrow it to the tagged one. The second test loads a second page before
 * filtering and expects the filtered list to hold just the tagged topic.
 */
package com.talnetro.workapps.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.team.TeamHome;
import com.talnetro.workapps.ui.team.TeamMainActivity;

import java.util.Collections;
import java.util.LinkedHashSet;

import org.junit.Test;

import standin.server.TopicArea;

/** Job 8.8: the team's topic tab lists the ongoing topics, and the tag filter narrows the list. */
public class Job8_8BrowseTopicsTest extends AppTest {

    @Test
    public void browseAndFilterTopics() {
        TopicFixture f = new TopicFixture();
        TopicArea.Tag bug = f.tag("缺陷");
        f.topic("登录页改版", f.me);
        TopicArea.Topic crash = f.topic("修复闪退", f.bob);
        // Tags are linked to objects through objectTags, which maps a topic id to a set of tag
        // ids.
        TopicArea.objectTags.put(crash.id, new LinkedHashSet<>(Collections.singleton(bug.id)));
        // Status 1 closes this topic, so it is left out and the count below is 2.
        f.topic("旧需求", f.me).status = 1;
        TeamMainActivity home = TeamHome.open(f.team, 0);
        RecyclerView list = home.findViewById(R.id.rv_topics);
        waitUntil(() -> texts(list).contains("修复闪退"));
        assertTrue(texts(list).contains("登录页改版"));
        assertEquals(2, list.getAdapter().getItemCount());

        home.findViewById(R.id.iv_condition).performClick();
        // The filter dialog lists the tag by name, and 确定 then applies it.
        TopicFixture.tapInDialog("缺陷");
        TopicFixture.tapInDialog("确定");
        // The untagged topic must disappear and the tagged one must remain.
        waitUntil(() -> !texts(list).contains("登录页改版"));
        waitUntil(() -> texts(list).contains("修复闪退"));
        assertTrue(texts(list).contains("修复闪退"));
    }

    @Test
    public void tagFilterAfterLoadingMoreStartsAtFirstPage() {
        TopicFixture f = new TopicFixture();
        TopicArea.Tag bug = f.tag("缺陷");
        TopicArea.Topic crash = f.topic("修复闪退", f.bob);
        TopicArea.objectTags.put(crash.id, new LinkedHashSet<>(Collections.singleton(bug.id)));
        // Eleven ongoing topics in all: ten fill the first page and one is left for the second.
        for (int i = 1; i <= 10; i++) f.topic("需求" + i, f.me);
        TeamMainActivity home = TeamHome.open(f.team, 0);
        RecyclerView list = home.findViewById(R.id.rv_topics);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // The load-more control is the nearest SmartRefreshLayout above the list, found by walking
        // up its parents.
        View v = list;
        while (!(v instanceof SmartRefreshLayout)) v = (View) v.getParent();
        ((SmartRefreshLayout) v).autoLoadMore();
        waitUntil(() -> list.getAdapter().getItemCount() == 11);

        home.findViewById(R.id.iv_condition).performClick();
        TopicFixture.tapInDialog("缺陷");
        TopicFixture.tapInDialog("确定");
        waitUntil(() -> list.getAdapter().getItemCount() != 11);
        settle();
        // Exactly one row must remain, the only tagged topic, and none of the rows loaded before
        // the filter.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
