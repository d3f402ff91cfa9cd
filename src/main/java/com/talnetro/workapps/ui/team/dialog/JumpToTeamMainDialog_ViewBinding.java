/*
 * Connects a JumpToTeamMainDialog to its layout. The constructor fills the logo image and the two
 * team text views into the dialog's fields. It also routes clicks on the close icon and the
 * enter-team text to the dialog's onViewClicked, and keeps those two views so unbind can later
 * detach their listeners. Every lookup is required, so a layout lacking one of these ids, or
 * holding a view of another class, fails during construction.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class JumpToTeamMainDialog_ViewBinding implements Unbinder {
  private JumpToTeamMainDialog target;

  private View view7f0901fc;

  private View view7f0905c6;

  @UiThread
  public JumpToTeamMainDialog_ViewBinding(JumpToTeamMainDialog target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvTeamMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_team_member_num, "field 'tvTeamMemberNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f0901fc = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter_team, "method 'onViewClicked'");
    view7f0905c6 = view;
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
    JumpToTeamMainDialog target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvTeamName = null;
    target.tvTeamMemberNum = null;

    // Listeners are detached before the references are dropped, so these views no longer call into
    // the released dialog.
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
    view7f0905c6.setOnClickListener(null);
    view7f0905c6 = null;
  }
}
