/*
 * Holds the two views of the cover-choosing screen, a RecyclerView grid inside a
 * SmartRefreshLayout, along with a ChooseCoverViewModel; a subclass passes the views in once
 * through the constructor and binds the model.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnetro.workapps.ui.album.ChooseCoverViewModel;

/**
 * View holder for choosing an album cover: a refreshable photo grid.
 */
public abstract class ActivityChooseCoverBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Set by a subclass; no code in this class reads it.
   */
  @Bindable
  protected ChooseCoverViewModel mViewModel;

  /**
   * Both views must already exist in the inflated layout, and they stay fixed for the life of the
   * binding because the fields are final.
   */
  protected ActivityChooseCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.smartRefreshLayout = smartRefreshLayout;
  }
}
