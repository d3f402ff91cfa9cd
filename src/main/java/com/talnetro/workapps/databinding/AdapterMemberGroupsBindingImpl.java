/*
 * Binds a member-group row to a MemberGroupItemVM. groupName and groups fill two TextViews and
 * receive their edits back through inverse listeners. showTag and showDivider are used directly as
 * visibility values for the tag TextView and a divider view, and a click on the root row runs
 * itemClick. The four observable fields occupy local slots 0 to 3, and each has its own dirty bit,
 * set from onFieldChange; setViewModel sets a bit shared by every mask. executeBindings snapshots
 * and clears the bits under the instance lock and updates only the views whose mask intersects the
 * snapshot.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

public class AdapterMemberGroupsBindingImpl extends AdapterMemberGroupsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the arrow is found by id, into slot 5. Slots 0 to 4 hold the root, tvTag,
        // tvGroupName, tvGroups and the divider view.
        sViewsWithIds.put(R.id.iv_arrow, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvGroupNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies tvGroupName's current text into viewModel.groupName; nothing is written when the
        // viewModel or the groupName field is null. The set fires the field's callback, which sets
        // bit 0x2, so a rebind pass writes the text back to the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.groupName.get()
            //         is viewModel.groupName.set((java.lang.String) callbackArg_0)
            java.lang.String tvGroupNameandroidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvGroupName);
            // localize variables for thread safety
            // viewModel.groupName
            androidx.databinding.ObservableField<java.lang.String> viewModelGroupName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.talnetro.workapps.ui.addressbook.MemberInfoVM.MemberGroupItemVM viewModel = mViewModel;
            // viewModel.groupName != null
            boolean viewModelGroupNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGroupName = viewModel.groupName;

                viewModelGroupNameJavaLangObjectNull = (viewModelGroupName) != (null);
                if (viewModelGroupNameJavaLangObjectNull) {




                    viewModelGroupName.set(((java.lang.String) (tvGroupNameandroidTextString)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvGroupsandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Follows the same pattern for tvGroups: its text goes into viewModel.groups, skipped when
        // the viewModel or the field is null, and the resulting callback sets bit 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.groups.get()
            //         is viewModel.groups.set((java.lang.String) callbackArg_0)
            java.lang.String tvGroupsandroidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvGroups);
            // localize variables for thread safety
            // viewModel.groups
            androidx.databinding.ObservableField<java.lang.String> viewModelGroups = null;
            // viewModel.groups != null
            boolean viewModelGroupsJavaLangObjectNull = false;
            // viewModel
            com.talnetro.workapps.ui.addressbook.MemberInfoVM.MemberGroupItemVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGroups = viewModel.groups;

                viewModelGroupsJavaLangObjectNull = (viewModelGroups) != (null);
                if (viewModelGroupsJavaLangObjectNull) {




                    viewModelGroups.set(((java.lang.String) (tvGroupsandroidTextString)));
                }
            }
        }
    };

    // dirty bits: 0x1 viewModel.showTag, 0x2 viewModel.groupName, 0x4 viewModel.showDivider,
    // 0x8 viewModel.groups, 0x10 viewModel, 0x20 full rebind
    private long mDirtyFlags = -1L;

    public AdapterMemberGroupsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterMemberGroupsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches slots 0 to 3 used with updateRegistration. The views go to
        // the superclass as arrow (slot 5), group name (2), groups (3) and tag (1), in its
        // parameter order.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        // The divider view in slot 4 has no public field, so it is held here for executeBindings
        // to set its visibility.
        this.mboundView4.setTag(null);
        this.tvGroupName.setTag(null);
        this.tvGroups.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        // Narrows the initial all-ones flags to the full-rebind bit 0x20, the only bit that
        // installs the two text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag counts as pending, including the -1 held before the constructor's
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 7 is consumed; any other id returns false with no effect.
        boolean variableSet = true;
            if (7 == variableId) {
                setViewModel((com.talnetro.workapps.ui.addressbook.MemberInfoVM.MemberGroupItemVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x10 is in every mask used in executeBindings (0x30, 0x31, 0x32, 0x34, 0x38). A new
     * viewModel therefore rereads all four fields and the item command, and each registration
     * moves to the new object's fields.
     */
    public void setViewModel(@Nullable com.talnetro.workapps.ui.addressbook.MemberInfoVM.MemberGroupItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 showTag, 1 groupName, 2
        // showDivider, 3 groups. The casts hold only while these slot numbers stay in step with
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowTag((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelGroupName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowDivider((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelGroups((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowTag(androidx.databinding.ObservableInt ViewModelShowTag, int fieldId) {
        // Each handler reacts only to fieldId 0, the whole-value change that ObservableInt and
        // ObservableField report from set. It returns true so the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupName(androidx.databinding.ObservableField<java.lang.String> ViewModelGroupName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDivider(androidx.databinding.ObservableInt ViewModelShowDivider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroups(androidx.databinding.ObservableField<java.lang.String> ViewModelGroups, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: if only showDivider changes, the snapshot is 0x4. Of the masks, only 0x34 contains
     * 0x4, so the divider's visibility is reread and applied. The text, tag, watcher and click
     * bindings are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a change arriving mid-pass sets a fresh
            // bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnetro.workapps.ui.addressbook.MemberInfoVM.MemberGroupItemVM viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelShowTag = null;
        // The defaults stay 0 when the viewModel or the field is null, and 0 equals View.VISIBLE,
        // so without a viewModel both the tag and the divider are shown.
        int viewModelShowTagInt = 0;
        java.lang.String viewModelGroupNameGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroupName = null;
        java.lang.String viewModelGroupsGet = null;
        androidx.databinding.ObservableInt viewModelShowDivider = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroups = null;
        int viewModelShowDividerInt = 0;

        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showTag
                    viewModelShowTag = viewModel.showTag;
                }
            // Registering a possibly null field detaches this binding from a previous viewModel's
            // showTag.
            updateRegistration(0, viewModelShowTag);


            if (viewModelShowTag != null) {
                // read viewModel.showTag.get()
                viewModelShowTagInt = viewModelShowTag.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.groupName
                    viewModelGroupName = viewModel.groupName;
                }
            updateRegistration(1, viewModelGroupName);


            if (viewModelGroupName != null) {
                // read viewModel.groupName.get()
                viewModelGroupNameGet = viewModelGroupName.get();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.itemClick;
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showDivider
                    viewModelShowDivider = viewModel.showDivider;
                }
            updateRegistration(2, viewModelShowDivider);


            if (viewModelShowDivider != null) {
                // read viewModel.showDivider.get()
                viewModelShowDividerInt = viewModelShowDivider.get();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.groups
                    viewModelGroups = viewModel.groups;
                }
            updateRegistration(3, viewModelGroups);


            if (viewModelGroups != null) {
                // read viewModel.groups.get()
                viewModelGroupsGet = viewModelGroups.get();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // showDivider's int goes straight to setVisibility, so the field must hold a View
            // visibility constant such as VISIBLE, INVISIBLE or GONE; the same holds for showTag
            // and tvTag below.
            this.mboundView4.setVisibility(viewModelShowDividerInt);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupName, viewModelGroupNameGet);
        }
        // The watchers depend on no viewModel value, so they are set once per full rebind. The
        // listeners read mViewModel when fired, so they follow later viewModel changes.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvGroupName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvGroupNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvGroups, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvGroupsandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroups, viewModelGroupsGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.tvTag.setVisibility(viewModelShowTagInt);
        }
    }
}
