/*
 * Binds one organization search result row to a SearchOrganizationItemViewModel. The view model's
 * plain entity and itemClick fields supply the logo, name, short name, creator name and row click.
 * Three ObservableField<Boolean> flags control whether the short name shows, the colour of the
 * name and a verification icon. Each source owns one bit in mDirtyFlags. setViewModel,
 * invalidateAll and the observable callbacks only set bits and request a rebind. executeBindings
 * later takes the bits and updates only the views whose mask matches; every mask includes the
 * view-model bit 0x8 and the full-refresh bit 0x10.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnetro.workapps.R;

import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class ItemOrganizationSearchBindingImpl extends ItemOrganizationSearchBinding {

    /**
     * Both are null because there are no included layouts and no views found by id; all six views
     * are located through their binding tags.
     */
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
     * mapBindings walks the inflated row once and collects six tagged views into an array indexed
     * 0 to 5. The private constructor unpacks the array: index 0 is the root RelativeLayout and 1
     * to 5 go to the superclass fields.
     */
    public ItemOrganizationSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOrganizationSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three is the number of observable registration slots, matching local field ids 0 to 2 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags served only to locate the views in mapBindings, so they are cleared once each
        // view is held in a field.
        this.imageLogo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textCreator.setTag(null);
        this.textShortName.setTag(null);
        this.textShortTag.setTag(null);
        this.textTeamName.setTag(null);
        // Attaches this binding to the root view. invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x10 instead of OR-ing it, because 0x10 is inside every mask tested in
     * executeBindings and any other pending bits add nothing. For example, 0x10 & 0x19, 0x18, 0x1a
     * and 0x1c are all nonzero, so every view is rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a rebind is still due. The lock pairs with the writers so this read sees
     * their updates.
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
     * Only variable id 7, the viewModel variable, is accepted and returns true. Any other id
     * returns false and changes nothing. A value of the wrong type for id 7 fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.organization.SearchOrganizationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in every mask, so a new or null view model refreshes all views and moves all
     * three registrations on the next pass. notifyPropertyChanged(7) reports the variable change
     * to listeners of this binding.
     */
    public void setViewModel(@Nullable com.talnetro.workapps.ui.organization.SearchOrganizationItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Routes an observable callback by the slot it was registered in: 0 is isSearchShortName, 1 is
     * isSearchName and 2 is isVerify. A true return means a bit was set and a rebind is needed; an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearchShortName((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSearchName((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsVerify((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-value change that ObservableField reports on set, marks bit 0x1.
     * Other ids return false.
     */
    private boolean onChangeViewModelIsSearchShortName(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSearchShortName, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x2 for isSearchName.
     */
    private boolean onChangeViewModelIsSearchName(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSearchName, int fieldId) {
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
     * Same rule, marking bit 0x4 for isVerify.
     */
    private boolean onChangeViewModelIsVerify(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsVerify, int fieldId) {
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
     * Copies and zeroes the bits under the lock, so a change that arrives during this pass sets
     * fresh bits and triggers another pass instead of being lost. Each write uses the same mask as
     * its read, so locals left at their null or false defaults by a skipped read are never
     * written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityUserName = null;
        boolean viewModelIsSearchNameGet = false;
        com.talnetro.workapps.bean.organization.OrganizationBean viewModelEntity = null;
        com.talnetro.workapps.ui.organization.SearchOrganizationItemViewModel viewModel = mViewModel;
        int colorFromResourceViewModelIsSearchNameTextBlueTextColor = 0;
        java.lang.String viewModelEntityLogoUrl = null;
        java.lang.Boolean viewModelIsSearchShortNameGet = null;
        android.graphics.drawable.Drawable viewModelIsVerifyDrawableRightViewTextTeamNameAndroidDrawableIcAuthentication = null;
        java.lang.String viewModelEntityGetShort_name = null;
        java.lang.String viewModelEntityGetName = null;
        boolean viewModelIsVerifyGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSearchName = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsVerify = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSearchShortName = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is isSearchShortName plus the view-model and full-refresh bits.
            // updateRegistration moves the slot-0 listener onto the current field, or drops it
            // when the field is null, so a replaced field no longer reaches this binding.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSearchShortName
                        viewModelIsSearchShortName = viewModel.isSearchShortName;
                    }
                    updateRegistration(0, viewModelIsSearchShortName);


                    // The Boolean is kept boxed, so a null value reaches isVisible as null.
                    if (viewModelIsSearchShortName != null) {
                        // read viewModel.isSearchShortName.get()
                        viewModelIsSearchShortNameGet = viewModelIsSearchShortName.get();
                    }
            }
            // entity and itemClick are not observed, so they are re-read only on a view-model
            // change or full refresh. Replacing entity inside the same view model does not update
            // the row by itself.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.itemClick;
                    }


                    // With a null view model or entity, all four strings stay null and are written
                    // as null.
                    if (viewModelEntity != null) {
                        // read viewModel.entity.logo_url
                        viewModelEntityLogoUrl = viewModelEntity.getLogo_url();
                        // read viewModel.entity.name
                        viewModelEntityGetName = viewModelEntity.getName();
                        // read viewModel.entity.short_name
                        viewModelEntityGetShort_name = viewModelEntity.getShort_name();
                        // read viewModel.entity.user_name
                        viewModelEntityUserName = viewModelEntity.getUser_name();
                    }
            }
            // safeUnbox turns a null flag into false, which picks text_color. For example,
            // isSearchName.set(true) sets only 0x2, so only this block and the setTextColor write
            // run, and textTeamName turns text_blue.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isSearchName
                        viewModelIsSearchName = viewModel.isSearchName;
                    }
                    updateRegistration(1, viewModelIsSearchName);


                    if (viewModelIsSearchName != null) {
                        // read viewModel.isSearchName.get()
                        viewModelIsSearchNameGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSearchName.get());
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsSearchNameGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read viewModelIsSearchName.get() ? @color/text_blue : @color/text_color
                    colorFromResourceViewModelIsSearchNameTextBlueTextColor = viewModelIsSearchNameGet ? getColorFromResource(textTeamName, R.color.text_blue) : getColorFromResource(textTeamName, R.color.text_color);
            }
            // true yields the ic_authentication drawable; false or null yields null. The result
            // becomes the right-hand compound drawable of textTeamName.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isVerify
                        viewModelIsVerify = viewModel.isVerify;
                    }
                    updateRegistration(2, viewModelIsVerify);


                    if (viewModelIsVerify != null) {
                        // read viewModel.isVerify.get()
                        viewModelIsVerifyGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVerify.get());
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsVerifyGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read viewModelIsVerify.get() ? @drawable/ic_authentication : null
                    viewModelIsVerifyDrawableRightViewTextTeamNameAndroidDrawableIcAuthentication = viewModelIsVerifyGet ? getDrawableFromResource(textTeamName, R.drawable.ic_authentication) : null;
            }
        }
        // For example, a change of isVerify alone (0x4) skips this block and the next one and only
        // updates the right drawable.
        if ((dirtyFlags & 0x18L) != 0) {

            // The rounded-image adapter from the library receives the logo URL, fixed extra
            // arguments and the icon_member_error_photo resource. The click command is bound on
            // the root row.
            ViewAdapter.setRoundImageUri(this.imageLogo, viewModelEntityLogoUrl, 4, R.drawable.icon_member_error_photo, 0);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCreator, viewModelEntityUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textShortName, viewModelEntityGetShort_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTeamName, viewModelEntityGetName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textShortName, viewModelIsSearchShortNameGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textShortTag, viewModelIsSearchShortNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.textTeamName, viewModelIsVerifyDrawableRightViewTextTeamNameAndroidDrawableIcAuthentication);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.textTeamName.setTextColor(colorFromResourceViewModelIsSearchNameTextBlueTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSearchShortName
        flag 1 (0x2L): viewModel.isSearchName
        flag 2 (0x4L): viewModel.isVerify
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isVerify ? @drawable/ic_authentication : null
        flag 6 (0x40L): viewModel.isVerify ? @drawable/ic_authentication : null
        flag 7 (0x80L): viewModel.isSearchName ? @color/text_blue : @color/text_color
        flag 8 (0x100L): viewModel.isSearchName ? @color/text_blue : @color/text_color
    flag mapping end*/
}
