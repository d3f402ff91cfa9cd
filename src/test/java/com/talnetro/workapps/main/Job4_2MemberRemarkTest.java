/*
 * Goes from a member row in the address book to MemberInfoActivity and on to
 * SetMemberRemarkActivity, then saves a remark for Carol. It checks both the remarks map in
 * OrganizationArea and the address book list, which stays open throughout. The list must show the
 * remark in place of Carol's name once it is saved. The find helper locates the profile's remark
 * entry by its exact label.
 */
package com.talnetro.workapps.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.addressbook.MemberInfoActivity;
import com.talnetro.workapps.ui.addressbook.SetMemberRemarkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.OrganizationArea;

/** Job 4.2: a member's row opens the profile; a remark set there is stored and shows in the address book. */
public class Job4_2MemberRemarkTest extends AppTest {

    @Test
    public void remarkShowsInTheList() {
        MainFixture f = new MainFixture();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFixture.tab(main, "通讯录");
        RecyclerView members = main.findViewById(R.id.ads_fragment).findViewById(R.id.rvMemberList);
        waitUntil(() -> texts(members).contains("Carol"));
        View carolRow = null;
        // The loop keeps the last row whose text mentions Carol; if none does, carolRow stays null
        // and the click throws, which the waitUntil above guards against.
        for (int i = 0; i < members.getChildCount(); i++) if (texts(members.getChildAt(i)).contains("Carol")) carolRow = members.getChildAt(i);
        carolRow.performClick();

        MemberInfoActivity info = next(MemberInfoActivity.class);
        View profile = info.getWindow().getDecorView();
        waitUntil(() -> texts(profile).contains("Carol"));
        find(profile, "设置备注").performClick();
        SetMemberRemarkActivity remark = next(SetMemberRemarkActivity.class);
        ((EditText) remark.findViewById(R.id.et_remark)).setText("Carrie");
        remark.findViewById(R.id.tv_right).performClick();
        // Saving finishes the remark screen, so isFinishing marks the save as done.
        waitUntil(remark::isFinishing);

        // Remarks are keyed by the viewer's empId, then by the remarked member's empId, and the
        // remark text sits at index 0 of the stored array.
        assertEquals("Carrie", OrganizationArea.remarks.get(f.me.empId).get(f.carol.empId)[0]);
        waitUntil(() -> texts(members).contains("Carrie"));
        assertTrue(!texts(members).contains("Carol"));
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string; returns the
     * first hit in child order, or null when no view matches.
     */
    static View find(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View hit = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
