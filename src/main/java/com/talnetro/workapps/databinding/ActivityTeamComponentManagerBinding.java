/*
 * Holds typed references to the team component screen's three setting rows (chat, file and topic)
 * and their three help icons, plus the ComponentManagerVM they are bound to. A subclass locates
 * the views, wires the included toolbar and performs the binding; this class just exposes the
 * views by name.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.team.ComponentManagerVM;

/**
 * View holder for the team component settings: chat, file and topic rows.
 */
public abstract class ActivityTeamComponentManagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageChatDesc;

  @NonNull
  public final ImageView imageFileDesc;

  @NonNull
  public final ImageView imageTopicDesc;

  @NonNull
  public final RelativeLayout relativeChatSetting;

  @NonNull
  public final RelativeLayout relativeFileSetting;

  @NonNull
  public final RelativeLayout relativeTopicSetting;

  /**
   * The subclass's setViewModel sets this field and marks the binding dirty; a direct assignment
   * would not trigger a rebind.
   */
  @Bindable
  protected ComponentManagerVM mViewModel;

  /**
   * The six views are stored once into final fields; the included toolbar is not among them and is
   * held by the subclass instead.
   */
  protected ActivityTeamComponentManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageChatDesc, ImageView imageFileDesc,
      ImageView imageTopicDesc, RelativeLayout relativeChatSetting,
      RelativeLayout relativeFileSetting, RelativeLayout relativeTopicSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageChatDesc = imageChatDesc;
    this.imageFileDesc = imageFileDesc;
    this.imageTopicDesc = imageTopicDesc;
    this.relativeChatSetting = relativeChatSetting;
    this.relativeFileSetting = relativeFileSetting;
    this.relativeTopicSetting = relativeTopicSetting;
  }
}
