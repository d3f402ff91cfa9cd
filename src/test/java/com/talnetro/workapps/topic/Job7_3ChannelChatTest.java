/*
 * Opens a discussion hosted by Bob, with Alice as member, directly in ChannelChatActivity. It
 * sends a message through the input and checks that the message reaches the chat server and
 * appears in the message list. The final check reads the messages as Bob sees them, which shows
 * that the recorded sender is Alice.
 */
package com.talnetro.workapps.topic;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.xchat.channel.ChannelChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.chat.ChatServer;

/** Job 7.3: read and send messages in a team discussion. */
public class Job7_3ChannelChatTest extends AppTest {

    @Test
    public void chatInDiscussion() {
        TopicFixture f = new TopicFixture();
        // Bob hosts and Alice is the only listed member, so the message sent later comes from a
        // member who is not the host.
        int id = f.discussion("周会", f.bob);
        TopicFixture.connectChat();
        ChannelChatActivity chat = Robolectric.buildActivity(ChannelChatActivity.class,
                new Intent(BaseApplication.application, ChannelChatActivity.class).putExtra("chatId", id).putExtra("chatType", "channel"))
                .setup().get();
        // The discussion title showing anywhere on the screen marks the chat as loaded before the
        // input is used.
        waitUntil(() -> texts(chat.getWindow().getDecorView()).contains("周会"));
        ((EditText) chat.findViewById(R.id.editMessage)).setText("议程已发");
        chat.findViewById(R.id.btnSend).performClick();
        waitUntil(() -> String.valueOf(ChatServer.get().messages(id, f.me.empId)).contains("议程已发"));
        waitUntil(() -> texts(chat.findViewById(R.id.chat_list)).contains("议程已发"));
        // Entries print as key=value, so eid= followed by Alice's id marks her as the sender in
        // Bob's copy.
        assertTrue(String.valueOf(ChatServer.get().messages(id, f.bob.empId)).contains("eid=" + f.me.empId));
    }
}
