/*
 * Joins an organization directly through identity confirmation when the organization lets people
 * in at once. Setting joinSetting to 2 in Acme's OrganizationArea info selects that mode.
 * Confirming Eve's name then makes her a member straight away, and the app moves to MainActivity.
 */
package com.talnetro.workapps.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.organization.IdentityConfirmActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.OrganizationArea;
import standin.server.Store;

/** Job 2.5: submit identity details to an organization that lets people in at once; the user enters it. */
public class Job2_5JoinByIdentityTest extends AppTest {

    @Test
    public void identityDetailsJoinAtOnce() {
        Store.Org acme = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        OrganizationArea.info(acme).joinSetting = 2;
        Store.User eve = Store.addUser("eve", "13800000005", null, "pass1234");
        signIn(eve, null);
        // Here the organization id travels under "comid", not under "orgId" as on the join-status
        // page.
        IdentityConfirmActivity identity = Robolectric.buildActivity(IdentityConfirmActivity.class, new Intent().putExtra("comid", acme.id)).setup().get();
        // The phone field is prefilled from the signed-in account, so only the name needs typing.
        assertEquals("13800000005", ((EditText) identity.findViewById(R.id.editPhone)).getText().toString());
        ((EditText) identity.findViewById(R.id.editName)).setText("Eve Li");
        identity.findViewById(R.id.btnConfirm).performClick();
        Orgs.started(MainActivity.class);
        assertTrue(acme.members.containsKey(eve.id));
        // The member record keeps the confirmed name, not the account name "eve".
        assertEquals("Eve Li", acme.members.get(eve.id).name);
    }
}
