/*
 * Wires the folder group row holder's name label and nested list to views in its inflated row, and
 * clears them again on unbind. A lookup fails when its id is absent or the view has another type;
 * unbind throws on a second call because the first one nulls its holder reference.
 */
package com.talnetro.workapps.adapter.bookmark;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class BookMarketAdapter$BookMarketViewHolder_ViewBinding implements Unbinder {
  private BookMarketAdapter.BookMarketViewHolder target;

  @UiThread
  public BookMarketAdapter$BookMarketViewHolder_ViewBinding(BookMarketAdapter.BookMarketViewHolder target,
      View source) {
    this.target = target;

    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.rvChild = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'rvChild'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookMarketAdapter.BookMarketViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
    target.rvChild = null;
  }
}
