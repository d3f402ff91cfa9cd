package com.talnetro.workapps.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.album.AlbumActivity2;
import com.talnetro.workapps.ui.album.PhotoInfoActivity;
import com.talnetro.workapps.ui.album.PhotoLikeActivity;
import com.talnetro.workapps.ui.album.PhotoPagerActivity;
import com.talnetro.workapps.ui.album.UpdatePhotoInfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.AlbumArea;
import standin.server.FileArea;
import standin.server.Store;
import standin.server.TopicArea;

/** Job 10.5: open a photo, like it and see the likes, its details, edit its caption, comment on it. */
public class Job10_5ViewPhotoTest extends AppTest {

    @Test
    public void likeDetailsCaptionAndComment() {
        // The creator signed in further down is the one who likes through the UI, while the second
        // member added here owns the album, the photo and the seeded like.
        Store.Org org = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        Store.User eve = Store.addUser("eve", "13800000003", null, "pw");
        Store.Member eveM = Store.addMember(org, eve);
        Store.Member bob = org.members.get(org.creator);
        // The album and photo are made with the second member's token, so the signed-in creator is
        // viewing another member's photo.
        Store.Token et = Albums.token(eve, org);
        AlbumArea.Album trip = Albums.album(et, "Trip");
        // The 80 by 60 size given here is what the details screen must later show as "80*60".
        FileArea.F sea = Albums.photo(et, trip, "sea.png", 80, 60);
        // Seeds one like keyed by photo id, then by member eid, so the likes page starts at "1人赞"
        // and the creator's own like must raise it to "2人赞".
        AlbumArea.likes.computeIfAbsent(sea.id, k -> new java.util.LinkedHashMap<>()).put(eveM.empId, 1L);
        signIn(Store.users.get(org.creator), org);
        Albums.members(org);

        AlbumActivity2 album = Robolectric.buildActivity(AlbumActivity2.class, new Intent().putExtra("albumId", trip.id)).setup().get();
        // The album is ready once its list has two rows and the album title is on screen; with one
        // photo added, position 1 rather than 0 is then tapped.
        waitUntil(() -> Albums.rows(album, R.id.rcAlbum) == 2 && texts(album.getWindow().getDecorView()).contains("Trip"));
        Albums.tap(album.findViewById(R.id.rcAlbum), 1);
        PhotoPagerActivity pager = next(PhotoPagerActivity.class);
        settle();

        // Opens the likers page from the pager; after the right-hand button the label reaches two
        // and the server map must hold the creator's eid, so the like reached the server and not
        // just the label.
        pager.findViewById(R.id.textThumbs).performClick();
        PhotoLikeActivity likes = next(PhotoLikeActivity.class);
        waitUntil(() -> texts(likes.getWindow().getDecorView()).contains("1人赞"));
        likes.findViewById(R.id.btnRight).performClick();
        waitUntil(() -> texts(likes.getWindow().getDecorView()).contains("2人赞"));
        assertTrue(AlbumArea.likes.get(sea.id).containsKey(bob.empId));

        // Details are reached through the more menu, and the check matches the width and height
        // seeded for the photo.
        pager.findViewById(R.id.imageMore).performClick();
        Albums.operate("查看详细信息");
        PhotoInfoActivity info = next(PhotoInfoActivity.class);
        assertTrue(texts(info.getWindow().getDecorView()).contains("80*60"));

        // Editing changes only the description: the text is saved as the photo's introduction
        // while its file name must stay sea.png.
        pager.findViewById(R.id.imageMore).performClick();
        Albums.operate("编辑");
        UpdatePhotoInfoActivity edit = next(UpdatePhotoInfoActivity.class);
        ((EditText) edit.findViewById(R.id.editDes)).setText("At the beach");
        edit.findViewById(R.id.btnCreate).performClick();
        // The photo fields are read only once the edit screen is finishing, after its save was
        // acted on.
        waitUntil(edit::isFinishing);
        assertEquals("At the beach", sea.introduction);
        assertEquals("sea.png", sea.name);

        // The comment panel is opened from the pager, and its counter label must show one comment
        // once the send has gone through.
        pager.findViewById(R.id.textComment).performClick();
        ((EditText) pager.findViewById(R.id.tv_input_comment)).setText("Lovely");
        pager.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> texts(pager.findViewById(R.id.photo_comment_fragment)).contains("评论（1)"));
        // Takes the first stored comment and checks that it is attached to the photo by owner type
        // and photo id.
        TopicArea.Comment comment = TopicArea.comments.values().iterator().next();
        assertEquals("COMMENT_TYPE_PHOTO", comment.ownerType);
        assertEquals(sea.id, comment.ownerId);
    }

    @Test
    public void pullShowsOlderCommentsAboveTheNewest() {
        Store.Org org = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        Store.User eve = Store.addUser("eve", "13800000003", null, "pw");
        Store.Member eveM = Store.addMember(org, eve);
        Store.Token et = Albums.token(eve, org);
        AlbumArea.Album trip = Albums.album(et, "Trip");
        FileArea.F sea = Albums.photo(et, trip, "sea.png", 80, 60);
        // Twelve comments are written straight into the server store in order, note 1 to note 12,
        // and their texts are kept for comparison with the list.
        List<String> written = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            TopicArea.Comment c = new TopicArea.Comment();
            c.id = Long.parseLong(Store.newId());
            c.ownerType = "COMMENT_TYPE_PHOTO";
            c.ownerId = sea.id;
            c.eid = eveM.empId;
            c.oid = org.id;
            c.type = "text";
            c.msg = "note " + i;
            // All twelve may share one second as their creation time.
            c.created = System.currentTimeMillis() / 1000;
            TopicArea.comments.put(c.id, c);
            written.add(c.msg);
        }
        signIn(Store.users.get(org.creator), org);
        Albums.members(org);

        AlbumActivity2 album = Robolectric.buildActivity(AlbumActivity2.class, new Intent().putExtra("albumId", trip.id)).setup().get();
        waitUntil(() -> Albums.rows(album, R.id.rcAlbum) == 2);
        Albums.tap(album.findViewById(R.id.rcAlbum), 1);
        PhotoPagerActivity pager = next(PhotoPagerActivity.class);
        settle();
        pager.findViewById(R.id.textComment).performClick();
        View panel = pager.findViewById(R.id.photo_comment_fragment);
        RecyclerView list = panel.findViewById(R.id.rv_comment);
        // The first load shows exactly 10 of the 12, leaving two for the pull.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);

        ((SmartRefreshLayout) panel.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        waitUntil(() -> list.getAdapter().getItemCount() >= 12);
        settle();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            shown.add(((TextView) Albums.row(list, i).findViewById(R.id.tv_comment_content)).getText().toString());
        }
        // The rows, read top to bottom, must equal the written order note 1 to note 12, so the
        // older notes end up above the newest ones.
        assertEquals(written, shown);
    }
}
