/*
 * Binds the department-info screen to a DepartmentInfoVM. The root LinearLayout and a TextView are
 * found by tag, an ImageView by id, and an included toolbar layout gets its own binding.
 * setViewModel and invalidateAll set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values:
 * viewModel.toolbarViewModel goes to the toolbar binding and viewModel.departmentInfo.name to the
 * TextView. Text edited in that TextView flows back through mboundView1androidTextAttrChanged into
 * the same name field.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityDepartmentInfoBindingImpl extends ActivityDepartmentInfoBinding  {

    /**
     * Holds one included layout, layout_toolbar_vm, placed inside the root view (slot 0), with its
     * binding stored in slot 2 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_vm"},
            new int[] {2},
            new int[] {com.talnetro.workapps.R.layout.layout_toolbar_vm});
        // iv_photo is the only view found by its id rather than by a binding tag; it lands in slot
        // 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talnetro.workapps.R.id.iv_photo, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.talnetro.workapps.databinding.LayoutToolbarVmBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityDepartmentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 4-element array: 0 is the root
        // LinearLayout, 1 the TextView, 2 the toolbar binding and 3 iv_photo. Every cast in the
        // private constructor depends on this slot layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDepartmentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.talnetro.workapps.databinding.LayoutToolbarVmBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with only the full-rebind bit, so
        // the first executeBindings also installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending viewModel bit; that is harmless
                // because executeBindings tests the viewModel values with mask 0x3, which includes
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        // The toolbar binding keeps its own dirty flags, so it has to be invalidated on its own.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar binding also counts as pending for this binding.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7: viewModel variable id
        if (7 == variableId) {
            // A value of the wrong type makes this cast throw ClassCastException; any id other
            // than 7 is ignored and reported as false.
            setViewModel((com.talnetro.workapps.ui.addressbook.DepartmentInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.addressbook.DepartmentInfoVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs at the same
        // time leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnetro.workapps.ui.addressbook.DepartmentInfoVM viewModel = mViewModel;
        java.lang.String viewModelDepartmentInfoName = null;
        com.talnetro.workapps.base.ToolbarViewModel viewModelToolbarViewModel = null;
        com.talnetro.workapps.bean.addressbook.DepartmentBean viewModelDepartmentInfo = null;

        // 0x3 covers viewModel (0x1) and full rebind (0x2). If viewModel or departmentInfo is
        // null, the locals stay null, so the toolbar receives null and the TextView receives null
        // text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    // read viewModel.departmentInfo
                    viewModelDepartmentInfo = viewModel.departmentInfo;
                }


                if (viewModelDepartmentInfo != null) {
                    // read viewModel.departmentInfo.name
                    viewModelDepartmentInfoName = viewModelDepartmentInfo.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView01.setToolbarViewModel(viewModelToolbarViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDepartmentInfoName);
        }
        // Example: after setViewModel alone, dirtyFlags is 0x1. 0x1 & 0x3 is nonzero, so the text
        // and toolbar update. 0x1 & 0x2 is 0, so the watcher set on the first pass is left in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        // Runs after the toolbar view model has been handed over, so the included binding applies
        // the new value in this same pass.
        executeBindingsOn(mboundView01);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.departmentInfo.name
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.departmentInfo
            com.talnetro.workapps.bean.addressbook.DepartmentBean viewModelDepartmentInfo = null;
            // viewModel
            com.talnetro.workapps.ui.addressbook.DepartmentInfoVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.departmentInfo
                viewModelDepartmentInfo = viewModel.departmentInfo;

                viewModelJavaLangObjectNull = (viewModelDepartmentInfo) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelDepartmentInfo.name = ((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
        flag mapping end*/
}
