/*
 * Connects FileQuoteListActivity's view fields to the views of an inflated layout and later
 * releases them. The constructor looks up each id in the source view and assigns it with a type
 * check. unbind clears the same fields and may be called only once per instance.
 */
package com.talnetro.workapps.ui.file;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class FileQuoteListActivity_ViewBinding implements Unbinder {
    private FileQuoteListActivity target;

    @UiThread
    public FileQuoteListActivity_ViewBinding(FileQuoteListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type, so a layout change fails here rather than as a later null.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvQuote = Utils.findRequiredViewAsType(source, R.id.rv_quote, "field 'rvQuote'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.rlDefaultEmptyList = Utils.findRequiredViewAsType(source, R.id.rl_default_empty_list, "field 'rlDefaultEmptyList'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FileQuoteListActivity target = this.target;
        // A second unbind call throws instead of doing nothing, because the first call cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.ivLeft = null;
        target.tvTitle = null;
        target.rvQuote = null;
        target.swipe = null;
        target.tvTip = null;
        target.rlDefaultEmptyList = null;
    }
}
