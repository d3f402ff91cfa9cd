/*
 * Binds one list row to an AlbumMemberItemViewModel: a photo image, a name text, and two icons
 * tied to the add and remove commands. A new view model through setViewModel, or a change in any
 * of its five observable fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits and updates only the views whose inputs changed. On each pass
 * it registers the observable fields again in slots 0–4, so later changes come back through
 * onFieldChange. The photo follows haveUrl and the name text follows its negation.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.album.AlbumMemberItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemSpeakMemberBindingImpl extends ItemSpeakMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings fills the bindings array only
        // from views tagged for binding.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;

    /**
     * mapBindings collects five views into an array indexed by their binding tag number, and the
     * private constructor then takes views from that array.
     */
    public ItemSpeakMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The count of 5 passed to super sizes the listener slots, which match localFieldIds 0–4 used
     * by updateRegistration and onFieldChange.
     */
    private ItemSpeakMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing each tag removes the binding marker, so these views cannot be mapped a second
        // time.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask tested in executeBindings (0x61, 0x62, 0x60,
                // 0x64, 0x68, 0x70), so this one bit makes the next pass read and write
                // everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change, a new view model or invalidateAll, means
            // the views are behind the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 (the view model) is handled. Returning false for other ids lets the caller
        // know the variable does not belong to this layout.
        if (7 == variableId) {
            setViewModel((AlbumMemberItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AlbumMemberItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is also part of every mask, so a new view model, including null, re-reads
            // all fields and moves every registration off the old model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration in executeBindings. Unknown
        // slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHaveAdd((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHaveRemove((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHaveUrl((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHaveAdd(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHaveAdd, int fieldId) {
        // ObservableField reports a whole-value change with field id 0. Only that case marks the
        // bit and returns true, which asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveRemove(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHaveRemove, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveUrl(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHaveUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelUrl, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another rebind, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> viewModelHaveAdd = null;
        Boolean viewModelHaveAddGet = null;
        ObservableField<Boolean> viewModelHaveRemove = null;
        Boolean viewModelHaveRemoveGet = null;
        BindingCommand addCommand = null;
        BindingCommand removeCommand = null;
        ObservableField<Boolean> viewModelHaveUrl = null;
        Boolean viewModelHaveUrlGet = null;
        ObservableField<java.lang.String> viewModelUrl = null;
        java.lang.String viewModelUrlGet = null;
        boolean viewModelHaveUrlInverse = false;
        AlbumMemberItemViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;

        // 0x7f covers all seven bits. Every read of the view model sits inside this guard.
        if ((dirtyFlags & 0x7fL) != 0) {


            // For example, if only haveAdd changed, dirtyFlags is 0x1. Then 0x1 & 0x61 is nonzero,
            // this block runs, and the 0x62, 0x64, 0x68 and 0x70 blocks are skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.haveAdd
                        viewModelHaveAdd = viewModel.haveAdd;
                    }
                    // When viewModel is null, the null registration drops any listener left on a
                    // previous model's haveAdd.
                    updateRegistration(0, viewModelHaveAdd);


                    if (viewModelHaveAdd != null) {
                        // read viewModel.haveAdd.get()
                        viewModelHaveAddGet = viewModelHaveAdd.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.haveRemove
                        viewModelHaveRemove = viewModel.haveRemove;
                    }
                    updateRegistration(1, viewModelHaveRemove);


                    if (viewModelHaveRemove != null) {
                        // read viewModel.haveRemove.get()
                        viewModelHaveRemoveGet = viewModelHaveRemove.get();
                    }
            }
            // The commands are plain fields with no observable slot, so they are re-read only for
            // a new view model or a full invalidate.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addCommand
                        addCommand = viewModel.addCommand;
                        // read viewModel.removeCommand
                        removeCommand = viewModel.removeCommand;
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.haveUrl
                        viewModelHaveUrl = viewModel.haveUrl;
                    }
                    updateRegistration(2, viewModelHaveUrl);


                    if (viewModelHaveUrl != null) {
                        // read viewModel.haveUrl.get()
                        viewModelHaveUrlGet = viewModelHaveUrl.get();
                    }


                    // read !viewModel.haveUrl.get()
                    viewModelHaveUrlInverse = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelHaveUrlGet);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.url
                        viewModelUrl = viewModel.url;
                    }
                    updateRegistration(3, viewModelUrl);


                    if (viewModelUrl != null) {
                        // read viewModel.url.get()
                        viewModelUrlGet = viewModelUrl.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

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
        }
        // Writing the views uses the same masks as the reading phase, so each view is set only
        // when the value it depends on was refreshed.
        if ((dirtyFlags & 0x64L) != 0) {

            ViewAdapter.isVisible(this.mboundView1, viewModelHaveUrlGet);
            ViewAdapter.isVisible(this.mboundView2, viewModelHaveUrlInverse);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The 0 and the error drawable are passed along with the URL to the image adapter. The
            // error drawable is used when the photo cannot be shown.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelUrlGet, 0, R.drawable.icon_member_error_photo);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelNameGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            ViewAdapter.isVisible(this.mboundView3, viewModelHaveAddGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Both click handlers are rebound together, because the add and remove commands are
            // read in the same block.
            ViewAdapter.onClickCommand(this.mboundView3, addCommand, false);
            ViewAdapter.onClickCommand(this.mboundView4, removeCommand, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ViewAdapter.isVisible(this.mboundView4, viewModelHaveRemoveGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.haveAdd
        flag 1 (0x2L): viewModel.haveRemove
        flag 2 (0x4L): viewModel.haveUrl
        flag 3 (0x8L): viewModel.url
        flag 4 (0x10L): viewModel.name
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
