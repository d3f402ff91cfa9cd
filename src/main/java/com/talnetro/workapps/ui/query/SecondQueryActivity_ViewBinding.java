/*
 * Connects SecondQueryActivity's view fields to the views in its layout and later releases them.
 * The constructor finds each view by id under the source view and assigns it to the matching
 * activity field. unbind clears the stored target and then nulls every field, so the activity no
 * longer holds the views.
 */
package com.talnetro.workapps.ui.query;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecondQueryActivity_ViewBinding implements Unbinder {
  private SecondQueryActivity target;

  @UiThread
  public SecondQueryActivity_ViewBinding(SecondQueryActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent under source, using the quoted field description in
    // its message.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.editQuery, "field 'editQuery'", EditText.class);
    target.imageCancel = Utils.findRequiredViewAsType(source, R.id.imageCancel, "field 'imageCancel'", ImageView.class);
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.textNoData, "field 'textNoData'", TextView.class);
    target.textTag = Utils.findRequiredViewAsType(source, R.id.textTag, "field 'textTag'", TextView.class);
    target.textTitleContent = Utils.findRequiredViewAsType(source, R.id.textTitleContent, "field 'textTitleContent'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.relativeLoading = Utils.findRequiredViewAsType(source, R.id.relativeLoading, "field 'relativeLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondQueryActivity target = this.target;
    // A second unbind call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so repeated calls are detected by the check above.
    this.target = null;

    target.imageBack = null;
    target.editQuery = null;
    target.imageCancel = null;
    target.textNoData = null;
    target.textTag = null;
    target.textTitleContent = null;
    target.smartRefreshLayout = null;
    target.recycler = null;
    target.relativeLoading = null;
  }
}
