/*
 * Robolectric tests of rules the team screens enforce, each starting from a fresh `TeamFixture`
 * organization and checking server-side records after the screen acts. They cover renaming (an
 * empty name is refused and the chat is renamed), the team quota, following an archived team,
 * unique group names, unfollowing, ownership transfer and adding a guest. Most screens are opened
 * with the team id through `open`. Refusals are checked through the latest toast or a shown
 * dialog, and successes by waiting for the screen to finish.
 */
package com.talnetro.workapps.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.team.ChangeTeamInfoActivity;
import com.talnetro.workapps.ui.team.CreateTeamGroupActivity;
import com.talnetro.workapps.ui.team.GroupManagerActivity;
import com.talnetro.workapps.ui.team.SettingActivity;
import com.talnetro.workapps.ui.team.InputGuestInfoActivity;
import com.talnetro.workapps.ui.team.TeamMainActivity;
import com.talnetro.workapps.ui.team.TransferTeamActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.chat.ChatServer;
import standin.server.Store;
import standin.server.TeamArea;

/** Rules the team jobs rest on: names, quota, archive, groups, unfollow. */
public class TeamRulesTest extends AppTest {

    /**
     * Builds an intent for the given screen carrying the team id as "teamId", the extra the team
     * screens read.
     */
    private static Intent open(Class<?> screen, long teamId) {
        return new Intent(BaseApplication.application, screen).putExtra("teamId", teamId);
    }

    @Test
    public void renameRefusesEmptyNameAndRenamesTheChat() {
        TeamFixture f = new TeamFixture();
        TeamArea.Team team = f.team("Ops", f.me);
        ChangeTeamInfoActivity edit = Robolectric.buildActivity(ChangeTeamInfoActivity.class,
                open(ChangeTeamInfoActivity.class, team.id).putExtra("isChangeName", true).putExtra("content", "Ops")).setup().get();
        EditText name = edit.findViewById(R.id.et_name);
        // A name of blanks counts as empty, so the screen must trim before checking.
        name.setText("  ");
        edit.findViewById(R.id.tv_right).performClick();
        settle();
        assertEquals("小站名称不能为空", TeamFixture.toast());
        // After the refusal the server's title is unchanged.
        assertEquals("Ops", team.title);

        name.setText("Operations");
        edit.findViewById(R.id.tv_right).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("Operations", team.title);
        // The chat's "chat" map prints with "title=Operations" once the rename has reached the
        // chat too.
        assertTrue(String.valueOf(ChatServer.get().chatInfo(team.chatId).get("chat")).contains("title=Operations"));
    }

    @Test
    public void teamQuotaStopsCreating() {
        new TeamFixture();
        // A quota of 0 makes any attempt to create a team exceed it.
        TeamArea.maxTeams = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.tvCreateTeam2).performClick();
        // All shown dialogs are searched, because the latest dialog need not be the quota warning.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && texts(d.getWindow().getDecorView()).contains("小站数量已达到上限")));
        // Drains every started-activity intent recorded by the application, until none is left;
        // none may open `CreateTeamActivity`.
        for (Intent i; (i = org.robolectric.Shadows.shadowOf(BaseApplication.application).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(i.getComponent()).contains("CreateTeamActivity"));
        }
    }

    @Test
    public void archivedTeamCannotBeFollowed() {
        TeamFixture f = new TeamFixture();
        // Bob is the owner, and the signed-in user has no place in the team.
        TeamArea.Team team = f.team("Old", f.addMember("Bob", "13800000002"));
        team.scopes = JsonParser.parseString("[{\"target_type\":\"TARGET_TYPE_ALL\",\"target_id\":\"0\"}]");
        // Status 1 is the value this test relies on for an archived team.
        team.status = 1;
        TeamMainActivity home = Robolectric.buildActivity(TeamMainActivity.class, open(TeamMainActivity.class, team.id)).setup().get();
        waitUntil(() -> texts(home.findViewById(R.id.ll_team_info)).contains("Old"));
        home.findViewById(R.id.tv_focus).performClick();
        settle();
        assertEquals("小站已归档，暂时无法关注", TeamFixture.toast());
        // The refused follow leaves the user with no role in the team.
        assertNull(TeamArea.role(team.id, f.me.empId));
    }

    @Test
    public void groupsAreCreatedOnceByName() {
        TeamFixture f = new TeamFixture();
        // The group exists before the screen opens, so a second "Product" is a duplicate.
        f.group("Product");
        GroupManagerActivity groups = Robolectric.buildActivity(GroupManagerActivity.class,
                new Intent(BaseApplication.application, GroupManagerActivity.class).putExtra("isManagerGroup", true)).setup().get();
        View list = groups.getWindow().getDecorView();
        waitUntil(() -> texts(list).contains("Product"));
        groups.findViewById(R.id.tv_right).performClick();
        CreateTeamGroupActivity create = next(CreateTeamGroupActivity.class);
        ((EditText) create.findViewById(R.id.etGroupName)).setText("Product");
        create.findViewById(R.id.tv_right).performClick();
        waitUntil(() -> "分类名称已存在".equals(TeamFixture.toast()));
        ((EditText) create.findViewById(R.id.etGroupName)).setText("Sales");
        create.findViewById(R.id.tv_right).performClick();
        waitUntil(() -> texts(list).contains("Sales"));
        // Two groups means "Product" from the fixture plus "Sales"; the duplicate was not added.
        assertEquals(2, TeamArea.groups.size());
    }

    @Test
    public void followerUnfollows() {
        TeamFixture f = new TeamFixture();
        TeamArea.Team team = f.team("Design", f.addMember("Bob", "13800000002"));
        // The signed-in user is added as a follower, so the settings page offers "取消关注".
        team.members.put(f.me.empId, follower(f));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, open(SettingActivity.class, team.id)).setup().get();
        View root = settings.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("已关注"));
        TeamFixture.byText(root, "取消关注").performClick();
        // The first tap on the page opens a confirm dialog whose button has the same text.
        TeamFixture.tapInDialog("取消关注");
        waitUntil(settings::isFinishing);
        assertFalse(team.members.containsKey(f.me.empId));
    }

    @Test
    public void ownerTransfersTheTeamAndBecomesAMember() {
        TeamFixture f = new TeamFixture();
        Store.Member bob = f.addMember("Bob", "13800000002");
        TeamArea.Team team = f.team("Ops", f.me, bob);
        TransferTeamActivity transfer = Robolectric.buildActivity(TransferTeamActivity.class,
                open(TransferTeamActivity.class, team.id).putExtra("ownerId", f.me.empId)).setup().get();
        View root = transfer.getWindow().getDecorView();
        waitUntil(() -> TeamFixture.byText(root, "Bob") != null);
        TeamFixture.tapRow(root, "Bob");
        // The confirm button's text is read from the string resource, so the tap follows whatever
        // `R.string.sure` holds.
        TeamFixture.tapInDialog(transfer.getString(R.string.sure));
        waitUntil(() -> TeamArea.OWNER.equals(TeamArea.role(team.id, bob.empId)));
        // After the transfer the old owner stays in the team as a normal member, and the chat's
        // `owner_eid` names Bob.
        assertEquals(TeamArea.NORMAL, TeamArea.role(team.id, f.me.empId));
        assertEquals(bob.empId, ((java.util.Map<?, ?>) ChatServer.get().chatInfo(team.chatId).get("chat")).get("owner_eid"));
    }

    @Test
    public void guestNeedsNameAndAccount() {
        TeamFixture f = new TeamFixture();
        TeamArea.Team team = f.team("Ops", f.me);
        InputGuestInfoActivity input = Robolectric.buildActivity(InputGuestInfoActivity.class, open(InputGuestInfoActivity.class, team.id)).setup().get();
        ((EditText) input.findViewById(R.id.et_guest_name)).setText("Carol");
        input.findViewById(R.id.btn_sure).performClick();
        // A name alone is refused; an account (mobile or email) is required too.
        assertEquals("请填写来宾姓名和手机号或邮箱", TeamFixture.toast());
        ((EditText) input.findViewById(R.id.et_guest_account)).setText("carol@partner.example");
        input.findViewById(R.id.btn_sure).performClick();
        waitUntil(input::isFinishing);
        // Only one guest is created in this test, so the first value of the map is it.
        TeamArea.Guest guest = TeamArea.guests.values().iterator().next();
        assertEquals(TeamArea.EXTERNAL, TeamArea.role(team.id, guest.eid));
        assertEquals("carol@partner.example", guest.accountNo);
    }

    /**
     * Builds a team member entry for the signed-in user with type FOCUS and no other fields set.
     */
    private static TeamArea.Member follower(TeamFixture f) {
        TeamArea.Member m = new TeamArea.Member();
        m.eid = f.me.empId;
        m.oid = f.org.id;
        m.type = TeamArea.FOCUS;
        return m;
    }
}
