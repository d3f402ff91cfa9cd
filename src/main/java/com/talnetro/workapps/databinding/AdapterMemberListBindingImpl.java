/*
 * Keeps a member-list row (photo, name, identity, status text and a clickable root) in step with a
 * MemberListViewModel whose observable fields it watches. Observable changes and viewModel swaps
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes those bits, re-reads
 * only the affected fields and pushes them to the views. The three text views also push edits
 * back: inverse listeners, attached during a full bind, copy their text into the viewModel's
 * identity, name and statue fields. Every flag read and write goes through synchronized(this), so
 * a change that arrives while a bind is running is not lost.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.addressbook.AdsBKFragmentVM;

import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class AdapterMemberListBindingImpl extends AdapterMemberListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only rl_right is looked up by id. It has no bound expression and lands in bindings slot 5,
    // which the constructor passes on as rlRight.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_right, 5);
  }
  @NonNull
  private final RelativeLayout mboundView0;
  // Inverse Binding Event Handlers
  private InverseBindingListener tvIdentityandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the edited text back to viewModel.identity
      String callbackArg_0 = TextViewBindingAdapter.getTextString(tvIdentity);
      // viewModel
      AdsBKFragmentVM.MemberListViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.identity
      ObservableField<String> viewModelIdentity = null;
      // viewModel.identity != null
      boolean viewModelIdentityJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelIdentity = viewModel.identity;

        viewModelIdentityJavaLangObjectNull = (viewModelIdentity) != (null);
        if (viewModelIdentityJavaLangObjectNull) {




          // Setting the field notifies slot 4, so onChangeViewModelIdentity sets 0x10 and a rebind
          // of tvIdentity is scheduled.
          viewModelIdentity.set(((java.lang.String) callbackArg_0));
        }
      }
    }
  };
  /**
   * Follows the same pattern for tvName, writing into viewModel.name.
   */
  private InverseBindingListener tvNameandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the edited text back to viewModel.name
      String callbackArg_0 = TextViewBindingAdapter.getTextString(tvName);
      // viewModel.name != null
      boolean viewModelNameJavaLangObjectNull = false;
      // viewModel.name
      ObservableField<String> viewModelName = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      AdsBKFragmentVM.MemberListViewModel viewModel = mViewModel;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelName = viewModel.name;

        viewModelNameJavaLangObjectNull = (viewModelName) != (null);
        if (viewModelNameJavaLangObjectNull) {




          viewModelName.set(((java.lang.String) callbackArg_0));
        }
      }
    }
  };
  /**
   * Follows the same pattern for tvRight, writing into viewModel.statue.
   */
  private InverseBindingListener tvRightandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the edited text back to viewModel.statue
      String callbackArg_0 = TextViewBindingAdapter.getTextString(tvRight);
      // viewModel.statue
      ObservableField<String> viewModelStatue = null;
      // viewModel.statue != null
      boolean viewModelStatueJavaLangObjectNull = false;
      // viewModel
      AdsBKFragmentVM.MemberListViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelStatue = viewModel.statue;

        viewModelStatueJavaLangObjectNull = (viewModelStatue) != (null);
        if (viewModelStatueJavaLangObjectNull) {




          viewModelStatue.set(((java.lang.String) callbackArg_0));
        }
      }
    }
  };
  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll narrows the flags to 0x200. The bit meanings are listed at the end of the class.
   */
  private long mDirtyFlags = -1L;

  public AdapterMemberListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's views and fills a six-slot array with the tagged bound views
    // plus the rl_right entry from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AdapterMemberListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // mapBindings fixes the slot order: 0 root, 1 ivPhoto, 2 tvName, 3 tvIdentity, 4 tvRight, 5
    // rlRight. The 8 is the number of observable slots, matching cases 0 to 7 in onFieldChange.
    super(bindingComponent, root, 8
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    // The tags that mapBindings used to find the views are cleared once the views are captured.
    this.ivPhoto.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvIdentity.setTag(null);
    this.tvName.setTag(null);
    this.tvRight.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, which also attaches the text watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x200L;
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
    if (7 == variableId) {
      setViewModel((AdsBKFragmentVM.MemberListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x100 is part of every field mask, so a new viewModel causes all fields to be re-read and
   * moves every observable registration to the new instance.
   */
  public void setViewModel(@Nullable AdsBKFragmentVM.MemberListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLogo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelStatueColor((androidx.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModelShowIdentity((androidx.databinding.ObservableInt) object, fieldId);
      case 3 :
        return onChangeViewModelStatue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelIdentity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelStatueBG((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
      case 6 :
        return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeViewModelShowStatue((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  /**
   * All eight onChange helpers share this shape and differ only in the bit they set.
   */
  private boolean onChangeViewModelLogo(androidx.databinding.ObservableField<java.lang.String> ViewModelLogo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelStatueColor(androidx.databinding.ObservableInt ViewModelStatueColor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowIdentity(androidx.databinding.ObservableInt ViewModelShowIdentity, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelStatue(androidx.databinding.ObservableField<java.lang.String> ViewModelStatue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIdentity(androidx.databinding.ObservableField<java.lang.String> ViewModelIdentity, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelStatueBG(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelStatueBG, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowStatue(androidx.databinding.ObservableInt ViewModelShowStatue, int fieldId) {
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
    long dirtyFlags = 0;
    // The flags are taken and cleared under the lock. A change arriving during this pass therefore
    // sets fresh bits and requests another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each value starts at null or 0 and stays there when the viewModel or its field is null. In
    // that case the views show null text, text color 0 and visibility 0 (View.VISIBLE).
    int viewModelStatueColorGet = 0;
    java.lang.String viewModelIdentityGet = null;
    android.graphics.drawable.Drawable viewModelStatueBGGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelStatue = null;
    java.lang.String viewModelStatueGet = null;
    java.lang.String viewModelLogoGet = null;
    androidx.databinding.ObservableInt viewModelShowStatue = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelLogo = null;
    com.talnetro.workapps.ui.addressbook.AdsBKFragmentVM.MemberListViewModel viewModel = mViewModel;
    androidx.databinding.ObservableInt viewModelStatueColor = null;
    int viewModelShowIdentityGet = 0;
    androidx.databinding.ObservableInt viewModelShowIdentity = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelIdentity = null;
    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelStatueBG = null;
    int viewModelShowStatueGet = 0;
    androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
    java.lang.String viewModelNameGet = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;

    // 0x3ff covers bits 0 through 9. Each block below uses 0x300 plus its own bit, so it runs on
    // its own change, on a viewModel swap or on invalidateAll. For example, if only name changed,
    // dirtyFlags is 0x40: just the 0x340 block reads name, and only tvName is updated.
    if ((dirtyFlags & 0x3ffL) != 0) {


        if ((dirtyFlags & 0x301L) != 0) {

                // read viewModel.logo
                viewModelLogo = viewModel != null ? viewModel.logo : null;
                // Moves slot 0's listener to the current logo field, or drops it when the field is
                // null, so later logo changes set bit 0x1.
                updateRegistration(0, viewModelLogo);

                if (viewModelLogo != null) {
                    // read viewModel.logo.get()
                    viewModelLogoGet = viewModelLogo.get();
                }
        }
        if ((dirtyFlags & 0x302L) != 0) {

                // read viewModel.statueColor
                viewModelStatueColor = viewModel != null ? viewModel.statueColor : null;
                updateRegistration(1, viewModelStatueColor);

                if (viewModelStatueColor != null) {
                    // read viewModel.statueColor.get()
                    viewModelStatueColorGet = viewModelStatueColor.get();
                }
        }
        if ((dirtyFlags & 0x304L) != 0) {

                // read viewModel.showIdentity
                viewModelShowIdentity = viewModel != null ? viewModel.showIdentity : null;
                updateRegistration(2, viewModelShowIdentity);

                if (viewModelShowIdentity != null) {
                    // read viewModel.showIdentity.get()
                    viewModelShowIdentityGet = viewModelShowIdentity.get();
                }
        }
        if ((dirtyFlags & 0x308L) != 0) {

                // read viewModel.statue
                viewModelStatue = viewModel != null ? viewModel.statue : null;
                updateRegistration(3, viewModelStatue);

                if (viewModelStatue != null) {
                    // read viewModel.statue.get()
                    viewModelStatueGet = viewModelStatue.get();
                }
        }
        // itemClick is read but never registered, so replacing it takes effect only on a viewModel
        // swap or invalidateAll.
        if ((dirtyFlags & 0x300L) != 0) {

                // read viewModel.itemClick
                viewModelItemClick = viewModel != null ? viewModel.itemClick : null;
        }
        if ((dirtyFlags & 0x310L) != 0) {

                // read viewModel.identity
                viewModelIdentity = viewModel != null ? viewModel.identity : null;
                updateRegistration(4, viewModelIdentity);

                if (viewModelIdentity != null) {
                    // read viewModel.identity.get()
                    viewModelIdentityGet = viewModelIdentity.get();
                }
        }
        if ((dirtyFlags & 0x320L) != 0) {

                // read viewModel.statueBG
                viewModelStatueBG = viewModel != null ? viewModel.statueBG : null;
                updateRegistration(5, viewModelStatueBG);

                if (viewModelStatueBG != null) {
                    // read viewModel.statueBG.get()
                    viewModelStatueBGGet = viewModelStatueBG.get();
                }
        }
        if ((dirtyFlags & 0x340L) != 0) {

                // read viewModel.name
                viewModelName = viewModel != null ? viewModel.name : null;
                updateRegistration(6, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
        }
        if ((dirtyFlags & 0x380L) != 0) {

                // read viewModel.showStatue
                viewModelShowStatue = viewModel != null ? viewModel.showStatue : null;
                updateRegistration(7, viewModelShowStatue);

                if (viewModelShowStatue != null) {
                    // read viewModel.showStatue.get()
                    viewModelShowStatueGet = viewModelShowStatue.get();
                }
        }
    }
    if ((dirtyFlags & 0x301L) != 0) {

        // Passes the logo string, together with a default drawable resource, to the library's
        // round-image adapter.
        ViewAdapter.setRoundImageUri(this.ivPhoto, viewModelLogoGet, 4, R.drawable.default_member_photo_36, 0);
    }
    if ((dirtyFlags & 0x300L) != 0) {

        // The click command is bound to the row root, not to a child view.
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
    }
    if ((dirtyFlags & 0x310L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdentity, viewModelIdentityGet);
    }
    if ((dirtyFlags & 0x304L) != 0) {

        // The int goes straight to setVisibility, so showIdentity must hold View.VISIBLE,
        // INVISIBLE or GONE.
        this.tvIdentity.setVisibility(viewModelShowIdentityGet);
    }
    // Bit 0x200 comes only from invalidateAll, which the constructor also calls, so the inverse
    // listeners are attached once per full invalidation. setTextWatcher replaces any watcher it
    // set earlier on the same view.
    if ((dirtyFlags & 0x200L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvIdentity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvIdentityandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvNameandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvRight, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvRightandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x340L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNameGet);
    }
    if ((dirtyFlags & 0x320L) != 0) {

        // statueBG, statue, statueColor and showStatue all style tvRight, and each is refreshed by
        // its own bit.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvRight, viewModelStatueBGGet);
    }
    if ((dirtyFlags & 0x308L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRight, viewModelStatueGet);
    }
    if ((dirtyFlags & 0x302L) != 0) {

        this.tvRight.setTextColor(viewModelStatueColorGet);
    }
    if ((dirtyFlags & 0x380L) != 0) {

        // The same rule as for tvIdentity applies: showStatue must hold a View visibility
        // constant.
        this.tvRight.setVisibility(viewModelShowStatueGet);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): viewModel.logo
      flag 1 (0x2L): viewModel.statueColor
      flag 2 (0x4L): viewModel.showIdentity
      flag 3 (0x8L): viewModel.statue
      flag 4 (0x10L): viewModel.identity
      flag 5 (0x20L): viewModel.statueBG
      flag 6 (0x40L): viewModel.name
      flag 7 (0x80L): viewModel.showStatue
      flag 8 (0x100L): viewModel
      flag 9 (0x200L): null
    flag mapping end*/
}
