/*
 * Drives the SMS-code login screen against the in-process Store. It adds a user, marks the device
 * as new, enters the phone number and the code the Store recorded, ticks the checkbox and logs in.
 * It then checks that the signed-in id is that user's and that the new-device screen opens next.
 */
package com.talnetro.workapps.account;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.login_register.LoginActivity;
import com.talnetro.workapps.ui.organization.ShowForNewDeviceActivity;

import org.junit.Test;

import standin.server.Store;

/** Job 1.4: log in with the code sent by SMS. */
public class Job1_4LoginCodeTest extends AppTest {

    @Test
    public void smsCodeLogin() {
        Store.User u = Store.addUser("alice", "13800000001", null, "pass1234");
        BaseApplication.setIsNewDevice(true);
        LoginActivity login = Accounts.fromLoginType(R.id.llVerifyLogin, LoginActivity.class);
        ((EditText) login.findViewById(R.id.tv_phone)).setText("13800000001");
        Accounts.tap(login.findViewById(R.id.tv_getVerifyCode));
        // The code exists only after the Store has handled the send request, so the test waits for
        // it before reading it.
        waitUntil(() -> Store.codes.containsKey("13800000001"));
        ((EditText) login.findViewById(R.id.tv_verify_code)).setText(Store.codes.get("13800000001"));
        Accounts.tap(login.findViewById(R.id.rl_cb));
        Accounts.tap(login.findViewById(R.id.tv_login));
        waitUntil(() -> !BaseApplication.isNewDevice());
        assertEquals(u.id, BaseApplication.userId());
        next(ShowForNewDeviceActivity.class);
    }
}
