/*
 * Wires the dialog's views and clicks. It looks up the title and the list, finds the send-invite
 * and select-all views and casts them into the dialog's fields, and routes clicks on those two and
 * on the close icon to onViewClicked. Each forwarding listener is ButterKnife's debouncing one,
 * which drops a click that follows another too closely. unbind nulls the dialog's fields and
 * detaches the three listeners.
 */
package com.talnetro.workapps.ui.addressbook;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class NoJoinMemberDialog_ViewBinding implements Unbinder {
  private NoJoinMemberDialog target;

  /**
   * These views are kept here, not only in the dialog's fields, so unbind can detach their
   * listeners.
   */
  private View sendInviteView;

  private View selectAllView;

  private View closeView;

  @UiThread
  public NoJoinMemberDialog_ViewBinding(NoJoinMemberDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_send_invite, "field 'tvSendInvite' and method 'onViewClicked'");
    target.tvSendInvite = Utils.castView(view, R.id.tv_send_invite, "field 'tvSendInvite'", TextView.class);
    sendInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close icon has no field in the dialog; it is looked up only to receive the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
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
    NoJoinMemberDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvMember = null;
    target.tvSendInvite = null;
    target.tvSelectAll = null;

    // Removing the listeners stops the views from holding a reference to the dialog through the
    // forwarding callbacks.
    sendInviteView.setOnClickListener(null);
    sendInviteView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
