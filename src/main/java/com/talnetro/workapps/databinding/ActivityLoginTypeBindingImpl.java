/*
 * Binds the login-type screen to a LoginTypeViewModel. The constructor finds the views through
 * mapBindings, keeps them in fields and calls invalidateAll, which marks the binding dirty and
 * asks for a rebind. setViewModel, or setVariable with id 7, stores a new view model, sets a dirty
 * bit and asks for another rebind. executeBindings then reads lastLoginType and four click
 * commands once, turns lastLoginType into three flags, and styles three login options so that at
 * most one looks selected. mDirtyFlags is the state these methods share, and they touch it only
 * while holding the instance lock.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

/**
 * Keeps the view references the base class does not expose: the root scroll view and three
 * TextViews whose only binding is their visibility.
 */
public class ActivityLoginTypeBindingImpl extends ActivityLoginTypeBinding {

    /**
     * This screen includes no other layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only iv_logo is looked up by its id, and mapBindings puts it in slot 11 of the 12-slot
     * array. The other bound views are found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_logo, 11);
    }
    // views
    @NonNull
    private final com.talnetro.workapps.view.MyScrollView mboundView0;
    /**
     * The visibility of mboundView3, mboundView6 and mboundView9 follows lastLoginType being 2, 1
     * and 3 respectively.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Maps the inflated hierarchy into a 12-slot array and passes that array to the private
     * constructor, which takes each view out of it.
     */
    public ActivityLoginTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type it is expected to hold. If the layout puts a different view type
     * in a slot, this fails with ClassCastException.
     */
    private ActivityLoginTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Once each view is held in a field, its binding tag is no longer needed, so the tag is
        // cleared.
        this.llAccountLogin.setTag(null);
        this.llVerifyLogin.setTag(null);
        this.llWeChatLogin.setTag(null);
        this.mboundView0 = (com.talnetro.workapps.view.MyScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAccountLogin.setTag(null);
        this.tvRegister.setTag(null);
        this.tvVerifyLogin.setTag(null);
        this.tvWeChatLogin.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The field initializer set mDirtyFlags to all ones. invalidateAll narrows it to 0x2,
        // which still matches the 0x3 mask and forces a first full pass.
        invalidateAll();
    }

    /**
     * Replaces all dirty bits with 0x2 and schedules executeBindings. Both view-model bits lie in
     * the 0x3 mask, so every view is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is waiting for executeBindings. There are no included
     * bindings to check as well.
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
     * Accepts only variable id 7 and forwards it to setViewModel; any other id returns false. A
     * value of another type throws ClassCastException, while null is stored as is.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.login_register.LoginTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock before notifying listeners and requesting a rebind, so a pass
     * that is already scheduled also picks up the new model.
     */
    public void setViewModel(@Nullable com.talnetro.workapps.ui.login_register.LoginTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * The field count is 0, so no observable field is registered and this callback never marks the
     * binding dirty. Only setViewModel and invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a copy of the flags and clears them in one locked step. A change that arrives during
     * the pass sets new bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults matter when the view model is null: lastLoginType stays 0, all three
        // flags are false, and every option is drawn unselected with a null click command.
        int viewModelLastLoginType = 0;
        boolean viewModelIsVerifyBoolean = false;
        boolean viewModelIsWeChatBoolean = false;
        boolean viewModelIsAccountBoolean = false;
        com.talnetro.workapps.ui.login_register.LoginTypeViewModel viewModel = mViewModel;
        int tvVerifyLoginTextColor = 0;
        int tvWeChatLoginTextColor = 0;
        int tvAccountLoginTextColor = 0;
        android.graphics.drawable.Drawable llVerifyLoginBackground = null;
        android.graphics.drawable.Drawable llWeChatLoginBackground = null;
        android.graphics.drawable.Drawable llAccountLoginBackground = null;
        android.graphics.drawable.Drawable tvVerifyLoginDrawableLeft = null;
        android.graphics.drawable.Drawable tvWeChatLoginDrawableLeft = null;
        android.graphics.drawable.Drawable tvAccountLoginDrawableLeft = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoginByVerify = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRegister = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoginByWeChat = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoginByAccount = null;

        // Runs when the view model was replaced (bit 0x1) or the whole binding was invalidated
        // (bit 0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.register
                    viewModelRegister = viewModel.register;
                    // read viewModel.loginByWeChat
                    viewModelLoginByWeChat = viewModel.loginByWeChat;
                    // read viewModel.loginByAccount
                    viewModelLoginByAccount = viewModel.loginByAccount;
                    // read viewModel.lastLoginType
                    viewModelLastLoginType = viewModel.lastLoginType;
                    // read viewModel.loginByVerify
                    viewModelLoginByVerify = viewModel.loginByVerify;
                }


                // read viewModel.lastLoginType == 2
                viewModelIsVerifyBoolean = (viewModelLastLoginType) == (2);
                // read viewModel.lastLoginType == 3
                viewModelIsWeChatBoolean = (viewModelLastLoginType) == (3);
                // read viewModel.lastLoginType == 1
                viewModelIsAccountBoolean = (viewModelLastLoginType) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsVerifyBoolean) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsWeChatBoolean) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsAccountBoolean) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }


                // read viewModel.lastLoginType == 2 ? @color/white : @color/blue_enable
                tvVerifyLoginTextColor = ((viewModelIsVerifyBoolean) ? (getColorFromResource(tvVerifyLogin, R.color.white)) : (getColorFromResource(tvVerifyLogin, R.color.blue_enable)));
                // read viewModel.lastLoginType == 2 ? @drawable/blue_circle_enable : @drawable/shape_circle_blue_stroke
                llVerifyLoginBackground = ((viewModelIsVerifyBoolean) ? (getDrawableFromResource(llVerifyLogin, R.drawable.blue_circle_enable)) : (getDrawableFromResource(llVerifyLogin, R.drawable.shape_circle_blue_stroke)));
                // read viewModel.lastLoginType == 2 ? @drawable/icon_select_verify_login : @drawable/icon_unselect_verify_login
                tvVerifyLoginDrawableLeft = ((viewModelIsVerifyBoolean) ? (getDrawableFromResource(tvVerifyLogin, R.drawable.icon_select_verify_login)) : (getDrawableFromResource(tvVerifyLogin, R.drawable.icon_unselect_verify_login)));
                // read viewModel.lastLoginType == 3 ? @drawable/icon_select_wechat_login : @drawable/icon_unselect_wechat_login
                tvWeChatLoginDrawableLeft = ((viewModelIsWeChatBoolean) ? (getDrawableFromResource(tvWeChatLogin, R.drawable.icon_select_wechat_login)) : (getDrawableFromResource(tvWeChatLogin, R.drawable.icon_unselect_wechat_login)));
                // read viewModel.lastLoginType == 3 ? @drawable/blue_circle_enable : @drawable/shape_circle_blue_stroke
                llWeChatLoginBackground = getDrawableFromResource(llWeChatLogin, ((viewModelIsWeChatBoolean) ? (R.drawable.blue_circle_enable) : (R.drawable.shape_circle_blue_stroke)));
                // read viewModel.lastLoginType == 3 ? @color/white : @color/blue_enable
                tvWeChatLoginTextColor = ((viewModelIsWeChatBoolean) ? (getColorFromResource(tvWeChatLogin, R.color.white)) : (getColorFromResource(tvWeChatLogin, R.color.blue_enable)));
                // read viewModel.lastLoginType == 1 ? @drawable/icon_select_account_login : @drawable/icon_unselect_account_login
                tvAccountLoginDrawableLeft = ((viewModelIsAccountBoolean) ? (getDrawableFromResource(tvAccountLogin, R.drawable.icon_select_account_login)) : (getDrawableFromResource(tvAccountLogin, R.drawable.icon_unselect_account_login)));
                // read viewModel.lastLoginType == 1 ? @drawable/blue_circle_enable : @drawable/shape_circle_blue_stroke
                llAccountLoginBackground = ((viewModelIsAccountBoolean) ? (getDrawableFromResource(llAccountLogin, R.drawable.blue_circle_enable)) : (getDrawableFromResource(llAccountLogin, R.drawable.shape_circle_blue_stroke)));
                // read viewModel.lastLoginType == 1 ? @color/white : @color/blue_enable
                tvAccountLoginTextColor = ((viewModelIsAccountBoolean) ? (getColorFromResource(tvAccountLogin, R.color.white)) : (getColorFromResource(tvAccountLogin, R.color.blue_enable)));
        }

        // Applies all computed values in one block. Example: lastLoginType 3 gives the WeChat
        // option the blue_circle_enable background, white text, the selected icon and a visible
        // mboundView9. The account and verify options get the stroke background, blue_enable text
        // and unselected icons, and mboundView6 and mboundView3 are hidden.
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llAccountLogin, llAccountLoginBackground);
                // The click commands are bound again on every pass, so a new view model's commands
                // replace the old ones.
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llAccountLogin, viewModelLoginByAccount, false);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llVerifyLogin, llVerifyLoginBackground);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llVerifyLogin, viewModelLoginByVerify, false);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llWeChatLogin, llWeChatLoginBackground);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llWeChatLogin, viewModelLoginByWeChat, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView3, viewModelIsVerifyBoolean);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView6, viewModelIsAccountBoolean);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView9, viewModelIsWeChatBoolean);
                // Each option's left icon and text color follow the same flag as its background,
                // so the three parts of an option always agree.
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvAccountLogin, tvAccountLoginDrawableLeft);
                this.tvAccountLogin.setTextColor(tvAccountLoginTextColor);
                // tvRegister gets only a click command; its look does not depend on lastLoginType.
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRegister, viewModelRegister, false);
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvVerifyLogin, tvVerifyLoginDrawableLeft);
                this.tvVerifyLogin.setTextColor(tvVerifyLoginTextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvWeChatLogin, tvWeChatLoginDrawableLeft);
                this.tvWeChatLogin.setTextColor(tvWeChatLoginTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
