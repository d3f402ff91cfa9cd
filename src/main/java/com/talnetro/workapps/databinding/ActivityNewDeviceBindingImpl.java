/*
 * Concrete binding that finds the layout's views, tracks which inputs changed in a bit mask, and
 * copies view-model state into those views. Setters and observable callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the mask under a lock
 * and re-reads only the view-model members whose bits are set. It re-registers observers in slots
 * 0–5 that match onFieldChange, then applies visibility, click commands, images and recycler
 * adapters. invalidateAll sets bit 9 (0x200), which every mask test includes, so a full pass
 * refreshes everything and is the only time layout managers are installed.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class ActivityNewDeviceBindingImpl extends ActivityNewDeviceBinding  {

    /**
     * No included sub-layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only through their resource id go into binding slots 14–20. Slots 0–13 are
        // filled from the layout's own binding tags, which is why the constructor later clears
        // those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeTitle, 14);
        sViewsWithIds.put(R.id.rl_have_organization, 15);
        sViewsWithIds.put(R.id.tv_un_read_num, 16);
        sViewsWithIds.put(R.id.imageJoin, 17);
        sViewsWithIds.put(R.id.banner, 18);
        sViewsWithIds.put(R.id.ll_join_org, 19);
        sViewsWithIds.put(R.id.imageNotification, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The mboundView fields keep views that are needed for bindings but have no public field on
     * the base class; the number after mboundView is the view's binding slot.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ActivityNewDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover indices 0 through 20, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityNewDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields match the six observable slots (0–5) that executeBindings registers and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 6
            , (com.youth.banner.Banner) bindings[18]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views, so the views no longer carry them once they have been found.
        this.groupNotification.setTag(null);
        this.imageSetting.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.core.widget.NestedScrollView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rlNoOrganization.setTag(null);
        this.rvCompanyList.setTag(null);
        this.tvCreate.setTag(null);
        this.tvJoin.setTag(null);
        // The root is tagged with this binding before invalidateAll, so the first full bind is
        // scheduled only after every view field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because bit 9 alone satisfies every mask
                // test in executeBindings; the field's initial all-ones value has the same effect
                // before the first pass.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether it came from a setter, an observable callback or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 3, 2 and 7 select adapter2, adapter and viewModel; any other id returns false so the
        // caller can tell this layout has no such variable. A value of the wrong type fails at the
        // cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setAdapter2((BindingRecyclerViewAdapter) variable);
        }
        else if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.organization.ShowForNewDeviceVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter2(@Nullable BindingRecyclerViewAdapter Adapter2) {
        // Bit 6 (0x40) is tested only by the 0x348 mask, so replacing this adapter rebinds just
        // the mboundView6 recycler.
        this.mAdapter2 = Adapter2;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
        // Bit 7 (0x80) is tested only by the 0x390 mask, so only rvCompanyList is rebound.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.talnetro.workapps.ui.organization.ShowForNewDeviceVM ViewModel) {
        // Bit 8 (0x100) appears in every mask except the layout-manager one, so a new view model
        // causes every member to be re-read and every observer slot to be re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration, so
        // slot 2 means noOrganization changed; returning true tells the framework a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSetttingIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelUserInfo((androidx.databinding.ObservableField<com.talnetro.workapps.bean.user.UserInfoBean>) object, fieldId);
            case 2 :
                return onChangeViewModelNoOrganization((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelNotJoinList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 4 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 5 :
                return onChangeViewModelHaveOrganization((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSetttingIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelSetttingIcon, int fieldId) {
        // Only fieldId 0 marks bit 0 (0x1); any other fieldId returns false and requests no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(androidx.databinding.ObservableField<com.talnetro.workapps.bean.user.UserInfoBean> ViewModelUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoOrganization(androidx.databinding.ObservableInt ViewModelNoOrganization, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotJoinList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> ViewModelNotJoinList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveOrganization(androidx.databinding.ObservableInt ViewModelHaveOrganization, int fieldId) {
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
        // The mask is copied and zeroed inside the lock, so a change that arrives while bindings
        // run sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelSetttingIcon = null;
        android.graphics.drawable.Drawable viewModelSetttingIconGet = null;
        androidx.databinding.ObservableField<com.talnetro.workapps.bean.user.UserInfoBean> viewModelUserInfo = null;
        androidx.databinding.ObservableInt viewModelNoOrganization = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding2 = null;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> viewModelNotJoinList = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter2 = mAdapter2;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCreateOrganization = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelNotificationCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelExperienceAPP = null;
        int viewModelNoOrganizationInflateVa = 0;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter = mAdapter;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelJoinOrganization = null;
        com.talnetro.workapps.ui.organization.ShowForNewDeviceVM viewModel = mViewModel;
        java.lang.String viewModelUserInfoGetAvatarUrl = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        androidx.databinding.ObservableInt viewModelHaveOrganization = null;
        int viewModelHaveOrganizationInflateVa = 0;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> viewModelObservableList = null;
        com.talnetro.workapps.bean.user.UserInfoBean viewModelUserInfoGet = null;

        // 0x301 combines bit 0 (setttingIcon changed), bit 8 (view model replaced) and bit 9
        // (invalidateAll); for example a setttingIcon change gives dirtyFlags 0x1, and 0x1 & 0x301
        // is nonzero.
        if ((dirtyFlags & 0x301L) != 0) {



                if (viewModel != null) {
                    // read viewModel.setttingIcon
                    viewModelSetttingIcon = viewModel.setttingIcon;
                }
                // Registration runs even when the field is null, so a previously observed field
                // from an earlier view model stops driving this slot.
                updateRegistration(0, viewModelSetttingIcon);


                if (viewModelSetttingIcon != null) {
                    // read viewModel.setttingIcon.get()
                    viewModelSetttingIconGet = viewModelSetttingIcon.get();
                }
        }
        if ((dirtyFlags & 0x302L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userInfo
                    viewModelUserInfo = viewModel.userInfo;
                }
                updateRegistration(1, viewModelUserInfo);


                if (viewModelUserInfo != null) {
                    // read viewModel.userInfo.get()
                    viewModelUserInfoGet = viewModelUserInfo.get();
                }


                // The avatar URL stays null when the view model, userInfo or its current value is
                // null, and that null is still passed to the image binding.
                if (viewModelUserInfoGet != null) {
                    // read viewModel.userInfo.get().getAvatar_url()
                    viewModelUserInfoGetAvatarUrl = viewModelUserInfoGet.getAvatar_url();
                }
        }
        // 0x304 combines bit 2 (noOrganization) with bits 8 and 9.
        if ((dirtyFlags & 0x304L) != 0) {



                if (viewModel != null) {
                    // read viewModel.noOrganization
                    viewModelNoOrganization = viewModel.noOrganization;
                }
                updateRegistration(2, viewModelNoOrganization);


                // With no view model or no field, the value stays 0, which is View.VISIBLE.
                if (viewModelNoOrganization != null) {
                    // read viewModel.noOrganization.get()
                    viewModelNoOrganizationInflateVa = viewModelNoOrganization.get();
                }
        }
        // 0x348 combines bit 3 (notJoinList), bit 6 (adapter2) and bits 8 and 9; itemBinding2 is
        // read here but not observed, so replacing it in place is not detected.
        if ((dirtyFlags & 0x348L) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemBinding2
                    viewModelItemBinding2 = viewModel.itemBinding2;
                    // read viewModel.notJoinList
                    viewModelNotJoinList = viewModel.notJoinList;
                }
                updateRegistration(3, viewModelNotJoinList);
        }
        // 0x390 combines bit 4 (observableList), bit 7 (adapter) and bits 8 and 9; itemBinding is
        // read without observation.
        if ((dirtyFlags & 0x390L) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.observableList;
                }
                updateRegistration(4, viewModelObservableList);
        }
        // 0x320 combines bit 5 (haveOrganization) with bits 8 and 9.
        if ((dirtyFlags & 0x320L) != 0) {



                if (viewModel != null) {
                    // read viewModel.haveOrganization
                    viewModelHaveOrganization = viewModel.haveOrganization;
                }
                updateRegistration(5, viewModelHaveOrganization);


                if (viewModelHaveOrganization != null) {
                    // read viewModel.haveOrganization.get()
                    viewModelHaveOrganizationInflateVa = viewModelHaveOrganization.get();
                }
        }
        // The commands are plain fields and are not observed, so they are re-read only when the
        // view model is replaced or all bindings are invalidated.
        if ((dirtyFlags & 0x300L) != 0) {



                if (viewModel != null) {
                    // read viewModel.experienceAPP
                    viewModelExperienceAPP = viewModel.experienceAPP;
                    // read viewModel.notificationCommand
                    viewModelNotificationCommand = viewModel.notificationCommand;
                    // read viewModel.createOrganization
                    viewModelCreateOrganization = viewModel.createOrganization;
                    // read viewModel.joinOrganization
                    viewModelJoinOrganization = viewModel.joinOrganization;
                }
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The raw int is used as a visibility constant, so noOrganization must hold
            // View.VISIBLE, INVISIBLE or GONE; it drives both the notification group and the
            // no-organization panel together.
            this.groupNotification.setVisibility(viewModelNoOrganizationInflateVa);
            this.rlNoOrganization.setVisibility(viewModelNoOrganizationInflateVa);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // tvCreate and mboundView8 share createOrganization, and tvJoin and mboundView7 share
            // joinOrganization, so either view of a pair triggers the same command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.groupNotification, viewModelNotificationCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelExperienceAPP, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelJoinOrganization, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelCreateOrganization, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvCreate, viewModelCreateOrganization, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvJoin, viewModelJoinOrganization, false);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The drawable is null when the view model, setttingIcon or its value is null.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageSetting, viewModelSetttingIconGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The URL read above is handed to the library's round-image adapter together with the
            // arrow_right drawable and the literal arguments 6 and 0.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setRoundImageUri(this.mboundView1, viewModelUserInfoGetAvatarUrl, 6, com.talnetro.workapps.R.drawable.arrow_right, 0);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // haveOrganization sets the visibility of mboundView2 and of the mboundView4 scroll
            // view from the same int.
            this.mboundView2.setVisibility(viewModelHaveOrganizationInflateVa);
            this.mboundView4.setVisibility(viewModelHaveOrganizationInflateVa);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Bit 9 is set only by invalidateAll and the initial mask, so linear layout managers
            // are installed on full passes and not on ordinary changes.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView6, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvCompanyList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x348L) != 0) {

            // The list, item binding and adapter2 all come from the 0x348 branch; null ItemIds and
            // ViewHolderFactory arguments leave those choices to the library.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView6, viewModelItemBinding2, viewModelNotJoinList, adapter2, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x390L) != 0) {

            // Uses the values read under the 0x390 mask, so a change to observableList, adapter or
            // the view model rebinds rvCompanyList.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvCompanyList, viewModelItemBinding, viewModelObservableList, adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.setttingIcon
        flag 1 (0x2L): viewModel.userInfo
        flag 2 (0x4L): viewModel.noOrganization
        flag 3 (0x8L): viewModel.notJoinList
        flag 4 (0x10L): viewModel.observableList
        flag 5 (0x20L): viewModel.haveOrganization
        flag 6 (0x40L): adapter2
        flag 7 (0x80L): adapter
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
