/*
 * Two tests run the team library list end to end. The first loads a mixed root, narrows it with
 * the type filter dialog, re-sorts it with the sort dialog and deletes a two-row selection. The
 * second checks that choosing a sort after a second page has loaded starts over from one page.
 * Rows are read back both as text through FileFixture.listed and through the fragment's fileList.
 */
package com.talnetro.workapps.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.file.FileListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.server.FileArea;

/** Job 9.1: browse a team's library (folders first, sizes), filter by type, sort by name, delete two files at once. */
public class Job9_1BrowseFilesTest extends AppTest {

    @Test
    public void browseFilterSortAndBatchDelete() {
        FileFixture f = new FileFixture();
        FileArea.F specs = f.folder("Specs", 0);
        f.file("inner.txt", specs.id, "x");
        FileArea.F notes = f.file("notes.txt", 0, "hello");
        FileArea.F logo = f.file("logo.png", 0, "png-bytes");
        FileListFragment lib = f.openLibrary();
        waitUntil(() -> lib.fileList.size() == 3);
        String shown = FileFixture.listed(lib);
        // A folder row shows its child count, here 1项 (one item) for inner.txt. A file row shows
        // its byte size: "hello" is 5 bytes, shown as 5B.
        assertTrue(shown, shown.contains("Specs") && shown.contains("1项") && shown.contains("notes.txt") && shown.contains("5B"));
        assertFalse(shown.contains("inner.txt"));
        // Folders come first, so Specs is row 0, ahead of both files.
        assertEquals("Specs", lib.fileList.get(0).name);

        lib.getView().findViewById(R.id.imageScreening).performClick();
        Dialog screening = ShadowDialog.getLatestDialog();
        // The type at row 1 leaves only logo.png once tv_sure confirms it.
        FileFixture.row(screening.findViewById(R.id.rv_type), 1).performClick();
        screening.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> lib.fileList.size() == 1 && lib.fileList.get(0).name.equals("logo.png"));

        // The same dialog is shown again, and row 0 brings all three rows back before sorting.
        screening.show();
        FileFixture.row(screening.findViewById(R.id.rv_type), 0).performClick();
        screening.findViewById(R.id.tv_sure).performClick();
        lib.getView().findViewById(R.id.imageSort).performClick();
        // Sort choice 2 gives Specs, notes.txt, logo.png: the folder first, then files by name
        // from high to low, n before l.
        FileFixture.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_item), 2).performClick();
        waitUntil(() -> lib.fileList.size() == 3 && lib.fileList.get(1).name.equals("notes.txt"));
        assertEquals("logo.png", lib.fileList.get(2).name);

        RecyclerView list = lib.getView().findViewById(R.id.listFile);
        // A long click starts selection with notes.txt, and a plain click then adds logo.png. The
        // move button counts the two as 移动到(2).
        FileFixture.row(list, 1).performLongClick();
        FileFixture.row(list, 2).performClick();
        assertEquals("移动到(2)", ((android.widget.TextView) lib.getView().findViewById(R.id.textMove)).getText().toString());
        lib.getView().findViewById(R.id.textDelete).performClick();
        FileFixture.confirm();
        // Only Specs is left: both files are flagged deleted in FileArea, and the move/delete bar
        // is hidden again.
        waitUntil(() -> lib.fileList.size() == 1);
        assertTrue(notes.deleted && logo.deleted && !specs.deleted);
        assertEquals(View.GONE, lib.getView().findViewById(R.id.relativeMoveOrDelete).getVisibility());
    }

    @Test
    public void sortAfterLoadingMoreShowsTheFirstSortedPage() {
        FileFixture f = new FileFixture();
        // Files f21 down to f01 are made. The first page holds 20 rows, as the wait below shows,
        // and the second page holds one more.
        for (int i = 21; i >= 1; i--) f.file(String.format("f%02d.txt", i), 0, "x");
        FileListFragment lib = f.openLibrary();
        waitUntil(() -> lib.fileList.size() == 20);
        ((SmartRefreshLayout) lib.getView().findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        waitUntil(() -> lib.fileList.size() == 21);

        lib.getView().findViewById(R.id.imageSort).performClick();
        FileFixture.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_item), 2).performClick();
        // After the sort, the list is reset to one page of 20 that starts at f21 and ends at f02,
        // rather than keeping the 21 rows loaded before.
        waitUntil(() -> lib.fileList.size() == 20 && lib.fileList.get(0).name.equals("f21.txt"));
        assertEquals("f02.txt", lib.fileList.get(19).name);
    }
}
