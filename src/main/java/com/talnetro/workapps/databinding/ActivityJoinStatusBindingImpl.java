/*
 * Connects a JoinStatusViewModel to the views of its layout. Ten observable fields and six click
 * commands become text, a logo image, a verification icon, visibility and click handlers.
 * setViewModel and the onChange handlers only OR bits into mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears those bits in one step and refreshes
 * only the views whose masks they hit. Each observable field has a fixed listener slot from 0 to
 * 9, and that slot number is shared by onFieldChange and the updateRegistration calls; bit
 * meanings follow the flag mapping at the end of the class.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.organization.JoinStatusViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityJoinStatusBindingImpl extends ActivityJoinStatusBinding {

    /**
     * No included layouts, so mapBindings gets null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to the array slots 16 to 23. The
        // super constructor reads those slots back, so an entry must change together with its
        // bindings index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageBg, 16);
        sViewsWithIds.put(R.id.viewDivider, 17);
        sViewsWithIds.put(R.id.lineInfo, 18);
        sViewsWithIds.put(R.id.relativeInfo, 19);
        sViewsWithIds.put(R.id.textManagerTag, 20);
        sViewsWithIds.put(R.id.textMemberTag, 21);
        sViewsWithIds.put(R.id.textTimeTag, 22);
        sViewsWithIds.put(R.id.viewDivider1, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the inflated tree into a 24-entry array. Slots 0 to 15 hold views with
     * expressions, and slots 16 to 23 come from sViewsWithIds.
     */
    public ActivityJoinStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityJoinStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 10 gives the base class one listener slot for each observable field numbered 0
        // to 9. Every index passed in must match the slot mapBindings filled for that view.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[23]
            );
        // mapBindings has already used the tags of these views to find them, so clearing the tags
        // here leaves each view's tag free for other code.
        this.btnAddNow.setTag(null);
        this.btnApplicationAdd.setTag(null);
        this.btnConfirmAdd.setTag(null);
        this.btnEnterMain.setTag(null);
        this.btnInReview.setTag(null);
        this.btnRefuseAdd.setTag(null);
        this.imageBack.setTag(null);
        this.imageLogo.setTag(null);
        // The root layout sits in slot 0 and the base class does not expose it, so it is kept in a
        // field of its own.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textCompanyName.setTag(null);
        this.textDes.setTag(null);
        this.textManager.setTag(null);
        this.textMember.setTag(null);
        this.textTime.setTag(null);
        this.textTips.setTag(null);
        this.textType.setTag(null);
        // Attaches this binding to the root view, which lets the data binding utilities find it
        // again from that view.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass fills every view and
        // registers every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags instead of ORing into them. Bit 11 alone is
                // enough, because every mask in executeBindings contains 0x800 (each one is 0xc00
                // or a superset of it).
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true while any dirty bit waits for executeBindings. mDirtyFlags starts as all ones
        // and the constructor sets it to 0x800, so a new binding reports pending work.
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
        // Variable id 7 is the only id accepted here, and any value is cast to
        // JoinStatusViewModel. Every other id leaves state alone and returns false so that the
        // caller knows it was not taken.
        if (7 == variableId) {
            setViewModel((JoinStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is allowed. On the next pass every field read yields null, the old
     * listeners are dropped, and the views receive null values.
     */
    public void setViewModel(@Nullable JoinStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 10 (0x400) is in every mask, so swapping the view model refreshes all views and
            // re-registers all ten fields.
            mDirtyFlags |= 0x400L;
        }
        // Uses the same id 7 that setVariable accepts, so observers of this binding hear about the
        // new view model.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. For example,
        // slot 5 is isVerify, so its change sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMemberCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCreateDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowConfirmAdd((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTypeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowAddNow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsVerify((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelHavejoin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.talnetro.workapps.bean.organization.OrganizationJoinStatusBean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsShowApplicationAdd((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIsInReview((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // Slots outside 0 to 9 never get a registration here, so they report no change.
        return false;
    }
    private boolean onChangeViewModelMemberCount(androidx.databinding.ObservableField<java.lang.String> ViewModelMemberCount, int fieldId) {
        // ObservableField.set notifies with field id 0. Only that id marks the field dirty, and
        // the true return tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreateDate(androidx.databinding.ObservableField<java.lang.String> ViewModelCreateDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowConfirmAdd(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowConfirmAdd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTypeName(androidx.databinding.ObservableField<java.lang.String> ViewModelTypeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowAddNow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowAddNow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVerify(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsVerify, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHavejoin(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHavejoin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only replacing the whole bean through entity.set is observed. Changing name, logo_url or
     * another member of the current bean sets no bit, and the views stay stale until something
     * else sets 0x80, 0x400 or 0x800.
     */
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.talnetro.workapps.bean.organization.OrganizationJoinStatusBean> ViewModelEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowApplicationAdd(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowApplicationAdd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInReview(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsInReview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step. A change that arrives during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsShowAddNowGet = null;
        com.talnetro.workapps.bean.organization.OrganizationJoinStatusBean viewModelEntityGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShowApplicationAdd = null;
        java.lang.String viewModelEntityUserName = null;
        java.lang.String viewModelEntityLogoUrl = null;
        java.lang.Boolean viewModelIsShowConfirmAddGet = null;
        com.talnetro.workapps.ui.organization.JoinStatusViewModel viewModel = mViewModel;
        java.lang.String viewModelEntityName = null;
        java.lang.String viewModelEntityDescription = null;
        BindingCommand viewModelConfirmAddCommand = null;
        BindingCommand viewModelAddNowCommand = null;
        java.lang.Boolean viewModelIsShowApplicationAddGet = null;
        java.lang.Boolean viewModelIsInReviewGet = null;
        BindingCommand viewModelBackCommand = null;
        BindingCommand viewModelEnterMainCommand = null;
        java.lang.Boolean viewModelIsVerifyGet = null;
        android.graphics.drawable.Drawable textTextCompanyNameAndroidDrawableIcAuthentication = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMemberCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCreateDate = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShowAddNow = null;
        java.lang.String viewModelMemberCountGet = null;
        java.lang.String viewModelCreateDateGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsVerifyGet = false;
        java.lang.String viewModelTypeNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsVerify = null;
        BindingCommand viewModelAddApplicationCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHavejoin = null;
        java.lang.Boolean viewModelHavejoinGet = null;
        BindingCommand viewModelRefuseAddCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTypeName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsInReview = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShowConfirmAdd = null;
        androidx.databinding.ObservableField<com.talnetro.workapps.bean.organization.OrganizationJoinStatusBean> viewModelEntity = null;

        // 0xfff covers bits 0 to 11 (ten fields, view model, invalidate-all). If none of them is
        // set, every read is skipped and the locals stay null.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each mask is one field bit plus 0xc00. A change of member_count alone (0x1) runs
            // only this block and the setText for textMember, while a new view model (0x400) runs
            // all of them.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.member_count
                        viewModelMemberCount = viewModel.member_count;
                    }
                    // Moves the listener in slot 0 to the current member_count field, or drops it
                    // when that field or the view model is null. Skipping this after a view model
                    // swap would leave the old field observed.
                    updateRegistration(0, viewModelMemberCount);


                    if (viewModelMemberCount != null) {
                        // read viewModel.member_count.get()
                        viewModelMemberCountGet = viewModelMemberCount.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.createDate
                        viewModelCreateDate = viewModel.createDate;
                    }
                    updateRegistration(1, viewModelCreateDate);


                    if (viewModelCreateDate != null) {
                        // read viewModel.createDate.get()
                        viewModelCreateDateGet = viewModelCreateDate.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowConfirmAdd
                        viewModelIsShowConfirmAdd = viewModel.isShowConfirmAdd;
                    }
                    updateRegistration(2, viewModelIsShowConfirmAdd);


                    if (viewModelIsShowConfirmAdd != null) {
                        // read viewModel.isShowConfirmAdd.get()
                        viewModelIsShowConfirmAddGet = viewModelIsShowConfirmAdd.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.type_name
                        viewModelTypeName = viewModel.type_name;
                    }
                    updateRegistration(3, viewModelTypeName);


                    if (viewModelTypeName != null) {
                        // read viewModel.type_name.get()
                        viewModelTypeNameGet = viewModelTypeName.get();
                    }
            }
            // The commands are plain fields that are not observed. They are read again only when
            // the view model is set or everything is invalidated, so replacing a command on the
            // same view model has no effect on the click handlers.
            if ((dirtyFlags & 0xc00L) != 0) {


                    // read viewModel
                    viewModel = mViewModel;

                if (viewModel != null) {
                    // read viewModel.confirmAddCommand
                    viewModelConfirmAddCommand = viewModel.confirmAddCommand;
                    // read viewModel.addNowCommand
                    viewModelAddNowCommand = viewModel.addNowCommand;
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                    // read viewModel.refuseAddCommand
                    viewModelRefuseAddCommand = viewModel.refuseAddCommand;
                    // read viewModel.enterMainCommand
                    viewModelEnterMainCommand = viewModel.enterMainCommand;
                    // read viewModel.addApplicationCommand
                    viewModelAddApplicationCommand = viewModel.addApplicationCommand;
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowAddNow
                        viewModelIsShowAddNow = viewModel.isShowAddNow;
                    }
                    updateRegistration(4, viewModelIsShowAddNow);


                    if (viewModelIsShowAddNow != null) {
                        // read viewModel.isShowAddNow.get()
                        viewModelIsShowAddNowGet = viewModelIsShowAddNow.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVerify
                        viewModelIsVerify = viewModel.isVerify;
                    }
                    updateRegistration(5, viewModelIsVerify);


                    if (viewModelIsVerify != null) {
                        // read viewModel.isVerify.get()
                        viewModelIsVerifyGet = viewModelIsVerify.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVerify.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsVerifyGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVerifyGet);
                // Records which branch the isVerify value took in local bits 13 (true, 0x2000) or
                // 12 (false, 0x1000), following the flag mapping.
                if((dirtyFlags & 0xc20L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsVerifyGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVerifyGet) ? @drawable/ic_authentication : null
                    textTextCompanyNameAndroidDrawableIcAuthentication = androidxDatabindingViewDataBindingSafeUnboxViewModelIsVerifyGet ? getDrawableFromResource(textCompanyName, R.drawable.ic_authentication) : null;
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.havejoin
                        viewModelHavejoin = viewModel.havejoin;
                    }
                    updateRegistration(6, viewModelHavejoin);


                    if (viewModelHavejoin != null) {
                        // read viewModel.havejoin.get()
                        viewModelHavejoinGet = viewModelHavejoin.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    updateRegistration(7, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }


                    // A null bean leaves all four strings null, so the logo, name, description and
                    // manager texts are all set from null.
                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().user_name
                        viewModelEntityUserName = viewModelEntityGet.user_name;
                        // read viewModel.entity.get().name
                        viewModelEntityName = viewModelEntityGet.name;
                        // read viewModel.entity.get().description
                        viewModelEntityDescription = viewModelEntityGet.description;
                        // read viewModel.entity.get().logo_url
                        viewModelEntityLogoUrl = viewModelEntityGet.logo_url;
                    }
            }
            // Masks 0xd00 and 0xe00 equal 0xc00 plus bit 8 (0x100) and bit 9 (0x200), the same
            // single-field pattern as the blocks above.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowApplicationAdd
                        viewModelIsShowApplicationAdd = viewModel.isShowApplicationAdd;
                    }
                    updateRegistration(8, viewModelIsShowApplicationAdd);


                    if (viewModelIsShowApplicationAdd != null) {
                        // read viewModel.isShowApplicationAdd.get()
                        viewModelIsShowApplicationAddGet = viewModelIsShowApplicationAdd.get();
                    }
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInReview
                        viewModelIsInReview = viewModel.isInReview;
                    }
                    updateRegistration(9, viewModelIsInReview);


                    if (viewModelIsInReview != null) {
                        // read viewModel.isInReview.get()
                        viewModelIsInReviewGet = viewModelIsInReview.get();
                    }
            }
        }
        // Each view update below reuses the exact mask of the block that computed its value. A
        // view therefore changes only in a pass where its value was read fresh rather than left as
        // the null default.
        if ((dirtyFlags & 0xc10L) != 0) {

            ViewAdapter.isVisible(this.btnAddNow, viewModelIsShowAddNowGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // Every button gets its command on each view model change. A null view model passes
            // null commands to all six clickable views.
            ViewAdapter.onClickCommand(this.btnAddNow, viewModelAddNowCommand, false);
            ViewAdapter.onClickCommand(this.btnApplicationAdd, viewModelAddApplicationCommand, false);
            ViewAdapter.onClickCommand(this.btnConfirmAdd, viewModelConfirmAddCommand, false);
            ViewAdapter.onClickCommand(this.btnEnterMain, viewModelEnterMainCommand, false);
            ViewAdapter.onClickCommand(this.btnRefuseAdd, viewModelRefuseAddCommand, false);
            ViewAdapter.onClickCommand(this.imageBack, viewModelBackCommand, false);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            ViewAdapter.isVisible(this.btnApplicationAdd, viewModelIsShowApplicationAddGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // One flag drives both buttons, so the confirm and refuse actions always share the
            // same visibility value.
            ViewAdapter.isVisible(this.btnConfirmAdd, viewModelIsShowConfirmAddGet);
            ViewAdapter.isVisible(this.btnRefuseAdd, viewModelIsShowConfirmAddGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            ViewAdapter.isVisible(this.btnEnterMain, viewModelHavejoinGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // isInReview drives both btnInReview and textTips through the same value.
            ViewAdapter.isVisible(this.btnInReview, viewModelIsInReviewGet);
            ViewAdapter.isVisible(this.textTips, viewModelIsInReviewGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // The logo URL comes from the entity bean, and icon_member_error_photo is passed as a
            // drawable resource along with the other two arguments.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setRoundImageUri(this.imageLogo, viewModelEntityLogoUrl, 6, R.drawable.icon_member_error_photo, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCompanyName, viewModelEntityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDes, viewModelEntityDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textManager, viewModelEntityUserName);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // textCompanyName is written by two independent blocks. Its text follows entity
            // (0x80), while its right-hand drawable follows isVerify (0x20), so either can change
            // without touching the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.textCompanyName, textTextCompanyNameAndroidDrawableIcAuthentication);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMember, viewModelMemberCountGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTime, viewModelCreateDateGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textType, viewModelTypeNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.member_count
        flag 1 (0x2L): viewModel.createDate
        flag 2 (0x4L): viewModel.isShowConfirmAdd
        flag 3 (0x8L): viewModel.type_name
        flag 4 (0x10L): viewModel.isShowAddNow
        flag 5 (0x20L): viewModel.isVerify
        flag 6 (0x40L): viewModel.havejoin
        flag 7 (0x80L): viewModel.entity
        flag 8 (0x100L): viewModel.isShowApplicationAdd
        flag 9 (0x200L): viewModel.isInReview
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): invalidateAll
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVerify.get()) is false
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVerify.get()) is true
    flag mapping end*/
}
