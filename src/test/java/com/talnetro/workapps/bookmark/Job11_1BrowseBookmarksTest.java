package com.talnetro.workapps.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.handledao.CompanyBookMarkDaoHelper;
import com.talnetro.workapps.ui.bookmark.CompanyMarkActivity;
import com.talnetro.workapps.ui.bookmark.MarkMainActivity;
import com.talnetro.workapps.ui.organization.GoToMainUtils;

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
        GoToMainUtils.getInstance().getCompanyBookMark(BaseApplication.application);
        waitUntil(() -> CompanyBookMarkDaoHelper.getInstance().queryMarks("0").size() == 1);
        CompanyMarkActivity company = Robolectric.buildActivity(CompanyMarkActivity.class).setup().get();
        assertTrue(texts(company.getWindow().getDecorView()).contains("Handbook"));
        Bookmarks.row(company, 1).performClick();
        CompanyMarkActivity inHr = next(CompanyMarkActivity.class);
        assertTrue(texts(inHr.findViewById(R.id.rv_book_mark)).startsWith("Leave policy\n"));

        BookmarkArea.Tree mine = BookmarkArea.tree("contacts/" + org.members.get(org.creator).empId);
        BookmarkArea.mark(mine, "Wiki", "https://wiki.example", "0");
        BookmarkArea.mark(mine, "Mail", "https://mail.example", "0");
        Bookmarks.sync();
        MarkMainActivity home = Robolectric.buildActivity(MarkMainActivity.class).setup().get();
        Bookmarks.row(home, 1).performClick();
        Intent open = shadowOf(BaseApplication.application).getNextStartedActivity();
        assertEquals("https://mail.example", String.valueOf(open.getData()));

        Bookmarks.row(home, 0).performLongClick();
        Bookmarks.pickItem(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.base_delete_sure).performClick();
        waitUntil(() -> mine.marks.size() == 1);
        waitUntil(() -> !texts(home.getWindow().getDecorView()).contains("Wiki"));
        assertTrue(texts(home.findViewById(R.id.rv_book_mark)).contains("Mail"));
    }
}
