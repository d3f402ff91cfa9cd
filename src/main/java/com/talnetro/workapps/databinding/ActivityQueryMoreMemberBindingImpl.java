/*
 * Binds the member search screen, whose only bound content is an included query layout with its
 * own binding. Most work is forwarded to that child: invalidateAll invalidates it too,
 * hasPendingBindings includes its pending state, executeBindings runs its bindings, and
 * setLifecycleOwner passes the owner down. The adapter and view model are stored but applied to no
 * view here.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.query.QueryMoreMemberViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class ActivityQueryMoreMemberBindingImpl extends ActivityQueryMoreMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots match the bindings array; slot 0, the root, contains one include,
        // default_query_layout_vm, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"default_query_layout_vm"},
            new int[] {2},
            new int[] {R.layout.default_query_layout_vm});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLoading, 1);
        sViewsWithIds.put(R.id.textNoData, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityQueryMoreMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityQueryMoreMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives a single observer slot, 0, which onFieldChange uses for
        // changes to the included binding.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[4]
            , (View) bindings[1]
            , (DefaultQueryLayoutVmBinding) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the child as well makes a full refresh reach the included query bar, not
        // just this binding's bits.
        relativeQuery.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as this binding's, so callers checking
        // hasPendingBindings also wait for the query bar.
        if (relativeQuery.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        }
        else if (7 == variableId) {
            setViewModel((QueryMoreMemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    public void setViewModel(@Nullable QueryMoreMemberViewModel ViewModel) {
        // Stores the view model without setting a dirty bit or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the included binding; a whole-object change (fieldId 0) sets bit 0x1
                // and returns true to request a rebind.
                return onChangeRelativeQuery((DefaultQueryLayoutVmBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRelativeQuery(DefaultQueryLayoutVmBinding RelativeQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // On every pass, whatever bits were set, executeBindingsOn runs the included binding's
        // pending bindings.
        executeBindingsOn(relativeQuery);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child, so the included binding observes with the same
        // lifecycle as this one.
        relativeQuery.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
