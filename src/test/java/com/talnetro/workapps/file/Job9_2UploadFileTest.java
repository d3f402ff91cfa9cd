/*
 * Writes a real file into the public Downloads folder and answers the library's ACTION_GET_CONTENT
 * pick with that file's Uri. It then checks the new row, and the record and bytes stored in
 * FileArea.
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

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.file.FileListFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import standin.server.FileArea;

/** Job 9.2: upload a file picked on the device to the team library; it is listed with its size and its bytes are stored. */
public class Job9_2UploadFileTest extends AppTest {

    @Test
    public void uploadPickedFile() throws Exception {
        FileFixture f = new FileFixture();
        File doc = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "plan.txt");
        doc.getParentFile().mkdirs();
        byte[] bytes = "Q3 plan: ship the file library".getBytes(StandardCharsets.UTF_8);
        Files.write(doc.toPath(), bytes);

        FileListFragment lib = f.openLibrary();
        Activity home = lib.requireActivity();
        lib.getView().findViewById(R.id.imageAdd).performClick();
        lib.getView().findViewById(R.id.textUploadFile).performClick();
        // The upload entry launches a pick for a result. The test takes that intent and feeds back
        // the file Uri as if the user had chosen it.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));

        // The wait also needs status 0 on row 0, so the checks run once the row reaches that
        // state, not when it first appears.
        waitUntil(() -> FileFixture.listed(lib).contains("plan.txt") && lib.fileList.get(0).status == 0);
        // The text is 30 UTF-8 bytes, hence 30B.
        assertTrue(FileFixture.listed(lib).contains("30B"));
        FileArea.F up = FileArea.files.values().iterator().next();
        assertEquals("plan.txt", up.name);
        assertEquals(f.team.id, up.ownerId);
        // The record's urlId is the key of the stored blob, whose bytes match those written to
        // disk.
        assertArrayEquals(bytes, FileArea.blobs.get(up.urlId).bytes);
    }
}
