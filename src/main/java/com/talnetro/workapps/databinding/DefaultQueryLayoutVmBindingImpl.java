/*
 * Binds a search layout whose root is a RelativeLayout holding a back image, a query row with an
 * edit field, a cancel image and a cancel text. The constructor maps the six views, clears the
 * root tag and schedules a first pass. The view model can be stored through setVariable or
 * setViewModel. executeBindings writes nothing to any view: it only takes and clears the pending
 * flags, so hasPendingBindings returns false after that pass.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

public class DefaultQueryLayoutVmBindingImpl extends DefaultQueryLayoutVmBinding  {

    /**
     * No included layouts; sViewsWithIds gives each id'd view its slot in the bindings array,
     * slots 1 to 5, leaving slot 0 for the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageBack, 1);
        sViewsWithIds.put(R.id.relativeQuery, 2);
        sViewsWithIds.put(R.id.editQuery, 3);
        sViewsWithIds.put(R.id.imageCancel, 4);
        sViewsWithIds.put(R.id.textCancel, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // 0x2L: initial full rebind
    private long mDirtyFlags = -1L;

    public DefaultQueryLayoutVmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0 plus the five id'd views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DefaultQueryLayoutVmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of watched observables. Views go to the superclass in its parameter
        // order, so editQuery from slot 3 comes first and the slots do not run in sequence.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass is scheduled even though no variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags, because 0x2 is the only bit this binding
                // uses.
                mDirtyFlags = 0x2L;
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
            setViewModel((com.talnetro.workapps.ui.query.RelativeQueryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested.
     */
    public void setViewModel(@Nullable com.talnetro.workapps.ui.query.RelativeQueryViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
