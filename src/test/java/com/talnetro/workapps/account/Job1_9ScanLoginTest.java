/*
 * Checks how the personal centre handles a scanned QR result. The scan helper signs bob in, taps
 * scan, expects the capture screen and feeds its result back as if the scanner had returned it. A
 * login address must open the bridge web screen with that URL and a fixed title; any other address
 * must start no activity.
 */
package com.talnetro.workapps.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jackxu.zxinglib.CaptureActivity;
import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.JsBridgeWebActivity;
import com.talnetro.workapps.ui.organization.PersonCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.Store;

/** Job 1.9: scan a login QR code from the personal centre; the web login page opens with it. */
public class Job1_9ScanLoginTest extends AppTest {

    @Test
    public void scanOpensWebLogin() {
        scan("https://login.example/qr?code=abc");
        Intent web = Accounts.started(JsBridgeWebActivity.class);
        assertEquals("https://login.example/qr?code=abc", web.getStringExtra("url"));
        assertEquals("扫码登录", web.getStringExtra("title"));
    }

    @Test
    public void scannedOtherAddressIsNotOpenedWithTheBridge() {
        scan("https://shop.example/offer");
        settle();
        // settle first lets any start triggered by the result run, so an empty queue here means
        // nothing was opened.
        assertNull(shadowOf(BaseApplication.application).getNextStartedActivity());
    }

    /** Signs bob in, taps scan in his personal centre and hands it the scanner's result. */
    private static void scan(String result) {
        Store.Org org = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        signIn(Store.users.get(org.creator), org);
        PersonCenterActivity center = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        center.findViewById(R.id.llScan).performClick();
        Intent scan = Accounts.started(CaptureActivity.class);
        // The result is delivered to the centre as the reply to the capture intent it started, so
        // it reaches the centre's own result handling.
        shadowOf(center).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", result));
    }
}
