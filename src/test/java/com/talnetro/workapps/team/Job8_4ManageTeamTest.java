/*
 * The owner of a team manages it from TeamManagerActivity in three steps on the same page: filing
 * it under a group, editing its description with an emoji, and archiving it. The group page
 * returns its choice as an activity result, which the test delivers by hand. The description page
 * saves directly to TeamArea. Archiving sets status 1 and marks the chat finished on ChatServer,
 * without changing the owner's role.
 */
package com.talnetro.workapps.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.team.ChangeTeamInfoActivity;
import com.talnetro.workapps.ui.team.GroupManagerActivity;
import com.talnetro.workapps.ui.team.TeamManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.TeamArea;

/** Job 8.4: the owner files the team under a group, changes its description (a team with none), then archives it. */
public class Job8_4ManageTeamTest extends AppTest {

    @Test
    public void groupAndArchive() {
        TeamFixture f = new TeamFixture();
        TeamArea.Team team = f.team("Ops", f.me, f.addMember("Bob", "13800000002"));
        // The group exists before the manager page loads, so the group page can list it.
        TeamArea.Group group = f.group("Product");
        TeamManagerActivity manager = Robolectric.buildActivity(TeamManagerActivity.class,
                new Intent(BaseApplication.application, TeamManagerActivity.class).putExtra("teamId", team.id)).setup().get();
        View root = manager.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("Ops"));

        TeamFixture.tapRow(root, "修改群组");
        // Peeking keeps the request so that the group page's result can be matched to it.
        Intent asked = shadowOf(manager).peekNextStartedActivityForResult().intent;
        GroupManagerActivity groups = next(GroupManagerActivity.class);
        View list = groups.getWindow().getDecorView();
        waitUntil(() -> texts(list).contains("Product"));
        TeamFixture.tapRow(list, "Product");
        // Tapping a group finishes the group page at once with the choice as its result.
        assertTrue(groups.isFinishing());
        shadowOf(manager).receiveResult(asked, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
        // The team's groupId changes only after the result is delivered; the manager page then
        // shows the group name.
        waitUntil(() -> team.groupId == group.id);
        assertTrue(texts(root).contains("Product"));

        TeamFixture.tapRow(root, "修改描述");
        ChangeTeamInfoActivity desc = next(ChangeTeamInfoActivity.class);
        RecyclerView emoji = desc.findViewById(R.id.rv_emoji);
        TeamFixture.click(desc.findViewById(R.id.iv_emotion));
        // The panel opened by iv_emotion lists six entries, and the test expects its first two in
        // a fixed order.
        waitUntil(() -> emoji.getAdapter().getItemCount() == 6);
        expand(emoji);
        assertTrue(texts(desc.findViewById(R.id.rl_emotion)).startsWith("\uD83D\uDE04\n\uD83D\uDE02\n"));
        ((EditText) desc.findViewById(R.id.et_desc)).setText("Night shift ");
        // The first emoji is appended after the typed text, keeping the trailing space, and
        // tv_right saves the joined text as the introduction.
        emoji.getChildAt(0).performClick();
        desc.findViewById(R.id.tv_right).performClick();
        waitUntil(() -> "Night shift \uD83D\uDE04".equals(team.introduction));

        TeamFixture.tapRow(root, "归档或激活团队");
        TeamFixture.tapInDialog("归档小站");
        waitUntil(() -> team.status == 1);
        // Archiving also marks the team's chat finished, as seen in the chat map's string form.
        assertTrue(String.valueOf(standin.chat.ChatServer.get().chatInfo(team.chatId).get("chat")).contains("is_finish=true"));
        assertEquals(TeamArea.OWNER, TeamArea.role(team.id, f.me.empId));
    }
}
