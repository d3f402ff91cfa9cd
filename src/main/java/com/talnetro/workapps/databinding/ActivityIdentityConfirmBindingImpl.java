/*
 * Binds an IdentityConfirmViewModel to the identity-confirm form: four text fields, the confirm
 * and back click commands, the visibility of four containers driven by havePhone, and three label
 * texts. Five observable fields are registered under local ids 0 to 4. Their change callbacks,
 * setViewModel and invalidateAll each set one bit in mDirtyFlags. executeBindings takes and clears
 * those bits under the lock, re-reads the values whose masks overlap them, then writes the views.
 * The viewModel bit 0x20 and the invalidate bit 0x40 are in every model-value mask, so either one
 * refreshes everything read from the model.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnetro.workapps.R;

public class ActivityIdentityConfirmBindingImpl extends ActivityIdentityConfirmBinding  {

    /**
     * No included layouts here, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 14 to 16 go to views that have ids but no expressions; slots 0 to 13 hold the root
        // and the expression-bound views, which are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textTitle, 14);
        sViewsWithIds.put(R.id.relativeName, 15);
        sViewsWithIds.put(R.id.textPhoneTag, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Expression-bound views without ids, reachable only through these fields. Views 10 and 7
     * follow the negated havePhone flag, while 4 and 6 get the raw value.
     */
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;

    public ActivityIdentityConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, one past the highest index used, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityIdentityConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields, one per observable read in executeBindings: editRemark 0, editName 1,
        // havePhone 2, editPhone 3, editEmail 4. textPhoneTag (slot 16) has an id but no
        // expression, so it is passed in but its tag is not cleared.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags on every expression-bound view; setRootTag and invalidateAll then
        // schedule the first full bind.
        this.btnConfirm.setTag(null);
        this.editEmail.setTag(null);
        this.editName.setTag(null);
        this.editPhone.setTag(null);
        this.editRemark.setTag(null);
        this.imageBack.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.textEmailTag.setTag(null);
        this.textNameTag.setTag(null);
        this.textRemarkTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags with 0x40 alone. 0x40 is in every mask, so every block runs,
        // including the label block that only 0x40 selects.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a bind is still owed.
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
        // Uses the same id 7 that setViewModel passes to notifyPropertyChanged; other ids return
        // false.
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.organization.IdentityConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x20 but not 0x40, so a new model refreshes every model-driven view but leaves the
     * three label texts as the first bind set them. Example: dirty = 0x20; 0x20 & 0x60 is
     * non-zero, so both commands are re-read, and 0x61, 0x62, 0x64, 0x68 and 0x70 all match too.
     */
    public void setViewModel(@Nullable com.talnetro.workapps.ui.organization.IdentityConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot. Slot 2 holds a Boolean field; the other slots hold
        // Strings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditRemark((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEditName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHavePhone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEditPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEditEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEditRemark(androidx.databinding.ObservableField<java.lang.String> ViewModelEditRemark, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports. It sets 0x1 and
        // returns true to request a rebind. The four handlers below follow the same rule with bits
        // 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditName(androidx.databinding.ObservableField<java.lang.String> ViewModelEditName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHavePhone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHavePhone, int fieldId) {
        // havePhone's bit drives only the four visibility calls, not any text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelEditPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEditEmail, int fieldId) {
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
        // Taking and clearing the flags under the lock keeps a change that arrives mid-bind for
        // the next pass. Example: only editPhone changed, so dirty = 0x8. Only 0x68 overlaps, so
        // editPhone alone is re-read, re-registered and written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEditEmailGet = null;
        java.lang.String viewModelEditNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHavePhone = null;
        java.lang.String viewModelEditRemarkGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackCommand = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHavePhoneGetNot = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelEditEmail = null;
        java.lang.String viewModelEditPhoneGet = null;
        java.lang.Boolean viewModelHavePhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEditName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEditPhone = null;
        com.talnetro.workapps.ui.organization.IdentityConfirmViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSendApplicationCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEditRemark = null;

        // 0x7f is all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The two commands are plain fields, read only when the model bit or the
            // full-invalidate bit is set; with a null model they stay null.
            if (((dirtyFlags & 0x60L) != 0) && (viewModel != null)) {
                    // read viewModel.sendApplicationCommand
                    viewModelSendApplicationCommand = viewModel.sendApplicationCommand;
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editRemark
                        viewModelEditRemark = viewModel.editRemark;
                    }
                    // Called even with null, which drops the listener on the previous model's
                    // field.
                    updateRegistration(0, viewModelEditRemark);


                    if (viewModelEditRemark != null) {
                        // read viewModel.editRemark.get()
                        viewModelEditRemarkGet = viewModelEditRemark.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editName
                        viewModelEditName = viewModel.editName;
                    }
                    updateRegistration(1, viewModelEditName);


                    if (viewModelEditName != null) {
                        // read viewModel.editName.get()
                        viewModelEditNameGet = viewModelEditName.get();
                    }
            }
            // With a null model or an unset havePhone, viewModelHavePhoneGet stays null. safeUnbox
            // turns null into false, so the negated flag becomes true. Example: havePhone true
            // gives negated false; an unset havePhone gives raw null and negated true.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.havePhone
                        viewModelHavePhone = viewModel.havePhone;
                    }
                    updateRegistration(2, viewModelHavePhone);


                    if (viewModelHavePhone != null) {
                        // read viewModel.havePhone.get()
                        viewModelHavePhoneGet = viewModelHavePhone.get();
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.havePhone.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHavePhoneGetNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelHavePhoneGet);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editPhone
                        viewModelEditPhone = viewModel.editPhone;
                    }
                    updateRegistration(3, viewModelEditPhone);


                    if (viewModelEditPhone != null) {
                        // read viewModel.editPhone.get()
                        viewModelEditPhoneGet = viewModelEditPhone.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editEmail
                        viewModelEditEmail = viewModel.editEmail;
                    }
                    updateRegistration(4, viewModelEditEmail);


                    if (viewModelEditEmail != null) {
                        // read viewModel.editEmail.get()
                        viewModelEditEmailGet = viewModelEditEmail.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            // Both commands share mask 0x60, so they are rebound together.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnConfirm, viewModelSendApplicationCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageBack, viewModelBackCommand, false);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEmail, viewModelEditEmailGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editName, viewModelEditNameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, viewModelEditPhoneGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editRemark, viewModelEditRemarkGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Views 10 and 7 get the negated flag and views 4 and 6 the raw Boolean, so the two
            // pairs are given opposite values whenever havePhone holds true or false.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView10, androidxDatabindingViewDataBindingSafeUnboxViewModelHavePhoneGetNot);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView4, viewModelHavePhoneGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView6, viewModelHavePhoneGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView7, androidxDatabindingViewDataBindingSafeUnboxViewModelHavePhoneGetNot);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Only the 0x40 bit selects this block, so the labels are built once per
            // invalidateAll. Each is a string resource followed by R.string.one_space, read from
            // the view's own resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEmailTag, textEmailTag.getResources().getString(R.string.email) + textEmailTag.getResources().getString(R.string.one_space));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNameTag, textNameTag.getResources().getString(R.string.nick_name) + textNameTag.getResources().getString(R.string.one_space));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRemarkTag, textRemarkTag.getResources().getString(R.string.remark) + textRemarkTag.getResources().getString(R.string.one_space));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.editRemark
        flag 1 (0x2L): viewModel.editName
        flag 2 (0x4L): viewModel.havePhone
        flag 3 (0x8L): viewModel.editPhone
        flag 4 (0x10L): viewModel.editEmail
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
