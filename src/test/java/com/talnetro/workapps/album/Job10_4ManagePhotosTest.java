/*
 * Manages photos through the album's operation menu. The first test selects one photo and deletes
 * it, then selects another and moves it to Archive. It then sets the cover from the one photo left
 * and checks that photo becomes trip's cover. The second test dates one photo 62 days back so the
 * photos fall into two month rows, and checks that select-all ticks the first photo in each row.
 */
package com.talnetro.workapps.album;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.album.AlbumActivity;
import com.talnetro.workapps.ui.album.AlbumActivity2;
import com.talnetro.workapps.ui.album.ChooseAlbumActivity;
import com.talnetro.workapps.ui.album.ChooseCoverActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.AlbumArea;
import standin.server.FileArea;
import standin.server.Store;

/** Job 10.4: select photos to delete or move them to another album, and set the album cover. */
public class Job10_4ManagePhotosTest extends AppTest {

    @Test
    public void deleteMoveAndSetCover() {
        Store.Org org = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        signIn(Store.users.get(org.creator), org);
        Store.Token bt = Albums.token(Store.users.get(org.creator), org);
        AlbumArea.Album trip = Albums.album(bt, "Trip");
        AlbumArea.Album archive = Albums.album(bt, "Archive");
        for (String name : new String[]{"a.png", "b.png", "c.png"}) Albums.photo(bt, trip, name, 40, 30);

        AlbumActivity2 album = Robolectric.buildActivity(AlbumActivity2.class, new Intent().putExtra("albumId", trip.id)).setup().get();
        // Four rows for three photos, one more than the photo count; the name must be shown too,
        // so the menu acts on a loaded album.
        waitUntil(() -> Albums.rows(album, R.id.rcAlbum) == 4 && texts(album.getWindow().getDecorView()).contains("Trip"));
        RecyclerView grid = album.findViewById(R.id.rcAlbum);
        album.findViewById(R.id.btnImageRight).performClick();
        Albums.operate("多选照片");
        Albums.row(grid, 1).performClick();
        album.findViewById(R.id.textDelete).performClick();
        waitUntil(() -> Albums.rows(album, R.id.rcAlbum) == 3);
        // Exactly one file is marked deleted, so the single selection reached the delete request.
        assertEquals(1, FileArea.files.values().stream().filter(f -> f.deleted).count());

        album.findViewById(R.id.btnImageRight).performClick();
        Albums.operate("多选照片");
        Albums.row(grid, 1).performClick();
        album.findViewById(R.id.textRemove).performClick();
        ChooseAlbumActivity choose = next(ChooseAlbumActivity.class);
        waitUntil(() -> texts(choose.getWindow().getDecorView()).contains("Archive"));
        // Row 0 is picked once Archive is shown, and the count below proves the photo moved there.
        Albums.row(choose.findViewById(R.id.recycler), 0).performClick();
        waitUntil(choose::isFinishing);
        assertEquals(1, FileArea.files.values().stream().filter(f -> !f.deleted && f.ownerId == archive.id).count());

        album.findViewById(R.id.btnImageRight).performClick();
        Albums.operate("更改相册封面");
        ChooseCoverActivity cover = next(ChooseCoverActivity.class);
        // One photo is left after the delete and the move, so the cover screen lists a single row.
        waitUntil(() -> Albums.rows(cover, R.id.recycler) == 1);
        Albums.row(cover.findViewById(R.id.recycler), 0).performClick();
        waitUntil(cover::isFinishing);
        FileArea.F left = FileArea.files.values().stream().filter(f -> !f.deleted && f.ownerId == trip.id).findFirst().get();
        assertEquals(left.id, trip.coverId);
    }

    @Test
    public void selectAllMarksThePhotosOfEveryMonth() {
        Store.Org org = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        signIn(Store.users.get(org.creator), org);
        Store.Token bt = Albums.token(Store.users.get(org.creator), org);
        AlbumArea.Album trip = Albums.album(bt, "Trip");
        // createTime is pushed back 62 × 24 × 3600 = 5,356,800 seconds, 62 days, which puts this
        // photo in a different month row from b.png, as the wait for two rows below confirms.
        Albums.photo(bt, trip, "a.png", 40, 30).createTime -= 62L * 24 * 3600;
        Albums.photo(bt, trip, "b.png", 40, 30);

        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, new Intent().putExtra("albumId", trip.id)).setup().get();
        waitUntil(() -> Albums.rows(album, R.id.rcAlbum) == 2);
        album.findViewById(R.id.btnImageRight).performClick();
        Albums.operate("多选照片");
        album.findViewById(R.id.btnRight).performClick();
        RecyclerView months = album.findViewById(R.id.rcAlbum);
        for (int i = 0; i < 2; i++) {
            ImageView check = Albums.row(Albums.row(months, i).findViewById(R.id.rcPhoto), 0).findViewById(R.id.imageCheck);
            // The check icon must have been created from the checked-circle resource; the message
            // names the month row that failed.
            assertEquals("month " + i, R.drawable.icon_circle_checked, shadowOf(check.getDrawable()).getCreatedFromResId());
        }
    }
}
