/*
 * Binds the new-discussion layout to CreateNewDiscussViewModel. The title observable fills
 * editTitle, and the startBgDrawable observable becomes the background of textStartDiscuss. The
 * back and start-discussion commands are attached as click handlers on imageBack and
 * textStartDiscuss. Setters and change callbacks set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings then clears those bits and rewrites only the views whose mask
 * matches.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

public class ActivityCreateNewDiscussBindingImpl extends ActivityCreateNewDiscussBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // textTitle and viewDivider have ids but no expressions, so they are found by id in slots
        // 4 and 5 of the six-slot array.
        sViewsWithIds.put(R.id.textTitle, 4);
        sViewsWithIds.put(R.id.viewDivider, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCreateNewDiscussBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCreateNewDiscussBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: title uses slot 0 and startBgDrawable uses slot 1.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Tags are cleared only on views that have binding expressions; textTitle and viewDivider
        // were located by id instead.
        this.editTitle.setTag(null);
        this.imageBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textStartDiscuss.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 overlaps the masks 0xc, 0xd and 0xe, so every view is refreshed on the next
                // pass.
                mDirtyFlags = 0x8L;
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
        // Only variable id 7 is accepted, and any other id returns false.
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.xchat.channel.CreateNewDiscussViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.xchat.channel.CreateNewDiscussViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 sits in every mask, so replacing the view model re-reads both observables
            // and both commands.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStartBgDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only the whole-object notice (fieldId 0) counts. Bit 0x1 then reaches only mask 0xd,
        // which rewrites editTitle.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartBgDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelStartBgDrawable, int fieldId) {
        // Bit 0x2 reaches only mask 0xe, so a new drawable changes just the background of
        // textStartDiscuss.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelStartBgDrawableGet = null;
        java.lang.String viewModelTitleGet = null;
        com.talnetro.workapps.ui.xchat.channel.CreateNewDiscussViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelStartDiscussCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelStartBgDrawable = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // For example, dirtyFlags 0x1 passes this test and fails 0xc and 0xe, so the title
                // is the only value read and written.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        updateRegistration(0, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                // Both commands are plain fields. They are read only when the view model changes
                // or everything is invalidated.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.backCommand
                            viewModelBackCommand = viewModel.backCommand;
                            // read viewModel.startDiscussCommand
                            viewModelStartDiscussCommand = viewModel.startDiscussCommand;
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.startBgDrawable
                            viewModelStartBgDrawable = viewModel.startBgDrawable;
                        }
                        // Registering even a null field replaces any watch left on the previous
                        // view model's drawable.
                        updateRegistration(1, viewModelStartBgDrawable);


                        if (viewModelStartBgDrawable != null) {
                            // read viewModel.startBgDrawable.get()
                            viewModelStartBgDrawableGet = viewModelStartBgDrawable.get();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageBack, viewModelBackCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textStartDiscuss, viewModelStartDiscussCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When the view model or the field is null, the background is set with a null
            // drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textStartDiscuss, viewModelStartBgDrawableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.startBgDrawable
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
