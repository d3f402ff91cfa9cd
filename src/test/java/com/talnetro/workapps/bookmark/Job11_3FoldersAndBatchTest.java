/*
 * Exercises folder creation, renaming, moving two bookmarks and deleting one, all from the home
 * screen on the creator's personal tree seeded with Wiki, Mail and News at the root. The steps
 * build on each other: the folder made first becomes the target of the move, and the batch delete
 * runs on the list left after the move. Row positions assume folders are listed before bookmarks,
 * so the new folder is row 0 and Wiki is row 1.
 */
package com.talnetro.workapps.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.bookmark.EditFolderActivity;
import com.talnetro.workapps.ui.bookmark.FolderActivity;
import com.talnetro.workapps.ui.bookmark.MarkMainActivity;
import com.talnetro.workapps.ui.bookmark.MarkManageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.server.BookmarkArea;
import standin.server.Store;

/** Job 11.3: create and rename a folder, move two bookmarks into it, delete one at once. */
public class Job11_3FoldersAndBatchTest extends AppTest {

    @Test
    public void createRenameMoveAndBatchDelete() {
        Store.Org org = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        signIn(Store.users.get(org.creator), org);
        BookmarkArea.Tree mine = BookmarkArea.tree("contacts/" + org.members.get(org.creator).empId);
        BookmarkArea.Mark wiki = BookmarkArea.mark(mine, "Wiki", "https://wiki.example", "0");
        BookmarkArea.Mark mail = BookmarkArea.mark(mine, "Mail", "https://mail.example", "0");
        BookmarkArea.Mark news = BookmarkArea.mark(mine, "News", "https://news.example", "0");
        Bookmarks.sync();
        MarkMainActivity home = Robolectric.buildActivity(MarkMainActivity.class).setup().get();

        home.findViewById(R.id.tv_new_folder).performClick();
        EditFolderActivity create = next(EditFolderActivity.class);
        ((EditText) create.findViewById(R.id.et_name)).setText("Work");
        create.findViewById(R.id.tv_right).performClick();
        waitUntil(create::isFinishing);
        // The tree had no folders before, so its first folder is the one just created, and it must
        // sit at the root id "0".
        BookmarkArea.Folder work = mine.folders.values().iterator().next();
        assertEquals("0", work.parentId);
        waitUntil(() -> texts(home.findViewById(R.id.rv_book_mark)).startsWith("Work\n"));

        Bookmarks.row(home, 0).performLongClick();
        // The second long-press entry on a folder is rename, and the same folder object must carry
        // the new name.
        Bookmarks.pickItem(1);
        EditFolderActivity rename = next(EditFolderActivity.class);
        ((EditText) rename.findViewById(R.id.et_name)).setText("Projects");
        rename.findViewById(R.id.tv_right).performClick();
        waitUntil(rename::isFinishing);
        assertEquals("Projects", work.name);

        // Long-pressing Wiki and taking the first entry opens the manage screen, where rows 1 and
        // 2, Wiki and Mail, are ticked.
        Bookmarks.row(home, 1).performLongClick();
        Bookmarks.pickItem(0);
        MarkManageActivity manage = next(MarkManageActivity.class);
        ((CheckBox) Bookmarks.row(manage, 1).findViewById(R.id.cb)).setChecked(true);
        ((CheckBox) Bookmarks.row(manage, 2).findViewById(R.id.cb)).setChecked(true);
        manage.findViewById(R.id.tv_remove).performClick();
        FolderActivity root = next(FolderActivity.class);
        // Projects is the only folder, so it is row 0 in the picker.
        Bookmarks.row(root, R.id.rv_folders, 0).performClick();
        FolderActivity projects = next(FolderActivity.class);
        // The move button in the chosen folder carries the number of ticked items, two here.
        assertEquals("移动（2）", ((TextView) projects.findViewById(R.id.tv_remove)).getText().toString());
        projects.findViewById(R.id.tv_remove).performClick();
        waitUntil(() -> work.id.equals(wiki.folder_id) && work.id.equals(mail.folder_id));
        // News was not ticked, so it stays at the root.
        assertEquals("0", news.folder_id);

        // Once Wiki has left the home list, the rows are Projects then News, so row 1 is News.
        waitUntil(() -> !texts(home.findViewById(R.id.rv_book_mark)).contains("Wiki"));
        Bookmarks.row(home, 1).performLongClick();
        Bookmarks.pickItem(0);
        MarkManageActivity again = next(MarkManageActivity.class);
        ((CheckBox) Bookmarks.row(again, 1).findViewById(R.id.cb)).setChecked(true);
        // Deleting from the manage screen needs the dialog's confirm; only News is removed, and
        // Wiki, now inside Projects, remains.
        again.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.base_delete_sure).performClick();
        waitUntil(() -> !mine.marks.containsKey(news.id));
        assertTrue(mine.marks.containsKey(wiki.id));
        waitUntil(() -> !texts(home.findViewById(R.id.rv_book_mark)).contains("News"));
        assertTrue(texts(home.findViewById(R.id.rv_book_mark)).contains("Projects"));
    }
}
