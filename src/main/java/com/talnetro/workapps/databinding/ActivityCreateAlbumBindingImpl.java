/*
 * Binds the create-album layout to CreateAlbumViewModel. The name, description and visibleString
 * observables fill editName, editDes and textScopeTag, and isUpdate chooses the title and button
 * text. The create and back commands become click handlers on btnCreate and imageBack. Setters,
 * change callbacks and invalidateAll only set bits in mDirtyFlags under the object lock and then
 * request a rebind. executeBindings later takes and clears those bits, re-reads just the values
 * each bit mask covers, and writes only the matching views.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

public class ActivityCreateAlbumBindingImpl extends ActivityCreateAlbumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to their slot in the bindings array,
     * so mapBindings can still find them: textNameTag goes to slot 7, textDesTag to 8 and
     * textSetting to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textNameTag, 7);
        sViewsWithIds.put(R.id.textDesTag, 8);
        sViewsWithIds.put(R.id.textSetting, 9);
    }
    /**
     * The root ScrollView fills slot 0 and is held only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityCreateAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array (indices 0–9) from the root's view tree, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCreateAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding can watch. It matches local field
        // ids 0–3 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.btnCreate.setTag(null);
        this.editDes.setTag(null);
        this.editName.setTag(null);
        this.imageBack.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.textScopeTag.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, and hasPendingBindings reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 overlaps every mask tested in executeBindings, so the next pass refreshes
                // every view. Plain assignment is enough because this bit already covers any other
                // pending bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the setters and change handlers, so a bit set on another thread is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 7 returns false, so the caller knows this layout did not take the
        // variable. An object of the wrong type under id 7 fails the cast with ClassCastException.
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.album.CreateAlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.album.CreateAlbumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 marks a new view model. It is part of every read mask, so every field is
            // read again and every observable is registered again against the new object.
            mDirtyFlags |= 0x10L;
        }
        // Notifies this binding's listeners under variable id 7, the same id that setVariable
        // accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is visibleString, 1 des, 2 name
        // and 3 isUpdate. Returning true makes the base class schedule a rebind, and unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibleString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsUpdate((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibleString(androidx.databinding.ObservableField<java.lang.String> ViewModelVisibleString, int fieldId) {
        // Only fieldId 0 sets the bit; this is the whole-object notice that ObservableField.set
        // sends. Any other property id is ignored and returns false. The three handlers below
        // follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDes(androidx.databinding.ObservableField<java.lang.String> ViewModelDes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reaches only mask 0x32, so a description change rewrites editDes
                    // alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsUpdate(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 reaches mask 0x38, which covers the texts of both textTitle and
                    // btnCreate.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside one locked step. A change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVisibleStringGet = null;
        java.lang.String textTitleTextBtnJavaLangStringIsUpdate2131558914TextTitleResourcesGetStringTextTitleTextBtnJavaLangStringIsUpdate2131558913 = null;
        java.lang.String btnCreateTextBtnJavaLangStringIsUpdate2131558914BtnCreateResourcesGetStringBtnCreateTextBtnJavaLangStringCreate2131558913 = null;
        java.lang.String viewModelDesGet = null;
        java.lang.Boolean viewModelIsUpdateGet = null;
        java.lang.String viewModelNameGet = null;
        boolean viewModelIsUpdateJavaLangObjectNull = false;
        // The view model is read once into a local. When it is null, every derived value stays
        // null, so the views get null text and null commands.
        com.talnetro.workapps.ui.album.CreateAlbumViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCreateCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVisibleString = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDes = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsUpdate = null;

        // 0x3f is the union of bits 0–5, the only bits that setters, handlers and invalidateAll
        // ever put into mDirtyFlags.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Mask 0x31 is visibleString (0x1), view model (0x10) and invalidate-all (0x20).
                // For example, a name change alone gives dirtyFlags 0x4: it fails this test and
                // the 0x30, 0x32 and 0x38 tests and passes only 0x34, so only editName is written.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.visibleString
                            viewModelVisibleString = viewModel.visibleString;
                        }
                        // Registration runs even when the field is null, so a watch on the
                        // previous view model's field is replaced or dropped.
                        updateRegistration(0, viewModelVisibleString);


                        if (viewModelVisibleString != null) {
                            // read viewModel.visibleString.get()
                            viewModelVisibleStringGet = viewModelVisibleString.get();
                        }
                }
                // The commands are plain fields, not observables. They are refreshed only when the
                // view model is replaced or everything is invalidated.
                if ((dirtyFlags & 0x30L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.createCommand
                            viewModelCreateCommand = viewModel.createCommand;
                            // read viewModel.backCommand
                            viewModelBackCommand = viewModel.backCommand;
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.des
                            viewModelDes = viewModel.des;
                        }
                        updateRegistration(1, viewModelDes);


                        if (viewModelDes != null) {
                            // read viewModel.des.get()
                            viewModelDesGet = viewModelDes.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.name;
                        }
                        updateRegistration(2, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.name.get()
                            viewModelNameGet = viewModelName.get();
                        }
                }
                // safeUnbox turns a null isUpdate, including the case of no view model, into
                // false. False picks create_album for both the title and the button; true picks
                // edit_album_info for the title and complete for the button. Each string is loaded
                // through the Resources of its own view.
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isUpdate
                            viewModelIsUpdate = viewModel.isUpdate;
                        }
                        updateRegistration(3, viewModelIsUpdate);


                        if (viewModelIsUpdate != null) {
                            // read viewModel.isUpdate.get()
                            viewModelIsUpdateGet = viewModelIsUpdate.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUpdate.get())
                        viewModelIsUpdateJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUpdateGet);
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelIsUpdateJavaLangObjectNull) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUpdate.get()) ? R.string.edit_album_info : R.string.create_album
                        textTitleTextBtnJavaLangStringIsUpdate2131558914TextTitleResourcesGetStringTextTitleTextBtnJavaLangStringIsUpdate2131558913 = ((viewModelIsUpdateJavaLangObjectNull) ? (textTitle.getResources().getString(R.string.edit_album_info)) : (textTitle.getResources().getString(R.string.create_album)));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUpdate.get()) ? R.string.complete : R.string.create_album
                        btnCreateTextBtnJavaLangStringIsUpdate2131558914BtnCreateResourcesGetStringBtnCreateTextBtnJavaLangStringCreate2131558913 = ((viewModelIsUpdateJavaLangObjectNull) ? (btnCreate.getResources().getString(R.string.complete)) : (btnCreate.getResources().getString(R.string.create_album)));
                }
        }
        // All view writes come after all reads. Each write uses the same mask as its read block,
        // so a view is set only with a value read during this pass.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCreate, btnCreateTextBtnJavaLangStringIsUpdate2131558914BtnCreateResourcesGetStringBtnCreateTextBtnJavaLangStringCreate2131558913);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, textTitleTextBtnJavaLangStringIsUpdate2131558914TextTitleResourcesGetStringTextTitleTextBtnJavaLangStringIsUpdate2131558913);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both click handlers are bound with false as the last argument. When the view model
            // is null, a null command is passed through.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnCreate, viewModelCreateCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageBack, viewModelBackCommand, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editDes, viewModelDesGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editName, viewModelNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // textScopeTag shows the visibleString text and is rewritten only when bit 0x1, 0x10
            // or 0x20 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textScopeTag, viewModelVisibleStringGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visibleString
        flag 1 (0x2L): viewModel.des
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel.isUpdate
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUpdate.get())
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUpdate.get())
        flag 8 (0x100L): !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUpdate.get())
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUpdate.get())
    flag mapping end*/
}
