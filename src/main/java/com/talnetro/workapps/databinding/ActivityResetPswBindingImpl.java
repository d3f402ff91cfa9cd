/*
 * Keeps the password-reset views and a ResetPswViewModel in sync in both directions. Field
 * callbacks, setViewModel and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views they
 * cover. The psw and surePsw fields are pushed into the two password editors, and two inverse
 * listeners copy edits back into those fields. Click commands and the view model's text watchers
 * are re-read only when the view model is replaced or everything is invalidated.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.talnetro.utilsmanager.view.ClearEditText;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.person.ResetPswViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityResetPswBindingImpl extends ActivityResetPswBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Copies the confirm-password text back into viewModel.surePsw whenever the editor changes. It
     * does nothing while there is no view model or no surePsw field, so text typed before a view
     * model is set is not stored in any model.
     */
    private InverseBindingListener editConfirmPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.surePsw != null
            boolean viewModelSurePswJavaLangObjectNull = false;
            // viewModel.surePsw
            androidx.databinding.ObservableField<java.lang.String> viewModelSurePsw = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // editConfirmPwd.getText()
            java.lang.String editConfirmPwdGetText = null;
            // viewModel
            ResetPswViewModel viewModel = mViewModel;



            // getTextString turns the editor's text into a plain String, the type the observable
            // field holds.
            editConfirmPwdGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editConfirmPwd);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSurePsw = viewModel.surePsw;

                viewModelSurePswJavaLangObjectNull = (viewModelSurePsw) != (null);
                if (viewModelSurePswJavaLangObjectNull) {




                    // Once executeBindings has registered this field, the set fires
                    // onChangeViewModelSurePsw, which marks bit 0x1 and schedules a rebind. That
                    // rebind hands the same text back to setText, which leaves an editor whose
                    // text already matches unchanged, so the round trip ends there.
                    viewModelSurePsw.set(((java.lang.String) (editConfirmPwdGetText)));
                }
            }
        }
    };
    /**
     * Mirror of the confirm-password listener for editPwd and viewModel.psw. Its set marks bit 0x2
     * instead of 0x1 once the field is registered.
     */
    private InverseBindingListener editPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.psw != null
            boolean viewModelPswJavaLangObjectNull = false;
            // editPwd.getText()
            java.lang.String editPwdGetText = null;
            // viewModel.psw
            androidx.databinding.ObservableField<java.lang.String> viewModelPsw = null;
            // viewModel
            ResetPswViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            editPwdGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPwd);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPsw = viewModel.psw;

                viewModelPswJavaLangObjectNull = (viewModelPsw) != (null);
                if (viewModelPswJavaLangObjectNull) {




                    viewModelPsw.set(((java.lang.String) (editPwdGetText)));
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 means surePsw changed, 0x2 psw changed, 0x4 view model replaced,
     * and 0x8 full invalidation. It starts at -1 (all bits set), but the constructor's
     * invalidateAll overwrites it with 0x8 before any bind runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        // Views that have ids but no binding expressions, mapped to slots 8 to 11 of the bindings
        // array so that mapBindings can still find them for the base class fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textTitle, 8);
        sViewsWithIds.put(R.id.viewDivider1, 9);
        sViewsWithIds.put(R.id.tv_illegal_psw_tip, 10);
        sViewsWithIds.put(R.id.viewDivider2, 11);
    }

    public ActivityResetPswBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array. Slots 0 to 7 hold the root and the bound views,
        // and slots 8 to 11 hold the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityResetPswBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves listener slots for the two observable fields: surePsw is local field 0
        // and psw is 1, matching updateRegistration and onFieldChange. Each array index must
        // follow the slot numbering mapBindings used; for example, slot 2 is editPwd and slot 4 is
        // editConfirmPwd.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (ClearEditText) bindings[4]
            , (ClearEditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            );
        // Clears the tags mapBindings used to locate the bound views; setRootTag then ties the
        // root view back to this binding.
        this.btnSubmit.setTag(null);
        this.btnVisiblePassword.setTag(null);
        this.btnVisiblePassword2.setTag(null);
        this.editConfirmPwd.setTag(null);
        this.editPwd.setTag(null);
        this.imageBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHelp.setTag(null);
        setRootTag(root);
        // Schedules the first bind; without it the views would show nothing from the view model
        // until some field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, yet every mask tested in executeBindings (0xf, 0xd, 0xe,
                // 0xc, 0x8) contains it. A full invalidation therefore runs every block, including
                // the one that attaches the two-way watchers.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field callback, a new view model or an invalidation,
            // means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted, as the view model. Any other id returns false so the
        // caller knows the value was ignored, and an object of another type passed with id 7 fails
        // the cast.
        if (7 == variableId) {
            setViewModel((ResetPswViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ResetPswViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside masks 0xd, 0xe and 0xc, so a new view model re-reads both
            // fields and all commands. It does not re-attach the two-way watchers, which only bit
            // 0x8 triggers.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property 7 changed, before the rebind is requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for surePsw and 1 for psw.
        // Returning false for any other slot tells the base class that nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSurePsw((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPsw((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSurePsw(androidx.databinding.ObservableField<java.lang.String> ViewModelSurePsw, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField reports from set. Any other id
        // leaves the flags untouched and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPsw(androidx.databinding.ObservableField<java.lang.String> ViewModelPsw, int fieldId) {
        // Same check for psw; bit 0x2 refreshes only the psw branch and the editPwd text.
        if (fieldId == 0) {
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
            // Taking and clearing the flags inside the lock means a change that lands while the
            // views are being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModelPsw
        androidx.databinding.ObservableField<java.lang.String> currentViewModelPsw = null;
        // viewModel.surePasShowOnclick
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSurePasShowOnclick = null;
        // viewModel.mTextWatcher
        android.text.TextWatcher viewModelMTextWatcher = null;
        // viewModel.pswShowOnClick
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPswShowOnClick = null;
        // viewModel.closeOnClick
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCloseOnClick = null;
        // viewModel
        ResetPswViewModel viewModel = mViewModel;
        // field currentViewModelSurePsw
        androidx.databinding.ObservableField<java.lang.String> currentViewModelSurePsw = null;
        // viewModel.setSubmitOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSetSubmitOnClickCommand = null;
        // viewModel.helpClick
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelHelpClick = null;
        // viewModel.mTextWatcher2
        android.text.TextWatcher viewModelMTextWatcher2 = null;
        // Stays null when the view model or its field is absent, and in that case setText below
        // hands the editor null.
        java.lang.String viewModelSurePswGet = null;
        java.lang.String viewModelPswGet = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is 0x1 | 0x4 | 0x8, meaning surePsw changed, the view model was replaced, or
                // everything was invalidated. For example, after setViewModel only 0x4 is set, and
                // 0x4 & 0xd is nonzero, so surePsw is re-read.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.surePsw
                            currentViewModelSurePsw = viewModel.surePsw;
                        }
                        // Called even with null, so slot 0 always follows the current field and
                        // the listener on a previous view model's surePsw is dropped.
                        updateRegistration(0, currentViewModelSurePsw);


                        if (currentViewModelSurePsw != null) {
                            // read viewModel.surePsw.get()
                            viewModelSurePswGet = currentViewModelSurePsw.get();
                        }
                }
                // 0xe is 0x2 | 0x4 | 0x8, the psw counterpart of the mask above. A surePsw-only
                // change (0x1) skips this block because 0x1 & 0xe is 0.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.psw
                            currentViewModelPsw = viewModel.psw;
                        }
                        updateRegistration(1, currentViewModelPsw);


                        if (currentViewModelPsw != null) {
                            // read viewModel.psw.get()
                            viewModelPswGet = currentViewModelPsw.get();
                        }
                }
        }
        // 0xc is 0x4 | 0x8, so the commands and watchers are read only when the view model is
        // replaced or everything is invalidated. They are plain fields rather than registered
        // observables, and with no view model they all stay null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.surePasShowOnclick
                    viewModelSurePasShowOnclick = viewModel.surePasShowOnclick;
                    // read viewModel.pswShowOnClick
                    viewModelPswShowOnClick = viewModel.pswShowOnClick;
                    // read viewModel.closeOnClick
                    viewModelCloseOnClick = viewModel.closeOnClick;
                    // read viewModel.helpClick
                    viewModelHelpClick = viewModel.helpClick;
                    // read viewModel.setSubmitOnClickCommand
                    viewModelSetSubmitOnClickCommand = viewModel.setSubmitOnClickCommand;
                    // read viewModel.mTextWatcher
                    viewModelMTextWatcher = viewModel.mTextWatcher;
                    // read viewModel.mTextWatcher2
                    viewModelMTextWatcher2 = viewModel.mTextWatcher2;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Each command, possibly null, goes to the ViewAdapter click helper with false as its
            // third argument. The two editors also receive the view model's own text watchers,
            // alongside the binding's two-way watchers.
            ViewAdapter.onClickCommand(this.btnSubmit, viewModelSetSubmitOnClickCommand, false);
            ViewAdapter.onClickCommand(this.btnVisiblePassword, viewModelPswShowOnClick, false);
            ViewAdapter.onClickCommand(this.btnVisiblePassword2, viewModelSurePasShowOnclick, false);
            this.editConfirmPwd.addTextChangedListener(viewModelMTextWatcher2);
            this.editPwd.addTextChangedListener(viewModelMTextWatcher);
            ViewAdapter.onClickCommand(this.imageBack, viewModelCloseOnClick, false);
            ViewAdapter.onClickCommand(this.tvHelp, viewModelHelpClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs under mask 0xd. setText leaves the editor unchanged when its text already
            // matches, so the value the inverse listener just stored is not written back into the
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editConfirmPwd, viewModelSurePswGet);
        }
        // Only bit 0x8 reaches this block, and only invalidateAll sets it. The two-way watchers
        // are therefore installed on the first bind and on later full invalidations, but not on a
        // view model change alone.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editConfirmPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editConfirmPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPwdandroidTextAttrChanged);
        }
        // Runs under mask 0xe, the psw counterpart of the confirm-password update above.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPwd, viewModelPswGet);
        }
    }
}
