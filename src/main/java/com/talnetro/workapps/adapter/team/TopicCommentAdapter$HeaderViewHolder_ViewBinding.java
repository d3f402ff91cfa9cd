/*
 * Fills HeaderViewHolder.tvLoadBefore from the header row's view with id tv_load_before and clears
 * it in unbind(), which throws on a second call because the first one nulls target.
 */
package com.talnetro.workapps.adapter.team;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class TopicCommentAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private TopicCommentAdapter.HeaderViewHolder target;

  @UiThread
  public TopicCommentAdapter$HeaderViewHolder_ViewBinding(TopicCommentAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws if the header layout lacks this id or the view is not a TextView.
    target.tvLoadBefore = Utils.findRequiredViewAsType(source, R.id.tv_load_before, "field 'tvLoadBefore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicCommentAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadBefore = null;
  }
}
