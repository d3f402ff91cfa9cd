/*
 * Binds the remove-member screen; its only bound behaviour gives the member list a horizontal
 * linear layout manager. The view model can be set, but it is stored without a rebind and read by
 * no expression here, so that single binding runs on the first pass and again after each
 * invalidateAll.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.album.RemoveMemberViewModel;
import com.talnetro.workapps.view.MemberLetterView;
import com.talnetro.workapps.view.MyRelativeTitle;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityRemoveMemberBindingImpl extends ActivityRemoveMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rvAddMembers is absent from this id map; it sits at slot 1 as a view located by its
        // binding tag, which is why the constructor clears its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeTitle, 2);
        sViewsWithIds.put(R.id.memberLetterView, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.textSure, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityRemoveMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRemoveMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable is registered, so onFieldChange never has a slot to
        // handle.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (MemberLetterView) bindings[3]
            , (MyRelativeTitle) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvAddMembers.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, and only this method sets it.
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
        // Id 7 is the view model; any other id returns false.
        if (7 == variableId) {
            setViewModel((RemoveMemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RemoveMemberViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        if ((dirtyFlags & 0x2L) != 0) {
                // LayoutManagers.linear with RecyclerView.HORIZONTAL and reverse false (safeUnbox
                // of Boolean.FALSE) lays the members out left to right in one row; running only on
                // 0x2 keeps the layout manager from being replaced on every pass.
                BindingRecyclerViewAdapters.setLayoutManager(this.rvAddMembers, LayoutManagers.linear(RecyclerView.HORIZONTAL, ViewDataBinding.safeUnbox(Boolean.FALSE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
