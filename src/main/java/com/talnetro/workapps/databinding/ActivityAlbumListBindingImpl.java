/*
 * Binds the album-list layout to an AlbumListViewModel. setViewModel, a change in
 * viewModel.haveAlbum and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and pushes values into the views: haveAlbum
 * decides the visibility of mboundView1, and createAlbumCommand becomes the click handler of
 * textNow. Bit 0x1 means haveAlbum changed, 0x4 means a new view model and 0x8 means a full
 * invalidation. Every read and write of mDirtyFlags is synchronized on the instance, so setting
 * the flags and taking them never interleave.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

public class ActivityAlbumListBindingImpl extends ActivityAlbumListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array, so slots 3 to 6 hold views found by id,
        // while slots 0 to 2 hold the root, mboundView1 and textNow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeTitle, 3);
        sViewsWithIds.put(R.id.smartRefreshLayout, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.textImage, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityAlbumListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the array at 7 slots, one for each indexed view, and mapBindings fills it by
        // walking the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable registration slot, used by slot 0 for viewModel.haveAlbum.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.talnetro.workapps.view.MyRelativeTitle) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags that mapBindings used to find the bound views are cleared once the views are
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textNow.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; invalidateAll replaces the all-ones initial value of
        // mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing it drops any pending bits, but 0x8 alone passes
                // both masks 0xd and 0xc, so every binding is redone.
                mDirtyFlags = 0x8L;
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
        if (2 == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.album.AlbumListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the adapter; unlike setViewModel it sets no dirty bit and requests no rebind,
     * and executeBindings does not read mAdapter.
     */
    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    public void setViewModel(@Nullable com.talnetro.workapps.ui.album.AlbumListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in both masks 0xd and 0xc, so a new view model rebinds both the visibility
            // and the click command.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHaveAlbum((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change an ObservableField reports; any other id returns false,
     * so no rebind is scheduled.
     */
    private boolean onChangeViewModelHaveAlbum(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHaveAlbum, int fieldId) {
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
            // Takes a snapshot of the flags and clears them under the lock, so a change flagged
            // during this pass starts a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnetro.workapps.ui.album.AlbumListViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelHaveAlbumGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHaveAlbumGet = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCreateAlbumCommand = null;
        boolean booleanVal = false;

        // 0xd is 0x1 | 0x4 | 0x8: haveAlbum changed, the view model was replaced, or everything
        // was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {

                androidx.databinding.ObservableField<java.lang.Boolean> viewModelHaveAlbum = null;
                if (viewModel != null) {
                    // read viewModel.haveAlbum
                    viewModelHaveAlbum = viewModel.haveAlbum;
                }
                // Moves the slot 0 listener to the current haveAlbum field, so later changes come
                // back through onFieldChange.
                updateRegistration(0, viewModelHaveAlbum);


                if (viewModelHaveAlbum != null) {
                    // read viewModel.haveAlbum.get()
                    viewModelHaveAlbumGet = viewModelHaveAlbum.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.haveAlbum.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelHaveAlbumGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHaveAlbumGet);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.haveAlbum.get())
                booleanVal = !androidxDatabindingViewDataBindingSafeUnboxViewModelHaveAlbumGet;
        }
        // 0xc leaves out 0x1, so a change in haveAlbum alone does not reread the command.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.createAlbumCommand
                    viewModelCreateAlbumCommand = viewModel.createAlbumCommand;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView1, booleanVal);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The command stays null when viewModel is null and is passed on as it is.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textNow, viewModelCreateAlbumCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.haveAlbum
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
