/*
 * A non-member opens the home page of Bob's team, whose scope is open to everyone, sees its title
 * and introduction, and follows it. Following gives the FOCUS role in TeamArea and adds the user
 * to the team's chat on ChatServer. The page then reloads and shows two people.
 */
package com.talnetro.workapps.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;
import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.team.TeamMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.chat.ChatServer;
import standin.server.Store;
import standin.server.TeamArea;

/** Job 8.1: a team open to the organization shows its home page to a non-member, who follows it. */
public class Job8_1FollowTeamTest extends AppTest {

    @Test
    public void followTeamFromItsHomePage() {
        TeamFixture f = new TeamFixture();
        Store.Member bob = f.addMember("Bob", "13800000002");
        TeamArea.Team team = f.team("Design", bob);
        team.introduction = "UI and brand";
        team.scopes = JsonParser.parseString("[{\"target_type\":\"TARGET_TYPE_ALL\",\"target_id\":\"0\"}]");
        // The team id is passed in the "teamId" extra of an explicit intent for TeamMainActivity.
        TeamMainActivity home = Robolectric.buildActivity(TeamMainActivity.class,
                new Intent(BaseApplication.application, TeamMainActivity.class).putExtra("teamId", team.id)).setup().get();
        // The focus view is taken once; the same instance is checked before and after the tap.
        View focus = home.findViewById(R.id.tv_focus);
        waitUntil(() -> texts(home.findViewById(R.id.ll_team_info)).contains("Design"));
        assertTrue(texts(home.findViewById(R.id.ll_team_info)).contains("UI and brand"));
        assertEquals(View.VISIBLE, focus.getVisibility());

        focus.performClick();
        // The follow button hides once following succeeds on the server.
        waitUntil(() -> focus.getVisibility() != View.VISIBLE);
        assertEquals(TeamArea.FOCUS, TeamArea.role(team.id, f.me.empId));
        // chatInfo is turned into a string so that its whole content can be searched for the
        // follower's id.
        assertTrue(String.valueOf(ChatServer.get().chatInfo(team.chatId)).contains(f.me.empId));
        // The count of two is Bob plus the follower; waiting for it ensures the reload finished
        // before getTeamMembers is read.
        waitUntil(() -> texts(home.findViewById(R.id.ll_team_info)).contains("2人"));
        // The reload after following replaces the page's member list (used for @ mentions).
        assertEquals(2, TeamMainActivity.getTeamMembers().size());
    }
}
