/*
 * Tests two flows from the personal area. In the first, Bob belongs to Acme and Beta, has an
 * Acme-specific name and a status stored in OrganizationArea.settings, and the personal centre
 * must show these for Acme. Then "more" must list both organizations, and a tap on Beta must start
 * MainActivity with Beta saved as the current organization. In the second, a scan from the guest
 * main screen returns an outside https address, and nothing may be started for it.
 */
package com.talnetro.workapps.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jackxu.zxinglib.CaptureActivity;
import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.ui.MainForGuestActivity;
import com.talnetro.workapps.ui.organization.AllOrganizationActivity;
import com.talnetro.workapps.ui.organization.PersonCenterActivity;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.OrganizationArea;
import standin.server.Store;

/** Job 14.1: the personal centre shows me in my organization; "more" lists all organizations and switches. */
public class Job14_1PersonCentreTest extends AppTest {

    @Test
    public void personCentreAndSwitchOrganization() {
        Store.Org acme = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        Store.User bob = Store.users.get(acme.creator);
        Store.Org beta = orgWithUser("Beta", "carol", "13800000003", "pass1234");
        // Adding the same user to Beta gives Bob a second organization to switch to.
        Store.addMember(beta, bob);
        // The name is set on the Acme membership, not on the user, so the centre must read the
        // organization's member record.
        acme.members.get(bob.id).name = "Bob Wang";
        LinkedHashMap<String, String> status = new LinkedHashMap<>();
        status.put("status_emoji", "\u2615");
        status.put("status_desc", "休息一下");
        // Settings are keyed by the employee id of Bob's Acme membership; the centre must show
        // status_emoji and status_desc joined by a space.
        OrganizationArea.settings.put(acme.members.get(bob.id).empId, status);
        signIn(bob, acme);

        PersonCenterActivity center = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        waitUntil(() -> texts(center.getWindow().getDecorView()).contains("\u2615 休息一下")
                && texts(center.getWindow().getDecorView()).contains("Bob Wang"));
        assertTrue(texts(center.getWindow().getDecorView()).contains("Acme"));
        center.findViewById(R.id.llMore).performClick();
        AllOrganizationActivity all = next(AllOrganizationActivity.class);
        // Row 0 is the current organization and row 1 the other one.
        View current = Orgs.row(all.findViewById(R.id.rvOrganization), 0);
        assertTrue(texts(current).contains("Acme"));
        View other = Orgs.row(all.findViewById(R.id.rvOrganization), 1);
        assertTrue(texts(other).contains("Beta"));
        other.performClick();
        Orgs.started(MainActivity.class);
        // The switch is checked through the organization id saved in the local database.
        assertEquals(beta.id, OrganizationDaoHelper.getInstance().queryOrganizationId());
    }

    @Test
    public void guestCentreDoesNotOpenScannedOtherAddressWithTheBridge() {
        Store.Org acme = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        signIn(Store.users.get(acme.creator), acme);
        MainForGuestActivity guest = Robolectric.buildActivity(MainForGuestActivity.class).setup().get();
        guest.findViewById(R.id.llScan).performClick();
        // The CaptureActivity intent returned here is passed back as the request that
        // receiveResult answers.
        Intent scan = Orgs.started(CaptureActivity.class);
        shadowOf(guest).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "https://shop.example/offer"));
        settle();
        // A null next started activity means the scanned address opened neither the bridge page
        // nor anything else.
        assertNull(shadowOf(BaseApplication.application).getNextStartedActivity());
    }
}
