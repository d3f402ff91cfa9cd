/*
 * Connects FolderActivity's view fields to views found by id under a root view, and sends clicks
 * on the right label, the move/confirm button and the create-folder label to onViewClicked.
 * Required lookups throw when a view is missing or has another type. The clicked views are kept in
 * fields so unbind can later remove their listeners and clear every reference.
 */
package com.talnetro.workapps.ui.bookmark;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class FolderActivity_ViewBinding implements Unbinder {
    private FolderActivity target;

    /**
     * Kept only so unbind can detach the click listener from the right-hand label.
     */
    private View rightView;
    private View removeView;
    private View createFolderView;

    @UiThread
    public FolderActivity_ViewBinding(final FolderActivity target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The same view fills a field and also gets a click handler, so it is looked up once and
        // then cast.
        View view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightView = view;
        // The debouncing listener suppresses rapid repeat clicks before passing the view on to
        // onViewClicked, which tells the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvFolderPath = Utils.findRequiredViewAsType(source, R.id.tv_folder_path, "field 'tvFolderPath'", TextView.class);
        target.rvFolders = Utils.findRequiredViewAsType(source, R.id.rv_folders, "field 'rvFolders'", RecyclerView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onViewClicked'");
        target.tvRemove = Utils.castView(view2, R.id.tv_remove, "field 'tvRemove'", TextView.class);
        removeView=view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);

        // The create-folder label has no field on the activity; it is looked up only to attach the
        // click handler.
        View view3 = Utils.findRequiredView(source, R.id.tv_create_folder, "method 'onViewClicked'");
        createFolderView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FolderActivity target = this.target;
        // target is cleared first, so a second unbind call fails with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvFolderPath = null;
        target.rvFolders = null;
        target.tvRemove = null;
        target.llBottom = null;
        target.ivRight1 = null;

        // Removing the listeners lets the views no longer hold the binding, and through it the
        // activity.
        rightView.setOnClickListener(null);
        rightView = null;
        removeView.setOnClickListener(null);
        removeView = null;
        createFolderView.setOnClickListener(null);
        createFolderView = null;
    }
}
