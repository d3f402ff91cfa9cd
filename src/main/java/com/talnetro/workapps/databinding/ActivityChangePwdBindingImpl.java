/*
 * Binds the password-change screen to ChangePwdViewModel in both directions: the newPassword and
 * oldPassword ObservableFields fill the two EditTexts, each edit is written back into its field,
 * and four BindingCommands from the view model become click handlers on the submit, back and two
 * visibility buttons. Every change is recorded as a bit in mDirtyFlags. setViewModel and
 * invalidateAll request a rebind themselves, while onFieldChange returns true so the base class
 * schedules one. executeBindings later takes and clears the bits and updates only the views whose
 * inputs changed. Every flag read or write happens under the instance lock.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.person.ChangePwdViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityChangePwdBindingImpl extends ActivityChangePwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 7–13 of the bindings array, for views that have an id but no
     * binding expression; mapBindings fills those slots by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so there are no nested bindings to map.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textTitle, 7);
        sViewsWithIds.put(R.id.relativeBusinessNeedInfo, 8);
        sViewsWithIds.put(R.id.textTips, 9);
        sViewsWithIds.put(R.id.textOldPwdTag, 10);
        sViewsWithIds.put(R.id.viewDivider1, 11);
        sViewsWithIds.put(R.id.textNewPwdTag, 12);
        sViewsWithIds.put(R.id.viewDivider2, 13);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private InverseBindingListener editNewPwdandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text of editNewPwd changes: it reads the current text as a String and
        // stores it in viewModel.newPassword.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.get()
            //         is viewModel.newPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editNewPwd);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newPassword != null
            boolean viewModelNewPasswordJavaLangObjectNull = false;
            // viewModel
            ChangePwdViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.newPassword
                androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = viewModel.newPassword;

                // viewModel.newPassword != null
                viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                // If either the view model or its newPassword field is null, the typed text is
                // dropped and nothing is stored.
                if (viewModelNewPasswordJavaLangObjectNull) {




                    // Setting the field notifies the observer that executeBindings registered in
                    // slot 0, which sets bit 0x1 and leads to a rebind that writes the same string
                    // back into editNewPwd.
                    viewModelNewPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener editOldPwdandroidTextAttrChanged = new InverseBindingListener() {
        // Mirrors the listener above for editOldPwd and viewModel.oldPassword; a null model or
        // null field drops the edit, and a successful set marks bit 0x2 through
        // onChangeViewModelOldPassword.
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPassword.get()
            //         is viewModel.oldPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editOldPwd);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.oldPassword != null
            boolean viewModelOldPasswordJavaLangObjectNull = false;
            // viewModel
            ChangePwdViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // viewModel.oldPassword
                androidx.databinding.ObservableField<java.lang.String> viewModelOldPassword = viewModel.oldPassword;

                // viewModel.oldPassword != null
                viewModelOldPasswordJavaLangObjectNull = (viewModelOldPassword) != (null);
                if (viewModelOldPasswordJavaLangObjectNull) {




                    viewModelOldPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChangePwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout under root and returns a 14-slot array: slot 0 is the root
        // RelativeLayout, slots 1–6 are the views with binding expressions, and slots 7–13 are the
        // id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityChangePwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding tracks: local id 0 is newPassword
        // and local id 1 is oldPassword, matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            );
        // Resets the tags of the bound views and the root to null; setRootTag then tags root with
        // this binding so it can be found from the view.
        this.btnSubmit.setTag(null);
        this.btnVisiblePasswordNew.setTag(null);
        this.btnVisiblePasswordOld.setTag(null);
        this.editNewPwd.setTag(null);
        this.editOldPwd.setTag(null);
        this.imageBack.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a full first pass, so texts, click commands and text watchers are all applied
        // once.
        invalidateAll();
    }

    /**
     * Assigns 0x8 rather than OR-ing it in, which replaces the all-ones starting value. 0x8
     * matches every mask in executeBindings (0xc, 0xd, 0xe and 0x8), so it forces every view
     * update, including the one-time text-watcher setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a pass is owed; this binding has no child bindings to check.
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
     * Accepts only variable id 7, the same id that setViewModel announces through
     * notifyPropertyChanged; any other id returns false, which tells the caller this layout has no
     * such variable. Passing an object of the wrong type with id 7 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((ChangePwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. Bit 0x4 matches masks 0xc, 0xd and 0xe, so the commands and both texts are
     * reread. The text watchers are not re-attached because the listeners read mViewModel each
     * time they fire.
     */
    public void setViewModel(@Nullable ChangePwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Called when a field registered through updateRegistration fires; localFieldId picks the
     * field, and unknown ids return false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOldPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change that ObservableField.set reports, counts; it sets bit
     * 0x1 so the next pass reruns just the newPassword branch. Any other fieldId is ignored.
     */
    private boolean onChangeViewModelNewPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for oldPassword, setting bit 0x2.
     */
    private boolean onChangeViewModelOldPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelOldPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 means newPassword changed, 0x2 oldPassword changed, 0x4 view model replaced, 0x8
     * full invalidate. The flags are copied and cleared under the lock, so a change that arrives
     * mid-pass sets bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
        java.lang.String viewModelOldPasswordGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSetSubmitOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOldPassword = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSetOldPwdShowOnClickCommand = null;
        java.lang.String viewModelNewPasswordGet = null;
        com.talnetro.workapps.ui.person.ChangePwdViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSetNewPwdShowOnClickCommand = null;

        // Example: after the user edits the old password, the flags are 0x2, so only the 0xe
        // branch runs here; field 1 is re-registered and read, and later only editOldPwd's text is
        // set.
        if ((dirtyFlags & 0xfL) != 0) {


            // The commands depend only on the view model, so they are reread on 0x4 or 0x8; with a
            // null view model they stay null and null is handed to each view.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.setSubmitOnClickCommand
                        viewModelSetSubmitOnClickCommand = viewModel.setSubmitOnClickCommand;
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.backCommand;
                        // read viewModel.setNewPwdShowOnClickCommand
                        viewModelSetNewPwdShowOnClickCommand = viewModel.setNewPwdShowOnClickCommand;
                        // read viewModel.setOldPwdShowOnClickCommand
                        viewModelSetOldPwdShowOnClickCommand = viewModel.setOldPwdShowOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.newPassword
                        viewModelNewPassword = viewModel.newPassword;
                    }
                    // Re-points observation slot 0 at the current field, so after a view-model
                    // swap the previous field no longer triggers rebinds; null is registered when
                    // there is no model.
                    updateRegistration(0, viewModelNewPassword);


                    // A null field leaves the text to set as null.
                    if (viewModelNewPassword != null) {
                        // read viewModel.newPassword.get()
                        viewModelNewPasswordGet = viewModelNewPassword.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.oldPassword
                        viewModelOldPassword = viewModel.oldPassword;
                    }
                    updateRegistration(1, viewModelOldPassword);


                    if (viewModelOldPassword != null) {
                        // read viewModel.oldPassword.get()
                        viewModelOldPasswordGet = viewModelOldPassword.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Applies each BindingCommand as the click handler of its view through
            // ViewAdapter.onClickCommand.
            ViewAdapter.onClickCommand(this.btnSubmit, viewModelSetSubmitOnClickCommand, false);
            ViewAdapter.onClickCommand(this.btnVisiblePasswordNew, viewModelSetNewPwdShowOnClickCommand, false);
            ViewAdapter.onClickCommand(this.btnVisiblePasswordOld, viewModelSetOldPwdShowOnClickCommand, false);
            ViewAdapter.onClickCommand(this.imageBack, viewModelBackCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs on 0x1, 0x4 or 0x8. After typing, this writes back the string the user just
            // entered, and TextViewBindingAdapter.setText leaves the view untouched when the text
            // already matches, so the cursor and the watcher do not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editNewPwd, viewModelNewPasswordGet);
        }
        // Both InverseBindingListener objects never change, so the watchers are attached only on a
        // full invalidate, not on every model or field change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editNewPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editNewPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editOldPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editOldPwdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs on 0x2, 0x4 or 0x8, writing the current oldPassword value into editOldPwd.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editOldPwd, viewModelOldPasswordGet);
        }
    }

}
