/*
 * Drives the app list to put two apps on the organization desktop, checking the desktop list kept
 * per employee in DesktopArea.desktops after every step. It then hosts OrganizationHomeFragment to
 * see the same apps as tiles. A tile click must start MarkMainActivity, and a long click followed
 * by the delete icon must shrink both the stored list and the shown tiles. The row helper finds a
 * laid-out child by its text, so steps can target an app by name instead of position.
 */
package com.talnetro.workapps.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.bookmark.MarkMainActivity;
import com.talnetro.workapps.ui.home.AppListActivity;
import com.talnetro.workapps.ui.home.OrganizationHomeFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.DesktopArea;

/** Job 3.3: apps added from the app list show on the organization desktop; a tile opens its app, and edit mode deletes one. */
public class Job3_3DesktopTest extends AppTest {

    @Test
    public void addOpenAndDeleteShortcuts() {
        MainFixture f = new MainFixture();
        // The empty addedAppList extra means no app counts as already added, so a row's tv_statue
        // acts as an add button.
        AppListActivity list = Robolectric.buildActivity(AppListActivity.class,
                new Intent().putExtra("addedAppList", new ArrayList<>())).setup().get();
        RecyclerView apps = list.findViewById(R.id.rv_app);
        waitUntil(() -> apps.getAdapter().getItemCount() == 4);
        row(apps, "书签").findViewById(R.id.tv_statue).performClick();
        // Stored state is checked, not the label: one click must add exactly one desktop entry for
        // the signed-in employee.
        waitUntil(() -> DesktopArea.desktops.get(f.me.empId).size() == 1);
        row(apps, "相册").findViewById(R.id.tv_statue).performClick();
        waitUntil(() -> DesktopArea.desktops.get(f.me.empId).size() == 2);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OrganizationHomeFragment home = new OrganizationHomeFragment();
        // commitNow makes the fragment's view exist at once; with a plain commit, getView on the
        // next line would be null until the transaction ran.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView tiles = home.getView().findViewById(R.id.recycler);
        // Tiles follow the order the apps were added: 书签 first, then 相册.
        waitUntil(() -> texts(tiles).equals("书签\n相册\n"));
        row(tiles, "书签").findViewById(R.id.rl_item).performClick();
        Intent open = shadowOf(BaseApplication.application).getNextStartedActivity();
        assertEquals(MarkMainActivity.class.getName(), open.getComponent().getClassName());

        // The long click puts the tiles into edit mode, which is what makes the iv_delete icon
        // usable after settle.
        row(tiles, "相册").findViewById(R.id.rl_item).performLongClick();
        settle();
        row(tiles, "相册").findViewById(R.id.iv_delete).performClick();
        waitUntil(() -> DesktopArea.desktops.get(f.me.empId).size() == 1);
        // Deleting 相册 must leave 书签 as the one remaining entry.
        assertEquals("书签", DesktopArea.desktops.get(f.me.empId).get(0).get("app_name"));
        waitUntil(() -> texts(tiles).equals("书签\n"));
    }

    /**
     * Returns the first attached child whose text contains the given string, as a substring match,
     * so only rows currently laid out are searched; with no match it fails and reports the whole
     * list's text.
     */
    static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        throw new AssertionError("no row " + text + " in\n" + texts(rv));
    }
}
