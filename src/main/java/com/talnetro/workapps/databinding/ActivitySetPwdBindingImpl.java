/*
 * Keeps two password boxes and a SetPwdViewModel in step in both directions, and binds five click
 * commands. From model to view: setViewModel, invalidateAll, or a change in the password or
 * password2 observable sets a bit in mDirtyFlags and requests a rebind; executeBindings then
 * re-reads only the values whose masks match and pushes them to the boxes. From view to model:
 * text watchers, attached on a full pass, call the two InverseBindingListener fields, which copy
 * the box text back into the observables. The two observables sit in local slots 0 and 1 and are
 * registered again each time they are re-read.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;

/**
 * Binds a SetPwdViewModel: password and password2 two-way to the two edit boxes, and the
 * back, show-password, submit and help clicks to its commands.
 */
public class ActivitySetPwdBindingImpl extends ActivitySetPwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These four views are found by resource id and go in slots 8 to 11; the bound views come
        // from layout tags in slots 1 to 7, with the root at 0.
        sViewsWithIds.put(R.id.textTitle, 8);
        sViewsWithIds.put(R.id.tv_illegal_psw_tip, 9);
        sViewsWithIds.put(R.id.viewDivider1, 10);
        sViewsWithIds.put(R.id.viewDivider2, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private InverseBindingListener editPwdandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher on editPwd after each edit. It stores the box text in
        // viewModel.password, which fires onChangeViewModelPassword and queues a rebind that
        // writes the same text back. TextViewBindingAdapter.setText leaves a box alone when its
        // text is unchanged, so this round trip does not loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPwd);
            com.talnetro.workapps.ui.person.SetPwdViewModel viewModel = mViewModel;
            // If the model or its password field is null, the edit goes nowhere on the model side
            // and the text stays only in the box.
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener editConfirmPwdandroidTextAttrChanged = new InverseBindingListener() {
        // Same path for editConfirmPwd into viewModel.password2, which then sets flag 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.password2.get()
            //         is viewModel.password2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editConfirmPwd);
            com.talnetro.workapps.ui.person.SetPwdViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword2 = viewModel.password2;
                if (viewModelPassword2 != null) {
                    viewModelPassword2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, matching the indexes used below: 0 is the root, 1 to 7 are tagged views
        // and 8 to 11 are id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: slot 0 for password and slot 1 for password2.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.talnetro.utilsmanager.view.ClearEditText) bindings[4]
            , (com.talnetro.utilsmanager.view.ClearEditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        // Clears the mapping tags of the seven views the bindings write to; textTitle and the
        // views passed after it are left as they are.
        this.btnSubmit.setTag(null);
        this.btnVisiblePassword.setTag(null);
        this.btnVisiblePassword2.setTag(null);
        this.editConfirmPwd.setTag(null);
        this.editPwd.setTag(null);
        this.imageBack.setTag(null);
        this.tvHelp.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and it is the only bit that attaches the text
                // watchers, so typing reaches the model only after an invalidateAll pass, such as
                // the one the constructor requests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a rebind is queued but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 goes to setViewModel; other ids are refused with false.
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.person.SetPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.person.SetPwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is the model bit; on its own it re-reads the commands and both password fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0 for password
        // and 1 for password2.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // ObservableField.set notifies with BR._all, so every set of the password marks bit 0x1;
        // other field ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword2(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword2, int fieldId) {
        // Same check for password2, marking bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so edits made during the pass set new bits for a
            // later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnetro.workapps.ui.person.SetPwdViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClose = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSetPwdShowOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSetPwdShowOnClickCommand2 = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSetSubmitOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelHelpClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword2 = null;
        java.lang.String viewModelPassword2Get = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // The commands are plain fields, so they are re-read only for a new model (0x4) or a
            // full rebind (0x8), never when only a password changes.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.close
                        viewModelClose = viewModel.close;
                        // read viewModel.setPwdShowOnClickCommand
                        viewModelSetPwdShowOnClickCommand = viewModel.setPwdShowOnClickCommand;
                        // read viewModel.setPwdShowOnClickCommand2
                        viewModelSetPwdShowOnClickCommand2 = viewModel.setPwdShowOnClickCommand2;
                        // read viewModel.setSubmitOnClickCommand
                        viewModelSetSubmitOnClickCommand = viewModel.setSubmitOnClickCommand;
                        // read viewModel.helpClick
                        viewModelHelpClick = viewModel.helpClick;
                    }
            }
            // 0xd covers password, the model and a full rebind. Typing into editPwd gives flags
            // 0x1: 0x1 & 0xc is 0, so the commands are skipped, while 0x1 & 0xd is 1, so the text
            // is re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    // Moves the watch in slot 0 to the current password field. A null model or
                    // field leaves the slot unwatched, and the field of a replaced model stops
                    // being watched.
                    updateRegistration(0, viewModelPassword);

                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password2
                        viewModelPassword2 = viewModel.password2;
                    }
                    // Same for slot 1 and password2.
                    updateRegistration(1, viewModelPassword2);

                    if (viewModelPassword2 != null) {
                        // read viewModel.password2.get()
                        viewModelPassword2Get = viewModelPassword2.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null model all five commands are null, and those nulls are what the click
            // bindings receive.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageBack, viewModelClose, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnVisiblePassword, viewModelSetPwdShowOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnVisiblePassword2, viewModelSetPwdShowOnClickCommand2, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSubmit, viewModelSetSubmitOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvHelp, viewModelHelpClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The text may be null when the model or the field is null; a repeated value is
            // skipped by setText, so the inverse listener's write-back ends here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPwd, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full rebind, so the watchers are attached once per invalidateAll and
            // not on every password change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editConfirmPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editConfirmPwdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Bit 0x1 alone does not reach here because 0x1 & 0xe is 0, so typing in the first box
            // never rewrites the second.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editConfirmPwd, viewModelPassword2Get);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.password
        flag 1 (0x2L): viewModel.password2
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
