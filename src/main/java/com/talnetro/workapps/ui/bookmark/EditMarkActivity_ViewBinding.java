/*
 * Fills the seven @BindView fields of EditMarkActivity from the given root view, and unbind nulls
 * them again. A missing or wrongly typed view causes the lookup to throw during binding.
 */
package com.talnetro.workapps.ui.bookmark;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.utilsmanager.view.ClearEditText;
import com.talnetro.workapps.R;

public class EditMarkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a later unbind call throws IllegalStateException.
   */
  private EditMarkActivity target;

  @UiThread
  public EditMarkActivity_ViewBinding(EditMarkActivity target, View source) {
    this.target = target;

    // Each description string names the field in the exception message if its lookup fails.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etNetAddress = Utils.findRequiredViewAsType(source, R.id.et_net_address, "field 'etNetAddress'", ClearEditText.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds references to its views.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etName = null;
    target.etNetAddress = null;
    target.tvPosition = null;
    target.tvLeft = null;
  }
}
