/*
 * Walks the bookmark home screen over two server trees: the organization's under "companies/" and
 * the creator's own under "contacts/". It checks listing, folder navigation, opening a link and
 * deleting. The personal tree holds the Docs folder with Guide, plus Wiki and Mail at the root,
 * giving three home rows with the folder first. The organization tree holds HR with Leave policy,
 * plus Handbook at the root. Opening a folder on either side starts another instance of the same
 * screen scoped to that folder.
 */
package com.talnetro.workapps.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.bookmark.CompanyMarkActivity;
import com.talnetro.workapps.ui.bookmark.MarkMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.server.BookmarkArea;
import standin.server.Store;

/** Job 11.1: browse the organization's and my bookmarks, open one, delete one. */
public class Job11_1BrowseBookmarksTest extends AppTest {

    @Test
    public void browseOrganizationMarksThenOpenAndDeleteMine() {
        Store.Org org = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        signIn(Store.users.get(org.creator), org);
        BookmarkArea.Tree orgTree = BookmarkArea.tree("companies/" + org.id);
        BookmarkArea.Folder hr = BookmarkArea.folder(orgTree, "HR", "0");
        BookmarkArea.mark(orgTree, "Handbook", "https://handbook.example", "0");
        BookmarkArea.mark(orgTree, "Leave policy", "https://hr.example/leave", hr.id);
        BookmarkArea.Tree mine = BookmarkArea.tree("contacts/" + org.members.get(org.creator).empId);
        BookmarkArea.Folder docs = BookmarkArea.folder(mine, "Docs", "0");
        BookmarkArea.mark(mine, "Guide", "https://guide.example", docs.id);
        BookmarkArea.mark(mine, "Wiki", "https://wiki.example", "0");
        BookmarkArea.mark(mine, "Mail", "https://mail.example", "0");
        MarkMainActivity home = Robolectric.buildActivity(MarkMainActivity.class).setup().get();
        // The three rows are the Docs folder, then Wiki and Mail, which is why row 1 must begin
        // with Wiki.
        waitUntil(() -> ((RecyclerView) home.findViewById(R.id.rv_book_mark)).getAdapter().getItemCount() == 3);
        assertTrue(texts(Bookmarks.row(home, 1)).startsWith("Wiki\n"));
        Bookmarks.row(home, 0).performClick();
        MarkMainActivity inDocs = next(MarkMainActivity.class);
        waitUntil(() -> texts(inDocs.findViewById(R.id.rv_book_mark)).startsWith("Guide\n"));
        home.findViewById(R.id.ll_org_mark).performClick();
        CompanyMarkActivity company = next(CompanyMarkActivity.class);
        // In the organization list Handbook comes first and HR is row 1.
        waitUntil(() -> texts(company.findViewById(R.id.rv_book_mark)).startsWith("Handbook\n"));
        Bookmarks.row(company, 1).performClick();
        CompanyMarkActivity inHr = next(CompanyMarkActivity.class);
        assertTrue(texts(inHr.findViewById(R.id.rv_book_mark)).startsWith("Leave policy\n"));

        // Tapping a bookmark row launches an intent whose data is the bookmark URL; row 2 is Mail.
        Bookmarks.row(home, 2).performClick();
        Intent open = shadowOf(BaseApplication.application).getNextStartedActivity();
        assertEquals("https://mail.example", String.valueOf(open.getData()));

        // The third long-press entry deletes Wiki after the confirm, so the personal tree drops
        // from three marks to two, Guide and Mail.
        Bookmarks.row(home, 1).performLongClick();
        Bookmarks.pickItem(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.base_delete_sure).performClick();
        waitUntil(() -> mine.marks.size() == 2);
        waitUntil(() -> !texts(home.getWindow().getDecorView()).contains("Wiki"));
        assertTrue(texts(home.findViewById(R.id.rv_book_mark)).contains("Mail"));
    }
}
