/*
 * Connects the group chat member screen's layout to its view model. The public constructor maps
 * the inflated view tree into a seven-slot array using the static id table. It hands six of those
 * views to the superclass and keeps slot 0 as the root layout, then marks everything dirty.
 * setViewModel stores the view model, sets a dirty bit and requests a rebind. executeBindings
 * later reads and clears those bits and attaches the view model's query command as the click
 * handler of the search view. The adapter variable is only stored. All dirty-flag reads and writes
 * happen under synchronized(this).
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnetro.workapps.R;

public class ActivityGroupChatMemberBindingImpl extends ActivityGroupChatMemberBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a layout view id to its slot in the bindings array; slot 0 is reserved
        // for the root, so the indices run from 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_search, 1);
        sViewsWithIds.put(R.id.relativeTitle, 2);
        sViewsWithIds.put(R.id.memberLetterView, 3);
        sViewsWithIds.put(R.id.recyclerSearch, 4);
        sViewsWithIds.put(R.id.relativeNoData, 5);
        sViewsWithIds.put(R.id.textNoData, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityGroupChatMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 covers slot 0 for the root plus the six id-table slots, so it must grow
        // if an entry with a higher index is added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGroupChatMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are registered, which is why
        // onFieldChange below can always return false; the casts follow the superclass parameter
        // order, not slot order.
        super(bindingComponent, root, 0
            , (com.talnetro.workapps.view.MemberLetterView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.talnetro.workapps.view.MyRelativeTitle) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            );

        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets only the 0x4 bit, which falls inside the 0x6 mask in executeBindings, so the first
        // pass attaches the click command even if no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only ids 2 and 7 are accepted; any other id returns false and changes nothing.
        if (2 == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.xchat.setting.GroupChatMemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        // No dirty bit is set and no rebind is requested, so a new adapter does not reach any view
        // through this binding.
        this.mAdapter = Adapter;
    }
    public void setViewModel(@Nullable com.talnetro.workapps.ui.xchat.setting.GroupChatMemberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding that property 7 changed; requestRebind then schedules
        // executeBindings to apply the 0x2 bit.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes made while the views are
        // being updated set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnetro.workapps.ui.xchat.setting.GroupChatMemberViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelQueryCommand = null;

        // 0x6 is the view model bit 0x2 plus the invalidate-all bit 0x4; for example, after only
        // setViewModel the flags are 0x2 and 0x2 & 0x6 is non-zero, so the command is rewired.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.queryCommand
                    viewModelQueryCommand = viewModel.queryCommand;
                }


            // With a null view model, the command passed here is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlSearch, viewModelQueryCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: viewModel
        0x4L: null
    flag mapping end*/
}
