/*
 * Binds the create-file-dir layout to CreateFileDirViewModel. The name text fills editName,
 * nameNotEmpty controls whether imageCancel is visible, and clearNameCommand becomes imageCancel's
 * click handler. Two observables are watched, in local slots 0 and 1. Their callbacks,
 * setViewModel and invalidateAll set bits in mDirtyFlags under the object lock and request a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views whose
 * masks match.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

public class ActivityCreateFileDirBindingImpl extends ActivityCreateFileDirBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // relativeTitle has an id but no expressions, so it is placed in slot 3 of the four-slot
        // bindings array by its id.
        sViewsWithIds.put(R.id.relativeTitle, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreateFileDirBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCreateFileDirBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: name uses slot 0 and nameNotEmpty uses slot 1.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.talnetro.workapps.view.MyRelativeTitle) bindings[3]
            );
        this.editName.setTag(null);
        this.imageCancel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 overlaps all three view masks (0xc, 0xd, 0xe), so the next pass is a full
                // refresh.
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
        // Only variable id 7 is accepted; any other id returns false without a change.
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.file.CreateFileDirViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.file.CreateFileDirViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of all three masks, so a new view model causes every value to be
            // read again and both observables to be registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 carries a String observable and slot 1 a Boolean one. The casts depend on
                // updateRegistration having used these same slots.
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNameNotEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        // Only the whole-object notice (fieldId 0) marks the name as dirty; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameNotEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNameNotEmpty, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnetro.workapps.ui.file.CreateFileDirViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClearNameCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNameNotEmpty = null;
        java.lang.Boolean viewModelNameNotEmptyGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.clearNameCommand
                            viewModelClearNameCommand = viewModel.clearNameCommand;
                        }
                }
                // Mask 0xd is name (0x1), view model (0x4) and invalidate-all (0x8). For example,
                // a name change gives 0x1: it passes 0xd and fails 0xc and 0xe, so only editName
                // is written.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.name;
                        }
                        updateRegistration(0, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.name.get()
                            viewModelNameGet = viewModelName.get();
                        }
                }
                // Mask 0xe reacts to nameNotEmpty (0x2), a new view model or a full invalidate.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.nameNotEmpty
                            viewModelNameNotEmpty = viewModel.nameNotEmpty;
                        }
                        updateRegistration(1, viewModelNameNotEmpty);


                        if (viewModelNameNotEmpty != null) {
                            // read viewModel.nameNotEmpty.get()
                            viewModelNameNotEmptyGet = viewModelNameNotEmpty.get();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editName, viewModelNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The visibility flag is the Boolean exactly as read. It stays null when there is no
            // view model or no field.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.imageCancel, viewModelNameNotEmptyGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The clear command is a plain field, so this click binding is refreshed only on a
            // view-model change or full invalidation.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageCancel, viewModelClearNameCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.nameNotEmpty
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
