/*
 * Drives the user-notice list end to end: notices are written with NoticeArea.send and must reach
 * the open NoticesActivity, which is opened with title and isUserNotice extras. In the first two
 * tests the chat connection is brought up first, because a notice sent after the list has loaded
 * reaches it only as a push. The list is then read through texts() until the pushed rows appear.
 * Row actions go through a long click, whose PopupWindow offers delete and multi-choose.
 */
package com.talnetro.workapps.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.CompanyTokenBean;
import com.talnetro.workapps.handledao.SaveCompanyTokenInfo;
import com.talnetro.workapps.ui.notice.NoticesActivity;
import com.talnetro.workapps.ui.team.TeamMainActivity;
import com.talnetro.workapps.ui.xchat.XChatUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.server.NoticeArea;
import standin.server.Store;

/** Job 12.1: a notice sent to the user shows in the open user-notice list, its detail opens the target, and it can be deleted. */
public class Job12_1UserNoticesTest extends AppTest {

    @Test
    public void noticeShowsOpensTargetAndIsDeleted() {
        MainFixture f = new MainFixture();
        // Clearing the status before fetching a token forces a fresh connection, and the wait
        // ensures pushes can arrive before the list opens.
        XChatUtils.getInstance().xchatStatus = null;
        XChatUtils.getInstance().getXChatToken();
        waitUntil(() -> XChatUtils.getInstance().ifConnectStatus());
        NoticesActivity list = Robolectric.buildActivity(NoticesActivity.class,
                new Intent().putExtra("title", "用户通知").putExtra("isUserNotice", true)).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_notices);
        // Waiting for the empty state first means the initial load is over, so the notice sent
        // next can only arrive by push.
        waitUntil(() -> list.findViewById(R.id.rl_default_empty_list).getVisibility() == View.VISIBLE);
        // The last argument routes the detail link natively to team/home, with teamId passed as
        // the string "42".
        NoticeArea.send(f.alice.id, 0, "系统", "小站邀请", "card:{\"title\":\"小站邀请\",\"desc1\":\"Bob 邀请你加入 Alpha\",\"desc2\":\"查看详情\"}",
                "{\"app\":{\"path\":\"team/home\",\"open_mode\":\"native\",\"params\":{\"teamId\":\"42\"}}}");
        waitUntil(() -> texts(rv).contains("Bob 邀请你加入 Alpha"));
        assertTrue(texts(rv).contains("小站邀请"));

        rv.findViewById(R.id.tv_see_detail).performClick();
        Intent target = shadowOf(BaseApplication.application).getNextStartedActivity();
        assertEquals(TeamMainActivity.class.getName(), target.getComponent().getClassName());
        // The string teamId must arrive at TeamMainActivity as a long extra of 42.
        assertEquals(42L, target.getLongExtra("teamId", 0));

        rv.getChildAt(0).performLongClick();
        PopupWindow pop = shadowOf(BaseApplication.application).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_delete).performClick();
        // Deletion must both show the toast and drop the row, and the server-side map must be
        // empty afterwards.
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && !texts(rv).contains("小站邀请"));
        assertTrue(NoticeArea.notices.isEmpty());
    }

    /** A notice checked for deletion stays checked when a new notice comes in, and the delete button removes it. */
    @Test
    public void checkedNoticeSurvivesNewNoticeAndIsDeleted() {
        MainFixture f = new MainFixture();
        XChatUtils.getInstance().xchatStatus = null;
        XChatUtils.getInstance().getXChatToken();
        waitUntil(() -> XChatUtils.getInstance().ifConnectStatus());
        NoticeArea.send(f.alice.id, 0, "系统", "周会", "card:{\"title\":\"周会\",\"desc1\":\"周一十点开会\"}", null);
        NoticeArea.send(f.alice.id, 0, "系统", "团建", "card:{\"title\":\"团建\",\"desc1\":\"周五下午团建\"}", null);
        // their pushes are handled before the list opens
        settle();
        NoticesActivity list = Robolectric.buildActivity(NoticesActivity.class,
                new Intent().putExtra("title", "用户通知").putExtra("isUserNotice", true)).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_notices);
        waitUntil(() -> texts(rv).contains("周一十点开会") && texts(rv).contains("周五下午团建"));

        rv.getChildAt(0).performLongClick();
        PopupWindow pop = shadowOf(BaseApplication.application).getLatestPopupWindow();
        // Multi-choose shows a checkbox on each row; the first row's text is recorded before it is
        // checked, so it can be recognised after the list changes.
        pop.getContentView().findViewById(R.id.tv_choose_more).performClick();
        waitUntil(() -> rv.getChildAt(0).findViewById(R.id.cb).getVisibility() == View.VISIBLE);
        String checked = texts(rv.getChildAt(0));
        rv.getChildAt(0).findViewById(R.id.cb).performClick();

        // The third notice arrives by push while the first row is checked, and row 0 must still
        // show the same notice with its box still checked.
        NoticeArea.send(f.alice.id, 0, "系统", "加班", "card:{\"title\":\"加班\",\"desc1\":\"周六加班\"}", null);
        waitUntil(() -> texts(rv).contains("周六加班"));
        assertTrue(((CheckBox) rv.getChildAt(0).findViewById(R.id.cb)).isChecked());
        assertEquals(checked, texts(rv.getChildAt(0)));

        // The bulk delete must remove only the checked notice: three become two, and no remaining
        // title is part of the recorded row text.
        list.findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> NoticeArea.notices.size() == 2);
        assertTrue(NoticeArea.notices.values().stream().noneMatch(n -> checked.contains(n.title)));
    }

    /** When no notification token can be had (the saved organization token has run out and the user was removed meanwhile), the list stops loading and shows its empty state. */
    @Test
    public void refusedNoticeTokenEndsTheLoad() {
        MainFixture f = new MainFixture();
        CompanyTokenBean ct = SaveCompanyTokenInfo.getInstance().queryLoginInfo();
        // Three hours back, 10,800,000 ms, puts the saved organization token past its renewal age,
        // so opening the list needs a renewal.
        ct.time = DateUtils.longToString(System.currentTimeMillis() - 3 * 3600 * 1000);
        SaveCompanyTokenInfo.getInstance().saveTokenInfo(ct);
        // With the user no longer a member, that renewal cannot succeed.
        f.org.members.remove(f.alice.id);
        NoticesActivity list = Robolectric.buildActivity(NoticesActivity.class,
                new Intent().putExtra("title", "用户通知").putExtra("isUserNotice", true)).setup().get();
        waitUntil(() -> list.findViewById(R.id.rl_default_empty_list).getVisibility() == View.VISIBLE);
    }
}
