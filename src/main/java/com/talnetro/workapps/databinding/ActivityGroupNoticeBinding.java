/*
 * Abstract base for the group-notice screen binding: it holds references to the layout's views,
 * including the checkbox, the title and notice fields, the logo, labels, dividers and containers,
 * together with a bindable viewModel field. The constructor only stores the views it is given and
 * passes the local observable count to ViewDataBinding, so the subclass decides which views are
 * bound and how.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.xchat.setting.GroupNoticeViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

public abstract class ActivityGroupNoticeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText editNotice;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final RelativeLayout relativeAtAll;

  @NonNull
  public final RelativeLayout relativeCenter;

  @NonNull
  public final RelativeLayout relativeInfo;

  @NonNull
  public final RelativeLayout relativeName;

  @NonNull
  public final RelativeLayout relativeNotice;

  @NonNull
  public final MyRelativeTitle relativeTitle;

  @NonNull
  public final TextView textImageName;

  @NonNull
  public final TextView textLength;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  /**
   * Protected and marked bindable; a subclass assigns it and triggers rebinding when the view
   * model changes.
   */
  @Bindable
  protected GroupNoticeViewModel mViewModel;

  /**
   * The arguments arrive in a fixed order, which the subclass must follow when it casts entries
   * from its bindings array.
   */
  protected ActivityGroupNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, EditText editNotice, EditText editTitle, ImageView imageLogo,
      LinearLayout linearDelete, RelativeLayout relativeAtAll, RelativeLayout relativeCenter,
      RelativeLayout relativeInfo, RelativeLayout relativeName, RelativeLayout relativeNotice,
      MyRelativeTitle relativeTitle, TextView textImageName, TextView textLength, TextView textName,
      TextView textTime, View viewDivider, View viewDivider2) {
    // _localFieldCount sets how many observable slots the superclass keeps for updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.editNotice = editNotice;
    this.editTitle = editTitle;
    this.imageLogo = imageLogo;
    this.linearDelete = linearDelete;
    this.relativeAtAll = relativeAtAll;
    this.relativeCenter = relativeCenter;
    this.relativeInfo = relativeInfo;
    this.relativeName = relativeName;
    this.relativeNotice = relativeNotice;
    this.relativeTitle = relativeTitle;
    this.textImageName = textImageName;
    this.textLength = textLength;
    this.textName = textName;
    this.textTime = textTime;
    // Both divider fields are plain View references, since only their position in the layout is
    // needed.
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
  }
}
