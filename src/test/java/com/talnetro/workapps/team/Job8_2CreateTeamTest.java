/*
 * Creates a team through CreateTeamActivity. The test waits for the default logo URL in the view
 * model, types a name, picks the organization-wide scope in SelectSeeScopeActivity and submits.
 * The scope page's result is handed back to the create page by hand with receiveResult. Afterwards
 * it checks the stored team in TeamArea, the owner role, the chat title on ChatServer, and that
 * the new team's home page opened.
 */
package com.talnetro.workapps.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.team.CreateTeamActivity;
import com.talnetro.workapps.ui.team.CreateTeamViewModel;
import com.talnetro.workapps.ui.team.SelectSeeScopeActivity;
import com.talnetro.workapps.ui.team.TeamMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.chat.ChatServer;
import standin.server.TeamArea;

/** Job 8.2: create a team with a name, the default logo and an organization-wide visible range. */
public class Job8_2CreateTeamTest extends AppTest {

    @Test
    public void createTeam() {
        TeamFixture f = new TeamFixture();
        CreateTeamActivity create = Robolectric.buildActivity(CreateTeamActivity.class).setup().get();
        // The default logo URL arrives asynchronously; waiting until the view model holds it lets
        // the team be created with an icon.
        waitUntil(() -> ViewModelProviders.of(create).get(CreateTeamViewModel.class).logoUrl.get() != null);
        ((EditText) create.findViewById(R.id.etTeamName)).setText("Launch");
        create.findViewById(R.id.tv_see_range).performClick();
        // The request is only peeked, not consumed, so next can still open the scope page and the
        // result can be matched to this request.
        Intent asked = shadowOf(create).peekNextStartedActivityForResult().intent;
        SelectSeeScopeActivity scope = next(SelectSeeScopeActivity.class);
        TeamFixture.click(scope.findViewById(R.id.cb_all));
        scope.findViewById(R.id.btn_sure).performClick();
        // The scope page's result code and intent are delivered to the create page as the answer
        // to the peeked request.
        shadowOf(create).receiveResult(asked, shadowOf(scope).getResultCode(), shadowOf(scope).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(scope).getResultCode());

        create.findViewById(R.id.btnCreateTeam).performClick();
        // The success toast marks that the server finished creating the team.
        waitUntil(() -> "创建成功".equals(TeamFixture.toast()));
        TeamArea.Team team = TeamArea.teams.values().iterator().next();
        assertEquals("Launch", team.title);
        // The introduction is stored as empty text, not null, when no description is typed.
        assertEquals("", team.introduction); // no description given: stored as empty text
        assertEquals(TeamArea.OWNER, TeamArea.role(team.id, f.me.empId));
        assertTrue(team.scopes.toString().contains("TARGET_TYPE_ALL"));
        // The icon URL points at the file server, so the default logo was attached to the team.
        assertTrue(team.iconUrl.startsWith("https://files.example/f/"));
        assertEquals("Launch", ((java.util.Map<?, ?>) ChatServer.get().chatInfo(team.chatId).get("chat")).get("title"));
        TeamMainActivity home = next(TeamMainActivity.class);
        // The home page opened for the new team, read through its public teamId field.
        assertEquals(team.id, home.teamId);
    }
}
