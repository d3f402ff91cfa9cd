package com.talnetro.workapps.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.xchat.setting.GroupChatSettingActivity;

import java.util.Map;

import org.junit.Test;

import standin.chat.ChatServer;

public class Job6_2GroupChatSettingsTest extends ChatTest {

    @Test
    public void pinsMutesAndLeavesTheGroup() {
        int team = chat("users", "Team", eidB, eidA, eidC);
        GroupChatSettingActivity.launch(BaseApplication.application, team, "users");
        GroupChatSettingActivity a = next(GroupChatSettingActivity.class);
        View root = a.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("Team") && texts(root).contains("3"));

        click(root, "置顶聊天");
        click(root, "消息免打扰");
        waitUntil(() -> Boolean.TRUE.equals(ChatServer.get().chatInfo(team, eidA).get("is_top")) && Integer.valueOf(1).equals(ChatServer.get().chatInfo(team, eidA).get("dnd")));
        click(root, "置顶聊天");
        click(root, "消息免打扰");
        waitUntil(() -> Boolean.FALSE.equals(ChatServer.get().chatInfo(team, eidA).get("is_top")) && Integer.valueOf(0).equals(ChatServer.get().chatInfo(team, eidA).get("dnd")));

        a.findViewById(R.id.exitChatText).performClick();
        dialogItem("退出群聊");
        waitUntil(a::isFinishing);
        assertEquals(true, ((Map<?, ?>) ChatServer.get().chatInfo(team, eidA).get("chat")).get("is_exited"));
        assertEquals(2, ((java.util.List<?>) ChatServer.get().chatInfo(team, eidB).get("members")).size());
        assertTrue(String.valueOf(last(team, eidB).get("msg")).contains("退出了群聊"));
    }
}
