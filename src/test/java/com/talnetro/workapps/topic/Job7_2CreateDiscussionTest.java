package com.talnetro.workapps.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.team.TeamMainActivity;
import com.talnetro.workapps.ui.xchat.channel.ChannelChatActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.chat.ChatServer;

/** Job 7.2: start a discussion from the team's discussion tab; its chat opens. */
public class Job7_2CreateDiscussionTest extends AppTest {

    @Test
    public void createDiscussion() {
        TopicFixture f = new TopicFixture();
        TopicFixture.connectChat();
        TeamMainActivity home = Robolectric.buildActivity(TeamMainActivity.class,
                new Intent(BaseApplication.application, TeamMainActivity.class).putExtra("teamId", f.team.id)).setup().get();
        // Both the discussion tab and the team info must be loaded before the tap, or findViewById
        // on the tab would run on null.
        waitUntil(() -> Job7_1BrowseDiscussionsTest.discussions(home) != null && home.teamMainInfo != null);
        Job7_1BrowseDiscussionsTest.discussions(home).findViewById(R.id.iv_new_discussion).performClick();
        settle();
        // The subject dialog is read as the latest dialog Robolectric recorded, so it must be the
        // one the tap just opened.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_subject)).setText("上线复盘");
        d.findViewById(R.id.btn_start_discuss).performClick();
        // chatTitled returns 0 until the server holds the discussion, so this waits for it to be
        // created; the next line reads the id once more.
        waitUntil(() -> chatTitled("上线复盘") > 0);
        int id = chatTitled("上线复盘");
        ChannelChatActivity chat = TopicFixture.nextStarted(ChannelChatActivity.class);
        // The default 0 can never pass, because the wait above only ends on a positive id.
        assertEquals(id, chat.getIntent().getIntExtra("chatId", 0));
        // The chat map's string form lists entries as key=value, so this checks that Alice, the
        // signed-in member, is recorded as owner.
        assertTrue(String.valueOf(ChatServer.get().chatInfo(id).get("chat")).contains("owner_eid=" + f.me.empId));
    }

    /** The id of the team discussion with this title, or 0. */
    @SuppressWarnings("unchecked")
    static int chatTitled(String title) {
        // Ids are scanned from 1 to 49. The app check skips chats of other kinds that have the
        // same title.
        for (int id = 1; id < 50; id++) {
            try {
                Map<String, Object> chat = (Map<String, Object>) ChatServer.get().chatInfo(id).get("chat");
                if (title.equals(chat.get("title")) && ChatServer.DISCUSSION.equals(chat.get("app"))) return id;
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException from chatInfo ends the scan with 0, so no id after
                // the first refused one is tried.
                return 0;
            }
        }
        // Also 0 when none of ids 1 to 49 matches, for example a discussion given id 50.
        return 0;
    }
}
