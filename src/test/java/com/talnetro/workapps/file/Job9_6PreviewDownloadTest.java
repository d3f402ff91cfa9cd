/*
 * Checks the file viewer screens against the bytes in FileArea. A team file is downloaded to a
 * path built from the team and the file's urlId and compared byte for byte. It is then replaced
 * through the more menu by a picked file and downloaded again. A shared file opened only by url
 * goes to a general folder, and an image's menu offers saving. The button text tracks the state,
 * from 下载(size) before a download to 用其他应用打开 (open with another app) after it.
 */
package com.talnetro.workapps.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;

import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.file.FilePathManagerUtils;
import com.talnetro.workapps.ui.file.NormalReviewFileActivity;
import com.talnetro.workapps.ui.file.ReviewFileActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.server.FileArea;

/** Job 9.6: open a team file, download it (the same bytes arrive), then replace it with a new version; download a shared file by its url. */
public class Job9_6PreviewDownloadTest extends AppTest {

    @Test
    public void downloadThenReplace() throws Exception {
        FileFixture f = new FileFixture();
        FileArea.F notes = f.file("notes.txt", 0, "first draft");
        ReviewFileActivity review = Robolectric.buildActivity(ReviewFileActivity.class,
                new Intent(BaseApplication.application, ReviewFileActivity.class).putExtra("fileId", notes.id).putExtra("owner_type", 2)).setup().get();
        Button download = review.findViewById(R.id.btnDownload);
        // "first draft" is 11 bytes, so the label reads 下载(11B).
        waitUntil(() -> download.getText().toString().equals("下载(11B)"));
        assertTrue(texts(review.getWindow().getDecorView()).contains("notes.txt"));
        // The click waits for the private fileUrl field, read by reflection, to be set, so the
        // download has a url to use.
        waitUntil(() -> ReflectionHelpers.getField(review, "fileUrl") != null);
        download.performClick();
        waitUntil(() -> download.getText().toString().equals("用其他应用打开"));
        // The local copy lives under the path built from the team id and the file's urlId, with
        // the file name last.
        File local = new File(FilePathManagerUtils.getPath("FILE_TYPE_CHANNEL", f.team.id, notes.urlId), "notes.txt");
        assertArrayEquals("first draft".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(local.toPath()));

        File v2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "notes-v2.txt");
        v2.getParentFile().mkdirs();
        Files.write(v2.toPath(), "second draft!".getBytes(StandardCharsets.UTF_8));
        review.findViewById(R.id.textMore).performClick();
        // Row 2 of the more menu starts a file pick for the replacement.
        FileFixture.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_operate), 2).performClick();
        Intent pick = shadowOf(review).getNextStartedActivityForResult().intent;
        shadowOf(review).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(v2)));
        // Clearing fileUrl means the wait before the second download passes only after the screen
        // sets it again for the replaced file.
        ReflectionHelpers.setField(review, "fileUrl", null);
        // The pick raises a confirm dialog, and its positive button sends the replacement.
        DialogUtils.messageDialog.findViewById(R.id.buttonPositive).performClick();
        // "second draft!" is 13 bytes. The record keeps its urlId but takes the new name and
        // bytes, and no second file is added.
        waitUntil(() -> download.getText().toString().equals("下载(13B)"));
        assertEquals("notes-v2.txt", notes.name);
        assertArrayEquals("second draft!".getBytes(StandardCharsets.UTF_8), FileArea.blobs.get(notes.urlId).bytes);
        assertEquals(1, FileArea.files.size());
        // 下载 on the same page after the replace saves the new version's bytes
        waitUntil(() -> ReflectionHelpers.getField(review, "fileUrl") != null);
        download.performClick();
        waitUntil(() -> download.getText().toString().equals("用其他应用打开"));
        File local2 = new File(FilePathManagerUtils.getPath("FILE_TYPE_CHANNEL", f.team.id, notes.urlId), "notes-v2.txt");
        assertArrayEquals("second draft!".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(local2.toPath()));
    }

    @Test
    public void downloadSharedFileByUrl() throws Exception {
        FileFixture f = new FileFixture();
        FileArea.F shared = f.file("minutes.md", 0, "# minutes");
        // The viewer is handed the name, url, type and size directly. The 9-byte size of "#
        // minutes" therefore shows at once, without a wait.
        NormalReviewFileActivity.launch(BaseApplication.application, "minutes.md", FileArea.url(shared.urlId), "md", shared.size);
        NormalReviewFileActivity review = next(NormalReviewFileActivity.class);
        Button download = review.findViewById(R.id.btnDownload);
        assertEquals("下载(9B)", download.getText().toString());
        download.performClick();
        waitUntil(() -> download.getText().toString().equals("用其他应用打开"));
        // With no team, the copy is saved under the path from getPath(0, -1) followed by the 普通文件
        // folder.
        File local = new File(FilePathManagerUtils.getPath(0, -1) + "普通文件", "minutes.md");
        assertArrayEquals("# minutes".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(local.toPath()));
    }

    @Test
    public void imageOffersSaveToLocal() {
        FileFixture f = new FileFixture();
        FileArea.F photo = f.file("beach.jpg", 0, "jpeg bytes");
        ReviewFileActivity review = Robolectric.buildActivity(ReviewFileActivity.class,
                new Intent(BaseApplication.application, ReviewFileActivity.class).putExtra("fileId", photo.id).putExtra("owner_type", 2)).setup().get();
        Button download = review.findViewById(R.id.btnDownload);
        // "jpeg bytes" is 10 bytes.
        waitUntil(() -> download.getText().toString().equals("下载(10B)"));
        review.findViewById(R.id.textMore).performClick();
        // Idling the main looper lets the menu dialog be shown before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("保存到本地"));
    }
}
