/*
 * Opens the member picker's search and types a partial name through the shared search() helper;
 * once exactly one row appears, it is clicked. The picker must then finish with RESULT_OK and the
 * chosen member's MemberBean under memberInfo.
 */
package com.talnetro.workapps.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.ui.addressbook.SearchMemberActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 13.3: the member picker's search finds a member by name and hands the chosen one back. */
public class Job13_3PickerSearchTest extends AppTest {

    @Test
    public void pickMemberFromSearch() {
        MainFixture f = new MainFixture();
        SearchMemberActivity search = Robolectric.buildActivity(SearchMemberActivity.class).setup().get();
        Job13_1GlobalSearchTest.search(search, "bo");
        RecyclerView results = search.findViewById(R.id.recycler);
        // "bo" must match Bob alone among the fixture's members, so exactly one row is expected.
        waitUntil(() -> results.getChildCount() == 1);
        assertEquals(true, texts(results).contains("Bob"));

        results.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The returned bean's empid must be Bob's employee id.
        assertEquals(f.bob.empId, ((MemberBean) shadowOf(search).getResultIntent().getSerializableExtra("memberInfo")).empid);
    }
}
