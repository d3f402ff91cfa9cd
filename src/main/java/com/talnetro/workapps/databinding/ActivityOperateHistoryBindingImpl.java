/*
 * Binds the operate-history screen and owns a nested toolbar binding from an included layout.
 * Setting the view model, or a change to its haveDate field, sets bits in a dirty mask.
 * executeBindings then passes the toolbar view model down, toggles the visibility of the list and
 * the empty state, sets a linear layout manager on a full refresh, and runs the nested binding
 * last. Invalidation, pending checks and the lifecycle owner are forwarded to the nested binding
 * so the two stay in step.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talnetro.workapps.R;

public class ActivityOperateHistoryBindingImpl extends ActivityOperateHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Root slot 0 contains one included layout, whose binding lands in slot 3 of the bindings
    // array.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar_vm"},
        new int[] {3},
        new int[] {com.talnetro.workapps.R.layout.layout_toolbar_vm});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_tip, 4);
    sViewsWithIds.put(R.id.tv_add, 5);
  }
  /**
   * This field holds the nested toolbar binding from slot 3, not the root view. The root is held
   * in mboundView01.
   */
  @Nullable
  private final LayoutToolbarVmBinding mboundView0;
  @NonNull
  private final LinearLayout mboundView01;

  public ActivityOperateHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityOperateHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable field, haveDate, is listened to under local field id 0.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (com.talnetro.workapps.databinding.LayoutToolbarVmBinding) bindings[3];
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    this.rlDefaultEmptyList.setTag(null);
    this.rvOperate.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidates the nested toolbar binding too, so a full refresh reaches the included views.
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the nested binding counts as pending here, because this binding's pass
    // executes it.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (7 == variableId) {
      setViewModel((com.talnetro.workapps.ui.team.OperateHistoryVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.talnetro.workapps.ui.team.OperateHistoryVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelHaveDate((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelHaveDate(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHaveDate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelHaveDateViewModelHaveDate = false;
    com.talnetro.workapps.ui.team.OperateHistoryVM viewModel = mViewModel;
    java.lang.Boolean viewModelHaveDateGet = null;
    com.talnetro.workapps.base.ToolbarViewModel viewModelToolbarViewModel = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelHaveDate = null;

    if ((dirtyFlags & 0x7L) != 0) {


      // 0x6 covers bits 1 and 2, so the toolbar view model is re-read only for a new view model or
      // a full refresh. A change to haveDate alone gives 0x1 & 0x6 = 0 and skips it.
      if ((dirtyFlags & 0x6L) != 0) {

        if (viewModel != null) {
          // read viewModel.toolbarViewModel
          viewModelToolbarViewModel = viewModel.toolbarViewModel;
        }
      }
      // 0x7 covers every bit, so haveDate is re-read on any change.
      if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.haveDate
          viewModelHaveDate = viewModel.haveDate;
        }
        updateRegistration(0, viewModelHaveDate);


        // A null view model, field or value unboxes to false and negates to true, which shows the
        // empty-state container. For example, haveDate true gives the list true and the empty
        // container false.
        if (viewModelHaveDate != null) {
          // read viewModel.haveDate.get()
          viewModelHaveDateGet = viewModelHaveDate.get();
        }


        // read safeUnbox(viewModel.haveDate.get())
        viewModelHaveDateViewModelHaveDate = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHaveDateGet);
        // read !safeUnbox(viewModel.haveDate.get())
        viewModelHaveDateViewModelHaveDate = !viewModelHaveDateViewModelHaveDate;
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.rlDefaultEmptyList, viewModelHaveDateViewModelHaveDate);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.rvOperate, viewModelHaveDateGet);
    }
    // Only bit 2, which invalidateAll sets, reaches this block. So the layout manager is assigned
    // on a full refresh and not on each data change.
    if ((dirtyFlags & 0x4L) != 0) {

      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvOperate, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
    }
    // Runs the nested binding after its toolbar view model was passed in above, so it binds the
    // new value in this same pass.
    executeBindingsOn(mboundView0);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.haveDate
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
