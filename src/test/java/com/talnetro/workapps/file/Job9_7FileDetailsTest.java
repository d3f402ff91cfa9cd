/*
 * Covers the file viewer's side screens: the details with their tags, the list of topics that
 * reference the file, and the file's comments. Tags, topics and comments are seeded straight into
 * the TopicArea maps, and the viewer is opened by file id. Each follow-on screen is reached from a
 * viewer button and picked up with next(). Tag changes are checked both on screen and in
 * TopicArea.objectTags, which maps a file id to its set of tag ids.
 */
package com.talnetro.workapps.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.file.FileDetailInfoActivity;
import com.talnetro.workapps.ui.file.FileQuoteListActivity;
import com.talnetro.workapps.ui.file.ReviewFileActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.FileArea;
import standin.server.Store;
import standin.server.TopicArea;

/** Job 9.7: a file's details and tags, the topics that reference it, and its comments. */
public class Job9_7FileDetailsTest extends AppTest {

    /**
     * Makes a file tag owned by the given team and stores it in TopicArea.tags under a fresh
     * numeric id from Store.newId. The picker's result can then name the tag by that id.
     */
    private static TopicArea.Tag tag(long team, String name) {
        TopicArea.Tag g = new TopicArea.Tag();
        g.id = Long.parseLong(Store.newId());
        g.name = name;
        g.ownerId = team;
        g.ownerType = "TAG_OWNER_TYPE_CHANNEL";
        g.type = "TAG_TYPE_FILE";
        TopicArea.tags.put(g.id, g);
        return g;
    }

    /**
     * Opens the viewer for one file and returns once the file's name shows and settle() has run,
     * so callers start from a loaded screen.
     */
    private static ReviewFileActivity open(FileArea.F file) {
        ReviewFileActivity review = Robolectric.buildActivity(ReviewFileActivity.class,
                new Intent(BaseApplication.application, ReviewFileActivity.class).putExtra("fileId", file.id).putExtra("owner_type", 2)).setup().get();
        waitUntil(() -> texts(review.getWindow().getDecorView()).contains(file.name));
        settle();
        return review;
    }

    /** Picks one tag in the tag picker opened from the details' add-tag cell, and waits until it shows. */
    private static void pickTag(FileDetailInfoActivity details, TopicArea.Tag tag) {
        FileFixture.row(details.findViewById(R.id.rv_tags), 1).performClick();
        Intent pick = shadowOf(details).getNextStartedActivityForResult().intent;
        // The picker's answer is a tagIds list holding one id. The tests below show it replaces
        // the file's tags rather than adding to them.
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("tagIds", new ArrayList<>(Arrays.asList(tag.id))));
        waitUntil(() -> texts(details.getWindow().getDecorView()).contains(tag.name));
    }

    @Test
    public void detailsAndTags() {
        FileFixture f = new FileFixture();
        // spec.pdf sits in Docs, so the details show a folder name. "%PDF-1.4" is 8 bytes and
        // reads back as 8B.
        FileArea.F spec = f.file("spec.pdf", f.folder("Docs", 0).id, "%PDF-1.4");
        TopicArea.Tag urgent = tag(f.team.id, "urgent"), legal = tag(f.team.id, "legal");
        // urgent is attached in advance, so it is on screen before any pick.
        TopicArea.objectTags.put(spec.id, new LinkedHashSet<>(Collections.singleton(urgent.id)));
        ReviewFileActivity review = open(spec);
        review.findViewById(R.id.btnImageRight).performClick();
        FileDetailInfoActivity details = next(FileDetailInfoActivity.class);
        waitUntil(() -> texts(details.getWindow().getDecorView()).contains("urgent"));
        String shown = texts(details.getWindow().getDecorView());
        // Alice is expected as the name of the fixture's signed-in member, who made the file.
        assertTrue(shown, shown.contains("Docs") && shown.contains("Alice") && shown.contains("8B") && shown.contains("pdf"));

        pickTag(details, legal);
        // Picking legal leaves only {legal}: urgent is dropped from the store and from the screen.
        assertEquals(Collections.singleton(legal.id), TopicArea.objectTags.get(spec.id));
        assertTrue(!texts(details.getWindow().getDecorView()).contains("urgent"));
    }

    @Test
    public void removedTagCanBeChosenAgain() {
        FileFixture f = new FileFixture();
        FileArea.F spec = f.file("spec.pdf", 0, "%PDF-1.4");
        TopicArea.Tag urgent = tag(f.team.id, "urgent"), legal = tag(f.team.id, "legal");
        TopicArea.objectTags.put(spec.id, new LinkedHashSet<>(Collections.singleton(urgent.id)));
        ReviewFileActivity review = open(spec);
        review.findViewById(R.id.btnImageRight).performClick();
        FileDetailInfoActivity details = next(FileDetailInfoActivity.class);
        waitUntil(() -> texts(details.getWindow().getDecorView()).contains("urgent"));

        pickTag(details, legal);
        assertEquals(Collections.singleton(legal.id), TopicArea.objectTags.get(spec.id));

        // urgent, removed by the first pick, can be chosen again, and it again replaces the whole
        // set.
        pickTag(details, urgent);
        assertEquals(Collections.singleton(urgent.id), TopicArea.objectTags.get(spec.id));
        assertTrue(!texts(details.getWindow().getDecorView()).contains("legal"));
    }

    @Test
    public void referencesAndComments() {
        FileFixture f = new FileFixture();
        FileArea.F spec = f.file("spec.pdf", 0, "%PDF-1.4");
        TopicArea.Topic topic = new TopicArea.Topic();
        topic.id = Long.parseLong(Store.newId());
        topic.channelId = f.team.id;
        topic.eid = f.me.empId;
        topic.oid = f.org.id;
        topic.title = "Launch plan";
        // Listing spec.id among the topic's files is what makes the topic a reference to it.
        topic.files.add(spec.id);
        TopicArea.topics.put(topic.id, topic);
        ReviewFileActivity review = open(spec);
        // The viewer's bottom bar shows the reference count, here 1.
        assertTrue(texts(review.findViewById(R.id.relativeMoveOrDelete)).contains("1"));
        review.findViewById(R.id.textQuote).performClick();
        FileQuoteListActivity quotes = next(FileQuoteListActivity.class);
        waitUntil(() -> texts(quotes.getWindow().getDecorView()).contains("Launch plan"));
        // Alice shows as the topic's author, taken from topic.eid.
        assertTrue(texts(quotes.getWindow().getDecorView()).contains("Alice"));
        assertTrue(!texts(quotes.getWindow().getDecorView()).contains("暂无引用记录"));
        // For a file that no topic references, the swipe list is hidden and 暂无引用记录 (no reference
        // records yet) is shown.
        FileQuoteListActivity none = Robolectric.buildActivity(FileQuoteListActivity.class, new Intent(BaseApplication.application,
                FileQuoteListActivity.class).putExtra("fileId", f.file("other.txt", 0, "x").id)).setup().get();
        waitUntil(() -> none.findViewById(R.id.swipe).getVisibility() == View.GONE);
        assertTrue(texts(none.getWindow().getDecorView()).contains("暂无引用记录"));

        review.findViewById(R.id.textComment).performClick();
        EditText input = review.findViewById(R.id.tv_input_comment);
        input.setText("Looks good");
        review.findViewById(R.id.btn_send).performClick();
        // Sending stores one comment, tied to the file by ownerType COMMENT_TYPE_FILE and the
        // file's id.
        waitUntil(() -> TopicArea.comments.size() == 1);
        TopicArea.Comment c = TopicArea.comments.values().iterator().next();
        assertEquals("COMMENT_TYPE_FILE", c.ownerType);
        assertEquals(spec.id, c.ownerId);
        // After the panel is closed and opened again, it lists the comment under a heading that
        // counts 1.
        review.findViewById(R.id.iv_close).performClick();
        review.findViewById(R.id.textComment).performClick();
        waitUntil(() -> texts(review.findViewById(R.id.file_comment_fragment)).contains("Looks good"));
        assertTrue(texts(review.findViewById(R.id.file_comment_fragment)).contains("评论（1)"));
    }
}
