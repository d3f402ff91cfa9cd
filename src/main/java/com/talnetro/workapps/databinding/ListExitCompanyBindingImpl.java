/*
 * Pushes values from an ExitOrganizationItemViewModel into a list row of six views: a round logo,
 * the organization name with an optional verification icon, a type label, a "now" marker, and a
 * clickable text whose label, background and command come from the view model. One long bit set,
 * mDirtyFlags, records what changed. Bits 0x1 to 0x8 stand for the four observable fields, 0x10
 * for a new view model and 0x20 for a full refresh. setViewModel, invalidateAll and the change
 * handlers only set bits and request a rebind. executeBindings later takes and clears the bits
 * under the lock, rereads only the affected values and writes them to the views, re-registering
 * the observable fields in slots 0 to 3 so their changes reach onFieldChange.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.organization.OrganizationBean;
import com.talnetro.workapps.ui.organization.ExitOrganizationItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

/**
 * Adds change tracking and view updates on top of the superclass, which holds the view fields such
 * as imageLogo and textExit and the mViewModel field.
 */
public class ListExitCompanyBindingImpl extends ListExitCompanyBinding {

    /**
     * No included layouts and no id-only views, so mapBindings finds every view through its
     * binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts with every bit set, so a binding is pending from creation; the constructor's
     * invalidateAll then replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;//初始化

    public ListExitCompanyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots: slot 0 is the root RelativeLayout and slots 1 to
        // 5 are the views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListExitCompanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots (exitString 0, isNow 1, isGuest 2, isVerify 3) that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 4
                , (ImageView) bindings[1] // id  image_logo
                , (TextView) bindings[5] // id  text_exit
                , (TextView) bindings[4] // id  text_now
                , (TextView) bindings[2] // id  text_team_name
                , (TextView) bindings[3] // id  text_type
        );
        // Clears the tags mapBindings used to locate each view once the references are held.
        this.imageLogo.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textExit.setTag(null);
        this.textNow.setTag(null);
        this.textTeamName.setTag(null);
        this.textType.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every section mask of executeBindings (0x30, 0x31, 0x32, 0x34, 0x38), so
            // one pass rewrites all views; assigning instead of OR-ing is enough because a full
            // refresh covers any other pending bit.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means the views still lag behind the view
            // model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 7, the id setViewModel announces, is accepted; any other id returns
        // false so the caller knows the variable does not belong to this layout.
        if (7 == variableId) {
            setViewModel((ExitOrganizationItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ExitOrganizationItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is also in every section mask, so a new view model, or null, rereads all
            // values; with null every value falls back to null or false.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each slot
        // maps to its own dirty bit; unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExitString((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsNow((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsGuest((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsVerify((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelExitString(ObservableField<String> ViewModelExitString, int fieldId) {
        // Field id 0 is what an ObservableField reports when its value is set; only then is the
        // bit marked and true returned, which asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsNow(ObservableField<Boolean> ViewModelIsNow, int fieldId) {
        // Bit 0x2 matches only the 0x32 mask: with dirty bits exactly 0x2, both 0x2 & 0x31 and 0x2
        // & 0x30 are 0, so only the visibility of textNow is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsGuest(ObservableField<Boolean> ViewModelIsGuest, int fieldId) {
        // Bit 0x4 selects the 0x34 section, which sets the background of textExit and the
        // visibility of textType.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsVerify(ObservableField<Boolean> ViewModelIsVerify, int fieldId) {
        // Bit 0x8 selects the 0x38 section, which sets the verification icon on textTeamName.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // pushes the changed view model values into the views
    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        // Copies and clears the flags inside the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once; every null check below works on this local copy.
        ExitOrganizationItemViewModel viewModel = mViewModel;
        // field declarations
        String viewModelExitStringGet = null;
        String organizationBeanName = null;
        Boolean viewModelIsNowGet = null;
        Boolean viewModelIsGuestGet = null;
        boolean viewModelIsGuestGet1 = false;
        Drawable viewModelIsGuestDrawable = null;
        boolean viewModelIsVerifyGet1 = false;
        Drawable viewModelIsVerifyDrawable = null;
        BindingCommand viewModelExitCommand = null;
        OrganizationBean viewModelOrganizationBean = null;
        String organizationBeanLogo_url = null;

        // 0x3f covers the six tracked bits; when none is set, no value is read.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> viewModelExitString = null;
                if (viewModel != null) {
                    // read ViewModel.exitString
                    viewModelExitString = viewModel.exitString;
                }
                // Registering on each pass moves the listener from a previous view model's field
                // to the current one, or drops it when the field is null.
                updateRegistration(0, viewModelExitString);

                if (viewModelExitString != null) {
                    // read ViewModel.exitString.get()
                    viewModelExitStringGet = viewModelExitString.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<Boolean> viewModelIsNow = null;
                if (viewModel != null) {
                    // read ViewModel.isNow
                    viewModelIsNow = viewModel.isNow;
                }
                updateRegistration(1, viewModelIsNow);

                if (viewModelIsNow != null) {
                    // read ViewModel.isNow.get()
                    viewModelIsNowGet = viewModelIsNow.get();
                }
            }
            // exitCommand and organizationBean have no listener, so they are reread only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.exitCommand
                    viewModelExitCommand = viewModel.exitCommand;
                    // read ViewModel.organizationBean
                    viewModelOrganizationBean = viewModel.organizationBean;
                }
                // With a null bean, the logo url and the name stay null and are written as null.
                if (viewModelOrganizationBean != null) {
                    // read ViewModel.organizationBean.logo_url
                    organizationBeanLogo_url = viewModelOrganizationBean.getLogo_url();
                    // read ViewModel.organizationBean.name
                    organizationBeanName = viewModelOrganizationBean.getName();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<Boolean> viewModelIsGuest = null;
                if (viewModel != null) {
                    // read ViewModel.isGuest
                    viewModelIsGuest = viewModel.isGuest;
                }
                updateRegistration(2, viewModelIsGuest);

                if (viewModelIsGuest != null) {
                    // read ViewModel.isGuest.get()
                    viewModelIsGuestGet = viewModelIsGuest.get();
                }

                // safeUnbox turns a null Boolean into false, so a missing view model or an empty
                // isGuest picks shape_3_corner_red_solid, and true picks shape_3_corner_e1_solid.
                viewModelIsGuestGet1 = ViewDataBinding.safeUnbox(viewModelIsGuestGet);
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelIsGuestGet1) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // read ViewModel.isGuest.get() ? shape_3_corner_e1_solid : shape_3_corner_red_solid
                viewModelIsGuestDrawable = viewModelIsGuestGet1 ? getDrawableFromResource(textExit, R.drawable.shape_3_corner_e1_solid) : getDrawableFromResource(textExit, R.drawable.shape_3_corner_red_solid);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<Boolean> viewModelIsVerify = null;
                if (viewModel != null) {
                    // read ViewModel.isVerify
                    viewModelIsVerify = viewModel.isVerify;
                }
                updateRegistration(3, viewModelIsVerify);

                // read ViewModel.isVerify.get()
                viewModelIsVerifyGet1 = ViewDataBinding.safeUnbox(viewModelIsVerify != null ? viewModelIsVerify.get() : null);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModelIsVerifyGet1) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // read ViewModel.isVerify.get() ? ic_authentication : null
                viewModelIsVerifyDrawable = viewModelIsVerifyGet1 ? getDrawableFromResource(textTeamName, R.drawable.ic_authentication) : null;
            }
        }
        // Writes follow all reads, and each block uses the same mask as the read section that
        // produced its values, so views whose inputs did not change keep their state.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewAdapter.setRoundImageUri(this.imageLogo, organizationBeanLogo_url, 4, R.drawable.icon_member_error_photo, 0);
            // The exit command is attached to textExit alone, not to the whole row.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textExit, viewModelExitCommand, false);
            TextViewBindingAdapter.setText(this.textTeamName, organizationBeanName);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapter.setBackground(this.textExit, viewModelIsGuestDrawable);
            // Visibility gets the boxed isGuest value, null included, while the background above
            // used the unboxed one.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textType, viewModelIsGuestGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.textExit, viewModelExitStringGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textNow, viewModelIsNowGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Sets the icon when verified and removes it with null otherwise.
            TextViewBindingAdapter.setDrawableRight(this.textTeamName, viewModelIsVerifyDrawable);
        }
    }

}
