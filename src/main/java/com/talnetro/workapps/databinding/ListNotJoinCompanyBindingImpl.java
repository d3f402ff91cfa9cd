/*
 * Fills an organization list row from an OrganizationNoJoinListViewModel: logo, name with an
 * optional verification icon, an unread count, two status labels, a type label and a "now" marker,
 * with the whole row bound to the item click command. mDirtyFlags tracks changes: 0x1 isNow, 0x2
 * count, 0x4 isGuest, 0x8 isVerify, 0x10 a new view model and 0x20 a full refresh. Setters and
 * change callbacks only set bits and request a rebind. executeBindings swaps the bits out under
 * the lock and rereads only the sections whose masks match. The status labels and the count
 * visibility come from plain OrganizationBean fields, so they change only on a new view model or
 * invalidateAll.
 */
package com.talnetro.workapps.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.organization.OrganizationBean;
import com.talnetro.workapps.ui.organization.OrganizationNoJoinListViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

/**
 * Adds change tracking and view updates to the view fields and mViewModel declared in
 * ListNotJoinCompanyBinding.
 */
public class ListNotJoinCompanyBindingImpl extends ListNotJoinCompanyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // ll_right has no binding expression, so it is listed by id in slot 8 for mapBindings to
        // find; this is why the array has 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_right, 8);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Every bit set at start, so a binding is pending; invalidateAll in the constructor replaces
     * it with 0x20.
     */
    private long mDirtyFlags = -1L;//初始化

    public ListNotJoinCompanyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 is the root, 1 to 7 are the bound views and 8 is the ll_right container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ListNotJoinCompanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots: isNow 0, count 1, isGuest 2, isVerify 3; onFieldChange and
        // updateRegistration must use the same numbering.
        super(bindingComponent, root, 4
                , (ImageView) bindings[1] // id  image_logo
                , (LinearLayout) bindings[8] // ll_right
                , (TextView) bindings[4] // id  text_count
                , (ImageView) bindings[7] // id  text_now
                , (TextView) bindings[5] // id  text_status_time_out
                , (TextView) bindings[6] // id  text_status_wait_add
                , (TextView) bindings[2] // id  text_team_name
                , (TextView) bindings[3] // id  text_type
        );
        // Clears the tags mapBindings used to locate the views once the references are held.
        this.imageLogo.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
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
        synchronized (this) {
            // 0x20 is in every section mask (0x30, 0x31, 0x32, 0x34, 0x38), so one pass refreshes
            // every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 7, the id setViewModel announces; other ids return false.
        if (7 == variableId) {
            setViewModel((OrganizationNoJoinListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrganizationNoJoinListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in every section mask, so replacing the view model, even with null, rereads
            // every value.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registered slot to its dirty bit; an unknown slot returns false and triggers
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNow((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCount((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsGuest((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsVerify((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsNow(ObservableField<Boolean> ViewModelIsNow, int fieldId) {
        // Field id 0 is what an ObservableField reports when its value is set; only that marks the
        // bit and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCount(ObservableField<String> ViewModelCount, int fieldId) {
        // With dirty bits exactly 0x2, only 0x2 & 0x32 is nonzero, so just the text of textCount
        // is rewritten; its visibility stays as the bean last set it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsGuest(ObservableField<Boolean> ViewModelIsGuest, int fieldId) {
        // Bit 0x4 selects the 0x34 section, the visibility of textType.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsVerify(ObservableField<Boolean> ViewModelIsVerify, int fieldId) {
        // Bit 0x8 selects the 0x38 section, the verification icon on textTeamName.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // pushes the changed view model values into the views
    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes made during this pass set new bits and bring
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrganizationNoJoinListViewModel viewModel = mViewModel;
        // field declarations
        boolean viewModelOrganizationBeanStatusEqualsNeg1 = false;
        boolean viewModelOrganizationBeanUnread_msg_countGt0 = false;
        boolean viewModelOrganizationBeanUser_activeEquals0 = false;
        Boolean viewModelIsNowGet = null;
        String viewModelCountGet = null;
        OrganizationBean viewModelOrganizationBean = null;
        String organizationBeanLogo_url = null;
        Boolean viewModelIsGuestGet = null;
        BindingCommand itemClickCommand = null;
        String viewModelOrganizationBeanName = null;
        boolean viewModelIsVerifyGet1 = false;
        Drawable viewModelIsVerifyDrawable = null;

        // 0x3f spans the six tracked bits; none set means nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<Boolean> viewModelIsNow = null;
                if (viewModel != null) {
                    // read ViewModel.isNow
                    viewModelIsNow = viewModel.isNow;
                }
                // Re-registering each pass moves the listener to the current view model's field,
                // or drops it when that field is null.
                updateRegistration(0, viewModelIsNow);

                if (viewModelIsNow != null) {
                    // read ViewModel.isNow.get()
                    viewModelIsNowGet = viewModelIsNow.get();
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.itemClick
                    itemClickCommand = viewModel.itemClick;
                    // read ViewModel.organizationBean
                    viewModelOrganizationBean = viewModel.organizationBean;
                }
                // These defaults of 0 stay when the view model or bean is null: status 0 is not
                // -1, so the time-out label hides; unread 0 hides the count; but user_active 0
                // shows the wait-add label.
                int viewModelOrganizationBeanStatus = 0;
                int viewModelOrganizationBeanUserActive = 0;
                int viewModelOrganizationBeanUnreadMsgCount = 0;
                if (viewModelOrganizationBean != null) {
                    // read ViewModel.organizationBean.logo_url
                    organizationBeanLogo_url = viewModelOrganizationBean.getLogo_url();
                    // read ViewModel.organizationBean.name
                    viewModelOrganizationBeanName = viewModelOrganizationBean.getName();
                    // read ViewModel.organizationBean.status
                    viewModelOrganizationBeanStatus = viewModelOrganizationBean.getStatus();
                    // read ViewModel.organizationBean.user_active
                    viewModelOrganizationBeanUserActive = viewModelOrganizationBean.getUser_active();
                    // read ViewModel.organizationBean.unread_msg_count
                    viewModelOrganizationBeanUnreadMsgCount = viewModelOrganizationBean.getUnread_msg_count();
                }
                // Only status -1 shows the time-out label; status 1, for example, gives false.
                viewModelOrganizationBeanStatusEqualsNeg1 = viewModelOrganizationBeanStatus == -1;
                // Count visibility rests on unread_msg_count above 0, while its text comes from
                // the separately tracked observable count.
                viewModelOrganizationBeanUnread_msg_countGt0 = viewModelOrganizationBeanUnreadMsgCount > 0;
                // The wait-add label shows only when user_active is exactly 0.
                viewModelOrganizationBeanUser_activeEquals0 = viewModelOrganizationBeanUserActive == 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> viewModelCount = null;
                if (viewModel != null) {
                    // read ViewModel.count
                    viewModelCount = viewModel.count;
                }
                updateRegistration(1, viewModelCount);

                if (viewModelCount != null) {
                    // read ViewModel.count.get()
                    viewModelCountGet = viewModelCount.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<Boolean> viewModelIsGuest = null;
                if (viewModel != null) {
                    // read ViewModel.isGuest
                    viewModelIsGuest = viewModel.isGuest;
                }
                updateRegistration(2, viewModelIsGuest);

                if (viewModelIsGuest != null) {
                    // read ViewModel.isGuest.get()
                    viewModelIsGuestGet = viewModelIsGuest.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<Boolean> viewModelIsVerify = null;
                if (viewModel != null) {
                    // read ViewModel.isVerify
                    viewModelIsVerify = viewModel.isVerify;
                }
                updateRegistration(3, viewModelIsVerify);

                // read ViewModel.isVerify.get()
                viewModelIsVerifyGet1 = ViewDataBinding.safeUnbox(viewModelIsVerify != null ? viewModelIsVerify.get() : null);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModelIsVerifyGet1) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // read ViewModel.isVerify.get() ? ic_authentication : null
                viewModelIsVerifyDrawable = viewModelIsVerifyGet1 ? getDrawableFromResource(textTeamName, R.drawable.ic_authentication) : null;
            }
        }
        // Each write block uses the mask of the read section that produced its values, so
        // untouched views keep their state.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewAdapter.setRoundImageUri(this.imageLogo, organizationBeanLogo_url, 4, R.drawable.icon_member_error_photo, 0);
            // The item click command is attached to the root RelativeLayout, so the whole row
            // responds.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textCount, viewModelOrganizationBeanUnread_msg_countGt0);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textStatusTimeOut, viewModelOrganizationBeanStatusEqualsNeg1);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textStatusWaitAdd, viewModelOrganizationBeanUser_activeEquals0);
            TextViewBindingAdapter.setText(this.textTeamName, viewModelOrganizationBeanName);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.textCount, viewModelCountGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textNow, viewModelIsNowGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.textTeamName, viewModelIsVerifyDrawable);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Gets the boxed isGuest value, which may be null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textType, viewModelIsGuestGet);
        }
    }

}
