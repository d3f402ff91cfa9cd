/*
 * Binds the complete-identity join form to a CompleteIdentityViewModel. Four
 * ObservableField<String> values fill the name, phone, email and remark EditTexts, and an
 * ObservableField<Boolean> havePhone switches between two pairs of views. Two commands drive the
 * back image and the confirm button. Each observable is registered in its own local slot, 0 to 4,
 * whose change handler sets one dirty bit. executeBindings then rereads and rewrites only the
 * fields whose bit, or the view-model or initial bit, is set. The dirty bits are shared state,
 * always touched under the binding's own lock.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.organization.CompleteIdentityViewModel;

public class ActivityCompleteIdentityJoinBindingImpl extends ActivityCompleteIdentityJoinBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 11 to 16 hold views that have ids but no expressions: the title, the name row and
        // the four labels.
        sViewsWithIds.put(R.id.textTitle, 11);
        sViewsWithIds.put(R.id.relativeName, 12);
        sViewsWithIds.put(R.id.textNameTag, 13);
        sViewsWithIds.put(R.id.textPhoneTag, 14);
        sViewsWithIds.put(R.id.textEmailTag, 15);
        sViewsWithIds.put(R.id.textRemarkTag, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The button in slot 10 carries sureCommand; nothing else is bound to it.
     */
    @NonNull
    private final android.widget.Button mboundView10;
    /**
     * mboundView3 and mboundView5 are shown according to havePhone itself, and mboundView6 and
     * mboundView8 according to its negation.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.view.View mboundView8;

    public ActivityCompleteIdentityJoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover indices 0 to 16; slot 0 is the ScrollView root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCompleteIdentityJoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots, in this order: editRemark, editName, havePhone, editPhone and
        // editEmail; onFieldChange and the updateRegistration calls depend on this order.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            );
        this.editEmail.setTag(null);
        this.editName.setTag(null);
        this.editPhone.setTag(null);
        this.editRemark.setTag(null);
        this.imageBack.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Starts with only the initial bit, which every mask below includes, so the first pass
        // writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 sits in every check mask, such as 0x60, 0x61 and 0x7f, so this single bit
                // forces a full rebind.
                mDirtyFlags = 0x40L;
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
        // Only variable id 7, the view model, belongs to this layout; any other id returns false.
        if (7 == variableId) {
            setViewModel((CompleteIdentityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CompleteIdentityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every per-field mask as well, so swapping the view model rereads all
            // five fields and both commands.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case index is the slot passed to updateRegistration, so each case must point to the
        // same field as the matching registration in executeBindings.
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
        // Only field id 0, a whole-value change from set(), marks the field dirty; other ids are
        // ignored.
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
        // Bit 0x4 drives both the visibility pairs at once, since they come from the same Boolean.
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
        synchronized(this) {
            // Taking and clearing the bits together means a set() that lands during the pass sets
            // a new bit and schedules another pass, and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand backCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand sureCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEditRemark = null;
        java.lang.String viewModelEditNameGet = null;
        java.lang.String viewModelEditRemarkGet = null;
        java.lang.Boolean viewModelHavePhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEditPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEditEmail = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHavePhoneGetNot = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHavePhone = null;
        java.lang.String viewModelEditPhoneGet = null;
        java.lang.String viewModelEditEmailGet = null;
        com.talnetro.workapps.ui.organization.CompleteIdentityViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelEditName = null;

        // 0x7f is the union of all seven bits, so this outer block runs on any pending change.
        if ((dirtyFlags & 0x7fL) != 0) {


                // The commands are reread only on view-model or initial changes, not when a text
                // field alone changes.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.backCommand
                            backCommand = viewModel.backCommand;
                            // read viewModel.sureCommand
                            sureCommand = viewModel.sureCommand;
                        }
                }
                // Each field block uses its own bit OR 0x60; e.g. a lone editRemark change gives
                // dirty 0x1, and 0x1 & 0x61 is nonzero while every other field mask misses it.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.editRemark
                            viewModelEditRemark = viewModel.editRemark;
                        }
                        // Registration happens before the null check on the field, so a null field
                        // still clears the listener left from an earlier view model.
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
                // Example: if havePhone holds null, get() yields null, safeUnbox turns it into
                // false, and the negated flag for mboundView6 and mboundView8 becomes true.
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
        // The write masks equal the read masks above, so a view is set only in a pass where its
        // value was actually reread.
        if ((dirtyFlags & 0x70L) != 0) {

            // TextViewBindingAdapter.setText leaves the EditText alone when the text has not
            // changed, so a rebind does not disturb the user's typing.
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
        // Both click handlers are rebound together, because both commands come only from the view
        // model.
        if ((dirtyFlags & 0x60L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageBack, backCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, sureCommand, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The phone rows get the raw Boolean and the alternative rows get its null-safe
            // negation, so the two pairs are shown in opposite states.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView3, viewModelHavePhoneGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView5, viewModelHavePhoneGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxViewModelHavePhoneGetNot);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView8, androidxDatabindingViewDataBindingSafeUnboxViewModelHavePhoneGetNot);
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
