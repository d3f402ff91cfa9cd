/*
 * Keeps a team member row in step with a TeamMemberItemVM: an avatar, a name, an identity icon, a
 * further image whose visibility follows lastItem, and a click command on the row. Observable
 * lastItem, identityIcon, showIdentity and showNameObser set dirty bits 0x1 to 0x8, setViewModel
 * sets 0x10 and invalidateAll sets 0x20. executeBindings clears the mask and refreshes only the
 * views tied to set bits. The name view's text is also copied back into teamMemberBean.name, a
 * plain field, so that write refreshes nothing by itself.
 */
package com.talnetro.workapps.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.ui.team.TeamMemberItemVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class AdapterTeamMainItemBindingImpl extends AdapterTeamMainItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: each of the five views is found through its binding tag, with no id-only
        // views or included layouts.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Identity icon view; its drawable comes from identityIcon and its visibility from
     * showIdentity.
     */
    @NonNull
    private final ImageView mboundView2;
    /**
     * Name view, whose text is bound both ways to teamMemberBean.name.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Image view with only a visibility binding, taken from lastItem.
     */
    @NonNull
    private final ImageView mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Writes the name view's text into viewModel.teamMemberBean.name when both are non-null.
        // It is a plain field assignment, so no observer hears of it, and the name is read back
        // only on a 0x10 or 0x20 pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.teamMemberBean.name
            //         is viewModel.teamMemberBean.name = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel.teamMemberBean
            TeamMemberBean viewModelTeamMemberBean = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            TeamMemberItemVM viewModel = mViewModel;
            // viewModel.teamMemberBean != null
            boolean viewModelTeamMemberBeanJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTeamMemberBean = viewModel.teamMemberBean;

                viewModelTeamMemberBeanJavaLangObjectNull = (viewModelTeamMemberBean) != (null);
                if (viewModelTeamMemberBeanJavaLangObjectNull) {

                    viewModelTeamMemberBean.name = ((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll replaces the mask with 0x20.
     */
    private long mDirtyFlags = -1L;
    public AdapterTeamMainItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views, binding indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterTeamMainItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots match ids 0 to 3 in onFieldChange; only bindings[1] is exposed to the
        // base class, as ivPhoto.
        super(bindingComponent, root, 4
                , (ImageView) bindings[1]
                );
        this.ivPhoto.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // First full pass, which also attaches the name text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone suffices because every check in executeBindings includes it.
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
            setViewModel((TeamMemberItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TeamMemberItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model marks 0x10, which re-reads every field but leaves the text watcher
            // as it was attached.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 lastItem, 1 identityIcon, 2 showIdentity, 3 showNameObser; anything else
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLastItem((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIdentityIcon((ObservableField<Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelShowIdentity((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShowNameObser((ObservableInt) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelLastItem(ObservableInt ViewModelLastItem, int fieldId) {
        // Only a whole-object change (fieldId 0) marks bit 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdentityIcon(ObservableField<Drawable> ViewModelIdentityIcon, int fieldId) {
        // identityIcon changes set 0x2, refreshing only the icon drawable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowIdentity(ObservableInt ViewModelShowIdentity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNameObser(ObservableInt ViewModelShowNameObser, int fieldId) {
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
        // Take and clear the mask under the lock so that changes made during this pass schedule a
        // new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLastItemViewVISIBLEViewGONE = 0;
        BindingCommand viewModelItemClick = null;
        int viewModelShowIdentityViewVISIBLEViewGONE = 0;
        Drawable viewModelIdentityIconGet = null;
        java.lang.String viewModelTeamMemberBeanName = null;
        ObservableInt viewModelShowNameObser = null;
        int viewModelShowNameObserViewVISIBLEViewGONE = 0;
        TeamMemberBean viewModelTeamMemberBean = null;
        java.lang.String viewModelTeamMemberBeanAvatarUrl = null;
        ObservableInt viewModelShowIdentity = null;
        TeamMemberItemVM viewModel = mViewModel;
        ObservableInt viewModelLastItem = null;
        ObservableField<Drawable> viewModelIdentityIcon = null;

        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x31 combines lastItem with the view-model and full-refresh bits; a lone
                // showIdentity change (0x4) skips this block.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.lastItem
                            viewModelLastItem = viewModel.lastItem;
                        }
                        // Re-points observer slot 0 at the current view model's lastItem.
                        updateRegistration(0, viewModelLastItem);


                        if (viewModelLastItem != null) {
                            // read viewModel.lastItem.get()
                            viewModelLastItemViewVISIBLEViewGONE = viewModelLastItem.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.identityIcon
                            viewModelIdentityIcon = viewModel.identityIcon;
                        }
                        updateRegistration(1, viewModelIdentityIcon);


                        // A null identityIcon field leaves the drawable passed to setImageDrawable
                        // as null.
                        if (viewModelIdentityIcon != null) {
                            // read viewModel.identityIcon.get()
                            viewModelIdentityIconGet = viewModelIdentityIcon.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showIdentity
                            viewModelShowIdentity = viewModel.showIdentity;
                        }
                        updateRegistration(2, viewModelShowIdentity);


                        if (viewModelShowIdentity != null) {
                            // read viewModel.showIdentity.get()
                            viewModelShowIdentityViewVISIBLEViewGONE = viewModelShowIdentity.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showNameObser
                            viewModelShowNameObser = viewModel.showNameObser;
                        }
                        updateRegistration(3, viewModelShowNameObser);


                        if (viewModelShowNameObser != null) {
                            // read viewModel.showNameObser.get()
                            viewModelShowNameObserViewVISIBLEViewGONE = viewModelShowNameObser.get();
                        }
                }
                // itemClick and teamMemberBean are not observable; changing them without
                // setViewModel or invalidateAll is not shown.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemClick
                            viewModelItemClick = viewModel.itemClick;
                            // read viewModel.teamMemberBean
                            viewModelTeamMemberBean = viewModel.teamMemberBean;
                        }


                        // With a null bean, both the name and the avatar URL stay null.
                        if (viewModelTeamMemberBean != null) {
                            // read viewModel.teamMemberBean.name
                            viewModelTeamMemberBeanName = viewModelTeamMemberBean.name;
                            // read viewModel.teamMemberBean.avatar_url
                            viewModelTeamMemberBeanAvatarUrl = viewModelTeamMemberBean.avatar_url;
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // Loads the avatar URL into ivPhoto, with the default_member_photo_36 resource passed
            // to the call.
            ViewAdapter.setRoundImageUri(this.ivPhoto, viewModelTeamMemberBeanAvatarUrl, 4, R.drawable.default_member_photo_36, 0);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
            // Name text shares the 0x30 condition with the avatar and the click, since all three
            // come from non-observable fields.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelTeamMemberBeanName);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelIdentityIconGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // showIdentity's int is applied as mboundView2's visibility, separately from its
            // drawable.
            this.mboundView2.setVisibility(viewModelShowIdentityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // showNameObser's int sets the name view's visibility.
            this.mboundView3.setVisibility(viewModelShowNameObserViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The name watcher is attached only on invalidateAll passes.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // lastItem's int sets mboundView4's visibility.
            this.mboundView4.setVisibility(viewModelLastItemViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.lastItem
        flag 1 (0x2L): viewModel.identityIcon
        flag 2 (0x4L): viewModel.showIdentity
        flag 3 (0x8L): viewModel.showNameObser
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
