/*
 * Tests the launcher. On first launch StartActivity shows a consent dialog; after its checks it
 * finishes and starts AlwaysHereActivity with a goWhere extra naming the route. The routes seen
 * here are 0 without sign-in (leading to the login-type page), 1 for a signed-in user without an
 * organization and 2 for a member. A maintenance URL in AccountArea sends the launch to
 * BaseWebViewActivity instead. Consent is kept in BaseApplication.sharedPreferences, so tests that
 * skip the dialog set it first.
 */
package com.talnetro.workapps.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.StartActivity;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.BaseWebViewActivity;
import com.talnetro.workapps.ui.login_register.LoginTypeActivity;
import com.talnetro.workapps.ui.organization.ShowForNewDeviceActivity;
import com.talnetro.workapps.ui.xchat.AlwaysHereActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.server.AccountArea;
import standin.server.Store;

/** Job 1.1: launch — consent on the first launch, service and version checks, token check, route. */
public class Job1_1StartTest extends AppTest {

    /** Starts the launcher and lets the checks run until it hands over to AlwaysHereActivity. */
    static Intent launch() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // StartActivity finishes only after its checks, so once it is finishing the next started
        // intent is the route.
        waitUntil(start::isFinishing);
        // getNextStartedActivity consumes the intent from the shadow's queue; the caller gets the
        // only copy through the return value.
        Intent next = shadowOf(BaseApplication.application).getNextStartedActivity();
        assertEquals(AlwaysHereActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void firstLaunchAsksConsentThenReachesLoginType() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // This test does not store consent first, so right after setup the latest dialog is the
        // consent dialog.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertTrue(texts(consent.getWindow().getDecorView()).contains("《服务协议》"));
        consent.findViewById(R.id.tv_agree).performClick();
        // Agreeing stores the consent flag before the launch carries on.
        assertTrue(BaseApplication.sharedPreferences.getHaveAgreeProtocol());
        waitUntil(start::isFinishing);
        Intent always = shadowOf(BaseApplication.application).getNextStartedActivity();
        // The default of -1 would show up if the goWhere extra were missing, so 0 proves it was
        // set.
        assertEquals(0, always.getIntExtra("goWhere", -1));
        // Building AlwaysHereActivity from that intent carries out route 0, which opens
        // LoginTypeActivity.
        Robolectric.buildActivity(AlwaysHereActivity.class, always).setup();
        LoginTypeActivity loginType = next(LoginTypeActivity.class);
        assertTrue(texts(loginType.getWindow().getDecorView()).contains("注册"));
    }

    @Test
    public void signedInUserWithoutOrganizationGoesToPersonalPage() {
        // Storing consent up front skips the dialog, so launch() can wait straight for the finish.
        BaseApplication.sharedPreferences.setAgreeProtocol(true);
        Store.User u = Store.addUser("alice", "13800000001", null, "pass1234");
        signIn(u, null);
        assertEquals(1, launch().getIntExtra("goWhere", -1));
    }

    @Test
    public void signedInMemberGoesToOrganizationPage() {
        BaseApplication.sharedPreferences.setAgreeProtocol(true);
        Store.Org org = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        signIn(Store.users.get(org.creator), org);
        assertEquals(2, launch().getIntExtra("goWhere", -1));
    }

    @Test
    public void maintenanceOpensTheNoticePage() {
        BaseApplication.sharedPreferences.setAgreeProtocol(true);
        // With a maintenance URL set, the launch ends at the web page, with the same URL in the
        // "url" extra, instead of at AlwaysHereActivity.
        AccountArea.maintenanceUrl = "https://portal.example/maintenance";
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitUntil(start::isFinishing);
        Intent web = shadowOf(BaseApplication.application).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://portal.example/maintenance", web.getStringExtra("url"));
    }
}
