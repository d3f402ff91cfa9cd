/*
 * Binds the team component screen to a ComponentManagerVM: each setting row and its help icon get
 * the view model's click commands, and toolbarViewModel is handed to an included toolbar binding.
 * The binding watches no observable fields, so it is rebound only when the view model is set or
 * everything is invalidated. The toolbar binding is a child: invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to it, which keeps parent and toolbar in step.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

/**
 * Binds a ComponentManagerVM: its toolbar to the included layout_toolbar_vm, and each
 * component row and its help icon to the matching command.
 */
public class ActivityTeamComponentManagerBindingImpl extends ActivityTeamComponentManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The 8 matches the slot count given to mapBindings; the include sits inside the root at
        // index 0, and its binding is placed at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_vm"}, new int[]{7}, new int[]{R.layout.layout_toolbar_vm});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included toolbar layout, filled from bindings[7] and driven by this binding.
     */
    @Nullable
    private final com.talnetro.workapps.databinding.LayoutToolbarVmBinding toolbarBinding;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTeamComponentManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are the root at 0, the rows at 1, 3 and 5, their help icons at 2, 4 and 6,
        // and the toolbar binding at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTeamComponentManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable listener slots, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.imageChatDesc.setTag(null);
        this.imageFileDesc.setTag(null);
        this.imageTopicDesc.setTag(null);
        this.relativeChatSetting.setTag(null);
        this.relativeFileSetting.setTag(null);
        this.relativeTopicSetting.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarBinding = (com.talnetro.workapps.databinding.LayoutToolbarVmBinding) bindings[7];
        // Makes the toolbar a contained binding, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full rebind here also refreshes everything in the
        // toolbar.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.team.ComponentManagerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.team.ComponentManagerVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone passes the 0x3 mask, so the next pass reads all seven values again
            // from the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same lifecycle owner as this binding, so both follow the same
        // lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a copy of the flags and clears them under the lock, so a view-model change
            // during this pass sets a bit for the next one.
            mDirtyFlags = 0;
        }
        com.talnetro.workapps.ui.team.ComponentManagerVM viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelChatSetting = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelChatDescDetail = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFileSetting = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFileDescDetail = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTopicSetting = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTopicDescDetail = null;
        com.talnetro.workapps.base.ToolbarViewModel viewModelToolbarViewModel = null;

        // Mask 0x3 covers both bits, so any dirty state reads every command and the toolbar view
        // model again; with a null view model they all stay null.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.chatSetting
                        viewModelChatSetting = viewModel.chatSetting;
                        // read viewModel.chatDescDetail
                        viewModelChatDescDetail = viewModel.chatDescDetail;
                        // read viewModel.fileSetting
                        viewModelFileSetting = viewModel.fileSetting;
                        // read viewModel.fileDescDetail
                        viewModelFileDescDetail = viewModel.fileDescDetail;
                        // read viewModel.topicSetting
                        viewModelTopicSetting = viewModel.topicSetting;
                        // read viewModel.topicDescDetail
                        viewModelTopicDescDetail = viewModel.topicDescDetail;
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativeChatSetting, viewModelChatSetting, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageChatDesc, viewModelChatDescDetail, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativeFileSetting, viewModelFileSetting, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageFileDesc, viewModelFileDescDetail, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.relativeTopicSetting, viewModelTopicSetting, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageTopicDesc, viewModelTopicDescDetail, false);
            // Passes the current toolbarViewModel, or null, to the toolbar binding only when this
            // binding was dirty.
            this.toolbarBinding.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs on every pass, after the toolbar's view model has been set, so the toolbar binds
        // with the new value; the call binds the toolbar only if it has pending changes.
        executeBindingsOn(toolbarBinding);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
