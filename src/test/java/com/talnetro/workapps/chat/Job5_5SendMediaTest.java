/*
 * Sends an image, a file and a voice recording through the chat screen and checks what the server
 * stored. Local files are written under the app's external files directory and handed back through
 * faked picker results. Each message's JSON must point at an uploaded blob rather than the local
 * path. blob finds an upload in FileArea.blobs by looking for its key inside the URL. The voice
 * test sends touch events to the press-and-hold button, writes bytes to the recording URI read by
 * reflection, and advances the main looper two seconds before release.
 */
package com.talnetro.workapps.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.base.DoInFirstOpenApp;
import com.talnetro.workapps.ui.xchat.chatui.ChatForNewActivity;
import com.talnetro.workapps.ui.xchat.chatui.ChatViewListAndInput;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.server.FileArea;

public class Job5_5SendMediaTest extends ChatTest {

    @Test
    public void uploadsAnImageAndAFileBeforeSending() throws Exception {
        // Both tests call prepareData and grant the storage permissions before opening the chat,
        // so the media paths below run with them in place.
        DoInFirstOpenApp.prepareData(BaseApplication.application);
        shadowOf(BaseApplication.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = BaseApplication.application.getExternalFilesDir(null);
        File photo = new File(dir, "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 PNG gives a real file whose length is later compared with the uploaded
            // bytes.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File doc = new File(dir, "plan.txt");
        Files.write(doc.toPath(), "the plan".getBytes());
        int talk = chat("user", "", eidA, eidB);
        ChatForNewActivity a = Job5_3ReadHistoryTest.open(talk, "user").get();

        // a picture from the gallery picker
        a.findViewById(R.id.textPic).performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH,
                new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // Messages are counted as eidB, the receiver, sees them.
        waitUntil(() -> msgs(talk, eidB).size() == 1);
        JSONObject image = JSON.parseObject((String) last(talk, eidB).get("msg"));
        assertEquals("image", last(talk, eidB).get("type"));
        // The url must differ from the local path and its blob must match the file's size, which
        // shows the image was uploaded rather than referenced.
        assertNotEquals(photo.getPath(), image.getString("url"));
        assertEquals(photo.length(), blob(image.getString("url")).length);

        // a file from the file chooser, confirmed in the review dialog
        a.findViewById(R.id.textFile).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        // The file goes through a confirmation dialog. Its send button is found from the dialog's
        // root view and clicked by its label.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSendPic).getRootView(), "发送");
        waitUntil(() -> msgs(talk, eidB).size() == 2);
        JSONObject file = JSON.parseObject((String) last(talk, eidB).get("msg"));
        assertEquals("file", last(talk, eidB).get("type"));
        // A stored file message needs a positive file_id, and its blob must hold exactly the text
        // written to plan.txt.
        assertTrue(file.getLongValue("file_id") > 0);
        assertEquals("the plan", new String(blob(file.getString("url"))));
    }

    @Test
    public void recordsAndSendsAVoiceMessage() throws Exception {
        DoInFirstOpenApp.prepareData(BaseApplication.application);
        shadowOf(BaseApplication.application).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the device decodes whatever the microphone recorded
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        int talk = chat("user", "", eidA, eidB);
        ChatForNewActivity a = Job5_3ReadHistoryTest.open(talk, "user").get();

        // switch to voice input, hold "按住说话" for two seconds, then let go
        a.findViewById(R.id.imageVoice).performClick();
        View say = a.findViewById(R.id.buttonPressAndSay);
        long down = SystemClock.uptimeMillis();
        say.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Idling after ACTION_DOWN lets the press handler start recording and set mCurrentRecUri
        // before the test reads that field.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's recorder creates no file: write what the microphone heard where the app asked it to
        Field out = ChatViewListAndInput.class.getDeclaredField("mCurrentRecUri");
        out.setAccessible(true);
        File rec = new File(((Uri) out.get(Job5_3ReadHistoryTest.chat(a))).getPath());
        // The recording is expected directly in the app's cache directory.
        assertEquals(BaseApplication.application.getCacheDir(), rec.getParentFile());
        byte[] sound = "recorded voice".getBytes();
        Files.write(rec.toPath(), sound);
        // Advancing the looper two seconds before ACTION_UP holds the press for the recording
        // length. The up event reuses the down time, so both events belong to one gesture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        say.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));

        waitUntil(() -> msgs(talk, eidB).size() == 1);
        assertEquals("voice", last(talk, eidB).get("type"));
        JSONObject voice = JSON.parseObject((String) last(talk, eidB).get("msg"));
        assertArrayEquals(sound, blob(voice.getString("url")));
    }

    /**
     * Returns the first blob whose key occurs in url; if keys overlap, keySet iteration order
     * decides which one matches. An AssertionError naming the url fails the test when nothing
     * matches.
     */
    static byte[] blob(String url) {
        for (String key : FileArea.blobs.keySet()) {
            if (url.contains(key)) return FileArea.blobs.get(key).bytes;
        }
        throw new AssertionError("nothing uploaded for " + url);
    }
}
