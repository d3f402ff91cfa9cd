/*
 * Binds the no-speak settings layout to a SetNoSpeakViewModel. Its observable allNoSpeak drives
 * both the switch's checked state and the whitelist row's visibility, while the view model's
 * setNoSpeakCommand receives the switch's checked changes. Changes are recorded under the instance
 * lock as bits in mDirtyFlags: 0x1 for allNoSpeak, 0x4 for the view model and 0x8 for a full
 * invalidation. executeBindings then applies only the parts those bits select.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.xchat.setting.SetNoSpeakViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class ActivitySetNoSpeakBindingImpl extends ActivitySetNoSpeakBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeTitle, 3);
        sViewsWithIds.put(R.id.recycler, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Switch mboundView1;

    private long mDirtyFlags = -1L;

    public ActivitySetNoSpeakBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySetNoSpeakBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for allNoSpeak.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[4]
                , (MyRelativeTitle) bindings[3]
        );
        this.linearWhiteList.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Switch) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks tested by executeBindings (0xd and 0xc), so a full invalidation
            // refreshes the switch state, the whitelist visibility and the change command.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts id 2 for the adapter and id 7 for the view model; any other id returns false.
        if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        } else if (7 == variableId) {
            setViewModel((SetNoSpeakViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the adapter only. No dirty bit is set and no rebind is requested.
     */
    public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    public void setViewModel(@Nullable SetNoSpeakViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 makes the next pass reread setNoSpeakCommand and re-register slot 0 against the
            // new view model's allNoSpeak.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAllNoSpeak((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAllNoSpeak(ObservableField<Boolean> ViewModelAllNoSpeak, int fieldId) {
        // Only fieldId 0 marks bit 0x1; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelAllNoSpeakGet = null;
        boolean androidXdatabindingViewDataBindingSafeUnboxViewModelAllNoSpeakGet = false;
        ObservableField<Boolean> viewModelAllNoSpeak = null;
        BindingCommand viewModelSetNoSpeakCommand = null;
        SetNoSpeakViewModel viewModel = mViewModel;

        // The registration and value read run whenever 0x1, 0x4 or 0x8 is set, but the command is
        // fetched only for 0x4 or 0x8.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.setNoSpeakCommand
                    viewModelSetNoSpeakCommand = viewModel.setNoSpeakCommand;
                }
            }

            if (viewModel != null) {
                // read viewModel.allNoSpeak
                viewModelAllNoSpeak = viewModel.allNoSpeak;
            }
            updateRegistration(0, viewModelAllNoSpeak);

            if (viewModelAllNoSpeak != null) {
                // read viewModel.allNoSpeak.get()
                viewModelAllNoSpeakGet = viewModelAllNoSpeak.get();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.allNoSpeak.get())
            androidXdatabindingViewDataBindingSafeUnboxViewModelAllNoSpeakGet = ViewDataBinding.safeUnbox(viewModelAllNoSpeakGet);
        }
        // Example: setting allNoSpeak to true sets 0x1. Because 0x1 & 0xd is nonzero, the switch
        // is checked and the whitelist visibility is updated; 0x1 & 0xc is zero, so the change
        // command stays as already bound.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewAdapter.isVisible(this.linearWhiteList, viewModelAllNoSpeakGet);
            // The switch receives the unboxed value, which is false when allNoSpeak or its value
            // is null, while the visibility call receives the Boolean as is.
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.mboundView1, androidXdatabindingViewDataBindingSafeUnboxViewModelAllNoSpeakGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.mboundView1, viewModelSetNoSpeakCommand);
        }
    }
}
