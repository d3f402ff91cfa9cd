/*
 * Tests renaming a group through GroupNameActivity. A valid new name is saved and announced to the
 * other members. An empty name disables saving, and input beyond 20 characters is cut off.
 */
package com.talnetro.workapps.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.xchat.setting.GroupNameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.chat.ChatServer;

public class Job6_3RenameGroupTest extends ChatTest {

    /**
     * Builds the rename screen for a group chat, pre-filled with the current name Team through the
     * groupName extra.
     */
    GroupNameActivity open(int chatId) {
        Intent i = new Intent(BaseApplication.application, GroupNameActivity.class)
                .putExtra("chatId", chatId).putExtra("chatType", "users").putExtra("groupName", "Team");
        return Robolectric.buildActivity(GroupNameActivity.class, i).setup().get();
    }

    @Test
    public void renamesTheGroup() {
        int team = chat("users", "Team", eidA, eidB, eidC);
        GroupNameActivity a = open(team);
        ((EditText) a.findViewById(R.id.editName)).setText("Design crew");
        a.findViewById(R.id.btnRight).performClick();
        // Saving is asynchronous. The success toast is the signal, and the screen must be
        // finishing by then.
        waitUntil(() -> "修改成功".equals(toast()));
        assertTrue(a.isFinishing());
        // The change is checked from B's side: the chat title has the new name, and B's last
        // message mentions it.
        assertEquals("Design crew", ((java.util.Map<?, ?>) ChatServer.get().chatInfo(team, eidB).get("chat")).get("title"));
        assertTrue(String.valueOf(last(team, eidB).get("msg")).contains("Design crew"));
    }

    @Test
    public void refusesAnEmptyOrTooLongName() {
        int team = chat("users", "Team", eidA, eidB);
        GroupNameActivity a = open(team);
        EditText name = a.findViewById(R.id.editName);
        name.setText("");
        // An empty name leaves the save button disabled.
        assertFalse(a.findViewById(R.id.btnRight).isEnabled());
        // 21 characters are typed but only 20 are kept, so the field caps input at 20.
        name.setText("123456789012345678901");
        assertEquals(20, name.getText().length());
        // The title stays Team because save was never tapped.
        assertEquals("Team", ((java.util.Map<?, ?>) ChatServer.get().chatInfo(team, eidA).get("chat")).get("title"));
    }
}
