/*
 * Abstract data-binding holder for a manager screen. It holds a title bar, a fragment container
 * and a bottom bar of three text actions, together with a bindable AdsBKManagerVM.
 * ActivityAdsBkManagerBindingImpl provides the views through the constructor.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.addressbook.AdsBKManagerVM;

/**
 * Each view field is final and set once, from the subclass's binding array.
 */
public abstract class ActivityAdsBkManagerBinding extends ViewDataBinding {

  @NonNull
  public final TextView addGroup;

  @NonNull
  public final TextView addMember;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final FrameLayout fragmentManager;

  @NonNull
  public final TextView moreManager;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvOrganizationName;

  /**
   * The subclass's setViewModel stores this reference, but no binding expression reads it.
   */
  @Bindable
  protected AdsBKManagerVM mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields, and it passes views
   * in the order of the parameters.
   */
  protected ActivityAdsBkManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addGroup, TextView addMember, LinearLayout bottom, FrameLayout fragmentManager,
      TextView moreManager, RelativeLayout title, TextView tvBack, TextView tvClose,
      TextView tvOrganizationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGroup = addGroup;
    this.addMember = addMember;
    this.bottom = bottom;
    this.fragmentManager = fragmentManager;
    this.moreManager = moreManager;
    this.title = title;
    this.tvBack = tvBack;
    this.tvClose = tvClose;
    this.tvOrganizationName = tvOrganizationName;
  }
}
