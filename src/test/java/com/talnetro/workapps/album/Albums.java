package com.talnetro.workapps.album;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.addressbook.MemberListBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.robolectric.shadows.ShadowDialog;

import standin.server.AlbumArea;
import standin.server.FileArea;
import standin.server.Store;

/** Helpers shared by the album tests: state in the stand-ins, and taps the screens need. */
final class Albums {
    private Albums() {
    }

    static Store.Token token(Store.User u, Store.Org o) {
        return Store.token(Store.issueToken(u, o, false));
    }

    /** An album visible to the whole organization. */
    static AlbumArea.Album album(Store.Token t, String name) {
        AlbumArea.Album a = AlbumArea.album(t, name, "");
        java.util.Map<String, String> all = new java.util.LinkedHashMap<>();
        all.put("target_type", "TARGET_TYPE_ALL");
        all.put("target_id", "0");
        a.scopes.add(all);
        return a;
    }

    /** A photo already uploaded to the album (its bytes kept by the file stand-in). */
    static FileArea.F photo(Store.Token t, AlbumArea.Album a, String name, int w, int h) {
        FileArea.F f = FileArea.newFile("FILE_TYPE_PTOTO", a.id, a.id, name, false, t);
        FileArea.Blob b = new FileArea.Blob();
        b.bytes = png(w, h);
        b.name = name;
        f.urlId = FileArea.newUploadId();
        FileArea.blobs.put(f.urlId, b);
        f.size = b.bytes.length;
        f.width = w;
        f.height = h;
        return f;
    }

    static byte[] png(int w, int h) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The organization's members in the local address book, as the address-book sync leaves them. */
    static void members(Store.Org o) {
        List<MemberBean> list = new ArrayList<>();
        for (Store.Member m : o.members.values()) {
            MemberBean b = new MemberBean();
            b.empid = m.empId;
            b.name = m.name;
            b.remark = m.name;
            b.comid = o.id;
            list.add(b);
        }
        MembersDaoHelper.getInstance().saveMembers(new MemberListBean(1, 1, Long.parseLong(o.id), list));
    }

    /** Taps the row at position of a RecyclerView through touch events (for OnItemTouchListeners). */
    static void tap(RecyclerView rv, int position) {
        AppTest.settle();
        View child = rv.findViewHolderForAdapterPosition(position).itemView;
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        AppTest.settle();
    }

    /** Picks the entry named name in the operation dialog that is showing (rv_operate rows). */
    static void operate(String name) {
        Dialog d = ShadowDialog.getLatestDialog();
        AppTest.settle();
        RecyclerView rv = d.findViewById(R.id.rv_operate);
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            CharSequence text = ((TextView) row.findViewById(R.id.tv_operate)).getText();
            if (name.contentEquals(text)) {
                row.performClick();
                return;
            }
            seen.append(text).append(' ');
        }
        throw new AssertionError("no entry " + name + " in " + seen);
    }

    /** Picks an entry of the item dialog that DialogUtils shows. */
    static void pickItem(int position) {
        android.widget.ListView lv = com.talnetro.utilsmanager.dialog.DialogUtils.itemDialog.findViewById(R.id.listView_content);
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
    }

    /** The row view at position of a RecyclerView, laid out. */
    static View row(RecyclerView rv, int position) {
        AppTest.settle();
        rv.scrollToPosition(position);
        AppTest.settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }
}
