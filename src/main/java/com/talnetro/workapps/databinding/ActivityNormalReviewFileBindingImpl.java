/*
 * Binds the file-review screen by taking views out of the inflated layout and tracking changed
 * inputs in a bit mask. Setting the view model, or a change to one of its two observable fields,
 * sets a bit and schedules a rebind. executeBindings copies and clears the mask, reads only the
 * values whose bits are set, and updates the button text and the visibility of four views. The
 * mask is always read and written while synchronized on this binding.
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

public class ActivityNormalReviewFileBindingImpl extends ActivityNormalReviewFileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps ids of views that carry no binding expressions to bindings-array slots 5 to 8, so
    // mapBindings still hands them to the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.relativeTitle, 5);
    sViewsWithIds.put(R.id.imageFileType, 6);
    sViewsWithIds.put(R.id.textFileName, 7);
    sViewsWithIds.put(R.id.textTips, 8);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityNormalReviewFileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The nine slots are the root at 0, the four bound views at 1 to 4, and the four id-only views
    // at 5 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityNormalReviewFileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two is the number of observable fields this binding may listen to, using local field ids 0
    // and 1.
    super(bindingComponent, root, 2
        , (android.widget.Button) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ProgressBar) bindings[3]
        , (com.talnetro.workapps.view.MyRelativeTitle) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        );
    this.btnDownload.setTag(null);
    this.imageCancel.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressbar.setTag(null);
    this.textProgress.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 3 falls in both the 0xd and 0xe masks, so setting it alone refreshes the button text
        // and every visibility.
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
    // Seven is the view-model variable id. Any other id changes nothing and returns false.
    if (7 == variableId) {
      setViewModel((com.talnetro.workapps.ui.file.NormalReviewFileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.talnetro.workapps.ui.file.NormalReviewFileViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 2 is in both masks, so a new view model re-reads both observable fields and
      // re-registers listeners on them.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelBtnDownloadText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelIsShowDownLoad((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelBtnDownloadText(androidx.databinding.ObservableField<java.lang.String> ViewModelBtnDownloadText, int fieldId) {
    // Field id 0 means the whole observable value changed. Other ids return false and leave the
    // mask untouched.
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
      // Copying and zeroing the mask under the lock means a change marked during binding sets a
      // fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelBtnDownloadTextGet = null;
    boolean isShowDownLoad = false;
    com.talnetro.workapps.ui.file.NormalReviewFileViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelBtnDownloadText = null;
    java.lang.Boolean viewModelIsShowDownLoadGet = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShowDownLoad = null;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd covers bits 0, 2 and 3. For example, setViewModel gives 0x4 & 0xd = 0x4, so the text
      // is re-read.
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.btnDownloadText
          viewModelBtnDownloadText = viewModel.btnDownloadText;
        }
        // Listens on the current field, or clears slot 0 when the view model or the field is null.
        updateRegistration(0, viewModelBtnDownloadText);


        if (viewModelBtnDownloadText != null) {
          // read viewModel.btnDownloadText.get()
          viewModelBtnDownloadTextGet = viewModelBtnDownloadText.get();
        }
      }
      // 0xe covers bits 1, 2 and 3. A change only to the text gives 0x1 & 0xe = 0, which skips
      // visibility.
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.isShowDownLoad
          viewModelIsShowDownLoad = viewModel.isShowDownLoad;
        }
        updateRegistration(1, viewModelIsShowDownLoad);


        // safeUnbox turns a null field or value into false, so the negated flag becomes true. For
        // example, get() returning true yields false for the cancel, progress and text views.
        if (viewModelIsShowDownLoad != null) {
          // read viewModel.isShowDownLoad.get()
          viewModelIsShowDownLoadGet = viewModelIsShowDownLoad.get();
        }


        // read safeUnbox(viewModel.isShowDownLoad.get())
        isShowDownLoad = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowDownLoadGet);
        // read !safeUnbox(viewModel.isShowDownLoad.get())
        isShowDownLoad = !isShowDownLoad;
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnDownload, viewModelBtnDownloadTextGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // The button receives the raw Boolean, while the other three views receive its unboxed
      // negation, so they show opposite states for a non-null value.
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.btnDownload, viewModelIsShowDownLoadGet);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.imageCancel, isShowDownLoad);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.progressbar, isShowDownLoad);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.textProgress, isShowDownLoad);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.btnDownloadText
      flag 1 (0x2L): viewModel.isShowDownLoad
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
