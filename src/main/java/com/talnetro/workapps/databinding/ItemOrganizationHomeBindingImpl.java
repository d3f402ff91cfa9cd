package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.organization.OrganizationHomeBean;
import com.talnetro.workapps.view.CircleImageView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds one organization home list row to OrganizationHomeItemViewModel. Dirty bits: 0x1 means
 * isShowDelete changed, 0x2 entity changed, 0x4 view model replaced, 0x8 full invalidate.
 */
public class ItemOrganizationHomeBindingImpl extends ItemOrganizationHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only imageLogo gets a slot (3) by id. No expression reads it, so its tag is not cleared
        // and no setter touches it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageLogo, 3);
    }
    /**
     * Every bit is set at first, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemOrganizationHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four view slots: 0 is the root RelativeLayout, 1 ivDelete, 2 textName and 3
        // imageLogo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOrganizationHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observables are watched: slot 0 is isShowDelete and slot 1 is entity. These indices
        // must match onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (CircleImageView) bindings[3]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.ivDelete.setTag(null);
        this.rlItem.setTag(null);
        this.textName.setTag(null);
        setRootTag(root);
        // The first executeBindings applies every expression, because 0x8 is part of every mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only variable id 7 is accepted. Any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.home.OrganizationHomeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.home.OrganizationHomeItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in all three masks, so a new or null view model re-reads every value and
            // re-registers both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowDelete((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEntity((ObservableField<OrganizationHomeBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowDelete(ObservableBoolean ViewModelIsShowDelete, int fieldId) {
        // ObservableField.set and ObservableBoolean.set report with field id 0. Any other id
        // leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(ObservableField<OrganizationHomeBean> ViewModelEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving mid-binding sets
        // fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelDeleteClick = null;
        boolean viewModelIsShowDelete = false;
        java.lang.String viewModelEntityName = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLongItemClick = null;
        com.talnetro.workapps.ui.home.OrganizationHomeItemViewModel viewModel = mViewModel;
        ObservableField<OrganizationHomeBean> viewModelEntity = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        com.talnetro.workapps.bean.organization.OrganizationHomeBean viewModelEntityGet = null;
        ObservableBoolean viewModelIsShowDeleteObservable = null;

        // 0xf covers all four bits. Nothing is read when none of them is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is isShowDelete 0x1, view model 0x4 and invalidate 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowDelete
                    viewModelIsShowDeleteObservable = viewModel.isShowDelete;
                }
                // This runs even when the view model is null, so the listener on a previous view
                // model's field is dropped.
                updateRegistration(0, viewModelIsShowDeleteObservable);


                if (viewModelIsShowDeleteObservable != null) {
                    // read viewModel.isShowDelete.get()
                    viewModelIsShowDelete = viewModelIsShowDeleteObservable.get();
                }
            }
            // The click commands are plain fields, not observables. They refresh only on view
            // model replacement or full invalidate (0xc).
            if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.deleteClick
                    viewModelDeleteClick = viewModel.deleteClick;
                    // read viewModel.longItemClick
                    viewModelLongItemClick = viewModel.longItemClick;
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.itemClick;
                }
            }
            // 0xe is entity 0x2, view model 0x4 and invalidate 0x8.
            if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                updateRegistration(1, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity.get();
                }


                // A null view model, entity field or bean leaves the name null.
                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get().name
                    viewModelEntityName = viewModelEntityGet.name;
                }
            }
        }

        // Each setter uses the same mask as its read, so a view is touched only when its value was
        // recomputed.
        if ((dirtyFlags & 0xdL) != 0) {

            ViewAdapter.isVisible(this.ivDelete, viewModelIsShowDelete);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapter.onClickCommand(this.ivDelete, viewModelDeleteClick, false);
            ViewAdapter.onLongClickCommand(this.rlItem, viewModelLongItemClick);
            ViewAdapter.onClickCommand(this.rlItem, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.textName, viewModelEntityName);
        }
    }
}
