/*
 * Opens the address book tab of MainActivity over MainFixture's data and goes one level into the
 * department tree and back. At each step it reads the title bar and the member and department
 * lists inside ads_fragment. Going in must swap the member list for the department's own members,
 * and the back key must restore the root view.
 */
package com.talnetro.workapps.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 4.1: the address book tab lists the root department's members and sub-departments; a department opens its members, back returns. */
public class Job4_1AddressBookTest extends AppTest {

    @Test
    public void browseDepartments() {
        new MainFixture();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFixture.tab(main, "通讯录");
        TextView title = main.findViewById(R.id.tv_title);
        RecyclerView members = main.findViewById(R.id.ads_fragment).findViewById(R.id.rvMemberList);
        RecyclerView depts = main.findViewById(R.id.ads_fragment).findViewById(R.id.rvDepartmentList);
        // One department row means 研发部, the fixture's single sub-department, has loaded.
        waitUntil(() -> depts.getChildCount() == 1);
        assertEquals("通讯录", title.getText().toString());
        assertTrue(texts(members), texts(members).contains("Alice") && texts(members).contains("Carol"));
        assertEquals("研发部\n", texts(depts));
        // 3 matches the fixture's three members, Bob in 研发部 included.
        assertTrue(texts(main.findViewById(R.id.ads_fragment)).contains("共3人"));

        depts.getChildAt(0).performClick();
        settle();
        assertEquals("研发部", title.getText().toString());
        String shown = texts(main.findViewById(R.id.ads_fragment));
        assertTrue(shown, shown.contains("Bob") && !shown.contains("Carol"));

        // Back goes through onKeyDown, and the checks after it run without settle, so the return
        // to the root view must take effect within the key handling itself.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("通讯录", title.getText().toString());
        assertTrue(texts(main.findViewById(R.id.ads_fragment)).contains("Carol"));
    }
}
