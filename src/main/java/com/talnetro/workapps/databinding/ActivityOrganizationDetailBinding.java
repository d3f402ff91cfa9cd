/*
 * Declares typed handles for the organization-detail screen's views: four images, a top container,
 * an info row and twelve text views, plus a bindable view-model slot. The abstract class only
 * stores the views passed to its constructor. A subclass finds those views in the inflated layout
 * and performs the binding.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.organization.OrganizationDetailViewModel;

public abstract class ActivityOrganizationDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final LinearLayout lineInfo;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final TextView textCompanyName;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView textIdTag;

  @NonNull
  public final TextView textIntroduce;

  @NonNull
  public final TextView textIntroduceTag;

  @NonNull
  public final TextView textManager;

  @NonNull
  public final TextView textManagerTag;

  @NonNull
  public final TextView textMember;

  @NonNull
  public final TextView textMemberTag;

  @NonNull
  public final TextView textShortName;

  @NonNull
  public final TextView textShortNameTag;

  @NonNull
  public final TextView textType;

  /**
   * Holds the view model the concrete binding reads its values from. It is not final, starts out
   * null and can be replaced after construction.
   */
  @Bindable
  protected OrganizationDetailViewModel mViewModel;

  /**
   * Passes the component, the root and the count of observable fields to ViewDataBinding, then
   * stores each view in a final field. The handles therefore never change for the life of the
   * binding.
   */
  protected ActivityOrganizationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageBack, ImageView imageBg, ImageView imageLogo,
      ImageView imageMore, LinearLayout lineInfo, RelativeLayout relativeTop,
      TextView textCompanyName, TextView textId, TextView textIdTag, TextView textIntroduce,
      TextView textIntroduceTag, TextView textManager, TextView textManagerTag, TextView textMember,
      TextView textMemberTag, TextView textShortName, TextView textShortNameTag, TextView textType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.imageBg = imageBg;
    this.imageLogo = imageLogo;
    this.imageMore = imageMore;
    this.lineInfo = lineInfo;
    this.relativeTop = relativeTop;
    this.textCompanyName = textCompanyName;
    this.textId = textId;
    this.textIdTag = textIdTag;
    this.textIntroduce = textIntroduce;
    this.textIntroduceTag = textIntroduceTag;
    this.textManager = textManager;
    this.textManagerTag = textManagerTag;
    this.textMember = textMember;
    this.textMemberTag = textMemberTag;
    this.textShortName = textShortName;
    this.textShortNameTag = textShortNameTag;
    this.textType = textType;
  }
}
