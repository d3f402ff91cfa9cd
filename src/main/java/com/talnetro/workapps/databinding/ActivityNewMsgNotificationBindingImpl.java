/*
 * Keeps the new-message notification settings screen in step with a NewMsgNotificationViewModel.
 * Six observable Boolean fields drive switch states, visibility and two texts chosen from string
 * resources, and seven command fields are hooked to clicks and switch toggles. Changes become bits
 * in mDirtyFlags, set by setViewModel, invalidateAll or onFieldChange (through the listeners that
 * updateRegistration installs). requestRebind then schedules a pass ending in executeBindings,
 * which takes and clears the bits under the object lock, reads only the values whose masks match
 * and updates only the matching views. Bit 0x80 from invalidateAll and bit 0x40 from setViewModel
 * appear in every mask, so either one refreshes everything.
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

/**
 * The superclass constructor receives the title view and the LinearLayout taken from binding slots
 * 12 and 13; the twelve expression-bound views stay private here.
 */
public class ActivityNewMsgNotificationBindingImpl extends ActivityNewMsgNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found only by id get slots after the expression-bound views 0–11, so relativeTitle
        // lands in 12 and relativeVoiceShake in 13, and the slot count 14 passed to mapBindings
        // must cover both.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeTitle, 12);
        sViewsWithIds.put(R.id.relativeVoiceShake, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Click target wired to receiveNotificationCommand.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Switch whose checked state follows isShowDetail; toggling it runs notificationDetailCommand.
     */
    @NonNull
    private final android.widget.Switch mboundView10;
    /**
     * Text whose visibility is the negation of notificationSysOpenStatus; a click runs
     * goToOpenCommand.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Switch whose visibility follows notificationSysOpenStatus while its checked state follows
     * receiveStatus; toggling it runs onNotificationChangeCommand.
     */
    @NonNull
    private final android.widget.Switch mboundView2;
    /**
     * Visible under the same rule as mboundView11: when the system notification status is not
     * true.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows open_tips2 when notificationSysOpenStatus is true, otherwise open_tips.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Visibility follows receiveStatus.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Click target wired to notDisturbCommand.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    /**
     * Shows already_open or already_close depending on notDisturbStatus.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Switch checked from isOpenVoice; toggling it runs voiceCommand.
     */
    @NonNull
    private final android.widget.Switch mboundView8;
    /**
     * Switch checked from isOpenShake; toggling it runs shakeCommand.
     */
    @NonNull
    private final android.widget.Switch mboundView9;

    public ActivityNewMsgNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 14-entry array: tagged views by their
        // tag index and the two id-only views through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityNewMsgNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable fields this binding can listen to, matching localFieldId
        // 0–5 in onFieldChange and in the updateRegistration calls.
        super(bindingComponent, root, 6
            , (com.talnetro.workapps.view.MyRelativeTitle) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag mapBindings used to find this view, so the tag is free again for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.Switch) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.Switch) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Switch) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Switch) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with just 0x80 and schedules the
        // first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops pending single-field bits; 0x80 is in every
                // mask of executeBindings, so they would add nothing.
                mDirtyFlags = 0x80L;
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
        // 7 is the id used for viewModel, the same id setViewModel reports through
        // notifyPropertyChanged; any other id is left alone and reported back as false.
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.setting.NewMsgNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.setting.NewMsgNotificationViewModel ViewModel) {
        // A null view model is accepted: executeBindings then passes null to every
        // updateRegistration, every switch gets false and the texts fall back to open_tips and
        // already_close.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every mask of executeBindings, so a new view model re-reads all six
            // fields and rewires all seven commands.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isOpenShake, 1
        // notificationSysOpenStatus, 2 isOpenVoice, 3 notDisturbStatus, 4 isShowDetail, 5
        // receiveStatus; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsOpenShake((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNotificationSysOpenStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsOpenVoice((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNotDisturbStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowDetail((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelReceiveStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsOpenShake(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOpenShake, int fieldId) {
        // Only fieldId 0, the whole-value notice an ObservableField sends when set, marks bit 0x1;
        // returning true asks for a rebind, which mask 0xc1 turns into an update of mboundView9.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotificationSysOpenStatus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNotificationSysOpenStatus, int fieldId) {
        // Bit 0x2 is tested through mask 0xc2, refreshing the tip text, the two closed-state views
        // and mboundView2's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOpenVoice(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOpenVoice, int fieldId) {
        // Bit 0x4 is tested through mask 0xc4, which updates only the voice switch mboundView8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotDisturbStatus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNotDisturbStatus, int fieldId) {
        // Bit 0x8 is tested through mask 0xc8, which re-picks the text on mboundView7.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowDetail(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowDetail, int fieldId) {
        // Bit 0x10 is tested through mask 0xd0, which updates only the detail switch mboundView10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiveStatus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelReceiveStatus, int fieldId) {
        // Bit 0x20 is tested through mask 0xe0, which updates mboundView2's checked state and
        // mboundView5's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving during this pass sets a fresh
        // bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every value in this pass comes from the same view model; a
        // setViewModel during the pass sets 0x40 for the next one.
        com.talnetro.workapps.ui.setting.NewMsgNotificationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOpenShake = null;
        boolean viewModelIsOpenShakeGet = false;
        BindingCommand viewModelReceiveNotificationCommand = null;
        BindingCommand<java.lang.Boolean> viewModelShakeCommand = null;
        BindingCommand viewModelNotDisturbCommand = null;
        BindingCommand<java.lang.Boolean> viewModelOnNotificationChangeCommand = null;
        BindingCommand viewModelGoToOpenCommand = null;
        BindingCommand<java.lang.Boolean> viewModelVoiceCommand = null;
        BindingCommand<java.lang.Boolean> viewModelNotificationDetailCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNotificationSysOpenStatus = null;
        java.lang.Boolean viewModelNotificationSysOpenStatusGet = null;
        boolean viewModelNotificationSysOpenStatusFlag = false;
        boolean viewModelNotificationSysClosed = false;
        java.lang.String viewModelNotificationSysOpenTip = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOpenVoice = null;
        boolean viewModelIsOpenVoiceGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNotDisturbStatus = null;
        boolean viewModelNotDisturbStatusGet = false;
        java.lang.String viewModelNotDisturbStatusText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShowDetail = null;
        boolean viewModelIsShowDetailGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelReceiveStatus = null;
        java.lang.Boolean viewModelReceiveStatusGet = null;
        boolean viewModelReceiveStatusFlag = false;

        // 0xff covers bits 0–7; with none set, nothing is read here and every view-update mask
        // below also misses.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: after isOpenShake.set(true) the snapshot is 0x1; 0x1 & 0xc1 is nonzero
            // while 0xc0, 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0 all give 0, so only this field is read
            // and only mboundView9 is updated.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isOpenShake
                        viewModelIsOpenShake = viewModel.isOpenShake;
                    }
                // Registering on each pass keeps the listener on the field object the current view
                // model holds, so its changes come back through onFieldChange as localFieldId 0.
                updateRegistration(0, viewModelIsOpenShake);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOpenShake.get())
                viewModelIsOpenShakeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOpenShake != null ? viewModelIsOpenShake.get() : null);
            }
            // Commands are plain fields with no listener, so they are re-read only on a new view
            // model or full invalidation; a command replaced later on the same view model is not
            // picked up until then.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.voiceCommand
                        viewModelVoiceCommand = viewModel.voiceCommand;
                        // read viewModel.notificationDetailCommand
                        viewModelNotificationDetailCommand = viewModel.notificationDetailCommand;
                        // read viewModel.receiveNotificationCommand
                        viewModelReceiveNotificationCommand = viewModel.receiveNotificationCommand;
                        // read viewModel.shakeCommand
                        viewModelShakeCommand = viewModel.shakeCommand;
                        // read viewModel.notDisturbCommand
                        viewModelNotDisturbCommand = viewModel.notDisturbCommand;
                        // read viewModel.onNotificationChangeCommand
                        viewModelOnNotificationChangeCommand = viewModel.onNotificationChangeCommand;
                        // read viewModel.goToOpenCommand
                        viewModelGoToOpenCommand = viewModel.goToOpenCommand;
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.notificationSysOpenStatus
                        viewModelNotificationSysOpenStatus = viewModel.notificationSysOpenStatus;
                    }
                updateRegistration(1, viewModelNotificationSysOpenStatus);


                // The boxed value is kept because mboundView2's visibility receives the Boolean
                // itself, while the tip text and the closed flag use the unboxed form, where null
                // counts as false.
                if (viewModelNotificationSysOpenStatus != null) {
                    // read viewModel.notificationSysOpenStatus.get()
                    viewModelNotificationSysOpenStatusGet = viewModelNotificationSysOpenStatus.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.notificationSysOpenStatus.get())
                viewModelNotificationSysOpenStatusFlag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotificationSysOpenStatusGet);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelNotificationSysOpenStatusFlag) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read viewModel.notificationSysOpenStatus.get() ? @string/open_tips2 : @string/open_tips
                viewModelNotificationSysOpenTip = mboundView4.getResources().getString(((viewModelNotificationSysOpenStatusFlag) ? (R.string.open_tips2) : (R.string.open_tips)));
                // read !viewModel.notificationSysOpenStatus.get()
                viewModelNotificationSysClosed = !viewModelNotificationSysOpenStatusFlag;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isOpenVoice
                        viewModelIsOpenVoice = viewModel.isOpenVoice;
                    }
                updateRegistration(2, viewModelIsOpenVoice);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOpenVoice.get())
                viewModelIsOpenVoiceGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOpenVoice != null ? viewModelIsOpenVoice.get() : null);
            }
            // Example: a null or false notDisturbStatus yields already_close and true yields
            // already_open, read from mboundView7's resources.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.notDisturbStatus
                        viewModelNotDisturbStatus = viewModel.notDisturbStatus;
                    }
                updateRegistration(3, viewModelNotDisturbStatus);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.notDisturbStatus.get())
                viewModelNotDisturbStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotDisturbStatus != null ? viewModelNotDisturbStatus.get() : null);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelNotDisturbStatusGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read viewModel.notDisturbStatus.get() ? @string/already_open : @string/already_close
                viewModelNotDisturbStatusText = mboundView7.getResources().getString(((viewModelNotDisturbStatusGet) ? (R.string.already_open) : (R.string.already_close)));
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isShowDetail
                        viewModelIsShowDetail = viewModel.isShowDetail;
                    }
                updateRegistration(4, viewModelIsShowDetail);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowDetail.get())
                viewModelIsShowDetailGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowDetail != null ? viewModelIsShowDetail.get() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.receiveStatus
                        viewModelReceiveStatus = viewModel.receiveStatus;
                    }
                updateRegistration(5, viewModelReceiveStatus);


                // The boxed value goes to mboundView5's visibility and the unboxed flag to
                // mboundView2's checked state.
                if (viewModelReceiveStatus != null) {
                    // read viewModel.receiveStatus.get()
                    viewModelReceiveStatusGet = viewModelReceiveStatus.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.receiveStatus.get())
                viewModelReceiveStatusFlag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReceiveStatusGet);
            }
        }
        // Runs only on 0x40 or 0x80; with a null view model every command here is null and is
        // passed to the adapters as such.
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewAdapter.onClickCommand(this.mboundView1, viewModelReceiveNotificationCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.mboundView10, viewModelNotificationDetailCommand);
            ViewAdapter.onClickCommand(this.mboundView11, viewModelGoToOpenCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.mboundView2, viewModelOnNotificationChangeCommand);
            ViewAdapter.onClickCommand(this.mboundView6, viewModelNotDisturbCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.mboundView8, viewModelVoiceCommand);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.mboundView9, viewModelShakeCommand);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.mboundView10, viewModelIsShowDetailGet);
        }
        // Example: a null or false status passes true to isVisible for mboundView11 and
        // mboundView3 and puts open_tips on mboundView4; a true status passes false and puts
        // open_tips2.
        if ((dirtyFlags & 0xc2L) != 0) {

            ViewAdapter.isVisible(this.mboundView11, viewModelNotificationSysClosed);
            ViewAdapter.isVisible(this.mboundView2, viewModelNotificationSysOpenStatusGet);
            ViewAdapter.isVisible(this.mboundView3, viewModelNotificationSysClosed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNotificationSysOpenTip);
        }
        // mboundView2 is set from two groups, visibility under 0xc2 and checked state here under
        // 0xe0, so each changes without re-running the other.
        if ((dirtyFlags & 0xe0L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.mboundView2, viewModelReceiveStatusFlag);
            ViewAdapter.isVisible(this.mboundView5, viewModelReceiveStatusGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelNotDisturbStatusText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.mboundView8, viewModelIsOpenVoiceGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.mboundView9, viewModelIsOpenShakeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isOpenShake
        flag 1 (0x2L): viewModel.notificationSysOpenStatus
        flag 2 (0x4L): viewModel.isOpenVoice
        flag 3 (0x8L): viewModel.notDisturbStatus
        flag 4 (0x10L): viewModel.isShowDetail
        flag 5 (0x20L): viewModel.receiveStatus
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.notificationSysOpenStatus.get() ? @string/open_tips2 : @string/open_tips == false
        flag 9 (0x200L): viewModel.notificationSysOpenStatus.get() ? @string/open_tips2 : @string/open_tips == true
        flag 10 (0x400L): viewModel.notDisturbStatus.get() ? @string/already_open : @string/already_close == false
        flag 11 (0x800L): viewModel.notDisturbStatus.get() ? @string/already_open : @string/already_close == true
    flag mapping end*/
}
