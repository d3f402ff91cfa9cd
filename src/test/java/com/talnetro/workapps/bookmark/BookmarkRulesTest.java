package com.talnetro.workapps.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.bookmark.EditFolderActivity;
import com.talnetro.workapps.ui.bookmark.FolderActivity;
import com.talnetro.workapps.ui.bookmark.MarkMainActivity;
import com.talnetro.workapps.ui.bookmark.MarkManageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.BookmarkArea;
import standin.server.Store;

/** Rules the bookmark jobs rest on. */
public class BookmarkRulesTest extends AppTest {

    /**
     * The tree is keyed by "contacts/" plus the signed-in creator's eid, the same key the personal
     * bookmark screens read and write.
     */
    private BookmarkArea.Tree mine() {
        Store.Org org = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        signIn(Store.users.get(org.creator), org);
        return BookmarkArea.tree("contacts/" + org.members.get(org.creator).empId);
    }

    @Test
    public void folderNameMustNotBeBlank() {
        // Only the sign-in matters here; the tree stays empty.
        mine();
        EditFolderActivity create = Robolectric.buildActivity(EditFolderActivity.class,
                new android.content.Intent().putExtra("parentFolderInfo", root())).setup().get();
        ((EditText) create.findViewById(R.id.et_name)).setText("   ");
        assertFalse(create.findViewById(R.id.tv_right).isEnabled());
        ((EditText) create.findViewById(R.id.et_name)).setText("Work");
        assertTrue(create.findViewById(R.id.tv_right).isEnabled());
    }

    @Test
    public void aFolderCannotMoveIntoItsOwnSubfolder() {
        BookmarkArea.Tree mine = mine();
        // A and B sit at the root, whose id is "0", and C sits inside B, so B is row 1 both at
        // home and in the folder picker.
        BookmarkArea.folder(mine, "A", "0");
        BookmarkArea.Folder b = BookmarkArea.folder(mine, "B", "0");
        BookmarkArea.folder(mine, "C", b.id);
        Bookmarks.sync();
        MarkMainActivity home = Robolectric.buildActivity(MarkMainActivity.class).setup().get();
        // Long-pressing B and taking the first menu entry opens the manage screen, where B is
        // ticked and then moved.
        Bookmarks.row(home, 1).performLongClick();
        Bookmarks.pickItem(0);
        MarkManageActivity manage = next(MarkManageActivity.class);
        ((CheckBox) Bookmarks.row(manage, 1).findViewById(R.id.cb)).setChecked(true);
        manage.findViewById(R.id.tv_remove).performClick();
        FolderActivity root = next(FolderActivity.class);
        // The picker descends from the root into B and then into C, and tries to move B into C,
        // its own child.
        Bookmarks.row(root, R.id.rv_folders, 1).performClick();
        FolderActivity inB = next(FolderActivity.class);
        Bookmarks.row(inB, R.id.rv_folders, 0).performClick();
        FolderActivity inC = next(FolderActivity.class);
        inC.findViewById(R.id.tv_remove).performClick();
        // The move is refused with a toast, and B's parent on the server stays the root.
        waitUntil(() -> ShadowToast.getLatestToast() != null && texts(ShadowToast.getLatestToast().getView()).contains("不能移动到该文件夹"));
        assertEquals("0", b.parentId);
    }

    @Test
    public void deletingAFolderDeletesWhatItHolds() {
        BookmarkArea.Tree mine = mine();
        // Work holds one bookmark, so deleting Work must leave both the folder map and the mark
        // map empty and drop the row from the home list.
        BookmarkArea.Folder work = BookmarkArea.folder(mine, "Work", "0");
        BookmarkArea.mark(mine, "Wiki", "https://wiki.example", work.id);
        Bookmarks.sync();
        MarkMainActivity home = Robolectric.buildActivity(MarkMainActivity.class).setup().get();
        Bookmarks.row(home, 0).performLongClick();
        // The third long-press entry is delete, which then needs the dialog's confirm.
        Bookmarks.pickItem(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.base_delete_sure).performClick();
        waitUntil(() -> mine.folders.isEmpty() && mine.marks.isEmpty());
        waitUntil(() -> !texts(home.findViewById(R.id.rv_book_mark)).contains("Work"));
    }

    /**
     * Stands in for the root folder passed to the create screen; id "0" is the parent id the
     * server tree uses for top-level entries.
     */
    private static com.talnetro.workapps.bean.bookmark.FoldersBean root() {
        com.talnetro.workapps.bean.bookmark.FoldersBean f = new com.talnetro.workapps.bean.bookmark.FoldersBean();
        f.id = "0";
        f.name = "根目录";
        return f;
    }
}
