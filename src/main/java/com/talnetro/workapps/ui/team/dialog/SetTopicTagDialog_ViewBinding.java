/*
 * ButterKnife binder for the tag dialog that finds the confirm text, close icon, tag RecyclerView
 * and title text in the inflated layout and assigns them to the dialog's fields. It routes clicks
 * on the confirm and close views to onViewClicked. It keeps those two views so that unbind can
 * detach their listeners and release every reference.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class SetTopicTagDialog_ViewBinding implements Unbinder {
    private SetTopicTagDialog target;

    private View view7f0905fb;
    private View view7f0901fc;

    @UiThread
    public SetTopicTagDialog_ViewBinding(final SetTopicTagDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, naming the field and method
        // in the message.
        view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onViewClicked'");
        target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
        view7f0905fb = view;
        // DebouncingOnClickListener drops further clicks that arrive before the current one is
        // handled, so a quick double tap is acted on once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view7f0901fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvSubscriber = Utils.findRequiredViewAsType(source, R.id.rv_subscriber, "field 'rvSubscriber'", RecyclerView.class);
        target.tvSubscriberNum = Utils.findRequiredViewAsType(source, R.id.tv_subscriber_num, "field 'tvSubscriberNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetTopicTagDialog target = this.target;
        // Calling unbind twice throws, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOperate = null;
        target.ivClose = null;
        target.rvSubscriber = null;
        target.tvSubscriberNum = null;

        // Removing the listeners stops the views from holding the dialog after unbind.
        view7f0905fb.setOnClickListener(null);
        view7f0905fb = null;
        view7f0901fc.setOnClickListener(null);
        view7f0901fc = null;
    }
}
