/*
 * Binds a layout to a ChannelCounselorSettingViewModel. The constructor maps 22 views. Nine
 * observable fields of the view model are watched through onFieldChange, and each change ORs a bit
 * into mDirtyFlags and schedules a rebind. executeBindings then takes a snapshot of the bits and
 * reads only the fields whose bits are set. Along the way it derives extra bits from the creator
 * flag, which decide whether the creator name and manager flag are read at all. Finally it writes
 * texts, switch states, visibility, right-hand drawables and click or checked-change commands to
 * the views. Every read and write of mDirtyFlags happens inside synchronized(this), so field
 * changes may arrive while a pass is running.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnetro.workapps.R;

public class ActivityChannelCounselorSettingBindingImpl extends ActivityChannelCounselorSettingBinding {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 14 to 21 of the bindings array. Slots 0 to 13 hold the
        // views the layout tags for binding, so the array of 22 passed to mapBindings covers both
        // ranges.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeTitle, 14);
        sViewsWithIds.put(R.id.textTag, 15);
        sViewsWithIds.put(R.id.recycler, 16);
        sViewsWithIds.put(R.id.textDiscussThemeTag, 17);
        sViewsWithIds.put(R.id.viewDividerNoDisturb, 18);
        sViewsWithIds.put(R.id.textNoDisturbTag, 19);
        sViewsWithIds.put(R.id.viewDividerTop, 20);
        sViewsWithIds.put(R.id.textTopTag, 21);
    }
    /**
     * Tagged views that have no public field in the superclass; the number in each name is its
     * slot in the bindings array, and executeBindings writes to them directly.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.Switch mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.Switch mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;

    public ActivityChannelCounselorSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the 22-slot array that the
        // private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityChannelCounselorSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 9 matches the observable slots 0 to 8 used by
        // updateRegistration and onFieldChange; slot 4 of the array goes to the superclass along
        // with the id-mapped views.
        super(bindingComponent, root, 9
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.talnetro.workapps.view.MyRelativeTitle) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After mapping, each tagged view's binding tag is cleared so the tag holds no layout
        // marker once this binding owns the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.Switch) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Switch) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.textCreatorTag.setTag(null);
        // Stores this binding on the root so it can later be found from the view.
        setRootTag(root);
        // Sets the full-rebind bit and requests a rebind, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x1000 is part of every mask tested in executeBindings,
                // so the pending pass refreshes everything and older bits add nothing.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, field, variable or full rebind, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 9, 2 and 7 are the numeric variable ids for the delete adapter, adapter and view model;
        // any other id leaves variableSet false so the caller knows this layout has no such
        // variable.
        boolean variableSet = true;
            if (9 == variableId) {
                setDeleteAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
            }
            else if (2 == variableId) {
                setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
            }
            else if (7 == variableId) {
                setViewModel((com.talnetro.workapps.ui.xchat.channel.ChannelCounselorSettingViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setDeleteAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter DeleteAdapter) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mDeleteAdapter = DeleteAdapter;
    }
    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mAdapter = Adapter;
    }
    public void setViewModel(@Nullable com.talnetro.workapps.ui.xchat.channel.ChannelCounselorSettingViewModel ViewModel) {
        // 0x800 is part of every mask that reads the view model, so the next pass re-reads all
        // nine fields and moves their registrations to the new object. With a null view model
        // every field reads as null, booleans unbox to false and texts become null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells listeners on this binding that variable id 7 changed, the same id setVariable
        // routes here.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so case numbers
        // must match those slots; for example slot 3 is is_top and maps to bit 0x8. Returning true
        // tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIfCloseDiscuss((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCreatorName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsManager((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsTop((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIfShowTop((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIfNoDisturb((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelMemberSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsCreator((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelGroupTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method below follows this pattern: only the whole-object id BR._all, which
     * ObservableField uses when its value is set, marks the bit; any other field id returns false
     * and triggers no rebind.
     */
    private boolean onChangeViewModelIfCloseDiscuss(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIfCloseDiscuss, int fieldId) {
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreatorName(androidx.databinding.ObservableField<java.lang.String> ViewModelCreatorName, int fieldId) {
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsManager(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsManager, int fieldId) {
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTop(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsTop, int fieldId) {
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIfShowTop(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIfShowTop, int fieldId) {
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIfNoDisturb(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIfNoDisturb, int fieldId) {
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberSize(androidx.databinding.ObservableField<java.lang.String> ViewModelMemberSize, int fieldId) {
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCreator(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCreator, int fieldId) {
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelGroupTitle, int fieldId) {
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving mid-pass sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnetro.workapps.ui.xchat.channel.ChannelCounselorSettingViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand creatorCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand closeDiscussCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand deleteDiscussCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand discussThemeCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> noDisturbCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> topCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand memberManagerCommand = null;
        java.lang.String closeDiscussText = null;
        boolean viewModelIsTop = false;
        boolean viewModelIsCreator = false;
        java.lang.String viewModelMemberSize = null;
        java.lang.Boolean viewModelIfShowTop = null;
        boolean viewModelIfNoDisturb = false;
        java.lang.String viewModelGroupTitle = null;

        // 0x19ff is the union of bits 0x1 to 0x100, 0x800 and 0x1000. If none is set the whole
        // block is skipped and the locals keep their defaults of false and null.
        if ((dirtyFlags & 0x19ffL) != 0) {
            // Commands are plain references, not observables, so they are re-read only when the
            // view model is replaced or a full rebind runs.
            if ((dirtyFlags & 0x1800L) != 0) {
                if (viewModel != null) {
                    topCommand = viewModel.topCommand;
                    creatorCommand = viewModel.creatorCommand;
                    memberManagerCommand = viewModel.memberManagerCommand;
                    closeDiscussCommand = viewModel.closeDiscussCommand;
                    deleteDiscussCommand = viewModel.deleteDiscussCommand;
                    discussThemeCommand = viewModel.discussThemeCommand;
                    noDisturbCommand = viewModel.noDisturbCommand;
                }
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIfCloseDiscuss = null;
                if (viewModel != null) {
                    viewModelIfCloseDiscuss = viewModel.if_close_discuss;
                }
                // Re-points slot 0 at the current field, or at nothing when it is null, so later
                // set() calls on it arrive as onFieldChange case 0.
                updateRegistration(0, viewModelIfCloseDiscuss);
                // safeUnbox turns a null field or null value into false.
                boolean ifCloseDiscuss = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIfCloseDiscuss != null ? viewModelIfCloseDiscuss.get() : null);
                if (ifCloseDiscuss) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
                // Example: true gives R.string.re_open; false or a missing value gives
                // R.string.close_discuss.
                closeDiscussText = ((ifCloseDiscuss) ? (mboundView12.getResources().getString(R.string.re_open)) : (mboundView12.getResources().getString(R.string.close_discuss)));
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsTopField = null;
                if (viewModel != null) {
                    viewModelIsTopField = viewModel.is_top;
                }
                updateRegistration(3, viewModelIsTopField);
                // A null is_top field or value yields false, so the top switch shows off.
                viewModelIsTop = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTopField != null ? viewModelIsTopField.get() : null);
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIfShowTopField = null;
                if (viewModel != null) {
                    viewModelIfShowTopField = viewModel.ifShowTop;
                }
                // This value stays a Boolean and may be null; it goes straight to isVisible for
                // mboundView9.
                updateRegistration(4, viewModelIfShowTopField);
                if (viewModelIfShowTopField != null) {
                    viewModelIfShowTop = viewModelIfShowTopField.get();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIfNoDisturbField = null;
                if (viewModel != null) {
                    viewModelIfNoDisturbField = viewModel.if_no_disturb;
                }
                updateRegistration(5, viewModelIfNoDisturbField);
                viewModelIfNoDisturb = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIfNoDisturbField != null ? viewModelIfNoDisturbField.get() : null);
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelMemberSizeField = null;
                if (viewModel != null) {
                    viewModelMemberSizeField = viewModel.memberSize;
                }
                updateRegistration(6, viewModelMemberSizeField);
                if (viewModelMemberSizeField != null) {
                    viewModelMemberSize = viewModelMemberSizeField.get();
                }
            }
            // The mask also holds 0x2 (creator name) and 0x4 (manager) because whether those two
            // are read depends on isCreator, so a change to either re-reads isCreator first.
            if ((dirtyFlags & 0x1886L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCreatorField = null;
                if (viewModel != null) {
                    viewModelIsCreatorField = viewModel.isCreator;
                }
                updateRegistration(7, viewModelIsCreatorField);
                viewModelIsCreator = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCreatorField != null ? viewModelIsCreatorField.get() : null);
                // When the inputs to canManage are dirty, 0x2000 marks a non-creator; only that
                // bit lets the manager flag be read below.
                if ((dirtyFlags & 0x1884L) != 0) {
                    if (viewModelIsCreator) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // When the creator-name text is dirty, 0x200000 marks a non-creator; only that bit
                // lets the creator name be read below.
                if ((dirtyFlags & 0x1882L) != 0) {
                    if (viewModelIsCreator) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelGroupTitleField = null;
                if (viewModel != null) {
                    viewModelGroupTitleField = viewModel.groupTitle;
                }
                updateRegistration(8, viewModelGroupTitleField);
                if (viewModelGroupTitleField != null) {
                    viewModelGroupTitle = viewModelGroupTitleField.get();
                }
            }
        }

        // the creator name is only read when the user is not the creator
        java.lang.String viewModelCreatorName = null;
        // Example: only the name changed (bit 0x2). Mask 0x1886 re-reads isCreator and 0x1882
        // matches. A non-creator gets 0x200000 and the name is read here. A creator gets 0x400000,
        // the name is skipped, and its slot registration is left as it was.
        if ((dirtyFlags & 0x200000L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> viewModelCreatorNameField = null;
            if (viewModel != null) {
                viewModelCreatorNameField = viewModel.creatorName;
            }
            updateRegistration(1, viewModelCreatorNameField);
            if (viewModelCreatorNameField != null) {
                viewModelCreatorName = viewModelCreatorNameField.get();
            }
        }
        // the manager state is only read when the user is not the creator
        boolean viewModelIsManager = false;
        // Example: only the manager flag changed (bit 0x4). Mask 0x1884 matches, so a non-creator
        // gets 0x2000 and the flag is read here. For a creator it stays false, which does not
        // change canManage because isCreator already makes it true.
        if ((dirtyFlags & 0x2000L) != 0) {
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsManagerField = null;
            if (viewModel != null) {
                viewModelIsManagerField = viewModel.isManager;
            }
            updateRegistration(2, viewModelIsManagerField);
            viewModelIsManager = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsManagerField != null ? viewModelIsManagerField.get() : null);
        }

        boolean canManage = false;
        android.graphics.drawable.Drawable mboundView5DrawableRight = null;
        android.graphics.drawable.Drawable mboundView7DrawableRight = null;
        java.lang.String creatorTagText = null;
        // Recomputed when isCreator, the manager flag, the view model or a full rebind is dirty.
        if ((dirtyFlags & 0x1884L) != 0) {
            // creators and managers get the management entries
            canManage = viewModelIsCreator || viewModelIsManager;
            if (canManage) {
                dirtyFlags |= 0x10000L | 0x100000L | 0x1000000L;
            }
            else {
                dirtyFlags |= 0x8000L | 0x80000L | 0x800000L;
            }
            // When canManage is false the drawables stay null, so setDrawableRight clears the
            // arrows, and the tag reads R.string.host instead of R.string.trasfer_host.
            if (canManage) {
                mboundView7DrawableRight = getDrawableFromResource(mboundView7, R.drawable.arrow_right);
                mboundView5DrawableRight = getDrawableFromResource(mboundView5, R.drawable.arrow_right);
                creatorTagText = textCreatorTag.getResources().getString(R.string.trasfer_host);
            }
            else {
                creatorTagText = textCreatorTag.getResources().getString(R.string.host);
            }
        }

        java.lang.String creatorNameText = viewModelCreatorName;
        // With the mask set, a creator sees R.string.no_string and anyone else sees the creator
        // name, which is null if the field is missing. Without it the value is null, but the
        // setText for mboundView5 sits under the same mask, so that null is never written.
        if ((dirtyFlags & 0x1882L) != 0) {
            if (viewModelIsCreator) {
                creatorNameText = mboundView5.getResources().getString(R.string.no_string);
            }
        }
        else {
            creatorNameText = null;
        }

        // Commands are attached only when the view model changed or a full rebind runs. Field
        // changes leave the existing listeners in place.
        if ((dirtyFlags & 0x1800L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, memberManagerCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.mboundView10, topCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, closeDiscussCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, deleteDiscussCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, creatorCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, discussThemeCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.mboundView8, noDisturbCommand);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // The top switch follows is_top. The value is applied after its checked-change command
            // is attached in the same pass.
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.mboundView10, viewModelIsTop);
        }
        if ((dirtyFlags & 0x1884L) != 0) {
            // The three entries at slots 11, 12 and 13 are shown only to creators and managers.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView11, canManage);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView12, canManage);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView13, canManage);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.mboundView5, mboundView5DrawableRight);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.mboundView7, mboundView7DrawableRight);
            // The tag text switches between the host and transfer-host strings chosen above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCreatorTag, creatorTagText);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // The close/reopen label changes only with if_close_discuss, the view model or a full
            // rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, closeDiscussText);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // The member size string is shown as given; null clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMemberSize);
        }
        if ((dirtyFlags & 0x1882L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, creatorNameText);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // The group title is written as read; null clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelGroupTitle);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // The no-disturb switch follows if_no_disturb, and null counts as off.
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.mboundView8, viewModelIfNoDisturb);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // Visibility of slot 9 follows the raw ifShowTop Boolean, null included.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView9, viewModelIfShowTop);
        }
    }
    // dirty flags: 0x1-0x100 are the view model's observable fields in onFieldChange order,
    // 0x800 is the view model itself, 0x1000 forces a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
