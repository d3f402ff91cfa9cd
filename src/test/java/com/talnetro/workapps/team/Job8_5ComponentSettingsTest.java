package com.talnetro.workapps.team;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.team.ComponentManagerActivity;
import com.talnetro.workapps.ui.team.ComponentSettingActivity;
import com.talnetro.workapps.ui.team.TeamManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.TeamArea;

/** Job 8.5: from team management the owner forbids plain members to post topics. */
public class Job8_5ComponentSettingsTest extends AppTest {

    @Test
    public void forbidMembersToPostTopics() {
        TeamFixture f = new TeamFixture();
        TeamArea.Team team = f.team("Ops", f.me, f.addMember("Bob", "13800000002"));
        TeamManagerActivity manager = Robolectric.buildActivity(TeamManagerActivity.class,
                new Intent(BaseApplication.application, TeamManagerActivity.class).putExtra("teamId", team.id)).setup().get();
        View root = manager.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("Ops"));
        settle();

        TeamFixture.tapRow(root, "团队组件");
        ComponentManagerActivity components = next(ComponentManagerActivity.class);
        components.findViewById(R.id.relativeTopicSetting).performClick();
        ComponentSettingActivity topic = next(ComponentSettingActivity.class);
        TeamFixture.byText(topic.getWindow().getDecorView(), "禁止成员发布话题").performClick();
        waitUntil(() -> team.functionSettings.getAsJsonObject("forbit_topic_type").get("normal").getAsBoolean());
        assertTrue(texts(topic.getWindow().getDecorView()).contains("主题设置"));
    }
}
