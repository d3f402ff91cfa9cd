/*
 * Opens the create-folder screen directly over a library fragment and saves a folder named Specs
 * at parent 0. It then checks the stored record, the static refresh flag and the reloaded list.
 */
package com.talnetro.workapps.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.file.CreateFileDirActivity;
import com.talnetro.workapps.ui.file.FileListFragment;
import com.talnetro.workapps.view.MyRelativeTitle;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.FileArea;

/** Job 9.3: create a folder in the team library; the library lists it. */
public class Job9_3CreateFolderTest extends AppTest {

    @Test
    public void createFolderInTeamLibrary() {
        FileFixture f = new FileFixture();
        FileListFragment library = f.openLibrary();
        CreateFileDirActivity create = Robolectric.buildActivity(CreateFileDirActivity.class,
                new Intent(BaseApplication.application, CreateFileDirActivity.class).putExtra("tag", "文件列表fragment")
                        .putExtra("parent_id", 0L).putExtra("owner_id", f.team.id).putExtra("owner_type", 2)).setup().get();
        EditText name = create.findViewById(R.id.editName);
        // The name field starts filled in with 新建文件夹 (new folder).
        assertEquals("新建文件夹", name.getText().toString());
        name.setText("Specs");
        ((MyRelativeTitle) create.findViewById(R.id.relativeTitle)).btnRight.performClick();
        waitUntil(create::isFinishing);

        FileArea.F folder = FileArea.files.values().iterator().next();
        assertTrue(folder.dir);
        assertEquals("Specs", folder.name);
        assertEquals(f.team.id, folder.ownerId);
        // Saving sets the static FileListFragment.needRefresh. onResume is then called by hand, so
        // the fragment sees the flag and reloads, going from no rows to one.
        assertTrue(FileListFragment.needRefresh);
        library.onResume();
        waitUntil(() -> library.fileList.size() == 1);
        assertTrue(FileFixture.listed(library).contains("Specs"));
    }
}
