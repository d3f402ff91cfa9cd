/*
 * Binds a group-chat settings screen to a GroupChatManagerViewModel. Three Switch views show
 * boolean permissions and send toggles to commands, and five TextViews send clicks to commands;
 * three of those texts are shown or hidden by isManager and isOwner. Each of the five observable
 * Boolean fields owns one bit of mDirtyFlags, the view model owns 0x20 and a full refresh uses
 * 0x40. setViewModel, invalidateAll and the field callbacks set bits and request a rebind, and
 * executeBindings takes and clears them under the same lock and updates only the views whose masks
 * match. Commands are reread only when the view model changes or everything is invalidated.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

public class ActivityGroupChatManagerBindingImpl extends ActivityGroupChatManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only textPermit is found by id, at slot 9. Slots 0 to 8 are the root and the eight views
        // with expressions, which the constructor takes straight from the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textPermit, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Switch mboundView1;
    @NonNull
    private final android.widget.Switch mboundView2;
    @NonNull
    private final android.widget.Switch mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ActivityGroupChatManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover indexes 0 to 9, the highest being textPermit's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityGroupChatManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields registered in executeBindings, matching slots 0 to
        // 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[9]
            );
        // mboundView1 to mboundView3 are the three switches and mboundView4 to mboundView8 the
        // clickable texts. Each tag is cleared once its view has been picked up.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Switch) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Switch) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Switch) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x40. Every mask tested in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70 and
     * 0x60) contains it, so this one bit refreshes every view and rereads every command.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set, including the all-ones starting value before the
        // first pass.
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
            setViewModel((com.talnetro.workapps.ui.xchat.setting.GroupChatManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.xchat.setting.GroupChatManagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask, so a new view model rereads all five fields, moves their
            // listeners and rebinds all eight commands. A null view model passes null commands,
            // false switch states and null visibility values.
            mDirtyFlags |= 0x20L;
        }
        // Id 7 is the same id setVariable routes here.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsManager((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCanUpdateNameNotice((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsOwner((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCanAtAll((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCanInvite((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsManager(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsManager, int fieldId) {
        // Field id 0 is the change an ObservableField reports when its value is set; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanUpdateNameNotice(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanUpdateNameNotice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOwner(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOwner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanAtAll(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanAtAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanInvite(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanInvite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that lands during this pass
        // sets a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsManagerGet = null;
        com.talnetro.workapps.ui.xchat.setting.GroupChatManagerViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsManager = null;
        boolean viewModelCanUpdateNameNoticeGetValue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanUpdateNameNotice = null;
        java.lang.Boolean viewModelIsOwnerGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelGroupManagerCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelUpdateNameNoticeCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOwner = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelAtAllCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSwitchGroupOwnerCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOwnerAndManagerCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelInviteCommand = null;
        boolean viewModelCanAtAllGetValue = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDissolutionChatCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanAtAll = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelNoSpeakCommand = null;
        boolean viewModelCanInviteGetValue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanInvite = null;
        java.lang.Boolean viewModelCanUpdateNameNoticeGet = null;
        java.lang.Boolean viewModelCanAtAllGet = null;
        java.lang.Boolean viewModelCanInviteGet = null;

        // 0x7f covers all seven bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each field block runs when its own bit, 0x20 or 0x40 is set; for example, 0x61 is
            // 0x1 plus 0x60. If only canAtAll changes, dirtyFlags is 0x8 and only the 0x68 test
            // passes, so only canAtAll is reread and only the third switch's state is set.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel != null ? viewModel.isManager : null
                    viewModelIsManager = (viewModel != null) ? viewModel.isManager : null;

                    updateRegistration(0, viewModelIsManager);


                    if (viewModelIsManager != null) {
                        // read viewModel.isManager.get()
                        viewModelIsManagerGet = viewModelIsManager.get();
                    }
            }
            // The Boolean read here is null when the view model, the field or its value is
            // missing. safeUnbox turns null into false, so the switch is set off instead of
            // failing while unboxing.
            if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel != null ? viewModel.canUpdateNameNotice : null
                    viewModelCanUpdateNameNotice = (viewModel != null) ? viewModel.canUpdateNameNotice : null;

                    updateRegistration(1, viewModelCanUpdateNameNotice);


                    if (viewModelCanUpdateNameNotice != null) {
                        // read viewModel.canUpdateNameNotice.get()
                        viewModelCanUpdateNameNoticeGet = viewModelCanUpdateNameNotice.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canUpdateNameNotice.get())
                viewModelCanUpdateNameNoticeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanUpdateNameNoticeGet);
            }
            // isManager and isOwner stay as nullable Boolean values, with no safeUnbox step,
            // because they go to isVisible and not to a switch state.
            if ((dirtyFlags & 0x64L) != 0) {
                    // read viewModel != null ? viewModel.isOwner : null
                    viewModelIsOwner = (viewModel != null) ? viewModel.isOwner : null;

                    updateRegistration(2, viewModelIsOwner);


                    if (viewModelIsOwner != null) {
                        // read viewModel.isOwner.get()
                        viewModelIsOwnerGet = viewModelIsOwner.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    // read viewModel != null ? viewModel.canAtAll : null
                    viewModelCanAtAll = (viewModel != null) ? viewModel.canAtAll : null;

                    updateRegistration(3, viewModelCanAtAll);


                    if (viewModelCanAtAll != null) {
                        // read viewModel.canAtAll.get()
                        viewModelCanAtAllGet = viewModelCanAtAll.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canAtAll.get())
                viewModelCanAtAllGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanAtAllGet);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    // read viewModel != null ? viewModel.canInvite : null
                    viewModelCanInvite = (viewModel != null) ? viewModel.canInvite : null;

                    updateRegistration(4, viewModelCanInvite);


                    if (viewModelCanInvite != null) {
                        // read viewModel.canInvite.get()
                        viewModelCanInviteGet = viewModelCanInvite.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canInvite.get())
                viewModelCanInviteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanInviteGet);
            }
            // Commands are plain fields with no observable wrapper, so they are read only on bit
            // 0x20 or 0x40. A command replaced inside the same view model is not picked up until
            // setViewModel or invalidateAll runs again.
            if ((dirtyFlags & 0x60L) != 0) {

                    // With no view model, every command stays null.
                    if (viewModel != null) {
                        // read viewModel.groupManagerCommand
                        viewModelGroupManagerCommand = viewModel.groupManagerCommand;
                        // read viewModel.updateNameNoticeCommand
                        viewModelUpdateNameNoticeCommand = viewModel.updateNameNoticeCommand;
                        // read viewModel.atAllCommand
                        viewModelAtAllCommand = viewModel.atAllCommand;
                        // read viewModel.switchGroupOwnerCommand
                        viewModelSwitchGroupOwnerCommand = viewModel.switchGroupOwnerCommand;
                        // read viewModel.ownerAndManagerCommand
                        viewModelOwnerAndManagerCommand = viewModel.ownerAndManagerCommand;
                        // read viewModel.inviteCommand
                        viewModelInviteCommand = viewModel.inviteCommand;
                        // read viewModel.dissolutionChatCommand
                        viewModelDissolutionChatCommand = viewModel.dissolutionChatCommand;
                        // read viewModel.noSpeakCommand
                        viewModelNoSpeakCommand = viewModel.noSpeakCommand;
                    }
            }
        }
        // Switches 1, 2 and 3 get the update-name-notice, invite and at-all change commands. Texts
        // 4 to 8 get the no-speak, group-manager, switch-owner, owner-and-manager and dissolution
        // click commands.
        if ((dirtyFlags & 0x60L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.mboundView1, viewModelUpdateNameNoticeCommand);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.mboundView2, viewModelInviteCommand);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.mboundView3, viewModelAtAllCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelNoSpeakCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelGroupManagerCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelSwitchGroupOwnerCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelOwnerAndManagerCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelDissolutionChatCommand, false);
        }
        // Each switch state uses the same mask as its read. For example, 0x62 pairs
        // canUpdateNameNotice with switch 1, so the value set is the one unboxed in this pass.
        if ((dirtyFlags & 0x62L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.mboundView1, viewModelCanUpdateNameNoticeGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.mboundView2, viewModelCanInviteGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.mboundView3, viewModelCanAtAllGetValue);
        }
        // Text 4 follows isManager, while texts 6 and 8 both follow isOwner, so one isOwner change
        // updates two views.
        if ((dirtyFlags & 0x61L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView4, viewModelIsManagerGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView6, viewModelIsOwnerGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView8, viewModelIsOwnerGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isManager
        flag 1 (0x2L): viewModel.canUpdateNameNotice
        flag 2 (0x4L): viewModel.isOwner
        flag 3 (0x8L): viewModel.canAtAll
        flag 4 (0x10L): viewModel.canInvite
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
