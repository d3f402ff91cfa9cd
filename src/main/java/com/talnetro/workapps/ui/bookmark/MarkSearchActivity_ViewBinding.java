/*
 * Binds the bookmark search screen's views into the activity's fields and routes taps on its back
 * icon to the activity's onViewClicked, then undoes both in unbind. The constructor looks up each
 * view by id under the given root and throws if a view is missing or has another type. unbind may
 * run once per binding, because a second call finds the target already cleared and throws.
 */
package com.talnetro.workapps.ui.bookmark;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarkSearchActivity_ViewBinding implements Unbinder {
    private MarkSearchActivity target;

    /**
     * Kept so unbind can detach the listener from the same view it was attached to.
     */
    private View ivLeftView;

    @UiThread
    public MarkSearchActivity_ViewBinding(MarkSearchActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvMarks = Utils.findRequiredViewAsType(source, R.id.rv_marks, "field 'rvMarks'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.etKeyWord = Utils.findRequiredViewAsType(source, R.id.et_key_word, "field 'etKeyWord'", EditText.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.rlDefaultEmptyList = Utils.findRequiredViewAsType(source, R.id.rl_default_empty_list, "field 'rlDefaultEmptyList'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        ivLeftView = view;
        // ButterKnife's debouncing listener drops a second tap that arrives before the first one
        // has been handled, so a quick double tap reaches onViewClicked once.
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
        MarkSearchActivity target = this.target;
        // A null target means this binding was already released, so a repeat call stops here
        // instead of writing to stale fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvMarks = null;
        target.smartRefreshLayout = null;
        target.etKeyWord = null;
        target.tvTip = null;
        target.rlDefaultEmptyList = null;

        // Removing the listener drops the anonymous class, and with it the captured activity
        // reference, from the view.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
