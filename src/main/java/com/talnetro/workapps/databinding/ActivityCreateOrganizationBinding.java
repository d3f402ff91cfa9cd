/*
 * Abstract holder for the create-organization screen's views: a next Button, the introduction,
 * name and type EditTexts, a back ImageView, a RelativeLayout for the full name, several label
 * TextViews, a title and a divider, plus the bindable CreateOrganizationViewModel. The constructor
 * stores the fourteen views that a subclass looks up and passes the component, root and local
 * field count to ViewDataBinding. Binding behaviour such as change tracking is left to that
 * subclass.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.organization.CreateOrganizationViewModel;

public abstract class ActivityCreateOrganizationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText editIntroduce;

  @NonNull
  public final EditText editOrganizationName;

  @NonNull
  public final EditText editOrganizationType;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RelativeLayout relativeFullName;

  @NonNull
  public final TextView textChooseIndustry;

  @NonNull
  public final TextView textFullTag;

  @NonNull
  public final TextView textIntroduceTag;

  @NonNull
  public final TextView textOrganizationTypeTag;

  @NonNull
  public final TextView textSizeTag;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTypeTag;

  @NonNull
  public final View viewDivider;

  /**
   * Protected so that a subclass's setter and bind pass can assign and read the current view
   * model.
   */
  @Bindable
  protected CreateOrganizationViewModel mViewModel;

  /**
   * Each view argument is stored in the final field of the same name. The field count is handed to
   * the superclass unchanged and sets how many observables the subclass can register.
   */
  protected ActivityCreateOrganizationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, EditText editIntroduce, EditText editOrganizationName,
      EditText editOrganizationType, ImageView imageBack, RelativeLayout relativeFullName,
      TextView textChooseIndustry, TextView textFullTag, TextView textIntroduceTag,
      TextView textOrganizationTypeTag, TextView textSizeTag, TextView textTitle,
      TextView textTypeTag, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.editIntroduce = editIntroduce;
    this.editOrganizationName = editOrganizationName;
    this.editOrganizationType = editOrganizationType;
    this.imageBack = imageBack;
    this.relativeFullName = relativeFullName;
    this.textChooseIndustry = textChooseIndustry;
    this.textFullTag = textFullTag;
    this.textIntroduceTag = textIntroduceTag;
    this.textOrganizationTypeTag = textOrganizationTypeTag;
    this.textSizeTag = textSizeTag;
    this.textTitle = textTitle;
    this.textTypeTag = textTypeTag;
    this.viewDivider = viewDivider;
  }
}
