/*
 * Finds the eight views of the inflated layout by slot and binds only one of them. Two dirty bits
 * track pending work: 0x1 for a new view model and 0x2 for a full refresh. setViewModel and
 * invalidateAll set bits and request a rebind. executeBindings then takes the bits and passes the
 * model's queryCommand, or null without a model, to the click adapter of relativeSearch.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

/**
 * Binds a ChooseChatListViewModel: the search bar opens the chat query screen. The list and
 * the bottom bar are driven by the activity.
 */
public class ActivityChooseChatListBindingImpl extends ActivityChooseChatListBinding {

    /**
     * No included layouts, so mapBindings has nothing extra to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots. The root (slot 0) and the search bar (slot 1) are missing
     * because they are found by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 follow the order of these put calls, and the constructor's casts rely on
        // that.
        sViewsWithIds.put(R.id.relativeTitle, 2);
        sViewsWithIds.put(R.id.listViewChat, 3);
        sViewsWithIds.put(R.id.textCreateNew, 4);
        sViewsWithIds.put(R.id.rl_bottom, 5);
        sViewsWithIds.put(R.id.rv_add_members, 6);
        sViewsWithIds.put(R.id.tv_commit, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChooseChatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 8 slots: the root, the search bar and the ids in slots 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityChooseChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not the slot order. A wrong index here
        // either fails with ClassCastException at runtime or, when two slots hold views of the
        // same class (for example slots 1 and 5, both RelativeLayout), wires the wrong view
        // without any error.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.talnetro.workapps.view.MyRelativeTitle) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags on the search bar and the root once they have been found.
        this.relativeSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone passes the 0x3 mask, so the next pass
                // binds everything.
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
        // 7 is the id that routes to setViewModel. Any other id returns false and leaves
        // everything unchanged.
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.xchat.ChooseChatListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets bit 0x1, notifies listeners of property 7 and requests a rebind.
     * The click handler is attached only in the next executeBindings.
     */
    public void setViewModel(@Nullable com.talnetro.workapps.ui.xchat.ChooseChatListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setViewModel that runs during
            // binding leaves fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnetro.workapps.ui.xchat.ChooseChatListViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelQueryCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                    // Without a view model, the command stays null and null is passed to the
                    // adapter.
                    if (viewModel != null) {
                        // read viewModel.queryCommand
                        viewModelQueryCommand = viewModel.queryCommand;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Only relativeSearch is bound. The list, the title, the bottom bar and both text
            // views get nothing here.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativeSearch, viewModelQueryCommand, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
