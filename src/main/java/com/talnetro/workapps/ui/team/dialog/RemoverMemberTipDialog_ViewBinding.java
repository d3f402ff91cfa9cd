/*
 * Attaches a RemoverMemberTipDialog to its layout. It fills the title, content, scope row, tip and
 * container fields, and sends clicks on the cancel and confirm texts to onViewClicked, which tells
 * them apart by view id. The two clickable views are kept in fields so unbind can remove their
 * listeners.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class RemoverMemberTipDialog_ViewBinding implements Unbinder {
    private RemoverMemberTipDialog target;

    private View view7f09059e;
    private View view7f09062f;

    @UiThread
    public RemoverMemberTipDialog_ViewBinding(RemoverMemberTipDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup is required and typed, so a missing id or a view of another class fails here
        // rather than later. The checkbox is not bound here, because the dialog finds it itself.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.llRemoveFromScope = Utils.findRequiredViewAsType(source, R.id.ll_remove_from_scope, "field 'llRemoveFromScope'", LinearLayout.class);
        target.tvRemoveTip = Utils.findRequiredViewAsType(source, R.id.tv_remove_tip, "field 'tvRemoveTip'", TextView.class);
        target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view7f09059e = view;
        // The debouncing listener ignores repeat clicks in quick succession, which limits a double
        // tap to one cancel or confirm.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        view7f09062f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoverMemberTipDialog target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.content = null;
        target.llRemoveFromScope = null;
        target.tvRemoveTip = null;
        target.llDialog = null;

        // Removing the listeners stops these views from calling the released dialog.
        view7f09059e.setOnClickListener(null);
        view7f09059e = null;
        view7f09062f.setOnClickListener(null);
        view7f09062f = null;
    }
}
