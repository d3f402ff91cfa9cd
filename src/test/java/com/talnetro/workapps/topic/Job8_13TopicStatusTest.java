/*
 * Covers closing a topic and where the topic shows afterwards. The first test closes a topic
 * through its menu and a confirmation, then builds the team's archive list and the topic's
 * operation history, checking that each one shows it. The second test seeds twelve closed topics
 * and checks that the archive list loads them as a page of ten followed by a page of two.
 */
package com.talnetro.workapps.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.team.ArchiveTopicActivity;
import com.talnetro.workapps.ui.team.OperateHistoryActivity;
import com.talnetro.workapps.ui.team.TopicDetailActivity2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.TopicArea;

/** Job 8.13: resolve (close) a topic, find it among the archived topics, and read its operation history. */
public class Job8_13TopicStatusTest extends AppTest {

    @Test
    public void resolveTopicAndFindItArchived() {
        TopicFixture f = new TopicFixture();
        TopicArea.Topic x = f.topic("发布计划", f.me);
        TopicDetailActivity2 detail = Robolectric.buildActivity(TopicDetailActivity2.class,
                new Intent(BaseApplication.application, TopicDetailActivity2.class).putExtra("topicId", x.id)).setup().get();
        waitUntil(() -> detail.findViewById(R.id.iv_right1).isShown() && texts(detail.getWindow().getDecorView()).contains("发布计划"));
        detail.findViewById(R.id.iv_right1).performClick();
        // The menu is a list dialog with 关闭主题 as one of its rows, and the next tap confirms in a
        // second dialog.
        TopicFixture.tapInDialog("关闭主题");
        TopicFixture.tapInDialog("确定");
        // Status 1 on the server's topic means closed.
        waitUntil(() -> x.status == 1);

        ArchiveTopicActivity archived = Robolectric.buildActivity(ArchiveTopicActivity.class,
                new Intent(BaseApplication.application, ArchiveTopicActivity.class).putExtra("teamId", f.team.id)).setup().get();
        waitUntil(() -> texts(archived.getWindow().getDecorView()).contains("发布计划"));

        OperateHistoryActivity history = Robolectric.buildActivity(OperateHistoryActivity.class,
                new Intent(BaseApplication.application, OperateHistoryActivity.class).putExtra("teamId", f.team.id)
                        .putExtra("ownerId", x.id).putExtra("ownerType", 1)).setup().get();
        // The history entry for one's own action reads 你关闭了主题.
        waitUntil(() -> texts(history.getWindow().getDecorView()).contains("你关闭了主题"));
        assertEquals(1, x.status);
    }

    @Test
    public void archivedTopicsLoadPageByPage() {
        TopicFixture f = new TopicFixture();
        // The fixture dates each later topic one second earlier, so 归档主题1 is the newest and 归档主题12
        // the oldest.
        for (int i = 1; i <= 12; i++) f.topic("归档主题" + i, f.me).status = 1;
        ArchiveTopicActivity archived = Robolectric.buildActivity(ArchiveTopicActivity.class,
                new Intent(BaseApplication.application, ArchiveTopicActivity.class).putExtra("teamId", f.team.id)).setup().get();
        RecyclerView list = archived.findViewById(R.id.rv_topics);
        // The first load stops at ten items, one full page.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) archived.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // Waiting for any change instead of for 12 lets a wrong count reach the assertion below
        // and be reported with its value.
        waitUntil(() -> list.getAdapter().getItemCount() != 10);
        settle();
        String shown = texts(expand(list));
        assertEquals(12, list.getAdapter().getItemCount());
        // The newline after each title keeps 归档主题1 from matching inside 归档主题10, 11 or 12, so the
        // assertion proves that both the newest and the oldest topic are shown.
        assertTrue(shown, shown.contains("归档主题1\n") && shown.contains("归档主题12\n"));
    }
}
