/*
 * Binds an organization list row to an item view model with six observable fields: count,
 * isVerify, isWaitJoin, isNow, entity and isGuest. Each observable has its own dirty bit, 0x1 to
 * 0x20 in that order; a new view model sets 0x40 and a full refresh sets 0x80. onFieldChange maps
 * a watched slot to its bit. executeBindings reads and clears the bits, re-registers each
 * observable it reads and updates only the views whose masks match, with the item click command
 * placed on the row's root view.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

public class ItemOrganizationAllBindingImpl extends ItemOrganizationAllBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the right-hand container is located by id, in slot 8; slots 0 to 7 come from binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_right, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x80.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOrganizationAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemOrganizationAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots, 0 to 5, one per watched observable, numbered as in onFieldChange
        // and the updateRegistration calls.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imageLogo.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textCount.setTag(null);
        this.textNow.setTag(null);
        this.textStatusTimeOut.setTag(null);
        this.textStatusWaitAdd.setTag(null);
        this.textTeamName.setTag(null);
        this.textType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so a full refresh updates every
                // view on the next pass.
                mDirtyFlags = 0x80L;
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
            setViewModel((com.talnetro.workapps.ui.organization.AllOrganizationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.organization.AllOrganizationItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is also in every mask, so replacing the view model refreshes all views and
            // re-registers all six observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown slot returns false and marks nothing dirty, so it causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVerify((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsWaitJoin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsNow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.talnetro.workapps.bean.organization.OrganizationBean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsGuest((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.databinding.ObservableField<java.lang.String> ViewModelCount, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField reports on set; every handler
        // below follows this pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVerify(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsVerify, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsWaitJoin(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsWaitJoin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.talnetro.workapps.bean.organization.OrganizationBean> ViewModelEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGuest(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsGuest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // Taken and zeroed under the lock so a change arriving mid-pass sets fresh bits for a
            // later pass.
            mDirtyFlags = 0;
        }
        com.talnetro.workapps.ui.organization.AllOrganizationItemViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsGuestGet = null;
        java.lang.Boolean viewModelIsNowGet = null;
        java.lang.String viewModelCountGet = null;
        int textCountVisibility = 0;
        android.graphics.drawable.Drawable textTeamNameDrawableRight = null;
        boolean entityTimeOut = false;
        java.lang.Boolean viewModelIsWaitJoinGet = null;
        java.lang.String entityGetLogoUrl = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        java.lang.String entityGetName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCount = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsNow = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsVerify = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsWaitJoin = null;
        androidx.databinding.ObservableField<com.talnetro.workapps.bean.organization.OrganizationBean> viewModelEntity = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsGuest = null;
        com.talnetro.workapps.bean.organization.OrganizationBean viewModelEntityGet = null;

        // 0xff covers all eight request bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0xffL) != 0) {

                // read viewModel != null ? viewModel.itemClick : null
                viewModelItemClick = ((dirtyFlags & 0xc0L) != 0 && viewModel != null) ? viewModel.itemClick : null;

                // Count and isNow are read together because the count's visibility depends on
                // both; 0xc9 covers either of their bits plus 0x40 and 0x80.
                if ((dirtyFlags & 0xc9L) != 0) {

                        // read viewModel != null ? viewModel.count : null
                        viewModelCount = (viewModel != null) ? viewModel.count : null;
                        // read viewModel != null ? viewModel.isNow : null
                        viewModelIsNow = (viewModel != null) ? viewModel.isNow : null;
                        updateRegistration(0, viewModelCount);
                        updateRegistration(3, viewModelIsNow);

                        // read viewModel.count.get()
                        viewModelCountGet = (viewModelCount != null) ? viewModelCount.get() : null;
                        // read viewModel.isNow.get()
                        viewModelIsNowGet = (viewModelIsNow != null) ? viewModelIsNow.get() : null;

                        // the count is shown only when it is not empty and isNow is false
                        boolean textCountVisible = !android.text.TextUtils.isEmpty(viewModelCountGet) & !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNowGet);
                        if((dirtyFlags & 0xc9L) != 0) {
                            if(textCountVisible) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                        // Example: count "3" with isNow false gives VISIBLE; an empty or null
                        // count, or isNow true, gives GONE. A null isNow unboxes to false, so it
                        // does not hide a non-empty count.
                        textCountVisibility = textCountVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                }

                if ((dirtyFlags & 0xc2L) != 0) {

                        // read viewModel != null ? viewModel.isVerify : null
                        viewModelIsVerify = (viewModel != null) ? viewModel.isVerify : null;
                        updateRegistration(1, viewModelIsVerify);

                        // read viewModel.isVerify.get()
                        boolean viewModelIsVerifyGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVerify != null ? viewModelIsVerify.get() : null);
                        if((dirtyFlags & 0xc2L) != 0) {
                            if(viewModelIsVerifyGet) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }

                        // read viewModel.isVerify.get() ? @drawable/ic_authentication : null
                        textTeamNameDrawableRight = viewModelIsVerifyGet ? getDrawableFromResource(textTeamName, R.drawable.ic_authentication) : null;
                }

                if ((dirtyFlags & 0xc4L) != 0) {

                        // read viewModel != null ? viewModel.isWaitJoin : null
                        viewModelIsWaitJoin = (viewModel != null) ? viewModel.isWaitJoin : null;
                        // isWaitJoin stays a boxed Boolean and goes unchanged to the visibility
                        // adapter for the wait-join label.
                        updateRegistration(2, viewModelIsWaitJoin);

                        // read viewModel.isWaitJoin.get()
                        viewModelIsWaitJoinGet = (viewModelIsWaitJoin != null) ? viewModelIsWaitJoin.get() : null;
                }

                if ((dirtyFlags & 0xd0L) != 0) {

                        // read viewModel != null ? viewModel.entity : null
                        viewModelEntity = (viewModel != null) ? viewModel.entity : null;
                        updateRegistration(4, viewModelEntity);

                        // read viewModel.entity.get()
                        viewModelEntityGet = (viewModelEntity != null) ? viewModelEntity.get() : null;
                        // With no entity the status stays 0, so the row never counts as timed out
                        // and name and logo stay null. Example: status -1 sets entityTimeOut and
                        // shows the time-out label, and any other status hides it.
                        int entityStatus = 0;
                        if (viewModelEntityGet != null) {
                                entityGetName = viewModelEntityGet.getName();
                                entityStatus = viewModelEntityGet.getStatus();
                                entityGetLogoUrl = viewModelEntityGet.getLogo_url();
                        }

                        // read viewModel.entity.get().getStatus() == -1
                        entityTimeOut = entityStatus == -1;
                }

                if ((dirtyFlags & 0xe0L) != 0) {

                        // read viewModel != null ? viewModel.isGuest : null
                        viewModelIsGuest = (viewModel != null) ? viewModel.isGuest : null;
                        updateRegistration(5, viewModelIsGuest);

                        // read viewModel.isGuest.get()
                        if (viewModelIsGuest != null) {
                                // When isGuest is missing, the boxed value stays null and is
                                // passed on as it is to the visibility adapter.
                                viewModelIsGuestGet = viewModelIsGuest.get();
                        }
                }
        }
        // Logo, time-out label and team name all come from the entity, so they share its mask
        // 0xd0.
        if ((dirtyFlags & 0xd0L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setRoundImageUri(this.imageLogo, entityGetLogoUrl, 4, R.drawable.icon_member_error_photo, 0);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textStatusTimeOut, entityTimeOut);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTeamName, entityGetName);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The click handler goes on the whole row, not on a child view.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, viewModelItemClick, false);
        }
        // The count text refreshes only for count changes (0xc1), while its visibility at 0xc9
        // also follows isNow.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCount, viewModelCountGet);
        }
        if ((dirtyFlags & 0xc9L) != 0) {

            this.textCount.setVisibility(textCountVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // isNow drives the textNow image directly and, through the visibility computed above,
            // also hides the count when true.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textNow, viewModelIsNowGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textStatusWaitAdd, viewModelIsWaitJoinGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // A null drawable removes the right-hand badge, so an organization that stops being
            // verified loses it on the next pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.textTeamName, textTeamNameDrawableRight);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The guest flag alone decides whether the type label is visible.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textType, viewModelIsGuestGet);
        }
    }
}
