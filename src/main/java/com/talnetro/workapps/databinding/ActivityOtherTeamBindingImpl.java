/*
 * Binds the other-team screen layout to an OtherTeamActivityVM and an optional RecyclerView
 * adapter. The setters record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings takes those bits and reads the view model's fields. It then passes the toolbar
 * model to the included toolbar binding, wires the search row's click command, and gives the
 * RecyclerView its layout manager, item binding and list. Changes to the view model's itemList
 * come back through onFieldChange, which marks bit 0x1 so the list is pushed to the RecyclerView
 * again.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class ActivityOtherTeamBindingImpl extends ActivityOtherTeamBinding {

    /**
     * Seven binding slots; slot 0, the root, includes layout_toolbar_vm, whose binding is stored
     * at index 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_vm"}, new int[]{4}, new int[]{R.layout.layout_toolbar_vm});
        // Maps the ids of views that carry no binding expression to slots 5 and 6, so mapBindings
        // can still place them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 5);
        sViewsWithIds.put(R.id.iv_create_team, 6);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final com.talnetro.workapps.databinding.LayoutToolbarVmBinding mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    /**
     * Bit 0x1 marks an itemList change, 0x2 a new adapter, 0x4 a new view model and 0x8 a full
     * refresh; every read and write holds the lock on this.
     */
    private long mDirtyFlags = -1L;
    public ActivityOtherTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated views into a 7-entry array, and the private constructor
        // reads its views by those indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOtherTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the view model's itemList, registered under local id 0 in
        // executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.talnetro.workapps.databinding.LayoutToolbarVmBinding) bindings[4];
        // Ties the toolbar binding to this one so it rebinds with this binding and follows its
        // lifecycle owner.
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rlSearch.setTag(null);
        this.rvTeams.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit set, so the first pass also installs the layout
        // manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x8, which every mask in executeBindings (0xf,
                // 0xc, 0x8) includes.
                mDirtyFlags = 0x8L;
        }
        // The included toolbar binding has its own flags, so it is invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the toolbar binding counts as pending here, even when this
        // binding's bits are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id leaves both variables untouched and reports false. An object of the wrong
        // type for id 2 or 7 throws ClassCastException at the cast.
        boolean variableSet = true;
        // 2: adapter, 7: viewModel
        if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.team.OtherTeamActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding, then schedules executeBindings to apply bit 0x2.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.talnetro.workapps.ui.team.OtherTeamActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included toolbar binding so both use the same owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local id 0, the itemList, is observed; any other id returns false and
                // schedules nothing.
                return onChangeViewModelItemList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> ViewModelItemList, int fieldId) {
        // Only a notification with field id 0 marks bit 0x1. Returning true makes the base class
        // request a rebind.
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
        // Takes the bits and clears them under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> viewModelItemList = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<me.goldze.mvvmhabit.base.ItemViewModel> Adapter = mAdapter;
        com.talnetro.workapps.ui.team.OtherTeamActivityVM viewModel = mViewModel;
        com.talnetro.workapps.base.ToolbarViewModel viewModelToolbarViewModel = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSearchClick = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<me.goldze.mvvmhabit.base.ItemViewModel> viewModelItemBinding = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemList
                    viewModelItemList = viewModel.itemList;
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    // read viewModel.searchClick
                    viewModelSearchClick = viewModel.searchClick;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Moves the list observer to the current list. When the view model or its list is
                // null, this registers nothing.
                updateRegistration(0, viewModelItemList);
        }
        // The toolbar model and the search click depend only on the view model. A pass with only
        // bit 0x1 or 0x2 set, for example 0x2 after setAdapter, skips this block.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView01.setToolbarViewModel(viewModelToolbarViewModel);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlSearch, viewModelSearchClick, false);
        }
        // Runs only on a full refresh, such as the first pass, and not when just the view model is
        // replaced.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvTeams, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        // Any change re-runs this. With a null view model, the item binding and the list are
        // passed as null along with the current adapter.
        if ((dirtyFlags & 0xfL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvTeams, viewModelItemBinding, viewModelItemList, Adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // Runs the toolbar binding's pending work now, after its toolbar view model was set above.
        executeBindingsOn(mboundView01);
    }
}
