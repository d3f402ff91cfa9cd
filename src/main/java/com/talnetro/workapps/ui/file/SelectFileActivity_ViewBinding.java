/*
 * Binds the six views of SelectFileActivity's layout into its annotated fields and clears them
 * again. The constructor finds each view in source by id and casts it to the field's type, naming
 * the field in the error raised when a required view is absent. unbind nulls every field and drops
 * the target, so it may run only once.
 */
package com.talnetro.workapps.ui.file;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;
import com.talnetro.workapps.view.MyRelativeTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectFileActivity_ViewBinding implements Unbinder {
  private SelectFileActivity target;

  @UiThread
  public SelectFileActivity_ViewBinding(SelectFileActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and be of the given class.
    target.relativeTitle = Utils.findRequiredViewAsType(source, R.id.relativeTitle, "field 'relativeTitle'", MyRelativeTitle.class);
    target.listFile = Utils.findRequiredViewAsType(source, R.id.listFile, "field 'listFile'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.textImage = Utils.findRequiredViewAsType(source, R.id.textImage, "field 'textImage'", TextView.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relativeNoData, "field 'relativeNoData'", RelativeLayout.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFileActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTitle = null;
    target.listFile = null;
    target.smartRefreshLayout = null;
    target.textImage = null;
    target.relativeNoData = null;
    target.tvSure = null;
  }
}
