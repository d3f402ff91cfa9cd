/*
 * Binds the department list screen to an AdsBKFragmentVM and two list adapters. haveGroup and
 * haveMember set the visibility of the two RecyclerViews, groupList and memberList feed them
 * through BindingRecyclerViewAdapters.setAdapter, and showAdd, addClick and searchClick drive the
 * add rows, the scroll area and the search row. Each setter and each of the four watched
 * observables ORs one bit into mDirtyFlags and requests a rebind. executeBindings runs only the
 * blocks whose mask those bits hit, and it sets the layout managers only on a full pass.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

public class FragmentDepartmentListBindingImpl extends FragmentDepartmentListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id'd views take slots 7 to 11. Slots 0 to 6 hold views without ids: the root,
        // nestedScroll, rlSearch, the two RecyclerViews and two unnamed rows.
        sViewsWithIds.put(R.id.ll_top, 7);
        sViewsWithIds.put(R.id.tip, 8);
        sViewsWithIds.put(R.id.iv_add, 9);
        sViewsWithIds.put(R.id.tv_member_num, 10);
        sViewsWithIds.put(R.id.tv_tip, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView5 both follows showAdd and runs addClick; mboundView6 only follows showAdd.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    /* 0x1L: viewModel.haveMember, 0x2L: viewModel.memberList, 0x4L: viewModel.groupList,
       0x8L: viewModel.haveGroup, 0x10L: memberAdapter, 0x20L: groupAdapter,
       0x40L: viewModel, 0x80L: initial full rebind */
    private long mDirtyFlags = -1L;

    public FragmentDepartmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, covering indexes 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDepartmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four watched observables, matching onFieldChange slots 0 to 3: haveMember, memberList,
        // groupList and haveGroup.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.nestedScroll.setTag(null);
        this.rlSearch.setTag(null);
        this.rvDepartmentList.setTag(null);
        this.rvMemberList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit. Every mask tested in executeBindings includes it,
                // so the first pass runs every update.
                mDirtyFlags = 0x80L;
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
        // Ids 10, 6 and 7 route to the member adapter, group adapter and view model setters; any
        // other id returns false.
        if (10 == variableId) {
            setMemberAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (6 == variableId) {
            setGroupAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.addressbook.AdsBKFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemberAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter MemberAdapter) {
        this.mMemberAdapter = MemberAdapter;
        synchronized(this) {
            // 0x10 appears only in the 0xd2 masks, so a new member adapter repeats just the
            // setAdapter call for rvMemberList.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setGroupAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter GroupAdapter) {
        this.mGroupAdapter = GroupAdapter;
        synchronized(this) {
            // 0x20 appears only in 0xe4, so only rvDepartmentList's adapter is set again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.addressbook.AdsBKFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask except the lone 0x80 test, so a new view model redoes every
            // update except the layout managers.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings; each handler marks
        // its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHaveMember((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelMemberList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelGroupList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelHaveGroup((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHaveMember(androidx.databinding.ObservableInt ViewModelHaveMember, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> ViewModelMemberList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> ViewModelGroupList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveGroup(androidx.databinding.ObservableInt ViewModelHaveGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock before any read, so a change during the
        // pass sets new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model the locals keep their defaults and those are written out. For
        // example, both RecyclerViews then get visibility 0, which is View.VISIBLE.
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> viewModelMemberList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelGroupItem = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelMemberItem = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter memberAdapter = mMemberAdapter;
        androidx.databinding.ObservableInt viewModelHaveMember = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter groupAdapter = mGroupAdapter;
        com.talnetro.workapps.ui.addressbook.AdsBKFragmentVM viewModel = mViewModel;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> viewModelGroupList = null;
        androidx.databinding.ObservableInt viewModelHaveGroup = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand onClickAdd = null;
        boolean showAdd = false;
        int viewModelHaveMemberGet = 0;
        boolean showAddViewInvisibleViewVisible = false;
        int viewModelHaveGroupGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand onClickSearch = null;

        // 0xc0 means view model replaced or full rebind. showAdd and the two commands are plain
        // fields, not observables, so they are re-read only on these two events.
        if ((dirtyFlags & 0xc0L) != 0) {



                if (viewModel != null) {
                    // read viewModel.addClick
                    onClickAdd = viewModel.addClick;
                    // read viewModel.showAdd
                    showAdd = viewModel.showAdd;
                    // read viewModel.searchClick
                    onClickSearch = viewModel.searchClick;
                }


                // read !viewModel.showAdd
                showAddViewInvisibleViewVisible = !showAdd;
        }
        // 0xc9 groups the two ObservableInt reads, haveMember (0x1) and haveGroup (0x8), together
        // with the view model and full-rebind bits.
        if ((dirtyFlags & 0xc9L) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.haveMember
                        viewModelHaveMember = viewModel.haveMember;
                    }
                    // Re-registering slot 0 moves the listener onto the current view model's
                    // haveMember, so its later changes come back as bit 0x1.
                    updateRegistration(0, viewModelHaveMember);


                    if (viewModelHaveMember != null) {
                        // read viewModel.haveMember.get()
                        viewModelHaveMemberGet = viewModelHaveMember.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.haveGroup
                        viewModelHaveGroup = viewModel.haveGroup;
                    }
                    // Slot 3 follows haveGroup the same way, and its changes come back as bit 0x8.
                    updateRegistration(3, viewModelHaveGroup);


                    if (viewModelHaveGroup != null) {
                        // read viewModel.haveGroup.get()
                        viewModelHaveGroupGet = viewModelHaveGroup.get();
                    }
            }
        }
        // 0xe4 is 0x80 | 0x40 | 0x20 | 0x4: full rebind, view model, group adapter, or a groupList
        // change.
        if ((dirtyFlags & 0xe4L) != 0) {


            if (viewModel != null) {
                // read viewModel.groupItem
                viewModelGroupItem = viewModel.groupItem;
                // read viewModel.groupList
                viewModelGroupList = viewModel.groupList;
            }
            // Watches groupList in slot 2, so list changes reported with fieldId 0 set 0x4 and
            // rerun this block.
            updateRegistration(2, viewModelGroupList);
        }
        // 0xd2 is 0x80 | 0x40 | 0x10 | 0x2, the member-side counterpart of 0xe4.
        if ((dirtyFlags & 0xd2L) != 0) {


            if (viewModel != null) {
                // read viewModel.memberList
                viewModelMemberList = viewModel.memberList;
                // read viewModel.memberItem
                viewModelMemberItem = viewModel.memberItem;
            }
            updateRegistration(1, viewModelMemberList);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView5, showAdd);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, onClickAdd, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView6, showAdd);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.nestedScroll, showAddViewInvisibleViewVisible);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlSearch, onClickSearch, false);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // haveGroup's value goes straight into setVisibility, so it must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.rvDepartmentList.setVisibility(viewModelHaveGroupGet);
        }
        // Only the full-rebind bit reaches this block, so each RecyclerView gets its linear layout
        // manager after invalidateAll and not on later variable changes.
        if ((dirtyFlags & 0x80L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvDepartmentList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvMemberList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xe4L) != 0) {

            // Item binding, list and adapter are read in one block, so a change to any one of them
            // resends all three together.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvDepartmentList, viewModelGroupItem, viewModelGroupList, groupAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // haveMember's value is likewise used directly as an Android visibility constant.
            this.rvMemberList.setVisibility(viewModelHaveMemberGet);
        }
        if ((dirtyFlags & 0xd2L) != 0) {

            // Same call as for the group list, using memberItem, memberList and the member
            // adapter.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvMemberList, viewModelMemberItem, viewModelMemberList, memberAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
}
