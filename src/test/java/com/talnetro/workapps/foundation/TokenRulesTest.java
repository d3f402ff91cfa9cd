/*
 * Checks, through real verification-code requests, how stored tokens are handled before a request
 * goes out. Each test signs in, backdates the saved token time in SaveCompanyTokenInfo or
 * SavePersonalTokenInfo and saves it back, then sends a request and watches Store. A code reaching
 * Store.codes shows the request went through after renewal, while an empty Store.codes shows it
 * was stopped. The saved time must be rewritten before the request is sent, because the header
 * step reads it from the saved tables.
 */
package com.talnetro.workapps.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.CompanyTokenBean;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.PersonalTokenBean;
import com.talnetro.workapps.handledao.SaveCompanyTokenInfo;
import com.talnetro.workapps.handledao.SavePersonalTokenInfo;
import com.talnetro.workapps.helper.VerifyCodeManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.login_register.LoginTypeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

import standin.server.Store;
import x.common.component.Hummingbird;
import x.common.component.monitor.NetworkMonitor;

/** The token rules every request rests on (RetrofitHelper's header step), the token tables, and the component locator. */
public class TokenRulesTest extends AppTest {

    /**
     * Formats the moment h hours before now in the same pattern as saved token times. Fractional
     * hours are allowed and truncated to whole milliseconds, so hoursAgo(3) is 10,800,000 ms back.
     */
    private static String hoursAgo(double h) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - (long) (h * 3600_000)));
    }

    /**
     * Fires an SMS code request whose callback ignores the result; the tests observe success
     * through Store.codes instead.
     */
    private static void sendCode(String mobile) {
        VerifyCodeManagerRequestHelper.getInstance().getMsmVerifyCode(mobile, null, new AbstractRetrofitCallBack(BaseApplication.mContext) {
            @Override
            public void onSuccessResult(NormalResult result) {
            }
        });
    }

    @Test
    public void expiredOrganizationTokenIsRenewedBeforeTheRequest() {
        Store.Org org = orgWithUser("Acme", "carol", "13800000003", "pass1234");
        signIn(Store.users.get(org.creator), org);
        CompanyTokenBean old = SaveCompanyTokenInfo.getInstance().queryLoginInfo();
        old.time = hoursAgo(3);   // 7200 s tokens are renewed after 2.4 h
        SaveCompanyTokenInfo.getInstance().saveTokenInfo(old);

        // The code request triggers the renewal, so once its code has arrived the renewed token is
        // already saved.
        sendCode("13800000003");
        waitUntil(() -> Store.codes.containsKey("13800000003"));
        CompanyTokenBean renewed = SaveCompanyTokenInfo.getInstance().queryLoginInfo();
        // The renewed token must differ from the old one, belong to the same organization in
        // Store, and carry a saved time under one minute old.
        assertNotEquals(old.access_token, renewed.access_token);
        assertEquals(org.id, Store.token(renewed.access_token).orgId);
        assertTrue(DateUtils.compareTimeMin(renewed.time, DateUtils.getNowStringDate()) < 1);
    }

    @Test
    public void expiredPersonalTokenIsRefreshedWithTheRefreshToken() {
        Store.User u = Store.addUser("dave", "13800000004", null, "pass1234");
        signIn(u, null);
        PersonalTokenBean old = SavePersonalTokenInfo.getInstance().queryLoginInfo();
        // Five hours is past the renewal age, so the personal token is refreshed with its refresh
        // token, and the new access token must still map to the same user.
        old.time = hoursAgo(5);
        SavePersonalTokenInfo.getInstance().saveLoginInfo(old);

        sendCode("13800000004");
        waitUntil(() -> Store.codes.containsKey("13800000004"));
        assertNotEquals(old.access_token, SavePersonalTokenInfo.getInstance().queryToken());
        assertEquals(u.id, Store.token(SavePersonalTokenInfo.getInstance().queryToken()).userId);
    }

    @Test
    public void loginOlderThanThirtyDaysLogsOut() {
        Store.Org org = orgWithUser("Acme", "erin", "13800000005", "pass1234");
        signIn(Store.users.get(org.creator), org);
        CompanyTokenBean ct = SaveCompanyTokenInfo.getInstance().queryLoginInfo();
        // 31 × 24 = 744 hours, one day past thirty days, set on both tokens.
        ct.time = hoursAgo(31 * 24);
        SaveCompanyTokenInfo.getInstance().saveTokenInfo(ct);
        PersonalTokenBean pt = SavePersonalTokenInfo.getInstance().queryLoginInfo();
        pt.time = hoursAgo(31 * 24);
        SavePersonalTokenInfo.getInstance().saveLoginInfo(pt);

        sendCode("13800000005");
        // There is nothing positive to wait for here, so settle() lets the pending work finish
        // before the checks that both tables are empty.
        settle();
        assertNull(SavePersonalTokenInfo.getInstance().queryLoginInfo());
        assertNull(SaveCompanyTokenInfo.getInstance().queryLoginInfo());
        // The logout must send the user to the login-type screen.
        Intent next = shadowOf(BaseApplication.application).getNextStartedActivity();
        assertEquals(LoginTypeActivity.class.getName(), next.getComponent().getClassName());
        // An empty Store.codes shows the code request itself was never sent.
        assertTrue(Store.codes.isEmpty());
    }

    @Test
    public void twoRequestsWaitingForTheRenewalKeepTheirOwnAddresses() {
        Store.Org org = orgWithUser("Acme", "frank", "13800000006", "pass1234");
        signIn(Store.users.get(org.creator), org);
        CompanyTokenBean old = SaveCompanyTokenInfo.getInstance().queryLoginInfo();
        old.time = hoursAgo(3);
        SaveCompanyTokenInfo.getInstance().saveTokenInfo(old);

        // A one-element array gives the anonymous callbacks a counter they can change, because a
        // plain local int cannot be assigned from inside them.
        int[] finished = new int[1];
        AbstractRetrofitCallBack sms = new AbstractRetrofitCallBack(BaseApplication.mContext) {
            @Override
            public void onSuccessResult(NormalResult result) {
            }

            @Override
            public void onFinish() {
                finished[0]++;
            }
        };
        AbstractRetrofitCallBack email = new AbstractRetrofitCallBack(BaseApplication.mContext) {
            @Override
            public void onSuccessResult(NormalResult result) {
            }

            @Override
            public void onFinish() {
                finished[0]++;
            }
        };
        // Both requests are issued while the organization token is expired, so both wait on the
        // same renewal, and each must still reach the server under its own mobile or email key.
        VerifyCodeManagerRequestHelper.getInstance().getMsmVerifyCode("13800000006", null, sms);
        VerifyCodeManagerRequestHelper.getInstance().getEmailVerifyCode("frank@mail.example", null, email);
        waitUntil(() -> finished[0] == 2);
        assertTrue(Store.codes.containsKey("13800000006"));
        assertTrue(Store.codes.containsKey("frank@mail.example"));
    }

    @Test
    public void failedRenewalIsReportedToTheWaitingRequest() {
        Store.User u = Store.addUser("gina", "13800000007", null, "pass1234");
        signIn(u, null);
        PersonalTokenBean old = SavePersonalTokenInfo.getInstance().queryLoginInfo();
        old.time = hoursAgo(5);
        SavePersonalTokenInfo.getInstance().saveLoginInfo(old);
        Store.refreshTokens.clear();   // the server no longer knows the refresh token

        // Flags set by the callback; the wait ends only after both the failure callback and the
        // finish callback have fired.
        boolean[] failed = new boolean[1];
        boolean[] finished = new boolean[1];
        VerifyCodeManagerRequestHelper.getInstance().getMsmVerifyCode("13800000007", null, new AbstractRetrofitCallBack(BaseApplication.mContext) {
            @Override
            public void onSuccessResult(NormalResult result) {
            }

            @Override
            public void onFailureResult(NormalResult result) {
                failed[0] = true;
            }

            @Override
            public void onFinish() {
                finished[0] = true;
            }
        });
        waitUntil(() -> failed[0] && finished[0]);
        // The failed renewal leaves the code request unsent.
        assertTrue(Store.codes.isEmpty());
    }

    @Test
    public void componentLocatorHandsOutOneInstance() {
        // Two lookups of the same type must return the identical object, not just an equal one.
        assertSame(Hummingbird.visit(NetworkMonitor.class), Hummingbird.visit(NetworkMonitor.class));
    }
}
