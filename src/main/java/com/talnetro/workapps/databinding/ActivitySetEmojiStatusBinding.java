/*
 * Declares typed handles for a status-editing screen, plus a bindable SetEmojiStatusViewModel. The
 * views are two text actions, a status input, clear and emoji icons, two linear rows, two relative
 * containers and an emoji label. A concrete subclass locates the views and hands them to the
 * constructor, which stores each in a public final field so callers reach them directly.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.organization.SetEmojiStatusViewModel;

public abstract class ActivitySetEmojiStatusBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnRight;
    @NonNull
    public final EditText editStatus;
    @NonNull
    public final ImageView imageClear;
    @NonNull
    public final ImageView imageEmoji;
    @NonNull
    public final LinearLayout linear1;
    @NonNull
    public final LinearLayout linear2;
    @NonNull
    public final RelativeLayout relativeEmoji;
    @NonNull
    public final RelativeLayout relativeSetStatus;
    @NonNull
    public final TextView textImageEmoji;
    @Bindable
    protected SetEmojiStatusViewModel mViewModel;

    /**
     * Argument order must match the parameter order exactly. Several parameters share a type
     * (three TextViews, two ImageViews, two LinearLayouts, two RelativeLayouts), so a swap would
     * compile yet bind the wrong view.
     */
    protected ActivitySetEmojiStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCancel
        , TextView btnRight
        , EditText editStatus
        , ImageView imageClear
        , ImageView imageEmoji
        , LinearLayout linear1
        , LinearLayout linear2
        , RelativeLayout relativeEmoji
        , RelativeLayout relativeSetStatus
        , TextView textImageEmoji
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnRight = btnRight;
        this.editStatus = editStatus;
        this.imageClear = imageClear;
        this.imageEmoji = imageEmoji;
        this.linear1 = linear1;
        this.linear2 = linear2;
        this.relativeEmoji = relativeEmoji;
        this.relativeSetStatus = relativeSetStatus;
        this.textImageEmoji = textImageEmoji;
    }

}
