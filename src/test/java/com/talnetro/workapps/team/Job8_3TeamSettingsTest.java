/*
 * A member of Bob's team turns notifications off from SettingActivity and then applies to quit.
 * The setting is saved on the server as dnd 1 and read back by a freshly built settings page.
 * Quitting creates a TeamArea application of type 2 and leaves the membership in place.
 */
package com.talnetro.workapps.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.team.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.TeamArea;

/** Job 8.3: a member mutes the team's notifications and applies to quit it. */
public class Job8_3TeamSettingsTest extends AppTest {

    @Test
    public void muteAndApplyToQuit() {
        TeamFixture f = new TeamFixture();
        TeamArea.Team team = f.team("Ops", f.addMember("Bob", "13800000002"), f.me);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(BaseApplication.application, SettingActivity.class).putExtra("teamId", team.id)).setup().get();
        View root = settings.getWindow().getDecorView();
        // The page has loaded once the notification label shows.
        waitUntil(() -> texts(root).contains("全部通知"));

        ((View) TeamFixture.byText(root, "清空消息").getParent().getParent()).performClick();
        // The dialog option turns off notifications, which the server records as dnd 1 on my
        // membership.
        TeamFixture.tapInDialog("不通知");
        waitUntil(() -> team.members.get(f.me.empId).dnd == 1);
        // A second page built from the same intent shows that the choice is read back from the
        // server, not kept on screen.
        View again = Robolectric.buildActivity(SettingActivity.class, settings.getIntent()).setup().get().getWindow().getDecorView();
        waitUntil(() -> texts(again).contains("不通知"));

        // The quit row is found on the first page, which is still live.
        TeamFixture.byText(root, "申请退出团队").performClick();
        waitUntil(settings::isFinishing);
        TeamArea.Apply apply = TeamArea.applies.values().iterator().next();
        assertNotNull(apply);
        assertEquals(f.me.empId, apply.eid);
        assertEquals(2, apply.type);
        // Applying to quit leaves the membership in place; only an application of type 2 is
        // stored.
        assertTrue(team.members.containsKey(f.me.empId));
    }
}
