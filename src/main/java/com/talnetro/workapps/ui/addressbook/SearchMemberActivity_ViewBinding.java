/*
 * Connects SearchMemberActivity's five @BindView fields to views in source by id. Each required
 * lookup fails at bind time if a view is absent or has a different type. unbind clears every field
 * again.
 */
package com.talnetro.workapps.ui.addressbook;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class SearchMemberActivity_ViewBinding implements Unbinder {
  private SearchMemberActivity target;

  @UiThread
  public SearchMemberActivity_ViewBinding(SearchMemberActivity target, View source) {
    this.target = target;

    target.editQuery = Utils.findRequiredViewAsType(source, R.id.editQuery, "field 'editQuery'", EditText.class);
    target.imageCancel = Utils.findRequiredViewAsType(source, R.id.imageCancel, "field 'imageCancel'", ImageView.class);
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.textNoData, "field 'textNoData'", TextView.class);
    target.textTitleContent = Utils.findRequiredViewAsType(source, R.id.textTitleContent, "field 'textTitleContent'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMemberActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editQuery = null;
    target.imageCancel = null;
    target.textNoData = null;
    target.textTitleContent = null;
    target.recycler = null;
  }
}
