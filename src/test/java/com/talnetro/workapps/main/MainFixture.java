/*
 * Builds one organization, Acme, in Store with three members and a root department with 研发部 under
 * it, signs Alice in, then has GoToMainUtils pull members and departments into the local database.
 * Construction blocks until both DAOs hold the data, so a test can open screens right after new
 * MainFixture(). The static helpers press UI elements in MainActivity: tab uses tap to walk the
 * view tree for a bottom tab by title, and pick follows the "+" popup to the web page it starts.
 */
package com.talnetro.workapps.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.JsBridgeWebActivity;
import com.talnetro.workapps.handledao.DepartmentsDaoHelper;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.organization.GoToMainUtils;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import org.robolectric.Robolectric;

import standin.server.Store;

/** Acme: Alice (signed in, admin) and Carol in the root department, Bob in 研发部; the local address book synced from the stand-in. */
final class MainFixture {
    final Store.Org org;
    final Store.User alice;
    final Store.Member me, bob, carol;
    final Store.Dept root, dev;

    MainFixture() {
        org = AppTest.orgWithUser("Acme", "Alice", "13800000001", "pw123456");
        // Takes the first user in Store.users, which is Alice only while no other user exists yet;
        // Bob and Carol must be added after this line.
        alice = Store.users.values().iterator().next();
        // Organization members are keyed by user id.
        me = org.members.get(alice.id);
        bob = Store.addMember(org, Store.addUser("Bob", "13800000002", null, "pw"));
        carol = Store.addMember(org, Store.addUser("Carol", "13800000003", null, "pw"));
        root = dept(0, "Acme");
        dev = dept(root.id, "研发部");
        // Members hold department ids as strings. These links must be in place before the loads
        // below, or the local copies will lack them.
        me.departments.add(String.valueOf(root.id));
        carol.departments.add(String.valueOf(root.id));
        bob.departments.add(String.valueOf(dev.id));
        AppTest.signIn(alice, org);
        // The loads need an Activity as context, so a bare one is built for them.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GoToMainUtils.getInstance().loadMembersFromNet(host, org.id);
        GoToMainUtils.getInstance().loadDepartmentsFromNet(host, org.id);
        // Three members and one sub-department under root mean both loads have reached the local
        // database.
        AppTest.waitUntil(() -> MembersDaoHelper.getInstance().queryMembers().size() == 3
                && DepartmentsDaoHelper.getInstance().queryDepartments(root.id).size() == 1);
    }

    /** Taps the bottom tab with the given title. */
    static void tab(MainActivity main, String title) {
        ViewGroup bar = main.findViewById(R.id.pager_bottom_tab);
        tap(bar, title);
        AppTest.settle();
    }

    /** Taps "+", then the popup item; returns the url of the H5 page that it opened. */
    static String pick(MainActivity main, int item) {
        main.findViewById(R.id.iv_add).performClick();
        // The item is looked up in the latest popup window, the one the "+" press just opened.
        PopupWindow pop = shadowOf(BaseApplication.application).getLatestPopupWindow();
        pop.getContentView().findViewById(item).performClick();
        AppTest.settle();
        Intent i = shadowOf(BaseApplication.application).getNextStartedActivity();
        // Fails unless the popup item started JsBridgeWebActivity.
        assertEquals(JsBridgeWebActivity.class.getName(), i.getComponent().getClassName());
        return i.getStringExtra("url");
    }

    /**
     * Depth-first search that returns performClick's result for the first matching tab.
     * performClick returns false when no click listener ran, so a matching tab without one lets
     * the search go on.
     */
    private static boolean tap(View v, String title) {
        if (v instanceof BaseTabItem && title.equals(((BaseTabItem) v).getTitle())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tap(((ViewGroup) v).getChildAt(i), title)) return true;
        }
        return false;
    }

    private Store.Dept dept(long parentId, String name) {
        Store.Dept d = new Store.Dept();
        // Store.newId must give a numeric string, since Long.parseLong throws
        // NumberFormatException on anything else.
        d.id = Long.parseLong(Store.newId());
        d.parentId = parentId;
        d.name = name;
        org.departments.add(d);
        return d;
    }
}
