/*
 * A Robolectric test of a manager agreeing to a member's request to quit. The fixture stores a
 * quit request of type 2 for Bob. `ApplyListActivity` lists it, "查看" opens
 * `ApplyMemberInfoActivity`, and "agree" closes that screen. The test then checks the request's
 * status, the team record and the chat's members, and finally that the list shows the request as
 * "已同意".
 */
package com.talnetro.workapps.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.team.ApplyListActivity;
import com.talnetro.workapps.ui.team.ApplyMemberInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.chat.ChatServer;
import standin.server.Store;
import standin.server.TeamArea;

/** Job 8.7: a manager sees a member's request to quit, agrees, and the member leaves the team and its chat. */
public class Job8_7ReviewQuitRequestTest extends AppTest {

    @Test
    public void agreeToQuitRequest() {
        TeamFixture f = new TeamFixture();
        Store.Member bob = f.addMember("Bob", "13800000002");
        TeamArea.Team team = f.team("Ops", f.me, bob);
        // The request is stored before the list screen opens, so it appears in the first load.
        TeamArea.Apply apply = f.quitRequest(team, bob);
        ApplyListActivity list = Robolectric.buildActivity(ApplyListActivity.class,
                new Intent(BaseApplication.application, ApplyListActivity.class).putExtra("teamId", team.id)).setup().get();
        View root = list.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("Bob"));

        TeamFixture.byText(root, "查看").performClick();
        ApplyMemberInfoActivity applicant = next(ApplyMemberInfoActivity.class);
        assertEquals("Bob", texts(applicant.findViewById(R.id.tv_name)).trim());
        applicant.findViewById(R.id.agree).performClick();
        waitUntil(applicant::isFinishing);
        assertEquals(1, apply.status);
        assertFalse(team.members.containsKey(bob.empId));
        // The member maps print as "eid=<id>,". The trailing comma keeps an id that merely starts
        // with Bob's from matching.
        assertFalse(String.valueOf(ChatServer.get().chatInfo(team.chatId).get("members")).contains("eid=" + bob.empId + ","));
        // The list page, still open underneath, must reload and show the request as agreed.
        waitUntil(() -> texts(root).contains("已同意"));
    }
}
