/*
 * Holds typed references to the remove-member screen's title, member letter view, member list, a
 * container row and a confirm text, plus a bindable view model slot. The constructor only stores
 * views already looked up by the subclass; all binding behaviour lives there.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.album.RemoveMemberViewModel;
import com.talnetro.workapps.view.MemberLetterView;
import com.talnetro.workapps.view.MyRelativeTitle;

public abstract class ActivityRemoveMemberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final MemberLetterView memberLetterView;

  @NonNull
  public final MyRelativeTitle relativeTitle;

  @NonNull
  public final RecyclerView rvAddMembers;

  @NonNull
  public final TextView textSure;

  @Bindable
  protected RemoveMemberViewModel mViewModel;

  /**
   * The argument order must match the subclass call, which passes the views by their
   * bindings-array index.
   */
  protected ActivityRemoveMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout line1, MemberLetterView memberLetterView, MyRelativeTitle relativeTitle,
      RecyclerView rvAddMembers, TextView textSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.memberLetterView = memberLetterView;
    this.relativeTitle = relativeTitle;
    this.rvAddMembers = rvAddMembers;
    this.textSure = textSure;
  }
}
