package com.talnetro.workapps.team;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.team.TeamMembersActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.chat.ChatServer;
import standin.server.Store;
import standin.server.TeamArea;

/** Job 8.6: the owner opens the member list and makes a member an admin. */
public class Job8_6TeamMembersTest extends AppTest {

    @Test
    public void makeMemberAdmin() {
        TeamFixture f = new TeamFixture();
        Store.Member bob = f.addMember("Bob", "13800000002");
        TeamArea.Team team = f.team("Ops", f.me, bob);
        TeamMembersActivity members = Robolectric.buildActivity(TeamMembersActivity.class,
                new Intent(BaseApplication.application, TeamMembersActivity.class).putExtra("teamId", team.id)
                        .putExtra("identity", TeamArea.OWNER).putExtra("teamName", "Ops").putExtra("tabIndex", 1)).setup().get();
        View root = members.getWindow().getDecorView();
        waitUntil(() -> TeamFixture.byText(root, "Bob") != null);

        View row = TeamFixture.byText(root, "Bob");
        while (!row.isLongClickable()) row = (View) row.getParent();
        row.performLongClick();
        TeamFixture.tapInDialog("设为管理员");
        waitUntil(() -> TeamArea.ADMIN.equals(TeamArea.role(team.id, bob.empId)));
        assertEquals(ChatServer.MANAGER, memberType(team.chatId, bob.empId));
    }

    private static Object memberType(int chatId, String eid) {
        for (Object m : (java.util.List<?>) ChatServer.get().chatInfo(chatId).get("members")) {
            if (eid.equals(((java.util.Map<?, ?>) m).get("eid"))) return ((java.util.Map<?, ?>) m).get("type");
        }
        return null;
    }
}
