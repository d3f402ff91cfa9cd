/*
 * Binds the settings screen to a SettingViewModel: nine click commands go onto the rows and the
 * logout button, and the observable cacheSize string is shown in textCacheSize. Setters and change
 * listeners only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits and updates just the views whose inputs changed. The cacheSize field is
 * watched through listener slot 0, which each pass registers again, so a swapped view model or
 * field keeps being followed.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.BR;

/**
 * Binds a SettingViewModel: each settings row runs its command and textCacheSize shows
 * cacheSize.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    /**
     * The layout includes no other bound layouts, and no view is found by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array: index 0 holds the root LinearLayout and 1 to 10 hold
        // the child views the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable listener slots, used only by cacheSize; the indices
        // map slots to fields, for example bindings[10] becomes btnLogout and bindings[9] becomes
        // textCacheSize.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag each view carried in the layout once mapBindings has found it.
        this.btnLogout.setTag(null);
        this.relativeAbout.setTag(null);
        this.relativeClearCache.setTag(null);
        this.relativeGiveGoodReputation.setTag(null);
        this.relativeHelperCenter.setTag(null);
        this.relativeMyCounselor.setTag(null);
        this.relativeNewMsgNotification.setTag(null);
        this.relativePersonCenter.setTag(null);
        this.relativeRecommendToFriend.setTag(null);
        this.textCacheSize.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so single-field bits are replaced by the full-rebind
                // bit 0x4, which every mask in executeBindings includes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial full rebind, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.setting.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x2 so a pending cacheSize or full-rebind bit survives; the next pass then
            // reads every command and the cacheSize field again from the new model, and leaves
            // them null if the model is null.
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under the same id that setVariable accepts, before the rebind is
        // requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, by updateRegistration(0, ...) in executeBindings, so any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCacheSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCacheSize(androidx.databinding.ObservableField<java.lang.String> ViewModelCacheSize, int fieldId) {
        // Only a whole-field notification sets 0x1, and returning true lets the base class
        // schedule the rebind; any other field id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the flags and clears them under the lock, so a change that lands
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnetro.workapps.ui.setting.SettingViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPersonCenterCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelNewMsgNotificationCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMyCounselorCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelHelperCenterCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelGiveGoodReputationCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRecommendToFriendCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAboutCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClearCacheCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLogoutCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCacheSize = null;
        java.lang.String viewModelCacheSizeGet = null;

        // Mask 0x6 means the view model changed or a full rebind is due, and 0x7 adds cacheSize.
        // Example: a new cacheSize value sets only 0x1, so 0x1 & 0x6 is 0 and the commands are
        // skipped, while 0x1 & 0x7 is nonzero and the text is read again.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                    // With a null view model every command stays null, and each null is still
                    // passed to its view below.
                    if (viewModel != null) {
                        // read viewModel.personCenterCommand
                        viewModelPersonCenterCommand = viewModel.personCenterCommand;
                        // read viewModel.newMsgNotificationCommand
                        viewModelNewMsgNotificationCommand = viewModel.newMsgNotificationCommand;
                        // read viewModel.myCounselorCommand
                        viewModelMyCounselorCommand = viewModel.myCounselorCommand;
                        // read viewModel.helperCenterCommand
                        viewModelHelperCenterCommand = viewModel.helperCenterCommand;
                        // read viewModel.giveGoodReputationCommand
                        viewModelGiveGoodReputationCommand = viewModel.giveGoodReputationCommand;
                        // read viewModel.recommendToFriendCommand
                        viewModelRecommendToFriendCommand = viewModel.recommendToFriendCommand;
                        // read viewModel.aboutCommand
                        viewModelAboutCommand = viewModel.aboutCommand;
                        // read viewModel.clearCacheCommand
                        viewModelClearCacheCommand = viewModel.clearCacheCommand;
                        // read viewModel.logoutCommand
                        viewModelLogoutCommand = viewModel.logoutCommand;
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cacheSize
                        viewModelCacheSize = viewModel.cacheSize;
                    }
                    // Registers slot 0 on the current field on every pass, so listening follows a
                    // replaced view model; a null field clears the slot.
                    updateRegistration(0, viewModelCacheSize);

                    // With no field the text stays null, and textCacheSize is set to null.
                    if (viewModelCacheSize != null) {
                        // read viewModel.cacheSize.get()
                        viewModelCacheSizeGet = viewModelCacheSize.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Click commands are bound again only on a view-model change or a full rebind, never
            // for a cacheSize change alone.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativePersonCenter, viewModelPersonCenterCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativeNewMsgNotification, viewModelNewMsgNotificationCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativeMyCounselor, viewModelMyCounselorCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativeHelperCenter, viewModelHelperCenterCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativeGiveGoodReputation, viewModelGiveGoodReputationCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativeRecommendToFriend, viewModelRecommendToFriendCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativeAbout, viewModelAboutCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativeClearCache, viewModelClearCacheCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnLogout, viewModelLogoutCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any dirty bit, so the text always shows the latest cacheSize.get() value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCacheSize, viewModelCacheSizeGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.cacheSize
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
