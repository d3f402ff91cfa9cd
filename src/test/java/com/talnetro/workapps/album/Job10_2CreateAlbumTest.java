/*
 * Creates an album from the list screen's menu. The new album must default to whole-organization
 * visibility and open its page. The test then opens the create screen in update mode with a bean
 * naming eve and frank as visible and chains the visible-scope screen and the remove-member screen
 * by hand. Each started intent is peeked before the next screen is built, and each child's result
 * is fed back to its parent. Saving must leave the new name and a single staff scope for eve.
 */
package com.talnetro.workapps.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.album.AlbumInfoBean;
import com.talnetro.workapps.bean.album.ScopeBean;
import com.talnetro.workapps.ui.album.AlbumActivity;
import com.talnetro.workapps.ui.album.AlbumListActivity;
import com.talnetro.workapps.ui.album.CreateAlbumActivity;
import com.talnetro.workapps.ui.album.RemoveMemberActivity;
import com.talnetro.workapps.ui.album.VisibleScopeActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.AlbumArea;
import standin.server.Store;

/** Job 10.2: create an album from the album list, then edit its name and narrow its visibility. */
public class Job10_2CreateAlbumTest extends AppTest {

    @Test
    public void createThenEditNameAndVisibility() {
        Store.Org org = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        Store.Member eve = Store.addMember(org, Store.addUser("eve", "13800000003", null, "pw"));
        Store.Member frank = Store.addMember(org, Store.addUser("frank", "13800000004", null, "pw"));
        signIn(Store.users.get(org.creator), org);
        // Copies the Store members into the local member database, so screens that read it can
        // show eve and frank by name.
        Albums.members(org);

        AlbumListActivity list = Robolectric.buildActivity(AlbumListActivity.class).setup().get();
        list.findViewById(R.id.btnImageRight).performClick();
        // The list's right button opens the DialogUtils item dialog; entry 0 leads to the create
        // screen.
        Albums.pickItem(0);
        CreateAlbumActivity create = next(CreateAlbumActivity.class);
        ((EditText) create.findViewById(R.id.editName)).setText("Outing");
        ((EditText) create.findViewById(R.id.editDes)).setText("Spring outing");
        create.findViewById(R.id.btnCreate).performClick();
        waitUntil(create::isFinishing);
        // AlbumArea held no album before, so its first value is the one just created.
        AlbumArea.Album outing = AlbumArea.albums.values().iterator().next();
        assertEquals("Outing", outing.name);
        assertEquals("TARGET_TYPE_ALL", outing.scopes.get(0).get("target_type"));
        AlbumActivity album = next(AlbumActivity.class);
        waitUntil(() -> texts(album.getWindow().getDecorView()).contains("Spring outing"));

        AlbumInfoBean bean = new AlbumInfoBean();
        bean.id = outing.id;
        bean.name = outing.name;
        bean.introduction = outing.introduction;
        bean.scopes = new ArrayList<>();
        bean.scopes.add(new ScopeBean("TARGET_TYPE_STAFF", eve.empId));
        bean.scopes.add(new ScopeBean("TARGET_TYPE_STAFF", frank.empId));
        CreateAlbumActivity edit = Robolectric.buildActivity(CreateAlbumActivity.class,
                new Intent().putExtra("isUpdate", true).putExtra("albumInfoBean", bean)).setup().get();
        edit.findViewById(R.id.textSetting).performClick();
        // Peeking leaves the intent queued for next to build the screen, and keeps it so the reply
        // can be matched to it later.
        Intent scope = shadowOf(BaseApplication.application).peekNextStartedActivity();
        VisibleScopeActivity visible = next(VisibleScopeActivity.class);
        // The remove icon on row 3 of the scope list leads to the member picker.
        Albums.row(visible.findViewById(R.id.recycler), 3).findViewById(R.id.imageRemove).performClick();
        Intent pick = shadowOf(BaseApplication.application).peekNextStartedActivity();
        RemoveMemberActivity remove = next(RemoveMemberActivity.class);
        RecyclerView members = remove.findViewById(R.id.recyclerMember);
        for (int i = 0; i < members.getAdapter().getItemCount(); i++) {
            // frank's row is found by its text rather than by a fixed index, and only it is ticked
            // for removal.
            if (texts(Albums.row(members, i)).contains("frank")) Albums.row(members, i).findViewById(R.id.rlItem).performClick();
        }
        remove.findViewById(R.id.textSure).performClick();
        // Results travel up by hand, child to parent: first the picker's result to the scope
        // screen, then the scope screen's result to the edit screen.
        shadowOf(visible).receiveResult(pick, shadowOf(remove).getResultCode(), shadowOf(remove).getResultIntent());
        visible.findViewById(R.id.btnSure).performClick();
        shadowOf(edit).receiveResult(scope, shadowOf(visible).getResultCode(), shadowOf(visible).getResultIntent());
        assertTrue(texts(edit.getWindow().getDecorView()).contains("指定成员可见"));
        ((EditText) edit.findViewById(R.id.editName)).setText("Spring outing");
        edit.findViewById(R.id.btnCreate).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("Spring outing", outing.name);
        assertEquals(eve.empId, outing.scopes.get(0).get("target_id"));
        assertEquals(1, outing.scopes.size());
    }
}
