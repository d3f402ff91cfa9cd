/*
 * Builds TopicDetailActivity2 for fixture topics and checks what it renders. The first test seeds
 * a topic by Bob with Bob's comment and Alice's reply to it. It expects the title, the team name,
 * the creator and both texts, then taps the comment and expects the reply screen to show the
 * reply. The second test adds Carol to the organization after the fixture has already saved its
 * members to the local address book, so Carol is unknown locally, and checks that the topic body
 * still shows.
 */
package com.talnetro.workapps.topic;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.team.TopicCommentReplyActivity;
import com.talnetro.workapps.ui.team.TopicDetailActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.Store;
import standin.server.TopicArea;

/** Job 8.10: a topic's page shows the topic, its comments with their first reply, and a comment's replies. */
public class Job8_10ReadTopicTest extends AppTest {

    @Test
    public void readTopicAndComments() {
        TopicFixture f = new TopicFixture();
        TopicArea.Topic x = f.topic("发布计划", f.bob);
        TopicArea.Comment c = f.comment(x, f.bob, "周五上线", null);
        // Alice's reply to Bob's comment; it shows in the detail list as that comment's first
        // reply.
        f.comment(x, f.me, "收到", c);
        TopicDetailActivity2 detail = Robolectric.buildActivity(TopicDetailActivity2.class,
                new Intent(BaseApplication.application, TopicDetailActivity2.class).putExtra("topicId", x.id)).setup().get();
        waitUntil(() -> texts(detail.findViewById(R.id.rv_comment)).contains("周五上线"));
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.contains("发布计划"));
        assertTrue(shown.contains("Design"));
        assertTrue(shown.contains("Bob"));
        assertTrue(texts(detail.findViewById(R.id.rv_comment)).contains("收到"));

        // tap walks up from the matching text to the nearest view with a click listener, which
        // here is the comment row.
        TopicFixture.tap(detail.findViewById(R.id.rv_comment), "周五上线");
        TopicCommentReplyActivity reply = next(TopicCommentReplyActivity.class);
        waitUntil(() -> texts(reply.getWindow().getDecorView()).contains("收到"));
    }

    @Test
    public void topicBodyShowsWhenCreatorIsNotInLocalAddressBook() {
        TopicFixture f = new TopicFixture();
        Store.Member carol = Store.addMember(f.org, Store.addUser("Carol", "13800000003", null, "pw"));
        TopicArea.Topic x = f.topic("新人须知", carol);
        TopicDetailActivity2 detail = Robolectric.buildActivity(TopicDetailActivity2.class,
                new Intent(BaseApplication.application, TopicDetailActivity2.class).putExtra("topicId", x.id)).setup().get();
        // The team name Design showing marks the page as loaded; settle then lets remaining work
        // finish before the body text is read.
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("Design"));
        settle();
        assertTrue(((TextView) detail.findViewById(R.id.tv_content)).getText().toString().contains("新人须知的内容"));
    }
}
