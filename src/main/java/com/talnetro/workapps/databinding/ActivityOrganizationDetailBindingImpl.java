/*
 * Binds the organization detail screen to an OrganizationDetailViewModel through a bit set of
 * dirty flags. Field changes and setViewModel set bits under a lock, requestRebind schedules a
 * pass, and executeBindings takes and clears the bits, then rereads and rewrites only the view
 * groups whose masks match. Four observable fields are watched under local ids 0 to 3 through
 * updateRegistration, and onFieldChange turns each change back into one flag bit. Bit 0x10 marks a
 * new view model and bit 0x20 a full refresh; every group mask except the label mask 0x20 contains
 * both bits.
 */
package com.talnetro.workapps.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityOrganizationDetailBindingImpl extends ActivityOrganizationDetailBinding  {

    /**
     * Stays null because the layout has no included layouts, so mapBindings builds no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expressions; mapBindings puts each one at the slot
        // given here, so slots 15 to 18 in the super call are relativeTop, imageBg, lineInfo and
        // textShortNameTag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeTop, 15);
        sViewsWithIds.put(R.id.imageBg, 16);
        sViewsWithIds.put(R.id.lineInfo, 17);
        sViewsWithIds.put(R.id.textShortNameTag, 18);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityOrganizationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the view slot array, slot 0 for the root through slot 18; mapBindings
        // walks the tree under root and fills it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityOrganizationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields this binding can register, matching local ids 0 to
        // 3 handled in onFieldChange. The casts are positional, so each slot must line up with the
        // parent constructor's parameter order or a view lands in the wrong field.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            );
        // Binding tags on views with expressions are only needed while mapBindings locates them,
        // so they are cleared once each view is held in its field.
        this.imageBack.setTag(null);
        this.imageLogo.setTag(null);
        this.imageMore.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textCompanyName.setTag(null);
        this.textId.setTag(null);
        this.textIdTag.setTag(null);
        this.textIntroduce.setTag(null);
        this.textIntroduceTag.setTag(null);
        this.textManager.setTag(null);
        this.textManagerTag.setTag(null);
        this.textMember.setTag(null);
        this.textMemberTag.setTag(null);
        this.textShortName.setTag(null);
        this.textType.setTag(null);
        // Links root to this binding, then invalidateAll queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x20 alone reaches every group in executeBindings, so older
        // bits would add nothing. The same lock guards every flag write and the read-and-clear in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a field change whose pass has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 7 belongs to this layout, the same id setViewModel reports through
        // notifyPropertyChanged; for any other id nothing is stored and false tells the caller the
        // variable was not taken. A value that is not an OrganizationDetailViewModel makes the
        // cast throw ClassCastException.
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.organization.OrganizationDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.organization.OrganizationDetailViewModel ViewModel) {
        // Null is allowed: the next pass then reads no fields, registers nothing in slots 0 to 3
        // and sets the bound text views to null text with no badge.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every group mask except the label one, so the next pass rereads every
            // field of the new view model, not only those that changed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings (0
        // member_count, 1 type_name, 2 isVerify, 3 entity); returning true asks for a rebind,
        // while an unknown slot returns false and the event is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMemberCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTypeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsVerify((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.talnetro.workapps.bean.organization.OrganizationBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMemberCount(androidx.databinding.ObservableField<java.lang.String> ViewModelMemberCount, int fieldId) {
        // Field id 0 is what ObservableField.set reports for a change of its whole value; any
        // other id leaves the flags alone and returns false. Example: member_count.set("12") sets
        // 0x1, and the next pass matches only mask 0x31, so only textMember is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTypeName(androidx.databinding.ObservableField<java.lang.String> ViewModelTypeName, int fieldId) {
        // Bit 0x2 falls only in mask 0x32, so a type_name change rewrites textType alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVerify(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsVerify, int fieldId) {
        // Bit 0x4 falls only in mask 0x34, so an isVerify change only touches the right drawable
        // on textCompanyName.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.talnetro.workapps.bean.organization.OrganizationBean> ViewModelEntity, int fieldId) {
        // Bit 0x8 falls only in mask 0x38, where the whole OrganizationBean is reread: a set()
        // with a new bean refreshes logo, name, id, description, user_name and short name
        // together. Changing the bean's own fields without calling set() raises no event here.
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
        // Taking and clearing the flags in one locked step means bits set while this pass runs
        // stay in mDirtyFlags for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityName = null;
        java.lang.String viewModelEntityShort_name = null;
        com.talnetro.workapps.ui.organization.OrganizationDetailViewModel viewModel = mViewModel;
        com.talnetro.workapps.bean.organization.OrganizationBean viewModelEntityValue = null;
        java.lang.Boolean viewModelIsVerifyGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsVerify = null;
        java.lang.String viewModelEntityId = null;
        java.lang.String viewModelEntityDescription = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMemberCount = null;
        java.lang.String viewModelMemberCountGet = null;
        boolean viewModelIsVerifyGetBoolean = false;
        Drawable viewModelIsVerifyDrawable = null;
        java.lang.String viewModelEntityUser_name = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTypeName = null;
        androidx.databinding.ObservableField<com.talnetro.workapps.bean.organization.OrganizationBean> viewModelEntity = null;
        java.lang.String viewModelTypeNameGet = null;
        BindingCommand viewModelBackCommand = null;
        BindingCommand viewModelMoreCommand = null;
        java.lang.String viewModelEntityLogo_url = null;

        // 0x3f covers bits 0 to 5, and every write mask below lies inside it, so with none of
        // these bits set the whole pass does nothing.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.member_count
                        viewModelMemberCount = viewModel.member_count;
                    }
                    // Points slot 0 at the current ObservableField, dropping the listener on any
                    // earlier one, so a replaced view model no longer drives textMember; a null
                    // field leaves the slot unregistered.
                    updateRegistration(0, viewModelMemberCount);


                    if (viewModelMemberCount != null) {
                        // read viewModel.member_count.get()
                        viewModelMemberCountGet = viewModelMemberCount.get();
                    }
            }
            // The commands are plain fields with no observable, so they are reread only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.moreCommand
                        viewModelMoreCommand = viewModel.moreCommand;
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.backCommand;
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.type_name
                        viewModelTypeName = viewModel.type_name;
                    }
                    updateRegistration(1, viewModelTypeName);


                    if (viewModelTypeName != null) {
                        // read viewModel.type_name.get()
                        viewModelTypeNameGet = viewModelTypeName.get();
                    }
            }
            // A null view model, a null isVerify field or a null value all unbox to false, so the
            // badge is dropped instead of throwing.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVerify
                        viewModelIsVerify = viewModel.isVerify;
                    }
                    updateRegistration(2, viewModelIsVerify);


                    if (viewModelIsVerify != null) {
                        // read viewModel.isVerify.get()
                        viewModelIsVerifyGet = viewModelIsVerify.get();
                    }


                    // read safeUnbox(viewModel.isVerify.get())
                    viewModelIsVerifyGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVerifyGet);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsVerifyGetBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // verified organizations show the authentication badge
                    viewModelIsVerifyDrawable = viewModelIsVerifyGetBoolean ? getDrawableFromResource(textCompanyName, R.drawable.ic_authentication) : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    updateRegistration(3, viewModelEntity);


                    // entity.get() can return null even when the field exists; then all six
                    // strings stay null and the matching views are cleared.
                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityValue = viewModelEntity.get();
                    }


                    if (viewModelEntityValue != null) {
                        // read viewModel.entity.get().name
                        viewModelEntityName = viewModelEntityValue.getName();
                        // read viewModel.entity.get().id
                        viewModelEntityId = viewModelEntityValue.getId();
                        // read viewModel.entity.get().description
                        viewModelEntityDescription = viewModelEntityValue.getDescription();
                        // read viewModel.entity.get().user_name
                        viewModelEntityUser_name = viewModelEntityValue.getUser_name();
                        // read viewModel.entity.get().logo_url
                        viewModelEntityLogo_url = viewModelEntityValue.getLogo_url();
                        // read viewModel.entity.get().short_name
                        viewModelEntityShort_name = viewModelEntityValue.getShort_name();
                    }
            }
        }
        // With a null view model both commands are null here, so the two images get a null
        // command.
        if ((dirtyFlags & 0x30L) != 0) {

            ViewAdapter.onClickCommand(this.imageBack, viewModelBackCommand, false);
            ViewAdapter.onClickCommand(this.imageMore, viewModelMoreCommand, false);
        }
        // Any bit in 0x38 reaches this block, so a new view model or a full refresh also rewrites
        // these six views; with a null bean each gets null.
        if ((dirtyFlags & 0x38L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setRoundImageUri(this.imageLogo, viewModelEntityLogo_url, 6, R.drawable.icon_member_error_photo, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCompanyName, viewModelEntityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textId, viewModelEntityId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textIntroduce, viewModelEntityDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textManager, viewModelEntityUser_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textShortName, viewModelEntityShort_name);
        }
        // The drawable was resolved in the 0x34 read step using textCompanyName's resources; null
        // removes the right drawable.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.textCompanyName, viewModelIsVerifyDrawable);
        }
        // These labels come only from string resources, so they are written only on a full
        // refresh; setViewModel's bit 0x10 does not reach them. Each label is its resource text
        // followed by a spacing string.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textIdTag, textIdTag.getResources().getString(R.string.organization_id2)+textIdTag.getResources().getString(R.string.one_space));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textIntroduceTag, textIntroduceTag.getResources().getString(R.string.introduce)+textIntroduceTag.getResources().getString(R.string.two_space));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textManagerTag, textManagerTag.getResources().getString(R.string.owner)+textManagerTag.getResources().getString(R.string.one_space));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMemberTag, textMemberTag.getResources().getString(R.string.member)+textMemberTag.getResources().getString(R.string.two_space));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMember, viewModelMemberCountGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textType, viewModelTypeNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.member_count
        flag 1 (0x2L): viewModel.type_name
        flag 2 (0x4L): viewModel.isVerify
        flag 3 (0x8L): viewModel.entity
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): safeUnbox(viewModel.isVerify.get()) is false
        flag 7 (0x80L): safeUnbox(viewModel.isVerify.get()) is true
    flag mapping end*/
}
