/*
 * Base binding for the private-chat settings layout. It keeps final references to eight views and
 * a bindable PrivateChatSettingViewModel for a subclass to fill and bind. The constructor passes
 * the binding component, root and observed-field count to ViewDataBinding, then stores each view.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.xchat.setting.PrivateChatSettingViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

public abstract class ActivityPrivateChatSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageArrowRight;
    @NonNull
    public final ImageView imageLogo;
    @NonNull
    public final RelativeLayout relativeAddMember;
    @NonNull
    public final RelativeLayout relativeAvatar;
    @NonNull
    public final MyRelativeTitle relativeTitle;
    @NonNull
    public final RelativeLayout rlReport;
    @NonNull
    public final TextView textAvatar;
    @NonNull
    public final View viewDivider;
    /**
     * Protected and bindable so a subclass's setter and binding code can read it.
     */
    @Bindable
    protected PrivateChatSettingViewModel mViewModel;

    /**
     * The views must arrive in parameter order, because each is stored by position into its field.
     */
    protected ActivityPrivateChatSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageArrowRight, ImageView imageLogo, RelativeLayout relativeAddMember, RelativeLayout relativeAvatar, MyRelativeTitle relativeTitle, RelativeLayout rlReport, TextView textAvatar, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageArrowRight = imageArrowRight;
        this.imageLogo = imageLogo;
        this.relativeAddMember = relativeAddMember;
        this.relativeAvatar = relativeAvatar;
        this.relativeTitle = relativeTitle;
        this.rlReport = rlReport;
        this.textAvatar = textAvatar;
        this.viewDivider = viewDivider;
    }
}
