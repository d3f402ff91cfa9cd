/*
 * Runs the topic edit flows from TopicDetailActivity2, with Alice as the topic's creator so that
 * the menu button is shown. Screens that the detail page starts are captured from its shadow as
 * intents and built by hand. Their results are fed back with receiveResult, after which the detail
 * page reloads. The first test changes the title, attaches a team file picked through the file
 * screen and deletes it again. The second checks that removing the first inline image from the
 * content leaves the second image's markup intact.
 */
package com.talnetro.workapps.topic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.file.FileBean;
import com.talnetro.workapps.ui.team.EditTopicActivity;
import com.talnetro.workapps.ui.team.TopicDetailActivity2;
import com.talnetro.workapps.view.CustomEditText;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.FileArea;
import standin.server.Store;
import standin.server.TopicArea;

/** Job 8.12: edit a topic's title, then attach a team file to it and remove it again. */
public class Job8_12EditTopicTest extends AppTest {

    @Test
    public void editTitleAndAttachments() {
        TopicFixture f = new TopicFixture();
        TopicArea.Topic x = f.topic("发布计划", f.me);
        TopicDetailActivity2 detail = Robolectric.buildActivity(TopicDetailActivity2.class,
                new Intent(BaseApplication.application, TopicDetailActivity2.class).putExtra("topicId", x.id)).setup().get();
        // The title and the menu button must both be showing before the menu is opened.
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("发布计划") && detail.findViewById(R.id.iv_right1).isShown());
        detail.findViewById(R.id.iv_right1).performClick();
        TopicFixture.tapInDialog("编辑");
        // The edit screen is built from the intent captured here, so its extras are exactly what
        // the detail page sent.
        Intent toEdit = shadowOf(detail).getNextStartedActivity();
        EditTopicActivity edit = Robolectric.buildActivity(EditTopicActivity.class, toEdit).setup().get();
        ((CustomEditText) edit.findViewById(R.id.et_title)).getContent().setText("发布计划（修订）");
        edit.findViewById(R.id.tv_complete).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("发布计划（修订）", x.title);
        // Handing RESULT_OK back to the detail page is what the next wait relies on to see the new
        // title.
        shadowOf(detail).receiveResult(toEdit, Activity.RESULT_OK, null);
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("发布计划（修订）"));

        Store.Token t = new Store.Token();
        t.orgId = f.org.id;
        t.empId = f.me.empId;
        FileArea.F file = FileArea.newFile("FILE_TYPE_CHANNEL", f.team.id, 0, "方案.pdf", false, t);
        FileBean picked = new FileBean();
        // Only the id is set on the picked bean, so the name shown later cannot come from it.
        picked.id = file.id;
        detail.findViewById(R.id.tv_add_annex).performClick();
        Intent toFiles = shadowOf(detail).getNextStartedActivity();
        shadowOf(detail).receiveResult(toFiles, Activity.RESULT_OK,
                new Intent().putExtra("selectFiles", new ArrayList<>(Collections.singletonList(picked))));
        waitUntil(() -> texts(detail.findViewById(R.id.rv_annex)).contains("方案.pdf"));
        // The topic now lists exactly that one file id.
        assertEquals(Collections.singletonList(file.id), x.files);

        detail.findViewById(R.id.rv_annex).findViewById(R.id.iv_operate).performClick();
        TopicFixture.tapInDialog("删除");
        // This test made three changes (title, attach and remove), and the wait asks for an empty
        // file list and at least three operation log entries.
        waitUntil(() -> x.files.isEmpty() && TopicArea.logs.size() >= 3);
    }

    @Test
    public void deleteFirstImageKeepsTheSecond() {
        TopicFixture f = new TopicFixture();
        TopicArea.Topic x = f.topic("图片", f.me);
        // Two image blobs, each holding its key's bytes, are stored under imgA and imgB so that
        // the ![](key) references in the content resolve.
        for (String key : new String[]{"imgA", "imgB"}) {
            FileArea.Blob b = new FileArea.Blob();
            b.bytes = key.getBytes();
            b.name = key + ".png";
            FileArea.blobs.put(key, b);
        }
        // Text and images alternate: 一, image imgA, 二, image imgB, 三.
        x.content = "一![](imgA)二![](imgB)三";
        TopicDetailActivity2 detail = Robolectric.buildActivity(TopicDetailActivity2.class,
                new Intent(BaseApplication.application, TopicDetailActivity2.class).putExtra("topicId", x.id)).setup().get();
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("图片") && detail.findViewById(R.id.iv_right1).isShown());
        detail.findViewById(R.id.iv_right1).performClick();
        TopicFixture.tapInDialog("编辑");
        EditTopicActivity edit = Robolectric.buildActivity(EditTopicActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // 三 is the last text piece, so once it shows, the whole content has been rendered into the
        // editor.
        waitUntil(() -> texts(edit.findViewById(R.id.et_content)).contains("三"));
        // byText searches depth first and skips hidden views, so it finds the first shown ✕, which
        // is the delete mark of imgA.
        TopicFixture.byText(edit.findViewById(R.id.et_content), "✕").performClick();
        edit.findViewById(R.id.tv_complete).performClick();
        waitUntil(edit::isFinishing);
        // Only imgA's markup is gone, and the text on either side joins as 一二.
        assertEquals("一二![](imgB)三", x.content);
    }
}
