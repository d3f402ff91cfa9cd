/*
 * ButterKnife binder that finds the logo RecyclerView in the inflated layout and assigns it to the
 * dialog's field, then clears that reference on unbind.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class SelectTeamLogoDialog_ViewBinding implements Unbinder {
    private SelectTeamLogoDialog target;

    @UiThread
    public SelectTeamLogoDialog_ViewBinding(SelectTeamLogoDialog target, View source) {
        this.target = target;

        target.rvLogo = Utils.findRequiredViewAsType(source, R.id.rv_logo, "field 'rvLogo'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTeamLogoDialog target = this.target;
        // A second unbind throws, because the first one has already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLogo = null;
    }
}
