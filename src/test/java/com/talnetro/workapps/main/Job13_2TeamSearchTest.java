/*
 * Covers searching within one team by seeding TeamArea, TopicArea, FileArea and ChatServer
 * directly, so each kind of result has one match in Alpha and a topic decoy in Beta. The first
 * test drives the team-wide search through the shared search() helper. The second opens the
 * team-chat result page directly and checks paging by row count.
 */
package com.talnetro.workapps.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.enumerate.query.QueryTypeEnum;
import com.talnetro.workapps.ui.chat_msg.TextMsg;
import com.talnetro.workapps.ui.query.QueryGlobalChannelActivity;
import com.talnetro.workapps.ui.query.SecondQueryActivity;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.chat.ChatServer;
import standin.server.FileArea;
import standin.server.TeamArea;
import standin.server.TopicArea;

/** Job 13.2: a search inside one team finds its topics, files and chat messages that hold the word. */
public class Job13_2TeamSearchTest extends AppTest {

    @Test
    public void searchInsideTeam() {
        MainFixture f = new MainFixture();
        TeamArea.Team alpha = TeamArea.newTeam(f.org.id, f.me.empId, "Alpha", Collections.singletonList(f.bob.empId));
        // Beta holds a matching topic too, so its absence from the results shows the search stays
        // within Alpha.
        TeamArea.Team beta = TeamArea.newTeam(f.org.id, f.me.empId, "Beta", Collections.emptyList());
        topic(alpha, "Roadmap 2025", f.bob.empId);
        topic(beta, "Roadmap of Beta", f.me.empId);
        FileArea.F file = new FileArea.F();
        file.id = 77;
        // The owner type and ownerId tie the file to Alpha's channel.
        file.ownerType = "FILE_TYPE_CHANNEL";
        file.ownerId = alpha.id;
        file.name = "roadmap.pdf";
        file.ext = "pdf";
        file.eid = f.bob.empId;
        FileArea.files.put(file.id, file);
        ChatServer.get().post(alpha.chatId, f.bob.empId, "text", TextMsg.of("roadmap review at 3pm"), "");

        QueryGlobalChannelActivity search = Robolectric.buildActivity(QueryGlobalChannelActivity.class,
                new Intent().putExtra("queryType", 1).putExtra("channelId", alpha.id).putExtra("title", "Alpha")).setup().get();
        Job13_1GlobalSearchTest.search(search, "roadmap");
        RecyclerView results = search.findViewById(R.id.recycler);
        // Only the file result is awaited; once it shows, the topic and the chat message must
        // already be shown as well.
        waitUntil(() -> texts(results).contains("roadmap.pdf"));
        String shown = texts(results);
        assertTrue(shown, shown.contains("Roadmap 2025") && shown.contains("roadmap review at 3pm") && !shown.contains("Beta"));
    }

    @Test
    public void loadingMoreOfOneTeamChatAddsTheNextPage() {
        MainFixture f = new MainFixture();
        TeamArea.Team alpha = TeamArea.newTeam(f.org.id, f.me.empId, "Alpha", Collections.singletonList(f.bob.empId));
        // 21 matching messages: one more than the first page, which holds 20.
        for (int i = 0; i < 21; i++) ChatServer.get().post(alpha.chatId, f.bob.empId, "text", TextMsg.of("roadmap " + i), "");

        SecondQueryActivity search = Robolectric.buildActivity(SecondQueryActivity.class, new Intent().putExtra("keyword", "roadmap")
                .putExtra("queryType", QueryTypeEnum.SecondQueryType.CHANNEL_SPECIAL_CHAT.getValue())
                .putExtra("chatId", alpha.chatId).putExtra("channelId", alpha.id)).setup().get();
        RecyclerView results = search.findViewById(R.id.recycler);
        waitUntil(() -> results.getAdapter().getItemCount() == 20);
        ((SmartRefreshLayout) search.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        waitUntil(() -> results.getAdapter().getItemCount() > 20);
        // Exactly 21 rows: load-more must add only the one remaining message, with no repeats of
        // the first 20.
        assertEquals(21, results.getAdapter().getItemCount());
    }

    /**
     * Topic ids are derived from the team id, so team 3 gives topic 30, and this helper yields one
     * topic id per team.
     */
    private static void topic(TeamArea.Team team, String title, String eid) {
        TopicArea.Topic t = new TopicArea.Topic();
        t.id = team.id * 10;
        t.channelId = team.id;
        t.title = title;
        t.eid = eid;
        t.oid = team.oid;
        TopicArea.topics.put(t.id, t);
    }
}
