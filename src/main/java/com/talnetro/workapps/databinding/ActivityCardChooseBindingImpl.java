/*
 * Binds a CardChooseContactViewModel to the contact-card selection layout. Contact strings from
 * the view model's member bean fill text views, nine observable flags drive row visibility, and
 * seven commands become check-change handlers on the check boxes. The constructor pulls 35 views
 * from the inflated tree, then invalidateAll schedules the first pass. Observable changes and
 * setViewModel set bits in mDirtyFlags under a lock and request a rebind; executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. The same pass
 * refreshes listener registrations, so replacing the view model moves them to the new observables.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.xchat.CardChooseContactViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter;

/**
 * Adds the views that have no public field, the dirty-bit tracking and the binding logic to the
 * abstract base.
 */
public class ActivityCardChooseBindingImpl extends ActivityCardChooseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings builds no child bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression go in slots 31 to 34, after the
        // expression-bound views in slots 0 to 30; mapBindings stores each view found with one of
        // these ids in the mapped slot.
        sViewsWithIds.put(R.id.relativeTitle, 31);
        sViewsWithIds.put(R.id.checkName, 32);
        sViewsWithIds.put(R.id.textAddressTag, 33);
        sViewsWithIds.put(R.id.textSiteTag, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The number after mboundView is the bindings slot the view came from, for example
     * mboundView10 is bindings[10]; these views are reachable only inside this class.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView20;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.RelativeLayout mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.RelativeLayout mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;

    /**
     * mapBindings walks the root's view tree and returns an array of 35 entries, one per slot,
     * which the private constructor casts into fields.
     */
    public ActivityCardChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityCardChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields match the nine observables registered in executeBindings under ids 0
        // to 8. The casts must follow the base constructor's parameter order, so checkName comes
        // from slot 32 and relativeTitle from slot 31, both id-only slots.
        super(bindingComponent, root, 9
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[19]
            , (com.talnetro.workapps.view.MyRelativeTitle) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            );
        // Once stored in fields, the expression-bound views have their layout tags reset to null;
        // the id-only views from slots 31 to 34 are left untouched.
        this.checkAddress.setTag(null);
        this.checkEmail.setTag(null);
        this.checkPhone.setTag(null);
        this.checkQQ.setTag(null);
        this.checkSite.setTag(null);
        this.checkTel.setTag(null);
        this.checkWeChat.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.RelativeLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.RelativeLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.RelativeLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.textEmailTag.setTag(null);
        this.textNameTag.setTag(null);
        this.textPhoneTag.setTag(null);
        this.textQQTag.setTag(null);
        this.textTelPhoneTag.setTag(null);
        this.textWeChatTag.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x400 and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs, dropping any pending bits. Nothing is lost, because every mask
     * tested in executeBindings includes 0x400. For example, 0x400 & 0x601 = 0x400, so the email
     * row is rebound, and the static label texts guarded only by 0x400 are set too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings still has work; there are no included child
        // bindings whose state would also need checking.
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
        // Id 7 is the only variable accepted, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id changes nothing and returns false. An object of the
        // wrong type makes the cast throw ClassCastException.
        if (7 == variableId) {
            setViewModel((CardChooseContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is accepted: executeBindings then reads no fields, drops the listeners on
     * the old observables and binds null or false values.
     */
    public void setViewModel(@Nullable CardChooseContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in bit 9 so changes already pending are kept. Every mask in executeBindings
            // includes 0x200, so a new view model causes every field to be reread; only the static
            // labels are skipped.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(7);
        // Only requests the rebind; executeBindings runs later, not inside this call.
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration in executeBindings, and each id n maps to
     * dirty bit 1 << n; for example, id 4 for isHaveContent sets 0x10. Returning true tells the
     * base class to request a rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsHaveEmail((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsHaveAddress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMemberBean((androidx.databinding.ObservableField<com.talnetro.workapps.bean.addressbook.MemberBean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsHaveWeChat((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsHaveContent((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsHaveSite((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsHaveQQ((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsHaveTel((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsHavePhone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId BR._all, which ObservableField reports when set replaces its value, marks the
     * field dirty; any other property id is ignored and returns false.
     */
    private boolean onChangeViewModelIsHaveEmail(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHaveEmail, int fieldId) {
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the email handler, recording a changed isHaveAddress in bit 1.
     */
    private boolean onChangeViewModelIsHaveAddress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHaveAddress, int fieldId) {
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 covers the whole member bean, so one new bean value rebinds all eight contact text
     * views at once.
     */
    private boolean onChangeViewModelMemberBean(androidx.databinding.ObservableField<com.talnetro.workapps.bean.addressbook.MemberBean> ViewModelMemberBean, int fieldId) {
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3, read only by the WeChat row's visibility section.
     */
    private boolean onChangeViewModelIsHaveWeChat(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHaveWeChat, int fieldId) {
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 drives both content views, one shown with the flag and one with its negation.
     */
    private boolean onChangeViewModelIsHaveContent(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHaveContent, int fieldId) {
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5, read only by the site row's visibility section.
     */
    private boolean onChangeViewModelIsHaveSite(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHaveSite, int fieldId) {
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6, read only by the QQ row's visibility section.
     */
    private boolean onChangeViewModelIsHaveQQ(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHaveQQ, int fieldId) {
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7, read only by the tel row's visibility section.
     */
    private boolean onChangeViewModelIsHaveTel(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHaveTel, int fieldId) {
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8, read only by the phone row's visibility section.
     */
    private boolean onChangeViewModelIsHavePhone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHavePhone, int fieldId) {
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock before doing any work. A change that arrives
     * during this pass therefore sets a fresh bit and triggers another pass instead of being lost.
     * Each later section tests its own bit together with 0x200 and 0x400.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false, so a null view model, observable or bean leaves the
        // matching view bound to null or false.
        java.lang.String name = null;
        java.lang.String emailNumber = null;
        java.lang.String telephoneNumber = null;
        java.lang.Boolean viewModelIsHaveSite = null;
        BindingCommand<java.lang.Boolean> viewModelEmailCommandOnCheckedChange = null;
        BindingCommand<java.lang.Boolean> viewModelPhoneCommandOnCheckedChange = null;
        BindingCommand<java.lang.Boolean> viewModelSiteCommandOnCheckedChange = null;
        java.lang.Boolean viewModelIsHavePhone = null;
        java.lang.String weixinNumber = null;
        BindingCommand<java.lang.Boolean> viewModelWechatCommandOnCheckedChange = null;
        java.lang.Boolean viewModelIsHaveEmail = null;
        java.lang.String QqNumber = null;
        BindingCommand<java.lang.Boolean> viewModelQqCommandOnCheckedChange = null;
        java.lang.Boolean viewModelIsHaveContent = null;
        java.lang.Boolean viewModelIsHaveQQ = null;
        java.lang.Boolean viewModelIsHaveAddress = null;
        com.talnetro.workapps.ui.xchat.CardChooseContactViewModel viewModel = mViewModel;
        java.lang.String address = null;
        java.lang.String website = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHaveEmail1 = null;
        java.lang.String mobilePhone = null;
        java.lang.Boolean viewModelIsHaveWeChat = null;
        BindingCommand<java.lang.Boolean> viewModelAddressCommandOnCheckedChange = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHavePhone1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHaveQQ1 = null;
        BindingCommand<java.lang.Boolean> viewModelTelCommandOnCheckedChange = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHaveAddress1 = null;
        boolean isHaveContentGetValue = false;
        java.lang.Boolean viewModelIsHaveTel = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHaveContent1 = null;
        androidx.databinding.ObservableField<com.talnetro.workapps.bean.addressbook.MemberBean> viewModelMemberBean = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHaveWeChat1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHaveTel1 = null;
        com.talnetro.workapps.bean.addressbook.MemberBean viewModelMemberBeanGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHaveSite1 = null;

        // 0x7ff covers all eleven bits, 0 to 10; with no bit set nothing is read, and every later
        // check fails as well.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHaveEmail
                        viewModelIsHaveEmail1 = viewModel.isHaveEmail;
                    }
                    // Called even when the field is null: the listener on an old view model's
                    // observable is removed, and a new observable, if any, is watched under id 0.
                    updateRegistration(0, viewModelIsHaveEmail1);


                    if (viewModelIsHaveEmail1 != null) {
                        // read viewModel.isHaveEmail.get()
                        viewModelIsHaveEmail = viewModelIsHaveEmail1.get();
                    }
            }
            // Same pattern under registration id 1, matching case 1 in onFieldChange.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHaveAddress
                        viewModelIsHaveAddress1 = viewModel.isHaveAddress;
                    }
                    updateRegistration(1, viewModelIsHaveAddress1);


                    if (viewModelIsHaveAddress1 != null) {
                        // read viewModel.isHaveAddress.get()
                        viewModelIsHaveAddress = viewModelIsHaveAddress1.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.memberBean
                        viewModelMemberBean = viewModel.memberBean;
                    }
                    // Registration id 2 matches case 2 in onFieldChange, so a new bean value sets
                    // bit 2.
                    updateRegistration(2, viewModelMemberBean);


                    if (viewModelMemberBean != null) {
                        // read viewModel.memberBean.get()
                        viewModelMemberBeanGet = viewModelMemberBean.get();
                    }


                    // The bean's string fields are read directly and are not observed. Changing
                    // one of them in place does not rebind; only setting a new value on memberBean
                    // does. If the bean is null, all eight strings stay null.
                    if (viewModelMemberBeanGet != null) {
                        // read viewModel.memberBean.get().telephone
                        telephoneNumber = viewModelMemberBeanGet.telephone;
                        // read viewModel.memberBean.get().weixin
                        weixinNumber = viewModelMemberBeanGet.weixin;
                        // read viewModel.memberBean.get().email
                        emailNumber = viewModelMemberBeanGet.email;
                        // read viewModel.memberBean.get().mobile
                        mobilePhone = viewModelMemberBeanGet.mobile;
                        // read viewModel.memberBean.get().address
                        address = viewModelMemberBeanGet.address;
                        // read viewModel.memberBean.get().website
                        website = viewModelMemberBeanGet.website;
                        // read viewModel.memberBean.get().qq
                        QqNumber = viewModelMemberBeanGet.qq;
                        // read viewModel.memberBean.get().name
                        name = viewModelMemberBeanGet.name;
                    }
            }
            // Mask 0x600 holds only bits 9 and 10: the commands are plain fields with no
            // registration, so they are reread only when the view model is replaced or everything
            // is invalidated.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wechatCommand
                        viewModelWechatCommandOnCheckedChange = viewModel.wechatCommand;
                        // read viewModel.qqCommand
                        viewModelQqCommandOnCheckedChange = viewModel.qqCommand;
                        // read viewModel.emailCommand
                        viewModelEmailCommandOnCheckedChange = viewModel.emailCommand;
                        // read viewModel.phoneCommand
                        viewModelPhoneCommandOnCheckedChange = viewModel.phoneCommand;
                        // read viewModel.siteCommand
                        viewModelSiteCommandOnCheckedChange = viewModel.siteCommand;
                        // read viewModel.telCommand
                        viewModelTelCommandOnCheckedChange = viewModel.telCommand;
                        // read viewModel.addressCommand
                        viewModelAddressCommandOnCheckedChange = viewModel.addressCommand;
                    }
            }
            // Registration id 3; ids 5 to 8 below follow the same read-register-get pattern for
            // the other rows.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHaveWeChat
                        viewModelIsHaveWeChat1 = viewModel.isHaveWeChat;
                    }
                    updateRegistration(3, viewModelIsHaveWeChat1);


                    if (viewModelIsHaveWeChat1 != null) {
                        // read viewModel.isHaveWeChat.get()
                        viewModelIsHaveWeChat = viewModelIsHaveWeChat1.get();
                    }
            }
            // safeUnbox turns a null Boolean into false, so a null isHaveContent still gives
            // isHaveContentGetValue the value true.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHaveContent
                        viewModelIsHaveContent1 = viewModel.isHaveContent;
                    }
                    updateRegistration(4, viewModelIsHaveContent1);


                    if (viewModelIsHaveContent1 != null) {
                        // read viewModel.isHaveContent.get()
                        viewModelIsHaveContent = viewModelIsHaveContent1.get();
                    }


                    // read !viewModel.isHaveContent.get()
                    isHaveContentGetValue = !ViewDataBinding.safeUnbox(viewModelIsHaveContent);
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHaveSite
                        viewModelIsHaveSite1 = viewModel.isHaveSite;
                    }
                    updateRegistration(5, viewModelIsHaveSite1);


                    if (viewModelIsHaveSite1 != null) {
                        // read viewModel.isHaveSite.get()
                        viewModelIsHaveSite = viewModelIsHaveSite1.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHaveQQ
                        viewModelIsHaveQQ1 = viewModel.isHaveQQ;
                    }
                    updateRegistration(6, viewModelIsHaveQQ1);


                    if (viewModelIsHaveQQ1 != null) {
                        // read viewModel.isHaveQQ.get()
                        viewModelIsHaveQQ = viewModelIsHaveQQ1.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHaveTel
                        viewModelIsHaveTel1 = viewModel.isHaveTel;
                    }
                    updateRegistration(7, viewModelIsHaveTel1);


                    if (viewModelIsHaveTel1 != null) {
                        // read viewModel.isHaveTel.get()
                        viewModelIsHaveTel = viewModelIsHaveTel1.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHavePhone
                        viewModelIsHavePhone1 = viewModel.isHavePhone;
                    }
                    updateRegistration(8, viewModelIsHavePhone1);


                    if (viewModelIsHavePhone1 != null) {
                        // read viewModel.isHavePhone.get()
                        viewModelIsHavePhone = viewModelIsHavePhone1.get();
                    }
            }
        }
        // Attaches each command as its check box's check-change handler; with a null view model a
        // null command is passed on as is.
        if ((dirtyFlags & 0x600L) != 0) {

            ViewAdapter.setCheckedChanged(this.checkAddress, viewModelAddressCommandOnCheckedChange);
            ViewAdapter.setCheckedChanged(this.checkEmail, viewModelEmailCommandOnCheckedChange);
            ViewAdapter.setCheckedChanged(this.checkPhone, viewModelPhoneCommandOnCheckedChange);
            ViewAdapter.setCheckedChanged(this.checkQQ, viewModelQqCommandOnCheckedChange);
            ViewAdapter.setCheckedChanged(this.checkSite, viewModelSiteCommandOnCheckedChange);
            ViewAdapter.setCheckedChanged(this.checkTel, viewModelTelCommandOnCheckedChange);
            ViewAdapter.setCheckedChanged(this.checkWeChat, viewModelWechatCommandOnCheckedChange);
        }
        // All eight text views share the member-bean mask, matching the single bit 2 that covers
        // the whole bean.
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, telephoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, QqNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, weixinNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, emailNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, address);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, website);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mobilePhone);
        }
        // Each row container's visibility follows its own flag, passed as the raw Boolean, which
        // may be null.
        if ((dirtyFlags & 0x640L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView12, viewModelIsHaveQQ);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView16, viewModelIsHaveWeChat);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView20, viewModelIsHaveEmail);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView24, viewModelIsHaveAddress);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView27, viewModelIsHaveSite);
        }
        // mboundView3 follows isHaveContent and mboundView30 its negation: for true they get true
        // and false, and for null they get null and true.
        if ((dirtyFlags & 0x610L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView3, viewModelIsHaveContent);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView30, isHaveContentGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView4, viewModelIsHavePhone);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView8, viewModelIsHaveTel);
        }
        // These labels depend on no variable, so they are set only on a full invalidate; each is a
        // string resource followed by the two_space resource. textAddressTag and textSiteTag are
        // not set here.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEmailTag, this.textEmailTag.getResources().getString(R.string.email) + this.textEmailTag.getResources().getString(R.string.two_space));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNameTag, this.textNameTag.getResources().getString(R.string.nick_name) + this.textNameTag.getResources().getString(R.string.two_space));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPhoneTag, this.textPhoneTag.getResources().getString(R.string.phone) + this.textPhoneTag.getResources().getString(R.string.two_space));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textQQTag, this.textQQTag.getResources().getString(R.string.qq) + this.textQQTag.getResources().getString(R.string.two_space));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTelPhoneTag, this.textTelPhoneTag.getResources().getString(R.string.tel_phone_num) + this.textTelPhoneTag.getResources().getString(R.string.two_space));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textWeChatTag, this.textWeChatTag.getResources().getString(R.string.wechat) + this.textWeChatTag.getResources().getString(R.string.two_space));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isHaveEmail
        flag 1 (0x2L): viewModel.isHaveAddress
        flag 2 (0x4L): viewModel.memberBean
        flag 3 (0x8L): viewModel.isHaveWeChat
        flag 4 (0x10L): viewModel.isHaveContent
        flag 5 (0x20L): viewModel.isHaveSite
        flag 6 (0x40L): viewModel.isHaveQQ
        flag 7 (0x80L): viewModel.isHaveTel
        flag 8 (0x100L): viewModel.isHavePhone
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
