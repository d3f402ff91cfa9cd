/*
 * Keeps an album application info screen in sync with an AlbumApplicationInfoViewModel: it shows
 * logoUrl as a circular icon, haveUseSpace in an unnamed TextView and description in tvDesc, and
 * writes edits of tvDesc back into viewModel.description. Each source of change sets a bit in
 * mDirtyFlags and asks for a rebind: 0x1 when haveUseSpace changed, 0x2 when description changed,
 * 0x4 when the view model is replaced and 0x8 on full invalidation. executeBindings later takes
 * and clears those bits under the object lock and refreshes only the views whose masks include a
 * set bit. The two observable fields are watched as local field ids 0 and 1, which onFieldChange
 * maps back to their bits.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class ActivityAlbumApplicationInfoBindingImpl extends ActivityAlbumApplicationInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the four views that are only looked up by id the slots 4 to 7; slots 0 to 3 hold the
     * root and the three views this binding writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_desc_tag, 5);
        sViewsWithIds.put(R.id.rl_manager, 6);
        sViewsWithIds.put(R.id.textUseTag, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // Writes the edited description text back into the view model
    private androidx.databinding.InverseBindingListener descriptionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.description.get()
            //         is viewModel.description.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvDesc);
            // localize variables for thread safety
            com.talnetro.workapps.ui.album.AlbumApplicationInfoViewModel viewModel = mViewModel;
            // viewModel.description
            androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.description != null
            boolean viewModelDescriptionJavaLangObjectNullViewModelDescriptionGetCallbackArg_0 = false;
            // Edits made before a view model is set, or while its description field is null, are
            // dropped rather than stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDescription = viewModel.description;

                viewModelDescriptionJavaLangObjectNullViewModelDescriptionGetCallbackArg_0 = (viewModelDescription) != (null);
                if (viewModelDescriptionJavaLangObjectNullViewModelDescriptionGetCallbackArg_0) {




                    // Once the field is registered as local field 1, this set notifies the
                    // binding, which marks bit 0x2 and refreshes tvDesc with the value just
                    // written.
                    viewModelDescription.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityAlbumApplicationInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 8 view slots, matching indices 0 to 3 for the bound views and 4 to 7 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumApplicationInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding may watch, matching local ids 0
        // for haveUseSpace and 1 for description.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag on each view reached by position, including the root's child views
        // ivIcon, mboundView3 and tvDesc.
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvDesc.setTag(null);
        setRootTag(root);
        // Queues the first full bind; bit 0x8 is the only one that makes executeBindings attach
        // the tvDesc text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 7 is the viewModel variable; any other id leaves everything unchanged and
        // returns false so the caller can tell it was not set.
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.album.AlbumApplicationInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.album.AlbumApplicationInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 alone matches all three value masks 0xd, 0xe and 0xc in executeBindings, so
            // a new view model refreshes the icon and both texts but does not attach a second text
            // watcher.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHaveUseSpace((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHaveUseSpace(androidx.databinding.ObservableField<java.lang.String> ViewModelHaveUseSpace, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the text dirty; any other id returns false and causes no
            // rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while views are being
            // updated sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHaveUseSpaceGet = null;
        com.talnetro.workapps.ui.album.AlbumApplicationInfoViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelHaveUseSpace = null;
        java.lang.String viewModelLogoUrl = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelDescriptionGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is bits 0x1, 0x4 and 0x8; for example flags 0x1 from a haveUseSpace change
            // enter here but skip the description and logo branches.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.haveUseSpace
                    viewModelHaveUseSpace = viewModel.haveUseSpace;
                }
                // Called even with null, so a field from a replaced or missing view model is taken
                // out of slot 0 and no longer triggers rebinds.
                updateRegistration(0, viewModelHaveUseSpace);


                if (viewModelHaveUseSpace != null) {
                    // read viewModel.haveUseSpace.get()
                    viewModelHaveUseSpaceGet = viewModelHaveUseSpace.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
                }
                updateRegistration(1, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
            // logoUrl is read as a plain value and never registered, so changing it on the same
            // view model shows only after the view model is set again or everything is
            // invalidated.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.logoUrl
                    viewModelLogoUrl = viewModel.logoUrl;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapter.setCircleImageUri(this.ivIcon, viewModelLogoUrl, R.drawable.icon_album_default_logo, 0);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelHaveUseSpaceGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on full invalidation so the listener is added once;
            // descriptionAttrChanged then runs when the tvDesc text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionAttrChanged);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x8
     * before any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
