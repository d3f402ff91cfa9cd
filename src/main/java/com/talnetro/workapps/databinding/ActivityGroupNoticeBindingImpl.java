/*
 * Binds a GroupNoticeViewModel to the group-notice layout: the title and notice EditTexts, the
 * length TextView and the delete row's click command. The three ObservableField<String> members it
 * reads are registered under local ids 0, 1 and 2. A change in one reaches onFieldChange, which
 * sets that field's bit in mDirtyFlags and lets the base class schedule a rebind; setViewModel and
 * invalidateAll set their own bits. executeBindings then takes and clears the flags under the
 * lock, re-reads only the values whose masks overlap the taken bits, and writes those to the
 * views.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnetro.workapps.R;

public class ActivityGroupNoticeBindingImpl extends ActivityGroupNoticeBinding {

    /**
     * No included layouts here, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives binding slots 5 to 17 to views that have ids but no expressions; slots 0 to 4 go
        // to the root and the four expression-bound views, which mapBindings finds by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeTitle, 5);
        sViewsWithIds.put(R.id.relativeInfo, 6);
        sViewsWithIds.put(R.id.relativeCenter, 7);
        sViewsWithIds.put(R.id.textImageName, 8);
        sViewsWithIds.put(R.id.imageLogo, 9);
        sViewsWithIds.put(R.id.relativeName, 10);
        sViewsWithIds.put(R.id.textName, 11);
        sViewsWithIds.put(R.id.textTime, 12);
        sViewsWithIds.put(R.id.relativeNotice, 13);
        sViewsWithIds.put(R.id.viewDivider2, 14);
        sViewsWithIds.put(R.id.relativeAtAll, 15);
        sViewsWithIds.put(R.id.viewDivider, 16);
        sViewsWithIds.put(R.id.checkbox, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityGroupNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 18-slot array, indices 0 to 17, one past the highest
        // slot in sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityGroupNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count: one observer slot each for noticeLength, notice and
        // noticeTitle, matching ids 0 to 2 in updateRegistration and onFieldChange. The casts must
        // follow the superclass constructor's parameter order; pairing a slot with the wrong
        // parameter of the same type would compile and bind the wrong view.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.talnetro.workapps.view.MyRelativeTitle) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[14]
            );
        // Clears the tags on the expression-bound views (slots 0 to 4) once mapBindings has used
        // them to find those views.
        this.editNotice.setTag(null);
        this.editTitle.setTag(null);
        this.linearDelete.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textLength.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so every bound view gets its value from the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags instead of ORing them. 0x10 alone is enough, because every mask
        // tested in executeBindings (0x19, 0x18, 0x1a, 0x1c) contains 0x10, so all four values are
        // re-read and re-set.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do. The field starts at all ones,
        // and the constructor's invalidateAll overwrites it.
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
        // 7 is the id for viewModel here, the same one setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, and a non-null value of another type
        // throws ClassCastException.
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.xchat.setting.GroupNoticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which every group mask contains. A new model, or null, therefore re-reads all
     * three fields and the delete command and moves the registrations to the new observables.
     * Example: 0x8 & 0x19 = 0x8, and likewise for 0x18, 0x1a and 0x1c, so all four blocks run.
     */
    public void setViewModel(@Nullable com.talnetro.workapps.ui.xchat.setting.GroupNoticeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for noticeLength, 1 for notice,
        // 2 for noticeTitle. Unknown slots return false and leave the flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoticeLength((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNotice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNoticeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoticeLength(androidx.databinding.ObservableField<java.lang.String> ViewModelNoticeLength, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports. Only that change
        // sets bit 0x1 and returns true, which asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotice(androidx.databinding.ObservableField<java.lang.String> ViewModelNotice, int fieldId) {
        // Same rule for notice, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoticeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelNoticeTitle, int fieldId) {
        // Same rule for noticeTitle, using bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives during the
        // bind sets a fresh bit and is kept. Example: only notice changed, so dirty = 0x2. Then
        // 0x2 & 0x19 = 0 and 0x2 & 0x1c = 0, but 0x2 & 0x1a = 0x2, so only editNotice is re-read
        // and set.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoticeLengthGet = null;
        java.lang.String viewModelNoticeGet = null;
        com.talnetro.workapps.ui.xchat.setting.GroupNoticeViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDeleteNoticeCommand = null;
        java.lang.String viewModelNoticeTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNoticeLength = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNotice = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNoticeTitle = null;

        // 0x1f is the union of all five bits; with none set, the read phase is skipped and every
        // local stays null.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noticeLength
                        viewModelNoticeLength = viewModel.noticeLength;
                    }
                    // Runs even when the model or the field is null, so the listener on the
                    // previous observable is dropped before slot 0 observes the current one.
                    updateRegistration(0, viewModelNoticeLength);


                    if (viewModelNoticeLength != null) {
                        // read viewModel.noticeLength.get()
                        viewModelNoticeLengthGet = viewModelNoticeLength.get();
                    }
            }
            // The delete command is a plain field, not an observable, so it is re-read only for a
            // new model or a full invalidate.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deleteNoticeCommand
                        viewModelDeleteNoticeCommand = viewModel.deleteNoticeCommand;
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.notice
                        viewModelNotice = viewModel.notice;
                    }
                    updateRegistration(1, viewModelNotice);


                    if (viewModelNotice != null) {
                        // read viewModel.notice.get()
                        viewModelNoticeGet = viewModelNotice.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.noticeTitle
                        viewModelNoticeTitle = viewModel.noticeTitle;
                    }
                    updateRegistration(2, viewModelNoticeTitle);


                    if (viewModelNoticeTitle != null) {
                        // read viewModel.noticeTitle.get()
                        viewModelNoticeTitleGet = viewModelNoticeTitle.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // The write phase uses the same masks as the read phase, so a view is touched only
            // when its value was just read. With a null model, null is passed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editNotice, viewModelNoticeGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTitle, viewModelNoticeTitleGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Rebinding the click only on 0x18 keeps text changes from reattaching the delete
            // row's command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.linearDelete, viewModelDeleteNoticeCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLength, viewModelNoticeLengthGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noticeLength
        flag 1 (0x2L): viewModel.notice
        flag 2 (0x4L): viewModel.noticeTitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
