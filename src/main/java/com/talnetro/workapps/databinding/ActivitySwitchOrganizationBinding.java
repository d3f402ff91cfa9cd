/*
 * Holds typed references to the organization switcher's two lists and its cancel and complete
 * texts, plus the SwitchOrganizationViewModel bound to them. A subclass finds the views and does
 * the binding; this class only exposes them by name.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.organization.SwitchOrganizationViewModel;

/**
 * View holder for the switch-organization panel.
 */
public abstract class ActivitySwitchOrganizationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerAll;

  @NonNull
  public final RecyclerView recyclerTop;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textComplete;

  /**
   * The subclass's setViewModel sets this field and marks the binding dirty so the views are bound
   * again.
   */
  @Bindable
  protected SwitchOrganizationViewModel mViewModel;

  /**
   * The four views are stored once into final fields, and _localFieldCount is passed on so the
   * base class can size its listener slots.
   */
  protected ActivitySwitchOrganizationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerAll, RecyclerView recyclerTop,
      TextView textCancel, TextView textComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerAll = recyclerAll;
    this.recyclerTop = recyclerTop;
    this.textCancel = textCancel;
    this.textComplete = textComplete;
  }
}
