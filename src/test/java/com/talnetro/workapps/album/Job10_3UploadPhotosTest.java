/*
 * Covers uploading and paging in an album. The upload test writes two PNGs into the public DCIM
 * folder and opens the Matisse picker from the album screen. It picks the first two grid items,
 * confirms, and hands the picker's result back to the album. It then waits for two uploaded files
 * and checks their stored size. The paging test fills an album with 51 photos and expects 50 after
 * the first load and 51 after load-more.
 */
package com.talnetro.workapps.album;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.album.AlbumActivity;
import com.talnetro.workapps.ui.album.AlbumActivity2;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.AlbumArea;
import standin.server.FileArea;
import standin.server.Store;

/** Job 10.3: open an album and upload two photos picked from the gallery. */
public class Job10_3UploadPhotosTest extends AppTest {

    @Test
    public void uploadTwoPhotos() throws Exception {
        Store.Org org = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        signIn(Store.users.get(org.creator), org);
        AlbumArea.Album trip = Albums.album(Albums.token(Store.users.get(org.creator), org), "Trip");
        // Granted up front so no permission request interrupts opening the picker and reading the
        // files.
        shadowOf(BaseApplication.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        Files.write(new File(dcim, "sea.png").toPath(), Albums.png(80, 60));
        Files.write(new File(dcim, "hill.png").toPath(), Albums.png(60, 80));

        AlbumActivity2 album = Robolectric.buildActivity(AlbumActivity2.class, new Intent().putExtra("albumId", trip.id)).setup().get();
        waitUntil(() -> texts(album.getWindow().getDecorView()).contains("Trip"));
        album.findViewById(R.id.imageAdd).performClick();
        Intent pick = shadowOf(BaseApplication.application).peekNextStartedActivity();
        MatisseActivity picker = next(MatisseActivity.class);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class, null);
        // performItemClick with a null view still calls the grid's item listener with the given
        // position, which is all the selection needs.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        // The button is looked up by a text that includes the count 2, so the lookup returns null,
        // and the click throws, unless both items were selected.
        find(picker.getWindow().getDecorView(), TextView.class, "使用(2)").performClick();
        shadowOf(album).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // Counts files owned by this album whose status is 0, and waits until both uploads have
        // reached it.
        waitUntil(() -> FileArea.files.values().stream().filter(f -> f.ownerId == trip.id && f.status == 0).count() == 2);
        FileArea.F sea = FileArea.files.values().stream().filter(f -> f.name.equals("sea.png")).findFirst().get();
        assertEquals(80, sea.width);
        assertEquals(Albums.png(80, 60).length, FileArea.blobs.get(sea.urlId).bytes.length);
        // Three rows for two photos, one more than the photo count, like the two rows for one
        // photo in AlbumRulesTest.
        waitUntil(() -> Albums.rows(album, R.id.rcAlbum) == 3);
    }

    @Test
    public void loadMoreShowsTheNextPage() {
        Store.Org org = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        signIn(Store.users.get(org.creator), org);
        Store.Token bt = Albums.token(Store.users.get(org.creator), org);
        AlbumArea.Album trip = Albums.album(bt, "Trip");
        // 51 photos, one more than the 50 the first page is checked to hold, so load-more must
        // bring exactly one.
        for (int i = 0; i < 51; i++) Albums.photo(bt, trip, "p" + i + ".png", 4, 3);

        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, new Intent().putExtra("albumId", trip.id)).setup().get();
        waitUntil(() -> Albums.rows(album, R.id.rcAlbum) == 1);
        assertEquals(50, photosOfFirstMonth(album));
        ((SmartRefreshLayout) album.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        settle();
        assertEquals(51, photosOfFirstMonth(album));
    }

    /**
     * Counts the photos in the nested grid of the first month row, laying that row out first
     * through Albums.row.
     */
    private static int photosOfFirstMonth(AlbumActivity album) {
        RecyclerView month = Albums.row(album.findViewById(R.id.rcAlbum), 0).findViewById(R.id.rcPhoto);
        return month.getAdapter().getItemCount();
    }

    /**
     * Depth-first search from v for the first view of the given type whose text equals text; a
     * null text matches any view of that type, and null is returned if nothing matches. Pass a
     * text only for TextView types, since the match casts to TextView.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText()))) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
