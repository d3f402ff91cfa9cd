/*
 * Wires the child folder tile holder's icon and name label to views in its inflated tile and
 * clears them on unbind. Each lookup fails if its id is missing or the view has another type, and
 * a second unbind throws because the first one drops the holder reference.
 */
package com.talnetro.workapps.adapter.bookmark;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class BookMarketChildAdapter$BookMarketViewHolder_ViewBinding implements Unbinder {
  private BookMarketChildAdapter.BookMarketViewHolder target;

  @UiThread
  public BookMarketChildAdapter$BookMarketViewHolder_ViewBinding(
      BookMarketChildAdapter.BookMarketViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookMarketChildAdapter.BookMarketViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvChildName = null;
  }
}
