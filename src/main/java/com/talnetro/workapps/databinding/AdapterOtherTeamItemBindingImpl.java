/*
 * Keeps a team list row in step with a MainFragmentTeamItemVM: it shows the team logo, a title, a
 * group-type label and a description, and runs the view model's click command when the row is
 * tapped. Pending work is a bit mask in mDirtyFlags. The four observable fields set bits 0x1 to
 * 0x8 through onFieldChange, setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings
 * takes and clears that mask, re-reads only the values whose bits are set, then pushes them into
 * the views. Three text watchers run the other way, copying text in the title, group label and
 * description views back into title, type and desc.
 */
package com.talnetro.workapps.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.team.TeamsBean;
import com.talnetro.workapps.ui.team.MainFragmentTeamItemVM;
import com.talnetro.workapps.view.CircleImageView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class AdapterOtherTeamItemBindingImpl extends AdapterOtherTeamItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ll_top has no binding expression, so it is found by its id. The value 5 puts it at index
        // 5 of the array that mapBindings fills, and the constructor hands it to the base class as
        // a LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Description text view at binding index 4; both its text and its visibility come from
     * viewModel.desc.
     */
    @NonNull
    private final TextView mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Copies the description view's current text into viewModel.desc; if the view model or its
        // desc field is null, the text is dropped without error.
        @Override
        public void onChange() {
            // Inverse of viewModel.desc.get()
            //         is viewModel.desc.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // viewModel
            MainFragmentTeamItemVM viewModel = mViewModel;
            // viewModel.desc
            ObservableField<java.lang.String> viewModelDesc = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.desc != null
            boolean viewModelDescJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDesc = viewModel.desc;

                viewModelDescJavaLangObjectNull = (viewModelDesc) != (null);
                if (viewModelDescJavaLangObjectNull) {

                    viewModelDesc.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener titleandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for the title view: its text goes into viewModel.title, skipped when
        // either reference is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.title.get()
            //         is viewModel.title.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(title);
            // viewModel.title
            ObservableField<java.lang.String> viewModelTitle = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            MainFragmentTeamItemVM viewModel = mViewModel;
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTitle = viewModel.title;

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {

                    viewModelTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener tvGroupNameandroidTextAttrChanged = new InverseBindingListener() {
        // Writes the group label's text into viewModel.type, again only when viewModel and type
        // are both non-null.
        @Override
        public void onChange() {
            // Inverse of viewModel.type.get()
            //         is viewModel.type.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvGroupName);
            // viewModel.type != null
            boolean viewModelTypeJavaLangObjectNull = false;
            // viewModel.type
            ObservableField<java.lang.String> viewModelType = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            MainFragmentTeamItemVM viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelType = viewModel.type;

                viewModelTypeJavaLangObjectNull = (viewModelType) != (null);
                if (viewModelTypeJavaLangObjectNull) {

                    viewModelType.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    public AdapterOtherTeamItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views, indices 0 to 5, from the tagged views under root plus the
        // id entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterOtherTeamItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching ids 0 to 3 in onFieldChange; bindings 1,
        // 5, 2 and 3 become ivLogo, ll_top, title and tvGroupName in the base class.
        super(bindingComponent, root, 4
                , (CircleImageView) bindings[1]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                );
        // mapBindings has already used these tags to find the views, so each is reset to null
        // here.
        this.ivLogo.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        this.tvGroupName.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass; without it nothing would be shown and the text watchers
        // would never be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: every mask tested in executeBindings contains 0x20,
                // so this single bit forces all values to be re-read and the watchers to be set.
                mDirtyFlags = 0x20L;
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
        // 7 is the id of the viewModel variable
        if (7 == variableId) {
            setViewModel((MainFragmentTeamItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MainFragmentTeamItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 appears in every mask except the watcher-only 0x20 check. A new view model
            // therefore re-reads all fields and moves all four observers to its objects, but does
            // not re-attach the text watchers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        // Only requests a pass; the views change when executeBindings runs later, not inside this
        // call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 showGroup, 1 title, 2
        // desc, 3 type. An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowGroup((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDesc((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelType((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelShowGroup(ObservableInt ViewModelShowGroup, int fieldId) {
        // fieldId 0 is the only id handled; it marks bit 0x1 and returns true so the base class
        // requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesc(ObservableField<java.lang.String> ViewModelDesc, int fieldId) {
        // desc changes set bit 0x4, which drives both the text and the visibility of the
        // description.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(ObservableField<java.lang.String> ViewModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock: a change that arrives while views are being updated sets
        // fresh bits and asks for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescGet = null;
        BindingCommand viewModelItemClick = null;
        ObservableInt viewModelShowGroup = null;
        ObservableField<java.lang.String> viewModelTitle = null;
        TeamsBean viewModelMyTeam = null;
        int viewModelShowGroupViewVISIBLEViewGONE = 0;
        ObservableField<java.lang.String> viewModelDesc = null;
        java.lang.String viewModelTitleGet = null;
        boolean stringUtilsIsEmptyViewModelDescBoolean = false;
        java.lang.String viewModelMyTeamIconUrl = null;
        MainFragmentTeamItemVM viewModel = mViewModel;
        java.lang.String viewModelTypeGet = null;
        ObservableField<java.lang.String> viewModelType = null;

        // 0x3f is all six bits; each inner block then tests its own value bit together with 0x10
        // and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x31 is showGroup (0x1), viewModel (0x10) or invalidateAll (0x20). For example,
                // a pass with only 0x2 set skips this block and leaves the label's visibility
                // untouched.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showGroup
                            viewModelShowGroup = viewModel.showGroup;
                        }
                        // Moves observer slot 0 to the current view model's showGroup object, so
                        // later changes to it reach onChangeViewModelShowGroup.
                        updateRegistration(0, viewModelShowGroup);


                        // The int is handed straight to setVisibility, so it must hold a View
                        // visibility constant; when showGroup is null the value stays 0, which is
                        // View.VISIBLE.
                        if (viewModelShowGroup != null) {
                            // read viewModel.showGroup.get()
                            viewModelShowGroupViewVISIBLEViewGONE = viewModelShowGroup.get();
                        }
                }
                // itemClick and myTeam are plain fields, so they are re-read only on 0x10 or 0x20;
                // changing them in place shows nothing until setViewModel or invalidateAll runs.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemClick
                            viewModelItemClick = viewModel.itemClick;
                            // read viewModel.myTeam
                            viewModelMyTeam = viewModel.myTeam;
                        }


                        if (viewModelMyTeam != null) {
                            // read viewModel.myTeam.icon_url
                            viewModelMyTeamIconUrl = viewModelMyTeam.icon_url;
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        updateRegistration(1, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.desc
                            viewModelDesc = viewModel.desc;
                        }
                        updateRegistration(2, viewModelDesc);


                        // The visibility flag is true only for non-empty text; a null desc field
                        // or a null value yields false.
                        if (viewModelDesc != null) {
                            // read viewModel.desc.get()
                            viewModelDescGet = viewModelDesc.get();
                        }


                        // read !TextUtils.isEmpty(viewModel.desc.get())
                        stringUtilsIsEmptyViewModelDescBoolean = !TextUtils.isEmpty(viewModelDescGet);
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.type
                            viewModelType = viewModel.type;
                        }
                        updateRegistration(3, viewModelType);


                        if (viewModelType != null) {
                            // read viewModel.type.get()
                            viewModelTypeGet = viewModelType.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // Loads the team icon URL into ivLogo, passing icon_team_logo_default as the drawable
            // resource for the call.
            ViewAdapter.setCircleImageUri(this.ivLogo, viewModelMyTeamIconUrl, R.drawable.icon_team_logo_default, 0);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Description visibility follows whether desc has text, and the text itself is set
            // right after.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView4, stringUtilsIsEmptyViewModelDescBoolean);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelDescGet);
        }
        // The watcher listeners are fixed fields, so they are attached only on invalidateAll
        // passes; setViewModel alone does not re-attach them.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.title, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvGroupName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvGroupNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.tvGroupName, viewModelTypeGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // showGroup's int drives the group label's visibility, applied after its text is set.
            this.tvGroupName.setVisibility(viewModelShowGroupViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.showGroup
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.desc
        flag 3 (0x8L): viewModel.type
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
