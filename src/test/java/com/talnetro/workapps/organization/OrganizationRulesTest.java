/*
 * Checks three rules. Creation is refused until the identity check is done. A member's join-status
 * page offers entering but no join buttons. A refused invitation is removed without adding the
 * member. Each test builds its activity directly, with the intent extras that activity reads,
 * instead of walking through the earlier screens.
 */
package com.talnetro.workapps.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.organization.OrganizationTypeItemBean;
import com.talnetro.workapps.ui.organization.CreateOrganizationActivity;
import com.talnetro.workapps.ui.organization.JoinStatusActivity;

import java.util.LinkedHashSet;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.OrganizationArea;
import standin.server.Store;

/** The rules the organization jobs rest on. */
public class OrganizationRulesTest extends AppTest {

    @Test
    public void creatingWithoutIdentityCheckIsRefused() {
        signIn(Store.addUser("alice", "13800000001", null, "pass1234"), null);
        // CreateOrganizationActivity takes its type choices from the "entity" extra; one item with
        // a title is enough for the type dialog to offer a choice.
        java.util.ArrayList<OrganizationTypeItemBean> kinds = new java.util.ArrayList<>();
        kinds.add(new OrganizationTypeItemBean());
        kinds.get(0).title = "兴趣小组";
        // The company type "TEAM" and the choices are passed as extras, skipping the type page
        // used in the full flow.
        CreateOrganizationActivity create = Robolectric.buildActivity(CreateOrganizationActivity.class,
                new Intent().putExtra("companyType", "TEAM").putExtra("entity", kinds)).setup().get();
        ((EditText) create.findViewById(R.id.editOrganizationName)).setText("星光读书会");
        ((EditText) create.findViewById(R.id.editIntroduce)).setText("每周读一本书");
        create.findViewById(R.id.textChooseType).performClick();
        android.widget.ListView types = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        // No identity check is recorded for Alice, so this tap must only show a toast.
        create.findViewById(R.id.btnNext).performClick();
        // Orgs.toast reads the text from the toast's custom TextView when there is one, otherwise
        // the shadow's plain toast text.
        waitUntil(() -> "请先完成实名认证".equals(Orgs.toast()));
        // An empty Store.orgs shows that nothing was created on the server.
        assertTrue(Store.orgs.isEmpty());
    }

    @Test
    public void memberSeesEnterAndNoJoinButtons() {
        Store.Org acme = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        // The creator is signed in with the organization selected, so the page sees a member.
        signIn(Store.users.get(acme.creator), acme);
        JoinStatusActivity status = Robolectric.buildActivity(JoinStatusActivity.class, new Intent().putExtra("orgId", acme.id)).setup().get();
        // The enter button becoming visible marks the end of loading; both join buttons must stay
        // GONE for a member.
        waitUntil(() -> status.findViewById(R.id.btnEnterMain).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, status.findViewById(R.id.btnApplicationAdd).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.btnAddNow).getVisibility());
    }

    @Test
    public void invitationCanBeRefused() {
        Store.Org acme = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        Store.User eve = Store.addUser("eve", "13800000005", null, "pass1234");
        // The invitation is put straight into OrganizationArea.invited; computeIfAbsent creates
        // Acme's set on first use.
        OrganizationArea.invited.computeIfAbsent(acme.id, k -> new LinkedHashSet<>()).add(eve.id);
        signIn(eve, null);
        JoinStatusActivity status = Robolectric.buildActivity(JoinStatusActivity.class, new Intent().putExtra("orgId", acme.id)).setup().get();
        // The refuse button appears for Eve as an invited non-member.
        waitUntil(() -> status.findViewById(R.id.btnRefuseAdd).getVisibility() == View.VISIBLE);
        status.findViewById(R.id.btnRefuseAdd).performClick();
        // Refusing closes the page; the checks then confirm the invitation was removed and no
        // membership was added.
        waitUntil(status::isFinishing);
        assertFalse(OrganizationArea.invited.get(acme.id).contains(eve.id));
        assertFalse(acme.members.containsKey(eve.id));
    }
}
