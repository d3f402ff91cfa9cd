package com.talnetro.workapps.bookmark;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.bookmark.FoldersBean;
import com.talnetro.workapps.handledao.BookMarketDaoHelper;
import com.talnetro.workapps.ui.bookmark.BookMarketActivity;
import com.talnetro.workapps.ui.bookmark.MarketMarksActivity;
import com.talnetro.workapps.ui.bookmark.MarkSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.BookmarkArea;
import standin.server.Store;

/** Job 11.4: browse the bookmark market, search my bookmarks and the market. */
public class Job11_4MarketAndSearchTest extends AppTest {

    @Test
    public void browseMarketAndSearch() {
        Store.Org org = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        signIn(Store.users.get(org.creator), org);
        // Translate is nested in Tools, and the market screen must show the child's name on the
        // line after its parent's.
        BookmarkArea.Folder tools = BookmarkArea.folder(BookmarkArea.market, "Tools", "0");
        BookmarkArea.Folder translate = BookmarkArea.folder(BookmarkArea.market, "Translate", tools.id);
        BookmarkArea.mark(BookmarkArea.market, "Translator", "https://translate.example", translate.id);
        BookmarkArea.Tree mine = BookmarkArea.tree("contacts/" + org.members.get(org.creator).empId);
        BookmarkArea.mark(mine, "Wiki", "https://wiki.example", "0");
        BookmarkArea.mark(mine, "Mail", "https://mail.example", "0");

        BookMarketActivity market = Robolectric.buildActivity(BookMarketActivity.class).setup().get();
        waitUntil(() -> texts(market.getWindow().getDecorView()).contains("Tools\nTranslate"));
        // Loading the market must also leave data in the local market store.
        assertTrue(BookMarketDaoHelper.getInstance().queryBookMarketDate() != null);

        MarkSearchActivity search = Robolectric.buildActivity(MarkSearchActivity.class,
                new Intent().putExtra("searchType", 1)).setup().get();
        ((EditText) search.findViewById(R.id.et_key_word)).setText("wik");
        waitUntil(() -> texts(search.findViewById(R.id.rv_marks)).contains("Wiki"));
        assertFalse(texts(search.findViewById(R.id.rv_marks)).contains("Mail"));

        MarkSearchActivity inMarket = Robolectric.buildActivity(MarkSearchActivity.class,
                new Intent().putExtra("searchType", 3)).setup().get();
        ((EditText) inMarket.findViewById(R.id.et_key_word)).setText("trans");
        waitUntil(() -> texts(inMarket.findViewById(R.id.rv_marks)).contains("Translator"));
    }

    @Test
    public void marketFolderListsItsBookmarks() {
        Store.Org org = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        signIn(Store.users.get(org.creator), org);
        BookmarkArea.Folder tools = BookmarkArea.folder(BookmarkArea.market, "Tools", "0");
        BookmarkArea.mark(BookmarkArea.market, "Translator", "https://translate.example", tools.id);
        BookMarketActivity market = Robolectric.buildActivity(BookMarketActivity.class).setup().get();
        waitUntil(() -> texts(market.getWindow().getDecorView()).contains("Tools"));

        // The bean needs only the server folder id and a name to open that folder's list.
        FoldersBean folder = new FoldersBean();
        folder.id = tools.id;
        folder.name = "Tools";
        MarketMarksActivity marks = Robolectric.buildActivity(MarketMarksActivity.class,
                new Intent().putExtra("folderInfo", folder)).setup().get();
        // Translator sits directly in Tools, so it must be listed.
        assertTrue(texts(expand(marks.findViewById(R.id.rv_marks))).contains("Translator"));
    }

    @Test
    public void searchForAKeywordWithASlash() {
        Store.Org org = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        signIn(Store.users.get(org.creator), org);
        BookmarkArea.Tree mine = BookmarkArea.tree("contacts/" + org.members.get(org.creator).empId);
        // Both the title and the keyword contain a slash, and the match must still ignore case.
        BookmarkArea.mark(mine, "UI/UX Guide", "https://design.example", "0");
        BookmarkArea.mark(mine, "Mail", "https://mail.example", "0");

        MarkSearchActivity search = Robolectric.buildActivity(MarkSearchActivity.class,
                new Intent().putExtra("searchType", 1)).setup().get();
        ((EditText) search.findViewById(R.id.et_key_word)).setText("ui/ux");
        waitUntil(() -> texts(search.findViewById(R.id.rv_marks)).contains("UI/UX Guide"));
        assertFalse(texts(search.findViewById(R.id.rv_marks)).contains("Mail"));
    }

    @Test
    public void searchWithoutHitsShowsTheEmptyTip() {
        Store.Org org = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        signIn(Store.users.get(org.creator), org);
        MarkSearchActivity search = Robolectric.buildActivity(MarkSearchActivity.class,
                new Intent().putExtra("searchType", 2)).setup().get();
        ((EditText) search.findViewById(R.id.et_key_word)).setText("nothing");
        // With nothing seeded, the search has no hits and the screen shows its empty-result tip.
        waitUntil(() -> texts(search.getWindow().getDecorView()).contains("啥都木有搜到哦"));
    }
}
