/*
 * Binds the visible-scope screen's layout to a VisibleScopeViewModel. Two image views show the
 * viewModel's allCanSee and someCanSee drawables, and a click on them runs setAllSeeCommand or
 * setSomeSeeCommand. Setters and observable-field callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits under the same lock and
 * updates just the views whose bits are set. The two drawable fields are tracked as local
 * observable slots 0 and 1 and are re-registered on every pass that reads them, so a change in
 * either field marks its own bit and schedules another pass.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

public class ActivityVisibleScopeBindingImpl extends ActivityVisibleScopeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array filled by mapBindings. Slots 0 to 2 hold the root and
     * the two bound image views, so the id-only views start at slot 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeTitle, 3);
        sViewsWithIds.put(R.id.relativeAll, 4);
        sViewsWithIds.put(R.id.textScopeTag, 5);
        sViewsWithIds.put(R.id.viewDivider, 6);
        sViewsWithIds.put(R.id.relativeSome, 7);
        sViewsWithIds.put(R.id.recycler, 8);
        sViewsWithIds.put(R.id.btnSure, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    // dirty bits: 0x1 viewModel.someCanSee, 0x2 viewModel.allCanSee, 0x10 viewModel, 0x20 full rebind
    private long mDirtyFlags = -1L;

    /**
     * The inflated views are resolved into a 10-slot array, one slot for each index 0 to 9 used
     * below, before the private constructor casts them into fields.
     */
    public ActivityVisibleScopeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 as the count of local observable slots, matching the two ids used with
     * updateRegistration and onFieldChange. The id-only views in slots 3 to 9 go to the superclass
     * in its parameter order, so a change to that order or to sViewsWithIds must be mirrored here.
     */
    private ActivityVisibleScopeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.talnetro.workapps.view.MyRelativeTitle) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is reset to null after lookup, and setRootTag then associates the
        // root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Until this call mDirtyFlags is -1, with every bit set. invalidateAll narrows it to the
        // full-rebind bit 0x20, so the first executeBindings writes every view and reads every
        // viewModel member.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the initial -1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the variable id: ids 2, 9 and 7 go to the matching setter. Any other id leaves
     * the binding unchanged and returns false, so the caller knows the variable was not consumed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (2 == variableId) {
                setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
            }
            else if (9 == variableId) {
                setDeleteAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
            }
            else if (7 == variableId) {
                setViewModel((com.talnetro.workapps.ui.album.VisibleScopeViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    public void setDeleteAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter DeleteAdapter) {
        this.mDeleteAdapter = DeleteAdapter;
    }
    /**
     * Marks bit 0x10, which is part of every mask in executeBindings (0x30, 0x31, 0x32). A new
     * viewModel therefore rereads both commands and both drawable fields, and the observable
     * registrations move to the new object's fields.
     */
    public void setViewModel(@Nullable com.talnetro.workapps.ui.album.VisibleScopeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 for someCanSee and 1 for allCanSee.
     * Returning true tells the base class that the change affects this binding and a rebind should
     * be scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSomeCanSee((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelAllCanSee((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSomeCanSee(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelSomeCanSee, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports from set. Any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllCanSee(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelAllCanSee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: if only allCanSee fires, the snapshot is 0x2. 0x2 & 0x32 is nonzero, so allCanSee
     * is reread and mboundView1's drawable is set. 0x2 & 0x30 and 0x2 & 0x31 are zero, so the
     * click commands and mboundView2 are left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a change that arrives during the
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnetro.workapps.ui.album.VisibleScopeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelSomeCanSee = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSetAllSeeCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSetSomeSeeCommand = null;
        android.graphics.drawable.Drawable viewModelSomeCanSeeGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelAllCanSee = null;
        android.graphics.drawable.Drawable viewModelAllCanSeeGet = null;

        // With a null viewModel every local stays null, so the drawables and click commands are
        // set to null rather than keeping their old values.
        if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.setAllSeeCommand
                    viewModelSetAllSeeCommand = viewModel.setAllSeeCommand;
                    // read viewModel.setSomeSeeCommand
                    viewModelSetSomeSeeCommand = viewModel.setSomeSeeCommand;
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.someCanSee
                    viewModelSomeCanSee = viewModel.someCanSee;
                }
            // Registration runs even when viewModelSomeCanSee is null, so the listener on a
            // previous viewModel's field is dropped rather than left attached.
            updateRegistration(0, viewModelSomeCanSee);


            if (viewModelSomeCanSee != null) {
                // read viewModel.someCanSee.get()
                viewModelSomeCanSeeGet = viewModelSomeCanSee.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.allCanSee
                    viewModelAllCanSee = viewModel.allCanSee;
                }
            updateRegistration(1, viewModelAllCanSee);


            if (viewModelAllCanSee != null) {
                // read viewModel.allCanSee.get()
                viewModelAllCanSeeGet = viewModelAllCanSee.get();
            }
        }


        if ((dirtyFlags & 0x32L) != 0) {
            // read androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(mboundView1, viewModelAllCanSeeGet)
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelAllCanSeeGet);
        }
        // mboundView1 pairs with allCanSee and setAllSeeCommand, and mboundView2 with someCanSee
        // and setSomeSeeCommand. The commands change only with the viewModel itself, hence mask
        // 0x30.
        if ((dirtyFlags & 0x30L) != 0) {
            // read me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(mboundView1, viewModelSetAllSeeCommand, false)
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelSetAllSeeCommand, false);
            // read me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(mboundView2, viewModelSetSomeSeeCommand, false)
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelSetSomeSeeCommand, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // read androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(mboundView2, viewModelSomeCanSeeGet)
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelSomeCanSeeGet);
        }
    }
}
