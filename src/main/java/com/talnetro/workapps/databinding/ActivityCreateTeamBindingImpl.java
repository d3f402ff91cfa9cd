/*
 * Binds the create-team screen's views to a CreateTeamViewModel and an optional RecyclerView
 * adapter, tracking in a bit set which inputs have changed since the last pass. The setters and
 * the observable callbacks only set bits and request a rebind. executeBindings later takes a
 * snapshot of the bits under the lock, clears them, and updates only the views whose mask
 * intersects the snapshot. Each observable it reads is registered under a local id so its changes
 * come back through onFieldChange, and an inverse listener copies edited text back into
 * viewModel.teamName. The included toolbar binding is invalidated, rebound and given the lifecycle
 * owner together with this one.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

public class ActivityCreateTeamBindingImpl extends ActivityCreateTeamBinding {

    /**
     * Describes the one include: the toolbar layout placed inside slot 0, the root, with its
     * binding stored at slot 8 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to slots 9 to 11, so mapBindings still
     * returns their views to the base constructor.
     */
    @Nullable
    private static final SparseIntArray sViewHolder;

    /**
     * Installed on etTeamName in the first pass, under flag 0x80, and runs on each text change.
     * When the view model or its teamName is null, the edit is dropped. A set to a different value
     * raises flag 0x1, so the next pass writes the same text back through setText.
     */
    private InverseBindingListener etTeamNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.teamName.get()
            //         is viewModel.teamName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTeamName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.teamName != null
            boolean viewModelTeamNameJavaLangObjectNull = false;
            // viewModel
            com.talnetro.workapps.ui.team.CreateTeamViewModel viewModel = mViewModel;
            // viewModel.teamName
            androidx.databinding.ObservableField<java.lang.String> viewModelTeamName = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTeamName = viewModel.teamName;

                viewModelTeamNameJavaLangObjectNull = (viewModelTeamName) != (null);
                if (viewModelTeamNameJavaLangObjectNull) {

                    viewModelTeamName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // views
    @NonNull
    private final android.widget.RelativeLayout rlRoot;
    @NonNull
    private final android.widget.ImageView ivAddMember;
    @NonNull
    private final android.widget.ImageView ivRemoveMember;
    @NonNull
    private final android.widget.Button btnCreateTeam;

    /**
     * Starts with every bit set, so a pass that runs before invalidateAll resets the value still
     * refreshes every group. Bits 0 to 7 follow the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;

    static {
        // Twelve slots: 0 to 7 hold views that carry bindings, 8 holds the toolbar include, and 9
        // to 11 hold views kept only as references.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_vm"}, new int[]{8}, new int[]{R.layout.layout_toolbar_vm});
        sViewHolder = new SparseIntArray();
        sViewHolder.put(R.id.nested_scroll, 9);
        sViewHolder.put(R.id.ll_team_member, 10);
        sViewHolder.put(R.id.tv_see_range, 11);
    }

    public ActivityCreateTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 12-slot array that the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewHolder));
    }

    private ActivityCreateTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable ids, matching cases 0 to 4 in onFieldChange; the
        // remaining arguments are taken from fixed slots of the array.
        super(bindingComponent, root, 5
          , (android.widget.EditText) bindings[3]
          , (com.talnetro.workapps.view.CircleImageView) bindings[2]
          , (android.widget.LinearLayout) bindings[10]
          , (com.talnetro.workapps.databinding.LayoutToolbarVmBinding) bindings[8]
          , (androidx.core.widget.NestedScrollView) bindings[9]
          , (android.widget.RelativeLayout) bindings[1]
          , (androidx.recyclerview.widget.RecyclerView) bindings[4]
          , (android.widget.TextView) bindings[11]
        );
        // Clears the tags that mapBindings used to locate each bound view.
        this.etTeamName.setTag(null);
        this.ivLogo.setTag(null);
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.ivAddMember = (android.widget.ImageView) bindings[5];
        this.ivAddMember.setTag(null);
        this.ivRemoveMember = (android.widget.ImageView) bindings[6];
        this.ivRemoveMember.setTag(null);
        this.btnCreateTeam = (android.widget.Button) bindings[7];
        this.btnCreateTeam.setTag(null);
        this.rlLogo.setTag(null);
        this.rvMember.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing into them, because bit 0x80 alone is
                // enough. Every mask tested in executeBindings (0xc0, 0xe4, 0xc1, 0xc2, 0xc8,
                // 0x80) contains it, so the next pass runs every block.
                mDirtyFlags = 0x80L;
        }
        // The toolbar include keeps its own flags, so it is invalidated separately; its views
        // refresh when executeBindingsOn runs at the end of the pass.
        llTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings count as pending while any bit is set here or while the included toolbar
            // still has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 selects the adapter and id 7 the view model. Any other id returns false,
        // which tells the caller that this layout has no such variable.
        if (2 == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        } else if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.team.CreateTeamViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x20 appears only in mask 0xe4, so a new adapter re-runs only the RecyclerView
            // setAdapter call.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.talnetro.workapps.ui.team.CreateTeamViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every mask except 0x80. For example, 0x40 & 0xc1 is nonzero, so a new
            // view model re-reads all of its fields and rebinds every view that depends on it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar binding follows the same lifecycle as this
        // one.
        llTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration for that observable: 0 is teamName,
        // 1 is logoUrl, 2 is memberList and 3 is showRemoveMember, while 4 is reserved for the
        // toolbar binding. An unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTeamName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLogoUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMemberList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelShowRemoveMember((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeLlTitle((com.talnetro.workapps.databinding.LayoutToolbarVmBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTeamName(androidx.databinding.ObservableField<java.lang.String> ViewModelTeamName, int fieldId) {
        // fieldId 0 is the whole-object change notification. Any other id leaves the flags
        // untouched and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogoUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelLogoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> ViewModelMemberList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRemoveMember(androidx.databinding.ObservableInt ViewModelShowRemoveMember, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlTitle(com.talnetro.workapps.databinding.LayoutToolbarVmBinding LlTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTeamNameGet = null;
        androidx.databinding.ObservableInt viewModelShowRemoveMember = null;
        androidx.databinding.ObservableList viewModelMemberList = null;
        java.lang.String viewModelLogoUrlGet = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter = mAdapter;
        androidx.databinding.ObservableField<java.lang.String> viewModelTeamName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLogoUrl = null;
        int viewModelShowRemoveMemberGet = 0;
        com.talnetro.workapps.ui.team.CreateTeamViewModel viewModel = mViewModel;
        android.text.TextWatcher viewModelTextWatcher = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRemoveMemberExecuteVoid = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCreateTeamExecuteVoid = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAddMemberExecuteVoid = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelChangeLogoExecuteVoid = null;
        com.talnetro.workapps.base.ToolbarViewModel viewModelToolbarViewModel = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = null;

            // Mask 0xc0 means a new view model or a full invalidation. These members are plain
            // fields, read once per view model and never observed.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.createTeam
                        viewModelCreateTeamExecuteVoid = viewModel.createTeam;
                        // read viewModel.textWatcher
                        viewModelTextWatcher = viewModel.textWatcher;
                        // read viewModel.removeMember
                        viewModelRemoveMemberExecuteVoid = viewModel.removeMember;
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.changeLogo
                        viewModelChangeLogoExecuteVoid = viewModel.changeLogo;
                        // read viewModel.addMember
                        viewModelAddMemberExecuteVoid = viewModel.addMember;
                    }
            }
            // Mask 0xe4 adds memberList (0x4) and adapter (0x20) to 0xc0. For example, a list
            // change sets 0x4, and 0x4 & 0xe4 is nonzero, so the list and item binding are read
            // again.
            if ((dirtyFlags & 0xe4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    itemBinding = viewModel.itemBinding;
                    // read viewModel.memberList
                    viewModelMemberList = viewModel.memberList;
                }
                // Moves the slot-2 listener to the current list. With no view model, null is
                // passed, which drops the listener on the previous list.
                updateRegistration(2, viewModelMemberList);
            }
        // A teamName change sets 0x1, which matches mask 0xc1, so only the field is re-read and
        // only the name text is refreshed.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.teamName
                    viewModelTeamName = viewModel.teamName;
                }
                updateRegistration(0, viewModelTeamName);

                if (viewModelTeamName != null) {
                    // read viewModel.teamName.get()
                    viewModelTeamNameGet = viewModelTeamName.get();
                }
        }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.logoUrl
                    viewModelLogoUrl = viewModel.logoUrl;
                }
                updateRegistration(1, viewModelLogoUrl);

                if (viewModelLogoUrl != null) {
                    // read viewModel.logoUrl.get()
                    viewModelLogoUrlGet = viewModelLogoUrl.get();
                }
            }
            // When the view model or showRemoveMember is null, viewModelShowRemoveMemberGet keeps
            // its default of 0.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showRemoveMember
                    viewModelShowRemoveMember = viewModel.showRemoveMember;
                }
                updateRegistration(3, viewModelShowRemoveMember);

                if (viewModelShowRemoveMember != null) {
                    // read viewModel.showRemoveMember.get()
                    viewModelShowRemoveMemberGet = viewModelShowRemoveMember.get();
                }
            }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTeamName, viewModelTeamNameGet);
        }
        // The commands and the toolbar view model come from the values read under mask 0xc0. They
        // are reapplied only when the view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.etTeamName.addTextChangedListener(viewModelTextWatcher);
            this.llTitle.setToolbarViewModel(viewModelToolbarViewModel);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivAddMember, viewModelAddMemberExecuteVoid, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivRemoveMember, viewModelRemoveMemberExecuteVoid, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnCreateTeam, viewModelCreateTeamExecuteVoid, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlLogo, viewModelChangeLogoExecuteVoid, false);
        }
        // Runs only on the first pass or after invalidateAll, because neither setting depends on a
        // variable. It installs the inverse text listener and a linear layout manager with
        // orientation 0 and reverse layout false.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTeamName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTeamNameAttrChanged);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvMember, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(0, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.FALSE)));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // viewModelLogoUrlGet is null when there is no view model or logoUrl field, and a
            // logoUrl change alone (0x2) reaches this call through mask 0xc2.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setCircleImageUri(this.ivLogo, viewModelLogoUrlGet, 0, 0);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The int is passed straight to setVisibility. With no view model it is 0, which is
            // View.VISIBLE, so the remove button shows.
            this.ivRemoveMember.setVisibility(viewModelShowRemoveMemberGet);
        }
        if ((dirtyFlags & 0xe4L) != 0) {

            // The item binding, list and adapter are passed together, so a change to any of them
            // reapplies all three; item ids and the view holder factory are left null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvMember, itemBinding, viewModelMemberList, adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // Runs the included toolbar's pending bindings after this layout's own views have been
        // updated.
        executeBindingsOn(llTitle);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.teamName
        flag 1 (0x2L): viewModel.logoUrl
        flag 2 (0x4L): viewModel.memberList
        flag 3 (0x8L): viewModel.showRemoveMember
        flag 4 (0x10L): llTitle
        flag 5 (0x20L): adapter
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
