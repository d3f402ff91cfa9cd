/*
 * Keeps the do-not-disturb settings screen in step with a NoDisturbViewModel. The observable
 * isNoDisturb flag sets the switch state and the visibility of the time row, two observable
 * strings fill the start and end time texts, and three commands are hooked to the switch and the
 * two time rows. Listener callbacks through onFieldChange, setViewModel and invalidateAll set bits
 * in mDirtyFlags; executeBindings takes and clears them under the lock, reads only the values
 * whose masks match, then updates only the matching views. Bit 0x10 from invalidateAll and bit 0x8
 * from setViewModel are in every mask, so either one refreshes all views.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityNoDisturbModeBindingImpl extends ActivityNoDisturbModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // relativeTitle, btnStartTime and btnEndTime are found by id into slots 7–9, after the
        // expression-bound views in 0–6, so mapBindings is given 10 slots.
        sViewsWithIds.put(R.id.relativeTitle, 7);
        sViewsWithIds.put(R.id.btnStartTime, 8);
        sViewsWithIds.put(R.id.btnEndTime, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Switch checked from isNoDisturb; toggling it runs noDisturbCommand.
     */
    @NonNull
    private final android.widget.Switch mboundView1;
    /**
     * Click target wired to startTimeCommand.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * Shows the startTime string.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Click target wired to endTimeCommand.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    /**
     * Shows the endTime string.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityNoDisturbModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityNoDisturbModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches the registrations of startTime (0), endTime (1) and isNoDisturb (2); the
        // superclass takes end time from slot 9, start time from slot 8, the time row from slot 2
        // and the title from slot 7.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.talnetro.workapps.view.MyRelativeTitle) bindings[7]
            );
        // linearShowTime sits in slot 2 because its visibility is bound, so its lookup tag is
        // cleared like those of the private views.
        this.linearShowTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Switch) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with just 0x10 and schedules the
        // first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x10 is in every mask of
                // executeBindings.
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
        // 7 is the id used for viewModel, as in setViewModel's notifyPropertyChanged; any other id
        // is reported back as false.
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.setting.NoDisturbViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.setting.NoDisturbViewModel ViewModel) {
        // A null view model is accepted; the next pass then passes null to every
        // updateRegistration, turns the switch off and hands null strings to both time texts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask of executeBindings, so a new view model re-reads all fields
            // and rewires all three commands.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateRegistration slot: 0 startTime, 1 endTime, 2 isNoDisturb; any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEndTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsNoDisturb((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStartTime(androidx.databinding.ObservableField<java.lang.String> ViewModelStartTime, int fieldId) {
        // Only fieldId 0, the whole-value notice an ObservableField sends when set, marks bit 0x1,
        // which mask 0x19 turns into a new start time text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndTime(androidx.databinding.ObservableField<java.lang.String> ViewModelEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is tested through mask 0x1a, which updates only mboundView6.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoDisturb(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNoDisturb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is tested through mask 0x1c, which updates the time row's visibility
                    // and the switch state.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a change arriving mid-pass set a fresh bit
            // for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnetro.workapps.ui.setting.NoDisturbViewModel viewModel = mViewModel;
        java.lang.String viewModelStartTimeGet = null;
        boolean viewModelIsNoDisturbGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsNoDisturb = null;
        BindingCommand viewModelEndTimeCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartTime = null;
        BindingCommand viewModelStartTimeCommand = null;
        java.lang.Boolean viewModelIsNoDisturbGet1 = null;
        java.lang.String viewModelEndTimeGet = null;
        BindingCommand<java.lang.Boolean> viewModelNoDisturbCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEndTime = null;

        // 0x1f covers bits 0–4; with none set, nothing is read and every update mask below also
        // misses.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: setting startTime gives a snapshot of 0x1; only 0x19 matches, so just this
            // field is read and only mboundView4's text changes.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.startTime
                        viewModelStartTime = viewModel.startTime;
                    }
                // Registering on each pass keeps the listener on the field object the current view
                // model holds, so its changes return as localFieldId 0.
                updateRegistration(0, viewModelStartTime);


                if (viewModelStartTime != null) {
                    // read viewModel.startTime.get()
                    viewModelStartTimeGet = viewModelStartTime.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.endTime
                        viewModelEndTime = viewModel.endTime;
                    }
                updateRegistration(1, viewModelEndTime);


                if (viewModelEndTime != null) {
                    // read viewModel.endTime.get()
                    viewModelEndTimeGet = viewModelEndTime.get();
                }
            }
            // Commands have no listener and are re-read only on a new view model or full
            // invalidation; a command replaced later on the same view model is not picked up until
            // then.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.endTimeCommand
                        viewModelEndTimeCommand = viewModel.endTimeCommand;
                        // read viewModel.startTimeCommand
                        viewModelStartTimeCommand = viewModel.startTimeCommand;
                        // read viewModel.noDisturbCommand
                        viewModelNoDisturbCommand = viewModel.noDisturbCommand;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isNoDisturb
                        viewModelIsNoDisturb = viewModel.isNoDisturb;
                    }
                updateRegistration(2, viewModelIsNoDisturb);


                // The boxed value feeds linearShowTime's visibility as is, while the switch gets
                // the unboxed form, where null counts as false.
                if (viewModelIsNoDisturb != null) {
                    // read viewModel.isNoDisturb.get()
                    viewModelIsNoDisturbGet1 = viewModelIsNoDisturb.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoDisturb.get())
                viewModelIsNoDisturbGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoDisturbGet1);
            }
        }
        // Example: after isNoDisturb.set(true) the snapshot is 0x4; only 0x1c matches, so just the
        // time row's visibility and the switch state are updated.
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewAdapter.isVisible(this.linearShowTime, viewModelIsNoDisturbGet1);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.mboundView1, viewModelIsNoDisturbGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.mboundView1, viewModelNoDisturbCommand);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelStartTimeCommand, false);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelEndTimeCommand, false);
        }
        // startTime's value goes to mboundView4 unchanged, null included when the view model or
        // the field is null.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelStartTimeGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelEndTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.startTime
        flag 1 (0x2L): viewModel.endTime
        flag 2 (0x4L): viewModel.isNoDisturb
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
