package com.talnetro.workapps.chat;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.github.welveria.rn.xrpc.RNXRPCClient;
import com.github.welveria.xchat.XChat;
import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.addressbook.MemberListBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.chat_msg.TextMsg;
import com.talnetro.workapps.ui.xchat.XChatUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.chat.ChatServer;
import standin.server.Store;

/** Alice (signed in, the app's chat client) and Bob and Carol (a second chat client each) in one organization. */
public abstract class ChatTest extends AppTest {
    static final String WS = "wss://im.chat-service.example/ws";
    Store.Org org;
    Store.User alice, bob, carol;
    String eidA, eidB, eidC;

    @Before
    public void people() {
        alice = Store.addUser("Alice", "13800000001", null, "pw");
        org = Store.addOrg("Acme", alice);
        bob = Store.addUser("Bob", "13800000002", null, "pw");
        carol = Store.addUser("Carol", "13800000003", null, "pw");
        eidA = org.members.get(alice.id).empId;
        eidB = Store.addMember(org, bob).empId;
        eidC = Store.addMember(org, carol).empId;
        List<MemberBean> list = new ArrayList<>();
        for (Store.Member m : org.members.values()) {
            MemberBean b = new MemberBean();
            b.empid = m.empId;
            b.name = m.name;
            b.oid = org.id;
            list.add(b);
        }
        MembersDaoHelper.getInstance().saveMembers(new MemberListBean(1, 1, Long.parseLong(org.id), list));
        signIn(alice, org);
        connect();
    }

    /** Adds Dan to the organization and to the local address book, and returns his eid. */
    String addDan() {
        String eidD = Store.addMember(org, Store.addUser("Dan", "13800000004", null, "pw")).empId;
        MemberListBean local = MembersDaoHelper.getInstance().queryDBInfo();
        MemberBean dan = new MemberBean();
        dan.empid = eidD;
        dan.name = "Dan";
        local.members.add(dan);
        MembersDaoHelper.getInstance().saveMembers(local);
        return eidD;
    }

    /** Connects the app's chat client as the signed-in user, the way the main screen does. */
    static void connect() {
        XChatUtils.getInstance().xchatStatus = null;
        XChatUtils.getInstance().getXChatToken();
        waitUntil(() -> XChatUtils.getInstance().ifConnectStatus());
    }

    /** A second chat client (another device) for the user. */
    XChat client(Store.User u) {
        XChat x = new XChat();
        x.setXRPC(new RNXRPCClient());
        x.open(u.id, org.id, org.members.get(u.id).empId, WS, Store.issueToken(u, org, false));
        return x;
    }

    /** A chat made on the chat server: "user" for two, "users" for a group (owner first). */
    int chat(String type, String title, String... eids) {
        return ChatServer.get().createChat(type, 0, null, title, org.id, eids[0], Arrays.asList(eids).subList(1, eids.length));
    }

    static void say(XChat from, String type, int chatId, String text) {
        from.sendRawMsg(type, chatId, "text", TextMsg.of(text));
    }

    @SuppressWarnings("unchecked")
    static List<Object> msgs(int chatId, String viewer) {
        return ChatServer.get().messages(chatId, viewer);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> last(int chatId, String viewer) {
        List<Object> l = msgs(chatId, viewer);
        return (Map<String, Object>) l.get(l.size() - 1);
    }

    /** The fragment, shown in a plain host activity. */
    static <T extends Fragment> T show(T fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return fragment;
    }

    /** Clicks the button of the open message dialog that shows the given text. */
    static void clickDialog(String text) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Clicks the first visible view under root whose text is the given text. */
    static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text + " in\n" + texts(root));
        v.performClick();
        settle();
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Clicks the item of the latest popup menu that shows the given text. */
    static void popup(String text) {
        click(shadowOf(BaseApplication.application).getLatestPopupWindow().getContentView(), text);
    }

    /** The laid-out row of a list or recycler view that shows the given text. */
    static View row(android.view.ViewGroup list, String text) {
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text + " in\n" + texts(list));
    }

    /** The row of the chat's message list that shows a message with the given text, scrolled into view. */
    static View message(android.widget.ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof com.talnetro.workapps.bean.chat.ChatMsgListBean
                    && String.valueOf(((com.talnetro.workapps.bean.chat.ChatMsgListBean) item).exChangeMsg.msg).contains(text)) {
                list.setSelection(i);
                settle();
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 800);
                return list.getChildAt(i - list.getFirstVisiblePosition());
            }
        }
        throw new AssertionError("no message " + text);
    }

    /** Picks the item with the given text in the latest list dialog. */
    static void dialogItem(String text) {
        settle();
        android.widget.ListView l = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View item = l.getAdapter().getView(i, null, l);
            if (texts(item).contains(text)) {
                l.performItemClick(item, i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T f = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The text of the latest toast (the app's toasts are custom views). */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView()).getText().toString();
    }
}
