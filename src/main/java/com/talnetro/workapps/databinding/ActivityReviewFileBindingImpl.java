/*
 * Drives the download controls of the file review screen from a ReviewFileViewModel. Two
 * observable fields are watched: btnDownloadText sets the download button's label, and
 * isShowDownLoad goes to the download button while its negation goes to the cancel image, progress
 * bar and progress text. Each change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes the bits under the lock and updates only the views they cover. The
 * remaining views are located by id but never updated here.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.file.ReviewFileViewModel;

public class ActivityReviewFileBindingImpl extends ActivityReviewFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 means btnDownloadText changed, 0x2 isShowDownLoad changed, 0x4 view model
     * replaced, and 0x8 full invalidation. The -1 start is replaced by 0x8 in the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        // Slots 5 to 21 hold views that have ids but no expressions. Slots 0 to 4 hold the root
        // and the four views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonReturn, 5);
        sViewsWithIds.put(R.id.ll_title, 6);
        sViewsWithIds.put(R.id.tv_title_center, 7);
        sViewsWithIds.put(R.id.tv_team_name, 8);
        sViewsWithIds.put(R.id.btnImageRight, 9);
        sViewsWithIds.put(R.id.imageFileType, 10);
        sViewsWithIds.put(R.id.textFileName, 11);
        sViewsWithIds.put(R.id.textTips, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.relativeMoveOrDelete, 14);
        sViewsWithIds.put(R.id.textComment, 15);
        sViewsWithIds.put(R.id.textRemind, 16);
        sViewsWithIds.put(R.id.textQuote, 17);
        sViewsWithIds.put(R.id.textTransfer, 18);
        sViewsWithIds.put(R.id.textMore, 19);
        sViewsWithIds.put(R.id.rl_comment, 20);
        sViewsWithIds.put(R.id.file_comment_fragment, 21);
    }

    public ActivityReviewFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the bindings array size, one slot per view from 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityReviewFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields registered: btnDownloadText is local field 0 and
        // isShowDownLoad is 1. Each bindings index must match the slot mapBindings assigned; for
        // example, slot 1 is btnDownload and slot 3 is the progress bar.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[13]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.btnDownload.setTag(null);
        this.imageCancel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressbar.setTag(null);
        this.textProgress.setTag(null);
        setRootTag(root);
        // Queues the first bind so the views pick up the view model's values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies every mask in executeBindings, so a full invalidation
                // refreshes both the label and the visibility group.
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
        // Only id 7 sets the view model. Other ids return false, and an object of another type
        // passed with id 7 fails the cast.
        if (7 == variableId) {
            setViewModel((ReviewFileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ReviewFileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside both 0xd and 0xe, so a new view model re-reads and re-registers
            // both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those passed to updateRegistration; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBtnDownloadText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowDownLoad((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBtnDownloadText(androidx.databinding.ObservableField<java.lang.String> ViewModelBtnDownloadText, int fieldId) {
        // Only fieldId 0, the whole-object change an ObservableField reports, marks the label
        // dirty; other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowDownLoad(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowDownLoad, int fieldId) {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set while the views are being updated
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModelBtnDownloadText
        androidx.databinding.ObservableField<java.lang.String> currentViewModelBtnDownloadText = null;
        // field currentViewModelIsShowDownLoad
        androidx.databinding.ObservableField<java.lang.Boolean> currentViewModelIsShowDownLoad = null;
        // viewModel
        ReviewFileViewModel viewModel = mViewModel;
        // !viewModel.isShowDownLoad
        boolean viewModelIsShowDownLoadNot = false;
        java.lang.String viewModelBtnDownloadTextGet = null;
        java.lang.Boolean viewModelIsShowDownLoadGet = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is 0x1 | 0x4 | 0x8, meaning the label changed, a new view model was set, or
                // everything was invalidated.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.btnDownloadText
                            currentViewModelBtnDownloadText = viewModel.btnDownloadText;
                        }
                        // Registering even a null field drops the listener held on the previous
                        // view model's field.
                        updateRegistration(0, currentViewModelBtnDownloadText);


                        if (currentViewModelBtnDownloadText != null) {
                            // read viewModel.btnDownloadText.get()
                            viewModelBtnDownloadTextGet = currentViewModelBtnDownloadText.get();
                        }
                }
                // 0xe is 0x2 | 0x4 | 0x8. For example, a change to isShowDownLoad alone (0x2) runs
                // this block but not the label block, since 0x2 & 0xd is 0.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowDownLoad
                            currentViewModelIsShowDownLoad = viewModel.isShowDownLoad;
                        }
                        updateRegistration(1, currentViewModelIsShowDownLoad);


                        if (currentViewModelIsShowDownLoad != null) {
                            // read viewModel.isShowDownLoad.get()
                            viewModelIsShowDownLoadGet = currentViewModelIsShowDownLoad.get();
                        }

                    // read !viewModel.isShowDownLoad, treating null as false
                    viewModelIsShowDownLoadNot = !ViewDataBinding.safeUnbox(viewModelIsShowDownLoadGet);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model or no label field, the button is given null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnDownload, viewModelBtnDownloadTextGet);
        }
        // Example: if isShowDownLoad is true, the download button gets true and the other three
        // views get false. If it is false or null, the three get true while the button gets the
        // raw value.
        if ((dirtyFlags & 0xeL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.btnDownload, viewModelIsShowDownLoadGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.imageCancel, viewModelIsShowDownLoadNot);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.progressbar, viewModelIsShowDownLoadNot);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textProgress, viewModelIsShowDownLoadNot);
        }
    }
}
