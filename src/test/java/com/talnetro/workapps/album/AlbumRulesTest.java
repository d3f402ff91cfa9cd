/*
 * Checks two album rules through the screens. Creating an album with only a description is refused
 * with a toast and leaves AlbumArea empty. Deleting an album from its own screen removes the album
 * and marks its photo deleted.
 */
package com.talnetro.workapps.album;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.album.AlbumActivity2;
import com.talnetro.workapps.ui.album.CreateAlbumActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.server.AlbumArea;
import standin.server.FileArea;
import standin.server.Store;

/** Rules the album jobs rest on. */
public class AlbumRulesTest extends AppTest {

    @Test
    public void anAlbumNeedsAName() {
        Store.Org org = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        signIn(Store.users.get(org.creator), org);
        CreateAlbumActivity create = Robolectric.buildActivity(CreateAlbumActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.editDes)).setText("no name");
        create.findViewById(R.id.btnCreate).performClick();
        settle();
        // The message is read by collecting the texts of the toast's view rather than from a plain
        // toast text.
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("相册名称不能为空"));
        assertTrue(AlbumArea.albums.isEmpty());
    }

    @Test
    public void deletingAnAlbumDeletesItsPhotos() {
        Store.Org org = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        signIn(Store.users.get(org.creator), org);
        Store.Token bt = Albums.token(Store.users.get(org.creator), org);
        AlbumArea.Album trip = Albums.album(bt, "Trip");
        FileArea.F sea = Albums.photo(bt, trip, "sea.png", 40, 30);
        AlbumActivity2 album = Robolectric.buildActivity(AlbumActivity2.class, new Intent().putExtra("albumId", trip.id)).setup().get();
        // Two rows for one photo; the wait also requires the name, so the photo list and the album
        // details have both loaded before the menu is opened.
        waitUntil(() -> Albums.rows(album, R.id.rcAlbum) == 2 && texts(album.getWindow().getDecorView()).contains("Trip"));
        album.findViewById(R.id.btnImageRight).performClick();
        Albums.operate("删除");
        // Deletion waits for this confirmation, and the album screen finishing marks the request
        // as done.
        com.talnetro.utilsmanager.dialog.DialogUtils.messageDialog.findViewById(R.id.buttonPositive).performClick();
        waitUntil(album::isFinishing);
        assertTrue(AlbumArea.albums.isEmpty());
        assertTrue(sea.deleted);
    }
}
