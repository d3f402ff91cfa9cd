/*
 * Binds the member-settings screen, which includes a toolbar layout, to a MemberSettingVM. The
 * constructor takes four views and the included toolbar binding, then invalidates everything.
 * setViewModel sets bit 0x2, a change to the view model's showEditMember ObservableInt sets bit
 * 0x1 through onFieldChange, and invalidateAll sets 0x4. executeBindings reads the commands,
 * toolbar model and isSelf again only for bits 0x2 or 0x4. It reads showEditMember again for any
 * bit, and ends by running the toolbar binding's own pass.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMemberSettingBindingImpl extends ActivityMemberSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes layout_toolbar_vm, whose binding mapBindings places in slot
        // 4 of 5. No views are looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_vm"},
            new int[] {4},
            new int[] {com.talnetro.workapps.R.layout.layout_toolbar_vm});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final com.talnetro.workapps.databinding.LayoutToolbarVmBinding mboundView4;

    public ActivityMemberSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMemberSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves listener slot 0, which is used for showEditMember.
        super(bindingComponent, root, 1
            );
        // Registers the included toolbar binding as a child so that its rebind requests go through
        // this binding.
        this.mboundView4 = (com.talnetro.workapps.databinding.LayoutToolbarVmBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Also invalidates the toolbar binding, so a full refresh redraws it too. Bit 0x4 falls inside
     * both the 0x6 and 0x7 masks in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    /**
     * Work still pending in the included toolbar binding also counts as pending here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.addressbook.MemberSettingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.addressbook.MemberSettingVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Passes the owner on, so the toolbar binding uses the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is the only registered field; changes reported for any other slot are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowEditMember((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableInt reports its changes with field id 0. Bit 0x1 passes the 0x7 mask but not
     * the 0x6 mask, so only mboundView3's visibility is refreshed.
     */
    private boolean onChangeViewModelShowEditMember(androidx.databinding.ObservableInt ViewModelShowEditMember, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a copy of the flags and clears them in one locked step, so a change made during the
     * pass triggers another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model, isSelf stays false so mboundView1 is visible, the commands and
        // toolbar model are null, and the visibility value read from showEditMember is 0.
        boolean viewModelIsSelf = false;
        boolean notViewModelIsSelf = false;
        int viewModelShowEditMemberGet = 0;
        androidx.databinding.ObservableInt viewModelShowEditMember = null;
        com.talnetro.workapps.ui.addressbook.MemberSettingVM viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSetRemark = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSendConnectInfo = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelEditMemberInfo = null;
        com.talnetro.workapps.base.ToolbarViewModel viewModelToolbarViewModel = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sendConnectInfo
                    viewModelSendConnectInfo = viewModel.sendConnectInfo;
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    // read viewModel.setRemark
                    viewModelSetRemark = viewModel.setRemark;
                    // read viewModel.isSelf
                    viewModelIsSelf = viewModel.isSelf;
                    // read viewModel.editMemberInfo
                    viewModelEditMemberInfo = viewModel.editMemberInfo;
                }


                // read !viewModel.isSelf
                notViewModelIsSelf = !viewModelIsSelf;
            }


                // read viewModel.showEditMember
                viewModelShowEditMember = (viewModel != null) ? viewModel.showEditMember : null;
                // Moves listener slot 0 to the current ObservableInt and drops the old one when
                // the view model or its field has changed; null leaves the slot empty.
                updateRegistration(0, viewModelShowEditMember);


                if (viewModelShowEditMember != null) {
                    // read viewModel.showEditMember.get()
                    viewModelShowEditMemberGet = viewModelShowEditMember.get();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                this.mboundView4.setToolbarViewModel(viewModelToolbarViewModel);
                // mboundView1 is shown only when isSelf is false.
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView1, notViewModelIsSelf);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelSetRemark, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelSendConnectInfo, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelEditMemberInfo, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // The int is used directly as a visibility value, so showEditMember must hold
                // View.VISIBLE, INVISIBLE or GONE. For example, 8 (View.GONE) hides mboundView3,
                // and the 0 left by a null view model shows it.
                this.mboundView3.setVisibility(viewModelShowEditMemberGet);
        }
        // Runs after setToolbarViewModel, so the toolbar binds the new toolbar model in this same
        // pass.
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
