/*
 * Connects the group-name screen to a GroupNameViewModel: the name text, a length label, a clear
 * button, and a hint and maximum length that depend on whether the item is a channel. Setters and
 * observable callbacks OR bits into mDirtyFlags and request a rebind. executeBindings copies and
 * clears those bits under the lock, reads the needed view-model fields, and applies them to the
 * views. The fields nameLength, ifChannelType and name are each registered in their own slot, so
 * that a change to one of them reruns only the blocks that depend on it.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.xchat.setting.GroupNameViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ActivityGroupNameBindingImpl extends ActivityGroupNameBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // The title view has no binding expression, so it is found by id and placed in slot 4.
    sViewsWithIds.put(R.id.relativeTitle, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;

  public ActivityGroupNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: indices 0 to 3 are the tagged bound views, and 4 is the title found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityGroupNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable slots, matching the onFieldChange cases: 0 for nameLength, 1 for
    // ifChannelType and 2 for name.
    super(bindingComponent, root, 3
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.talnetro.workapps.view.MyRelativeTitle) bindings[4]
        );
    this.editName.setTag(null);
    this.imageCancel.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x10 is set, yet every mask below contains it, so the first pass applies every
      // binding.
      mDirtyFlags = 0x10L;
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
    // Only id 7 (viewModel) is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (7 == variableId) {
      setViewModel((GroupNameViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable GroupNameViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x8 lies in all four masks (0x18, 0x19, 0x1a and 0x1c), so replacing the view model
      // refreshes every view binding.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers match the updateRegistration calls in executeBindings; an unknown slot
    // reports no change.
    switch (localFieldId) {
      case 0 :
      return onChangeViewModelNameLength((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
      return onChangeViewModelIfChannelType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
      return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNameLength(androidx.databinding.ObservableField<java.lang.String> ViewModelNameLength, int fieldId) {
    // Only fieldId 0, a change of the whole field, counts; other ids return false and trigger no
    // pass.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIfChannelType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIfChannelType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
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
    // Zeroing the flags inside the lock lets a change made during this pass set new bits and cause
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> viewModelNameLength = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
    java.lang.String viewModelNameGet = null;
    BindingCommand viewModelClearNameCommand = null;
    java.lang.Boolean viewModelIfChannelTypeGet = null;
    java.lang.String viewModelNameLengthGet = null;
    int viewModelIfChannelTypeInt50Int20 = 0;
    java.lang.String editNameAndroidStringHintViewModelIfChannelTypeAndroidStringInputDiscussThemeAndroidStringInputGroupName = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIfChannelType = null;
    GroupNameViewModel viewModel = mViewModel;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIfChannelTypeGet = false;

    if ((dirtyFlags & 0x1fL) != 0) {



      // The clear command is not observed, so it is read only when the view model changes or on
      // the first pass.
      if ((dirtyFlags & 0x18L) != 0) {

        if (viewModel != null) {
          // read viewModel.clearNameCommand
          viewModelClearNameCommand = viewModel.clearNameCommand;
        }
      }
      // 0x19 covers nameLength, the view model and the first pass; for example, a name change
      // alone sets 0x4, which misses this mask.
      if ((dirtyFlags & 0x19L) != 0) {


        if (viewModel != null) {
          // read viewModel.nameLength
          viewModelNameLength = viewModel.nameLength;
        }
        // Registering null, when there is no view model, drops the listener on any earlier
        // nameLength field.
        updateRegistration(0, viewModelNameLength);


        if (viewModelNameLength != null) {
          // read viewModel.nameLength.get()
          viewModelNameLengthGet = viewModelNameLength.get();
        }
      }
      // 0x1a covers ifChannelType, the view model and the first pass.
      if ((dirtyFlags & 0x1aL) != 0) {


        if (viewModel != null) {
          // read viewModel.ifChannelType
          viewModelIfChannelType = viewModel.ifChannelType;
        }
        updateRegistration(1, viewModelIfChannelType);


        if (viewModelIfChannelType != null) {
          // read viewModel.ifChannelType.get()
          viewModelIfChannelTypeGet = viewModelIfChannelType.get();
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ifChannelType.get())
        androidxDatabindingViewDataBindingSafeUnboxViewModelIfChannelTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIfChannelTypeGet);
        if((dirtyFlags & 0x1aL) != 0) {
          if(androidxDatabindingViewDataBindingSafeUnboxViewModelIfChannelTypeGet) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
          }
        }


        // channels allow a longer name than groups
        viewModelIfChannelTypeInt50Int20 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIfChannelTypeGet) ? (50) : (20));


        // The flag chooses the hint text; for example, when ifChannelType holds null the hint is
        // input_group_name and the maximum length is 20.
        editNameAndroidStringHintViewModelIfChannelTypeAndroidStringInputDiscussThemeAndroidStringInputGroupName = androidxDatabindingViewDataBindingSafeUnboxViewModelIfChannelTypeGet ? editName.getResources().getString(R.string.input_discuss_theme) : editName.getResources().getString(R.string.input_group_name);
      }
      // 0x1c covers name, the view model and the first pass; a change of name sets 0x4, so only
      // the text of editName is updated.
      if ((dirtyFlags & 0x1cL) != 0) {


        if (viewModel != null) {
          // read viewModel.name
          viewModelName = viewModel.name;
        }
        updateRegistration(2, viewModelName);


        if (viewModelName != null) {
          // read viewModel.name.get()
          viewModelNameGet = viewModelName.get();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x1aL) != 0) {

      this.editName.setHint(editNameAndroidStringHintViewModelIfChannelTypeAndroidStringInputDiscussThemeAndroidStringInputGroupName);
      // The hint and the maximum length are applied together because both come from the same
      // unboxed flag.
      androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.editName, viewModelIfChannelTypeInt50Int20);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // When there is no view model or name value, null is passed as the text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editName, viewModelNameGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageCancel, viewModelClearNameCommand, false);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // View slot 3 shows the nameLength string as it is, with no formatting here.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNameLengthGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.nameLength
      flag 1 (0x2L): viewModel.ifChannelType
      flag 2 (0x4L): viewModel.name
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flags 5-8 (0x20L-0x100L): branches of safeUnbox(viewModel.ifChannelType.get())
  flag mapping end*/
}
