/*
 * Binds a private-chat settings screen to a PrivateChatSettingViewModel using androidx data
 * binding. The constructor collects the layout's 13 views, keeps the ones that have no public
 * field, and marks everything dirty. setViewModel and changes to the three observable fields
 * (is_top, name, disturb) set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and pushes only the affected values and commands to
 * the views. mDirtyFlags is the state shared between the change callbacks and the rebind pass.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ActivityPrivateChatSettingBindingImpl extends ActivityPrivateChatSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that no expression binds still need a slot in the bindings array, so their ids map
        // to slots 7 to 12, which match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeTitle, 7);
        sViewsWithIds.put(R.id.imageLogo, 8);
        sViewsWithIds.put(R.id.imageArrowRight, 9);
        sViewsWithIds.put(R.id.relativeAddMember, 10);
        sViewsWithIds.put(R.id.viewDivider, 11);
        sViewsWithIds.put(R.id.rl_report, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final Switch mboundView4;
    @NonNull
    private final Switch mboundView5;
    @NonNull
    private final TextView mboundView6;

    public ActivityPrivateChatSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0 to 12, which covers the bound slots 0 to 6
        // and the id-only slots 7 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPrivateChatSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding can listen to; they are local field
        // ids 0, 1 and 2 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.talnetro.workapps.view.MyRelativeTitle) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared after mapBindings has used it to find that view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Switch) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Switch) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.relativeAvatar.setTag(null);
        this.textAvatar.setTag(null);
        setRootTag(root);
        // Starts with a full pass so that every view is bound once before any view model or field
        // change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, and it overlaps every mask in executeBindings (0x18, 0x19, 0x1a,
                // 0x1c), so the next pass rebinds everything; assigning instead of OR-ing is
                // enough because that pass covers every other bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the viewModel variable id, the same one notifyPropertyChanged reports; any other id
        // returns false so the caller knows the variable was not taken.
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.xchat.setting.PrivateChatSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.xchat.setting.PrivateChatSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is in all four masks, so a new model rebinds the commands, re-reads all
            // three fields and moves the listeners onto the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration: 0 is is_top, 1 is name,
        // 2 is disturb; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsTop((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDisturb((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsTop(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsTop, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) marks the field
        // dirty; any other property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisturb(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDisturb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // Taking a snapshot and clearing it under the lock means a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameGet = null;
        boolean viewModelIsTopGet = false;
        com.talnetro.workapps.ui.xchat.setting.PrivateChatSettingViewModel viewModel = mViewModel;
        BindingCommand<Boolean> viewModelTopCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        BindingCommand<Boolean> viewModelDisturbCommand = null;
        BindingCommand viewModelQueryChatRecordCommand = null;
        boolean viewModelDisturbGet = false;
        BindingCommand viewModelUserInfoCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelDisturb = null;
        BindingCommand viewModelClearChatRecordCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsTop = null;

        // 0x1f covers all five flags; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The commands depend only on the model object, so only flag 3 (new model) or flag 4
            // (full pass) makes them be read again.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topCommand
                        viewModelTopCommand = viewModel.topCommand;
                        // read viewModel.disturbCommand
                        viewModelDisturbCommand = viewModel.disturbCommand;
                        // read viewModel.queryChatRecordCommand
                        viewModelQueryChatRecordCommand = viewModel.queryChatRecordCommand;
                        // read viewModel.userInfoCommand
                        viewModelUserInfoCommand = viewModel.userInfoCommand;
                        // read viewModel.clearChatRecordCommand
                        viewModelClearChatRecordCommand = viewModel.clearChatRecordCommand;
                    }
            }
            // For example, is_top.set(true) sets 0x1; 0x1 & 0x19 is not zero, so only is_top is
            // read again and only the top switch state is updated below.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.is_top
                        viewModelIsTop = viewModel.is_top;
                    }
                    // Registration runs even when the field is null, which drops the listener on
                    // slot 0 from a previous model's field.
                    updateRegistration(0, viewModelIsTop);


                    if (viewModelIsTop != null) {
                        // read viewModel.is_top.get()
                        viewModelIsTopGet = ViewDataBinding.safeUnbox(viewModelIsTop.get());
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(1, viewModelName);


                    // A null name stays null and is passed to setText as it is.
                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.disturb
                        viewModelDisturb = viewModel.disturb;
                    }
                    updateRegistration(2, viewModelDisturb);


                    if (viewModelDisturb != null) {
                        // read viewModel.disturb.get()
                        viewModelDisturbGet = ViewDataBinding.safeUnbox(viewModelDisturb.get());
                    }
            }
        }
        // With a null view model, every command is null and is bound as null.
        if ((dirtyFlags & 0x18L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelQueryChatRecordCommand, false);
            // The two switches take checked-change commands; mboundView3, mboundView6 and
            // relativeAvatar take click commands.
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.mboundView4, viewModelTopCommand);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.mboundView5, viewModelDisturbCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelClearChatRecordCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativeAvatar, viewModelUserInfoCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The top switch shows is_top; it is refreshed on an is_top change, a new model or a
            // full pass.
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.mboundView4, viewModelIsTopGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.mboundView5, viewModelDisturbGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // textAvatar shows the view model's name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAvatar, viewModelNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.is_top
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.disturb
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
