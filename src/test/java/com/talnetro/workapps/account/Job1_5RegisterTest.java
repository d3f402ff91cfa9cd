/*
 * Registers a phone number through the register screen, reads the code the Store recorded for it,
 * and moves on to the set-password screen. It checks that the app is signed in as the user the
 * Store now holds for that number. Submitting the password form must store the password and open
 * the new-device screen.
 */
package com.talnetro.workapps.account;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.login_register.RegisterActivity;
import com.talnetro.workapps.ui.organization.ShowForNewDeviceActivity;
import com.talnetro.workapps.ui.person.SetPwdActivity;

import org.junit.Test;

import standin.server.Store;

/** Job 1.5: register a new phone number with the code the stand-in sent, then set a password. */
public class Job1_5RegisterTest extends AppTest {

    @Test
    public void registerThenSetPassword() {
        BaseApplication.setIsNewDevice(true);
        RegisterActivity register = Accounts.fromLoginType(R.id.tv_register, RegisterActivity.class);
        ((EditText) register.findViewById(R.id.et_send_where)).setText("13900000009");
        Accounts.tap(register.findViewById(R.id.tv_getVerifyCode));
        waitUntil(() -> Store.codes.containsKey("13900000009"));
        ((EditText) register.findViewById(R.id.et_verify_code)).setText(Store.codes.get("13900000009"));
        Accounts.tap(register.findViewById(R.id.rl_cb));
        Accounts.tap(register.findViewById(R.id.btn_next));
        SetPwdActivity setPwd = Accounts.startedActivity(SetPwdActivity.class);
        // No user was added for this number beforehand, so this lookup depends on the register
        // request having created one.
        Store.User u = Store.findUser("13900000009");
        assertEquals(u.id, BaseApplication.userId());
        ((EditText) setPwd.findViewById(R.id.editPwd)).setText("abcd1234");
        ((EditText) setPwd.findViewById(R.id.editConfirmPwd)).setText("abcd1234");
        setPwd.findViewById(R.id.btnSubmit).performClick();
        // The password is written by the submit request, so the test polls until it is set before
        // comparing.
        waitUntil(() -> u.password != null);
        assertEquals("abcd1234", u.password);
        Accounts.started(ShowForNewDeviceActivity.class);
    }
}
