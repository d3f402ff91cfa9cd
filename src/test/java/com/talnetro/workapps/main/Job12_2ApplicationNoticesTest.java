/*
 * Walks the notice centre from the main screen's bell through three screens, each reached with
 * next() after the click that starts it. Notices from two applications are seeded first: app 9
 * with one already-read notice and app 7 with two unread ones, so unread counts and read marks can
 * be told apart.
 */
package com.talnetro.workapps.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.notice.ApplicationNoticesActivity;
import com.talnetro.workapps.ui.notice.NoticesActivity;
import com.talnetro.workapps.ui.notice.NoticesOperateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.NoticeArea;

/** Job 12.2: the bell opens the application-notice centre; an application's row opens its notices and marks them read; bulk removal removes them. */
public class Job12_2ApplicationNoticesTest extends AppTest {

    @Test
    public void applicationNoticeCentre() {
        MainFixture f = new MainFixture();
        // Setting read to true on the returned notice marks it read before any screen loads.
        NoticeArea.send(f.alice.id, 9, "公告", "系统维护", "card:{\"title\":\"维护\",\"desc1\":\"今晚维护\"}", null).read = true;
        NoticeArea.send(f.alice.id, 7, "审批", "请假申请", "card:{\"title\":\"请假\",\"desc1\":\"请假申请已提交\"}", null);
        NoticeArea.send(f.alice.id, 7, "审批", "请假通过", "card:{\"title\":\"请假\",\"desc1\":\"请假申请已通过\"}", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_notice).performClick();

        ApplicationNoticesActivity centre = next(ApplicationNoticesActivity.class);
        RecyclerView apps = centre.findViewById(R.id.rv_notices);
        waitUntil(() -> texts(apps).contains("审批"));
        // Only app 7's two unread notices count toward its badge.
        assertEquals("2", ((TextView) apps.findViewById(R.id.tv_unread_num)).getText().toString());
        assertTrue(texts(apps).contains("请假通过"));
        // The main screen may show either the count "2" or the alternate dot, so either one is
        // accepted.
        waitUntil(() -> "2".contentEquals(((TextView) main.findViewById(R.id.new_notice_num)).getText()) || main.findViewById(R.id.new_notice2).isShown());

        apps.getChildAt(0).performClick();
        NoticesActivity notices = next(NoticesActivity.class);
        // Opening the application's notices must leave every seeded notice marked read in
        // NoticeArea.
        waitUntil(() -> texts(notices.findViewById(R.id.rv_notices)).contains("请假申请已通过")
                && NoticeArea.notices.values().stream().allMatch(n -> n.read));

        centre.findViewById(R.id.iv_right1).performClick();
        NoticesOperateActivity operate = next(NoticesOperateActivity.class);
        RecyclerView rows = operate.findViewById(R.id.rv_notices);
        // Row 0 is picked and then tv_left is clicked; the wait confirms row 1's box is checked
        // too before tv_remove, which must leave NoticeArea empty.
        rows.getChildAt(0).performClick();
        operate.findViewById(R.id.tv_left).performClick();
        waitUntil(() -> ((CheckBox) rows.getChildAt(1).findViewById(R.id.cb)).isChecked());
        operate.findViewById(R.id.tv_remove).performClick();
        waitUntil(NoticeArea.notices::isEmpty);
    }
}
