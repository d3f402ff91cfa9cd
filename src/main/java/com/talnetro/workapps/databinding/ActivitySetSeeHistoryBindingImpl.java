/*
 * Ties the visibility of linearSeeDay to the seeDayCheckedStatus observable of a
 * SetSeeHistoryViewModel, and binds nothing else. setViewModel, invalidateAll or a change in that
 * observable sets a bit in mDirtyFlags and requests a rebind. executeBindings then re-reads the
 * field, registers it again in local slot 0 and passes its value to ViewAdapter.isVisible. Every
 * bit leads to the same work, so any change re-runs the whole bind.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;

/**
 * Binds a SetSeeHistoryViewModel: the day choices are shown only while seeDayCheckedStatus is
 * true. Every other view is driven by the activity.
 */
public class ActivitySetSeeHistoryBindingImpl extends ActivitySetSeeHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten views are found by resource id in slots 2 to 11; linearSeeDay is found by tag in
        // slot 1, and the root layout fills slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkCanNotSee, 2);
        sViewsWithIds.put(R.id.checkCanSee, 3);
        sViewsWithIds.put(R.id.checkSeeDay, 4);
        sViewsWithIds.put(R.id.editDay, 5);
        sViewsWithIds.put(R.id.relativeCustomDays, 6);
        sViewsWithIds.put(R.id.textDayTag, 7);
        sViewsWithIds.put(R.id.textOneDay, 8);
        sViewsWithIds.put(R.id.textOneMonth, 9);
        sViewsWithIds.put(R.id.textOneWeek, 10);
        sViewsWithIds.put(R.id.textThreeDays, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySetSeeHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, linearSeeDay and the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySetSeeHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, giving one observable slot, used for seeDayCheckedStatus.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Only linearSeeDay has a value written to it, so only it and the root have their mapping
        // tags cleared.
        this.linearSeeDay.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; assignment replaces the all-ones start value.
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
        // Id 7 routes to setViewModel; any other id returns false.
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.xchat.setting.SetSeeHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.xchat.setting.SetSeeHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new model and keeps other pending bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so it is the only case handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSeeDayCheckedStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSeeDayCheckedStatus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSeeDayCheckedStatus, int fieldId) {
        // A set on the field notifies with BR._all and marks 0x1; other field ids are ignored.
        if (fieldId == BR._all) {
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
            // Copy and clear under the lock, so a status change during the pass queues another
            // rebind.
            mDirtyFlags = 0;
        }
        com.talnetro.workapps.ui.xchat.setting.SetSeeHistoryViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSeeDayCheckedStatus = null;
        java.lang.Boolean viewModelSeeDayCheckedStatusGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // The 0x7 mask covers all three bits, so a status change, a new model and a full
            // rebind all take this path. For example, flags of 0x1 after a set still re-read the
            // field through the model.
            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.seeDayCheckedStatus
                        viewModelSeeDayCheckedStatus = viewModel.seeDayCheckedStatus;
                    }
                    // Watches whichever status field the current model holds; a null model or
                    // field leaves slot 0 unwatched.
                    updateRegistration(0, viewModelSeeDayCheckedStatus);

                    if (viewModelSeeDayCheckedStatus != null) {
                        // read viewModel.seeDayCheckedStatus.get()
                        viewModelSeeDayCheckedStatusGet = viewModelSeeDayCheckedStatus.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The Boolean passed here is null when the model, the field or its value is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.linearSeeDay, viewModelSeeDayCheckedStatusGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.seeDayCheckedStatus
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
