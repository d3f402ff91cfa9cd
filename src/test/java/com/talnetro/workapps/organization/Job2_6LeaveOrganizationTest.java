/*
 * Eve, a member of Bob's organization and signed into it, leaves through the settings popup of the
 * new-device page and then the exit page. The server drops her membership after the first
 * confirmation, while the app's exit dialog is still open. Accepting that dialog returns to the
 * new-device page with no organization stored locally. The message dialog and the exit dialog are
 * reached through static fields, and the popup through the latest-popup shadow.
 */
package com.talnetro.workapps.organization;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.ui.organization.ExitOrganizationActivity;
import com.talnetro.workapps.ui.organization.OrganizationDialog;
import com.talnetro.workapps.ui.organization.ShowForNewDeviceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.Store;

/** Job 2.6: leave the current organization from the menu of my organizations. */
public class Job2_6LeaveOrganizationTest extends AppTest {

    @Test
    public void leaveCurrentOrganization() {
        Store.Org acme = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        Store.User eve = Store.addUser("eve", "13800000005", null, "pass1234");
        Store.addMember(acme, eve);
        signIn(eve, acme);
        ShowForNewDeviceActivity page = Robolectric.buildActivity(ShowForNewDeviceActivity.class).setup().get();
        // Waits until the company list shows its first row before the settings icon is used.
        Orgs.row(page.findViewById(R.id.rvCompanyList), 0);
        page.findViewById(R.id.imageSetting).performClick();
        // The settings icon opens a popup window; its exit entry is reached through the
        // application shadow's latest popup.
        shadowOf(BaseApplication.application).getLatestPopupWindow().getContentView().findViewById(R.id.textExit).performClick();

        ExitOrganizationActivity exit = next(ExitOrganizationActivity.class);
        Orgs.row(exit.findViewById(R.id.rvCompanyList), 0).findViewById(R.id.textExit).performClick();
        // The first confirmation is the shared message dialog; its positive button sends the exit
        // request.
        DialogUtils.messageDialog.findViewById(R.id.buttonPositive).performClick();
        waitUntil(() -> OrganizationDialog.exitDialog != null && OrganizationDialog.exitDialog.isShowing());
        // Membership is already removed on the server while the exit dialog is still showing.
        assertFalse(acme.members.containsKey(eve.id));
        OrganizationDialog.exitDialog.findViewById(R.id.textSure).performClick();
        Orgs.started(ShowForNewDeviceActivity.class);
        // After the dialog is accepted, the local DAO holds no organization, so queryOrganization
        // returns null.
        assertNull(OrganizationDaoHelper.getInstance().queryOrganization());
    }
}
