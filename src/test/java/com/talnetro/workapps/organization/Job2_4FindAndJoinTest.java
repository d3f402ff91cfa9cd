/*
 * Eve, signed in without an organization, searches by name from the join page, opens the result's
 * join-status page and applies with a name. She is then shown as in review. Bob's organization is
 * set up first through orgWithUser. The pending application is read from OrganizationArea.applies,
 * keyed by organization and then by user. A second JoinStatusActivity, built from an orgId extra,
 * checks that the page state now reflects the pending application.
 */
package com.talnetro.workapps.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.organization.ApplicationDetailActivity;
import com.talnetro.workapps.ui.organization.IdentityConfirmActivity;
import com.talnetro.workapps.ui.organization.JoinOrganizationTypeActivity;
import com.talnetro.workapps.ui.organization.JoinStatusActivity;
import com.talnetro.workapps.ui.organization.SearchOrganizationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.OrganizationArea;
import standin.server.Store;

/** Job 2.4: a second user finds an organization by name, asks to join it, and the join status shows. */
public class Job2_4FindAndJoinTest extends AppTest {

    @Test
    public void findByNameApplyAndSeeReview() {
        Store.Org acme = orgWithUser("Acme Robotics", "bob", "13800000002", "pass1234");
        Store.User eve = Store.addUser("eve", "13800000005", null, "pass1234");
        signIn(eve, null);
        JoinOrganizationTypeActivity join = Robolectric.buildActivity(JoinOrganizationTypeActivity.class).setup().get();
        join.findViewById(R.id.relativeSearch).performClick();
        SearchOrganizationActivity search = next(SearchOrganizationActivity.class);
        ((EditText) search.findViewById(R.id.editQuery)).setText("robotics");
        // The search runs on the btnCancel tap; the lowercase query "robotics" must still match
        // "Acme Robotics" for row 0 to carry that name.
        search.findViewById(R.id.btnCancel).performClick();
        View row = Orgs.row(search.findViewById(R.id.rvResult), 0);
        assertTrue(texts(row).contains("Acme Robotics"));
        row.performClick();

        JoinStatusActivity status = next(JoinStatusActivity.class);
        // The apply button appears only after the page has loaded the organization, so its
        // visibility serves as the load signal.
        waitUntil(() -> status.findViewById(R.id.btnApplicationAdd).getVisibility() == View.VISIBLE);
        // The creator's name appears somewhere on the page, while textType is expected to stay
        // empty for this organization.
        assertTrue(texts(status.getWindow().getDecorView()).contains("bob"));
        assertEquals("", ((TextView) status.findViewById(R.id.textType)).getText().toString());
        status.findViewById(R.id.btnApplicationAdd).performClick();
        IdentityConfirmActivity identity = next(IdentityConfirmActivity.class);
        ((EditText) identity.findViewById(R.id.editName)).setText("Eve Li");
        identity.findViewById(R.id.btnConfirm).performClick();
        // Confirming identity leads on to ApplicationDetailActivity and stores the application
        // under the typed name, not the account name.
        Orgs.started(ApplicationDetailActivity.class);
        OrganizationArea.Apply a = OrganizationArea.applies.get(acme.id).get(eve.id);
        assertEquals("Eve Li", a.name);
        // Status 0 is the state that the reopened page below shows as in review.
        assertEquals(0, a.status);

        // The page is built again straight from an orgId extra, so it reloads the state from the
        // server rather than relying on the earlier screen.
        JoinStatusActivity again = Robolectric.buildActivity(JoinStatusActivity.class, new Intent().putExtra("orgId", acme.id)).setup().get();
        waitUntil(() -> again.findViewById(R.id.btnInReview).getVisibility() == View.VISIBLE);
        // Once an application is pending, the apply button is gone and Eve cannot submit a second
        // one.
        assertEquals(View.GONE, again.findViewById(R.id.btnApplicationAdd).getVisibility());
    }
}
