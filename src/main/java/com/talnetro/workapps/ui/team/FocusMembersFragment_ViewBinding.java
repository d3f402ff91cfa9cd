/*
 * Links the follower fragment's seven view fields to views in a root view. The constructor finds
 * each id under the given source view and casts it to the field's type. Butter Knife's required
 * lookup throws when an id is missing. unbind reverses this by nulling each field, and calling it
 * twice fails.
 */
package com.talnetro.workapps.ui.team;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class FocusMembersFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as cleared.
     */
    private FocusMembersFragment target;

    @UiThread
    public FocusMembersFragment_ViewBinding(FocusMembersFragment target, View source) {
        this.target = target;

        // The quoted field description is used only in the error raised when the view is missing.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.rlDefaultEmptyList = Utils.findRequiredViewAsType(source, R.id.rl_default_empty_list, "field 'rlDefaultEmptyList'", RelativeLayout.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.rvLetter = Utils.findRequiredViewAsType(source, R.id.rv_letter, "field 'rvLetter'", RecyclerView.class);
        target.haveDate = Utils.findRequiredViewAsType(source, R.id.have_date, "field 'haveDate'", NestedScrollView.class);
        target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemberNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FocusMembersFragment target = this.target;
        // A second unbind call reaches this check and throws, instead of silently nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so a repeated call fails at the
        // check above.
        this.target = null;

        target.rv = null;
        target.tvTip = null;
        target.rlDefaultEmptyList = null;
        target.tvAdd = null;
        target.rvLetter = null;
        target.haveDate = null;
        target.tvMemberNum = null;
    }
}
