/*
 * Renames Bob within Acme through UpdatePersonInfoActivity, reached from
 * OrganizationPersonalInfoActivity. The new name is checked on Bob's member record in Store, then
 * on a freshly built personal info screen and on OrganizationDetailActivity. Because a new
 * activity is built for the second look, the name must come back from a reload, not from the
 * edited screen.
 */
package com.talnetro.workapps.organization;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.organization.OrganizationDetailActivity;
import com.talnetro.workapps.ui.organization.OrganizationPersonalInfoActivity;
import com.talnetro.workapps.ui.organization.UpdatePersonInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.Store;

/** Job 14.3: edit my name in the organization profile; the profile and the organization detail show it. */
public class Job14_3EditProfileTest extends AppTest {

    @Test
    public void renameInOrganization() {
        Store.Org acme = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        Store.Member bob = acme.members.get(acme.creator);
        signIn(Store.users.get(acme.creator), acme);
        OrganizationPersonalInfoActivity info = Robolectric.buildActivity(OrganizationPersonalInfoActivity.class).setup().get();
        // The phone number appearing means the profile has loaded before the name row is pressed.
        waitUntil(() -> texts(info.findViewById(R.id.textPhone)).contains("13800000002"));
        info.findViewById(R.id.relativeNickName).performClick();
        UpdatePersonInfoActivity update = next(UpdatePersonInfoActivity.class);
        ((EditText) update.findViewById(R.id.editName)).setText("Bob Wang");
        update.findViewById(R.id.tv_right).performClick();
        waitUntil(update::isFinishing);
        assertEquals("Bob Wang", bob.name);
        OrganizationPersonalInfoActivity again = Robolectric.buildActivity(OrganizationPersonalInfoActivity.class).setup().get();
        waitUntil(() -> texts(again.findViewById(R.id.textNickName)).contains("Bob Wang"));
        again.findViewById(R.id.relativeOrganization).performClick();
        OrganizationDetailActivity detail = next(OrganizationDetailActivity.class);
        // Bob is Acme's single member and its manager, so the member count reads 1 and the manager
        // field shows the new name.
        waitUntil(() -> texts(detail.findViewById(R.id.textMember)).equals("1\n")
                && texts(detail.findViewById(R.id.textManager)).equals("Bob Wang\n"));
        assertEquals("Acme", ((TextView) detail.findViewById(R.id.textCompanyName)).getText().toString());
    }
}
