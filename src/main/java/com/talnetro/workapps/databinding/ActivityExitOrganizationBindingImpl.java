/*
 * Binds the exit-organization list. rvCompanyList gets a linear layout manager on a full rebind
 * and an adapter built from viewModel.itemBinding, viewModel.observableList and the optional
 * adapter variable. setAdapter and setViewModel set dirty bits and request a rebind.
 * viewModel.observableList sits in observer slot 0, so its change notifications with fieldId 0 set
 * bit 0x1. executeBindings clears the bits and reapplies the adapter whenever any of the list,
 * adapter, view-model or full-rebind bits is set.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityExitOrganizationBindingImpl extends ActivityExitOrganizationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id lookups; both views are found by binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityExitOrganizationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: 0 is the root LinearLayout and 1 is rvCompanyList.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityExitOrganizationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, which executeBindings uses for observableList.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvCompanyList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; bit 0x8 is not used by this binding.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id that matches none of the three returns false; a value of the wrong type makes the
        // cast throw ClassCastException.
        boolean variableSet = true;
        // variable ids: 2 adapter, 7 viewModel, 3 adapter2
        if (2 == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.organization.ExitOrganizationViewModel) variable);
        }
        else if (3 == variableId) {
            setAdapter2((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.talnetro.workapps.ui.organization.ExitOrganizationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setAdapter2(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter2) {
        // Only stores the field, with no dirty bit, notification or rebind request, so calling it
        // alone changes nothing on screen.
        this.mAdapter2 = Adapter2;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> ViewModelObservableList, int fieldId) {
        // 0: change of the whole observable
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
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter = mAdapter;
        me.tatarka.bindingcollectionadapter2.ItemBinding<?> viewModelItemBinding = null;
        com.talnetro.workapps.ui.organization.ExitOrganizationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> viewModelObservableList = null;

        // 0x17 is 0x10 | 0x4 | 0x2 | 0x1. With a null viewModel, the list and itemBinding stay
        // null, and slot 0 is then given null in place of the previous list.
        if ((dirtyFlags & 0x17L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    updateRegistration(0, viewModelObservableList);
        }
        // Runs only on a full rebind. Example: setAdapter alone gives 0x2; 0x2 & 0x10 is 0, so the
        // layout manager is kept, while 0x2 & 0x17 is nonzero, so the adapter is set again.
        if ((dirtyFlags & 0x10L) != 0) {

            me.tatarka.bindingcollectionadapter2.LayoutManagers.LayoutManagerFactory viewModelLinearLayoutMLinearLayout = (me.tatarka.bindingcollectionadapter2.LayoutManagers.LayoutManagerFactory) null;
            viewModelLinearLayoutMLinearLayout = me.tatarka.bindingcollectionadapter2.LayoutManagers.linear();
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvCompanyList, (me.tatarka.bindingcollectionadapter2.LayoutManagers.LayoutManagerFactory) viewModelLinearLayoutMLinearLayout);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Passes null item ids and a null view-holder factory every time; the adapter argument
            // is null until setAdapter supplies one.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvCompanyList, (me.tatarka.bindingcollectionadapter2.ItemBinding) viewModelItemBinding, viewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) (null), (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) (null));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.observableList
        0x2L: adapter
        0x4L: viewModel
        0x10L: full rebind
        flag mapping end*/
}
