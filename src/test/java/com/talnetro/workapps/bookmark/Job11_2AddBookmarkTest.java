/*
 * Adds a bookmark from the empty home screen and then renames it through the long-press menu,
 * checking the server tree and the home list after each save. The new mark is looked up in the
 * creator's "contacts/" tree by the creator's eid. That same mark object is kept so the rename can
 * be seen landing on it.
 */
package com.talnetro.workapps.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.bookmark.EditMarkActivity;
import com.talnetro.workapps.ui.bookmark.MarkMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.BookmarkArea;
import standin.server.Store;

/** Job 11.2: add a bookmark from the bookmark home, then edit it. */
public class Job11_2AddBookmarkTest extends AppTest {

    @Test
    public void addThenEditBookmark() {
        Store.Org org = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        Store.Member me = org.members.get(org.creator);
        signIn(Store.users.get(org.creator), org);
        MarkMainActivity home = Robolectric.buildActivity(MarkMainActivity.class).setup().get();
        home.findViewById(R.id.tv_new_mark).performClick();
        EditMarkActivity edit = next(EditMarkActivity.class);
        ((EditText) edit.findViewById(R.id.et_name)).setText("Docs");
        ((EditText) edit.findViewById(R.id.et_net_address)).setText("https://docs.example");
        edit.findViewById(R.id.tv_right).performClick();
        // The tree is read only after the edit screen is finishing, and its first mark is taken as
        // the one just added.
        waitUntil(edit::isFinishing);
        BookmarkArea.Tree tree = BookmarkArea.trees.get("contacts/" + me.empId);
        BookmarkArea.Mark mark = tree.marks.values().iterator().next();
        assertEquals("https://docs.example", mark.url);
        waitUntil(() -> texts(home.getWindow().getDecorView()).contains("Docs"));

        Bookmarks.row(home, 0).performLongClick();
        // The second long-press entry opens the editor for the existing mark.
        Bookmarks.pickItem(1);
        edit = next(EditMarkActivity.class);
        ((EditText) edit.findViewById(R.id.et_name)).setText("Team docs");
        edit.findViewById(R.id.tv_right).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("Team docs", mark.title);
        waitUntil(() -> texts(home.getWindow().getDecorView()).contains("Team docs"));
        // The old title followed by a newline must be gone, so a row still titled Docs fails the
        // check while Team docs does not match it.
        assertTrue(!texts(home.getWindow().getDecorView()).contains("Docs\n"));
    }
}
