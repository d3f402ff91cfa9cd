package com.talnetro.workapps.file;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.file.FileListFragment;
import com.talnetro.workapps.ui.file.UpdateFileNameActivity;
import com.talnetro.workapps.view.MyRelativeTitle;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.server.FileArea;

/** Job 9.4: rename a file from its menu in the library; the extension is kept and the list shows the new name. */
public class Job9_4RenameFileTest extends AppTest {

    @Test
    public void renameFromItemMenu() {
        FileFixture f = new FileFixture();
        FileArea.F notes = f.file("notes.txt", 0, "hello");
        FileListFragment lib = f.openLibrary();
        rename(lib, "notes", "minutes");
        assertEquals("minutes.txt", notes.name);

        lib.onResume();
        waitUntil(() -> FileFixture.listed(lib).contains("minutes.txt"));
    }

    @Test
    public void renameKeepsTheDotsOfTheName() {
        FileFixture f = new FileFixture();
        FileArea.F report = f.file("report.v2.txt", 0, "hello");
        rename(f.openLibrary(), "report.v2", "report.v3");
        assertEquals("report.v3.txt", report.name);
    }

    /** Renames the library's only file from its row menu: checks the name shown without extension, then saves the new one. */
    private static void rename(FileListFragment lib, String shown, String newName) {
        waitUntil(() -> lib.fileList.size() == 1);
        FileFixture.row(lib.getView().findViewById(R.id.listFile), 0).findViewById(R.id.imageMore).performClick();
        FileFixture.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_operate), 2).performClick();

        UpdateFileNameActivity rename = next(UpdateFileNameActivity.class);
        EditText name = rename.findViewById(R.id.editName);
        assertEquals(shown, name.getText().toString());
        name.setText(newName);
        ((MyRelativeTitle) rename.findViewById(R.id.relativeTitle)).btnRight.performClick();
        waitUntil(rename::isFinishing);
    }
}
