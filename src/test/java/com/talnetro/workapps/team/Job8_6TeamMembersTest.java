/*
 * Robolectric tests of team member screens, each on a fixture organization whose server-side team
 * is built directly. The first test long-presses rows in `TeamMembersActivity` to make Bob an
 * admin, then removes one member, then two. After each step it checks roles through
 * `TeamArea.role` and, for the admin, the member type in the chat. The other tests cover the
 * letter bar when one member has no pinyin in the local address book, the follower tab emptying
 * after an EventBus refresh, and the static member list of `TeamMainActivity` after a second
 * team's page is opened and closed. `longPress` and `memberType` are the shared helpers.
 */
package com.talnetro.workapps.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.addressbook.MemberListBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.team.FocusMembersFragment;
import com.talnetro.workapps.ui.team.NormalMembersFragment;
import com.talnetro.workapps.ui.team.RemoveMemberActivity;
import com.talnetro.workapps.ui.team.TeamMainActivity;
import com.talnetro.workapps.ui.team.TeamMembersActivity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.chat.ChatServer;
import standin.server.Store;
import standin.server.TeamArea;

/** Job 8.6: the owner opens the member list, makes a member an admin and removes members one and two at a time. */
public class Job8_6TeamMembersTest extends AppTest {

    @Test
    public void makeMemberAdminAndRemoveMembers() {
        TeamFixture f = new TeamFixture();
        Store.Member bob = f.addMember("Bob", "13800000002");
        Store.Member carol = f.addMember("Carol", "13800000003");
        Store.Member dave = f.addMember("Dave", "13800000004");
        Store.Member eve = f.addMember("Eve", "13800000005");
        // Four members give each step its own target: Bob for the role change, Carol for single
        // removal, and Dave and Eve for batch removal.
        TeamArea.Team team = f.team("Ops", f.me, bob, carol, dave, eve);
        // `identity` OWNER and `tabIndex` 1 are the same extras the letter-bar test uses when it
        // reads the `NormalMembersFragment`.
        TeamMembersActivity members = Robolectric.buildActivity(TeamMembersActivity.class,
                new Intent(BaseApplication.application, TeamMembersActivity.class).putExtra("teamId", team.id)
                        .putExtra("identity", TeamArea.OWNER).putExtra("teamName", "Ops").putExtra("tabIndex", 1)).setup().get();
        View root = members.getWindow().getDecorView();

        longPress(root, "Bob");
        // `tapInDialog` clicks the text if it is a button with a listener, and otherwise finds it
        // among the rows of the dialog's `ListView`.
        TeamFixture.tapInDialog("设为管理员");
        // The app's answer (toast, local row drop) must land before the next long press picks a row.
        waitUntil(() -> "设置成功".equals(TeamFixture.toast()));
        // The role is checked on two sides: the team record holds ADMIN, and the team's chat lists
        // Bob with `ChatServer.MANAGER`.
        assertEquals(TeamArea.ADMIN, TeamArea.role(team.id, bob.empId));
        assertEquals(ChatServer.MANAGER, memberType(team.chatId, bob.empId));

        // 移除 asks in the remove dialog first.
        longPress(root, "Carol");
        TeamFixture.tapInDialog("移除");
        TeamFixture.tapInDialog("确定");
        waitUntil(() -> "移除成功".equals(TeamFixture.toast()));
        // A null role means Carol no longer has any entry in the team.
        assertNull(TeamArea.role(team.id, carol.empId));

        // 批量移除: two members picked on the next screen, then the same dialog.
        longPress(root, "Dave");
        TeamFixture.tapInDialog("批量移除");
        RemoveMemberActivity remove = next(RemoveMemberActivity.class);
        // Eve is waited for after the rows load, because she is the last row the taps below need.
        View list = expand(remove.findViewById(R.id.rv_member));
        waitUntil(() -> TeamFixture.byText(list, "Eve") != null);
        // Each tap on a row toggles its selection; both must be selected before committing.
        TeamFixture.tapRow(list, "Dave");
        TeamFixture.tapRow(list, "Eve");
        // `TeamFixture.click` idles the main looper after the click, so the commit has run before
        // the confirm dialog is looked up.
        TeamFixture.click(remove.findViewById(R.id.tv_commit));
        TeamFixture.tapInDialog("确定");
        // Both removals are polled together because they are applied by one request, whose timing
        // the test does not control.
        waitUntil(() -> TeamArea.role(team.id, dave.empId) == null && TeamArea.role(team.id, eve.empId) == null);
        // The batch removal must leave the owner and the new admin untouched.
        assertEquals(TeamArea.OWNER, TeamArea.role(team.id, f.me.empId));
        assertEquals(TeamArea.ADMIN, TeamArea.role(team.id, bob.empId));
    }

    /** The letter bar of a long member list, while one member is not yet in the local address book (no remark). */
    @Test
    public void letterBarWithMemberMissingFromAddressBook() {
        TeamFixture f = new TeamFixture();
        // The newcomer is the one member left out of the pinyin-carrying address book saved below.
        Store.Member newcomer = f.addMember("Zoe", "13800000020");
        List<Store.Member> team = new ArrayList<>();
        team.add(newcomer);
        String[] names = {"Bob", "Carol", "Dave", "Eve", "Frank", "Grace", "Heidi", "Ivan", "Judy", "Mallory"};
        // The loop adds ten members with mobiles 13800000030 to 13800000039. With Zoe that makes
        // eleven members, matching the "共11人" count asserted at the end.
        for (int i = 0; i < names.length; i++) team.add(f.addMember(names[i], "138000000" + (30 + i)));
        // The local address book (with pinyin) knows everyone but the newcomer.
        List<MemberBean> local = new ArrayList<>();
        for (Store.Member m : f.org.members.values()) {
            if (m == newcomer) continue;
            MemberBean b = new MemberBean();
            b.empid = m.empId;
            b.oid = f.org.id;
            b.name = m.name;
            // The pinyin is just the lowercased name, so "Mallory" gives "mallory" and lands under
            // M; Zoe has no pinyin at all.
            b.name_pinyin = m.name.toLowerCase();
            b.departments = new ArrayList<>();
            b.active = 1;
            local.add(b);
        }
        // These entries carry `name_pinyin`, which the fixture's own `saveMembers` leaves unset.
        MembersDaoHelper.getInstance().saveMembers(new MemberListBean(1, 1, Long.parseLong(f.org.id), local));
        TeamArea.Team ops = f.team("Ops", f.me, team.toArray(new Store.Member[0]));
        TeamMembersActivity members = Robolectric.buildActivity(TeamMembersActivity.class,
                new Intent(BaseApplication.application, TeamMembersActivity.class).putExtra("teamId", ops.id)
                        .putExtra("identity", TeamArea.OWNER).putExtra("teamName", "Ops").putExtra("tabIndex", 1)).setup().get();
        View normal = null;
        // The normal-members tab is found by fragment type, because the view ids inside it are not
        // unique across the activity's tabs.
        for (Fragment fr : members.getSupportFragmentManager().getFragments()) {
            if (fr instanceof NormalMembersFragment) normal = fr.getView();
        }
        RecyclerView letters = normal.findViewById(R.id.rv_letter);
        // The bar must be visible and list "M", which comes from "Mallory", before any letter is
        // tapped.
        waitUntil(() -> letters.getVisibility() == View.VISIBLE && TeamFixture.byText(expand(letters), "M") != null);

        // The test taps M and then B. `tapRow` throws if a letter has no clickable row, so both
        // letters must exist in the bar.
        TeamFixture.tapRow(letters, "M");
        TeamFixture.tapRow(letters, "B");
        // Eleven counts Zoe and the ten named members. The owner is not among the members passed
        // to `f.team`.
        assertEquals("共11人", ((TextView) normal.findViewById(R.id.tv_member_num)).getText().toString());
    }

    /** A follower removed elsewhere: the follower tab shows its empty view once the members reload. */
    @Test
    public void followerRemovedElsewhereLeavesEmptyTab() {
        TeamFixture f = new TeamFixture();
        Store.Member bob = f.addMember("Bob", "13800000002");
        TeamArea.Team ops = f.team("Ops", f.me, bob);
        // Bob becomes a follower by changing his type on the server record directly, with no
        // screen involved.
        ops.members.get(bob.empId).type = TeamArea.FOCUS;
        TeamMembersActivity members = Robolectric.buildActivity(TeamMembersActivity.class,
                new Intent(BaseApplication.application, TeamMembersActivity.class).putExtra("teamId", ops.id)
                        .putExtra("identity", TeamArea.OWNER).putExtra("teamName", "Ops").putExtra("tabIndex", 2)).setup().get();
        View focus = null;
        for (Fragment fr : members.getSupportFragmentManager().getFragments()) {
            if (fr instanceof FocusMembersFragment) focus = fr.getView();
        }
        // A local copy is taken because `focus` is reassigned in the loop and so cannot be used
        // inside the lambdas below.
        View tab = focus;
        waitUntil(() -> TeamFixture.byText(expand(tab.findViewById(R.id.rv)), "Bob") != null);

        // Bob is removed only on the server. The screen learns of it through the
        // `refreshTeamMembers` event that follows, which makes it load the members again.
        ops.members.remove(bob.empId);
        EventBus.getDefault().post(EventBusEnum.refreshTeamMembers);
        waitUntil(() -> tab.findViewById(R.id.rl_default_empty_list).getVisibility() == View.VISIBLE);
    }

    /** Another team's home page opened over this one and closed: this page's member list (for @ mentions) is its own again. */
    @Test
    public void homePageKeepsItsMembersAfterAnotherTeamsPage() {
        TeamFixture f = new TeamFixture();
        Store.Member bob = f.addMember("Bob", "13800000002");
        Store.Member carol = f.addMember("Carol", "13800000003");
        TeamArea.Team ops = f.team("Ops", f.me, bob);
        TeamArea.Team design = f.team("Design", f.me, carol);
        // Controllers are kept instead of activities so that each page's lifecycle can be driven
        // step by step.
        ActivityController<TeamMainActivity> first = Robolectric.buildActivity(TeamMainActivity.class,
                new Intent(BaseApplication.application, TeamMainActivity.class).putExtra("teamId", ops.id)).setup();
        // `hasMember` reads the static `TeamMainActivity.getTeamMembers()`, which is shared by
        // every instance. The second page therefore replaces what the first one loaded.
        waitUntil(() -> hasMember(bob));
        // Pausing and stopping the first page mimics it being covered by the second team's page.
        first.pause().stop();
        ActivityController<TeamMainActivity> second = Robolectric.buildActivity(TeamMainActivity.class,
                new Intent(BaseApplication.application, TeamMainActivity.class).putExtra("teamId", design.id)).setup();
        waitUntil(() -> hasMember(carol));
        second.pause().stop().destroy();
        // After the second page is destroyed and the first restarted and resumed, the shared list
        // must hold Bob again and not Carol.
        first.restart().resume();
        assertTrue(hasMember(bob));
        assertFalse(hasMember(carol));
    }

    /**
     * Scans the shared list for an entry whose `Eid` equals the member's `empId`; an empty list
     * gives false.
     */
    private static boolean hasMember(Store.Member m) {
        for (TeamMemberBean b : TeamMainActivity.getTeamMembers()) if (m.empId.equals(b.Eid)) return true;
        return false;
    }

    /** Waits for the row first: each change makes the member list load again from the server. */
    private static void longPress(View root, String name) {
        // The row is looked up again after the wait, because the wait's lambda does not keep the
        // view it found.
        waitUntil(() -> TeamFixture.byText(root, name) != null);
        View row = TeamFixture.byText(root, name);
        while (!row.isLongClickable()) row = (View) row.getParent();
        row.performLongClick();
    }

    /**
     * Reads the "members" list from the chat's info as maps and returns the "type" of the entry
     * whose "eid" matches, or null if none does. A differently shaped reply would fail the casts.
     */
    private static Object memberType(int chatId, String eid) {
        for (Object m : (java.util.List<?>) ChatServer.get().chatInfo(chatId).get("members")) {
            if (eid.equals(((java.util.Map<?, ?>) m).get("eid"))) return ((java.util.Map<?, ?>) m).get("type");
        }
        return null;
    }
}
