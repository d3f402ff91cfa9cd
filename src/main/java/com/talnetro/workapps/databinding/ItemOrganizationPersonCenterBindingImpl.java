package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.organization.OrganizationBean;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Dirty bits: 0x1 isWaitJoin, 0x2 isNow, 0x4 entity, 0x8 count, 0x10 isGuest, 0x20 isVerify, 0x40
 * view model replaced, 0x80 full invalidate. Every mask below is 0xc0 plus at most one field bit.
 */
public class ItemOrganizationPersonCenterBindingImpl extends ItemOrganizationPersonCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_right gets slot 7 by id. It is only stored on the base class and never bound.
        sViewsWithIds.put(R.id.ll_right, 7);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x80.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemOrganizationPersonCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: 0 root, 1 textTeamName, 2 textType, 3 textNow, 4 textCount, 5
        // textStatusTimeOut, 6 textStatusWaitAdd, 7 llRight.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemOrganizationPersonCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observables are watched: 0 isWaitJoin, 1 isNow, 2 entity, 3 count, 4 isGuest, 5
        // isVerify. These indices must match onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The base class has no field for the root, so it is kept here to receive the item click.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Only id 7 is accepted, the same id setViewModel passes to notifyPropertyChanged.
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.organization.PersonCenterOrganizationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.organization.PersonCenterOrganizationItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask, so replacing the view model re-reads and re-registers all six
            // observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsWaitJoin((ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsNow((ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEntity((ObservableField<OrganizationBean>) object, fieldId);
            case 3 :
                return onChangeViewModelCount((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsGuest((ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsVerify((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsWaitJoin(ObservableField<java.lang.Boolean> ViewModelIsWaitJoin, int fieldId) {
        // Only field id 0, which ObservableField.set reports, marks this row dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNow(ObservableField<java.lang.Boolean> ViewModelIsNow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(ObservableField<OrganizationBean> ViewModelEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(ObservableField<java.lang.String> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGuest(ObservableField<java.lang.Boolean> ViewModelIsGuest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVerify(ObservableField<java.lang.Boolean> ViewModelIsVerify, int fieldId) {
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
        // The flags are copied and cleared under the lock, so changes during binding set new bits
        // and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelIsVerifyBoolean0DrawableTextTeamNameAndroidDrawableIcAuthentication = null;
        java.lang.Boolean viewModelIsWaitJoinGet = null;
        com.talnetro.workapps.ui.organization.PersonCenterOrganizationItemViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsNowGet = null;
        boolean viewModelIsTimeOut = false;
        ObservableField<java.lang.Boolean> viewModelIsWaitJoin = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        ObservableField<OrganizationBean> viewModelEntity = null;
        java.lang.String viewModelCountGet = null;
        java.lang.Boolean viewModelIsGuestGet = null;
        java.lang.Boolean viewModelIsVerifyGet = null;
        java.lang.String viewModelEntityGetName = null;
        ObservableField<java.lang.Boolean> viewModelIsNow = null;
        com.talnetro.workapps.bean.organization.OrganizationBean viewModelEntityGet = null;
        boolean viewModelHasUnreaded = false;
        ObservableField<java.lang.String> viewModelCount = null;
        ObservableField<java.lang.Boolean> viewModelIsGuest = null;
        ObservableField<java.lang.Boolean> viewModelIsVerify = null;
        boolean viewModelIsVerifyBoolean0 = false;

        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isWaitJoin
                    viewModelIsWaitJoin = viewModel.isWaitJoin;
                }
                // This is called even with a null view model, so a previous view model's field
                // stops being watched.
                updateRegistration(0, viewModelIsWaitJoin);


                if (viewModelIsWaitJoin != null) {
                    // read viewModel.isWaitJoin.get()
                    viewModelIsWaitJoinGet = viewModelIsWaitJoin.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNow
                    viewModelIsNow = viewModel.isNow;
                }
                updateRegistration(1, viewModelIsNow);


                if (viewModelIsNow != null) {
                    // read viewModel.isNow.get()
                    viewModelIsNowGet = viewModelIsNow.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                updateRegistration(2, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity.get();
                }


                // A bean with 3 unread messages shows the count badge, while 0 or less hides it.
                // Only status -1 counts as timed out. A null bean leaves the name null and both
                // flags false.
                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get().getName()
                    viewModelEntityGetName = viewModelEntityGet.getName();
                    // read viewModel.entity.get().getUnread_msg_count()
                    viewModelHasUnreaded = viewModelEntityGet.getUnread_msg_count() > 0;
                    // read viewModel.entity.get().getStatus()
                    viewModelIsTimeOut = viewModelEntityGet.getStatus() == (-1);
                }
            }
            // itemClick is a plain field, so it updates only on view model replacement or full
            // invalidate (0xc0).
            if ((dirtyFlags & 0xc0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.itemClick
                            viewModelItemClick = viewModel.itemClick;
                        }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.count;
                }
                updateRegistration(3, viewModelCount);


                if (viewModelCount != null) {
                    // read viewModel.count.get()
                    viewModelCountGet = viewModelCount.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isGuest
                    viewModelIsGuest = viewModel.isGuest;
                }
                updateRegistration(4, viewModelIsGuest);


                if (viewModelIsGuest != null) {
                    // read viewModel.isGuest.get()
                    viewModelIsGuestGet = viewModelIsGuest.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isVerify
                    viewModelIsVerify = viewModel.isVerify;
                }
                updateRegistration(5, viewModelIsVerify);


                if (viewModelIsVerify != null) {
                    // read viewModel.isVerify.get()
                    viewModelIsVerifyGet = viewModelIsVerify.get();
                }


                // read safeUnbox(viewModel.isVerify.get())
                viewModelIsVerifyBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVerifyGet);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelIsVerifyBoolean0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // safeUnbox turns a null isVerify into false. False gives a null right drawable,
                // which clears any icon set by an earlier binding.
                if (viewModelIsVerifyBoolean0) {
                    viewModelIsVerifyBoolean0DrawableTextTeamNameAndroidDrawableIcAuthentication = androidx.databinding.ViewDataBinding.getDrawableFromResource(textTeamName, R.drawable.ic_authentication);
                } else {
                    viewModelIsVerifyBoolean0DrawableTextTeamNameAndroidDrawableIcAuthentication = null;
                }
            }
        }
        // Each setter uses its read's mask, so a view is touched only when its value was
        // recomputed.
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.textCount, viewModelCountGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textCount, viewModelHasUnreaded);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textStatusTimeOut, viewModelIsTimeOut);
            TextViewBindingAdapter.setText(this.textTeamName, viewModelEntityGetName);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // isNowGet is passed as a Boolean. It stays null when the view model or its isNow
            // field is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textNow, viewModelIsNowGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textStatusWaitAdd, viewModelIsWaitJoinGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setDrawableRight(this.textTeamName, viewModelIsVerifyBoolean0DrawableTextTeamNameAndroidDrawableIcAuthentication);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            ViewAdapter.isVisible(this.textType, viewModelIsGuestGet);
        }
    }
}
