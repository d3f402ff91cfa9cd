/*
 * Opens ShowForNewDeviceActivity for a user signed in with no current organization. In the first
 * test Bob created Acme and has a pending application to Beta in OrganizationArea.applies; the
 * list must show Acme first, then Beta marked 等待加入, with the no-organization panel hidden. In the
 * second test a user in no organization must see that panel, offering 创建组织.
 */
package com.talnetro.workapps.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.organization.ShowForNewDeviceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.OrganizationArea;
import standin.server.Store;

/** Job 2.1: my organizations (joined ones, then one I asked to join), or the welcome page without any. */
public class Job2_1MyOrganizationsTest extends AppTest {

    @Test
    public void joinedAndWaitingOrganizationsAreListed() {
        Store.Org acme = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        Store.User bob = Store.users.get(acme.creator);
        Store.Org beta = orgWithUser("Beta", "carol", "13800000003", "pass1234");
        OrganizationArea.Apply a = new OrganizationArea.Apply();
        a.name = "bob";
        // Applications are keyed by organization id, then by the applying user's id.
        OrganizationArea.applies.computeIfAbsent(beta.id, k -> new java.util.LinkedHashMap<>()).put(bob.id, a);
        signIn(bob, null);
        ShowForNewDeviceActivity page = Robolectric.buildActivity(ShowForNewDeviceActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rvCompanyList);
        assertTrue(texts(Orgs.row(list, 0)).contains("Acme"));
        String waiting = texts(Orgs.row(list, 1));
        assertTrue(waiting, waiting.contains("Beta") && waiting.contains("等待加入"));
        // The no-organization panel is hidden once there is something to list.
        assertEquals(View.GONE, page.findViewById(R.id.rlNoOrganization).getVisibility());
    }

    @Test
    public void withoutOrganizationTheWelcomePageShows() {
        // The new user joins no organization, so nothing can fill the list.
        signIn(Store.addUser("alice", "13800000001", null, "pass1234"), null);
        ShowForNewDeviceActivity page = Robolectric.buildActivity(ShowForNewDeviceActivity.class).setup().get();
        waitUntil(() -> page.findViewById(R.id.rlNoOrganization).getVisibility() == View.VISIBLE);
        assertTrue(texts(page.findViewById(R.id.rlNoOrganization)).contains("创建组织"));
    }
}
