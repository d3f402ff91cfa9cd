/*
 * Maps the date-query layout into its title and calendar views and accepts a view model, but binds
 * nothing from it: no observers are registered (local field count 0), and executeBindings only
 * clears the dirty bits. invalidateAll sets bit 0x2 and requests a rebind, so hasPendingBindings
 * reports true until that pass runs.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnetro.utilsmanager.calendar.ScrollCalendar;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.xchat.setting.QueryDateViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

public class ActivityQueryDateBindingImpl extends ActivityQueryDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 of the three-slot bindings array hold the title and calendar; slot 0 is
        // the root LinearLayout.
        sViewsWithIds.put(R.id.relativeTitle, 1);
        sViewsWithIds.put(R.id.scrollCalendar, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityQueryDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityQueryDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MyRelativeTitle) bindings[1]
            , (ScrollCalendar) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 7, the view model, is accepted; any other id returns false.
        if (7 == variableId) {
            setViewModel((QueryDateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable QueryDateViewModel ViewModel) {
        // Stores the view model without setting a dirty bit or requesting a rebind; no view reads
        // it here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observer slots, so every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits is the whole pass; hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
