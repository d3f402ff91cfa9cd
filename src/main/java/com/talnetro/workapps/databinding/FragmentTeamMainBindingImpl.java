/*
 * Binds a team screen layout to its view model and an optional recycler adapter. The public
 * constructor resolves the layout's views into a 12-slot array, and the private one hands them to
 * the superclass, clears the lookup tags and schedules a first bind. Setting the view model raises
 * a dirty bit and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and, when the view-model bit or the full-refresh bit is set, attaches the view model's search
 * and create-team commands as click handlers.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

public class FragmentTeamMainBindingImpl extends FragmentTeamMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 11 are found by view id; slots 0 to 2 (the root, the search row and the second
     * create-team text) are found through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_empty_team, 3);
        sViewsWithIds.put(R.id.iv_empty_bg, 4);
        sViewsWithIds.put(R.id.tv_empty_tip, 5);
        sViewsWithIds.put(R.id.tv_create_team, 6);
        sViewsWithIds.put(R.id.tv_help, 7);
        sViewsWithIds.put(R.id.swipe, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.banner_ad, 10);
        sViewsWithIds.put(R.id.rv_my_team, 11);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentTeamMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTeamMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags only served to locate these three views during mapBindings, so they are cleared
        // once the fields hold the views.
        this.rootLayout.setTag(null);
        this.rlSearch.setTag(null);
        this.tvCreateTeam2.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass runs the click wiring even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means refresh everything and 0x2 means the view model was replaced;
                // executeBindings tests both at once with mask 0x6. Assigning instead of OR-ing
                // loses nothing, because 0x4 already covers every binding.
                mDirtyFlags = 0x4L;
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
        // Ids 2 and 7 select the adapter and the view model; any other id returns false so the
        // caller can tell this layout has no such variable.
        if (2 == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.team.TeamMainFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        // The adapter is only stored: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads it.
        this.mAdapter = Adapter;
    }
    public void setViewModel(@Nullable com.talnetro.workapps.ui.team.TeamMainFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Copying and zeroing under the lock means a setter running during the pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnetro.workapps.ui.team.TeamMainFragmentVM viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCreateTeam = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSearch = null;
        // With a null view model both commands stay null and are still handed to the click adapter
        // below.
        if (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) {
                viewModelCreateTeam = viewModel.createTeam;
                viewModelSearch = viewModel.search;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlSearch, viewModelSearch, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvCreateTeam2, viewModelCreateTeam, false);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * construction finishes.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
