/*
 * Builds albums owned by eve: one visible to the whole organization with one photo, and one
 * created by AlbumArea.album with no scope added. It then signs bob in and checks that the list
 * shows only the visible album with its photo count. The application-info screen must show that
 * photo's size as formatted by FileUtils.formatFileSize.
 */
package com.talnetro.workapps.album;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.album.AlbumApplicationInfoActivity;
import com.talnetro.workapps.ui.album.AlbumListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.AlbumArea;
import standin.server.FileArea;
import standin.server.Store;

/** Job 10.1: browse the albums I may see, and the album application's info (used space). */
public class Job10_1BrowseAlbumsTest extends AppTest {

    @Test
    public void listShowsVisibleAlbumsAndUsedSpace() {
        Store.Org org = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        Store.User eve = Store.addUser("eve", "13800000003", null, "pw");
        Store.addMember(org, eve);
        Store.Token et = Albums.token(eve, org);
        AlbumArea.Album trip = Albums.album(et, "Trip");
        FileArea.F beach = Albums.photo(et, trip, "beach.png", 64, 48);
        // Only Albums.album adds the whole-organization scope, so this album has none and must
        // stay hidden from bob.
        AlbumArea.album(et, "Private", "");
        signIn(Store.users.get(org.creator), org);

        AlbumListActivity list = Robolectric.buildActivity(AlbumListActivity.class).setup().get();
        waitUntil(() -> texts(list.findViewById(R.id.recycler)).contains("Trip"));
        assertTrue(texts(list.findViewById(R.id.recycler)).contains("1张"));
        assertFalse(texts(list.findViewById(R.id.recycler)).contains("Private"));

        AlbumApplicationInfoActivity info = Robolectric.buildActivity(AlbumApplicationInfoActivity.class).setup().get();
        waitUntil(() -> texts(info.getWindow().getDecorView()).contains(FileUtils.formatFileSize(beach.size)));
    }
}
