/*
 * A Robolectric test of the discussion tab on a team's home page. The fixture makes two
 * discussions and marks one of them through `setChatState`, then connects the chat.
 * `TeamHome.open` enters the page with its component panel on tab 2. The test checks that only the
 * ongoing discussion is listed and that touching it opens `ChannelChatActivity` showing its name.
 */
package com.talnetro.workapps.topic;

import static org.junit.Assert.assertFalse;

import android.view.View;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.team.TeamHome;
import com.talnetro.workapps.ui.team.TeamComponentFragment;
import com.talnetro.workapps.ui.team.TeamMainActivity;
import com.talnetro.workapps.ui.xchat.channel.ChannelChatActivity;

import org.junit.Test;

import standin.chat.ChatServer;

/** Job 7.1: the team's discussion tab lists its ongoing discussions and opens one. */
public class Job7_1BrowseDiscussionsTest extends AppTest {

    /**
     * Finds the `TeamComponentFragment` among the page's fragments and returns the view of its
     * discussion fragment, or null if no such fragment is attached.
     */
    static View discussions(TeamMainActivity home) {
        for (androidx.fragment.app.Fragment fr : home.getSupportFragmentManager().getFragments()) {
            if (fr instanceof TeamComponentFragment) return ((TeamComponentFragment) fr).discussionFragment.getView();
        }
        return null;
    }

    @Test
    public void browseAndOpenDiscussion() {
        TopicFixture f = new TopicFixture();
        f.discussion("周会", f.bob);
        // `setChatState(..., true, false)` marks "旧讨论" so that it must not be listed with the
        // ongoing ones.
        ChatServer.get().setChatState(f.discussion("旧讨论", f.bob), true, false);
        TopicFixture.connectChat();
        TeamMainActivity home = TeamHome.open(f.team, 2);
        waitUntil(() -> texts(discussions(home)).contains("周会"));
        assertFalse(texts(discussions(home)).contains("旧讨论"));

        // The row inside the recycler is touched by its text, and the next started activity must
        // be the discussion's chat.
        TopicFixture.touchRow(discussions(home).findViewById(R.id.rv_content), "周会");
        ChannelChatActivity chat = next(ChannelChatActivity.class);
        waitUntil(() -> texts(chat.getWindow().getDecorView()).contains("周会"));
    }
}
