/*
 * Binds a layout whose root is a RelativeLayout to five child views and a
 * SearchMemberChatViewModel slot, but pushes no data into those views. The public constructor
 * resolves the views into a six-slot array through mapBindings. The private constructor hands
 * slots 1 to 5 to the parent class, keeps slot 0 as the root, and then calls invalidateAll to
 * schedule a first pass. Dirty state is one long guarded by this. executeBindings only consumes
 * that state, since no view is written and no observable is registered.
 */
package com.talnetro.workapps.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

public class ActivitySearchMemberChatBindingImpl extends ActivitySearchMemberChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the array slot its id-matched view lands in. Slot 0 is the root, so six
        // slots are requested from mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeTitle, 1);
        sViewsWithIds.put(R.id.smartRefreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerRecord, 3);
        sViewsWithIds.put(R.id.relativeNoData, 4);
        sViewsWithIds.put(R.id.textImage, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySearchMemberChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View view) {
        // The resulting array is the only source of the view references that the private
        // constructor casts and stores.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySearchMemberChatBindingImpl(DataBindingComponent bindingComponent, android.view.View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.talnetro.workapps.view.MyRelativeTitle) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones initial value is replaced by 0x2
                // alone. That still keeps hasPendingBindings true until a pass runs.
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
        // 7 is the id of the viewModel variable
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.xchat.setting.SearchMemberChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only. No flag is set and no rebind is requested, and executeBindings
     * never reads mViewModel, so assigning it leaves the views unchanged.
     */
    public void setViewModel(@Nullable com.talnetro.workapps.ui.xchat.setting.SearchMemberChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and nothing here can
        // mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. Nothing follows, so a pass only returns
        // hasPendingBindings to false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
