/*
 * Follows the forgotten-password path from the account-login screen. The number typed there
 * carries over to the forget screen, which sends a code. Entering that code leads to the reset
 * screen, and its submit must replace the Store user's password.
 */
package com.talnetro.workapps.account;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.login_register.LoginActivity;
import com.talnetro.workapps.ui.person.ForgetPswActivity;
import com.talnetro.workapps.ui.person.ResetPswActivity;

import org.junit.Test;

import standin.server.Store;

/** Job 1.6: reset a forgotten password with an SMS code. */
public class Job1_6ResetPasswordTest extends AppTest {

    @Test
    public void resetWithSmsCode() {
        Store.User u = Store.addUser("alice", "13800000001", null, "old12345");
        LoginActivity login = Accounts.fromLoginType(R.id.ll_account_login, LoginActivity.class);
        ((EditText) login.findViewById(R.id.tv_userName)).setText("13800000001");
        Accounts.tap(login.findViewById(R.id.tv_forget_psw));
        ForgetPswActivity forget = next(ForgetPswActivity.class);
        Accounts.tap(forget.findViewById(R.id.tv_getVerifyCode));
        waitUntil(() -> Store.codes.containsKey("13800000001"));
        ((EditText) forget.findViewById(R.id.et_verify_code)).setText(Store.codes.get("13800000001"));
        Accounts.tap(forget.findViewById(R.id.btn_next));
        // The wait ends when the Store no longer holds a code for this number, which shows the
        // code check went through; settle then lets the screen switch happen before next picks up
        // the reset activity.
        waitUntil(() -> !Store.codes.containsKey("13800000001"));
        settle();
        ResetPswActivity reset = next(ResetPswActivity.class);
        ((EditText) reset.findViewById(R.id.editPwd)).setText("new12345");
        ((EditText) reset.findViewById(R.id.editConfirmPwd)).setText("new12345");
        reset.findViewById(R.id.btnSubmit).performClick();
        waitUntil(reset::isFinishing);
        assertEquals("new12345", u.password);
    }
}
