/*
 * Checks password login. The login helper opens the login screen from the login-type screen, fills
 * in account and password, and submits. On a new device the test expects the user id, a personal
 * token that Store maps to the user, and a cleared new-device flag before the welcome page starts.
 * The other test checks that the remembered password is not stored as plain text but is still
 * filled back in.
 */
package com.talnetro.workapps.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.handledao.SavePersonalTokenInfo;
import com.talnetro.workapps.handledao.UserInfoDaoHelper;
import com.talnetro.workapps.ui.login_register.LoginActivity;
import com.talnetro.workapps.ui.organization.ShowForNewDeviceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.Store;

/** Job 1.3: log in with account and password; a new device lands on the organization welcome page. */
public class Job1_3LoginPasswordTest extends AppTest {

    /** Fills the password form of the login screen and taps login. */
    static LoginActivity login(String account, String password) {
        LoginActivity login = Accounts.fromLoginType(R.id.ll_account_login, LoginActivity.class);
        ((EditText) login.findViewById(R.id.tv_userName)).setText(account);
        ((EditText) login.findViewById(R.id.tv_psw)).setText(password);
        // The rl_cb view is tapped before submitting, as in the other forms. Accounts.tap idles
        // the looper, so the following tap is not swallowed.
        Accounts.tap(login.findViewById(R.id.rl_cb));
        Accounts.tap(login.findViewById(R.id.tv_login));
        return login;
    }

    @Test
    public void passwordLoginOnNewDevice() {
        Store.User u = Store.addUser("alice", "13800000001", null, "pass1234");
        BaseApplication.setIsNewDevice(true);
        login("13800000001", "pass1234");
        // Login completes asynchronously; the test waits for both the saved user info and the
        // cleared flag before it reads any ids.
        waitUntil(() -> UserInfoDaoHelper.getInstance().queryUserInfo() != null && !BaseApplication.isNewDevice());
        assertEquals(u.id, BaseApplication.userId());
        assertEquals(u.id, Store.token(SavePersonalTokenInfo.getInstance().queryToken()).userId);
        next(ShowForNewDeviceActivity.class);
    }

    @Test
    public void rememberedPasswordIsStoredSealedAndFilledIn() {
        Store.addUser("alice", "13800000001", null, "pass1234");
        login("13800000001", "pass1234");
        waitUntil(() -> !BaseApplication.getAccount().isEmpty());
        // The saved account entry must not contain the password text as it was typed.
        assertFalse(BaseApplication.application.getSharedPreferences("insurance.shared", 0).getString("SAVE_ACCOUNT", "").contains("pass1234"));
        // A new LoginActivity reads the stored account back and must show the original password.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("pass1234", ((EditText) again.findViewById(R.id.tv_psw)).getText().toString());
    }
}
