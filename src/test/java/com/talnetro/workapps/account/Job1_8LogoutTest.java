/*
 * Logs out through the settings screen and confirms the dialog. It checks that the saved login
 * info, the saved organization and the user id are cleared and that the login-type screen opens.
 * It then logs in again by password on a new device and expects the new-device screen and the
 * creator's id.
 */
package com.talnetro.workapps.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.handledao.SavePersonalTokenInfo;
import com.talnetro.workapps.ui.login_register.LoginTypeActivity;
import com.talnetro.workapps.ui.organization.ShowForNewDeviceActivity;
import com.talnetro.workapps.ui.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.Store;

/** Job 1.8: log out from the settings, then log in again with the password. */
public class Job1_8LogoutTest extends AppTest {

    @Test
    public void logoutThenLoginAgain() {
        Store.Org org = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        signIn(Store.users.get(org.creator), org);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.btnLogout).performClick();
        // Logout waits for this confirmation; the asserts right after it run without waiting, so
        // the clearing must complete within the click.
        DialogUtils.messageDialog.findViewById(R.id.buttonPositive).performClick();
        assertNull(SavePersonalTokenInfo.getInstance().queryLoginInfo());
        assertNull(OrganizationDaoHelper.getInstance().queryOrganization());
        assertEquals("", BaseApplication.userId());
        Accounts.started(LoginTypeActivity.class);

        // Set again so the second login takes the new-device route, as the first-login jobs do.
        BaseApplication.setIsNewDevice(true);
        Job1_3LoginPasswordTest.login("13800000002", "pass1234");
        Accounts.started(ShowForNewDeviceActivity.class);
        assertEquals(org.creator, BaseApplication.userId());
    }
}
