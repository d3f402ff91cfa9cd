/*
 * Connects the team main layout to TeamMainActivityVM in both directions. The constructor maps the
 * layout into 33 view slots, stores the views, clears the binding tags and schedules a first full
 * pass. The view model setter and listeners on five observables in the view model set bits in
 * mDirtyFlags. executeBindings takes a snapshot of those bits and refreshes only the groups of
 * views whose bits are set: visibility, texts, the team logo and click commands. Two text watchers
 * run the other way, copying what the user types in the owner and team-name views back into the
 * view model.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.team.TeamMainActivityVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class ActivityTeamMainBindingImpl extends ActivityTeamMainBinding {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 9–32 of the bindings array. Slots 0–8 hold the views that carry
     * binding expressions; the constructor reads them from the array and clears their binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_team_bg, 9);
        sViewsWithIds.put(R.id.rl_title, 10);
        sViewsWithIds.put(R.id.rl_title_main, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.new_apply, 13);
        sViewsWithIds.put(R.id.iv_title_arrow, 14);
        sViewsWithIds.put(R.id.rl_menu, 15);
        sViewsWithIds.put(R.id.iv_menu, 16);
        sViewsWithIds.put(R.id.new_msg, 17);
        sViewsWithIds.put(R.id.rl_title_edit, 18);
        sViewsWithIds.put(R.id.tv_left, 19);
        sViewsWithIds.put(R.id.tv_title_edit, 20);
        sViewsWithIds.put(R.id.tv_right, 21);
        sViewsWithIds.put(R.id.ll_team_info, 22);
        sViewsWithIds.put(R.id.ll_info, 23);
        sViewsWithIds.put(R.id.ll_title, 24);
        sViewsWithIds.put(R.id.new_apply2, 25);
        sViewsWithIds.put(R.id.fragment_component, 26);
        sViewsWithIds.put(R.id.view_empty, 27);
        sViewsWithIds.put(R.id.rl_dynamic_edit, 28);
        sViewsWithIds.put(R.id.tv_cancel, 29);
        sViewsWithIds.put(R.id.tv_delete, 30);
        sViewsWithIds.put(R.id.rl_mask, 31);
        sViewsWithIds.put(R.id.nav_view, 32);
    }

    /**
     * Slot 2: a RelativeLayout that has no public field and is used only as the target of the
     * settings click command.
     */
    @NonNull
    private final RelativeLayout mboundView2;
    /**
     * Dirty bits used in this class: 0x1 teamOwnerInfo, 0x2 showDesc, 0x4 teamInfo, 0x8 teamDesc,
     * 0x10 noFocus, 0x40 view model replaced, 0x80 full invalidation. The constructor's
     * invalidateAll overwrites the initial -1 with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ActivityTeamMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[33]. Views listed in sViewsWithIds land in their fixed
        // slots, and the constructor below reads fixed indices from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private ActivityTeamMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots. It matches the ids 0–4 that executeBindings
        // passes to updateRegistration and that onFieldChange dispatches on.
        super(bindingComponent, root, 5
                , (com.talnetro.workapps.view.SlidingMenu) bindings[0]
                , (android.widget.FrameLayout) bindings[26]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[9]
                , (com.talnetro.workapps.view.CircleImageView) bindings[3]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.FrameLayout) bindings[32]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[17]
                , (android.widget.RelativeLayout) bindings[28]
                , (android.widget.RelativeLayout) bindings[31]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[20]
                , (android.view.View) bindings[27]
        );
        // Clearing the tags of slots 0–8 removes the markers that were used to find those views
        // while mapping.
        this.SlidingMenu.setTag(null);
        this.ivArrow.setTag(null);
        this.ivClose.setTag(null);
        this.ivTeamLogo.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvDesc.setTag(null);
        this.tvFocus.setTag(null);
        this.tvOwnerInfo.setTag(null);
        this.tvTeamName.setTag(null);
        // Links the root view to this binding, and invalidateAll then requests the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, because 0x80 alone is enough: every mask in
            // executeBindings includes 0x80, so all groups are refreshed.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the flags are checked, since this layout has no nested bindings whose pending
            // state would also need a check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 2 and 7 select the adapter and the view model. Any other id returns false, which
        // tells the caller this layout has no such variable.
        if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        } else if (7 == variableId) {
            setViewModel((TeamMainActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so views are
        // not refreshed when the adapter changes.
        this.mAdapter = Adapter;
    }

    public void setViewModel(@Nullable TeamMainActivityVM ViewModel) {
        // The field is assigned before bit 0x40 is set, so the pass that requestRebind schedules
        // reads the new model. Every group mask includes 0x40, so all observables are
        // re-registered against it.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class a rebind is needed; ids it does not know return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTeamOwnerInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelShowDesc((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelTeamInfo((androidx.databinding.ObservableField<com.talnetro.workapps.bean.team.TeamMainInfoBean>) object, fieldId);
            case 3:
                return onChangeViewModelTeamDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelNoFocus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTeamOwnerInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelTeamOwnerInfo, int fieldId) {
        // Only a whole-object change (BR._all), the id that ObservableField and ObservableInt send
        // from set(), marks the teamOwnerInfo group dirty. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowDesc(androidx.databinding.ObservableInt ViewModelShowDesc, int fieldId) {
        // A whole-value change of showDesc sets bit 0x2, which refreshes the visibility of tvDesc.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTeamInfo(androidx.databinding.ObservableField<com.talnetro.workapps.bean.team.TeamMainInfoBean> ViewModelTeamInfo, int fieldId) {
        // A whole-value change of teamInfo sets bit 0x4, which refreshes the logo and the team
        // name together.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTeamDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelTeamDesc, int fieldId) {
        // A whole-value change of teamDesc sets bit 0x8, which refreshes only the text of tvDesc.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNoFocus(androidx.databinding.ObservableInt ViewModelNoFocus, int fieldId) {
        // A whole-value change of noFocus sets bit 0x10, which refreshes tvFocus and ivArrow
        // together.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTeamOwnerInfo = null;
        int viewModelShowDescGet = 0;
        androidx.databinding.ObservableField<com.talnetro.workapps.bean.team.TeamMainInfoBean> viewModelTeamInfo = null;
        com.talnetro.workapps.ui.team.TeamMainActivityVM viewModel = mViewModel;
        int viewModelNoFocusGet = 0;
        java.lang.String viewModelTeamOwnerInfoGet = null;
        BindingCommand viewModelFollowClickJavaLangObjectNull = null;
        BindingCommand viewModelSettingClickJavaLangObjectNull = null;
        java.lang.String viewModelTeamInfoIconUrl = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTeamDesc = null;
        androidx.databinding.ObservableInt viewModelShowDesc = null;
        java.lang.String viewModelTeamInfoGetTitle = null;
        androidx.databinding.ObservableInt viewModelNoFocus = null;
        BindingCommand viewModelCloseClickJavaLangObjectNull = null;
        boolean viewModelNoFocusGetINVISIBLE = false;
        int viewModelNoFocusVISIBLE = 0;
        java.lang.String viewModelTeamDescGet = null;
        com.talnetro.workapps.bean.team.TeamMainInfoBean viewModelTeamInfoGet = null;

        // 0xc1 = 0x80 | 0x40 | 0x1, so this group runs on a full invalidation, a new view model,
        // or a change to teamOwnerInfo. The other masks follow the same pattern with their own
        // bit.
        if ((dirtyFlags & 0xc1) != 0) {



                if (viewModel != null) {
                    // read viewModel.teamOwnerInfo
                    viewModelTeamOwnerInfo = viewModel.teamOwnerInfo;
                }
                // Registers slot 0 on the current observable; passing null when there is no view
                // model drops the listener. A replaced view model therefore stops driving this
                // view.
                updateRegistration(0, viewModelTeamOwnerInfo);


                if (viewModelTeamOwnerInfo != null) {
                    // read viewModel.teamOwnerInfo.get()
                    viewModelTeamOwnerInfoGet = viewModelTeamOwnerInfo.get();
                }
        }
        if ((dirtyFlags & 0xc2) != 0) {



                if (viewModel != null) {
                    // read viewModel.showDesc
                    viewModelShowDesc = viewModel.showDesc;
                }
                updateRegistration(1, viewModelShowDesc);


                if (viewModelShowDesc != null) {
                    // read viewModel.showDesc.get()
                    viewModelShowDescGet = viewModelShowDesc.get();
                }
        }
        if ((dirtyFlags & 0xc4) != 0) {



                if (viewModel != null) {
                    // read viewModel.teamInfo
                    viewModelTeamInfo = viewModel.teamInfo;
                }
                updateRegistration(2, viewModelTeamInfo);


                // If teamInfo holds null, both the title and the icon URL stay null, so the name
                // text is cleared and the logo falls back to the default drawable.
                if (viewModelTeamInfo != null) {
                    // read viewModel.teamInfo.get()
                    viewModelTeamInfoGet = viewModelTeamInfo.get();
                }


                if (viewModelTeamInfoGet != null) {
                    // read viewModel.teamInfo.get().title
                    viewModelTeamInfoGetTitle = viewModelTeamInfoGet.title;
                    // read viewModel.teamInfo.get().icon_url
                    viewModelTeamInfoIconUrl = viewModelTeamInfoGet.icon_url;
                }
        }
        if ((dirtyFlags & 0xc0) != 0) {



                // With no view model, all three commands stay null, and null is what the click
                // views receive.
                if (viewModel != null) {
                    // read viewModel.followClick
                    viewModelFollowClickJavaLangObjectNull = viewModel.followClick;
                    // read viewModel.settingClick
                    viewModelSettingClickJavaLangObjectNull = viewModel.settingClick;
                    // read viewModel.closeClick
                    viewModelCloseClickJavaLangObjectNull = viewModel.closeClick;
                }
        }
        if ((dirtyFlags & 0xc8) != 0) {



                if (viewModel != null) {
                    // read viewModel.teamDesc
                    viewModelTeamDesc = viewModel.teamDesc;
                }
                updateRegistration(3, viewModelTeamDesc);


                if (viewModelTeamDesc != null) {
                    // read viewModel.teamDesc.get()
                    viewModelTeamDescGet = viewModelTeamDesc.get();
                }
        }
        if ((dirtyFlags & 0xd0) != 0) {



                if (viewModel != null) {
                    // read viewModel.noFocus
                    viewModelNoFocus = viewModel.noFocus;
                }
                updateRegistration(4, viewModelNoFocus);


                // With no view model or no noFocus, the value stays 0, which is View.VISIBLE, so
                // tvFocus is shown and ivArrow gets 8.
                if (viewModelNoFocus != null) {
                    // read viewModel.noFocus.get()
                    viewModelNoFocusGet = viewModelNoFocus.get();
                }


                // read viewModel.noFocus.get() == INVISIBLE
                viewModelNoFocusGetINVISIBLE = (viewModelNoFocusGet) == (android.view.View.INVISIBLE);
            if((dirtyFlags & 0xd0) != 0) {
                if(viewModelNoFocusGetINVISIBLE) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.noFocus.get() == INVISIBLE ? VISIBLE : 8
                viewModelNoFocusVISIBLE = ((viewModelNoFocusGetINVISIBLE) ? (android.view.View.VISIBLE) : (8));
        }
        if ((dirtyFlags & 0xc0) != 0) {

            ViewAdapter.onClickCommand(this.ivClose, viewModelCloseClickJavaLangObjectNull, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelSettingClickJavaLangObjectNull, false);
            ViewAdapter.onClickCommand(this.tvFocus, viewModelFollowClickJavaLangObjectNull, false);
        }
        if ((dirtyFlags & 0xc2) != 0) {

            // showDesc is passed directly as a View visibility constant, so the view model must
            // hold 0, 4 or 8.
            this.tvDesc.setVisibility(viewModelShowDescGet);
        }
        if ((dirtyFlags & 0xd0) != 0) {

            this.ivArrow.setVisibility(viewModelNoFocusVISIBLE);
            // tvFocus takes the raw noFocus value, so noFocus is also treated as a visibility
            // constant.
            this.tvFocus.setVisibility(viewModelNoFocusGet);
        }
        if ((dirtyFlags & 0xc8) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, viewModelTeamDescGet);
        }
        if ((dirtyFlags & 0xc1) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOwnerInfo, viewModelTeamOwnerInfoGet);
        }
        if ((dirtyFlags & 0xc4) != 0) {

            // The default logo drawable is used when the icon URL is null or the image cannot be
            // loaded.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setCircleImageUri(this.ivTeamLogo, viewModelTeamInfoIconUrl, R.drawable.icon_team_logo_default, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamName, viewModelTeamInfoGetTitle);
        }
        // The watchers are attached only on a full invalidation (bit 0x80), so each text view gets
        // its reverse listener once instead of on every pass.
        if ((dirtyFlags & 0x80) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvOwnerInfo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvOwnerInfoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTeamName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTeamNameandroidTextAttrChanged);
        }
    }
    /**
     * Initialised right after the superclass constructor returns, so it already exists when the
     * first pass attaches it. It copies the edited owner text into teamOwnerInfo. The set() call
     * notifies slot 0, sets bit 0x1 and schedules a pass that writes the value back to the view.
     */
    private InverseBindingListener tvOwnerInfoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.teamOwnerInfo.get()
            //         is viewModel.teamOwnerInfo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvOwnerInfo);
            // localize variables for thread safety
                // viewModel.teamOwnerInfo
            androidx.databinding.ObservableField<java.lang.String> viewModelTeamOwnerInfo = null;
                // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
                // viewModel
            com.talnetro.workapps.ui.team.TeamMainActivityVM viewModel = mViewModel;
                // viewModel.teamOwnerInfo != null
            boolean viewModelTeamOwnerInfoJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If the view model is null, or its teamOwnerInfo is null, the typed text is
            // discarded.
            if (viewModelJavaLangObjectNull) {


                viewModelTeamOwnerInfo = viewModel.teamOwnerInfo;

                viewModelTeamOwnerInfoJavaLangObjectNull = (viewModelTeamOwnerInfo) != (null);
                if (viewModelTeamOwnerInfoJavaLangObjectNull) {




                    viewModelTeamOwnerInfo.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Copies the edited team name into the title field of the current TeamMainInfoBean. No
     * observable is involved, so nothing is notified and no rebind follows.
     */
    private InverseBindingListener tvTeamNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.teamInfo.get().title
            //         is viewModel.teamInfo.get().title = (java.lang.String) callbackArg_0
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTeamName);
            // localize variables for thread safety
                // viewModel.teamInfo.get()
            com.talnetro.workapps.bean.team.TeamMainInfoBean viewModelTeamInfoGet = null;
                // viewModel.teamInfo
            androidx.databinding.ObservableField<com.talnetro.workapps.bean.team.TeamMainInfoBean> viewModelTeamInfo = null;
                // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
                // viewModel
            com.talnetro.workapps.ui.team.TeamMainActivityVM viewModel = mViewModel;
                // viewModel.teamInfo != null
            boolean viewModelTeamInfoJavaLangObjectNull = false;
                // viewModel.teamInfo.get() != null
            boolean viewModelTeamInfoGetJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A null view model, a null teamInfo or a null bean drops the edit at that point.
            if (viewModelJavaLangObjectNull) {


                viewModelTeamInfo = viewModel.teamInfo;

                viewModelTeamInfoJavaLangObjectNull = (viewModelTeamInfo) != (null);
                if (viewModelTeamInfoJavaLangObjectNull) {




                    viewModelTeamInfoGet = viewModelTeamInfo.get();

                    viewModelTeamInfoGetJavaLangObjectNull = (viewModelTeamInfoGet) != (null);
                    if (viewModelTeamInfoGetJavaLangObjectNull) {




                        // The bean is changed in place, so the new title appears in views only
                        // after teamInfo itself signals a change.
                        viewModelTeamInfoGet.title = ((java.lang.String) (callbackArg0));
                    }
                }
            }
        }
    };
}
