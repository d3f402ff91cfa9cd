/*
 * Binds the organization switcher to a SwitchOrganizationViewModel. Cancel and complete get click
 * commands, and recyclerTop and recyclerAll get adapters built from teamListTop and teamListAll
 * with the view model's single itemBinding. Each observable list has its own listener slot (0 for
 * the top list, 1 for the full list) and its own dirty bit, so a change to one list rebuilds only
 * that list's adapter. Setters and listeners just set bits and request a rebind, and
 * executeBindings consumes those bits.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.BR;

/**
 * Binds a SwitchOrganizationViewModel: the pinned and the full organization lists share one
 * item binding; cancel and complete run their commands.
 */
public class ActivitySwitchOrganizationBindingImpl extends ActivitySwitchOrganizationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySwitchOrganizationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are the root at 0, textCancel and textComplete at 1 and 2, recyclerTop at 3
        // and recyclerAll at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySwitchOrganizationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives one observable listener slot to each of the two lists.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.recyclerAll.setTag(null);
        this.recyclerTop.setTag(null);
        this.textCancel.setTag(null);
        this.textComplete.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone falls inside every mask in executeBindings, and it is the only bit
                // that sets the layout managers.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false and changes nothing.
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.organization.SwitchOrganizationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.organization.SwitchOrganizationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass read the commands and both lists again, but it does not
            // set the layout managers a second time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot ids match updateRegistration(0, teamListTop) and updateRegistration(1,
        // teamListAll) in executeBindings; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTeamListTop((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelTeamListAll((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTeamListTop(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> ViewModelTeamListTop, int fieldId) {
        // Only a whole-object notification sets 0x1, and returning true lets the base class
        // schedule the rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamListAll(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> ViewModelTeamListAll, int fieldId) {
        // Same rule as the top list, but it sets 0x2, so only recyclerAll is rebuilt.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Takes a copy of the flags and clears them under the lock, so changes made during
            // this pass go into the next one.
            mDirtyFlags = 0;
        }
        com.talnetro.workapps.ui.organization.SwitchOrganizationViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCancelCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCompleteCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> viewModelTeamListTop = null;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> viewModelTeamListAll = null;

        // Mask 0xc is view model or full rebind, 0xd adds the top list and 0xe adds the full list.
        // Example: a teamListAll change sets 0x2, so 0x2 & 0xd is 0 and recyclerTop is untouched,
        // while 0x2 & 0xe is 2 and only recyclerAll gets a new adapter.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cancelCommand
                        viewModelCancelCommand = viewModel.cancelCommand;
                        // read viewModel.completeCommand
                        viewModelCompleteCommand = viewModel.completeCommand;
                    }
            }
            // itemBinding is read in both list blocks, so whichever list is dirty on its own still
            // gets a non-stale item binding.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.teamListTop
                        viewModelTeamListTop = viewModel.teamListTop;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // Registers slot 0 on the current top list on every pass; a null list clears
                    // that slot.
                    updateRegistration(0, viewModelTeamListTop);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.teamListAll
                        viewModelTeamListAll = viewModel.teamListAll;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // Same for slot 1 and teamListAll.
                    updateRegistration(1, viewModelTeamListAll);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textCancel, viewModelCancelCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textComplete, viewModelCompleteCommand, false);
        }
        // The layout managers are set only on a full rebind, so a new view model keeps the linear
        // managers already in place.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerTop, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerAll, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The trailing nulls are passed through for the adapter, item ids and view-holder
            // factory arguments.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerTop, viewModelItemBinding, viewModelTeamListTop, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Uses the same itemBinding as recyclerTop, so items in both lists are laid out the
            // same way.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerAll, viewModelItemBinding, viewModelTeamListAll, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.teamListTop
        flag 1 (0x2L): viewModel.teamListAll
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
