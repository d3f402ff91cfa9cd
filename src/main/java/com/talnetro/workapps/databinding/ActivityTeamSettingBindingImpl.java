/*
 * Binds a SettingViewModel to the team setting screen, pushing its observable fields and click
 * commands into the views and writing two edited texts back into the model. Each watched
 * observable has a local id and a dirty bit; observable callbacks and setViewModel set bits, and
 * executeBindings later takes the bits and updates only the views whose mask matches. The included
 * toolbar layout is a child binding that is invalidated, given the lifecycle owner and executed
 * together with this one. All reads and writes of mDirtyFlags happen under the lock on this
 * object.
 */
package com.talnetro.workapps.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.talnetro.workapps.R;
import com.talnetro.workapps.base.ToolbarViewModel;
import com.talnetro.workapps.bean.team.TeamMainInfoBean;
import com.talnetro.workapps.ui.team.SettingViewModel;
import com.talnetro.workapps.view.CircleImageView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

@SuppressWarnings("unchecked")
public class ActivityTeamSettingBindingImpl extends ActivityTeamSettingBinding  {

    /**
     * The inflated layout is mapped into 26 slots; the toolbar include sits in slot 19 below the
     * root view in slot 0, and its child binding is built there.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_vm"},
            new int[] {19},
            new int[] {R.layout.layout_toolbar_vm});
        // Views that have an id but no binding expression go in slots 20 to 25; the constructor
        // casts by these slot numbers, so they have to match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_name, 20);
        sViewsWithIds.put(R.id.ll_desc, 21);
        sViewsWithIds.put(R.id.tv_desc, 22);
        sViewsWithIds.put(R.id.setLine, 23);
        sViewsWithIds.put(R.id.iv_right, 24);
        sViewsWithIds.put(R.id.iv_new_notice, 25);
    }
    // views
    @Nullable
    private final LayoutToolbarVmBinding mboundView0;
    /**
     * The root LinearLayout of the screen, held in slot 0.
     */
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final LinearLayout mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        // Two-way binding for the group name text: the view's current text is copied into
        // viewModel.groupName, but only when both the view model and groupName are non-null;
        // otherwise the edit is dropped. Because groupName is observed under local id 1, the set()
        // call marks bit 0x2 and the text and visibility are bound again on the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.groupName.get()
            //         is viewModel.groupName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.groupName != null
            boolean viewModelGroupNameJavaLangObjectNull = false;
            // viewModel
            SettingViewModel viewModel = mViewModel;
            // viewModel.groupName
            ObservableField<java.lang.String> viewModelGroupName = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelGroupName = viewModel.groupName;

                viewModelGroupNameJavaLangObjectNull = (viewModelGroupName) != (null);
                if (viewModelGroupNameJavaLangObjectNull) {

                    viewModelGroupName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way binding for the team name text, which writes into the title of the bean held by
     * viewModel.teamInfo. Each link of viewModel, teamInfo and the bean is checked for null, and a
     * null anywhere drops the edit.
     */
    private InverseBindingListener tvTeamNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.teamInfo.get().title
            //         is viewModel.teamInfo.get().title = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvTeamName);
            // localize variables for thread safety
            // viewModel.teamInfo
            ObservableField<TeamMainInfoBean> viewModelTeamInfo = null;
            // viewModel.teamInfo != null
            boolean viewModelTeamInfoJavaLangObjectNull = false;
            // viewModel.teamInfo.get() != null
            boolean viewModelTeamInfoGetJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.teamInfo.get()
            TeamMainInfoBean viewModelTeamInfoGet = null;
            // viewModel
            SettingViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTeamInfo = viewModel.teamInfo;

                viewModelTeamInfoJavaLangObjectNull = (viewModelTeamInfo) != (null);
                if (viewModelTeamInfoJavaLangObjectNull) {

                    viewModelTeamInfoGet = viewModelTeamInfo.get();

                    viewModelTeamInfoGetJavaLangObjectNull = (viewModelTeamInfoGet) != (null);
                    if (viewModelTeamInfoGetJavaLangObjectNull) {

                        // The edit is a plain field write on the bean, so teamInfo sends no change
                        // notification and no rebind follows from it.
                        viewModelTeamInfoGet.title = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L .. 0x200L: viewModel.memberNum, groupName, isManager, showNewApply, notice,
                        isMember, isFocuMember, teamInfo, isOutMember, isArchive
        0x800L: viewModel
        0x1000L: full rebind
    flag mapping end*/
    @NonNull
    private final RelativeLayout mboundView10;
    @NonNull
    private final TextView mboundView11;
    /**
     * Shows the bean's is_top value and reports user toggles through the view model's
     * onCheckedChangeCommand.
     */
    @NonNull
    private final Switch mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    /**
     * Shows groupName, is hidden while the name is empty, and feeds edits back through the group
     * name listener.
     */
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final RelativeLayout mboundView9;

    /**
     * mapBindings walks the view tree from the root and fills a 26-slot array, with views, the
     * include and id-only views each placed at its own index.
     */
    public ActivityTeamSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityTeamSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 10 matches the observable ids 0 to 9 used by updateRegistration
        // and onFieldChange. Each cast depends on the slot layout: for example slot 2 must hold
        // the CircleImageView and slot 7 the member count TextView.
        super(bindingComponent, root, 10
            , (ImageView) bindings[25]
            , (ImageView) bindings[24]
            , (CircleImageView) bindings[2]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[20]
            , (View) bindings[8]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // The tags on bound views are cleared once their references are stored, so that the tags
        // are not read again as binding markers.
        this.ivTeamLogo.setTag(null);
        this.mboundView0 = (LayoutToolbarVmBinding) bindings[19];
        // Registers the toolbar as a child binding, so that its bindings are handled together with
        // this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (Switch) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.newApply.setTag(null);
        this.tvMemberNum.setTag(null);
        this.tvTeamName.setTag(null);
        this.tvTeamStatue.setTag(null);
        // Tags the root view so the same binding can later be found again from it.
        setRootTag(root);
        // Schedules the first bind; until it runs, no view shows model data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is needed because observable callbacks can set bits on any thread while
        // executeBindings takes and clears them.
        synchronized(this) {
                // Each mask tested in executeBindings contains 0x1000, so this single bit makes
                // every branch run on the next pass and drops any narrower bits set before.
                mDirtyFlags = 0x1000L;
        }
        // The toolbar child is invalidated too, so a full rebind also covers the included layout.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means work is pending; when no bit is set, the child binding is
            // still checked, since it keeps its own flags.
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
        // Variable id 2 goes to setAdapter and 7 to setViewModel; any other id returns false so
        // the caller knows this binding has no such variable.
        if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        }
        else if (7 == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the adapter: no dirty bit is set and no rebind is requested.
     */
    public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 is part of every mask, so a new view model makes every observable be read
            // and registered again, which also moves the listeners off the old model's fields.
            mDirtyFlags |= 0x800L;
        }
        // Tells listeners on this binding that variable 7 changed before the rebind is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The toolbar child gets the same owner, so both bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id matches the index given to updateRegistration in executeBindings, and the
        // handler sets bit 1 << id: for example id 0 sets 0x1 (memberNum) and id 9 sets 0x200
        // (isArchive). Ids outside 0 to 9 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMemberNum((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGroupName((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsManager((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShowNewApply((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelNotice((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsMember((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelIsFocuMember((ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelTeamInfo((ObservableField<TeamMainInfoBean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsOutMember((ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelIsArchive((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMemberNum(ObservableField<java.lang.String> ViewModelMemberNum, int fieldId) {
        // Only field id 0, which observable fields send when their whole value changes, marks the
        // bit; other ids return false, and no rebind follows for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupName(ObservableField<java.lang.String> ViewModelGroupName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsManager(ObservableInt ViewModelIsManager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNewApply(ObservableInt ViewModelShowNewApply, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotice(ObservableField<java.lang.String> ViewModelNotice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMember(ObservableInt ViewModelIsMember, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFocuMember(ObservableInt ViewModelIsFocuMember, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a notification from the teamInfo field reaches this handler; the title write made by
     * the team name listener changes the bean without one.
     */
    private boolean onChangeViewModelTeamInfo(ObservableField<TeamMainInfoBean> ViewModelTeamInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOutMember(ObservableInt ViewModelIsOutMember, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsArchive(ObservableInt ViewModelIsArchive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock before any view work. A change that
        // arrives during the pass sets new bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so a setViewModel call during the pass cannot mix values
        // from two models.
        SettingViewModel viewModel = mViewModel;
        BindingCommand viewModelCancelFollowClick = null;
        BindingCommand viewModelMessageClick = null;
        BindingCommand viewModelClearMessageClick = null;
        BindingCommand viewModelAddEntranceClick = null;
        BindingCommand viewModelTeamManagerClick = null;
        BindingCommand<Boolean> viewModelOnCheckedChangeCommand = null;
        BindingCommand viewModelSearchClick = null;
        BindingCommand viewModelToMemberAct = null;
        BindingCommand viewModelApplyExitTeamClick = null;
        BindingCommand viewModelExitTeamClick = null;
        ToolbarViewModel viewModelToolbarViewModel = null;
        ObservableField<java.lang.String> viewModelMemberNum = null;
        ObservableField<java.lang.String> viewModelGroupName = null;
        ObservableInt viewModelIsManager = null;
        ObservableInt viewModelShowNewApply = null;
        ObservableField<java.lang.String> viewModelNotice = null;
        ObservableInt viewModelIsMember = null;
        ObservableInt viewModelIsFocuMember = null;
        ObservableField<TeamMainInfoBean> viewModelTeamInfo = null;
        ObservableInt viewModelIsOutMember = null;
        ObservableInt viewModelIsArchive = null;
        TeamMainInfoBean viewModelTeamInfoGet = null;
        java.lang.String viewModelMemberNumGet = null;
        java.lang.String viewModelGroupNameGet = null;
        boolean viewModelGroupNameNotEmpty = false;
        int viewModelGroupNameVisibility = 0;
        int viewModelIsManagerGet = 0;
        int viewModelShowNewApplyGet = 0;
        java.lang.String viewModelNoticeGet = null;
        int viewModelIsMemberGet = 0;
        int viewModelIsFocuMemberGet = 0;
        java.lang.String viewModelTeamInfoGetTitle = null;
        java.lang.String viewModelTeamInfoGetIconUrl = null;
        boolean viewModelTeamInfoGetIs_top = false;
        int viewModelIsOutMemberGet = 0;
        int viewModelIsArchiveGet = 0;

        // 0x1bff combines the full rebind bit 0x1000, the view model bit 0x800 and the ten field
        // bits 0x1 to 0x200; when none of them is set, all model reads are skipped.
        if ((dirtyFlags & 0x1bffL) != 0) {

            // Commands and the toolbar view model are plain fields, not observables, so they are
            // read only on a full rebind or when the view model is replaced.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        viewModelOnCheckedChangeCommand = viewModel.onCheckedChangeCommand;
                        viewModelCancelFollowClick = viewModel.cancelFollowClick;
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        viewModelMessageClick = viewModel.messageClick;
                        viewModelToMemberAct = viewModel.toMemberAct;
                        viewModelClearMessageClick = viewModel.clearMessageClick;
                        viewModelExitTeamClick = viewModel.exitTeamClick;
                        viewModelAddEntranceClick = viewModel.addEntranceClick;
                        viewModelApplyExitTeamClick = viewModel.applyExitTeamClick;
                        viewModelTeamManagerClick = viewModel.teamManagerClick;
                        viewModelSearchClick = viewModel.searchClick;
                    }
                }
            // Each observable branch does the same three steps: read the field from the view
            // model, register it under its local id, then read its value. When the view model is
            // null, the field stays null, updateRegistration removes the old listener and the view
            // gets a null value.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.memberNum
                        viewModelMemberNum = viewModel.memberNum;
                    }
                    // Registering under id 0 replaces whatever field was registered there before,
                    // so only the current model's memberNum is watched.
                    updateRegistration(0, viewModelMemberNum);

                    if (viewModelMemberNum != null) {
                        // read viewModel.memberNum.get()
                        viewModelMemberNumGet = viewModelMemberNum.get();
                    }
                }
            // Example: groupName holding null or an empty string gives a not-empty flag of false,
            // so the text view is GONE; a value such as "Design" makes it VISIBLE.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupName
                        viewModelGroupName = viewModel.groupName;
                    }
                    updateRegistration(1, viewModelGroupName);

                    if (viewModelGroupName != null) {
                        // read viewModel.groupName.get()
                        viewModelGroupNameGet = viewModelGroupName.get();
                    }
                    // read !TextUtils.isEmpty(viewModel.groupName.get())
                    viewModelGroupNameNotEmpty = !TextUtils.isEmpty(viewModelGroupNameGet);

                if((dirtyFlags & 0x1802L) != 0) {
                    if(viewModelGroupNameNotEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // the group name is hidden while empty
                    viewModelGroupNameVisibility = ((viewModelGroupNameNotEmpty) ? (View.VISIBLE) : (View.GONE));
                }
            // The isManager value goes straight to setVisibility, so the view model must hold a
            // View visibility constant. With no view model or no field the value stays 0, which is
            // View.VISIBLE.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isManager
                        viewModelIsManager = viewModel.isManager;
                    }
                    updateRegistration(2, viewModelIsManager);

                    if (viewModelIsManager != null) {
                        // read viewModel.isManager.get()
                        viewModelIsManagerGet = viewModelIsManager.get();
                    }
                }
            // Same rule for showNewApply: its integer is used directly as the visibility of the
            // newApply view.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showNewApply
                        viewModelShowNewApply = viewModel.showNewApply;
                    }
                    updateRegistration(3, viewModelShowNewApply);

                    if (viewModelShowNewApply != null) {
                        // read viewModel.showNewApply.get()
                        viewModelShowNewApplyGet = viewModelShowNewApply.get();
                    }
                }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notice
                        viewModelNotice = viewModel.notice;
                    }
                    updateRegistration(4, viewModelNotice);

                    if (viewModelNotice != null) {
                        // read viewModel.notice.get()
                        viewModelNoticeGet = viewModelNotice.get();
                    }
                }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMember
                        viewModelIsMember = viewModel.isMember;
                    }
                    updateRegistration(5, viewModelIsMember);

                    if (viewModelIsMember != null) {
                        // read viewModel.isMember.get()
                        viewModelIsMemberGet = viewModelIsMember.get();
                    }
                }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFocuMember
                        viewModelIsFocuMember = viewModel.isFocuMember;
                    }
                    updateRegistration(6, viewModelIsFocuMember);

                    if (viewModelIsFocuMember != null) {
                        // read viewModel.isFocuMember.get()
                        viewModelIsFocuMemberGet = viewModelIsFocuMember.get();
                    }
                }
            // The logo URL, title and is_top are all taken from one bean, so a change of teamInfo
            // refreshes all three views together.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.teamInfo
                        viewModelTeamInfo = viewModel.teamInfo;
                    }
                    updateRegistration(7, viewModelTeamInfo);

                    if (viewModelTeamInfo != null) {
                        // read viewModel.teamInfo.get()
                        viewModelTeamInfoGet = viewModelTeamInfo.get();
                    }

                    // When teamInfo holds no bean, the title and URL stay null and is_top stays
                    // false, so the switch is shown off.
                    if (viewModelTeamInfoGet != null) {
                        viewModelTeamInfoGetTitle = viewModelTeamInfoGet.title;
                        viewModelTeamInfoGetIconUrl = viewModelTeamInfoGet.icon_url;
                        viewModelTeamInfoGetIs_top = viewModelTeamInfoGet.is_top;
                    }
                }
            // isOutMember, like isMember, isFocuMember and isArchive, is an integer used directly
            // as a view visibility.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOutMember
                        viewModelIsOutMember = viewModel.isOutMember;
                    }
                    updateRegistration(8, viewModelIsOutMember);

                    if (viewModelIsOutMember != null) {
                        // read viewModel.isOutMember.get()
                        viewModelIsOutMemberGet = viewModelIsOutMember.get();
                    }
                }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isArchive
                        viewModelIsArchive = viewModel.isArchive;
                    }
                    updateRegistration(9, viewModelIsArchive);

                    if (viewModelIsArchive != null) {
                        // read viewModel.isArchive.get()
                        viewModelIsArchiveGet = viewModelIsArchive.get();
                    }
                }
        }
        // batch finished

        if ((dirtyFlags & 0x1880L) != 0) {
                // Runs when teamInfo changes, on a new view model or on a full rebind; for example
                // a set() on teamInfo marks 0x80, which matches the mask 0x1880 here but no other
                // mask except those that share 0x1800.
                ViewAdapter.setCircleImageUri(this.ivTeamLogo, viewModelTeamInfoGetIconUrl, R.drawable.icon_team_logo_default, 0);
                me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.mboundView12, viewModelTeamInfoGetIs_top);
                TextViewBindingAdapter.setText(this.tvTeamName, viewModelTeamInfoGetTitle);
        }
        // The toolbar child receives its view model here, and each click command is attached again
        // so that the listeners point at the current model's commands.
        if ((dirtyFlags & 0x1800L) != 0) {
                this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelMessageClick, false);
                me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.mboundView12, viewModelOnCheckedChangeCommand);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelClearMessageClick, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelAddEntranceClick, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelTeamManagerClick, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView16, viewModelCancelFollowClick, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView17, viewModelExitTeamClick, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView18, viewModelApplyExitTeamClick, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelToMemberAct, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelSearchClick, false);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
                // The notice text is refreshed only when the notice field, the view model or the
                // full rebind bit is set.
                TextViewBindingAdapter.setText(this.mboundView11, viewModelNoticeGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
                // Shows the manager entry only when the view model's value for isManager is a
                // visible constant.
                this.mboundView15.setVisibility(viewModelIsManagerGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            this.mboundView16.setVisibility(viewModelIsFocuMemberGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            this.mboundView17.setVisibility(viewModelIsOutMemberGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            this.mboundView18.setVisibility(viewModelIsMemberGet);
        }
        // The text and visibility are applied together so that the group name view never shows a
        // stale text while visible.
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelGroupNameGet);
            this.mboundView5.setVisibility(viewModelGroupNameVisibility);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // The text watchers are installed only on a full rebind; they read mViewModel each
            // time they fire, so a later setViewModel call does not need to install them again.
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvTeamName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvTeamNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
                // The newApply marker view follows the showNewApply value.
                this.newApply.setVisibility(viewModelShowNewApplyGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
                TextViewBindingAdapter.setText(this.tvMemberNum, viewModelMemberNumGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
                // The team status text follows the isArchive value as its visibility.
                this.tvTeamStatue.setVisibility(viewModelIsArchiveGet);
        }
        // Runs the toolbar child's pending bindings after setToolbarViewModel, so the included
        // layout shows the new model within the same pass.
        executeBindingsOn(mboundView0);
    }
}
