/*
 * Signs a user in directly, then drives the change-password screen and the bind-phone screen in
 * turn. Each step is checked twice: in the Store user's fields and in the latest toast text.
 */
package com.talnetro.workapps.account;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.person.BindPhoneActivity;
import com.talnetro.workapps.ui.person.ChangePwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.Store;

/** Job 1.7: change the password, then bind a new mobile number with an SMS code. */
public class Job1_7ChangePasswordAndPhoneTest extends AppTest {

    @Test
    public void changePasswordThenBindPhone() {
        Store.User u = Store.addUser("alice", "13800000001", null, "old12345");
        signIn(u, null);
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.editOldPwd)).setText("old12345");
        ((EditText) change.findViewById(R.id.editNewPwd)).setText("new12345");
        change.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> "new12345".equals(u.password));
        // The toast is awaited separately from the stored password, so the screen's own handling
        // of the response is checked too.
        waitUntil(() -> "修改成功".equals(Accounts.toast()));

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.editPhone)).setText("13900000002");
        bind.findViewById(R.id.btnSendAgain).performClick();
        waitUntil(() -> "验证码已发送成功，请稍后".equals(Accounts.toast()));
        ((EditText) bind.findViewById(R.id.editSecurityCode)).setText(Store.codes.get("13900000002"));
        bind.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> "13900000002".equals(u.mobile));
        waitUntil(() -> "绑定成功".equals(Accounts.toast()));
    }
}
