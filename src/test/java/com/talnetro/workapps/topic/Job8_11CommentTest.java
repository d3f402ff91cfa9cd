/*
 * Exercises commenting on a topic while the chat connection is up. write fills the newest
 * EditTopicCommentDialog and presses send, and is used both from the topic page and from the reply
 * screen. The server side is checked in TopicArea.comments; the screen side is checked in the
 * comment list, whose first row holds the newest comment. The last test instead opens
 * EditTopicCommentWithPictureActivity with a draft on a closed topic, to check that a refused send
 * can be retried after the topic reopens.
 */
package com.talnetro.workapps.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.team.TopicCommentEditEntity;
import com.talnetro.workapps.ui.team.EditTopicCommentWithPictureActivity;
import com.talnetro.workapps.ui.team.TopicCommentReplyActivity;
import com.talnetro.workapps.ui.team.TopicDetailActivity2;
import com.talnetro.workapps.ui.team.dialog.EditTopicCommentDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import standin.server.TopicArea;

/** Job 8.11: comment on a topic, like the comment and reply to it; the open screens update through the chat connection's notices. */
public class Job8_11CommentTest extends AppTest {

    private static void write(String text) {
        // dialog settles first, so the dialog opened by the preceding click is showing before it
        // is looked up; it fails if no dialog of that type is showing.
        Dialog d = TopicFixture.dialog(EditTopicCommentDialog.class);
        ((EditText) d.findViewById(R.id.et_comment)).setText(text);
        d.findViewById(R.id.tv_send_comment).performClick();
    }

    @Test
    public void commentLikeAndReply() {
        TopicFixture f = new TopicFixture();
        TopicArea.Topic x = f.topic("发布计划", f.bob);
        f.comment(x, f.bob, "先看看", null);
        TopicFixture.connectChat();
        TopicDetailActivity2 detail = Robolectric.buildActivity(TopicDetailActivity2.class,
                new Intent(BaseApplication.application, TopicDetailActivity2.class).putExtra("topicId", x.id)).setup().get();
        ViewGroup list = detail.findViewById(R.id.rv_comment);
        // Both the topic title and Bob's seeded comment must show before the input is tapped.
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("发布计划") && texts(list).contains("先看看"));
        detail.findViewById(R.id.tv_input_comment).performClick();
        write("已评审");
        // Two stored comments means the fixture's one plus the new one, and the new one is then
        // read as the second entry.
        waitUntil(() -> TopicArea.comments.size() == 2);
        TopicArea.Comment c = TopicArea.comments.values().toArray(new TopicArea.Comment[0])[1];
        assertEquals(f.me.empId, c.eid);
        assertTrue(c.msg.contains("已评审"));

        // The new comment is expected in the first row, above Bob's older one.
        waitUntil(() -> texts(list.getChildAt(0)).contains("已评审"));
        list.getChildAt(0).findViewById(R.id.tv_thumb_num).performClick();
        // The like is checked both on the server, where the array kept in marks for Alice's id has
        // 1 in slot 0, and on the row's counter, which must read 1.
        waitUntil(() -> c.marks.get(f.me.empId)[0] == 1 && "1".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_thumb_num)).getText().toString()));

        // The reply link on that row opens the reply screen, and tapping its input opens the same
        // comment dialog that write fills.
        list.getChildAt(0).findViewById(R.id.tv_reply).performClick();
        TopicCommentReplyActivity reply = next(TopicCommentReplyActivity.class);
        reply.findViewById(R.id.et_reply_content).performClick();
        write("周五上线");
        waitUntil(() -> TopicArea.comments.size() == 3 && texts(reply.getWindow().getDecorView()).contains("周五上线"));
        TopicArea.Comment r = TopicArea.comments.values().toArray(new TopicArea.Comment[0])[2];
        // The stored reply points at Alice's comment, not at Bob's.
        assertEquals(c.id, r.replyId);
    }

    @Test
    public void firstCommentShowsOnTopicWithoutComments() {
        TopicFixture f = new TopicFixture();
        TopicArea.Topic x = f.topic("发布计划", f.bob);
        TopicFixture.connectChat();
        TopicDetailActivity2 detail = Robolectric.buildActivity(TopicDetailActivity2.class,
                new Intent(BaseApplication.application, TopicDetailActivity2.class).putExtra("topicId", x.id)).setup().get();
        ViewGroup list = detail.findViewById(R.id.rv_comment);
        // With no comments, the page shows the 抢沙发 prompt; the wait uses it to know that loading
        // has finished.
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("抢沙发"));
        detail.findViewById(R.id.tv_input_comment).performClick();
        write("第一条评论");
        waitUntil(() -> TopicArea.comments.size() == 1);
        waitUntil(() -> texts(list).contains("第一条评论"));
    }

    /** A send that the server refuses (the topic was closed meanwhile) closes the progress and leaves the comment to be sent again. */
    @Test
    public void refusedCommentCanBeSentAgain() {
        TopicFixture f = new TopicFixture();
        TopicArea.Topic x = f.topic("发布计划", f.bob);
        // Status 1 marks the topic closed, so the server refuses the comment with the closed-topic
        // message awaited below.
        x.status = 1;
        TopicCommentEditEntity draft = new TopicCommentEditEntity();
        draft.commentStr = "已评审";
        // An empty picture list sends the draft as text only.
        draft.commentPicList = new ArrayList<>();
        EditTopicCommentWithPictureActivity edit = Robolectric.buildActivity(EditTopicCommentWithPictureActivity.class,
                new Intent(BaseApplication.application, EditTopicCommentWithPictureActivity.class).putExtra("topicId", x.id)
                        .putExtra("teamId", f.team.id).putExtra("entity", draft)).setup().get();
        View send = edit.findViewById(R.id.tvSend);
        send.performClick();
        // The test waits for both the refusal toast and a re-enabled send button, because the
        // button must work again for the second send.
        waitUntil(() -> "主题已关闭，无法评论".equals(TopicFixture.toast()) && send.isEnabled());
        // No dialog may still be showing, which means the progress dialog was dismissed on
        // refusal.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // Reopening the topic lets the same draft through, and the screen finishes once the
        // comment is stored.
        x.status = 0;
        send.performClick();
        waitUntil(() -> TopicArea.comments.size() == 1 && edit.isFinishing());
    }
}
