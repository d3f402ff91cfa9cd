/*
 * Connects the group chat setting view model to its screen. The constructor maps 25 slots: slot 0
 * is the root, slots 1–12 are the views whose state or listeners come from the view model, and
 * slots 13–24 come from the id table. Seven observable fields of the view model are registered
 * under local ids 0–6. Each change to one of them sets its own dirty bit through onFieldChange,
 * setViewModel sets 0x200, and invalidateAll sets 0x400. executeBindings takes a snapshot of these
 * bits and refreshes only the views whose masks match. Click and checked-change commands are
 * rewired only when the view model or everything is dirty.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnetro.workapps.R;

public class ActivityGroupChatSettingBindingImpl extends ActivityGroupChatSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The indices start at 13 because slots 0–12 hold the root and the views that receive
        // values or listeners from the view model.
        sViewsWithIds.put(R.id.relativeTitle, 13);
        sViewsWithIds.put(R.id.textTag, 14);
        sViewsWithIds.put(R.id.recycler, 15);
        sViewsWithIds.put(R.id.relativeAddMember, 16);
        sViewsWithIds.put(R.id.viewDivider, 17);
        sViewsWithIds.put(R.id.textGroupNameTag, 18);
        sViewsWithIds.put(R.id.viewDivider1, 19);
        sViewsWithIds.put(R.id.textNoticeTag, 20);
        sViewsWithIds.put(R.id.textGroupNotice, 21);
        sViewsWithIds.put(R.id.viewDivider2, 22);
        sViewsWithIds.put(R.id.textNoDisturbTag, 23);
        sViewsWithIds.put(R.id.rl_report, 24);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout memberManagerLayout;
    @NonNull
    private final android.widget.Switch noDisturbSwitch;
    @NonNull
    private final android.widget.TextView clearChatRecordText;
    @NonNull
    private final android.widget.TextView exitChatText;
    @NonNull
    private final android.widget.TextView memberSizeText;
    @NonNull
    private final android.widget.RelativeLayout groupNameLayout;
    @NonNull
    private final android.widget.RelativeLayout groupNoticeLayout;
    @NonNull
    private final android.widget.TextView groupNoticeText;
    @NonNull
    private final android.widget.RelativeLayout groupManagerLayout;
    @NonNull
    private final android.widget.TextView queryChatRecordText;
    @NonNull
    private final android.widget.Switch topSwitch;

    public ActivityGroupChatSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots cover indices 0 through 24, the highest index used in the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityGroupChatSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 7 matches the local ids 0–6 that executeBindings passes to updateRegistration
        // and that onFieldChange switches on.
        super(bindingComponent, root, 7
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.talnetro.workapps.view.MyRelativeTitle) bindings[13]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            );

        // Slots 1–12 are kept privately here because only executeBindings touches them; clearing
        // each tag leaves the view with no tag.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.memberManagerLayout = (android.widget.RelativeLayout) bindings[1];
        this.memberManagerLayout.setTag(null);
        this.noDisturbSwitch = (android.widget.Switch) bindings[10];
        this.noDisturbSwitch.setTag(null);
        this.clearChatRecordText = (android.widget.TextView) bindings[11];
        this.clearChatRecordText.setTag(null);
        this.exitChatText = (android.widget.TextView) bindings[12];
        this.exitChatText.setTag(null);
        this.memberSizeText = (android.widget.TextView) bindings[2];
        this.memberSizeText.setTag(null);
        this.groupNameLayout = (android.widget.RelativeLayout) bindings[3];
        this.groupNameLayout.setTag(null);
        this.groupNoticeLayout = (android.widget.RelativeLayout) bindings[5];
        this.groupNoticeLayout.setTag(null);
        this.groupNoticeText = (android.widget.TextView) bindings[6];
        this.groupNoticeText.setTag(null);
        this.groupManagerLayout = (android.widget.RelativeLayout) bindings[7];
        this.groupManagerLayout.setTag(null);
        this.queryChatRecordText = (android.widget.TextView) bindings[8];
        this.queryChatRecordText.setTag(null);
        this.topSwitch = (android.widget.Switch) bindings[9];
        this.topSwitch.setTag(null);
        // textGroupName is held by the superclass from slot 4, but it is also the target of the
        // group title text, so its tag is cleared here as well.
        this.textGroupName.setTag(null);
        setRootTag(root);
        // The first pass runs with only 0x400 set, which every mask in executeBindings includes,
        // so all views and commands are filled at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 appears in every mask tested in executeBindings (0x67f, 0x600, 0x601 and
                // the rest), so this forces a complete refresh on the next pass.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Variable ids 9 and 2 only store adapters; only id 7, the view model, marks the views
        // dirty and requests a rebind.
        if (9 == variableId) {
            setDeleteAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (2 == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.xchat.setting.GroupChatSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeleteAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter DeleteAdapter) {
        // Neither adapter setter sets a dirty bit, so a new adapter is not pushed to any view by
        // executeBindings.
        this.mDeleteAdapter = DeleteAdapter;
    }
    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    public void setViewModel(@Nullable com.talnetro.workapps.ui.xchat.setting.GroupChatSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every mask, so a new view model re-reads all seven fields, moves the
            // listeners to its field objects and rewires every command.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that field, and each case sets
        // one bit; for example, a memberSize change arrives as id 4, sets 0x10, and the next pass
        // refreshes only memberSizeText through mask 0x610.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroupNoticeIsEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsManager((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsTop((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIfNoDisturb((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMemberSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelGroupNotice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelGroupTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroupNoticeIsEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelGroupNoticeIsEmpty, int fieldId) {
        // Only field id 0, the whole-value change an ObservableField reports on set, marks the
        // field dirty; a true result lets the base class schedule a rebind, while other ids return
        // false and cause none.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsManager(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsManager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTop(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIfNoDisturb(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIfNoDisturb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberSize(androidx.databinding.ObservableField<java.lang.String> ViewModelMemberSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupNotice(androidx.databinding.ObservableField<java.lang.String> ViewModelGroupNotice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelGroupTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so that field changes arriving during this pass set
        // new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or one of its fields is
        // null: null text, false switch states and null commands.
        java.lang.String viewModelMemberSizeGet = null;
        com.talnetro.workapps.ui.xchat.setting.GroupChatSettingViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsManagerGet = null;
        java.lang.String viewModelGroupTitleGet = null;
        boolean viewModelGroupNoticeIsEmptyGet = false;
        java.lang.String viewModelGroupNoticeGet = null;
        boolean viewModelIfNoDisturbGet = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelGroupNoticeCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelTopCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMemberManagerCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelGroupNameCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelQueryChatRecordCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelExitChatCommand = null;
        com.talnetro.workapps.ui.xchat.setting.GroupChatSettingViewModel viewModelCasted = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelGroupManagerCommand = null;
        java.lang.Boolean viewModelGroupNoticeIsEmptyGetBoolean = null;
        java.lang.Boolean viewModelIsTopGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIfNoDisturb = null;
        java.lang.Boolean viewModelIfNoDisturbGetBoolean = null;
        boolean viewModelIsTopGetJavaLangObjectNull = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClearChatRecordCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelNoDisturbCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMemberSize = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroupTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsTop = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroupNotice = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelGroupNoticeIsEmpty = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsManager = null;

        // 0x67f combines the seven field bits 0x1–0x40 with the view model bit 0x200 and the
        // invalidate-all bit 0x400; if none of them is set, no value is read.
        if ((dirtyFlags & 0x67fL) != 0) {


            // Each block below tests its own field bit plus 0x600, so it runs when that field
            // changed, when the view model was replaced, or when everything was invalidated.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupNoticeIsEmpty
                        viewModelGroupNoticeIsEmpty = viewModel.groupNoticeIsEmpty;
                    }
                    // Registering under id 0 moves the change listener to the current field
                    // object, so later updates from a replaced view model are no longer tracked; a
                    // null field leaves nothing registered.
                    updateRegistration(0, viewModelGroupNoticeIsEmpty);


                    if (viewModelGroupNoticeIsEmpty != null) {
                        // read viewModel.groupNoticeIsEmpty.get()
                        viewModelGroupNoticeIsEmptyGetBoolean = viewModelGroupNoticeIsEmpty.get();
                    }


                    // read !(viewModel.groupNoticeIsEmpty.get())
                    viewModelGroupNoticeIsEmptyGet = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelGroupNoticeIsEmptyGetBoolean));
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isManager
                        viewModelIsManager = viewModel.isManager;
                    }
                    updateRegistration(1, viewModelIsManager);


                    // The boxed value is kept as is and passed directly to isVisible further down.
                    if (viewModelIsManager != null) {
                        // read viewModel.isManager.get()
                        viewModelIsManagerGet = viewModelIsManager.get();
                    }
            }
        // Commands are read only under 0x600, so a change to an observable field alone never
        // replaces a listener; viewModelCasted is the same reference as viewModel.
        if ((dirtyFlags & 0x600L) != 0) {
                if (viewModel != null) {
                    // read viewModel
                    viewModelCasted = viewModel;
                    // read viewModel.groupManagerCommand
                    viewModelGroupManagerCommand = viewModelCasted.groupManagerCommand;
                    // read viewModel.topCommand
                    viewModelTopCommand = viewModelCasted.topCommand;
                    // read viewModel.memberManagerCommand
                    viewModelMemberManagerCommand = viewModelCasted.memberManagerCommand;
                    // read viewModel.groupNoticeCommand
                    viewModelGroupNoticeCommand = viewModelCasted.groupNoticeCommand;
                    // read viewModel.exitChatCommand
                    viewModelExitChatCommand = viewModelCasted.exitChatCommand;
                    // read viewModel.groupNameCommand
                    viewModelGroupNameCommand = viewModelCasted.groupNameCommand;
                    // read viewModel.queryChatRecordCommand
                    viewModelQueryChatRecordCommand = viewModelCasted.queryChatRecordCommand;
                    // read viewModel.noDisturbCommand
                    viewModelNoDisturbCommand = viewModelCasted.noDisturbCommand;
                    // read viewModel.clearChatRecordCommand
                    viewModelClearChatRecordCommand = viewModelCasted.clearChatRecordCommand;
                }
            }
            // is_top is unboxed with safeUnbox, so a null field or a null value gives false for
            // the top switch.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.is_top
                        viewModelIsTop = viewModel.is_top;
                    }
                    updateRegistration(2, viewModelIsTop);


                    if (viewModelIsTop != null) {
                        // read viewModel.is_top.get()
                        viewModelIsTopGet = viewModelIsTop.get();
                    }


                    // read safeUnbox(viewModel.is_top.get())
                    viewModelIsTopGetJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTopGet);
            }
            // Same handling for if_no_disturb: null unboxes to false for the no-disturb switch.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.if_no_disturb
                        viewModelIfNoDisturb = viewModel.if_no_disturb;
                    }
                    updateRegistration(3, viewModelIfNoDisturb);


                    if (viewModelIfNoDisturb != null) {
                        // read viewModel.if_no_disturb.get()
                        viewModelIfNoDisturbGetBoolean = viewModelIfNoDisturb.get();
                    }


                    // read safeUnbox(viewModel.if_no_disturb.get())
                    viewModelIfNoDisturbGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIfNoDisturbGetBoolean);
            }
            // The text blocks for memberSize, groupNotice and groupTitle pass the field value
            // through unchanged, so a null field or value sets null text.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.memberSize
                        viewModelMemberSize = viewModel.memberSize;
                    }
                    updateRegistration(4, viewModelMemberSize);


                    if (viewModelMemberSize != null) {
                        // read viewModel.memberSize.get()
                        viewModelMemberSizeGet = viewModelMemberSize.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupNotice
                        viewModelGroupNotice = viewModel.groupNotice;
                    }
                    updateRegistration(5, viewModelGroupNotice);


                    if (viewModelGroupNotice != null) {
                        // read viewModel.groupNotice.get()
                        viewModelGroupNoticeGet = viewModelGroupNotice.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupTitle
                        viewModelGroupTitle = viewModel.groupTitle;
                    }
                    updateRegistration(6, viewModelGroupTitle);


                    if (viewModelGroupTitle != null) {
                        // read viewModel.groupTitle.get()
                        viewModelGroupTitleGet = viewModelGroupTitle.get();
                    }
            }
        }
        // The click and checked-change commands are attached before the switch states are set
        // further down in the same pass.
        if ((dirtyFlags & 0x600L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.memberManagerLayout, viewModelMemberManagerCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.noDisturbSwitch, viewModelNoDisturbCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.clearChatRecordText, viewModelClearChatRecordCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.exitChatText, viewModelExitChatCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.groupNameLayout, viewModelGroupNameCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.groupNoticeLayout, viewModelGroupNoticeCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.groupManagerLayout, viewModelGroupManagerCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.queryChatRecordText, viewModelQueryChatRecordCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.topSwitch, viewModelTopCommand);
        }
        // The no-disturb switch state follows bit 0x8, or a new view model, or the invalidate-all
        // bit.
        if ((dirtyFlags & 0x608L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.noDisturbSwitch, viewModelIfNoDisturbGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberSizeText, viewModelMemberSizeGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupNoticeText, viewModelGroupNoticeGet);
        }
        // Uses the negated value from above, so a notice marked empty passes false to isVisible
        // for groupNoticeText.
        if ((dirtyFlags & 0x601L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.groupNoticeText, viewModelGroupNoticeIsEmptyGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.groupManagerLayout, viewModelIsManagerGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.topSwitch, viewModelIsTopGetJavaLangObjectNull);
        }
        // The group title goes to textGroupName, the view held by the superclass from slot 4.
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textGroupName, viewModelGroupTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.groupNoticeIsEmpty
        0x2L: viewModel.isManager
        0x4L: viewModel.is_top
        0x8L: viewModel.if_no_disturb
        0x10L: viewModel.memberSize
        0x20L: viewModel.groupNotice
        0x40L: viewModel.groupTitle
        0x200L: viewModel
        0x400L: null
    flag mapping end*/
}
