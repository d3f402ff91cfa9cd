/*
 * Checks that tapping an image, a file and a link message in a one-to-one chat opens the matching
 * viewer with the right data. Bob's own client sends the three messages. The chat screen is then
 * opened on the other side of the talk. Each tap is verified by taking the next started Intent
 * from the Robolectric shadow of the chat activity and checking its target class and extras.
 */
package com.talnetro.workapps.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.github.welveria.xchat.XChat;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.BaseWebViewActivity;
import com.talnetro.workapps.ui.chat_msg.FileMsg;
import com.talnetro.workapps.ui.chat_msg.ImageMsg;
import com.talnetro.workapps.ui.chat_msg.LinkMsg;
import com.talnetro.workapps.ui.file.ReviewFileActivity;
import com.talnetro.workapps.ui.xchat.ImagePagerActivity;
import com.talnetro.workapps.ui.xchat.chatui.ChatForNewActivity;
import com.talnetro.workapps.ui.xchat.chatui.ChatViewListAndInput;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.FileArea;
import standin.server.Store;

public class Job5_8ViewMediaTest extends ChatTest {

    @Test
    public void opensImagesFilesAndLinks() {
        // Robolectric grants no runtime permissions until a test grants them, so both storage
        // permissions are granted here before any media is opened.
        shadowOf(BaseApplication.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int talk = chat("user", "", eidA, eidB);
        // The PDF is registered in FileArea under the chat's id with parent 0, using a token
        // issued for Bob in org. Its generated id is what the file viewer must receive later.
        Store.Token t = Store.token(Store.issueToken(bob, org, false));
        FileArea.F doc = FileArea.newFile("FILE_TYPE_CS", talk, 0, "report.pdf", false, t);
        XChat bob = client(this.bob);
        // The rows are later found by the text they show, not by their position, so the send order
        // here does not matter to the lookups below.
        bob.sendMsg("user", talk, "image", ImageMsg.of("beach.png", FileArea.url("u1"), 100, 40, 30, ""));
        bob.sendMsg("user", talk, "file", FileMsg.of("report.pdf", FileArea.url("u2"), "pdf", doc.id, 2048, "", null));
        bob.sendMsg("user", talk, "url", LinkMsg.of("Docs", "", "https://h5.example/docs", "read me", null));
        ChatForNewActivity a = Job5_3ReadHistoryTest.open(talk, "user").get();
        ChatViewListAndInput view = a.findViewById(R.id.list_and_input);
        // Messages arrive asynchronously, so the test waits for all three rows before looking any
        // of them up.
        waitUntil(() -> view.chatMessageAdapter.getCount() == 3);

        message(view.chatListView, "beach.png").findViewById(R.id.relativeContent).performClick();
        Intent pager = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        // Building the pager from the captured Intent shows what that Intent carries: the pager
        // adapter has exactly one page, the single image.
        ImagePagerActivity images = Robolectric.buildActivity(ImagePagerActivity.class, pager).setup().get();
        assertEquals(1, ((ViewPager) images.findViewById(R.id.pager)).getAdapter().getCount());

        message(view.chatListView, "report.pdf").findViewById(R.id.relativeContent).performClick();
        // Unlike the image and link taps, the file tap does not start its activity at once, so the
        // test waits for it before taking it.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent file = shadowOf(a).getNextStartedActivity();
        assertEquals(ReviewFileActivity.class.getName(), file.getComponent().getClassName());
        // The default of 0 is returned if the extra is missing, so a missing fileId fails against
        // the real id.
        assertEquals(doc.id, file.getLongExtra("fileId", 0));

        // The link row is looked up by part of its URL.
        message(view.chatListView, "h5.example/docs").findViewById(R.id.relativeContent).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/docs", web.getStringExtra("url"));
    }
}
