/*
 * Holds typed references to the visible-scope layout: a confirm button, a recycler list, two
 * selectable rows, a title bar, a tag text and a divider. Besides the view model it declares two
 * bindable BindingRecyclerViewAdapter slots, adapter and deleteAdapter. This class only stores the
 * views and never assigns the three bindable fields.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.album.VisibleScopeViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * View holder for the album visible-scope screen: everyone, or only the members in the list.
 */
public abstract class ActivityVisibleScopeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSure;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout relativeAll;

  @NonNull
  public final RelativeLayout relativeSome;

  @NonNull
  public final MyRelativeTitle relativeTitle;

  @NonNull
  public final TextView textScopeTag;

  @NonNull
  public final View viewDivider;

  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  @Bindable
  protected BindingRecyclerViewAdapter mDeleteAdapter;

  @Bindable
  protected VisibleScopeViewModel mViewModel;

  /**
   * Views are passed by position in alphabetical order of field name, and the count of observed
   * fields goes to the base class along with the root.
   */
  protected ActivityVisibleScopeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSure, RecyclerView recycler, RelativeLayout relativeAll,
      RelativeLayout relativeSome, MyRelativeTitle relativeTitle, TextView textScopeTag,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.recycler = recycler;
    this.relativeAll = relativeAll;
    this.relativeSome = relativeSome;
    this.relativeTitle = relativeTitle;
    this.textScopeTag = textScopeTag;
    this.viewDivider = viewDivider;
  }
}
