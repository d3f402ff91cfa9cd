/*
 * Binds the person-center screen to a PersonCenterViewModel: the avatar image, user name, status
 * text, team name with a verification icon, and click commands on seven views. setViewModel marks
 * bit 0x10 and requests a rebind. Changes to the view model's observable memberUrl, userName and
 * myStatus come back through onFieldChange and mark bits 0x1, 0x2 and 0x4. executeBindings takes
 * and clears the pending bits, then reads and applies only the groups whose mask matches. Setting
 * the adapter only stores the reference.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.organization.PersonCenterViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class ActivityPersonCenterBindingImpl extends ActivityPersonCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_close, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.iv_have_new_notice, 13);
        sViewsWithIds.put(R.id.iv_arrow, 14);
    }

    @NonNull
    private final com.talnetro.workapps.view.MyScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * Bits 0x1, 0x2 and 0x4 mark memberUrl, userName and myStatus changes, 0x10 a new view model
     * and 0x20 a full refresh; every access holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    public ActivityPersonCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 15-entry array, which the private constructor indexes into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityPersonCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: memberUrl, userName and myStatus, registered under local ids 0, 1
        // and 2.
        super(bindingComponent, root, 3
                , (View) bindings[12]
                , (ImageView) bindings[5]
                , (ImageView) bindings[14]
                , (ImageView) bindings[11]
                , (ImageView) bindings[13]
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Each setTag(null) clears the tag that mapBindings used to locate the view.
        this.imageAvatar.setTag(null);
        this.llBottom.setTag(null);
        this.mboundView0 = (com.talnetro.workapps.view.MyScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.relativeAvatar.setTag(null);
        this.textName.setTag(null);
        this.textPersonDynamic.setTag(null);
        this.textTeamName.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings (0x37, 0x30, 0x31, 0x32, 0x34), so
            // this refreshes everything.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id leaves the variables untouched and returns false.
        boolean variableSet = true;
        // 2: adapter, 7: viewModel
        if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        } else if (7 == variableId) {
            setViewModel((PersonCenterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
        // Stores the reference without marking a bit or requesting a rebind.
        this.mAdapter = Adapter;
    }

    public void setViewModel(@Nullable PersonCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is part of every mask except 0x30's subgroups' own field bits, so a new view
            // model refreshes all views, commands and registrations.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Each local id routes to its own handler. The cast assumes updateRegistration
                // stored an ObservableField under that id.
                return onChangeViewModelMemberUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelMyStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMemberUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelMemberUrl, int fieldId) {
        // Only field id 0 marks the bit; returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMyStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelMyStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so changes made during binding count
        // toward the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMemberUrlGet = null;
        java.lang.String viewModelUserNameGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelScanCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelUpdateInfoCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMoreCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPersonCardCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelNoticeCommand = null;
        android.graphics.drawable.Drawable textTeamNameDrawableRight = null;
        java.lang.String viewModelMyStatusGet = null;
        com.talnetro.workapps.bean.organization.OrganizationBean viewModelOrganizationBean = null;
        com.talnetro.workapps.ui.organization.PersonCenterViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSettingCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMemberUrl = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelOrganizationBeanName = null;
        int viewModelOrganizationBeanCheck_status = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPersonDynamicCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMyStatus = null;
        boolean viewModelOrganizationBeanCheck_statusInt1Int0 = false;

        // 0x37 covers every bit that leads to a read. For example, a userName change alone gives
        // 0x2: this block runs, 0x30 fails, 0x32 matches, and only textName is updated.
        if ((dirtyFlags & 0x37L) != 0) {


            // Commands and the organization bean are read only when the view model is new or
            // everything is refreshed.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.scanCommand
                    viewModelScanCommand = viewModel.scanCommand;
                    // read viewModel.updateInfoCommand
                    viewModelUpdateInfoCommand = viewModel.updateInfoCommand;
                    // read viewModel.moreCommand
                    viewModelMoreCommand = viewModel.moreCommand;
                    // read viewModel.personCardCommand
                    viewModelPersonCardCommand = viewModel.personCardCommand;
                    // read viewModel.noticeCommand
                    viewModelNoticeCommand = viewModel.noticeCommand;
                    // read viewModel.organizationBean
                    viewModelOrganizationBean = viewModel.organizationBean;
                    // read viewModel.settingCommand
                    viewModelSettingCommand = viewModel.settingCommand;
                    // read viewModel.personDynamicCommand
                    viewModelPersonDynamicCommand = viewModel.personDynamicCommand;
                }


                // A null bean leaves the name null and check_status 0.
                if (viewModelOrganizationBean != null) {
                    // read viewModel.organizationBean.name
                    viewModelOrganizationBeanName = viewModelOrganizationBean.getName();
                    // read viewModel.organizationBean.check_status
                    viewModelOrganizationBeanCheck_status = viewModelOrganizationBean.getCheck_status();
                }


                // read (viewModel.organizationBean.check_status == 1)
                viewModelOrganizationBeanCheck_statusInt1Int0 = (viewModelOrganizationBeanCheck_status) == (1);
                // Only check_status equal to 1 selects ic_authentication as the team name's right
                // drawable. Any other value, including the 0 from a null bean, gives null and
                // removes the icon.
                if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModelOrganizationBeanCheck_statusInt1Int0) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read (viewModel.organizationBean.check_status == 1) ? @drawable/ic_authentication : null
                textTeamNameDrawableRight = ((viewModelOrganizationBeanCheck_statusInt1Int0) ? (getDrawableFromResource(this.textTeamName, R.drawable.ic_authentication)) : (null));
            }
            // 0x31 is a memberUrl change, a new view model or a full refresh.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.memberUrl
                    viewModelMemberUrl = viewModel.memberUrl;
                }
                // Moves observer slot 0 to the current memberUrl field, or clears it when the view
                // model is null.
                updateRegistration(0, viewModelMemberUrl);


                // A null field leaves the url null, and that null is what setCircleImageUri
                // receives.
                if (viewModelMemberUrl != null) {
                    // read viewModel.memberUrl.get()
                    viewModelMemberUrlGet = viewModelMemberUrl.get();
                }
            }
            // Same pattern as above for userName, on observer slot 1.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.userName;
                }
                updateRegistration(1, viewModelUserName);


                if (viewModelUserName != null) {
                    // read viewModel.userName.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }
            }
            // Same pattern for myStatus, on observer slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.myStatus
                    viewModelMyStatus = viewModel.myStatus;
                }
                updateRegistration(2, viewModelMyStatus);


                if (viewModelMyStatus != null) {
                    // read viewModel.myStatus.get()
                    viewModelMyStatusGet = viewModelMyStatus.get();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Passes the url together with default_member_photo_48 as a fallback resource.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setCircleImageUri(this.imageAvatar, viewModelMemberUrlGet, R.drawable.default_member_photo_48, 0);
        }
        // Click commands and the team name are reapplied together, because they come from the same
        // view model read. A null view model passes null commands.
        if ((dirtyFlags & 0x30L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llBottom, viewModelPersonCardCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelSettingCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelNoticeCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelScanCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelMoreCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativeAvatar, viewModelUpdateInfoCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textPersonDynamic, viewModelPersonDynamicCommand, false);

            // The drawable is set before the text, and both come from the same bean read.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.textTeamName, textTeamNameDrawableRight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTeamName, viewModelOrganizationBeanName);
        }
        // Runs for a userName change and also for a new view model or a full refresh.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, viewModelUserNameGet);
        }
        // Status text comes from myStatus, even though textPersonDynamic is also wired to
        // personDynamicCommand above.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPersonDynamic, viewModelMyStatusGet);
        }
    }
}
