/*
 * Generated binding for ActivityAdsBkManagerBinding that maps the layout's views and keeps the
 * view model, but binds no expressions. Only the root view is found through its tag; all nine
 * other views are looked up by id. The dirty-flag bookkeeping is present, yet executeBindings just
 * clears the flags. Supplying the view model therefore changes no view.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.addressbook.AdsBKManagerVM;

public class ActivityAdsBkManagerBindingImpl extends ActivityAdsBkManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 9 hold the id-mapped views. Slot 0 is the root, found through its tag.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.tv_organization_name, 3);
        sViewsWithIds.put(R.id.tv_close, 4);
        sViewsWithIds.put(R.id.fragment_manager, 5);
        sViewsWithIds.put(R.id.bottom, 6);
        sViewsWithIds.put(R.id.add_member, 7);
        sViewsWithIds.put(R.id.add_group, 8);
        sViewsWithIds.put(R.id.more_manager, 9);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityAdsBkManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the binding array: the root plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityAdsBkManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[6]
                , (FrameLayout) bindings[5]
                , (TextView) bindings[9]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This sets the full-refresh bit 0x2 and requests a rebind, which only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Id 7 is the view model; other ids return false, so the caller knows they were not
        // handled.
        if (7 == variableId) {
            setViewModel((AdsBKManagerVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * This only stores the reference. It marks no dirty bit and requests no rebind.
     */
    public void setViewModel(@Nullable AdsBKManagerVM ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * No observable fields are registered, so every change is reported as unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
