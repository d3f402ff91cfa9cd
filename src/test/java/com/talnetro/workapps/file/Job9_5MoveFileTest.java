/*
 * Walks the move picker one level at a time, from the root through Docs into Drafts, with each
 * level its own MoveToFolderActivity. It confirms that both selected files end up under Drafts.
 * The ids extra carries the file ids joined by a comma.
 */
package com.talnetro.workapps.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.file.FileListFragment;
import com.talnetro.workapps.ui.file.MoveToFolderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.FileArea;

/** Job 9.5: move two files into a sub-folder, one folder level after the other. */
public class Job9_5MoveFileTest extends AppTest {

    @Test
    public void moveFilesIntoSubFolder() {
        FileFixture f = new FileFixture();
        FileArea.F docs = f.folder("Docs", 0);
        FileArea.F drafts = f.folder("Drafts", docs.id);
        FileArea.F a = f.file("a.txt", 0, "a"), b = f.file("b.txt", 0, "bb");
        MoveToFolderActivity top = Robolectric.buildActivity(MoveToFolderActivity.class,
                new Intent(BaseApplication.application, MoveToFolderActivity.class).putExtra("location", "Design").putExtra("parent_id", 0L)
                        .putExtra("owner_id", f.team.id).putExtra("owner_type", 2).putExtra("file_name", "Design").putExtra("ids", a.id + "," + b.id)).setup().get();
        ListView folders = top.findViewById(R.id.listFile);
        // The root holds Docs, a.txt and b.txt, yet the picker lists one row: it shows folders
        // only.
        waitUntil(() -> folders.getAdapter().getCount() == 1);
        // The 2 counts the ids passed in.
        assertTrue(texts(top.getWindow().getDecorView()).contains("移动到(2)"));
        folders.performItemClick(folders.getAdapter().getView(0, null, folders), 0, 0);

        MoveToFolderActivity inDocs = next(MoveToFolderActivity.class);
        ListView sub = inDocs.findViewById(R.id.listFile);
        waitUntil(() -> sub.getAdapter().getCount() == 1);
        // Each level appends the chosen folder to the location, so Design becomes Design/Docs.
        assertTrue(texts(inDocs.getWindow().getDecorView()).contains("(Design/Docs)"));
        sub.performItemClick(sub.getAdapter().getView(0, null, sub), 0, 0);

        MoveToFolderActivity inDrafts = next(MoveToFolderActivity.class);
        // Moving from the Drafts level uses that level's folder as the target.
        inDrafts.findViewById(R.id.textMove).performClick();
        waitUntil(inDrafts::isFinishing);
        assertEquals(drafts.id, a.parentId);
        assertEquals(drafts.id, b.parentId);
        // The move also sets the static needRefresh for the library to see on its next resume.
        assertTrue(FileListFragment.needRefresh);
    }
}
