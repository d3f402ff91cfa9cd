/*
 * Each test builds its own team library with FileFixture and drives the real file screens under
 * Robolectric. It then checks both what the screens show and the records held in the FileArea and
 * Store maps. The screens reach those maps through the app's request helpers, so any step that
 * depends on a reply is followed by waitUntil rather than an immediate assert. When a screen
 * starts another, next() picks up the started activity. A parent list is reloaded here by calling
 * its onResume by hand.
 */
package com.talnetro.workapps.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.file.FileIdBean;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.ui.file.CreateFileDirActivity;
import com.talnetro.workapps.ui.file.FileListActivity;
import com.talnetro.workapps.ui.file.FileListFragment;
import com.talnetro.workapps.ui.file.MoveToFolderActivity;
import com.talnetro.workapps.ui.file.UpdateFileNameActivity;
import com.talnetro.workapps.view.MyRelativeTitle;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.server.FileArea;
import standin.server.Store;
import standin.server.TeamArea;

/** Rules of the file library: sub-folder screens refresh, names must be given and unique, no move into oneself, only uploaders and managers change files. */
public class FileRulesTest extends AppTest {

    @Test
    public void folderOpensItsOwnListWhichShowsANewSubFolder() {
        FileFixture f = new FileFixture();
        FileArea.F docs = f.folder("Docs", 0);
        f.file("inner.txt", docs.id, "x");
        FileListFragment lib = f.openLibrary();
        // The library shows only the root level, so Docs is its single row; inner.txt is inside
        // Docs and is not listed here.
        waitUntil(() -> lib.fileList.size() == 1);
        FileFixture.row(lib.getView().findViewById(R.id.listFile), 0).performClick();
        // Tapping the folder row starts a FileListActivity for that folder, and its list holds
        // only inner.txt.
        FileListActivity sub = next(FileListActivity.class);
        waitUntil(() -> sub.fileList.size() == 1 && sub.fileList.get(0).name.equals("inner.txt"));

        // The sub-folder screen has its own add menu; the create-folder entry there opens
        // CreateFileDirActivity with this folder as parent, which the parentId check at the end
        // confirms.
        sub.findViewById(R.id.imageAdd).performClick();
        sub.findViewById(R.id.textCreateFileFolder).performClick();
        CreateFileDirActivity create = next(CreateFileDirActivity.class);
        ((EditText) create.findViewById(R.id.editName)).setText("Old");
        ((MyRelativeTitle) create.findViewById(R.id.relativeTitle)).btnRight.performClick();
        waitUntil(create::isFinishing);
        // onResume is called by hand to drive the reload. The new folder sorts before the file
        // inner.txt, so it is row 0 of two.
        sub.onResume();
        waitUntil(() -> sub.fileList.size() == 2 && sub.fileList.get(0).name.equals("Old"));
        // The stored folder's parentId is docs.id, not 0, so it was made inside Docs rather than
        // at the library root.
        assertEquals(docs.id, FileArea.files.values().stream().filter(x -> x.name.equals("Old")).findFirst().get().parentId);
    }

    @Test
    public void renameNeedsANameThatNoSiblingHas() {
        FileFixture f = new FileFixture();
        f.file("a.txt", 0, "a");
        FileArea.F b = f.file("b.txt", 0, "b");
        UpdateFileNameActivity rename = Robolectric.buildActivity(UpdateFileNameActivity.class,
                new Intent(BaseApplication.application, UpdateFileNameActivity.class).putExtra("fileId", b.id).putExtra("owner_id", f.team.id)
                        .putExtra("owner_type", 2).putExtra("file_name", "b.txt").putExtra("fileType", "txt")).setup().get();
        EditText name = rename.findViewById(R.id.editName);
        MyRelativeTitle title = rename.findViewById(R.id.relativeTitle);
        // An empty name is refused at once: the toast 请输入名称 (please enter a name) is already there
        // without waitUntil.
        name.setText("");
        title.btnRight.performClick();
        assertEquals("请输入名称", FileFixture.toast());

        // "a" alone collides with a sibling because the extension of b.txt is kept, giving a.txt.
        // This check needs a reply, hence the wait for 名称已存在 (name already exists).
        name.setText("a");
        title.btnRight.performClick();
        waitUntil(() -> "名称已存在".equals(FileFixture.toast()));
        // After the refusal, b keeps its name and the screen stays open for another try.
        assertEquals("b.txt", b.name);
        assertFalse(rename.isFinishing());
    }

    @Test
    public void folderCannotMoveIntoItsOwnSubFolder() {
        FileFixture f = new FileFixture();
        FileArea.F docs = f.folder("Docs", 0);
        FileArea.F drafts = f.folder("Drafts", docs.id);
        // The target parent_id is Drafts, a child of Docs, and ids names Docs itself, so the move
        // would put a folder inside its own sub-folder.
        MoveToFolderActivity move = Robolectric.buildActivity(MoveToFolderActivity.class,
                new Intent(BaseApplication.application, MoveToFolderActivity.class).putExtra("location", "Design/Docs").putExtra("parent_id", drafts.id)
                        .putExtra("owner_id", f.team.id).putExtra("owner_type", 2).putExtra("file_name", "Drafts").putExtra("ids", String.valueOf(docs.id))).setup().get();
        move.findViewById(R.id.textMove).performClick();
        waitUntil(() -> "不能移动到自身或其子文件夹".equals(FileFixture.toast()));
        // Docs stays at the root (parentId 0), so the refused move changed nothing.
        assertEquals(0, docs.parentId);
        assertFalse(move.isFinishing());
    }

    @Test
    public void onlyUploaderOrManagerChangesAFile() {
        FileFixture f = new FileFixture();
        Store.Member bob = f.addMember("Bob", "13800000002");
        // f.team is replaced before any file is made. plan.txt is therefore created in the new
        // team Ops, which is built from f.me with Bob listed only as a member.
        f.team = TeamArea.newTeam(f.org.id, f.me.empId, "Ops", Collections.singletonList(bob.empId));
        FileArea.F plan = f.file("plan.txt", 0, "alice's");
        // The upload was done as f.me. Once Bob signs in, he is neither its uploader nor the
        // team's creator.
        f.signIn(bob);
        FileListFragment lib = f.openLibrary();
        waitUntil(() -> lib.fileList.size() == 1);
        // For Bob, is_edit is false. The row menu then holds a single entry, 查看详细信息 (view
        // details), with no change actions.
        assertFalse(lib.fileList.get(0).is_edit);
        FileFixture.row(lib.getView().findViewById(R.id.listFile), 0).findViewById(R.id.imageMore).performClick();
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rv_operate);
        FileFixture.row(menu, 0);
        assertEquals(1, menu.getAdapter().getItemCount());
        assertEquals("查看详细信息", ((TextView) FileFixture.row(menu, 0).findViewById(R.id.textContent)).getText().toString());

        // The change request goes straight through FileRequestHelper, bypassing the menu that hid
        // it, so the check on the receiving side is tested alone. The callback body is empty
        // because only the toast matters.
        FileRequestHelper.getInstance().operationFile(2, f.team.id, 3, Collections.singletonList(new FileIdBean(plan.id)),
                new AbstractRetrofitCallBack(lib.requireActivity()) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                    }
                });
        // The reply is the 没有权限 (no permission) toast, and plan keeps deleted false.
        waitUntil(() -> "没有权限".equals(FileFixture.toast()));
        assertFalse(plan.deleted);
    }
}
