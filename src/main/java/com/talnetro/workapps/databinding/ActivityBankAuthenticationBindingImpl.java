/*
 * Binds the bank authentication screen's views to a BankAuthenticationViewModel: six observable
 * strings fill the edit fields and the bank-name label, and four command fields become click
 * handlers. Setting the view model, invalidating, or a change on any observed field sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * refreshes only the views whose mask overlaps them. Each observed field is registered under a
 * local id from 0 to 5, and onFieldChange maps that id back to its dirty bit, so the registration
 * ids and the switch cases must stay in step.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnetro.workapps.R;

public class ActivityBankAuthenticationBindingImpl extends ActivityBankAuthenticationBinding {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no expressions to slots 11 to 19 of the bindings array; slots 0
     * to 10 are filled from views carrying expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textTitle, 11);
        sViewsWithIds.put(R.id.textBankCardTag, 12);
        sViewsWithIds.put(R.id.textBankNameTag, 13);
        sViewsWithIds.put(R.id.textTag, 14);
        sViewsWithIds.put(R.id.textNameTag, 15);
        sViewsWithIds.put(R.id.textIDCardTag, 16);
        sViewsWithIds.put(R.id.textMobileTag, 17);
        sViewsWithIds.put(R.id.textTag2, 18);
        sViewsWithIds.put(R.id.textVerifyTag, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Container held in slot 3; executeBindings shows it only while bankNum holds a non-null
     * value.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    /**
     * mapBindings walks the root and fills a 20-slot array; each slot index must match the cast
     * used for it in the private constructor and the ids in sViewsWithIds.
     */
    public ActivityBankAuthenticationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityBankAuthenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding registers, one for each
        // updateRegistration id from 0 to 5; the views must follow the parameter order of the
        // superclass constructor.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            );
        // Tags are cleared only on views bound by expressions; the id-only views in slots 11 to 19
        // are left untouched.
        this.btnVerify.setTag(null);
        this.editBankCard.setTag(null);
        this.editIDCard.setTag(null);
        this.editMobile.setTag(null);
        this.editName.setTag(null);
        this.editVerifyCode.setTag(null);
        this.imageBack.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.textBankName.setTag(null);
        this.textGetVerifyCode.setTag(null);
        // invalidateAll comes last so that the first pass finds every view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assignment replaces any pending bits instead of adding to them, and 0x80 alone is
        // enough because every mask tested in executeBindings includes bit 0x80.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the all-ones starting value of the field.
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
        // 7 is the variable id of the view model; any other id leaves the binding unchanged and
        // returns false.
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.organization.BankAuthenticationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is part of every mask, so a new view model, or null, re-reads all six fields, moves
     * their listeners over, and rebinds every view and command; notifyPropertyChanged(7) tells
     * observers of this binding's own property.
     */
    public void setViewModel(@Nullable com.talnetro.workapps.ui.organization.BankAuthenticationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the id under which that field is registered in executeBindings; an
        // unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBankNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBankName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIdentityCard((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBankNum(androidx.databinding.ObservableField<java.lang.String> ViewModelBankNum, int fieldId) {
        // Only fieldId 0, a change of the whole field value, marks the bit; any other property id
        // returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBankName(androidx.databinding.ObservableField<java.lang.String> ViewModelBankName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdentityCard(androidx.databinding.ObservableField<java.lang.String> ViewModelIdentityCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCode(androidx.databinding.ObservableField<java.lang.String> ViewModelVerifyCode, int fieldId) {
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
        // Flags are copied and zeroed in one locked step, so a change that arrives while views are
        // being updated sets a fresh bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIdentityCardGet = null;
        java.lang.String viewModelVerifyCodeGet = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelBankNumGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSendAgainCommand = null;
        boolean viewModelBankNumGetNotNull = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelVerifyCommand = null;
        java.lang.String viewModelBankNameGet = null;
        // mViewModel is read once so the whole pass works with a single view model even if
        // setViewModel runs meanwhile.
        com.talnetro.workapps.ui.organization.BankAuthenticationViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackCommand = null;
        java.lang.String viewModelMobileGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelChooseBankNameCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBankNum = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIdentityCard = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBankName = null;
        boolean viewModelBankNumGetJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;

        // Bits 0 to 7 are the ones that call for reading view model values; if none of them is
        // set, no field is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 is bankNum plus the view model and invalidate bits. Example: a mobile
            // change alone gives flags 0x4, and 0x4 & 0xc1 is 0, so this block is skipped and the
            // card field keeps its text.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bankNum
                        viewModelBankNum = viewModel.bankNum;
                    }
                    // Registration runs even when the field is null, so replacing the view model
                    // moves the listener from the old bankNum field to the new one, or drops it.
                    updateRegistration(0, viewModelBankNum);


                    // With no view model or no field, viewModelBankNumGet stays null, which below
                    // counts as no card number.
                    if (viewModelBankNum != null) {
                        // read viewModel.bankNum.get()
                        viewModelBankNumGet = viewModelBankNum.get();
                    }


                        // read viewModel.bankNum.get() == null
                        viewModelBankNumGetJavaLangObjectNull = (viewModelBankNumGet) == (null);
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(viewModelBankNumGetJavaLangObjectNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read !(viewModel.bankNum.get() == null)
                        viewModelBankNumGetNotNull = !viewModelBankNumGetJavaLangObjectNull;
            }
            // Mask 0xc2: bank name changes, a new view model or invalidation re-read the bank
            // name; other field changes leave it alone.
            if ((dirtyFlags & 0xc2L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.bankName
                        viewModelBankName = viewModel.bankName;
                    }
                    updateRegistration(1, viewModelBankName);


                    if (viewModelBankName != null) {
                        // read viewModel.bankName.get()
                        viewModelBankNameGet = viewModelBankName.get();
                    }
            }
            // The commands are plain fields with no registration, so they are re-read only when
            // the view model is set or the binding is invalidated, never on a field change.
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.sendAgainCommand
                        viewModelSendAgainCommand = viewModel.sendAgainCommand;
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.backCommand;
                        // read viewModel.verifyCommand
                        viewModelVerifyCommand = viewModel.verifyCommand;
                        // read viewModel.chooseBankNameCommand
                        viewModelChooseBankNameCommand = viewModel.chooseBankNameCommand;
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.mobile
                        viewModelMobile = viewModel.mobile;
                    }
                    updateRegistration(2, viewModelMobile);


                    if (viewModelMobile != null) {
                        // read viewModel.mobile.get()
                        viewModelMobileGet = viewModelMobile.get();
                    }
            }
            // Each remaining block follows the same pattern, pairing one field's bit with 0xc0:
            // identity card 0x8, name 0x10, verify code 0x20.
            if ((dirtyFlags & 0xc8L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.identityCard
                        viewModelIdentityCard = viewModel.identityCard;
                    }
                    updateRegistration(3, viewModelIdentityCard);


                    if (viewModelIdentityCard != null) {
                        // read viewModel.identityCard.get()
                        viewModelIdentityCardGet = viewModelIdentityCard.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(4, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.verifyCode
                        viewModelVerifyCode = viewModel.verifyCode;
                    }
                    updateRegistration(5, viewModelVerifyCode);


                    if (viewModelVerifyCode != null) {
                        // read viewModel.verifyCode.get()
                        viewModelVerifyCodeGet = viewModelVerifyCode.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

            // With no view model every command is null, and each of the four clickable views is
            // passed null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnVerify, viewModelVerifyCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageBack, viewModelBackCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textBankName, viewModelChooseBankNameCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textGetVerifyCode, viewModelSendAgainCommand, false);
        }
        // Text and visibility share mask 0xc1 because both come from one read of bankNum: with
        // null the card field gets null text and slot 3 is hidden, with a card number string the
        // field shows it and the container is visible.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editBankCard, viewModelBankNumGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView3, viewModelBankNumGetNotNull);
        }
        // Text here flows one way, from view model to views; this binding attaches no text watcher
        // that writes edits back into the fields.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editIDCard, viewModelIdentityCardGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editMobile, viewModelMobileGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editName, viewModelNameGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editVerifyCode, viewModelVerifyCodeGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // textBankName both shows the bank name and carries chooseBankNameCommand, so its text
            // updates under 0xc2 while its click handler updates under 0xc0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBankName, viewModelBankNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bankNum
        flag 1 (0x2L): viewModel.bankName
        flag 2 (0x4L): viewModel.mobile
        flag 3 (0x8L): viewModel.identityCard
        flag 4 (0x10L): viewModel.name
        flag 5 (0x20L): viewModel.verifyCode
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.bankNum.get() != null
        flag 9 (0x200L): viewModel.bankNum.get() == null
    flag mapping end*/
}
