/*
 * Binds the query chat layout, whose only bound content is the included default_query_layout_vm
 * binding. Invalidation, pending-binding checks and the lifecycle owner are all forwarded to that
 * child. Each pass of executeBindings clears this binding's own bits and then runs the child's
 * pending bindings.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityQueryChatBindingImpl extends ActivityQueryChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. The include sits in the root at slot 0, and its binding lands in slot
        // 2, typed by the default_query_layout_vm layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"default_query_layout_vm"},
            new int[] {2},
            new int[] {com.talnetro.workapps.R.layout.default_query_layout_vm});
        // Slots 1, 3 and 4 are found by id; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talnetro.workapps.R.id.relativeLoading, 1);
        sViewsWithIds.put(com.talnetro.workapps.R.id.textNoData, 3);
        sViewsWithIds.put(com.talnetro.workapps.R.id.recycler, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityQueryChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array in which slot 2 holds the included layout's binding
        // object rather than a View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityQueryChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0, which onFieldChange treats as relativeQuery.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[1]
            , (com.talnetro.workapps.databinding.DefaultQueryLayoutVmBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 2 (0x4) marks a full invalidation. The child is invalidated as well, so both rebind.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        relativeQuery.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any bit set or the included binding still has work to do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (relativeQuery.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 7 is accepted, cast to QueryChatViewModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.query.QueryChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.query.QueryChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * The included binding gets the same owner, so both observe under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        relativeQuery.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRelativeQuery((com.talnetro.workapps.databinding.DefaultQueryLayoutVmBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object notice (fieldId 0) from the child sets bit 0; any other id is ignored.
     */
    private boolean onChangeRelativeQuery(com.talnetro.workapps.databinding.DefaultQueryLayoutVmBinding RelativeQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared under the lock, and then executeBindingsOn runs the child's pending
     * bindings within this same pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        executeBindingsOn(relativeQuery);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): relativeQuery
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
