/*
 * Binds a person-info screen's views to an OrganizationPersonalInfoViewModel through Android data
 * binding. The layout's views are located once into a 64-slot array. Which view-model values
 * changed is kept as bits in a single long of dirty flags. setViewModel (or setVariable with id 7)
 * and invalidateAll set broad bits and request a rebind, while each of the eleven observed
 * ObservableFields reports through onFieldChange, which sets its own bit. executeBindings then
 * takes and clears those bits under the object lock, reads only the affected view-model values,
 * re-registers listeners on the current observables, and writes texts, row visibility, a
 * verification icon, the avatar and click commands to the matching views.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class ActivityOrganizationPersonInfoBindingImpl extends ActivityOrganizationPersonInfoBinding {

    /**
     * No included layouts, so mapBindings has no include entries to resolve for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 27 to 63 of the bindings array; these views have ids but no
     * bound expressions, so mapBindings finds them by id, while slots 0 to 26 hold the views that
     * carry bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each put ties an id to a fixed slot that the private constructor casts to one specific
        // view type, so renumbering here must be matched in the cast list there or a
        // ClassCastException or wrong view results.
        sViewsWithIds.put(R.id.relativeTitle, 27);
        sViewsWithIds.put(R.id.scrollViewContent, 28);
        sViewsWithIds.put(R.id.relativeAvatar, 29);
        sViewsWithIds.put(R.id.textAvatar, 30);
        sViewsWithIds.put(R.id.imageArrowRight, 31);
        sViewsWithIds.put(R.id.textNickNameTag, 32);
        sViewsWithIds.put(R.id.viewDivider1, 33);
        sViewsWithIds.put(R.id.textSexTag, 34);
        sViewsWithIds.put(R.id.textStatusTag, 35);
        sViewsWithIds.put(R.id.viewDivider5, 36);
        sViewsWithIds.put(R.id.textOrganizationTag, 37);
        sViewsWithIds.put(R.id.viewDivider2, 38);
        sViewsWithIds.put(R.id.textPhoneTag, 39);
        sViewsWithIds.put(R.id.imagePhone, 40);
        sViewsWithIds.put(R.id.viewDivider4, 41);
        sViewsWithIds.put(R.id.textEmailTag, 42);
        sViewsWithIds.put(R.id.imageEmail, 43);
        sViewsWithIds.put(R.id.viewDivider3, 44);
        sViewsWithIds.put(R.id.textTelPhoneTag, 45);
        sViewsWithIds.put(R.id.imageTelPhone, 46);
        sViewsWithIds.put(R.id.viewDivider7, 47);
        sViewsWithIds.put(R.id.textQQTag, 48);
        sViewsWithIds.put(R.id.imageQQ, 49);
        sViewsWithIds.put(R.id.viewDivider8, 50);
        sViewsWithIds.put(R.id.textWeChatTag, 51);
        sViewsWithIds.put(R.id.imageWeChat, 52);
        sViewsWithIds.put(R.id.viewDivider9, 53);
        sViewsWithIds.put(R.id.textContactAddressTag, 54);
        sViewsWithIds.put(R.id.imageContactAddress, 55);
        sViewsWithIds.put(R.id.viewDivider10, 56);
        sViewsWithIds.put(R.id.textSiteTag, 57);
        sViewsWithIds.put(R.id.imageSite, 58);
        sViewsWithIds.put(R.id.viewDivider6, 59);
        sViewsWithIds.put(R.id.textAddMoreContactTag, 60);
        sViewsWithIds.put(R.id.textPrivateTag, 61);
        sViewsWithIds.put(R.id.imagePrivate, 62);
        sViewsWithIds.put(R.id.textPrivate, 63);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout innerLayout;
    /**
     * rootLayout (slot 0) and innerLayout (slot 1) are only held and untagged in the constructor;
     * executeBindings never writes to either of them.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * mapBindings walks the view tree under root once and returns an Object array of 64 slots, one
     * per indexed view (0 to 63), which the private constructor then unpacks, so the view lookup
     * is done a single time per binding.
     */
    public ActivityOrganizationPersonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to its view type and hands the views to the superclass; the 11 is the
     * number of local observable ids (0 to 10) the base class keeps listener slots for, matching
     * the indices used by updateRegistration and the cases in onFieldChange.
     */
    private ActivityOrganizationPersonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.talnetro.workapps.view.MyRelativeTitle) bindings[27]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ScrollView) bindings[28]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[51]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[53]
            );
        // Slots 0 to 26 are the views with binding expressions; clearing each tag removes the
        // marker mapBindings used to find the view, so the tag does not linger on the view after
        // binding.
        this.imagePersonAvatar.setTag(null);
        this.rootLayout =  (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout =  (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.relativeAddMoreContact.setTag(null);
        this.relativeContactAddress.setTag(null);
        this.relativeEmail.setTag(null);
        this.relativeNickName.setTag(null);
        this.relativeOrganization.setTag(null);
        this.relativePhone.setTag(null);
        this.relativePrivate.setTag(null);
        this.relativeQQ.setTag(null);
        this.relativeSex.setTag(null);
        this.relativeSite.setTag(null);
        this.relativeStatus.setTag(null);
        this.relativeTelPhone.setTag(null);
        this.relativeWeChat.setTag(null);
        this.textContactAddress.setTag(null);
        this.textEmail.setTag(null);
        this.textNickName.setTag(null);
        this.textOrganization.setTag(null);
        this.textPhone.setTag(null);
        this.textQQ.setTag(null);
        this.textSex.setTag(null);
        this.textSite.setTag(null);
        this.textStatus.setTag(null);
        this.textTelPhone.setTag(null);
        this.textWeChat.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // The flag field starts with every bit set, but invalidateAll replaces that with the
        // single invalidate bit, which still makes the first executeBindings pass fill in every
        // view.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 12 (0x1000), dropping any other pending bits; nothing is lost
     * because every mask tested in executeBindings includes 0x1000, for example 0x1000 & 0x1801 is
     * non-zero, so the WeChat row and every other view is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Reports true from any data change, view-model change or invalidation until the next
     * executeBindings takes and zeroes the flags; the read is locked because flag updates happen
     * under the same lock.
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
     * Accepts only variable id 7, the view model, and returns false for any other id without
     * changing state; a non-null value of another type for id 7 fails the cast with
     * ClassCastException, while null is accepted and clears the view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.organization.OrganizationPersonalInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 11 (0x800) is part of every mask in executeBindings, so a new view model, or null,
     * refreshes every view and moves all listener registrations to the new model's observables;
     * notifyPropertyChanged(7) tells observers of this binding that the variable changed before
     * the rebind is requested.
     */
    public void setViewModel(@Nullable com.talnetro.workapps.ui.organization.OrganizationPersonalInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * localFieldId is the index given to updateRegistration in executeBindings, and id n sets bit
     * 1 << n in its handler, so the case numbers here, the registration indices and the flag
     * mapping must stay aligned; an unknown id returns false, which schedules no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmptyWeChat((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmptyContactAddress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNowStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsNeedMoreContact((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsEmptySite((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsEmptyQQ((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsEmptyTel((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsVerify((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelOrganizationName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.talnetro.workapps.bean.addressbook.MemberBean>) object, fieldId);
            case 10 :
                return onChangeViewModelSex((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (fieldId 0, the id an ObservableField reports when its value is
     * replaced) marks bit 0x1; returning true asks the base class to schedule a rebind, which then
     * refreshes just the WeChat row's visibility.
     */
    private boolean onChangeViewModelIsEmptyWeChat(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmptyWeChat, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Sets bit 0x2 for a whole-value change of the contact-address emptiness flag; only masks
     * 0x1802 test it, so only that row's visibility is recomputed.
     */
    private boolean onChangeViewModelIsEmptyContactAddress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmptyContactAddress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Sets bit 0x4 when the status text observable reports a whole-value change, which later
     * rewrites only textStatus.
     */
    private boolean onChangeViewModelNowStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelNowStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Sets bit 0x8 so the next pass re-reads isNeedMoreContact and updates only the
     * add-more-contact row's visibility.
     */
    private boolean onChangeViewModelIsNeedMoreContact(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNeedMoreContact, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * Sets bit 0x10; the next pass re-reads the site emptiness flag and shows or hides the site
     * row.
     */
    private boolean onChangeViewModelIsEmptySite(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmptySite, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    /**
     * Sets bit 0x20; with flags of just 0x20 the pass matches only the 0x1820 tests, so only the
     * QQ row's visibility changes.
     */
    private boolean onChangeViewModelIsEmptyQQ(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmptyQQ, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    /**
     * Sets bit 0x40 for the telephone emptiness flag, which feeds only the telephone row's
     * visibility.
     */
    private boolean onChangeViewModelIsEmptyTel(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmptyTel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    /**
     * Sets bit 0x80 so the next pass recomputes the verification icon drawn to the left of the
     * organization text.
     */
    private boolean onChangeViewModelIsVerify(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsVerify, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    /**
     * Sets bit 0x100 so only the organization name text is re-read and rewritten.
     */
    private boolean onChangeViewModelOrganizationName(androidx.databinding.ObservableField<java.lang.String> ViewModelOrganizationName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    /**
     * Sets bit 0x200 when the whole MemberBean is replaced, which refreshes the avatar and all
     * eight entity-backed texts together.
     */
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.talnetro.workapps.bean.addressbook.MemberBean> ViewModelEntity, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    /**
     * Sets bit 0x400 so the next pass rewrites only the sex text.
     */
    private boolean onChangeViewModelSex(androidx.databinding.ObservableField<java.lang.String> ViewModelSex, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }

    /**
     * Runs one rebind pass in two phases: first it reads values for each group whose mask hits the
     * taken flags, then it writes only the views whose mask hits. Each mask is one field bit plus
     * 0x1800 (view model replaced or invalidate all), so a pass with flags 0x20 reads and writes
     * only the QQ group, while 0x800 or 0x1000 touches everything.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass sets a fresh bit and is handled by the following pass instead of being cleared
        // unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or an observable is null;
        // a group skipped by its mask also keeps its defaults, but its write below is skipped by
        // the same mask, so those defaults never reach a view.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyWeChat = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEmptyWeChat = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyContactAddress = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEmptyContactAddress = null;
        boolean viewModelIsVerifyGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptySite = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyQQ = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyTel = false;
        com.talnetro.workapps.ui.organization.OrganizationPersonalInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelSexGetValue1 = null;
        java.lang.String viewModelSexGetValue = null;
        com.talnetro.workapps.bean.addressbook.MemberBean viewModelEntityGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNowStatus = null;
        android.graphics.drawable.Drawable viewModelIsVerifyDrawable = null;
        java.lang.String viewModelEntityGetWeixin = null;
        java.lang.String viewModelNowStatusGetValue = null;
        androidx.databinding.ObservableField<com.talnetro.workapps.bean.addressbook.MemberBean> viewModelEntity = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSex = null;
        java.lang.Boolean viewModelIsNeedMoreContactGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrganizationName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsNeedMoreContact = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyWeChat1 = null;
        java.lang.String viewModelOrganizationNameGetValue = null;
        java.lang.String viewModelEntityGetEmail = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyContactAddress1 = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptySite1 = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyQQ1 = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyTel1 = null;
        java.lang.String viewModelEntityGetAddress = null;
        java.lang.String viewModelEntityGetName = null;
        java.lang.String viewModelEntityGetWebsite = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsVerify = null;
        java.lang.String viewModelEntityGetQq = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEmptySite = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEmptyQQ = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEmptyTel = null;
        java.lang.String viewModelEntityGetMobile = null;
        java.lang.String viewModelEntityGetTelephone = null;
        java.lang.String viewModelEntityGetAvatarUrl = null;
        BindingCommand viewModelAddMoreContact = null;
        BindingCommand viewModelContactAddressCommand = null;
        BindingCommand viewModelEmailCommand = null;
        BindingCommand viewModelNickNameCommand = null;
        BindingCommand viewModelOrganizationDetailCommand = null;
        BindingCommand viewModelPhoneCommand = null;
        BindingCommand viewModelPrivateCommand = null;
        BindingCommand viewModelQqCommand = null;
        BindingCommand viewModelSexCommand = null;
        BindingCommand viewModelSiteCommand = null;
        BindingCommand viewModelSetStatusCommand = null;
        BindingCommand viewModelTelPhoneCommand = null;
        BindingCommand viewModelWeChatCommand = null;

        // 0x1fff covers bits 0 to 12; bits 13 and 14 are left out because they are only set on the
        // local copy further down.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Commands are plain fields with no listener, so they are read only when the view
            // model is set or all is invalidated; replacing a command field on the view model
            // later does not reach its view until one of those happens.
            if ((dirtyFlags & 0x1800L) != 0) {
                // With a null view model every command stays null and null is passed to each
                // onClickCommand call below.
                if (viewModel != null) {
                    // read viewModel.organizationDetailCommand
                    viewModelOrganizationDetailCommand = viewModel.organizationDetailCommand;
                    // read viewModel.qqCommand
                    viewModelQqCommand = viewModel.qqCommand;
                    // read viewModel.sexCommand
                    viewModelSexCommand = viewModel.sexCommand;
                    // read viewModel.phoneCommand
                    viewModelPhoneCommand = viewModel.phoneCommand;
                    // read viewModel.nickNameCommand
                    viewModelNickNameCommand = viewModel.nickNameCommand;
                    // read viewModel.privateCommand
                    viewModelPrivateCommand = viewModel.privateCommand;
                    // read viewModel.siteCommand
                    viewModelSiteCommand = viewModel.siteCommand;
                    // read viewModel.telPhoneCommand
                    viewModelTelPhoneCommand = viewModel.telPhoneCommand;
                    // read viewModel.setStatusCommand
                    viewModelSetStatusCommand = viewModel.setStatusCommand;
                    // read viewModel.emailCommand
                    viewModelEmailCommand = viewModel.emailCommand;
                    // read viewModel.weChatCommand
                    viewModelWeChatCommand = viewModel.weChatCommand;
                    // read viewModel.contactAddressCommand
                    viewModelContactAddressCommand = viewModel.contactAddressCommand;
                    // read viewModel.addMoreContact
                    viewModelAddMoreContact = viewModel.addMoreContact;
                }
            }


            // WeChat group, run for bit 0 or bits 11 and 12.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmptyWeChat
                        viewModelIsEmptyWeChat = viewModel.isEmptyWeChat;
                    }
                    // Registers a listener under local id 0 on the current observable and drops
                    // one held for a previous observable; with a null view model null is passed,
                    // which leaves no listener in that slot. Changes then return through
                    // onFieldChange case 0.
                    updateRegistration(0, viewModelIsEmptyWeChat);


                    // safeUnbox turns a null Boolean into false and the result is negated, so the
                    // row shows on false, on a null value or a null view model (passing true), and
                    // is hidden only for true.
                    if (viewModelIsEmptyWeChat != null) {
                        // read viewModel.isEmptyWeChat.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyWeChat1 = viewModelIsEmptyWeChat.get();
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyWeChat.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyWeChat = !androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyWeChat1);
            }
            // Contact-address group with local id 1 and bit 0x2, using the same null-to-false
            // unboxing and negation as the WeChat group.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmptyContactAddress
                        viewModelIsEmptyContactAddress = viewModel.isEmptyContactAddress;
                    }
                    updateRegistration(1, viewModelIsEmptyContactAddress);


                    if (viewModelIsEmptyContactAddress != null) {
                        // read viewModel.isEmptyContactAddress.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyContactAddress1 = viewModelIsEmptyContactAddress.get();
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyContactAddress.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyContactAddress = !androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyContactAddress1);
            }
            // Status text group; the string is passed on unchanged, so a null observable or value
            // becomes a null text.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nowStatus
                        viewModelNowStatus = viewModel.nowStatus;
                    }
                    updateRegistration(2, viewModelNowStatus);


                    if (viewModelNowStatus != null) {
                        // read viewModel.nowStatus.get()
                        viewModelNowStatusGetValue = viewModelNowStatus.get();
                    }
            }
            // Unlike the emptiness flags, isNeedMoreContact is passed to isVisible as a Boolean
            // without unboxing or negation, so true means shown and null can reach the adapter
            // when the view model or value is null.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNeedMoreContact
                        viewModelIsNeedMoreContact = viewModel.isNeedMoreContact;
                    }
                    updateRegistration(3, viewModelIsNeedMoreContact);


                    if (viewModelIsNeedMoreContact != null) {
                        // read viewModel.isNeedMoreContact.get()
                        viewModelIsNeedMoreContactGetValue = viewModelIsNeedMoreContact.get();
                    }
            }
            // Site group, local id 4 and bit 0x10, negated after null-to-false unboxing like the
            // other emptiness flags.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmptySite
                        viewModelIsEmptySite = viewModel.isEmptySite;
                    }
                    updateRegistration(4, viewModelIsEmptySite);


                    if (viewModelIsEmptySite != null) {
                        // read viewModel.isEmptySite.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptySite1 = viewModelIsEmptySite.get();
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptySite.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptySite = !androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptySite1);
            }
            // QQ group, local id 5 and bit 0x20, with the same inversion: a true emptiness flag
            // yields false for visibility.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmptyQQ
                        viewModelIsEmptyQQ = viewModel.isEmptyQQ;
                    }
                    updateRegistration(5, viewModelIsEmptyQQ);


                    if (viewModelIsEmptyQQ != null) {
                        // read viewModel.isEmptyQQ.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyQQ1 = viewModelIsEmptyQQ.get();
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyQQ.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyQQ = !androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyQQ1);
            }
            // Telephone group, local id 6 and bit 0x40, inverted the same way.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmptyTel
                        viewModelIsEmptyTel = viewModel.isEmptyTel;
                    }
                    updateRegistration(6, viewModelIsEmptyTel);


                    if (viewModelIsEmptyTel != null) {
                        // read viewModel.isEmptyTel.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyTel1 = viewModelIsEmptyTel.get();
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyTel.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyTel = !androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyTel1);
            }
            // Verification group; a null observable or null value both yield false, so no icon is
            // shown.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVerify
                        viewModelIsVerify = viewModel.isVerify;
                    }
                    updateRegistration(7, viewModelIsVerify);


                    if (viewModelIsVerify != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVerify.get())
                        viewModelIsVerifyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVerify.get());
                    }
                // Bits 13 and 14 only record on the local copy which branch was taken; they are
                // never written back to mDirtyFlags and no write below tests them.
                if((dirtyFlags & 0x1880L) != 0) {
                    if(viewModelIsVerifyGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read viewModel.isVerify.get() ? @drawable/ic_authentication : null
                viewModelIsVerifyDrawable = ((viewModelIsVerifyGetValue) ? (getDrawableFromResource(textOrganization, R.drawable.ic_authentication)) : (null));
            }
            // Organization name group, local id 8 and bit 0x100; the string may be null and is
            // passed on unchanged.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.organizationName
                        viewModelOrganizationName = viewModel.organizationName;
                    }
                    updateRegistration(8, viewModelOrganizationName);


                    if (viewModelOrganizationName != null) {
                        // read viewModel.organizationName.get()
                        viewModelOrganizationNameGetValue = viewModelOrganizationName.get();
                    }
            }
            // Entity group, local id 9 and bit 0x200; only the ObservableField holding the
            // MemberBean is registered, not the bean's own fields.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    updateRegistration(9, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGetValue = viewModelEntity.get();
                    }


                    // With a null entity every text and the avatar URL stay null and the writes
                    // below still run, clearing the texts. Because no listener watches the bean's
                    // fields, editing one in place does not refresh the views until the entity
                    // observable reports a change or the binding is invalidated.
                    if (viewModelEntityGetValue != null) {
                        // read viewModel.entity.get().weixin
                        viewModelEntityGetWeixin = viewModelEntityGetValue.weixin;
                        // read viewModel.entity.get().qq
                        viewModelEntityGetQq = viewModelEntityGetValue.qq;
                        // read viewModel.entity.get().email
                        viewModelEntityGetEmail = viewModelEntityGetValue.email;
                        // read viewModel.entity.get().address
                        viewModelEntityGetAddress = viewModelEntityGetValue.address;
                        // read viewModel.entity.get().name
                        viewModelEntityGetName = viewModelEntityGetValue.name;
                        // read viewModel.entity.get().website
                        viewModelEntityGetWebsite = viewModelEntityGetValue.website;
                        // read viewModel.entity.get().avatar_url
                        viewModelEntityGetAvatarUrl = viewModelEntityGetValue.avatar_url;
                        // read viewModel.entity.get().telephone
                        viewModelEntityGetTelephone = viewModelEntityGetValue.telephone;
                        // read viewModel.entity.get().mobile
                        viewModelEntityGetMobile = viewModelEntityGetValue.mobile;
                    }
            }
            // Sex group, local id 10 and bit 0x400.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sex
                        viewModelSex = viewModel.sex;
                    }
                    updateRegistration(10, viewModelSex);


                    // The value copied into viewModelSexGetValue1 below is the same string or
                    // null, and that copy is what the sex text receives.
                    if (viewModelSex != null) {
                        // read viewModel.sex.get()
                        viewModelSexGetValue = viewModelSex.get();
                    }
               // read (viewModel.sex.get())
                viewModelSexGetValue1 = (viewModelSexGetValue);
            }
        }
        // Shares mask 0x1a00 with the read phase, so the avatar and the eight texts are rewritten
        // together whenever the entity or the view model changes.
        if ((dirtyFlags & 0x1a00L) != 0) {

            // Passes the avatar URL, which may be null, together with the default member photo
            // resource to the circle-image adapter.
            ViewAdapter.setCircleImageUri(this.imagePersonAvatar, viewModelEntityGetAvatarUrl, com.talnetro.workapps.R.drawable.default_member_photo_48, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textContactAddress, viewModelEntityGetAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEmail, viewModelEntityGetEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNickName, viewModelEntityGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPhone, viewModelEntityGetMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textQQ, viewModelEntityGetQq);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSite, viewModelEntityGetWebsite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTelPhone, viewModelEntityGetTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textWeChat, viewModelEntityGetWeixin);
        }
        // Receives the raw Boolean read above, which may be null when the view model or its value
        // is null.
        if ((dirtyFlags & 0x1808L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.relativeAddMoreContact, viewModelIsNeedMoreContactGetValue);
        }
        // Rewires all thirteen row click handlers at once, each to its own command from the
        // current view model, or to null when there is none.
        if ((dirtyFlags & 0x1800L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativeAddMoreContact, viewModelAddMoreContact, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativeContactAddress, viewModelContactAddressCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativeEmail, viewModelEmailCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativeNickName, viewModelNickNameCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativeOrganization, viewModelOrganizationDetailCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativePhone, viewModelPhoneCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativePrivate, viewModelPrivateCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativeQQ, viewModelQqCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativeSex, viewModelSexCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativeSite, viewModelSiteCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativeStatus, viewModelSetStatusCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativeTelPhone, viewModelTelPhoneCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativeWeChat, viewModelWeChatCommand, false);
        }
        // The contact-address row gets the inverted emptiness flag, so the row is shown when the
        // address is not marked empty.
        if ((dirtyFlags & 0x1802L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.relativeContactAddress, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyContactAddress);
        }
        // Shows the QQ row unless isEmptyQQ holds true.
        if ((dirtyFlags & 0x1820L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.relativeQQ, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyQQ);
        }
        // Shows the site row unless isEmptySite holds true.
        if ((dirtyFlags & 0x1810L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.relativeSite, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptySite);
        }
        // Shows the telephone row unless isEmptyTel holds true.
        if ((dirtyFlags & 0x1840L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.relativeTelPhone, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyTel);
        }
        // Shows the WeChat row unless isEmptyWeChat holds true.
        if ((dirtyFlags & 0x1801L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.relativeWeChat, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyWeChat);
        }
        // Sets the authentication icon as the left drawable when verified, or null to remove it,
        // so an icon never lingers after the flag turns false.
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.textOrganization, viewModelIsVerifyDrawable);
        }
        // Uses mask 0x1900, separate from the icon's 0x1880, so a name change does not recompute
        // the icon and an icon change does not rewrite the name.
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOrganization, viewModelOrganizationNameGetValue);
        }
        // Writes the sex string, or null to clear the text when the view model or value is null.
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSex, viewModelSexGetValue1);
        }
        // Writes the status string last; like the other text writes it runs only when bit 0x4 or
        // bits 11 and 12 were taken this pass.
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textStatus, viewModelNowStatusGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEmptyWeChat
        flag 1 (0x2L): viewModel.isEmptyContactAddress
        flag 2 (0x4L): viewModel.nowStatus
        flag 3 (0x8L): viewModel.isNeedMoreContact
        flag 4 (0x10L): viewModel.isEmptySite
        flag 5 (0x20L): viewModel.isEmptyQQ
        flag 6 (0x40L): viewModel.isEmptyTel
        flag 7 (0x80L): viewModel.isVerify
        flag 8 (0x100L): viewModel.organizationName
        flag 9 (0x200L): viewModel.entity
        flag 10 (0x400L): viewModel.sex
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): invalidate all
        flag 13 (0x2000L): viewModel.isVerify.get() is false
        flag 14 (0x4000L): viewModel.isVerify.get() is true
    flag mapping end*/
}
