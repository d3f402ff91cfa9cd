/*
 * Drives the whole create-organization flow through real activities under Robolectric, then checks
 * the server-side Store and the local database. A signed-in user with no organization taps create
 * on the new-device page, passes the bank-card identity check, picks an organization type and
 * fills in the details. The test then waits for MainActivity and inspects the new organization.
 * Clicks only start background requests, so each step waits for its result (bank lookup,
 * verification code, verify call) before the next screen is touched.
 */
package com.talnetro.workapps.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;


import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.R;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.ui.organization.BankAuthenticationActivity;
import com.talnetro.workapps.ui.organization.CreateOrganizationActivity;
import com.talnetro.workapps.ui.organization.OrganizationTypeActivity;
import com.talnetro.workapps.ui.organization.ShowForNewDeviceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.server.OrganizationArea;
import standin.server.Store;

/** Job 2.3: create an organization: bank-card identity check, type, details; then it is entered. */
public class Job2_3CreateOrganizationTest extends AppTest {

    /**
     * Sets an EditText's content by view id; it throws ClassCastException if the id names another
     * kind of view.
     */
    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void checkIdentityThenCreateInformalOrganization() {
        // Alice is signed in with no organization, so the new-device page shows its
        // no-organization panel with the create entry.
        Store.User u = Store.addUser("alice", "13800000001", null, "pass1234");
        signIn(u, null);
        ShowForNewDeviceActivity page = Robolectric.buildActivity(ShowForNewDeviceActivity.class).setup().get();
        waitUntil(() -> page.findViewById(R.id.rlNoOrganization).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.tvCreate).performClick();
        // The create tap opens a confirm dialog; textSure in the latest dialog accepts it and
        // leads to the bank check.
        ShadowDialog.getLatestDialog().findViewById(R.id.textSure).performClick();

        BankAuthenticationActivity bank = next(BankAuthenticationActivity.class);
        type(bank, R.id.editBankCard, "6222020200112233445");
        // Tapping the bank-name field looks up the card number; the wait ensures the expected bank
        // name was filled in before the form goes on.
        bank.findViewById(R.id.textBankName).performClick();
        waitUntil(() -> texts(bank.findViewById(R.id.textBankName)).contains("中国工商银行"));
        type(bank, R.id.editName, "张小丽");
        type(bank, R.id.editIDCard, "11010519491231002X");
        type(bank, R.id.editMobile, "13800000001");
        bank.findViewById(R.id.textGetVerifyCode).performClick();
        // The verification code exists only once Store.codes has an entry for this phone; reading
        // it earlier would type null.
        waitUntil(() -> Store.codes.containsKey("13800000001"));
        type(bank, R.id.editVerifyCode, Store.codes.get("13800000001"));
        bank.findViewById(R.id.btnVerify).performClick();
        // The check is done when the user's id is in OrganizationArea.verified; the type page is
        // then built from the intent the app asked to start.
        waitUntil(() -> OrganizationArea.verified.contains(u.id));

        OrganizationTypeActivity types = Orgs.startedActivity(OrganizationTypeActivity.class);
        // The second row of the type list is chosen, and the type assertion below depends on which
        // type sits at position 1; Orgs.row waits until the list has at least two rows.
        Orgs.row(types.findViewById(R.id.recycler), 1).performClick();
        CreateOrganizationActivity create = next(CreateOrganizationActivity.class);
        type(create, R.id.editOrganizationName, "星光读书会");
        type(create, R.id.editIntroduce, "每周读一本书");
        create.findViewById(R.id.textChooseType).performClick();
        ListView types2 = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // performItemClick needs a row view, so the adapter builds one for position 0 and the
        // first category in the dialog is picked.
        types2.performItemClick(types2.getAdapter().getView(0, null, types2), 0, 0);
        create.findViewById(R.id.btnNext).performClick();

        // Orgs.started skips earlier start requests until MainActivity appears, which marks the
        // end of creation.
        Orgs.started(MainActivity.class);
        // The first value is taken as the new organization, which holds only while it is the sole
        // organization in Store.
        Store.Org org = Store.orgs.values().iterator().next();
        assertEquals("星光读书会", org.name);
        assertEquals("[TEAM]兴趣小组", org.type);
        assertTrue(org.members.get(u.id).admin);
        // The local DAO now holds the new organization's id, so the app has switched into it.
        assertEquals(org.id, OrganizationDaoHelper.getInstance().queryOrganizationId());
    }
}
