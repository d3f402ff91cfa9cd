/*
 * Connects a member-details screen's view model to its layout: five text views show the address,
 * QQ, website, telephone and WeChat strings of viewModel.memberInfo, and text typed into them is
 * copied back onto that same member object. Five ObservableInt fields of the view model set the
 * visibility of the row containers and their dividers. Each change sets a bit in mDirtyFlags under
 * the object's lock (through setViewModel, invalidateAll or an observable callback) and asks for a
 * rebind. executeBindings then takes and clears the bits and runs only the updates whose mask
 * matches. An included toolbar binding receives the view model's toolbarViewModel and is
 * invalidated, checked and executed together with this binding.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

public class ActivityMoreMemberInfoBindingImpl extends ActivityMoreMemberInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 18 slots match the count given to mapBindings; the root (index 0) includes the
        // toolbar layout, whose binding is placed in slot 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_vm"},
            new int[] {15},
            new int[] {com.talnetro.workapps.R.layout.layout_toolbar_vm});
        // These two views have ids but no expressions, so they only get slots 16 and 17, which the
        // private constructor hands to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_address_tag, 16);
        sViewsWithIds.put(R.id.tv_website_tag, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views bound only for visibility: 1 and 3 follow showMobile, 4 and 6 showQQ, 7 and 9
     * showWeChat, 10 and 12 showAddress, and 13 alone follows showWebsite.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.view.View mboundView9;
    /**
     * Binding of the included toolbar layout, made a child of this binding in the constructor and
     * forwarded every invalidation, pending check, lifecycle owner and execution.
     */
    @Nullable
    private final com.talnetro.workapps.databinding.LayoutToolbarVmBinding mboundView15;
    // Inverse Binding Event Handlers
    private InverseBindingListener tvContactAddressandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the address view's text changes and writes it into memberInfo.address. If the
        // view model or its memberInfo is null, the text is dropped. mViewModel is read once into
        // a local so that both checks and the write use the same object, even if setViewModel runs
        // meanwhile.
        @Override
        public void onChange() {
            // Inverse of viewModel.memberInfo.address
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvContactAddress);
            // localize variables for thread safety
            com.talnetro.workapps.ui.addressbook.MoreMemberInfoVM viewModel = mViewModel;
            // viewModel.memberInfo != null
            boolean viewModelMemberInfoJavaLangObjectNull = false;
            // viewModel.memberInfo
            com.talnetro.workapps.bean.addressbook.MemberBean viewModelMemberInfo = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMemberInfo = viewModel.memberInfo;

                viewModelMemberInfoJavaLangObjectNull = (viewModelMemberInfo) != (null);
                if (viewModelMemberInfoJavaLangObjectNull) {

                    // This is a plain field write: no dirty bit is set and nothing is notified, so
                    // the edit is not pushed back to the view.
                    viewModelMemberInfo.address = ((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern as the address listener, copying the QQ view's text into memberInfo.qq.
     */
    private InverseBindingListener tvQqandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.memberInfo.qq
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvQq);
            // localize variables for thread safety
            com.talnetro.workapps.ui.addressbook.MoreMemberInfoVM viewModel = mViewModel;
            // viewModel.memberInfo != null
            boolean viewModelMemberInfoJavaLangObjectNull = false;
            // viewModel.memberInfo
            com.talnetro.workapps.bean.addressbook.MemberBean viewModelMemberInfo = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMemberInfo = viewModel.memberInfo;

                viewModelMemberInfoJavaLangObjectNull = (viewModelMemberInfo) != (null);
                if (viewModelMemberInfoJavaLangObjectNull) {

                    viewModelMemberInfo.qq = ((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern, copying the site view's text into memberInfo.website.
     */
    private InverseBindingListener tvSiteandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.memberInfo.website
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSite);
            // localize variables for thread safety
            com.talnetro.workapps.ui.addressbook.MoreMemberInfoVM viewModel = mViewModel;
            // viewModel.memberInfo != null
            boolean viewModelMemberInfoJavaLangObjectNull = false;
            // viewModel.memberInfo
            com.talnetro.workapps.bean.addressbook.MemberBean viewModelMemberInfo = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMemberInfo = viewModel.memberInfo;

                viewModelMemberInfoJavaLangObjectNull = (viewModelMemberInfo) != (null);
                if (viewModelMemberInfoJavaLangObjectNull) {

                    viewModelMemberInfo.website = ((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern, copying the telephone view's text into memberInfo.telephone.
     */
    private InverseBindingListener tvTellPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.memberInfo.telephone
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTellPhone);
            // localize variables for thread safety
            com.talnetro.workapps.ui.addressbook.MoreMemberInfoVM viewModel = mViewModel;
            // viewModel.memberInfo != null
            boolean viewModelMemberInfoJavaLangObjectNull = false;
            // viewModel.memberInfo
            com.talnetro.workapps.bean.addressbook.MemberBean viewModelMemberInfo = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMemberInfo = viewModel.memberInfo;

                viewModelMemberInfoJavaLangObjectNull = (viewModelMemberInfo) != (null);
                if (viewModelMemberInfoJavaLangObjectNull) {

                    viewModelMemberInfo.telephone = ((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern, copying the WeChat view's text into memberInfo.weixin.
     */
    private InverseBindingListener tvWechatandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.memberInfo.weixin
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvWechat);
            // localize variables for thread safety
            com.talnetro.workapps.ui.addressbook.MoreMemberInfoVM viewModel = mViewModel;
            // viewModel.memberInfo != null
            boolean viewModelMemberInfoJavaLangObjectNull = false;
            // viewModel.memberInfo
            com.talnetro.workapps.bean.addressbook.MemberBean viewModelMemberInfo = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMemberInfo = viewModel.memberInfo;

                viewModelMemberInfoJavaLangObjectNull = (viewModelMemberInfo) != (null);
                if (viewModelMemberInfoJavaLangObjectNull) {

                    viewModelMemberInfo.weixin = ((java.lang.String) (callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree and fills 18 slots: 0 to 14 are the bound views, 15 the
     * toolbar binding, and 16 and 17 the id-only views.
     */
    public ActivityMoreMemberInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMoreMemberInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots; it matches registration slots 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            );
        // Each captured view has its tag cleared, so the layout's binding tags do not stay on the
        // views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (com.talnetro.workapps.databinding.LayoutToolbarVmBinding) bindings[15];
        // Marks the toolbar binding as contained in this one, so it is treated as part of this
        // binding.
        setContainedBinding(this.mboundView15);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.tvContactAddress.setTag(null);
        this.tvQq.setTag(null);
        this.tvSite.setTag(null);
        this.tvTellPhone.setTag(null);
        this.tvWechat.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // This replaces the all-ones initial value of mDirtyFlags with 0x40, so the first pass
        // runs as a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone is enough for a full refresh, because every mask tested in
                // executeBindings contains it. For example, 0x40 & 0x61 is non-zero, so
                // showWebsite is read. Only here is this bit set, so the text watchers are
                // installed only after an invalidation.
                mDirtyFlags = 0x40L;
        }
        mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding also counts as pending for this binding.
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is handled; any other id leaves the binding unchanged and returns
        // false. A value of the wrong type fails at the cast.
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.addressbook.MoreMemberInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.addressbook.MoreMemberInfoVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask from 0x60 to 0x70, so a new view model re-reads all
            // strings and all five observables and re-registers them. Because bit 0x40 is not set,
            // the text watchers are not reinstalled; they read mViewModel each time they fire.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the toolbar binding as well, so both use the same lifecycle.
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the index given to updateRegistration in executeBindings: 0
        // showWebsite, 1 showWeChat, 2 showAddress, 3 showMobile, 4 showQQ. An unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowWebsite((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelShowWeChat((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowAddress((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShowMobile((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelShowQQ((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowWebsite(androidx.databinding.ObservableInt ViewModelShowWebsite, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableInt reports when set, marks bit 0x1.
        // Returning true tells the base class that a rebind is needed.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * The handlers below repeat the same rule for showWeChat (0x2), showAddress (0x4), showMobile
     * (0x8) and showQQ (0x10).
     */
    private boolean onChangeViewModelShowWeChat(androidx.databinding.ObservableInt ViewModelShowWeChat, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelShowAddress(androidx.databinding.ObservableInt ViewModelShowAddress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelShowMobile(androidx.databinding.ObservableInt ViewModelShowMobile, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelShowQQ(androidx.databinding.ObservableInt ViewModelShowQQ, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when the view model or an observable is null. A string stays null, so the
        // view gets null text. A visibility stays 0, which equals View.VISIBLE.
        java.lang.String viewModelMemberInfoQq = null;
        int viewModelShowMobile_Get = 0;
        com.talnetro.workapps.ui.addressbook.MoreMemberInfoVM viewModel = mViewModel;
        java.lang.String viewModelMemberInfoWeixin = null;
        java.lang.String viewModelMemberInfoTelephone = null;
        java.lang.String viewModelMemberInfoAddress = null;
        com.talnetro.workapps.base.ToolbarViewModel viewModelToolbarViewModel = null;
        int viewModelShowQQ_Get = 0;
        androidx.databinding.ObservableInt viewModelShowMobile = null;
        int viewModelShowWeChat_Get = 0;
        androidx.databinding.ObservableInt viewModelShowQQ = null;
        androidx.databinding.ObservableInt viewModelShowWeChat = null;
        int viewModelShowWebsite_Get = 0;
        java.lang.String viewModelMemberInfoWebsite = null;
        com.talnetro.workapps.bean.addressbook.MemberBean viewModelMemberInfo = null;
        androidx.databinding.ObservableInt viewModelShowAddress = null;
        int viewModelShowAddress_Get = 0;
        androidx.databinding.ObservableInt viewModelShowWebsite = null;
        // 0x7f covers all seven bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {



                // 0x60 means a new view model or a full invalidation. Only then are the member
                // strings and the toolbar view model read.
                if ((dirtyFlags & 0x60L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.memberInfo
                        viewModelMemberInfo = viewModel.memberInfo;
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }


                    // memberInfo is read as a plain field and is not observed. Later changes to
                    // its fields reach the views only after setViewModel or invalidateAll.
                    if (viewModelMemberInfo != null) {
                        // read viewModel.memberInfo.qq
                        viewModelMemberInfoQq = viewModelMemberInfo.qq;
                        // read viewModel.memberInfo.weixin
                        viewModelMemberInfoWeixin = viewModelMemberInfo.weixin;
                        // read viewModel.memberInfo.telephone
                        viewModelMemberInfoTelephone = viewModelMemberInfo.telephone;
                        // read viewModel.memberInfo.address
                        viewModelMemberInfoAddress = viewModelMemberInfo.address;
                        // read viewModel.memberInfo.website
                        viewModelMemberInfoWebsite = viewModelMemberInfo.website;
                    }
                }
                // Example: showWebsite.set(...) sets only 0x1. Then 0x1 & 0x61 is non-zero but 0x1
                // & 0x60 is zero, so only this read and the website row's visibility run.
                if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showWebsite
                        viewModelShowWebsite = viewModel.showWebsite;
                    }
                    // Slot 0 is re-pointed at the current observable even when it is null, so an
                    // observable from a previous view model stops triggering callbacks.
                    updateRegistration(0, viewModelShowWebsite);


                    if (viewModelShowWebsite != null) {
                        // read viewModel.showWebsite.get()
                        viewModelShowWebsite_Get = viewModelShowWebsite.get();
                    }
                }
                // The next four blocks follow the same pattern: showWeChat in slot 1, showAddress
                // in slot 2, showMobile in slot 3 and showQQ in slot 4, each with its own bit plus
                // 0x60.
                if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showWeChat
                        viewModelShowWeChat = viewModel.showWeChat;
                    }
                    updateRegistration(1, viewModelShowWeChat);


                    if (viewModelShowWeChat != null) {
                        // read viewModel.showWeChat.get()
                        viewModelShowWeChat_Get = viewModelShowWeChat.get();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showAddress
                        viewModelShowAddress = viewModel.showAddress;
                    }
                    updateRegistration(2, viewModelShowAddress);


                    if (viewModelShowAddress != null) {
                        // read viewModel.showAddress.get()
                        viewModelShowAddress_Get = viewModelShowAddress.get();
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showMobile
                        viewModelShowMobile = viewModel.showMobile;
                    }
                    updateRegistration(3, viewModelShowMobile);


                    if (viewModelShowMobile != null) {
                        // read viewModel.showMobile.get()
                        viewModelShowMobile_Get = viewModelShowMobile.get();
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showQQ
                        viewModelShowQQ = viewModel.showQQ;
                    }
                    updateRegistration(4, viewModelShowQQ);


                    if (viewModelShowQQ != null) {
                        // read viewModel.showQQ.get()
                        viewModelShowQQ_Get = viewModelShowQQ.get();
                    }
                }
        }
        // The text updates and the toolbar view model are applied only when the view model changed
        // or after a full invalidation.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView15.setToolbarViewModel(viewModelToolbarViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactAddress, viewModelMemberInfoAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQq, viewModelMemberInfoQq);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSite, viewModelMemberInfoWebsite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTellPhone, viewModelMemberInfoTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWechat, viewModelMemberInfoWeixin);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The ObservableInt value goes straight to setVisibility, so it must hold a View
            // visibility constant. The row and its divider get the same value.
            this.mboundView1.setVisibility(viewModelShowMobile_Get);
            this.mboundView3.setVisibility(viewModelShowMobile_Get);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView10.setVisibility(viewModelShowAddress_Get);
            this.mboundView12.setVisibility(viewModelShowAddress_Get);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Only one view follows showWebsite; there is no divider paired with it.
            this.mboundView13.setVisibility(viewModelShowWebsite_Get);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView4.setVisibility(viewModelShowQQ_Get);
            this.mboundView6.setVisibility(viewModelShowQQ_Get);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView7.setVisibility(viewModelShowWeChat_Get);
            this.mboundView9.setVisibility(viewModelShowWeChat_Get);
        }
        // The watchers are attached only when bit 0x40 is set. A view model swap does not need
        // them again, because the listeners look up mViewModel at change time.
        if ((dirtyFlags & 0x40L) != 0) {

            // The before, on and after callbacks are null; only the inverse listener is notified
            // of text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvContactAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvContactAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvQq, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvQqandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSite, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSiteandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTellPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTellPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvWechat, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvWechatandroidTextAttrChanged);
        }
        // The toolbar binding is executed after setToolbarViewModel above, so it applies the new
        // toolbar view model in this same pass.
        executeBindingsOn(mboundView15);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showWebsite.get()
        flag 1 (0x2L): viewModel.showWeChat.get()
        flag 2 (0x4L): viewModel.showAddress.get()
        flag 3 (0x8L): viewModel.showMobile.get()
        flag 4 (0x10L): viewModel.showQQ.get()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
