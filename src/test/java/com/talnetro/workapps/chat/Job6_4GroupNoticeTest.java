/*
 * Tests the group notice editor through three screen states: a blank new-notice form, publishing a
 * notice, and reopening that notice to check and delete it. A notice id of 0 opens the empty form,
 * and the id returned after publishing reopens the saved notice. Results are read from
 * ChatRestArea's per-team notice list and from the last message another member received.
 */
package com.talnetro.workapps.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.xchat.setting.GroupNoticeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.ChatRestArea;

public class Job6_4GroupNoticeTest extends ChatTest {

    /**
     * canEdit is always true here. A noticeId of 0 opens a blank form, while a stored id opens
     * that notice.
     */
    GroupNoticeActivity open(int chatId, int noticeId) {
        Intent i = new Intent(BaseApplication.application, GroupNoticeActivity.class).putExtra("chatId", chatId)
                .putExtra("noticeId", noticeId).putExtra("chatType", "users").putExtra("canEdit", true);
        return Robolectric.buildActivity(GroupNoticeActivity.class, i).setup().get();
    }

    @Test
    public void publishesShowsAndDeletesANotice() {
        int team = chat("users", "Team", eidA, eidB, eidC);
        GroupNoticeActivity a = open(team, 0);
        // A new notice shows no logo and no name label, only the notice heading and the @all hint.
        assertFalse(a.findViewById(R.id.imageLogo).isShown());
        String shown = texts(a.getWindow().getDecorView());
        assertFalse(shown.contains("名称"));
        assertTrue(shown.contains("公告") && shown.contains("@全部"));
        ((EditText) a.findViewById(R.id.editTitle)).setText("Friday");
        ((EditText) a.findViewById(R.id.editNotice)).setText("Demo at 3 pm");
        a.findViewById(R.id.btnRight).performClick();
        waitUntil(a::isFinishing);
        // The team's first stored notice is the one just published.
        ChatRestArea.Notice n = ChatRestArea.notices.get(team).get(0);
        assertEquals("Demo at 3 pm", n.content);
        // Publishing also posts a text.notice message to the group, addressed to all, as B's last
        // message shows.
        assertEquals("text.notice", last(team, eidB).get("type"));
        assertEquals("all", last(team, eidB).get("at_id"));

        GroupNoticeActivity b = open(team, n.id);
        // The saved content loads into the editor asynchronously.
        waitUntil(() -> "Demo at 3 pm".equals(((EditText) b.findViewById(R.id.editNotice)).getText().toString()));
        // The reopened notice shows its author Alice and a non-empty time.
        assertTrue(texts(b.findViewById(R.id.textName)).contains("Alice"));
        assertTrue(b.findViewById(R.id.textTime).isShown());
        assertFalse(((android.widget.TextView) b.findViewById(R.id.textTime)).getText().toString().isEmpty());
        b.findViewById(R.id.linearDelete).performClick();
        // Deleting asks for confirmation; only after the OK button is the notice removed and the
        // screen finished.
        clickDialog("确定");
        waitUntil(b::isFinishing);
        assertTrue(ChatRestArea.notices.get(team).isEmpty());
    }
}
