/*
 * Connects the team management screen's views to a TeamManagerVM. Texts, the logo, visibility, the
 * switch state and click commands come from the view model, and four text views copy their edits
 * back into the view model's ObservableFields. Observable fields are registered under local slots
 * 0 to 7; when one changes, onFieldChange sets its bit in mDirtyFlags, and the next
 * executeBindings pass takes those bits, re-reads only the affected values and pushes them to the
 * views. setViewModel sets the view-model bit, which recomputes every value, while invalidateAll
 * sets the full-refresh bit, which also attaches the text watchers. The included toolbar binding
 * is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnetro.workapps.R;

public class ActivityTeamManagerBindingImpl extends ActivityTeamManagerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Reserves 26 binding slots; slot 0, the root layout, includes layout_toolbar_vm, and that
        // included binding is placed in slot 23 so the constructor can read it back from
        // bindings[23].
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_vm"},
            new int[] {23},
            new int[] {R.layout.layout_toolbar_vm});
        // Views that have an id but no binding expression get slots 24 and 25, which the
        // constructor hands to the base class as text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name_tag, 24);
        sViewsWithIds.put(R.id.tv_desc_tag, 25);
    }
    // views
    @Nullable
    private final com.talnetro.workapps.databinding.LayoutToolbarVmBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    /**
     * Group text, written from viewModel.teamGroup and, through
     * mboundView12androidTextAttrChanged, copied back into it on each edit.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView14;
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    /**
     * Visibility-scope text, two-way bound to viewModel.teamSeeScope in the same way as the group
     * text.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    /**
     * Switch whose checked state comes from teamInfo's general_settings.email and whose toggles
     * are passed to viewModel.canTransfer.
     */
    @NonNull
    private final android.widget.Switch mboundView18;
    @NonNull
    private final android.widget.RelativeLayout mboundView19;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView20;
    /**
     * Shows the archiveTeam string when teamStatue is 0 and activationTeam otherwise; its parent
     * mboundView20 carries the archiveOrActivationTeam command.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.RelativeLayout mboundView22;
    /**
     * Circular image filled from viewModel.teamLogo in executeBindings.
     */
    @NonNull
    private final com.talnetro.workapps.view.CircleImageView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    /**
     * Name text, two-way bound to viewModel.teamName.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    /**
     * Description text, two-way bound to viewModel.teamDesc.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView12androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of mboundView12 once executeBindings has attached the watcher.
        // It copies the view's current text into viewModel.teamGroup. When either the view model
        // or that field is null, the edit is dropped without error. It reads mViewModel at call
        // time, so it always writes to the current view model.
        @Override
        public void onChange() {
            // Inverse of viewModel.teamGroup.get()
            //         is viewModel.teamGroup.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView12);
            // viewModel.teamGroup
            androidx.databinding.ObservableField<java.lang.String> viewModelTeamGroup = null;
            // viewModel
            com.talnetro.workapps.ui.team.TeamManagerVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.teamGroup != null
            boolean viewModelTeamGroupJavaLangObjectNull = false;



            // Each step guards the next dereference, so a screen shown before setViewModel is
            // called can still be typed into.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTeamGroup = viewModel.teamGroup;

                viewModelTeamGroupJavaLangObjectNull = (viewModelTeamGroup) != (null);
                if (viewModelTeamGroupJavaLangObjectNull) {




                    // When the value changes, the field notifies its observers, including this
                    // binding through registration slot 2, so a rebind is scheduled for the group
                    // text.
                    viewModelTeamGroup.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView16androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as the group listener, from mboundView16 into viewModel.teamSeeScope,
        // which is observed through registration slot 1.
        @Override
        public void onChange() {
            // Inverse of viewModel.teamSeeScope.get()
            //         is viewModel.teamSeeScope.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView16);
            // viewModel.teamSeeScope
            androidx.databinding.ObservableField<java.lang.String> viewModelTeamSeeScope = null;
            // viewModel
            com.talnetro.workapps.ui.team.TeamManagerVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.teamSeeScope != null
            boolean viewModelTeamSeeScopeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTeamSeeScope = viewModel.teamSeeScope;

                viewModelTeamSeeScopeJavaLangObjectNull = (viewModelTeamSeeScope) != (null);
                if (viewModelTeamSeeScopeJavaLangObjectNull) {




                    viewModelTeamSeeScope.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back, from mboundView6 into viewModel.teamName, which is observed through
        // registration slot 0.
        @Override
        public void onChange() {
            // Inverse of viewModel.teamName.get()
            //         is viewModel.teamName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // viewModel.teamName
            androidx.databinding.ObservableField<java.lang.String> viewModelTeamName = null;
            // viewModel
            com.talnetro.workapps.ui.team.TeamManagerVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.teamName != null
            boolean viewModelTeamNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTeamName = viewModel.teamName;

                viewModelTeamNameJavaLangObjectNull = (viewModelTeamName) != (null);
                if (viewModelTeamNameJavaLangObjectNull) {




                    viewModelTeamName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView9androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back, from mboundView9 into viewModel.teamDesc, which is observed through
        // slot 5. The two null checks are declared in the opposite order but are tested in the
        // same order as in the other listeners.
        @Override
        public void onChange() {
            // Inverse of viewModel.teamDesc.get()
            //         is viewModel.teamDesc.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // viewModel.teamDesc
            androidx.databinding.ObservableField<java.lang.String> viewModelTeamDesc = null;
            // viewModel
            com.talnetro.workapps.ui.team.TeamManagerVM viewModel = mViewModel;
            // viewModel.teamDesc != null
            boolean viewModelTeamDescJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTeamDesc = viewModel.teamDesc;

                viewModelTeamDescJavaLangObjectNull = (viewModelTeamDesc) != (null);
                if (viewModelTeamDescJavaLangObjectNull) {




                    viewModelTeamDesc.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 26-element array, guided by sIncludes and
     * sViewsWithIds. The private constructor then unpacks that array by slot index.
     */
    public ActivityTeamManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityTeamManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields this binding tracks, matching onFieldChange
        // cases 0 to 7. Slots 7 and 4 hold image views and slots 25 and 24 hold the id-only text
        // views.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            );
        // Clearing each tag removes the marker the layout used to locate the view during mapping.
        this.ivArrow.setTag(null);
        this.ivRight.setTag(null);
        // The included toolbar binding from slot 23. setContainedBinding ties it to this binding,
        // so it shares this binding's rebinding.
        this.mboundView0 = (com.talnetro.workapps.databinding.LayoutToolbarVmBinding) bindings[23];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.Switch) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.RelativeLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (com.talnetro.workapps.view.CircleImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Called last so that every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs bit 9, the full-refresh bit. Every mask tested in
        // executeBindings includes 0x200, so this one bit makes every block run, including the
        // text-watcher setup that no other bit triggers.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The toolbar binding is refreshed together with this one.
        mboundView0.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding has any dirty bit or the included toolbar binding
        // has pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the variable id of viewModel
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.team.TeamManagerVM) variable);
        }
        else {
            // Any other id is ignored and false is returned, so a caller can tell the variable is
            // not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. With a null view model every local in executeBindings keeps its default. Texts
     * are cleared and the switch is set off. mboundView14 and mboundView22 get visibility 0, which
     * is View.VISIBLE. The !isArchive views stay shown because !false is true.
     */
    public void setViewModel(@Nullable com.talnetro.workapps.ui.team.TeamManagerVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed so that bits for pending field changes survive. Bit 8 makes all value blocks
            // recompute from the new view model, but it leaves the text-watcher block alone.
            mDirtyFlags |= 0x100L;
        }
        // Lets observers of this binding know that property 7, the view model, was replaced.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar uses the same lifecycle owner as this binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 teamName, 1
        // teamSeeScope, 2 teamGroup, 3 teamInfo, 4 teamLogo, 5 teamDesc, 6 showTransferTeam, 7
        // teamStatue. A slot renumbered in one place must be renumbered in the other. Returning
        // true tells the base class that something was marked dirty and needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTeamName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTeamSeeScope((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTeamGroup((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTeamInfo((androidx.databinding.ObservableField<com.talnetro.workapps.bean.team.TeamMainInfoBean>) object, fieldId);
            case 4 :
                return onChangeViewModelTeamLogo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTeamDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelShowTransferTeam((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelTeamStatue((androidx.databinding.ObservableInt) object, fieldId);
        }
        // An unknown slot marks nothing dirty and asks for no rebind.
        return false;
    }
    private boolean onChangeViewModelTeamName(androidx.databinding.ObservableField<java.lang.String> ViewModelTeamName, int fieldId) {
        // Only BR._all counts, which is the id ObservableField and ObservableInt send when their
        // value changes. Any other field id is ignored, and false is returned.
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamSeeScope(androidx.databinding.ObservableField<java.lang.String> ViewModelTeamSeeScope, int fieldId) {
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamGroup(androidx.databinding.ObservableField<java.lang.String> ViewModelTeamGroup, int fieldId) {
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamInfo(androidx.databinding.ObservableField<com.talnetro.workapps.bean.team.TeamMainInfoBean> ViewModelTeamInfo, int fieldId) {
        // teamInfo is observed only as a whole field. Changing general_settings or email inside
        // the bean sets no bit here; the switch updates only when teamInfo is set again or when a
        // view-model or full refresh occurs.
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamLogo(androidx.databinding.ObservableField<java.lang.String> ViewModelTeamLogo, int fieldId) {
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelTeamDesc, int fieldId) {
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTransferTeam(androidx.databinding.ObservableInt ViewModelShowTransferTeam, int fieldId) {
        // Bit 0x40 leads to the setVisibility calls for mboundView14 and mboundView22.
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamStatue(androidx.databinding.ObservableInt ViewModelTeamStatue, int fieldId) {
        // Bit 0x80 leads to the archive or activation label on mboundView21.
        if (fieldId == com.talnetro.workapps.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears under the lock. A change that arrives during this pass then sets a
        // fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, 0 or false. When the view model or one of its fields is null,
        // these defaults are what reach the views.
        java.lang.String viewModelTeamNameGet = null;
        androidx.databinding.ObservableField<com.talnetro.workapps.bean.team.TeamMainInfoBean> viewModelTeamInfo = null;
        com.talnetro.workapps.ui.team.TeamManagerVM viewModel = mViewModel;
        java.lang.String viewModelTeamSeeScopeGet = null;
        java.lang.String viewModelTeamGroupGet = null;
        int viewModelShowTransferTeamGet = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTeamStatueGetTeamAppsAndroidStringArchiveTeamTeamAppsAndroidStringActivationTeam = null;
        boolean viewModelTeamInfoGetGeneral_settingsEmail = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTeamStatue = 0;
        androidx.databinding.ObservableInt viewModelTeamStatue = null;
        int viewModelTeamStatueGet = 0;
        java.lang.String viewModelTeamLogoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTeamGroup = null;
        java.lang.String viewModelTeamDescGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTeamSeeScope = null;
        boolean viewModelIsArchive = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTeamLogo = null;
        androidx.databinding.ObservableInt viewModelShowTransferTeam = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTeamDesc = null;
        com.talnetro.workapps.bean.team.TeamMainInfoBean viewModelTeamInfoGet = null;
        com.talnetro.workapps.base.ToolbarViewModel viewModelToolbarViewModel = null;
        com.talnetro.workapps.bean.team.GeneralSettingsBean viewModelTeamInfoGetGeneral_settings = null;
        boolean viewModelTeamInfoGetGeneral_settingsJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTeamName = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTeamComponent = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelChangeDesc = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDeleteTeam = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTeamStatue0 = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelArchiveOrActivationTeam = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelCanTransfer = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelChangeGroup = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelChangeName = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSeeScope = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelChangeLogo = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTransferTeam = null;
        // !viewModel.isArchive
        boolean viewModelIsArchive0 = false;

        // 0x3ff covers bits 0 to 9, so any field change, a new view model or a full refresh leads
        // to reading values.
        if ((dirtyFlags & 0x3ffL) != 0) {



                // Commands and plain fields are copied as references. Only the ObservableFields
                // and ObservableInts are registered below, so replacing a plain field such as
                // isArchive, or a command, shows only after setViewModel or invalidateAll.
                if (viewModel != null) {
                    // read viewModel.teamName
                    viewModelTeamName = viewModel.teamName;
                    // read viewModel.teamInfo
                    viewModelTeamInfo = viewModel.teamInfo;
                    // read viewModel.teamSeeScope
                    viewModelTeamSeeScope = viewModel.teamSeeScope;
                    // read viewModel.teamGroup
                    viewModelTeamGroup = viewModel.teamGroup;
                    // read viewModel.teamLogo
                    viewModelTeamLogo = viewModel.teamLogo;
                    // read viewModel.teamDesc
                    viewModelTeamDesc = viewModel.teamDesc;
                    // read viewModel.showTransferTeam
                    viewModelShowTransferTeam = viewModel.showTransferTeam;
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    // read viewModel.teamStatue
                    viewModelTeamStatue = viewModel.teamStatue;
                    // read viewModel.teamComponent
                    viewModelTeamComponent = viewModel.teamComponent;
                    // read viewModel.changeDesc
                    viewModelChangeDesc = viewModel.changeDesc;
                    // read viewModel.deleteTeam
                    viewModelDeleteTeam = viewModel.deleteTeam;
                    // read viewModel.isArchive
                    viewModelIsArchive = viewModel.isArchive;
                    // read viewModel.archiveOrActivationTeam
                    viewModelArchiveOrActivationTeam = viewModel.archiveOrActivationTeam;
                    // read viewModel.canTransfer
                    viewModelCanTransfer = viewModel.canTransfer;
                    // read viewModel.changeGroup
                    viewModelChangeGroup = viewModel.changeGroup;
                    // read viewModel.changeName
                    viewModelChangeName = viewModel.changeName;
                    // read viewModel.seeScope
                    viewModelSeeScope = viewModel.seeScope;
                    // read viewModel.changeLogo
                    viewModelChangeLogo = viewModel.changeLogo;
                    // read viewModel.transferTeam
                    viewModelTransferTeam = viewModel.transferTeam;
                }


                // Computed only for the view-model or full-refresh bits because isArchive is not
                // observed. For example, isArchive true gives false, which hides ivArrow, ivRight,
                // mboundView10, mboundView13, mboundView17 and mboundView19.
                if ((dirtyFlags & 0x300L) != 0) {

                        // read !viewModel.isArchive
                        viewModelIsArchive0 = !viewModelIsArchive;
                }


                if ((dirtyFlags & 0x301L) != 0) {
                        // Points observer slot 0 at the current teamName field and drops the old
                        // field's observer when the view model has changed; with null it only
                        // unregisters. Each block below re-registers its own slot this way before
                        // reading the value.
                        updateRegistration(0, viewModelTeamName);

                        if (viewModelTeamName != null) {
                            // read viewModel.teamName.get()
                            viewModelTeamNameGet = viewModelTeamName.get();
                        }
                }


                if ((dirtyFlags & 0x302L) != 0) {
                        // The see-scope field is re-registered on slot 1 and read for
                        // mboundView16.
                        updateRegistration(1, viewModelTeamSeeScope);

                        if (viewModelTeamSeeScope != null) {
                            // read viewModel.teamSeeScope.get()
                            viewModelTeamSeeScopeGet = viewModelTeamSeeScope.get();
                        }
                }


                if ((dirtyFlags & 0x304L) != 0) {
                        // The group field is re-registered on slot 2 and read for mboundView12.
                        updateRegistration(2, viewModelTeamGroup);

                        if (viewModelTeamGroup != null) {
                            // read viewModel.teamGroup.get()
                            viewModelTeamGroupGet = viewModelTeamGroup.get();
                        }
                }


                if ((dirtyFlags & 0x308L) != 0) {
                        // The team info field is re-registered on slot 3. Its bean is then walked
                        // down to general_settings.email.
                        updateRegistration(3, viewModelTeamInfo);

                        if (viewModelTeamInfo != null) {
                            // read viewModel.teamInfo.get()
                            viewModelTeamInfoGet = viewModelTeamInfo.get();
                        }


                        // A null teamInfo value or null general_settings stops the walk, and email
                        // stays false, so the switch is shown off.
                        if (viewModelTeamInfoGet != null) {
                            // read viewModel.teamInfo.get().general_settings
                            viewModelTeamInfoGetGeneral_settings = viewModelTeamInfoGet.general_settings;
                        }


                        // read viewModel.teamInfo.get().general_settings != null
                        viewModelTeamInfoGetGeneral_settingsJavaLangObjectNull = (viewModelTeamInfoGetGeneral_settings) != (null);
                        // Bits 10 and 11 record which side of the null test was taken. They are
                        // set only on the local copy and never reach mDirtyFlags.
                        if((dirtyFlags & 0x308L) != 0) {
                            if(viewModelTeamInfoGetGeneral_settingsJavaLangObjectNull) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read viewModel.teamInfo.get().general_settings != null ? viewModel.teamInfo.get().general_settings.email : false
                        viewModelTeamInfoGetGeneral_settingsEmail = (viewModelTeamInfoGetGeneral_settingsJavaLangObjectNull) ? (viewModelTeamInfoGetGeneral_settings.email) : (false);
                }


                if ((dirtyFlags & 0x310L) != 0) {
                        // The logo field is re-registered on slot 4, and its string goes to
                        // mboundView3.
                        updateRegistration(4, viewModelTeamLogo);

                        if (viewModelTeamLogo != null) {
                            // read viewModel.teamLogo.get()
                            viewModelTeamLogoGet = viewModelTeamLogo.get();
                        }
                }


                if ((dirtyFlags & 0x320L) != 0) {
                        // The description field is re-registered on slot 5, and its string goes to
                        // mboundView9.
                        updateRegistration(5, viewModelTeamDesc);

                        if (viewModelTeamDesc != null) {
                            // read viewModel.teamDesc.get()
                            viewModelTeamDescGet = viewModelTeamDesc.get();
                        }
                }


                if ((dirtyFlags & 0x340L) != 0) {
                        // The transfer-visibility ObservableInt is re-registered on slot 6. A null
                        // field leaves the value at 0.
                        updateRegistration(6, viewModelShowTransferTeam);

                        if (viewModelShowTransferTeam != null) {
                            // read viewModel.showTransferTeam.get()
                            viewModelShowTransferTeamGet = viewModelShowTransferTeam.get();
                        }
                }


                if ((dirtyFlags & 0x380L) != 0) {
                        // Label example: teamStatue 0 gives the archiveTeam string, while 1 or any
                        // other non-zero value gives activationTeam. A null ObservableInt leaves
                        // the value at 0 and so also gives archiveTeam. Both strings are read
                        // through mboundView21's resources.
                        updateRegistration(7, viewModelTeamStatue);

                        if (viewModelTeamStatue != null) {
                            // read viewModel.teamStatue.get()
                            viewModelTeamStatueGet = viewModelTeamStatue.get();
                        }




                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.teamStatue.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTeamStatue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTeamStatueGet);


                        // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.teamStatue.get())) == (0)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTeamStatue0 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelTeamStatue) == (0));
                        // Bits 12 and 13 record the branch on the local copy only, as with bits 10
                        // and 11.
                        if((dirtyFlags & 0x380L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelTeamStatue0) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                        // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.teamStatue.get())) == (0) ? @string/archiveTeam : @string/activationTeam
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTeamStatueGetTeamAppsAndroidStringArchiveTeamTeamAppsAndroidStringActivationTeam = ((androidxDatabindingViewDataBindingSafeUnboxViewModelTeamStatue0) ? (mboundView21.getResources().getString(R.string.archiveTeam)) : (mboundView21.getResources().getString(R.string.activationTeam)));
                }
        }

        // Only the status bit or a view-model or full refresh rewrites the label.
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, androidxDatabindingViewDataBindingSafeUnboxViewModelTeamStatueGetTeamAppsAndroidStringArchiveTeamTeamAppsAndroidStringActivationTeam);
        }
        // Visibility flags, click commands and the toolbar model are set only when the view model
        // is replaced or fully refreshed, because none of them is registered as observable.
        if ((dirtyFlags & 0x300L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.ivArrow, viewModelIsArchive0);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.ivRight, viewModelIsArchive0);
            // Passes the view model's toolbar model to the included binding. Its own
            // executeBindings then applies it at the end of this pass.
            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView10, viewModelIsArchive0);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelChangeGroup, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView13, viewModelIsArchive0);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelTransferTeam, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelSeeScope, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView17, viewModelIsArchive0);
            // Toggling the switch passes its Boolean checked state to viewModel.canTransfer.
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.mboundView18, viewModelCanTransfer);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView19, viewModelIsArchive0);
            // mboundView19 is both hidden for archived teams and bound to the teamComponent
            // command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView19, viewModelTeamComponent, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelChangeLogo, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView20, viewModelArchiveOrActivationTeam, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView22, viewModelDeleteTeam, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelChangeName, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelChangeDesc, false);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelTeamGroupGet);
        }
        // Watchers are attached only on a full refresh, meaning the first pass or invalidateAll.
        // setViewModel does not reattach them, but the listeners read mViewModel when they fire,
        // so they follow whichever view model is current.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView12androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView16, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView16androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The int goes straight to setVisibility, so showTransferTeam must hold View.VISIBLE,
            // View.INVISIBLE or View.GONE. The same value controls both the transferTeam row and
            // the deleteTeam row.
            this.mboundView14.setVisibility(viewModelShowTransferTeamGet);
            this.mboundView22.setVisibility(viewModelShowTransferTeamGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Rewrites the see-scope text after its field changes or after a view-model or full
            // refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelTeamSeeScopeGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Sets the switch from the email flag computed above, which is false when no general
            // settings exist.
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.mboundView18, viewModelTeamInfoGetGeneral_settingsEmail);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Loads the logo string into the circular image and supplies icon_team_logo_default as
            // the drawable argument.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setCircleImageUri(this.mboundView3, viewModelTeamLogoGet, R.drawable.icon_team_logo_default, 0);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Rewrites the name text after a teamName change or a view-model or full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTeamNameGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Rewrites the description text under the same conditions, for teamDesc.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelTeamDescGet);
        }
        // Runs the toolbar binding's pending work last, after setToolbarViewModel above may have
        // given it a new model.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.teamName
        flag 1 (0x2L): viewModel.teamSeeScope
        flag 2 (0x4L): viewModel.teamGroup
        flag 3 (0x8L): viewModel.teamInfo
        flag 4 (0x10L): viewModel.teamLogo
        flag 5 (0x20L): viewModel.teamDesc
        flag 6 (0x40L): viewModel.showTransferTeam
        flag 7 (0x80L): viewModel.teamStatue
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): !(viewModel.teamInfo.get().general_settings != null)
        flag 11 (0x800L): viewModel.teamInfo.get().general_settings != null
        flag 12 (0x1000L): !((androidx.databinding.ViewDataBinding.safeUnbox(viewModel.teamStatue.get())) == (0))
        flag 13 (0x2000L): (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.teamStatue.get())) == (0)
    flag mapping end*/
}
