/*
 * Keeps the rename screen's views in step with an UpdateFileNameViewModel using a four-bit dirty
 * mask: 0x1 name changed, 0x2 nameNotEmpty changed, 0x4 view model replaced, 0x8 full invalidate.
 * Observable callbacks arrive through onFieldChange and set their own bit, and setViewModel sets
 * 0x4. executeBindings then takes the mask, re-reads only the values whose bits are set,
 * re-registers the observed fields and pushes values to the views. The constructor ends with
 * invalidateAll so the first pass applies everything.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;

/**
 * Binds an UpdateFileNameViewModel: name to editName, and nameNotEmpty to imageCancel's
 * visibility; imageCancel clears the name.
 */
public class ActivityUpdateFileNameBindingImpl extends ActivityUpdateFileNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is looked up by id; the other slots come from tagged views in the
        // layout, whose tags the constructor resets to null.
        sViewsWithIds.put(R.id.relativeTitle, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUpdateFileNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: root, edit box, clear icon and title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateFileNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: name and nameNotEmpty, matching ids 0 and 1 in
        // onFieldChange.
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
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask test in executeBindings (0xc, 0xd, 0xe, 0xf), so an
                // invalidate re-evaluates every expression.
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
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.file.UpdateFileNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.file.UpdateFileNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for name, 1
        // for nameNotEmpty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNameNotEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        // Only whole-object notifications (BR._all) mark the field dirty; ObservableField.set
        // reports that id, so setting the name sets bit 0x1 and the next bind refreshes editName.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameNotEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNameNotEmpty, int fieldId) {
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
            mDirtyFlags = 0;
        }
        com.talnetro.workapps.ui.file.UpdateFileNameViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClearNameCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNameNotEmpty = null;
        java.lang.Boolean viewModelNameNotEmptyGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc means the model was replaced or everything was invalidated; the command is
            // re-read only then, so name changes don't rebind the click handler.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.clearNameCommand
                        viewModelClearNameCommand = viewModel.clearNameCommand;
                    }
            }
            // 0xd combines the name bit with the model and invalidate bits. For example, after
            // setViewModel the mask is 0x4, and 0x4 & 0xd is nonzero, so name is read again and
            // re-registered.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    // Runs even with null, so moving to a null model, or to one with a different
                    // name field, drops the listener on the old observable and attaches one to the
                    // new observable.
                    updateRegistration(0, viewModelName);

                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // 0xe combines the nameNotEmpty bit with the model and invalidate bits; a name-only
            // change (0x1) skips this block.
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
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // With no model or no name field, the text passed here is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editName, viewModelNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The clear icon's visibility follows nameNotEmpty; a null Boolean is passed to the
            // adapter unchanged.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.imageCancel, viewModelNameNotEmptyGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageCancel, viewModelClearNameCommand, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.nameNotEmpty
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
