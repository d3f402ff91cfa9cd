/*
 * Declares the binding contract for the new-message-notification layout: a title view, a
 * LinearLayout and a bindable NewMsgNotificationViewModel. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and then stores the two views.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.setting.NewMsgNotificationViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

public abstract class ActivityNewMsgNotificationBinding extends ViewDataBinding {
    @NonNull
    public final MyRelativeTitle relativeTitle;

    @NonNull
    public final LinearLayout relativeVoiceShake;

    @Bindable
    protected NewMsgNotificationViewModel mViewModel;

    /**
     * The view arguments must be supplied in title-then-layout order by the subclass that maps the
     * layout.
     */
    protected ActivityNewMsgNotificationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MyRelativeTitle relativeTitle, LinearLayout relativeVoiceShake) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeTitle = relativeTitle;
        this.relativeVoiceShake = relativeVoiceShake;
    }

}
