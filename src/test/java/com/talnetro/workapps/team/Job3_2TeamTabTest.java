/*
 * Drives the team tab of MainActivity and the all-teams and archive pages, with TeamFixture
 * setting up the signed-in member, colleagues and teams. The text of a list is read through texts,
 * whose output puts each text on its own line, so order checks compare whole strings. The first
 * test checks newest-first order and pinning by long press. The second checks which teams the
 * all-teams page offers by membership and visible scope, and that an archived team shows only
 * under the archive.
 */
package com.talnetro.workapps.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.team.AllTeamsActivity;
import com.talnetro.workapps.ui.team.OtherTeamActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.TeamArea;

/** Job 3.2: the team tab lists my teams (newest first); a long press pins one, and it moves first. */
public class Job3_2TeamTabTest extends AppTest {

    @Test
    public void pinnedTeamMovesFirst() {
        TeamFixture f = new TeamFixture();
        // Alpha and Beta include f.me, while Gamma has only Bob, so the tab shows two rows.
        TeamArea.Team alpha = f.team("Alpha", f.me);
        f.team("Beta", f.me);
        f.team("Gamma", f.addMember("Bob", "13800000002"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = main.findViewById(R.id.rv_my_team);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // Beta comes before Alpha, because the team created later is listed first.
        assertEquals("Beta\nAlpha\n", texts(rv));

        // Child 1 is Alpha in that order; the long press opens a dialog whose confirm button pins
        // it.
        rv.getChildAt(1).performLongClick();
        TeamFixture.tapInDialog("确定");
        waitUntil(() -> texts(rv).startsWith("Alpha"));
        // After pinning, Alpha leads with the pin label under its title, and the server marks top
        // on my membership.
        assertEquals("Alpha\n置顶\nBeta\n", texts(rv));
        assertTrue(alpha.members.get(f.me.empId).top);
    }

    @Test
    public void allTeamsShowWhatICanJoinOrFollow() {
        TeamFixture f = new TeamFixture();
        f.team("Alpha", f.me);
        TeamArea.Team open = f.team("Open", f.addMember("Bob", "13800000002"));
        // A scope of TARGET_TYPE_ALL with target_id 0 makes Open visible to everyone; Closed has
        // no scope set and must not appear.
        open.scopes = JsonParser.parseString("[{\"target_type\":\"TARGET_TYPE_ALL\",\"target_id\":\"0\"}]");
        f.team("Closed", f.addMember("Carol", "13800000003"));
        // Status 1 marks an archived team, so Old belongs on the archive page rather than on
        // all-teams.
        f.team("Old", f.me).status = 1;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_add).performClick();
        // The add icon opens a popup whose first operation leads to the all-teams page.
        shadowOf(BaseApplication.application).getLatestPopupWindow().getContentView().findViewById(R.id.tv_operate_1).performClick();
        AllTeamsActivity all = next(AllTeamsActivity.class);
        RecyclerView rv = all.findViewById(R.id.rv_all_team);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        String shown = texts(expand(rv));
        assertTrue(shown.contains("Open") && shown.contains("所有者: Bob") && shown.contains("未关注"));
        assertTrue(shown.contains("Alpha") && shown.contains("已加入") && !shown.contains("Closed"));
        assertEquals(View.GONE, all.findViewById(R.id.arrow).getVisibility()); // no groups stored: no group selector

        TeamFixture.click(all.findViewById(R.id.tv_archive));
        OtherTeamActivity archived = next(OtherTeamActivity.class);
        RecyclerView arv = archived.findViewById(R.id.rvTeams);
        waitUntil(() -> arv.getAdapter() != null && arv.getAdapter().getItemCount() == 1);
        expand(arv);
        String list = texts(archived.getWindow().getDecorView());
        // Old is the only archived row, so it carries no pin label and the empty-archive text is
        // absent; the message form of assertTrue prints the page text on failure.
        assertTrue(list, list.contains("Old") && !list.contains("置顶") && !list.contains("没有已归档的小站"));
    }
}
