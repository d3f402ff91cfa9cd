/*
 * Binds the create-group screen to a CreateTeamGroupVM, keeping dirty bits for groupName,
 * groupNameLength, showLength, the view model itself and a full-invalidate bit. setViewModel and
 * the observable callbacks only set bits and request a rebind. executeBindings then takes a
 * snapshot of the bits, clears them, and refreshes the views whose mask matches. Two inverse
 * listeners copy text from the name field and from the length label back into the view model. The
 * contained toolbar binding is invalidated, rebound and given the lifecycle owner alongside this
 * one.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

public class ActivityCreateTeanGroupBindingImpl extends ActivityCreateTeanGroupBinding {

    /**
     * Holds the single include: the toolbar layout inside slot 0, the root, with its binding
     * stored at slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewHolder;

    /**
     * Installed on etGroupName in the first pass (flag 0x10). It writes the field's text into
     * viewModel.groupName and drops the edit while the view model or field is null. A changed
     * value raises 0x1, so the text is written back in the next pass.
     */
    private InverseBindingListener etGroupNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.groupName.get()
            //         is viewModel.groupName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etGroupName);
            // localize variables for thread safety
            // viewModel.groupName != null
            boolean viewModelGroupNameJavaLangObjectNull = false;
            // viewModel
            com.talnetro.workapps.ui.team.CreateTeamGroupVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.groupName
            androidx.databinding.ObservableField<java.lang.String> viewModelGroupName = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelGroupName = viewModel.groupName;

                viewModelGroupNameJavaLangObjectNull = (viewModelGroupName) != (null);
                if (viewModelGroupNameJavaLangObjectNull) {

                    viewModelGroupName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like etGroupNameAttrChanged, but listens to the tvNameLength label and writes into
     * viewModel.groupNameLength, raising bit 0x2 when the value changes.
     */
    private InverseBindingListener tvNameLengthAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.groupNameLength.get()
            //         is viewModel.groupNameLength.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvNameLength);
            // localize variables for thread safety
            // viewModel.groupNameLength != null
            boolean viewModelGroupNameLengthJavaLangObjectNull = false;
            // viewModel
            com.talnetro.workapps.ui.team.CreateTeamGroupVM viewModel = mViewModel;
            // viewModel.groupNameLength
            androidx.databinding.ObservableField<java.lang.String> viewModelGroupNameLength = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelGroupNameLength = viewModel.groupNameLength;

                viewModelGroupNameLengthJavaLangObjectNull = (viewModelGroupNameLength) != (null);
                if (viewModelGroupNameLengthJavaLangObjectNull) {

                    viewModelGroupNameLength.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // views
    @Nullable
    private final com.talnetro.workapps.databinding.LayoutToolbarVmBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout llGroupRoot;

    /**
     * Starts with every bit set, so a pass before invalidateAll still refreshes everything; the
     * bit meanings follow the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;

    static {
        // Four slots: 0 is the root, 1 and 2 are the bound views and 3 is the toolbar include.
        // sViewHolder stays null because no view is referenced without a binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_vm"}, new int[]{3}, new int[]{R.layout.layout_toolbar_vm});
        sViewHolder = null;
    }

    public ActivityCreateTeanGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 4-slot array that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewHolder));
    }

    private ActivityCreateTeanGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable ids, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
          , (android.widget.EditText) bindings[1]
          , (android.widget.TextView) bindings[2]
        );
        this.etGroupName.setTag(null);
        this.toolbarBinding = (com.talnetro.workapps.databinding.LayoutToolbarVmBinding) bindings[3];
        // Registers the toolbar binding as contained in this one, so its rebind requests are
        // scheduled through this binding.
        setContainedBinding(this.toolbarBinding);
        this.tvNameLength.setTag(null);
        this.llGroupRoot = (android.widget.LinearLayout) bindings[0];
        this.llGroupRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is enough: each mask in executeBindings (0x18, 0x19, 0x1a, 0x1c,
                // 0x10) contains it, so the next pass runs every block.
                mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings count as pending while any bit is set here or while the toolbar binding
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7, the view model, is accepted; any other id returns false.
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.team.CreateTeamGroupVM) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.team.CreateTeamGroupVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x18, 0x19, 0x1a and 0x1c, so a new view model re-reads every
            // field and rebinds each view that depends on it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar binding follows the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the updateRegistration calls: 0 is groupName, 1 is groupNameLength
        // and 2 is showLength. Anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroupName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGroupNameLength((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowLength((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroupName(androidx.databinding.ObservableField<java.lang.String> ViewModelGroupName, int fieldId) {
        // Only fieldId 0, the whole-object notification, marks the flag; other ids return false
        // without scheduling a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupNameLength(androidx.databinding.ObservableField<java.lang.String> ViewModelGroupNameLength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLength(androidx.databinding.ObservableInt ViewModelShowLength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive mid-pass set
            // new bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGroupNameLengthGet = null;
        java.lang.String viewModelGroupNameGet = null;
        com.talnetro.workapps.ui.team.CreateTeamGroupVM viewModel = mViewModel;
        android.text.TextWatcher viewModelMTextWatcher = null;
        com.talnetro.workapps.base.ToolbarViewModel viewModelToolbarViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroupName = null;
        int viewModelShowLengthGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroupNameLength = null;
        androidx.databinding.ObservableInt viewModelShowLength = null;

            // Mask 0x18 covers a new view model or a full invalidation. The text watcher and
            // toolbar view model are plain fields read once for each view model.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTextWatcher
                        viewModelMTextWatcher = viewModel.mTextWatcher;
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.groupName
                    viewModelGroupName = viewModel.groupName;
                }
                // Moves the slot-0 listener to the current groupName. Passing null when there is
                // no view model removes the old listener.
                updateRegistration(0, viewModelGroupName);

                if (viewModelGroupName != null) {
                    // read viewModel.groupName.get()
                    viewModelGroupNameGet = viewModelGroupName.get();
                }
            }
            // A groupNameLength change sets 0x2, and 0x2 & 0x1a is nonzero, so only the label text
            // is re-read and reapplied.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.groupNameLength
                    viewModelGroupNameLength = viewModel.groupNameLength;
                }
                updateRegistration(1, viewModelGroupNameLength);

                if (viewModelGroupNameLength != null) {
                    // read viewModel.groupNameLength.get()
                    viewModelGroupNameLengthGet = viewModelGroupNameLength.get();
                }
            }
            // viewModelShowLengthGet stays 0 when the view model or showLength is null.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showLength
                    viewModelShowLength = viewModel.showLength;
                }
                updateRegistration(2, viewModelShowLength);

                if (viewModelShowLength != null) {
                    // read viewModel.showLength.get()
                    viewModelShowLengthGet = viewModelShowLength.get();
                }
            }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGroupName, viewModelGroupNameGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The watcher and the toolbar view model are reapplied only when the view model is
            // replaced or everything is invalidated.
            this.etGroupName.addTextChangedListener(viewModelMTextWatcher);
            this.toolbarBinding.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs only on the first pass or after invalidateAll, installing the two inverse
        // listeners, which depend on no variable.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGroupName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGroupNameAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvNameLength, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvNameLengthAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameLength, viewModelGroupNameLengthGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The int is used directly as the label's visibility; with no view model it is 0,
            // which is View.VISIBLE.
            this.tvNameLength.setVisibility(viewModelShowLengthGet);
        }
        // Updates the toolbar's pending bindings after this layout's views.
        executeBindingsOn(toolbarBinding);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.groupName
        flag 1 (0x2L): viewModel.groupNameLength
        flag 2 (0x4L): viewModel.showLength
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
