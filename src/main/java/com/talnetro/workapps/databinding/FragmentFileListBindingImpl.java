/*
 * Binds the file-list layout to a FragmentFileListViewModel by finding the views and listening to
 * four observable fields of the view model. It pushes their values into two image views, one text
 * view and the visibility of two containers. A field change, a new view model or a full
 * invalidation sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits and updates only the views whose inputs changed. Field listeners are attached
 * inside executeBindings through updateRegistration, so a new view model's fields are observed
 * only after the next binding pass.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

public class FragmentFileListBindingImpl extends FragmentFileListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the bindings-array slot for each view found by its id, covering slots 6 to 23. Slots 0
     * to 5 are found by binding tag instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.smartRefreshLayout, 6);
        sViewsWithIds.put(R.id.listFile, 7);
        sViewsWithIds.put(R.id.relativeNoData, 8);
        sViewsWithIds.put(R.id.textImage, 9);
        sViewsWithIds.put(R.id.rl_add, 10);
        sViewsWithIds.put(R.id.linearAdd, 11);
        sViewsWithIds.put(R.id.textUploadFile, 12);
        sViewsWithIds.put(R.id.textCreateFileFolder, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.relativeBottom, 15);
        sViewsWithIds.put(R.id.relativeHandler, 16);
        sViewsWithIds.put(R.id.imageAdd, 17);
        sViewsWithIds.put(R.id.relativeMoveOrDelete, 18);
        sViewsWithIds.put(R.id.viewDivider, 19);
        sViewsWithIds.put(R.id.textMove, 20);
        sViewsWithIds.put(R.id.viewDividerCenter, 21);
        sViewsWithIds.put(R.id.textDelete, 22);
        sViewsWithIds.put(R.id.textAttention, 23);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final CardView mboundView1;
    @NonNull
    private final RelativeLayout mboundView5;

    /**
     * 24 is the size of the bindings array, one slot for each index from 0 to 23 read in the
     * constructor below.
     */
    public FragmentFileListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentFileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding listens to, matching cases 0 to 3
        // in onFieldChange and the ids passed to updateRegistration. The casts pick views by slot,
        // so the order here must follow the parameter order of the parent constructor.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            );
        // Views that were located by tag have that tag cleared once they are mapped.
        this.imageScreening.setTag(null);
        this.imageSort.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.textChooseFileType.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the full-invalidate bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 rather than OR-ing it in is enough, because every mask tested in
                // executeBindings includes 0x20, so each bound view is updated on the next pass.
                mDirtyFlags = 0x20L;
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
        // Only variable id 7 is accepted, and it is routed to setViewModel. Any other id leaves
        // the binding unchanged and returns false, so the caller learns that this layout does not
        // take that variable.
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.file.FragmentFileListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, which is part of all four field masks, so the next pass re-reads every field
     * from the new model and moves the listeners onto its fields. Passing null resets the bound
     * values to null, or to false for the focus flag.
     */
    public void setViewModel(@Nullable com.talnetro.workapps.ui.file.FragmentFileListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for haveScreening, 1 for
        // haveSort, 2 for textFileFrom and 3 for isFocus. Returning true tells the base class that
        // the change affects this layout and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHaveScreening((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelHaveSort((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelTextFileFrom((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsFocus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHaveScreening(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelHaveScreening, int fieldId) {
        // Only fieldId 0, which an ObservableField sends when its value is set, marks the flag;
        // any other id returns false and causes no rebind. The three handlers below follow the
        // same pattern, each with its own bit.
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
    private boolean onChangeViewModelIsFocus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under the lock means a field change that arrives while
        // the views are being updated sets a fresh bit and triggers another pass, rather than
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnetro.workapps.ui.file.FragmentFileListViewModel viewModel = mViewModel;
        boolean viewModelIsFocusInvViewModelIsFocusGet = false;
        android.graphics.drawable.Drawable viewModelHaveScreeningGet = null;
        android.graphics.drawable.Drawable viewModelHaveSortGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelHaveScreening = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelHaveSort = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsFocus = null;
        java.lang.Boolean viewModelIsFocusGet = null;
        java.lang.String viewModelTextFileFromGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTextFileFrom = null;

        // 0x3f covers all six flags, so this block is skipped only when nothing is dirty. Each
        // inner mask is one field bit plus 0x10 (new view model) and 0x20 (full invalidate). For
        // example, after only haveSort changes, dirtyFlags is 0x2, so only the 0x32 blocks run and
        // only imageSort is updated.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.haveScreening
                        viewModelHaveScreening = viewModel.haveScreening;
                    }
                    // updateRegistration moves the slot-0 listener onto the current field, or
                    // removes it when the view model or its field is null. After that, set calls
                    // on a previous model's field no longer reach this binding.
                    updateRegistration(0, viewModelHaveScreening);


                    if (viewModelHaveScreening != null) {
                        // read viewModel.haveScreening.get()
                        viewModelHaveScreeningGet = viewModelHaveScreening.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.haveSort
                        viewModelHaveSort = viewModel.haveSort;
                    }
                    updateRegistration(1, viewModelHaveSort);


                    if (viewModelHaveSort != null) {
                        // read viewModel.haveSort.get()
                        viewModelHaveSortGet = viewModelHaveSort.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textFileFrom
                        viewModelTextFileFrom = viewModel.textFileFrom;
                    }
                    updateRegistration(2, viewModelTextFileFrom);


                    if (viewModelTextFileFrom != null) {
                        // read viewModel.textFileFrom.get()
                        viewModelTextFileFromGet = viewModelTextFileFrom.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFocus
                        viewModelIsFocus = viewModel.isFocus;
                    }
                    updateRegistration(3, viewModelIsFocus);


                    if (viewModelIsFocus != null) {
                        // read viewModel.isFocus.get()
                        viewModelIsFocusGet = viewModelIsFocus.get();
                    }


                    // read !viewModel.isFocus.get()
                    viewModelIsFocusInvViewModelIsFocusGet = !ViewDataBinding.safeUnbox(viewModelIsFocusGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageScreening, viewModelHaveScreeningGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageSort, viewModelHaveSortGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // mboundView1 receives the raw, possibly null, Boolean, while mboundView5 receives its
            // unboxed negation, so the two containers always get opposite values from the same
            // field.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView1, viewModelIsFocusGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView5, viewModelIsFocusInvViewModelIsFocusGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textChooseFileType, viewModelTextFileFromGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.haveScreening
        flag 1 (0x2L): viewModel.haveSort
        flag 2 (0x4L): viewModel.textFileFrom
        flag 3 (0x8L): viewModel.isFocus
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
