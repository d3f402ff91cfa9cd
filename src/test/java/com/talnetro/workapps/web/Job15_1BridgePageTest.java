/*
 * Exercises the web screens: JsBridgeWebActivity answering bridge calls from an H5 page,
 * BaseWebViewActivity showing its title and passing file-chooser results back to a page, and the
 * NativeAdsActivity contacts picker saving SIM contacts. Bridge tests use ask, inherited from
 * WebTest, to get the native reply to a named handler. They use dispatchFromPage to send a page
 * event with no reply. Both file tests go through chooseFile, which opens the chooser through the
 * WebView's chrome client and answers the activity it started with a given result code and data.
 */
package com.talnetro.workapps.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.addressbook.MobileContactBean;
import com.talnetro.workapps.handledao.MobileContactDaoHelper;
import com.talnetro.workapps.ui.BaseWebViewActivity;
import com.talnetro.workapps.ui.JsBridgeWebActivity;
import com.talnetro.workapps.ui.addressbook.NativeAdsActivity;
import com.tencent.smtt.sdk.WebView;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;

/** Job 15.1: an H5 page with the native bridge, and a plain web page. */
public class Job15_1BridgePageTest extends WebTest {

    @Test
    public void bridgePageGetsAuthCodeAndUserThenCloses() throws Exception {
        Intent i = new Intent(BaseApplication.application, JsBridgeWebActivity.class)
                .putExtra("url", "https://h5.example/help").putExtra("title", "帮助中心");
        JsBridgeWebActivity page = Robolectric.buildActivity(JsBridgeWebActivity.class, i).setup().get();
        // The header text comes from the title extra.
        assertTrue(texts(page.getWindow().getDecorView()).contains("帮助中心"));
        BridgeWebView web = page.getBrideWebView();
        // ready answers with an auth code that starts with "auth-", the user id and a dash; for
        // user u1 that is auth-u1-…, and the rest is not checked.
        assertTrue(ask(web, "ready", null).startsWith("auth-" + user.id + "-"));
        // getUserInfo returns JSON whose oid, uid and eid must match the organization, the user
        // and that user's employee id in the organization.
        JSONObject info = new JSONObject(ask(web, "getUserInfo", null));
        assertEquals(org.id, info.getString("oid"));
        assertEquals(user.id, info.getString("uid"));
        assertEquals(org.members.get(user.id).empId, info.getString("eid"));
        // closeWebView from the page must finish the activity at once, since isFinishing is
        // checked with no wait.
        web.dispatchFromPage("closeWebView", null, null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void plainPageShowsItsTitle() {
        Intent i = new Intent(BaseApplication.application, BaseWebViewActivity.class)
                .putExtra("url", "https://portal.example/maintenance").putExtra("title", "系统维护");
        BaseWebViewActivity page = Robolectric.buildActivity(BaseWebViewActivity.class, i).setup().get();
        assertTrue(texts(page.getWindow().getDecorView()).contains("系统维护"));
    }

    @Test
    public void cancelledFileChooserGivesThePageNoFile() {
        // Cancelling must still call back, with null; without that callback the initial empty
        // array would be returned instead of null.
        assertNull(chooseFile(Activity.RESULT_CANCELED, null));
    }

    @Test
    public void cameraResultWithoutDataGivesThePageThePhoto() {
        // An OK result with an empty Intent is what a camera capture gives; the page must still
        // get exactly one Uri for the photo file, named IMG_*.jpg.
        Uri[] got = chooseFile(Activity.RESULT_OK, new Intent());
        assertEquals(1, got.length);
        assertTrue(got[0].getLastPathSegment().matches("IMG_.*\\.jpg"));
    }

    /** Plays a plain page's file input: the chooser opens and is answered with the given result. */
    private static Uri[] chooseFile(int resultCode, Intent data) {
        Intent i = new Intent(BaseApplication.application, BaseWebViewActivity.class).putExtra("url", "https://portal.example/upload");
        BaseWebViewActivity page = Robolectric.buildActivity(BaseWebViewActivity.class, i).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // A one-element array lets the lambda store the callback value; it starts as an empty
        // array, not null, so a callback that never came can be told apart.
        Uri[][] got = {new Uri[0]};
        // No file chooser params are passed, so the chrome client has to open its chooser without
        // them.
        web.getWebChromeClient().onShowFileChooser(web, uris -> got[0] = uris, null);
        ShadowActivity shadow = shadowOf(page);
        // Answers the activity the chooser started for a result, reusing its request intent, which
        // brings the result back into the page's handling.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, resultCode, data);
        return got[0];
    }

    @Test
    public void contactsPickerSavesSimContacts() {
        // The contacts picker the bridge page opens; its contacts permission is granted on request.
        NativeAdsActivity picker = Robolectric.buildActivity(NativeAdsActivity.class).setup().get();
        RoboCursor sim = new RoboCursor();
        sim.setColumnNames(Arrays.asList("name", "number", "emails", "_id"));
        // One SIM row with a dashed number and no email; the saved mobile must lose the dashes, so
        // 139-0000-0002 becomes 13900000002.
        sim.setResults(new Object[][]{{"Bob", "139-0000-0002", null, "1"}});
        shadowOf(picker.getContentResolver()).setCursor(Uri.parse("content://icc/adn"), sim);
        // The grant is recorded before the callback so that any permission check the picker makes
        // inside it succeeds; the callback is called directly, with no dialog.
        shadowOf(BaseApplication.application).grantPermissions(Manifest.permission.READ_CONTACTS);
        picker.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Reads back from the local database with no wait, so the save must be complete when the
        // callback returns.
        List<MobileContactBean> saved = MobileContactDaoHelper.getInstance().queryMobileContactList();
        assertEquals(1, saved.size());
        assertEquals("Bob", saved.get(0).name);
        assertEquals("13900000002", saved.get(0).mobile);
    }
}
