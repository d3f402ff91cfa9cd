/*
 * Binds a create-organization form's views to a CreateOrganizationViewModel, copying its
 * observable text and flags into the views and wiring its click commands. The public constructor
 * finds the views, the private one stores them and calls invalidateAll, and later executeBindings
 * pushes values. Field changes reach onFieldChange, which sets one bit in mDirtyFlags.
 * setViewModel and invalidateAll set bits that every section tests. All flag reads and writes lock
 * on the binding, and executeBindings clears the flags before it works, so changes arriving
 * mid-pass queue a fresh pass.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Holds the six bound views that have no id and keeps the dirty bitmask that decides which parts
 * of the layout executeBindings refreshes.
 */
public class ActivityCreateOrganizationBindingImpl extends ActivityCreateOrganizationBinding {

    /**
     * No included layouts, so hasPendingBindings only needs to look at this binding's own flags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no bound expression are found through this id-to-slot map; slots
     * 0 to 10 are the views located by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 里面的参数是组件在布局中对应的id  布局文件中dataBinding中的布局id背书的index
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot must be below the 20 passed to mapBindings, and the private constructor casts
        // these same slots (11 to 19) to their widget types.
        sViewsWithIds.put(R.id.textTitle, 11); // id 与 下标index
        sViewsWithIds.put(R.id.relativeFullName, 12);
        sViewsWithIds.put(R.id.textFullTag, 13);
        sViewsWithIds.put(R.id.viewDivider, 14);
        sViewsWithIds.put(R.id.textTypeTag, 15);
        sViewsWithIds.put(R.id.textSizeTag, 16);
        sViewsWithIds.put(R.id.textOrganizationTypeTag, 17);
        sViewsWithIds.put(R.id.textIntroduceTag, 18);
        sViewsWithIds.put(R.id.btnNext, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.view.View mboundView9;

    /**
     * The 20 is the size of the bindings array, one slot for each view index 0 to 19.
     */
    public ActivityCreateOrganizationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes/*null*/,
                sViewsWithIds/*{id号: index, id号: index...}*/));
    }
    /**
     * The 8 is the number of observable slots, matching the registration ids 0 to 7 used by
     * updateRegistration and onFieldChange.
     */
    private ActivityCreateOrganizationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
                , (android.widget.Button) bindings[19], (android.widget.EditText) bindings[10], (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[8], (android.widget.ImageView) bindings[1], (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[15], (android.view.View) bindings[14]);
        // Clears the tags that were used to locate bound views, so the views are left with no tag
        // set.
        this.editIntroduce.setTag(null);
        this.editOrganizationName.setTag(null);
        this.editOrganizationType.setTag(null);
        this.imageBack.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.textChooseIndustry.setTag(null);
        // Ties this binding to the root view so the binding can later be fetched from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view; until then
        // mDirtyFlags starts with all bits set.
        invalidateAll();
    }

    @Override // 刷新所有数据
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L; // 0x200 即 flag 9，标记全部重新绑定
        }
        // Every section mask in executeBindings contains 0x200, for example 0x200 & 0x301 = 0x200,
        // which is nonzero, so the next pass redoes all work.
        requestRebind();
    }
    @Override // 判断是否需要刷新
    public boolean hasPendingBindings() {
        // Reads under the same lock that writers use, so a flag set on another thread is seen.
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
        // 7 is the only variable id this binding accepts; any other id returns false so the caller
        // learns the variable was not used.
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.organization.CreateOrganizationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null view model is allowed: executeBindings then leaves every value null and unregisters
     * all field listeners.
     */
    public void setViewModel(@Nullable com.talnetro.workapps.ui.organization.CreateOrganizationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 appears in every section mask, so a new view model causes every field to
            // be re-read and its listener moved to the new object.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * 会被notifyChange方法调用，来检测是否需要刷新
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so slot 0 is
        // industryType, 1 is isOther, through 7 for staffSize; an unknown slot returns false and
        // asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIndustryType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsOther((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsCompany((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIntroduce((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFullName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTypeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSelfOrganizationType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelStaffSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIndustryType(androidx.databinding.ObservableField<java.lang.String> ViewModelIndustryType, int fieldId) {
        // Only fieldId 0, the whole-object change that ObservableField reports from set, marks the
        // field dirty; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOther(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOther, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCompany(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIntroduce(androidx.databinding.ObservableField<java.lang.String> ViewModelIntroduce, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFullName(androidx.databinding.ObservableField<java.lang.String> ViewModelFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTypeName(androidx.databinding.ObservableField<java.lang.String> ViewModelTypeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelfOrganizationType(androidx.databinding.ObservableField<java.lang.String> ViewModelSelfOrganizationType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStaffSize(androidx.databinding.ObservableField<java.lang.String> ViewModelStaffSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the flags under the lock; a change arriving after this point sets
        // new bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String ViewModelIndustryType = null;
        java.lang.Boolean ViewModelIsOther = null;
        com.talnetro.workapps.ui.organization.CreateOrganizationViewModel viewModel = mViewModel;
        java.lang.String ViewModelIntroduce = null;
        java.lang.Boolean ViewModelIsCompany = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsCompany = false;
        java.lang.String ViewModelFullName = null;
        java.lang.String ViewModelTypeName = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelIndustryType1 = null;
        BindingCommand ViewModelBackCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOther1 = null;
        BindingCommand ViewModelChooseOrganizationTypeCommand = null;
        java.lang.String ViewModelSelfOrganizationType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCompany1 = null;
        BindingCommand ViewModelChooseStaffSizeCommand = null;
        java.lang.String ViewModelStaffSize = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelIntroduce1 = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelFullName1 = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTypeName1 = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelSelfOrganizationType1 = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelStaffSize1 = null;

        // 0x3ff covers flag bits 0 to 9, so nothing runs when no bit is set.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each mask is 0x300 plus one field bit; for instance 0x301 runs when industryType
            // changed, the view model was replaced, or everything was invalidated.
            if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.industryType
                    ViewModelIndustryType1 = viewModel.industryType;
                }
                // Moves the slot-0 listener to the current field, or drops it when the view model
                // is null, so later changes to an old view model are ignored.
                updateRegistration(0, ViewModelIndustryType1);

                ViewModelIndustryType = ((ViewModelIndustryType1) != null) ? ViewModelIndustryType1.get() : null;
            }
            if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isOther
                    ViewModelIsOther1 = viewModel.isOther;
                }
                updateRegistration(1, ViewModelIsOther1);

                ViewModelIsOther = ((ViewModelIsOther1) != null) ? ViewModelIsOther1.get() : null;
            }
            if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isCompany
                    ViewModelIsCompany1 = viewModel.isCompany;
                }
                updateRegistration(2, ViewModelIsCompany1);

                ViewModelIsCompany = ((ViewModelIsCompany1) != null) ? ViewModelIsCompany1.get() : null;


                // safeUnbox turns a null into false, so this is true when isCompany is null or
                // false; for isCompany = true, mboundView3 gets true and mboundView6 gets false.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsCompany = !androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsCompany);
            }
            // The three commands are plain fields with no observable slot, so they are read again
            // only when the view model is replaced or all flags are invalidated.
            if ((dirtyFlags & 0x300L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.backCommand
                    ViewModelBackCommand = viewModel.backCommand;
                    // read ViewModel.chooseOrganizationTypeCommand
                    ViewModelChooseOrganizationTypeCommand = viewModel.chooseOrganizationTypeCommand;
                    // read ViewModel.chooseStaffSizeCommand
                    ViewModelChooseStaffSizeCommand = viewModel.chooseStaffSizeCommand;
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.introduce
                    ViewModelIntroduce1 = viewModel.introduce;
                }
                updateRegistration(3, ViewModelIntroduce1);

                ViewModelIntroduce = ((ViewModelIntroduce1) != null) ? ViewModelIntroduce1.get() : null;
            }
            if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.fullName
                    ViewModelFullName1 = viewModel.fullName;
                }
                updateRegistration(4, ViewModelFullName1);

                ViewModelFullName = ((ViewModelFullName1) != null) ? ViewModelFullName1.get() : null;
            }
            if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.typeName
                    ViewModelTypeName1 = viewModel.typeName;
                }
                updateRegistration(5, ViewModelTypeName1);

                ViewModelTypeName = ((ViewModelTypeName1) != null) ? ViewModelTypeName1.get() : null;
            }
            if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.selfOrganizationType
                    ViewModelSelfOrganizationType1 = viewModel.selfOrganizationType;
                }
                updateRegistration(6, ViewModelSelfOrganizationType1);

                ViewModelSelfOrganizationType = ((ViewModelSelfOrganizationType1) != null) ? ViewModelSelfOrganizationType1.get() : null;
            }
            if ((dirtyFlags & 0x380L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.staffSize
                    ViewModelStaffSize1 = viewModel.staffSize;
                }
                updateRegistration(7, ViewModelStaffSize1);

                ViewModelStaffSize = ((ViewModelStaffSize1) != null) ? ViewModelStaffSize1.get() : null;
            }
        }
        // Each view update uses the same mask as the read that produced its value, so a view is
        // only touched when its source was refreshed in this pass.
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editIntroduce, ViewModelIntroduce);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editOrganizationName, ViewModelFullName);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editOrganizationType, ViewModelSelfOrganizationType);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The isOther value decides visibility for both the organization-type edit box and
            // mboundView9, so they show and hide together.
            ViewAdapter.isVisible(this.editOrganizationType, ViewModelIsOther);
            ViewAdapter.isVisible(this.mboundView9, ViewModelIsOther);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            ViewAdapter.onClickCommand(this.imageBack, ViewModelBackCommand, false);
            // mboundView5 shows staffSize and opens the staff-size choice on click; mboundView7
            // likewise shows typeName and opens the organization-type choice.
            ViewAdapter.onClickCommand(this.mboundView5, ViewModelChooseStaffSizeCommand, false);
            ViewAdapter.onClickCommand(this.mboundView7, ViewModelChooseOrganizationTypeCommand, false);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            ViewAdapter.isVisible(this.mboundView3, ViewModelIsCompany);
            // The two layouts get opposite values, so mboundView3 and mboundView6 switch
            // visibility as isCompany changes.
            ViewAdapter.isVisible(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxViewModelIsCompany);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ViewModelStaffSize);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ViewModelTypeName);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textChooseIndustry, ViewModelIndustryType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.industryType
        flag 1 (0x2L): viewModel.isOther
        flag 2 (0x4L): viewModel.isCompany
        flag 3 (0x8L): viewModel.introduce
        flag 4 (0x10L): viewModel.fullName
        flag 5 (0x20L): viewModel.typeName
        flag 6 (0x40L): viewModel.selfOrganizationType
        flag 7 (0x80L): viewModel.staffSize
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
