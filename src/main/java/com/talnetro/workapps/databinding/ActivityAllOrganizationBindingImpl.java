/*
 * Binds the organization-list layout to an AllOrganizationViewModel and a RecyclerView adapter.
 * Each setter, and each change in the two observed view model fields, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and runs
 * only the view updates whose masks they hit. joinTeamCommand and createTeamCommand become the
 * click handlers of mboundView1 and mboundView3. teamListAll feeds the RecyclerView mboundView2,
 * and showCreateOrg sets the visibility of mboundView3. Bits: 0x1 list changed, 0x2 showCreateOrg
 * changed, 0x4 adapter, 0x8 view model, 0x10 full invalidation.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

public class ActivityAllOrganizationBindingImpl extends ActivityAllOrganizationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 6 hold views found by id, while slots 0 to 3 hold the root, mboundView1, the
        // RecyclerView mboundView2 and the TextView mboundView3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeTitle, 4);
        sViewsWithIds.put(R.id.imageJoin, 5);
        sViewsWithIds.put(R.id.tv_un_read_num, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityAllOrganizationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAllOrganizationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two observable slots: slot 0 for teamListAll and slot 1 for showCreateOrg.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (com.talnetro.workapps.view.MyRelativeTitle) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit that sets up the layout manager and the dividers. It is
                // also part of every other mask in executeBindings, so a full invalidation redoes
                // all bindings.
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
        boolean variableSet = true;
        if (2 == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.organization.AllOrganizationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x4 appears only in mask 0x1d, so a new adapter rebinds the RecyclerView adapter and
            // nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.talnetro.workapps.ui.organization.AllOrganizationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x18, 0x1d and 0x1a, so a new view model refreshes the commands, the
            // list and the visibility, but not the layout manager.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot that updateRegistration gave the observable; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTeamListAll((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelShowCreateOrg((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTeamListAll(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> ViewModelTeamListAll, int fieldId) {
        // fieldId 0 is the change id checked here for the list; other ids schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCreateOrg(androidx.databinding.ObservableInt ViewModelShowCreateOrg, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableInt reports.
        if (fieldId == 0) {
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
            // Takes a snapshot of the flags and clears them under the lock, so changes arriving
            // during the pass trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<me.goldze.mvvmhabit.base.ItemViewModel> adapter = mAdapter;
        com.talnetro.workapps.ui.organization.AllOrganizationViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelJoinTeamCommand = null;
        int viewModelShowCreateOrgGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCreateTeamCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<me.goldze.mvvmhabit.base.ItemViewModel> viewModelItemBinding = null;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> viewModelTeamListAll = null;

        // 0x18 means the view model was replaced or everything was invalidated.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.joinTeamCommand
                    viewModelJoinTeamCommand = viewModel.joinTeamCommand;
                    // read viewModel.createTeamCommand
                    viewModelCreateTeamCommand = viewModel.createTeamCommand;
                }
        }
        // 0x1d covers list 0x1, adapter 0x4, view model 0x8 and full 0x10. For example, adding an
        // item to teamListAll sets only 0x1, which passes 0x1d but neither 0x18 nor 0x1a, so only
        // the setAdapter call below runs.
        if ((dirtyFlags & 0x1dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.teamListAll
                    viewModelTeamListAll = viewModel.teamListAll;
                }
                // Moves the slot 0 listener to the current list, or drops it when the list is
                // null.
                updateRegistration(0, viewModelTeamListAll);
        }
        // 0x1a covers showCreateOrg 0x2, view model 0x8 and full 0x10.
        if ((dirtyFlags & 0x1aL) != 0) {

                androidx.databinding.ObservableInt viewModelShowCreateOrg = null;
                if (viewModel != null) {
                    // read viewModel.showCreateOrg
                    viewModelShowCreateOrg = viewModel.showCreateOrg;
                }
                updateRegistration(1, viewModelShowCreateOrg);


                // The value stays 0 when the view model or the field is null.
                if (viewModelShowCreateOrg != null) {
                    // read viewModel.showCreateOrg.get()
                    viewModelShowCreateOrgGet = viewModelShowCreateOrg.get();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelJoinTeamCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelCreateTeamCommand, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only when 0x10 is set, so the linear layout manager and the vertical line
            // manager are installed on the first pass and after each invalidateAll, not on data
            // changes.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView2, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // itemBinding, the list and the adapter may each be null here; the two trailing nulls
            // give no item ids and no view holder factory.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelItemBinding, viewModelTeamListAll, adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The int is used directly as a View visibility constant. For example, a null field
            // leaves 0, which is View.VISIBLE.
            this.mboundView3.setVisibility(viewModelShowCreateOrgGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.teamListAll
        flag 1 (0x2L): viewModel.showCreateOrg
        flag 2 (0x4L): adapter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
