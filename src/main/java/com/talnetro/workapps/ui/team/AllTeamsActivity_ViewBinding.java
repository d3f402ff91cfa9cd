/*
 * Connects AllTeamsActivity's view fields and its onViewClicked handler to views found under a
 * source view, and undoes that in unbind. The constructor looks up each required view by id, casts
 * it to the field's type and, for the five clickable ids, attaches a DebouncingOnClickListener
 * that forwards to onViewClicked. References to the clicked views are kept so unbind can detach
 * their listeners. unbind may run once; a second call throws IllegalStateException.
 */
package com.talnetro.workapps.ui.team;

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

public class AllTeamsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which marks the binding as released.
     */
    private AllTeamsActivity target;

    /**
     * Each field holds one view that got a click listener, so unbind can remove it.
     */
    private View view7f090213;
    private View view7f090221;
    private View view7f090270;
    private View view7f090291;
    private View view7f09059b;

    @UiThread
    public AllTeamsActivity_ViewBinding(final AllTeamsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        view7f090213 = view;
        // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
        // thread, so rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_right1, "field 'ivRight1' and method 'onViewClicked'");
        target.ivRight1 = Utils.castView(view, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
        view7f090221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTeamType = Utils.findRequiredViewAsType(source, R.id.tv_team_type, "field 'tvTeamType'", TextView.class);
        target.rvAllTeam = Utils.findRequiredViewAsType(source, R.id.rv_all_team, "field 'rvAllTeam'", RecyclerView.class);
        target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_group, "field 'llGroup' and method 'onViewClicked'");
        target.llGroup = Utils.castView(view, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
        view7f090270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
        target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
        view7f090291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        // tv_archive is bound only for its click; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_archive, "method 'onViewClicked'");
        view7f09059b = view;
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
        AllTeamsActivity target = this.target;
        // The target field doubles as the bound flag, so a second unbind fails instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.ivRight1 = null;
        target.tvTeamType = null;
        target.rvAllTeam = null;
        target.rvGroup = null;
        target.llGroup = null;
        target.llContent = null;
        target.llType = null;
        target.arrow = null;

        // Listeners are detached from the kept views so they no longer call into the activity.
        view7f090213.setOnClickListener(null);
        view7f090213 = null;
        view7f090221.setOnClickListener(null);
        view7f090221 = null;
        view7f090270.setOnClickListener(null);
        view7f090270 = null;
        view7f090291.setOnClickListener(null);
        view7f090291 = null;
        view7f09059b.setOnClickListener(null);
        view7f09059b = null;
    }
}
