/*
 * Wires SelectSeeScopeActivity to its layout: each required view is found by id in the source
 * view, cast and stored on the activity. The back image, the three scope check boxes, the help
 * image and the confirm button all forward clicks to the same onViewClicked, which switches on the
 * view id. The six clickable views are also held here so unbind can detach their listeners. unbind
 * clears the activity's view fields first and throws if called a second time.
 */
package com.talnetro.workapps.ui.team;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class SelectSeeScopeActivity_ViewBinding implements Unbinder {
  private SelectSeeScopeActivity target;

  /**
   * Kept only so unbind can reach each clickable view after the activity's fields have been set to
   * null.
   */
  private View ivLeftView;

  private View cbAllView;

  private View cbMemberView;

  private View cbAssignView;

  private View ivRight1View;

  private View btnSureView;

  @UiThread
  public SelectSeeScopeActivity_ViewBinding(final SelectSeeScopeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, using the field and method
    // description given here in its message.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    // The check boxes get a debouncing click listener, so a rapid second tap is ignored. The box's
    // own toggle happens before the click reaches the activity, which then resets all three boxes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_member, "field 'cbMember' and method 'onViewClicked'");
    target.cbMember = Utils.castView(view, R.id.cb_member, "field 'cbMember'", CheckBox.class);
    cbMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_assign, "field 'cbAssign' and method 'onViewClicked'");
    target.cbAssign = Utils.castView(view, R.id.cb_assign, "field 'cbAssign'", CheckBox.class);
    cbAssignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right1, "field 'ivRight1' and method 'onViewClicked'");
    target.ivRight1 = Utils.castView(view, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    ivRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvMember and tvRight are bound without a listener, so they are not tracked for unbinding.
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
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
    SelectSeeScopeActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.cbAll = null;
    target.cbMember = null;
    target.cbAssign = null;
    target.ivRight1 = null;
    target.rvMember = null;
    target.tvRight = null;
    target.btnSure = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // the anonymous listeners.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    cbMemberView.setOnClickListener(null);
    cbMemberView = null;
    cbAssignView.setOnClickListener(null);
    cbAssignView = null;
    ivRight1View.setOnClickListener(null);
    ivRight1View = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
