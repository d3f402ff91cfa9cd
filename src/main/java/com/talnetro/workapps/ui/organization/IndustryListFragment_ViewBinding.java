/*
 * Looks up the close icon and the two list views of the industry list fragment into its fields
 * from the source view; no click handlers are attached here. unbind nulls the three fields and
 * works only once, throwing IllegalStateException if it is called again.
 */
package com.talnetro.workapps.ui.organization;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

/**
 * Looks up the views of the industry list dialog; unbind releases them.
 */
public class IndustryListFragment_ViewBinding implements Unbinder {
  private IndustryListFragment target;

  @UiThread
  public IndustryListFragment_ViewBinding(IndustryListFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source and to have the given type; otherwise it
    // throws with the quoted field name in the message.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.listFirstClass = Utils.findRequiredViewAsType(source, R.id.listFirstClass, "field 'listFirstClass'", ListView.class);
    target.listSecondClass = Utils.findRequiredViewAsType(source, R.id.listSecondClass, "field 'listSecondClass'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryListFragment target = this.target;
    // Single-use guard: the target is nulled next, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.listFirstClass = null;
    target.listSecondClass = null;
  }
}
