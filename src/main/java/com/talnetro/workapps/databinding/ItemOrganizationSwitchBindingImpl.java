/*
 * Binds an organization switch row to an OrganizationItemViewModel. The observable entity supplies
 * the team name and logo URL, the observable isVerify adds or removes a verification icon on the
 * name, and itemClick becomes the row's click command. Pending work is kept as bits in
 * mDirtyFlags: 0x1 entity, 0x2 isVerify, 0x4 the view model and 0x8 a full refresh. setViewModel,
 * invalidateAll and onFieldChange only set bits and request a rebind. executeBindings takes the
 * bits, reads the sources whose masks match and writes only the affected views.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnetro.workapps.R;

import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class ItemOrganizationSwitchBindingImpl extends ItemOrganizationSwitchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // imageLogout has no binding expression, so it is found by its id rather than a tag and
        // lands at index 3 of the bindings array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageLogout, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemOrganizationSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root, 1 the logo, 2 the team name and 3 is imageLogout,
        // located through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOrganizationSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two registration slots: 0 for entity and 1 for isVerify.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tagged views have their tags cleared; imageLogout was found by id and is left
        // as is.
        this.imageLogo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTeamName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 lies inside all three masks (0xd, 0xc, 0xe), so assigning it alone forces a full
     * rewrite.
     */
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

    /**
     * Accepts only id 7, the viewModel variable, and returns false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.organization.OrganizationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in all three masks, so a new view model re-reads entity, itemClick and isVerify
     * and moves both registrations to the new observables.
     */
    public void setViewModel(@Nullable com.talnetro.workapps.ui.organization.OrganizationItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Slot 0 is entity and slot 1 is isVerify, matching updateRegistration in executeBindings.
     * Only field id 0, the whole-value change, marks 0x1 or 0x2; other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.talnetro.workapps.bean.organization.OrganizationBean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVerify((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.talnetro.workapps.bean.organization.OrganizationBean> ViewModelEntity, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVerify(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsVerify, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the bits under the lock, so changes made during the pass schedule another
     * one. For example, entity.set(bean) sets only 0x1. Then 0xd matches but 0xc and 0xe do not,
     * so only the name and logo are re-read and rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityGetName = null;
        com.talnetro.workapps.bean.organization.OrganizationBean viewModelEntityGet = null;
        boolean viewModelIsVerifyGet = false;
        androidx.databinding.ObservableField<com.talnetro.workapps.bean.organization.OrganizationBean> viewModelEntity = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        java.lang.String viewModelEntityGetLogoUrl = null;
        android.graphics.drawable.Drawable viewModelIsVerifyDrawableRightViewTextTeamNameAndroidDrawableIcAuthentication = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsVerify = null;
        com.talnetro.workapps.ui.organization.OrganizationItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Here entity is observable, so replacing the bean with set updates the row. Changing
            // fields inside the same bean raises no callback. A null field or null bean leaves the
            // name and URL null.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    updateRegistration(0, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }


                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().getName()
                        viewModelEntityGetName = viewModelEntityGet.getName();
                        // read viewModel.entity.get().getLogo_url()
                        viewModelEntityGetLogoUrl = viewModelEntityGet.getLogo_url();
                    }
            }
            // itemClick is not observed, so it is re-read only with a view-model change or a full
            // refresh.
            if ((dirtyFlags & 0xcL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.itemClick;
                    }
            }
            // safeUnbox maps a null isVerify to false, which gives no right drawable.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isVerify
                        viewModelIsVerify = viewModel.isVerify;
                    }
                    updateRegistration(1, viewModelIsVerify);


                    if (viewModelIsVerify != null) {
                        // read viewModel.isVerify.get()
                        viewModelIsVerifyGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVerify.get());
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsVerifyGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read viewModel.isVerify.get() ? @drawable/ic_authentication : null
                    viewModelIsVerifyDrawableRightViewTextTeamNameAndroidDrawableIcAuthentication = viewModelIsVerifyGet ? getDrawableFromResource(textTeamName, R.drawable.ic_authentication) : null;
            }
        }
        // The logo and name are written together under the same 0xd mask used to read them.
        if ((dirtyFlags & 0xdL) != 0) {

            ViewAdapter.setImageUri(this.imageLogo, viewModelEntityGetLogoUrl, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTeamName, viewModelEntityGetName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.textTeamName, viewModelIsVerifyDrawableRightViewTextTeamNameAndroidDrawableIcAuthentication);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel.isVerify
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isVerify ? @drawable/ic_authentication : null
        flag 5 (0x20L): viewModel.isVerify ? @drawable/ic_authentication : null
    flag mapping end*/
}
