/*
 * Robolectric tests drive the owner's path from team management into the component settings and
 * check what reaches the server's team record. The helper `components` opens `TeamManagerActivity`
 * for the team and waits for its title. It then taps the "团队组件" row and returns the
 * `ComponentManagerActivity` that this starts. Each test taps one component row to reach
 * `ComponentSettingActivity`, changes a setting and polls `team.functionSettings` until the change
 * arrives.
 */
package com.talnetro.workapps.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.ui.team.ComponentManagerActivity;
import com.talnetro.workapps.ui.team.ComponentSettingActivity;
import com.talnetro.workapps.ui.team.TeamManagerActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.Store;
import standin.server.TeamArea;

/** Job 8.5: from team management the owner forbids plain members to post topics. */
public class Job8_5ComponentSettingsTest extends AppTest {

    @Test
    public void forbidMembersToPostTopics() {
        // The fixture signs in Alice as `f.me`, so the team below is owned by the signed-in user,
        // which is what the settings screens need.
        TeamFixture f = new TeamFixture();
        TeamArea.Team team = f.team("Ops", f.me, f.addMember("Bob", "13800000002"));
        // The topic row leads to the settings screen, and `next` takes the activity it started.
        components(team).findViewById(R.id.relativeTopicSetting).performClick();
        ComponentSettingActivity topic = next(ComponentSettingActivity.class);
        TeamFixture.byText(topic.getWindow().getDecorView(), "禁止成员发布话题").performClick();
        // The switch's change reaches the team record asynchronously, so the JSON flag
        // `forbit_topic_type.normal` is polled instead of asserted at once.
        waitUntil(() -> team.functionSettings.getAsJsonObject("forbit_topic_type").get("normal").getAsBoolean());
        // The screen still shows its "主题设置" title after the change, so the switch did not leave
        // the topic settings page.
        assertTrue(texts(topic.getWindow().getDecorView()).contains("主题设置"));
    }

    @Test
    public void addMemberToDownloadWhiteList() {
        TeamFixture f = new TeamFixture();
        // Bob is kept in a variable because his `empId` is the exact entry expected in the white
        // list.
        Store.Member bob = f.addMember("Bob", "13800000002");
        TeamArea.Team team = f.team("Ops", f.me, bob);
        components(team).findViewById(R.id.relativeFileSetting).performClick();
        ComponentSettingActivity file = next(ComponentSettingActivity.class);
        // the add button of the download list follows the switch "禁止访客下载" and the list
        View guestDown = TeamFixture.byText(file.getWindow().getDecorView(), "禁止访客下载");
        ViewGroup rows = (ViewGroup) guestDown.getParent();
        // Position +2 skips the switch's neighbour (the list) to reach the add button. A row
        // inserted between them in the layout would make this click hit the wrong view.
        rows.getChildAt(rows.indexOfChild(guestDown) + 2).performClick();
        // The add button starts a member picker. The test does not run that picker; it only takes
        // the intent so it can answer it.
        Intent toAdd = shadowOf(file).getNextStartedActivity();
        TeamMemberBean picked = new TeamMemberBean();
        picked.Eid = bob.empId;
        picked.name = "Bob";
        // The answer has the same shape a picker would send back: an `ArrayList` of
        // `TeamMemberBean` under "data", with `Eid` set to Bob's `empId`.
        shadowOf(file).receiveResult(toAdd, Activity.RESULT_OK,
                new Intent().putExtra("data", new ArrayList<>(Collections.singletonList(picked))));
        // Either list changing ends the wait. A write to the upload list then fails the asserts
        // below instead of timing out.
        waitUntil(() -> team.functionSettings.getAsJsonArray("file_download_white_list").size() > 0
                || team.functionSettings.getAsJsonArray("file_upload_white_list").size() > 0);
        // The JSON text is compared exactly, so it must hold one element, Bob's id, and no other
        // entry.
        assertEquals("[\"" + bob.empId + "\"]", team.functionSettings.getAsJsonArray("file_download_white_list").toString());
        assertEquals("[]", team.functionSettings.getAsJsonArray("file_upload_white_list").toString());
    }

    /** Opens the team's manager page and from it the component list. */
    private ComponentManagerActivity components(TeamArea.Team team) {
        // `setup()` takes the activity through create, start and resume, with the team id passed
        // as the "teamId" extra.
        TeamManagerActivity manager = Robolectric.buildActivity(TeamManagerActivity.class,
                new Intent(BaseApplication.application, TeamManagerActivity.class).putExtra("teamId", team.id)).setup().get();
        View root = manager.getWindow().getDecorView();
        // The team title showing is the sign that the team's data has loaded before any row is
        // tapped.
        waitUntil(() -> texts(root).contains(team.title));
        settle();

        // `tapRow` climbs from the text to the nearest ancestor with a click listener, since the
        // label itself is not clickable.
        TeamFixture.tapRow(root, "团队组件");
        return next(ComponentManagerActivity.class);
    }
}
