/*
 * Binds an organization type row to an OrganizationTypeItemViewModel. The observable isEnterprise
 * drawable becomes the logo image and the observable title fills the name. The observable entity
 * supplies the subtitle and expenses text, and itemClick becomes the row's click command. Each
 * source has a bit in mDirtyFlags: 0x1 isEnterprise, 0x2 title, 0x4 entity, 0x8 view model and
 * 0x10 full refresh. Setters and observable callbacks only set bits and request a rebind, and
 * executeBindings applies only the views whose mask matches.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemOrganizationTypeBindingImpl extends ItemOrganizationTypeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The fifth view has no public field; it shows the entity subtitle.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemOrganizationTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five tagged views: 0 root, 1 logo, 2 name, 3 money and 4 subtitle text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOrganizationTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three registration slots: 0 isEnterprise, 1 title and 2 entity.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imageLogo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textMoney.setTag(null);
        this.textName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 lies inside every mask (0x19, 0x18, 0x1c, 0x1a), so assigning it forces all four groups
     * of writes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
     * Accepts only id 7; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.organization.OrganizationTypeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in every mask, so a new view model re-reads all four sources and moves the three
     * registrations.
     */
    public void setViewModel(@Nullable com.talnetro.workapps.ui.organization.OrganizationTypeItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Slot order matches updateRegistration: 0 isEnterprise, 1 title, 2 entity. Each handler marks
     * its bit only for field id 0, the whole-value change, and returns false otherwise.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEnterprise((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.talnetro.workapps.bean.organization.OrganizationTypeBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEnterprise(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIsEnterprise, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.talnetro.workapps.bean.organization.OrganizationTypeBean> ViewModelEntity, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Takes and clears the bits under the lock, then reads and writes per mask. For example,
     * title.set("X") sets only 0x2. Among the inner masks only 0x1a matches, so only textName is
     * rewritten while the logo, click, subtitle and money stay untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelIsEnterpriseGet = null;
        com.talnetro.workapps.ui.organization.OrganizationTypeItemViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelEntityGetExpenses = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        java.lang.String viewModelEntityGetSubtitle = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIsEnterprise = null;
        androidx.databinding.ObservableField<com.talnetro.workapps.bean.organization.OrganizationTypeBean> viewModelEntity = null;
        com.talnetro.workapps.bean.organization.OrganizationTypeBean viewModelEntityGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // isEnterprise holds a Drawable rather than a Boolean. A null field or value leaves
            // the drawable null, and setImageDrawable receives that null.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnterprise
                        viewModelIsEnterprise = viewModel.isEnterprise;
                    }
                    updateRegistration(0, viewModelIsEnterprise);


                    if (viewModelIsEnterprise != null) {
                        // read viewModel.isEnterprise.get()
                        viewModelIsEnterpriseGet = viewModelIsEnterprise.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // expenses and subtitle are read straight from the bean when entity is replaced
            // through set. Changes inside the same bean object raise no callback here.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    updateRegistration(2, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }


                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().expenses
                        viewModelEntityGetExpenses = viewModelEntityGet.expenses;
                        // read viewModel.entity.get().subtitle
                        viewModelEntityGetSubtitle = viewModelEntityGet.subtitle;
                    }
            }
            // itemClick is not observed, so it changes only with the view model or a full refresh.
            if ((dirtyFlags & 0x18L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.itemClick;
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageLogo, viewModelIsEnterpriseGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        // Subtitle and expenses share the entity mask and are written together.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEntityGetSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMoney, viewModelEntityGetExpenses);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEnterprise
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.entity
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
