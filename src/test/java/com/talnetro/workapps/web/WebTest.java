package com.talnetro.workapps.web;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.base.BaseApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;

import standin.server.Store;

/** Shared steps of the web and bridge tests: a signed-in member, the page's calls, a picked file. */
abstract class WebTest extends AppTest {
    Store.Org org;
    Store.User user;

    @Before
    public void member() {
        org = orgWithUser("Acme", "alice", "13800000001", "pass1234");
        user = Store.users.get(org.creator);
        signIn(user, org);
        shadowOf(BaseApplication.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Plays the page calling a bridge handler and waits for its answer. */
    static String ask(BridgeWebView web, String handler, String data) {
        String[] got = new String[1];
        web.dispatchFromPage(handler, data, d -> got[0] = d);
        waitUntil(() -> got[0] != null);
        return got[0];
    }

    /** Answers the picker the activity opened with a file of the given name and content. */
    static File pick(Activity activity, String name, String content) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file;
    }
}
