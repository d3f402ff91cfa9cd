/*
 * Holds typed references to the join-status screen's views and the current JoinStatusViewModel.
 * The constructor stores each view once, and final keeps it fixed after that. The six btn fields
 * are TextViews, not Buttons, so code using them works through TextView and View methods. The view
 * model field is protected and marked @Bindable, for a subclass to set and read.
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

import com.talnetro.workapps.ui.organization.JoinStatusViewModel;

public abstract class ActivityJoinStatusBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnAddNow;
    @NonNull
    public final TextView btnApplicationAdd;
    @NonNull
    public final TextView btnConfirmAdd;
    @NonNull
    public final TextView btnEnterMain;
    @NonNull
    public final TextView btnInReview;
    @NonNull
    public final TextView btnRefuseAdd;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageBg;
    @NonNull
    public final ImageView imageLogo;
    @NonNull
    public final LinearLayout lineInfo;
    @NonNull
    public final RelativeLayout relativeInfo;
    @NonNull
    public final TextView textCompanyName;
    @NonNull
    public final TextView textDes;
    @NonNull
    public final TextView textManager;
    @NonNull
    public final TextView textManagerTag;
    @NonNull
    public final TextView textMember;
    @NonNull
    public final TextView textMemberTag;
    @NonNull
    public final TextView textTime;
    @NonNull
    public final TextView textTimeTag;
    @NonNull
    public final TextView textTips;
    @NonNull
    public final TextView textType;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final View viewDivider1;
    /**
     * Starts null; nothing here assigns it, so reading it before a view model is set gives null.
     */
    @Bindable
    protected JoinStatusViewModel mViewModel;

    /**
     * Sixteen of the parameters are TextViews, so the caller's argument order alone decides which
     * view lands in which field; a swap compiles and binds the wrong view. _localFieldCount is
     * handed straight to ViewDataBinding as the number of observer slots.
     */
    protected ActivityJoinStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnAddNow, TextView btnApplicationAdd, TextView btnConfirmAdd
        , TextView btnEnterMain, TextView btnInReview, TextView btnRefuseAdd, ImageView imageBack
        , ImageView imageBg, ImageView imageLogo, LinearLayout lineInfo, RelativeLayout relativeInfo
        , TextView textCompanyName, TextView textDes, TextView textManager, TextView textManagerTag
        , TextView textMember, TextView textMemberTag, TextView textTime, TextView textTimeTag
        , TextView textTips, TextView textType, View viewDivider, View viewDivider1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddNow = btnAddNow;
        this.btnApplicationAdd = btnApplicationAdd;
        this.btnConfirmAdd = btnConfirmAdd;
        this.btnEnterMain = btnEnterMain;
        this.btnInReview = btnInReview;
        this.btnRefuseAdd = btnRefuseAdd;
        this.imageBack = imageBack;
        this.imageBg = imageBg;
        this.imageLogo = imageLogo;
        this.lineInfo = lineInfo;
        this.relativeInfo = relativeInfo;
        this.textCompanyName = textCompanyName;
        this.textDes = textDes;
        this.textManager = textManager;
        this.textManagerTag = textManagerTag;
        this.textMember = textMember;
        this.textMemberTag = textMemberTag;
        this.textTime = textTime;
        this.textTimeTag = textTimeTag;
        this.textTips = textTips;
        this.textType = textType;
        this.viewDivider = viewDivider;
        this.viewDivider1 = viewDivider1;
    }
}
