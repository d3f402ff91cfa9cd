/*
 * Binds the chat list screen to a ChatListViewModel. Its pcLoggedIn ObservableBoolean sets the
 * visibility of textPcLoggedIn and an unnamed view, and its queryCommand becomes the click command
 * of rlSearch. Setting the view model, or a change in pcLoggedIn, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits and reruns only the updates
 * whose mask they hit.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

public class FragmentChatListBindingImpl extends FragmentChatListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id'd views get slots 5 to 13. Slots 0 to 4 hold views that have no id, which the
        // constructor takes as rlMain, mboundView1, relativeTop, textPcLoggedIn and mboundView4.
        sViewsWithIds.put(R.id.rl_search, 5);
        sViewsWithIds.put(R.id.textNoInternet, 6);
        sViewsWithIds.put(R.id.smartRefreshLayout, 7);
        sViewsWithIds.put(R.id.textConnect, 8);
        sViewsWithIds.put(R.id.recycler, 9);
        sViewsWithIds.put(R.id.relativeNoData, 10);
        sViewsWithIds.put(R.id.textImage, 11);
        sViewsWithIds.put(R.id.textChatNow, 12);
        sViewsWithIds.put(R.id.chat_list_empty, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Receives the same visibility flag as textPcLoggedIn.
     */
    @NonNull
    private final android.view.View mboundView4;
    // 0x1L: viewModel.pcLoggedIn, 0x4L: viewModel, 0x8L: initial full rebind
    private long mDirtyFlags = -1L;

    public FragmentChatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, one for each index 0 to 13 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched observables: slot 0, which holds viewModel.pcLoggedIn.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Views reached by slot index are kept in fields, and their tags are cleared once mapped.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.relativeTop.setTag(null);
        this.rlMain.setTag(null);
        this.textPcLoggedIn.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind bit 0x8 so the first pass applies every view update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 2 routes to setAdapter and id 7 to setViewModel; any other id returns false.
        if (2 == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.xchat.ChatListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.xchat.ChatListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // 0x4 marks the view model as replaced, which makes the next pass re-read both
        // queryCommand and pcLoggedIn.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id 7 that setVariable routes here.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPcLoggedIn((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Called for watched slot 0. Only fieldId 0 marks 0x1, so the next pass refreshes visibility
     * and leaves the click command alone; any other id returns false.
     */
    private boolean onChangeViewModelPcLoggedIn(androidx.databinding.ObservableBoolean ViewModelPcLoggedIn, int fieldId) {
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
        // The flags are copied and cleared under the lock before the view model is read. A change
        // that arrives mid-pass therefore sets fresh bits and gets its own pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPcLoggedInGet = false;
        com.talnetro.workapps.ui.xchat.ChatListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelPcLoggedIn = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand onClickSearch = null;

        // 0xd is 0x1 | 0x4 | 0x8: pcLoggedIn changed, view model replaced, or full rebind.
        if ((dirtyFlags & 0xdL) != 0) {

            // 0xc leaves out 0x1. A pcLoggedIn change alone therefore keeps onClickSearch null and
            // skips the click update below.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.queryCommand
                    onClickSearch = viewModel.queryCommand;
                }
            }

            if (viewModel != null) {
                // read viewModel.pcLoggedIn
                viewModelPcLoggedIn = viewModel.pcLoggedIn;
            }
            // Re-registering slot 0 moves the listener onto the pcLoggedIn object of the current
            // view model, so a replaced view model's flag is the one watched.
            updateRegistration(0, viewModelPcLoggedIn);


            // With no view model or no pcLoggedIn, the value stays false and both views receive
            // false.
            if (viewModelPcLoggedIn != null) {
                // read viewModel.pcLoggedIn.get()
                viewModelPcLoggedInGet = viewModelPcLoggedIn.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both views get the same value on every pass, so they are shown and hidden together.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView4, viewModelPcLoggedInGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textPcLoggedIn, viewModelPcLoggedInGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs only when 0x4 or 0x8 is set, that is, when the view model was set or on the
            // first full pass.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlSearch, onClickSearch, false);
        }
    }
}
