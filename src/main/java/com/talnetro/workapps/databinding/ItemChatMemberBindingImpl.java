/*
 * Binds a chat member row in both directions: the logo shows the entity's avatar as a rounded
 * image, the name text shows the observable photoName, and a text watcher writes edits back into
 * photoName. Dirty bits are 0x1 for a photoName change, 0x2 for a new view model and 0x4 for a
 * full refresh. executeBindings reads and clears them, moves the photoName listener to the current
 * field and updates only the views whose bits are set.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemChatMemberBindingImpl extends ItemChatMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; all three slots (root, name and logo) come from binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // writes the edited text back into viewModel.photoName
    private androidx.databinding.InverseBindingListener textNameAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change and reads the current text before checking whether there
            // is anywhere to store it.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.photoName
            androidx.databinding.ObservableField<java.lang.String> viewModelPhotoName = null;
            // viewModel
            com.talnetro.workapps.ui.xchat.ChatMemberItemViewModel viewModel = mViewModel;
            // viewModel.photoName != null
            boolean viewModelPhotoNameJavaLangObjectNull = false;



            // If either the view model or its photoName is null, the edit is dropped, so typing
            // never throws here.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhotoName = viewModel.photoName;

                viewModelPhotoNameJavaLangObjectNull = (viewModelPhotoName) != (null);
                if (viewModelPhotoNameJavaLangObjectNull) {




                    viewModelPhotoName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChatMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChatMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for watching photoName.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.imageLogo.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.xchat.ChatMemberItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.xchat.ChatMemberItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot is ignored and
                // returns false.
                return onChangeViewModelPhotoName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhotoName(androidx.databinding.ObservableField<java.lang.String> ViewModelPhotoName, int fieldId) {
        // Field id 0 is what an ObservableField reports when set is called, so any new name sets
        // bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and zeroed under the lock so that changes arriving during the pass schedule
            // another one.
            mDirtyFlags = 0;
        }
        com.talnetro.workapps.ui.xchat.ChatMemberItemViewModel viewModel = mViewModel;
        java.lang.String viewModelEntityAvatarUrl = null;
        java.lang.String viewModelPhotoNameGet = null;
        com.talnetro.workapps.bean.addressbook.MemberBean viewModelEntity = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhotoName = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel != null ? viewModel.photoName : null
                    viewModelPhotoName = (viewModel != null) ? viewModel.photoName : null;
                    // Moves the slot-0 listener onto the current photoName, or drops it when there
                    // is none, so the field of a replaced view model no longer triggers rebinds.
                    updateRegistration(0, viewModelPhotoName);


                    // read viewModel.photoName.get()
                    viewModelPhotoNameGet = (viewModelPhotoName != null) ? viewModelPhotoName.get() : null;

            // entity is a plain field, not an observable, so the avatar is read only on a new view
            // model or a full refresh, never on a photoName change alone.
            if ((dirtyFlags & 0x6L) != 0) {
                    // read viewModel != null ? viewModel.entity : null
                    viewModelEntity = (viewModel != null) ? viewModel.entity : null;


                    // read viewModel.entity != null ? viewModel.entity.avatar_url : null
                    viewModelEntityAvatarUrl = (viewModelEntity != null) ? viewModelEntity.avatar_url : null;


            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setRoundImageUri(this.imageLogo, viewModelEntityAvatarUrl, 6, 0, 0);

        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The setText adapter returns early when the text is unchanged, which stops the
            // watcher's own write-back from resetting the text and cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, viewModelPhotoNameGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher is attached only under the full-refresh bit, so it is installed once per
            // invalidateAll instead of on every rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textNameAttrChanged);
        }
    }
}
