/*
 * Binds one selectable organization row to an OrganizationListViewModel: it shows the logo, name,
 * verification icon, unread count and several status labels, and routes row clicks to the view
 * model's itemClick command. Each input has its own bit in mDirtyFlags: 0x1 isWaitJoin, 0x2 isNow,
 * 0x4 count, 0x8 isGuest, 0x10 isVerify, 0x20 the view model itself and 0x40 a full invalidate.
 * Setters and field-change callbacks only set bits and request a rebind. executeBindings later
 * reads and clears the bits and refreshes only the views whose bits are set.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnetro.workapps.R;

import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class ListSelectCompanyBindingImpl extends ListSelectCompanyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ll_right to slot 8 of the 9-element bindings array so the view can be found even though
     * no expression binds it; slot 0 is the root and slots 1 to 7 are the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_right, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ListSelectCompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns the views indexed by slot; the
        // private constructor then casts each slot to its expected view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListSelectCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots (0 to 4), one for each ObservableField that
        // updateRegistration watches in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to locate each bound view, so that later lookups do not
        // mistake them for binding markers.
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
        // Forces the first bind to set every view, even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial -1L; 0x40 alone still passes
                // every mask in executeBindings because each mask includes 0x40.
                mDirtyFlags = 0x40L;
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
        // Variable id 7 is the only one this layout accepts; for any other id the value is ignored
        // and false tells the caller it was not consumed.
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.organization.OrganizationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.organization.OrganizationListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask except 0x40 alone, so a new view model re-reads all of its
            // fields and re-registers all listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so slot 0 is isWaitJoin, slot 1
        // isNow, slot 2 count, slot 3 isGuest and slot 4 isVerify; returning true asks the
        // framework to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsWaitJoin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsNow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsGuest((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsVerify((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsWaitJoin(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsWaitJoin, int fieldId) {
        // Only fieldId 0 marks the view dirty; a change reported under any other field id returns
        // false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.databinding.ObservableField<java.lang.String> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGuest(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsGuest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVerify(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsVerify, int fieldId) {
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
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the same lock the setters use,
            // so a change arriving mid-bind sets a fresh bit and causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsNowGet = null;
        java.lang.String viewModelOrganizationBeanName = null;
        java.lang.String viewModelCountGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        android.graphics.drawable.Drawable viewModelIsVerifyTextViewJavaLangObjectNullViewModelIsVerifyTextViewJavaLangObjectViewModelIsVerifyTextViewAndroidDrawableIcAuthenticationViewModelIsGet = null;
        boolean viewModelOrganizationBeanStatusEquals1 = false;
        java.lang.Boolean viewModelIsVerifyGet = null;
        java.lang.Boolean viewModelIsGuestGet = null;
        boolean viewModelOrganizationBeanStatusEquals = false;
        int viewModelOrganizationBeanStatus = 0;
        int viewModelOrganizationBeanUnreadMsgCount = 0;
        com.talnetro.workapps.bean.organization.OrganizationBean viewModelOrganizationBean = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsVerify = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCount = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsWaitJoin = null;
        java.lang.Boolean viewModelIsWaitJoinGet = null;
        boolean viewModelIsVerifyGet1 = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsNow = null;
        java.lang.String viewModelOrganizationBeanLogoUrl = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsGuest = null;
        com.talnetro.workapps.ui.organization.OrganizationListViewModel viewModel = mViewModel;

        // 0x7f covers all seven input bits; if none is set there is nothing to read, and every
        // apply step below is skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each read block runs when its own field bit or the view-model/invalidate bits (0x60)
            // are set; with a null view model the locals keep their defaults of null, 0 or false.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isWaitJoin
                        viewModelIsWaitJoin = viewModel.isWaitJoin;
                    }
                    // Re-registering on every read moves the listener to whichever ObservableField
                    // the view model currently holds, and drops it when that field is null.
                    updateRegistration(0, viewModelIsWaitJoin);


                    if (viewModelIsWaitJoin != null) {
                        // read viewModel.isWaitJoin.get()
                        viewModelIsWaitJoinGet = viewModelIsWaitJoin.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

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
            // The organization bean and itemClick are plain fields, not observables, so they are
            // read only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.itemClick;
                    }


                    if (viewModel != null) {
                        // read viewModel.organizationBean
                        viewModelOrganizationBean = viewModel.organizationBean;
                    }


                    // If the bean is null, status and unread count stay 0, so both derived flags
                    // are false. For example, status -1 makes the timeout label visible, and
                    // unread_msg_count 3 gives 3 > 0, which shows textCount.
                    if (viewModelOrganizationBean != null) {
                        // read viewModel.organizationBean.logo_url
                        viewModelOrganizationBeanLogoUrl = viewModelOrganizationBean.getLogo_url();
                        // read viewModel.organizationBean.name
                        viewModelOrganizationBeanName = viewModelOrganizationBean.getName();
                        // read viewModel.organizationBean.status
                        viewModelOrganizationBeanStatus = viewModelOrganizationBean.getStatus();
                        // read viewModel.organizationBean.unread_msg_count
                        viewModelOrganizationBeanUnreadMsgCount = viewModelOrganizationBean.getUnread_msg_count();
                    }


                    // read viewModel.organizationBean.status == -1
                    viewModelOrganizationBeanStatusEquals = (viewModelOrganizationBeanStatus) == (-1);


                    // read viewModel.organizationBean.unread_msg_count > 0
                    viewModelOrganizationBeanStatusEquals1 = (viewModelOrganizationBeanUnreadMsgCount) > (0);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.count;
                    }
                    updateRegistration(2, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.count.get()
                        viewModelCountGet = viewModelCount.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGuest
                        viewModelIsGuest = viewModel.isGuest;
                    }
                    updateRegistration(3, viewModelIsGuest);


                    if (viewModelIsGuest != null) {
                        // read viewModel.isGuest.get()
                        viewModelIsGuestGet = viewModelIsGuest.get();
                    }
            }
            // safeUnbox turns a null isVerify value into false, so a missing field shows no
            // verification icon instead of throwing.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVerify
                        viewModelIsVerify = viewModel.isVerify;
                    }
                    updateRegistration(4, viewModelIsVerify);


                    if (viewModelIsVerify != null) {
                        // read viewModel.isVerify.get()
                        viewModelIsVerifyGet = viewModelIsVerify.get();
                    }


                    // read viewModel.isVerify.get()
                    viewModelIsVerifyGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVerifyGet);
                // Records which branch of the conditional drawable was taken in the local
                // dirtyFlags copy; the resulting icon is chosen in the next step.
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelIsVerifyGet1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isVerify.get() ? @drawable/ic_authentication : null
                    viewModelIsVerifyTextViewJavaLangObjectNullViewModelIsVerifyTextViewJavaLangObjectViewModelIsVerifyTextViewAndroidDrawableIcAuthenticationViewModelIsGet = ((viewModelIsVerifyGet1) ? (getDrawableFromResource(textTeamName, R.drawable.ic_authentication)) : (null));
            }
        }

        // Views fed only by the bean or itemClick are refreshed together under the same 0x60
        // condition that read those values.
        if ((dirtyFlags & 0x60L) != 0) {

            // Loads the logo URL into imageLogo, with icon_member_error_photo as the error image;
            // a null URL is passed through to the adapter unchanged.
            ViewAdapter.setRoundImageUri(this.imageLogo, viewModelOrganizationBeanLogoUrl, 4, R.drawable.icon_member_error_photo, 0);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, viewModelItemClick, false);
            // textCount is visible when unread_msg_count is above 0, but its text comes from
            // viewModel.count in the 0x64 step below.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textCount, viewModelOrganizationBeanStatusEquals1);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textStatusTimeOut, viewModelOrganizationBeanStatusEquals);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTeamName, viewModelOrganizationBeanName);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCount, viewModelCountGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Visibility takes the boxed Boolean directly, so a null isNow value goes to the
            // adapter as null rather than as false.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textNow, viewModelIsNowGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textStatusWaitAdd, viewModelIsWaitJoinGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.textTeamName, viewModelIsVerifyTextViewJavaLangObjectNullViewModelIsVerifyTextViewJavaLangObjectViewModelIsVerifyTextViewAndroidDrawableIcAuthenticationViewModelIsGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // textType visibility follows isGuest and is refreshed only when isGuest, the view
            // model or the whole binding changes.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textType, viewModelIsGuestGet);
        }
    }
}
