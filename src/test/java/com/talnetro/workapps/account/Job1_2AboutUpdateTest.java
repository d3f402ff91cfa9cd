/*
 * Checks the update flow from the About screen. updateDialog publishes versions 19 and 20, waits
 * for About's new-version tip and opens the update dialog. installerOpened then waits for an
 * ACTION_VIEW intent that opens the version 20 package. One test updates at once. The other builds
 * DownApkService from the recorded service intent and checks its isDownLoading flag during and
 * after the download.
 */
package com.talnetro.workapps.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.base.DoInFirstOpenApp;
import com.talnetro.workapps.service.DownApkService;
import com.talnetro.workapps.ui.setting.AboutActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.server.AccountArea;

/** Job 1.2: About shows that a newer version exists; updating (now or in the background) downloads the package and opens the installer. */
public class Job1_2AboutUpdateTest extends AppTest {

    /**
     * Builds one version entry in the shape the server returns. For example, version(20, "v2.0")
     * gives inner_version 20, the description with v2.0 appended, and a download file named
     * workapps-20.apk.
     */
    static Map<String, Object> version(int inner, String title) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("inner_version", inner);
        v.put("title", title);
        v.put("description", "新功能：" + title);
        v.put("download_url", "https://file.workhub.example/apk/workapps-" + inner + ".apk");
        return v;
    }

    /** About, with a newer version published; the update dialog that "check update" opens. */
    static Dialog updateDialog() throws Exception {
        // FileProvider keeps its roots in a static cache; each test has its own storage directory
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        DoInFirstOpenApp.prepareData(BaseApplication.application);
        // Two newer versions are published, and the dialog must describe the higher one, v2.0.
        AccountArea.versions.add(version(19, "v1.9"));
        AccountArea.versions.add(version(20, "v2.0"));
        shadowOf(BaseApplication.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The tip turns visible only after the version answer arrives, so the looper keeps running
        // until it does.
        waitUntil(() -> about.findViewById(R.id.textNewVersionTip).getVisibility() == View.VISIBLE);
        about.findViewById(R.id.rlCheckUpdate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("新功能：v2.0"));
        return dialog;
    }

    static void installerOpened() {
        waitUntil(() -> shadowOf(BaseApplication.application).peekNextStartedActivity() != null);
        Intent install = shadowOf(BaseApplication.application).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The name matches the file built by version(20, ...), so the newest version is the one
        // installed.
        assertTrue(install.getData().toString().endsWith("workapps-20.apk"));
    }

    @Test
    public void newVersionIsDownloadedAndInstalled() throws Exception {
        updateDialog().findViewById(R.id.tv_update_now).performClick();
        installerOpened();
    }

    @Test
    public void downloadInBackground() throws Exception {
        updateDialog().findViewById(R.id.tv_down_on_back).performClick();
        // Robolectric records started services but does not run them, so the service is built and
        // given its start command by hand.
        Intent service = shadowOf(BaseApplication.application).getNextStartedService();
        Robolectric.buildService(DownApkService.class, service).create().startCommand(0, 1);
        // Checked right after startCommand, while the download is still running.
        assertTrue(DownApkService.isDownLoading);
        installerOpened();
        // Once the installer has opened, the flag must be cleared again.
        assertFalse(DownApkService.isDownLoading);
    }
}
