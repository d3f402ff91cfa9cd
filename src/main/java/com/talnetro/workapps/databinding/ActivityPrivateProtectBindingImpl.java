/*
 * Binds a privacy-settings screen of nine switches and one clickable text to a
 * PrivateProtectViewModel. The model's nine ObservableField<Boolean> values set each switch's
 * checked state, and its BindingCommand fields receive switch toggles and the text's click.
 * setViewModel and the nine field listeners reached through onFieldChange only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. Bit 9 (model replaced) and bit 10 (invalidateAll) are in
 * every mask, so either one refreshes every switch, while one field's bit refreshes only its own
 * switch.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;
import com.talnetro.workapps.view.MyRelativeTitle;

/**
 * Adds two views the superclass constructor does not receive: the root LinearLayout at slot 0 and
 * the preview TextView at slot 10. Every method that reads or writes mDirtyFlags does so inside
 * synchronized(this).
 */
public class ActivityPrivateProtectBindingImpl extends ActivityPrivateProtectBinding  {

    /**
     * This layout has no included layouts, so mapBindings gets null for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 11 to 29 are the title bar, the row
     * containers and their label texts, all found by id. Slots 0 to 10 are not listed here; they
     * hold the root, the nine switches and the preview text, whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeTitle, 11);
        sViewsWithIds.put(R.id.relativeSex, 12);
        sViewsWithIds.put(R.id.textSexTag, 13);
        sViewsWithIds.put(R.id.relativeRole, 14);
        sViewsWithIds.put(R.id.textRoleTag, 15);
        sViewsWithIds.put(R.id.relativePhone, 16);
        sViewsWithIds.put(R.id.textPhoneTag, 17);
        sViewsWithIds.put(R.id.relativeTel, 18);
        sViewsWithIds.put(R.id.textTelTag, 19);
        sViewsWithIds.put(R.id.relativeQQ, 20);
        sViewsWithIds.put(R.id.textQQTag, 21);
        sViewsWithIds.put(R.id.relativeWeChat, 22);
        sViewsWithIds.put(R.id.textWeChatTag, 23);
        sViewsWithIds.put(R.id.relativeEmail, 24);
        sViewsWithIds.put(R.id.textEmailTag, 25);
        sViewsWithIds.put(R.id.relativeAddress, 26);
        sViewsWithIds.put(R.id.textAddressTag, 27);
        sViewsWithIds.put(R.id.relativeSite, 28);
        sViewsWithIds.put(R.id.textSiteTag, 29);
    }
    /**
     * Slot 0; held here only so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 10; executeBindings attaches previewCommand to it as a click handler.
     */
    @NonNull
    private final TextView mboundView10;

    /**
     * mapBindings walks root and fills a 30-slot array (indices 0 to 29), using binding tags and
     * sViewsWithIds, before the private constructor casts each slot.
     */
    public ActivityPrivateProtectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityPrivateProtectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable fields, one for each isOpen ObservableField, indexed
        // 0 to 8 by updateRegistration and onFieldChange. The casts pass slots in the order of the
        // superclass constructor's parameters, so reordering either side would hand a view to the
        // wrong field or fail the cast.
        super(bindingComponent, root, 9
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[18]
            , (MyRelativeTitle) bindings[11]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[2]
            , (android.widget.Switch) bindings[1]
            , (android.widget.Switch) bindings[9]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view that mapBindings found by tag has its tag cleared once this binding holds the
        // reference; the nine switches below get the same step.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.switchAddress.setTag(null);
        this.switchEmail.setTag(null);
        this.switchPhone.setTag(null);
        this.switchQQ.setTag(null);
        this.switchRole.setTag(null);
        this.switchSex.setTag(null);
        this.switchSite.setTag(null);
        this.switchTel.setTag(null);
        this.switchWeChat.setTag(null);
        // Stores this binding as the root view's tag so it can be looked up from the view.
        setRootTag(root);
        // Schedules the first full pass. Without it, the switches would keep their layout defaults
        // until a field or the view model changed.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 10 alone instead of OR-ing it in. Every mask in executeBindings
     * includes 0x400, so this one bit reruns every block and the other bits need not be kept.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; this binding has no included binding to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 7, cast to PrivateProtectViewModel, so a value of another type
     * throws ClassCastException. Any other id returns false and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.organization.PrivateProtectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 9 (0x200), which is in every mask. The next executeBindings therefore rereads all
     * nine fields from the new model, moves the listener registrations to them and hands every
     * command to the adapters again. Passing null leaves every switch unchecked and passes null
     * commands.
     */
    public void setViewModel(@Nullable com.talnetro.workapps.ui.organization.PrivateProtectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that variable 7 changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Called when one of the nine registered ObservableFields notifies. localFieldId is the slot
     * given to updateRegistration: 0 is isOpenAddress, 1 isOpenTel, and so on up to 8 for
     * isOpenWechat. The return value says whether anything was marked dirty, and an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsOpenAddress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsOpenTel((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsOpenPhone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsOpenSex((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsOpenRole((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsOpenQQ((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsOpenSite((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsOpenEmail((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsOpenWechat((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object notice that ObservableField sends when its value is set; any
     * other id is ignored and returns false. Example: isOpenAddress.set(true) sets bit 0x1. In
     * executeBindings only masks 0x7ff and 0x601 match it, so only switchAddress is updated.
     */
    private boolean onChangeViewModelIsOpenAddress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOpenAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for isOpenTel with bit 1 (0x2), which executeBindings reads under mask 0x602.
     */
    private boolean onChangeViewModelIsOpenTel(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOpenTel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * isOpenPhone uses bit 2 (0x4), read under mask 0x604.
     */
    private boolean onChangeViewModelIsOpenPhone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOpenPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * isOpenSex uses bit 3 (0x8), read under mask 0x608.
     */
    private boolean onChangeViewModelIsOpenSex(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOpenSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * isOpenRole uses bit 4 (0x10), read under mask 0x610.
     */
    private boolean onChangeViewModelIsOpenRole(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOpenRole, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * isOpenQQ uses bit 5 (0x20), read under mask 0x620.
     */
    private boolean onChangeViewModelIsOpenQQ(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOpenQQ, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * isOpenSite uses bit 6 (0x40), read under mask 0x640.
     */
    private boolean onChangeViewModelIsOpenSite(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOpenSite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * isOpenEmail uses bit 7 (0x80), read under mask 0x680.
     */
    private boolean onChangeViewModelIsOpenEmail(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOpenEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * isOpenWechat uses bit 8 (0x100), read under mask 0x700, which is 0x100 plus the model and
     * invalidate bits.
     */
    private boolean onChangeViewModelIsOpenWechat(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOpenWechat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind that requestRebind schedules. The flags are copied and zeroed under the
     * lock first, so a change that lands during this pass sets a fresh bit and causes another pass
     * instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null and false. When viewModel is null, each switch is therefore set
        // unchecked and each command is passed as null.
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOpenAddress = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOpenTel = null;
        boolean viewModelIsOpenSexGet = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelAddressCommand = null;
        boolean viewModelIsOpenWechatGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOpenRole = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOpenWechat = null;
        boolean viewModelIsOpenPhoneGet = false;
        boolean viewModelIsOpenSiteGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOpenSex = null;
        boolean viewModelIsOpenEmailGet = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelWechatCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelQqCommand = null;
        boolean viewModelIsOpenAddressGet = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPreviewCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelTelCommand = null;
        boolean viewModelIsOpenRoleGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOpenQQ = null;
        boolean viewModelIsOpenTelGet = false;
        boolean viewModelIsOpenQQGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOpenEmail = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelSexCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelEmailCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelPhoneCommand = null;
        com.talnetro.workapps.ui.organization.PrivateProtectViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelRoleCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelSiteCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOpenSite = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOpenPhone = null;

        // 0x7ff covers all eleven bits; when none is set, nothing is read from the model.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Runs for bit 0, 9 or 10. updateRegistration(0, …) moves the slot-0 listener to the
            // current field, so after a model swap the old model's field stops driving this
            // binding; a null field clears the slot.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOpenAddress
                        viewModelIsOpenAddress = viewModel.isOpenAddress;
                    }
                    updateRegistration(0, viewModelIsOpenAddress);


                    // safeUnbox turns a null Boolean into false, so a field holding null shows an
                    // unchecked switch.
                    if (viewModelIsOpenAddress != null) {
                        // read viewModel.isOpenAddress.get()
                        viewModelIsOpenAddressGet = ViewDataBinding.safeUnbox(viewModelIsOpenAddress.get());
                    }
            }
            // The remaining isOpen blocks repeat the same read, register and unbox steps, each
            // with its own bit and local field slot.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOpenTel
                        viewModelIsOpenTel = viewModel.isOpenTel;
                    }
                    updateRegistration(1, viewModelIsOpenTel);


                    if (viewModelIsOpenTel != null) {
                        // read viewModel.isOpenTel.get()
                        viewModelIsOpenTelGet = ViewDataBinding.safeUnbox(viewModelIsOpenTel.get());
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOpenPhone
                        viewModelIsOpenPhone = viewModel.isOpenPhone;
                    }
                    updateRegistration(2, viewModelIsOpenPhone);


                    if (viewModelIsOpenPhone != null) {
                        // read viewModel.isOpenPhone.get()
                        viewModelIsOpenPhoneGet = ViewDataBinding.safeUnbox(viewModelIsOpenPhone.get());
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOpenSex
                        viewModelIsOpenSex = viewModel.isOpenSex;
                    }
                    updateRegistration(3, viewModelIsOpenSex);


                    if (viewModelIsOpenSex != null) {
                        // read viewModel.isOpenSex.get()
                        viewModelIsOpenSexGet = ViewDataBinding.safeUnbox(viewModelIsOpenSex.get());
                    }
            }
            // Commands are read only when the model itself changes or on a full pass (0x600). A
            // single field's change leaves the attached listeners untouched.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wechatCommand
                        viewModelWechatCommand = viewModel.wechatCommand;
                        // read viewModel.qqCommand
                        viewModelQqCommand = viewModel.qqCommand;
                        // read viewModel.sexCommand
                        viewModelSexCommand = viewModel.sexCommand;
                        // read viewModel.emailCommand
                        viewModelEmailCommand = viewModel.emailCommand;
                        // read viewModel.phoneCommand
                        viewModelPhoneCommand = viewModel.phoneCommand;
                        // read viewModel.roleCommand
                        viewModelRoleCommand = viewModel.roleCommand;
                        // read viewModel.siteCommand
                        viewModelSiteCommand = viewModel.siteCommand;
                        // read viewModel.previewCommand
                        viewModelPreviewCommand = viewModel.previewCommand;
                        // read viewModel.telCommand
                        viewModelTelCommand = viewModel.telCommand;
                        // read viewModel.addressCommand
                        viewModelAddressCommand = viewModel.addressCommand;
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOpenRole
                        viewModelIsOpenRole = viewModel.isOpenRole;
                    }
                    updateRegistration(4, viewModelIsOpenRole);


                    if (viewModelIsOpenRole != null) {
                        // read viewModel.isOpenRole.get()
                        viewModelIsOpenRoleGet = ViewDataBinding.safeUnbox(viewModelIsOpenRole.get());
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOpenQQ
                        viewModelIsOpenQQ = viewModel.isOpenQQ;
                    }
                    updateRegistration(5, viewModelIsOpenQQ);


                    if (viewModelIsOpenQQ != null) {
                        // read viewModel.isOpenQQ.get()
                        viewModelIsOpenQQGet = ViewDataBinding.safeUnbox(viewModelIsOpenQQ.get());
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOpenSite
                        viewModelIsOpenSite = viewModel.isOpenSite;
                    }
                    updateRegistration(6, viewModelIsOpenSite);


                    if (viewModelIsOpenSite != null) {
                        // read viewModel.isOpenSite.get()
                        viewModelIsOpenSiteGet = ViewDataBinding.safeUnbox(viewModelIsOpenSite.get());
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOpenEmail
                        viewModelIsOpenEmail = viewModel.isOpenEmail;
                    }
                    updateRegistration(7, viewModelIsOpenEmail);


                    if (viewModelIsOpenEmail != null) {
                        // read viewModel.isOpenEmail.get()
                        viewModelIsOpenEmailGet = ViewDataBinding.safeUnbox(viewModelIsOpenEmail.get());
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOpenWechat
                        viewModelIsOpenWechat = viewModel.isOpenWechat;
                    }
                    updateRegistration(8, viewModelIsOpenWechat);


                    if (viewModelIsOpenWechat != null) {
                        // read viewModel.isOpenWechat.get()
                        viewModelIsOpenWechatGet = ViewDataBinding.safeUnbox(viewModelIsOpenWechat.get());
                    }
            }
        }

        // Uses the same mask as the command reads above, so the adapters receive the values read
        // in this pass rather than the null defaults.
        if ((dirtyFlags & 0x600L) != 0) {

            // previewCommand becomes the click handler of the text at slot 10.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelPreviewCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.switchAddress, viewModelAddressCommand);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.switchEmail, viewModelEmailCommand);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.switchPhone, viewModelPhoneCommand);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.switchQQ, viewModelQqCommand);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.switchRole, viewModelRoleCommand);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.switchSex, viewModelSexCommand);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.switchSite, viewModelSiteCommand);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.switchTel, viewModelTelCommand);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.switchWeChat, viewModelWechatCommand);
        }
        // Each switch state is written under the same mask that read its value, so a switch
        // changes only when its own field, the model or a full pass is dirty. Example: after
        // isOpenEmail.set(true) the flags are 0x80, which here matches only 0x680, so only
        // switchEmail is updated.
        if ((dirtyFlags & 0x601L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.switchAddress, viewModelIsOpenAddressGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.switchEmail, viewModelIsOpenEmailGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.switchPhone, viewModelIsOpenPhoneGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.switchQQ, viewModelIsOpenQQGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.switchRole, viewModelIsOpenRoleGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.switchSex, viewModelIsOpenSexGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.switchSite, viewModelIsOpenSiteGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.switchTel, viewModelIsOpenTelGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.switchWeChat, viewModelIsOpenWechatGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flags 0-8 (0x1L-0x100L): viewModel.isOpenAddress, isOpenTel, isOpenPhone, isOpenSex,
            isOpenRole, isOpenQQ, isOpenSite, isOpenEmail, isOpenWechat
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
