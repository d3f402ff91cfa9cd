package com.talnetro.workapps.team;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.addressbook.MemberListBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;
import standin.server.TeamArea;

/** An organization with a signed-in member (Alice), more members in the local address book, and teams. */
final class TeamFixture {
    final Store.Org org;
    final Store.User user;
    final Store.Member me;

    TeamFixture() {
        org = AppTest.orgWithUser("Acme", "Alice", "13800000001", "pw123456");
        user = Store.users.values().iterator().next();
        me = org.members.get(user.id);
        AppTest.signIn(user, org);
        saveMembers();
    }

    Store.Member addMember(String name, String mobile) {
        Store.Member m = Store.addMember(org, Store.addUser(name, mobile, null, "pw"));
        saveMembers();
        return m;
    }

    /** Signs another member in (the app then acts as that member). */
    void signIn(Store.Member m) {
        AppTest.signIn(Store.users.get(m.userId), org);
    }

    TeamArea.Team team(String title, Store.Member owner, Store.Member... members) {
        List<String> eids = new ArrayList<>();
        for (Store.Member m : Arrays.asList(members)) eids.add(m.empId);
        return TeamArea.newTeam(org.id, owner.empId, title, eids);
    }

    TeamArea.Group group(String name) {
        TeamArea.Group g = new TeamArea.Group();
        g.id = Long.parseLong(Store.newId());
        g.oid = org.id;
        g.name = name;
        TeamArea.groups.put(g.id, g);
        return g;
    }

    /** A pending request of the member to quit the team. */
    TeamArea.Apply quitRequest(TeamArea.Team team, Store.Member m) {
        TeamArea.Apply a = new TeamArea.Apply();
        a.id = Long.parseLong(Store.newId());
        a.channelId = team.id;
        a.eid = m.empId;
        a.oid = org.id;
        a.type = 2;
        TeamArea.applies.put(a.id, a);
        return a;
    }

    private void saveMembers() {
        List<MemberBean> list = new ArrayList<>();
        for (Store.Member m : org.members.values()) {
            MemberBean b = new MemberBean();
            b.empid = m.empId;
            b.oid = org.id;
            b.name = m.name;
            b.departments = new ArrayList<>();
            b.active = 1;
            list.add(b);
        }
        MembersDaoHelper.getInstance().saveMembers(new MemberListBean(1, 1, Long.parseLong(org.id), list));
    }

    /** The first shown view under root that is a TextView with this text, or null. */
    static View byText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** A click, then the main looper runs (ButterKnife ignores a click until the previous one's turn has passed). */
    static void click(View v) {
        v.performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast (plain or with the app's own text view). */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        String s = ShadowToast.getTextOfLatestToast();
        return s != null || t == null || t.getView() == null ? s : AppTest.texts(t.getView()).trim();
    }

    /** Taps the nearest clickable view holding this text. */
    static void tapRow(View root, String text) {
        View v = byText(root, text);
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("nothing to tap for " + text);
        v.performClick();
    }

    /** Taps the text in the latest dialog: a button, or a row of a list dialog. */
    static void tapInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = byText(d.getWindow().getDecorView(), text);
        if (v != null && v.hasOnClickListeners()) {
            v.performClick();
            return;
        }
        ListView lv = find(d.getWindow().getDecorView());
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (byText(row, text) != null) {
                lv.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no " + text + " in the dialog");
    }

    private static ListView find(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = find(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
