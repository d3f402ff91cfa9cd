/*
 * Generated implementation that connects AboutViewModel to the views of ActivityAboutBinding. A
 * bitmask, mDirtyFlags, records what has changed: bit 0x1 for the haveNewVersion field, 0x2 for
 * the view model and 0x4 for a full refresh. Setters and observable callbacks set bits and request
 * a rebind. executeBindings later takes and clears the mask under a lock. It then re-attaches the
 * click commands, or recomputes the visibility of the version tips, for only the bits that are
 * set.
 */
package com.talnetro.workapps.databinding;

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

import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.setting.AboutViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with plain ids get the slots from 9 upward. Slots 0 to 8 belong to views found
        // through their binding tags, and the constructor clears those tags.
        sViewsWithIds.put(R.id.relativeTitle, 9);
        sViewsWithIds.put(R.id.imageLogo, 10);
        sViewsWithIds.put(R.id.textAppName, 11);
        sViewsWithIds.put(R.id.textVersion, 12);
        sViewsWithIds.put(R.id.viewDivider, 13);
        sViewsWithIds.put(R.id.viewDivider1, 14);
        sViewsWithIds.put(R.id.btnCheckUpdate, 15);
        sViewsWithIds.put(R.id.rl_right, 16);
        sViewsWithIds.put(R.id.viewDivider2, 17);
        sViewsWithIds.put(R.id.textAnd, 18);
        sViewsWithIds.put(R.id.textTips, 19);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView textNoNewVersionTip;
    @NonNull
    private final TextView textNewVersionTip;
    @NonNull
    private final TextView textAgreement;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the binding array, covering slots 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable-field slot, slot 0, which executeBindings registers for
        // viewModel.haveNewVersion.
        super(bindingComponent, root, 1
                , (TextView) bindings[15]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (ImageView) bindings[10]
                , (ImageView) bindings[6]
                , (MyRelativeTitle) bindings[9]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[16]
                , (TextView) bindings[18]
                , (TextView) bindings[11]
                , (TextView) bindings[19]
                , (TextView) bindings[12]
                , (View) bindings[13]
                , (View) bindings[14]
                , (View) bindings[17]
        );
        // Tagged views have their binding tags cleared once they are captured, so the tags are no
        // longer set on the views.
        this.btnFunctionIntroduction.setTag(null);
        this.btnPrivacyPolicy.setTag(null);
        this.btnUpdateHistory.setTag(null);
        this.ivRight.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textNoNewVersionTip = (TextView) bindings[4];
        this.textNoNewVersionTip.setTag(null);
        this.textNewVersionTip = (TextView) bindings[5];
        this.textNewVersionTip.setTag(null);
        this.textAgreement = (TextView) bindings[7];
        this.textAgreement.setTag(null);
        this.rlCheckUpdate.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones initial value of mDirtyFlags with 0x4, so the first
        // executeBindings updates every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks, 0x6 and 0x7, so a full refresh rebinds the click
            // commands and the visibilities.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 7 is the view model; the same id is passed to notifyPropertyChanged. Any other
     * id returns false, which tells the caller it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((AboutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting bit 0x2 makes the next executeBindings reread every command and the haveNewVersion
     * field from the new view model, including when it is null.
     */
    public void setViewModel(@Nullable AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Local field 0 is the haveNewVersion slot registered in executeBindings; changes to any other
     * slot are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHaveNewVersion((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * An ObservableField reports a change with fieldId 0. Only that id marks bit 0x1 and returns
     * true, which tells the base class to rebind.
     */
    private boolean onChangeViewModelHaveNewVersion(ObservableField<Boolean> ViewModelHaveNewVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelHaveNewVersionGet = null;
        AboutViewModel viewModel = mViewModel;
        ObservableField<Boolean> viewModelHaveNewVersion = null;
        BindingCommand viewModelUpdateHistoryCommand = null;
        BindingCommand viewModelAgreementCommand = null;
        boolean viewModelHaveNewVersionGetViewModelTextNoNewVersionTipAndroidViewViewGONEViewModelTextNewVersionTipAndroidViewViewVISIBLE = false;
        BindingCommand viewModelCheckUpdateCommand = null;
        BindingCommand viewModelPrivacyPolicyCommand = null;
        BindingCommand viewModelFunctionIntroductionCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The commands depend only on the view model, so they are reread only for bit 0x2 or a
            // full refresh.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.updateHistoryCommand
                    viewModelUpdateHistoryCommand = viewModel.updateHistoryCommand;
                    // read viewModel.agreementCommand
                    viewModelAgreementCommand = viewModel.agreementCommand;
                    // read viewModel.checkUpdateCommand
                    viewModelCheckUpdateCommand = viewModel.checkUpdateCommand;
                    // read viewModel.privacyPolicyCommand
                    viewModelPrivacyPolicyCommand = viewModel.privacyPolicyCommand;
                    // read viewModel.functionIntroductionCommand
                    viewModelFunctionIntroductionCommand = viewModel.functionIntroductionCommand;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.haveNewVersion
                    viewModelHaveNewVersion = viewModel.haveNewVersion;
                }
                // This swaps the observed field in slot 0 for the current one, or for none if it
                // is null. Later changes to that field then come back through onFieldChange.
                updateRegistration(0, viewModelHaveNewVersion);


                if (viewModelHaveNewVersion != null) {
                    // read viewModel.haveNewVersion.get()
                    viewModelHaveNewVersionGet = viewModelHaveNewVersion.get();
                }


                // read ViewDataBinding.safeUnbox(viewModel.haveNewVersion.get())
                viewModelHaveNewVersionGetViewModelTextNoNewVersionTipAndroidViewViewGONEViewModelTextNewVersionTipAndroidViewViewVISIBLE = ViewDataBinding.safeUnbox(viewModelHaveNewVersionGet);
                // read !ViewDataBinding.safeUnbox(viewModel.haveNewVersion.get())
                viewModelHaveNewVersionGetViewModelTextNoNewVersionTipAndroidViewViewGONEViewModelTextNewVersionTipAndroidViewViewVISIBLE = !viewModelHaveNewVersionGetViewModelTextNoNewVersionTipAndroidViewViewGONEViewModelTextNewVersionTipAndroidViewViewVISIBLE;
            }
        }
        // When only haveNewVersion changed (flags 0x1), 0x1 & 0x6 is 0, so the click commands are
        // left as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewAdapter.onClickCommand(this.btnFunctionIntroduction, viewModelFunctionIntroductionCommand, false);
            ViewAdapter.onClickCommand(this.btnPrivacyPolicy, viewModelPrivacyPolicyCommand, false);
            ViewAdapter.onClickCommand(this.btnUpdateHistory, viewModelUpdateHistoryCommand, false);
            ViewAdapter.onClickCommand(this.textAgreement, viewModelAgreementCommand, false);
            ViewAdapter.onClickCommand(this.rlCheckUpdate, viewModelCheckUpdateCommand, false);
        }
        // Example: haveNewVersion set to true. Then ivRight and textNewVersionTip get true, and
        // textNoNewVersionTip gets false. If it is null, the first two get null and
        // textNoNewVersionTip gets true.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewAdapter.isVisible(this.ivRight, viewModelHaveNewVersionGet);
            ViewAdapter.isVisible(this.textNoNewVersionTip, viewModelHaveNewVersionGetViewModelTextNoNewVersionTipAndroidViewViewGONEViewModelTextNewVersionTipAndroidViewViewVISIBLE);
            ViewAdapter.isVisible(this.textNewVersionTip, viewModelHaveNewVersionGet);
        }
    }

    /**
     * Each bit follows the flag mapping below. The constructor replaces this initial value before
     * any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.haveNewVersion
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
