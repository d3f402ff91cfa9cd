package com.talnetro.workapps.file;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.base.DoInFirstOpenApp;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.addressbook.MemberListBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.team.TeamHome;
import com.talnetro.workapps.ui.file.FileListFragment;
import com.talnetro.workapps.ui.team.TeamMainActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.server.FileArea;
import standin.server.Store;
import standin.server.TeamArea;

/** A signed-in member (Alice, owner of team "Design"), the members in the local address book, and team files. */
final class FileFixture {
    final Store.Org org;
    final Store.User user;
    final Store.Member me;
    final Store.Token token = new Store.Token();
    /** The team that file() and folder() fill and openLibrary() shows. */
    TeamArea.Team team;

    FileFixture() {
        try {
            DoInFirstOpenApp.prepareData(BaseApplication.application); // the app's storage folders, as at start
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        org = AppTest.orgWithUser("Acme", "Alice", "13800000001", "pw123456");
        user = Store.users.values().iterator().next();
        me = org.members.get(user.id);
        AppTest.signIn(user, org);
        token.userId = user.id;
        token.orgId = org.id;
        token.empId = me.empId;
        team = TeamArea.newTeam(org.id, me.empId, "Design", new ArrayList<>());
        saveMembers();
    }

    Store.Member addMember(String name, String mobile) {
        Store.Member m = Store.addMember(org, Store.addUser(name, mobile, null, "pw"));
        saveMembers();
        return m;
    }

    /** Signs another member in (the app then acts as that member). */
    void signIn(Store.Member m) {
        AppTest.signIn(Store.users.get(m.userId), org);
    }

    /** A finished upload in the team library (parent 0 = top level). */
    FileArea.F file(String name, long parent, String content) {
        FileArea.F f = FileArea.newFile("FILE_TYPE_CHANNEL", team.id, parent, name, false, token);
        FileArea.Blob b = new FileArea.Blob();
        b.bytes = content.getBytes(StandardCharsets.UTF_8);
        b.name = name;
        f.urlId = FileArea.newUploadId();
        f.size = b.bytes.length;
        FileArea.blobs.put(f.urlId, b);
        return f;
    }

    FileArea.F folder(String name, long parent) {
        return FileArea.newFile("FILE_TYPE_CHANNEL", team.id, parent, name, true, token);
    }

    /** The team's home page with its panel open on the file tab, once the file list has loaded. */
    FileListFragment openLibrary() {
        TeamMainActivity home = TeamHome.open(team, 1);
        FileListFragment[] found = {null};
        AppTest.waitUntil(() -> (found[0] = find(home)) != null && found[0].fileListAdapter != null);
        return found[0];
    }

    /** The row view at position of a list, scrolled into view. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        AppTest.waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What the library's rows show, one text a line. */
    static String listed(FileListFragment lib) {
        RecyclerView rv = lib.getView().findViewById(R.id.listFile);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lib.fileList.size(); i++) sb.append(AppTest.texts(row(rv, i)));
        return sb.toString();
    }

    /** The text of the last toast that DialogUtils showed. */
    static String toast() {
        return DialogUtils.toast == null ? null : String.valueOf(((android.widget.TextView) DialogUtils.toast.getView()).getText());
    }

    /** Confirms the message dialog that DialogUtils shows. */
    static void confirm() {
        DialogUtils.messageDialog.findViewById(R.id.buttonPositive).performClick();
    }

    static FileListFragment find(FragmentActivity a) {
        List<Fragment> all = new ArrayList<>(a.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof FileListFragment) return (FileListFragment) all.get(i);
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        return null;
    }

    private void saveMembers() {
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
    }
}
