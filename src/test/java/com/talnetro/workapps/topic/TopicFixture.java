package com.talnetro.workapps.topic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.addressbook.MemberListBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.xchat.XChatUtils;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.chat.ChatServer;
import standin.server.Store;
import standin.server.TeamArea;
import standin.server.TopicArea;

/** A signed-in member (Alice) of an organization, its members in the local address book, a team of hers and its topics. */
final class TopicFixture {
    final Store.Org org;
    final Store.Member me, bob;
    final TeamArea.Team team;

    TopicFixture() {
        org = AppTest.orgWithUser("Acme", "Alice", "13800000001", "pw123456");
        Store.User user = Store.users.values().iterator().next();
        me = org.members.get(user.id);
        bob = Store.addMember(org, Store.addUser("Bob", "13800000002", null, "pw"));
        AppTest.signIn(user, org);
        List<MemberBean> list = new ArrayList<>();
        for (Store.Member m : org.members.values()) {
            MemberBean b = new MemberBean();
            b.empid = m.empId;
            b.oid = org.id;
            b.name = m.name;
            b.departments = new ArrayList<>();
            list.add(b);
        }
        MembersDaoHelper.getInstance().saveMembers(new MemberListBean(1, 1, Long.parseLong(org.id), list));
        List<String> members = new ArrayList<>();
        members.add(bob.empId);
        team = TeamArea.newTeam(org.id, me.empId, "Design", members);
    }

    TopicArea.Tag tag(String name) {
        TopicArea.Tag g = new TopicArea.Tag();
        g.id = Long.parseLong(Store.newId());
        g.name = name;
        g.ownerId = team.id;
        g.ownerType = "TAG_OWNER_TYPE_CHANNEL";
        g.type = "TAG_TYPE_TOPIC";
        TopicArea.tags.put(g.id, g);
        return g;
    }

    /** The next activity that the app asks to start, once it has asked. */
    static <T extends android.app.Activity> T nextStarted(Class<T> type) {
        AppTest.waitUntil(() -> Shadows.shadowOf(BaseApplication.application).peekNextStartedActivity() != null);
        return AppTest.next(type);
    }

    /** Connects the app to the chat stand-in as the signed-in member. */
    static void connectChat() {
        XChatUtils.getInstance().xchatStatus = null;
        XChatUtils.getInstance().getXChatToken();
        AppTest.waitUntil(() -> XChatUtils.getInstance().ifConnectStatus());
    }

    /** A discussion of the team (a channel chat of the chat stand-in) hosted by the given member. */
    int discussion(String title, Store.Member host) {
        return ChatServer.get().createChat("channel", (int) team.id, ChatServer.DISCUSSION, title, org.id, host.empId,
                java.util.Collections.singletonList(me.empId));
    }

    /** A topic of the team, created by the given member. */
    TopicArea.Topic topic(String title, Store.Member by) {
        TopicArea.Topic x = new TopicArea.Topic();
        x.id = Long.parseLong(Store.newId());
        x.channelId = team.id;
        x.eid = by.empId;
        x.oid = org.id;
        x.title = title;
        x.content = title + " 的内容";
        x.created = x.updated = System.currentTimeMillis() / 1000 - TopicArea.topics.size();
        TopicArea.topics.put(x.id, x);
        return x;
    }

    /** A comment on the topic (a reply when replyTo is not null), sent as the app sends it. */
    TopicArea.Comment comment(TopicArea.Topic x, Store.Member by, String text, TopicArea.Comment replyTo) {
        TopicArea.Comment c = new TopicArea.Comment();
        c.id = Long.parseLong(Store.newId());
        c.ownerType = "COMMENT_TYPE_TOPIC";
        c.ownerId = x.id;
        c.channelId = team.id;
        c.eid = by.empId;
        c.oid = org.id;
        c.type = "news";
        c.msg = "{\"text\":\"" + text + "\",\"images\":[]}";
        c.replyId = replyTo == null ? 0 : replyTo.id;
        c.created = System.currentTimeMillis() / 1000;
        TopicArea.comments.put(c.id, c);
        return c;
    }

    /** The first shown view under root that is a TextView with this text, or null. */
    static View byText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the nearest clickable view holding this text. */
    static void tap(View root, String text) {
        View v = byText(root, text);
        while (v != null && !v.hasOnClickListeners() && !(v instanceof android.widget.CompoundButton)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("nothing to tap for " + text);
        v.performClick();
    }

    /** The text of the latest toast (the app's toasts show a TextView of their own). */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : t.getView() instanceof TextView ? ((TextView) t.getView()).getText().toString()
                : ShadowToast.getTextOfLatestToast();
    }

    /** Taps the row of a list that reports taps through a touch listener (OnRvItemClickListener). */
    static void touchRow(androidx.recyclerview.widget.RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (byText(row, text) == null) continue;
            float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
            long t = android.os.SystemClock.uptimeMillis();
            rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
            return;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the text in the newest showing dialog that holds it: a row of a list dialog, or a view. */
    static void tapInDialog(String text) {
        AppTest.waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && AppTest.texts(d.getWindow().getDecorView()).contains(text)));
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int k = shown.size() - 1; k >= 0; k--) {
            if (!shown.get(k).isShowing()) continue;
            View root = shown.get(k).getWindow().getDecorView();
            ListView lv = list(root);
            for (int i = 0; lv != null && i < lv.getAdapter().getCount(); i++) {
                View row = lv.getAdapter().getView(i, null, lv);
                if (byText(row, text) != null) {
                    lv.performItemClick(row, i, i);
                    return;
                }
            }
            if (byText(root, text) != null) {
                tap(root, text);
                return;
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    /** The newest showing dialog of the given type. */
    @SuppressWarnings("unchecked")
    static <T extends android.app.Dialog> T dialog(Class<T> type) {
        AppTest.settle();
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int k = shown.size() - 1; k >= 0; k--) {
            if (type.isInstance(shown.get(k)) && shown.get(k).isShowing()) return (T) shown.get(k);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = list(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }
}
