package com.talnetro.workapps.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.xchat.chatui.ChatForNewActivity;
import com.talnetro.workapps.ui.xchat.setting.GroupChatManagerActivity;
import com.talnetro.workapps.ui.xchat.setting.GroupNoticeActivity;
import com.talnetro.workapps.utils.SurgeOperator;

import org.junit.Test;
import org.robolectric.Robolectric;

import rx.Observable;
import rx.observers.TestSubscriber;

import standin.chat.ChatServer;
import standin.server.ChatRestArea;

/** The rules of group chats: who may publish a notice, muting, dissolving. */
public class ChatRulesTest extends ChatTest {

    /**
     * canEdit is set so the editor is usable, which leaves the permission check to the send.
     */
    void publish(int chatId, String text) {
        Intent i = new Intent(BaseApplication.application, GroupNoticeActivity.class).putExtra("chatId", chatId)
                .putExtra("chatType", "users").putExtra("canEdit", true);
        GroupNoticeActivity a = Robolectric.buildActivity(GroupNoticeActivity.class, i).setup().get();
        ((EditText) a.findViewById(R.id.editTitle)).setText("Note");
        ((EditText) a.findViewById(R.id.editNotice)).setText(text);
        a.findViewById(R.id.btnRight).performClick();
        settle();
    }

    @Test
    public void onlyManagersPublishNoticesUnlessEveryoneMay() {
        // The owner is eidB, so the signed-in user with eidA is a plain member; the first send is
        // refused with a toast and stores no notice.
        int team = chat("users", "Team", eidB, eidA, eidC);
        publish(team, "from a member");
        waitUntil(() -> "没有权限".equals(toast()));
        assertNull(ChatRestArea.notices.get(team));

        // Turning on general_settings for this chat lets any member publish, so the same send now
        // stores the notice.
        ChatRestArea.settings.computeIfAbsent(team, k -> new ChatRestArea.Settings()).general_settings = true;
        publish(team, "from a member");
        waitUntil(() -> ChatRestArea.notices.get(team) != null);
        assertEquals("from a member", ChatRestArea.notices.get(team).get(0).content);
    }

    @Test
    public void aMutedMemberCannotSpeakButAWhiteListedOneCan() {
        int team = chat("users", "Team", eidB, eidA, eidC);
        // forbit_settings mutes the group, so an opened chat hides the input bar and shows the
        // cannot-speak text.
        ChatRestArea.Settings s = ChatRestArea.settings.computeIfAbsent(team, k -> new ChatRestArea.Settings());
        s.forbit_settings = true;
        ChatForNewActivity a = Job5_3ReadHistoryTest.open(team, "users").get();
        waitUntil(() -> a.findViewById(R.id.textCantSpeak).isShown());
        assertEquals(View.GONE, a.findViewById(R.id.input_bar).getVisibility());

        // Putting the signed-in user's eid on the white list makes a freshly opened chat show the
        // input bar again while the group stays muted.
        s.white_list.add(eidA);
        ChatForNewActivity b = Job5_3ReadHistoryTest.open(team, "users").get();
        settle();
        assertEquals(View.VISIBLE, b.findViewById(R.id.input_bar).getVisibility());
    }

    @Test
    public void aDissolvedGroupIsClosedToItsMembers() {
        // eidA is listed first, so here the signed-in user owns the group.
        int team = chat("users", "Team", eidA, eidB);
        Intent open = new Intent(BaseApplication.application, GroupChatManagerActivity.class).putExtra("chatId", team).putExtra("chatType", "users");
        GroupChatManagerActivity m = Robolectric.buildActivity(GroupChatManagerActivity.class, open).setup().get();
        waitUntil(() -> find(m.getWindow().getDecorView(), "解散群聊") != null);
        click(m.getWindow().getDecorView(), "解散群聊");
        clickDialog("解散");
        // The dissolve is confirmed in the dialog and then checked on the server, as the other
        // member sees the chat, through its is_deleted flag.
        waitUntil(() -> Boolean.TRUE.equals(((java.util.Map<?, ?>) ChatServer.get().chatInfo(team, eidB).get("chat")).get("is_deleted")));

        ChatForNewActivity a = Job5_3ReadHistoryTest.open(team, "users").get();
        settle();
        waitUntil(() -> a.findViewById(R.id.textCantSpeak).isShown());
        // Reopening the dissolved chat shows the cannot-speak line, and its text must contain 解散.
        assertTrue(((TextView) a.findViewById(R.id.textCantSpeak)).getText().toString().contains("解散"));
    }

    /** Chat updates that come inside the one-second window are dropped without using up what the subscriber asked for, so the stream still ends. */
    @Test
    public void droppedUpdatesDoNotStallTheStream() {
        // Asks for two items. Value 1 is delivered and uses one request, while values 2 to 5
        // arrive within the window and are dropped. Completion still reaches the subscriber with
        // one request unused.
        TestSubscriber<Integer> s = new TestSubscriber<>(2L);
        Observable.range(1, 5).lift(SurgeOperator.<Integer>createDefault()).subscribe(s);
        s.assertValues(1);
        s.assertCompleted();
    }
}
