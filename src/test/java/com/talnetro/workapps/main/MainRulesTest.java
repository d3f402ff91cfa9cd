/*
 * Runs three checks over MainFixture's data. An empty remark is refused with a toast and nothing
 * is stored. A global search with no hits shows textNoData with the query and hides the result
 * list. A plain member's "+" on the address book starts the member invite page directly.
 */
package com.talnetro.workapps.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.addressbook.SetMemberRemarkActivity;
import com.talnetro.workapps.ui.query.GlobalQueryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.server.OrganizationArea;
import standin.server.Store;

/** Rules the address book, notices and search rest on. */
public class MainRulesTest extends AppTest {

    @Test
    public void emptyNewRemarkIsRefused() {
        MainFixture f = new MainFixture();
        // memberId picks Bob as the member to remark, and the edit field is left empty before
        // saving.
        SetMemberRemarkActivity remark = Robolectric.buildActivity(SetMemberRemarkActivity.class,
                new Intent().putExtra("memberId", f.bob.empId)).setup().get();
        remark.findViewById(R.id.tv_right).performClick();
        settle();
        assertEquals("请先填写备注", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // The refusal happens before anything reaches OrganizationArea, so the remarks map stays
        // empty.
        assertTrue(OrganizationArea.remarks.isEmpty());
    }

    @Test
    public void searchWithoutHitsSaysSo() {
        new MainFixture();
        GlobalQueryActivity search = Robolectric.buildActivity(GlobalQueryActivity.class).setup().get();
        Job13_1GlobalSearchTest.search(search, "zebra");
        TextView noData = search.findViewById(R.id.textNoData);
        waitUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertTrue(noData.getText().toString().contains("zebra"));
        // With no hits, the result list is hidden rather than shown empty.
        assertEquals(View.GONE, search.findViewById(R.id.recycler).getVisibility());
    }

    @Test
    public void memberPlusOpensMemberInvitePage() {
        MainFixture f = new MainFixture();
        // Signing in again as Bob, who is not an administrator, changes what "+" does.
        signIn(Store.users.get(f.bob.userId), f.org);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFixture.tab(main, "通讯录");
        // Unlike MainFixture.pick, no popup is used: the single press must start the page.
        main.findViewById(R.id.iv_add).performClick();
        Intent page = shadowOf(BaseApplication.application).getNextStartedActivity();
        // The url must begin with the member invite address, the _m variant of the add-member page
        // that administrators get.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").startsWith("https://app.example/addnewmember_m?"));
    }
}
