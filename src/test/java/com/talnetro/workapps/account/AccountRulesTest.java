/*
 * Drives the login, registration and password-change screens against data seeded in Store. Each
 * refusal is checked through the toast or dialog text the app shows and through what Store or
 * local storage still holds afterwards. Answers come back on background threads and reach the main
 * looper, so every step that depends on one goes through waitUntil.
 */
package com.talnetro.workapps.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.organization.OrganizationBean;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.handledao.SaveCompanyTokenInfo;
import com.talnetro.workapps.handledao.SavePersonalTokenInfo;
import com.talnetro.workapps.ui.login_register.LoginActivity;
import com.talnetro.workapps.ui.login_register.RegisterActivity;
import com.talnetro.workapps.ui.person.ChangePwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.Store;

/** The rules the account jobs rest on: wrong passwords and codes are refused with the app's messages. */
public class AccountRulesTest extends AppTest {

    @Test
    public void wrongPasswordIsRefused() {
        Store.addUser("alice", "13800000001", null, "pass1234");
        Job1_3LoginPasswordTest.login("13800000001", "wrong999");
        // The test compares the toast text with the app's own message exactly, so a reworded
        // message breaks it.
        waitUntil(() -> "账号或密码不正确，请检查。".equals(Accounts.toast()));
        // The stored login is still anonymous, which shows that no personal token for the user was
        // saved.
        assertTrue(SavePersonalTokenInfo.getInstance().queryLoginInfo().isAnonymous);
    }

    @Test
    public void knownDeviceGoesBackIntoItsOrganization() {
        Store.Org acme = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        // Saving the organization locally and marking the device as known must bring the user back
        // into it after login. The check reads the organization id back from the company token
        // through Store.
        OrganizationBean saved = new OrganizationBean();
        saved.id = acme.id;
        saved.name = acme.name;
        OrganizationDaoHelper.getInstance().saveOrganization(saved);
        BaseApplication.setIsNewDevice(false);
        Job1_3LoginPasswordTest.login("13800000002", "pass1234");
        Accounts.started(MainActivity.class);
        assertEquals(acme.id, Store.token(SaveCompanyTokenInfo.getInstance().queryToken()).orgId);
    }

    @Test
    public void wrongCodeDoesNotRegister() {
        RegisterActivity register = Accounts.fromLoginType(R.id.tv_register, RegisterActivity.class);
        ((EditText) register.findViewById(R.id.et_send_where)).setText("13900000009");
        Accounts.tap(register.findViewById(R.id.tv_getVerifyCode));
        waitUntil(() -> "验证码已发送".equals(Accounts.toast()));
        ((EditText) register.findViewById(R.id.et_verify_code)).setText("000000".equals(Store.codes.get("13900000009")) ? "111111" : "000000");
        Accounts.tap(register.findViewById(R.id.rl_cb));
        Accounts.tap(register.findViewById(R.id.btn_next));
        waitUntil(() -> "验证码错误".equals(Accounts.toast()));
        // No user exists for the number, so the refusal happened on the server side as well as on
        // screen.
        assertNull(Store.findUser("13900000009"));
    }

    @Test
    public void codeLoginOfUnknownNumberOffersRegistration() {
        LoginActivity login = Accounts.fromLoginType(R.id.llVerifyLogin, LoginActivity.class);
        ((EditText) login.findViewById(R.id.tv_phone)).setText("13900000009");
        Accounts.tap(login.findViewById(R.id.tv_getVerifyCode));
        waitUntil(() -> Store.codes.containsKey("13900000009"));
        ((EditText) login.findViewById(R.id.tv_verify_code)).setText(Store.codes.get("13900000009"));
        Accounts.tap(login.findViewById(R.id.rl_cb));
        Accounts.tap(login.findViewById(R.id.tv_login));
        // The offer to register comes as a dialog, so the test searches the latest dialog's texts
        // instead of a toast.
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该手机号还未注册"));
    }

    @Test
    public void changeWithWrongOldPasswordIsRefused() {
        Store.User u = Store.addUser("alice", "13800000001", null, "old12345");
        signIn(u, null);
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.editOldPwd)).setText("nope1234");
        ((EditText) change.findViewById(R.id.editNewPwd)).setText("new12345");
        change.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> "原密码不正确".equals(Accounts.toast()));
        // The password held by Store is unchanged, so the server kept the old one.
        assertEquals("old12345", u.password);
    }
}
