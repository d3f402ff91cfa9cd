/*
 * Keeps the file-list screen's views in step with a FileListViewModel by filling the screening
 * icon, the sort icon and the file-type label from three observable fields. Changes come in
 * through setViewModel, invalidateAll or the field callbacks in onFieldChange. Each of these sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * and touches only the views whose bits are set. Every read and write of mDirtyFlags happens
 * inside synchronized(this), so a change recorded while a binding pass runs is kept for the next
 * pass instead of being lost.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

public class ActivityFileListBindingImpl extends ActivityFileListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the layout ids of views that have no expression of their own to fixed slots 4 to 20
        // in the bindings array. Slots 0 to 3 hold the root and the three bound views, which the
        // constructor picks up directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeTitle, 4);
        sViewsWithIds.put(R.id.smartRefreshLayout, 5);
        sViewsWithIds.put(R.id.listFile, 6);
        sViewsWithIds.put(R.id.relativeNoData, 7);
        sViewsWithIds.put(R.id.textImage, 8);
        sViewsWithIds.put(R.id.relativeBottom, 9);
        sViewsWithIds.put(R.id.relativeHandler, 10);
        sViewsWithIds.put(R.id.imageAdd, 11);
        sViewsWithIds.put(R.id.relativeMoveOrDelete, 12);
        sViewsWithIds.put(R.id.viewDivider, 13);
        sViewsWithIds.put(R.id.textMove, 14);
        sViewsWithIds.put(R.id.viewDividerCenter, 15);
        sViewsWithIds.put(R.id.textDelete, 16);
        sViewsWithIds.put(R.id.rl_add, 17);
        sViewsWithIds.put(R.id.linearAdd, 18);
        sViewsWithIds.put(R.id.textUploadFile, 19);
        sViewsWithIds.put(R.id.textCreateFileFolder, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFileListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array: one slot for each indexed view, so the highest
        // slot, 20 in sViewsWithIds, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityFileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields this binding listens to, ids 0 to 2 in
        // onFieldChange. The casts pass the views to the parent's fields in its declared order.
        // Changing a slot number here without changing sViewsWithIds would hand the wrong view to
        // a field.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.talnetro.workapps.view.MyRelativeTitle) bindings[4]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            );
        // The bound views' tags are cleared once the views have been picked up from the bindings
        // array.
        this.imageScreening.setTag(null);
        this.imageSort.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textChooseFileType.setTag(null);
        // The root tag is set and invalidateAll is called last, so the first rebind is requested
        // only after every view field has been assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, not every bit. Each view mask in executeBindings (0x19, 0x1a and 0x1c)
     * contains 0x10, so this one bit refreshes all three views. Assigning rather than OR-ing drops
     * other pending bits, and that loses nothing because every view is already covered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setViewModel((com.talnetro.workapps.ui.file.FileListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.file.FileListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks a new view model. Each view mask contains it, so swapping the model
            // rereads all three fields, and updateRegistration moves the listeners onto the new
            // model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHaveScreening((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelHaveSort((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelTextFileFrom((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHaveScreening(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelHaveScreening, int fieldId) {
        // An ObservableField reports a new value with field id 0. Any other id leaves the flag
        // untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveSort(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelHaveSort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextFileFrom(androidx.databinding.ObservableField<java.lang.String> ViewModelTextFileFrom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under one lock. A change that lands during this pass
        // therefore sets a fresh bit and causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnetro.workapps.ui.file.FileListViewModel viewModel = mViewModel;
        java.lang.String viewModelTextFileFromGet = null;
        android.graphics.drawable.Drawable viewModelHaveScreeningGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelHaveScreening = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelHaveSort = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTextFileFrom = null;
        android.graphics.drawable.Drawable viewModelHaveSortGet = null;

        // 0x1f is the union of all five bits. When none is set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: if only haveSort changed, dirtyFlags is 0x2. Then 0x2 & 0x19 is 0, so this
            // block and the screening icon are skipped, while 0x2 & 0x1a is 0x2, so only the sort
            // icon is read and set.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null ? viewModel.haveScreening : null
                    viewModelHaveScreening = (viewModel != null) ? viewModel.haveScreening : null;

                    // Registering slot 0 with the current field, or with null when there is no
                    // view model, replaces the listener on any earlier field, so later set calls
                    // on this field reach onFieldChange.
                    updateRegistration(0, viewModelHaveScreening);


                    // With no view model or no field, the value stays null and the icon is given a
                    // null drawable.
                    if (viewModelHaveScreening != null) {
                        // read viewModel.haveScreening.get()
                        viewModelHaveScreeningGet = viewModelHaveScreening.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel != null ? viewModel.haveSort : null
                    viewModelHaveSort = (viewModel != null) ? viewModel.haveSort : null;

                    updateRegistration(1, viewModelHaveSort);


                    if (viewModelHaveSort != null) {
                        // read viewModel.haveSort.get()
                        viewModelHaveSortGet = viewModelHaveSort.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel != null ? viewModel.textFileFrom : null
                    viewModelTextFileFrom = (viewModel != null) ? viewModel.textFileFrom : null;

                    updateRegistration(2, viewModelTextFileFrom);


                    if (viewModelTextFileFrom != null) {
                        // read viewModel.textFileFrom.get()
                        viewModelTextFileFromGet = viewModelTextFileFrom.get();
                    }
            }
        }
        // The setters use the same masks as the reads above, so a view is written only in a pass
        // where its value was read.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageScreening, viewModelHaveScreeningGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageSort, viewModelHaveSortGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null text, from a missing view model or field, is passed straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textChooseFileType, viewModelTextFileFromGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.haveScreening
        flag 1 (0x2L): viewModel.haveSort
        flag 2 (0x4L): viewModel.textFileFrom
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
