/*
 * Holds typed references to the views of the team main screen layout, together with an adapter and
 * a view model as bindable variables. A subclass finds the views in the inflated layout and passes
 * them to the constructor, which stores each one in a final field. The view model is the source
 * that the subclass reads when it pushes values into these views. The view references cannot be
 * reassigned after construction; only the two variables change later, through the subclass
 * setters.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.team.TeamMainActivityVM;
import com.talnetro.workapps.view.CircleImageView;
import com.talnetro.workapps.view.SlidingMenu;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class ActivityTeamMainBinding extends ViewDataBinding {
    /**
     * The field has the same name as its type. In expressions, including the constructor's
     * assignment, the name means the variable; in declarations it still means the class.
     */
    @NonNull
    public final SlidingMenu SlidingMenu;
    @NonNull
    public final FrameLayout fragmentComponent;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivMenu;
    @NonNull
    public final ImageView ivTeamBg;
    /**
     * A circular image view; the subclass loads the team icon into it, with a default logo
     * drawable as the fallback.
     */
    @NonNull
    public final CircleImageView ivTeamLogo;
    @NonNull
    public final ImageView ivTitleArrow;
    @NonNull
    public final RelativeLayout llInfo;
    @NonNull
    public final LinearLayout llTeamInfo;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final FrameLayout navView;
    /**
     * The three badge views are typed only as View, so the layout may use any view class for them.
     */
    @NonNull
    public final View newApply;
    @NonNull
    public final View newApply2;
    @NonNull
    public final View newMsg;
    @NonNull
    public final RelativeLayout rlDynamicEdit;
    @NonNull
    public final RelativeLayout rlMask;
    @NonNull
    public final RelativeLayout rlMenu;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RelativeLayout rlTitleEdit;
    @NonNull
    public final RelativeLayout rlTitleMain;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvFocus;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvOwnerInfo;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTeamName;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleEdit;
    @NonNull
    public final View viewEmpty;
    /**
     * Bindable adapter variable; the subclass setter only stores it, without marking anything
     * dirty or requesting a rebind.
     */
    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;
    /**
     * Bindable view model; replacing it through the subclass setter marks every expression that
     * depends on the view model for rebinding.
     */
    @Bindable
    protected TeamMainActivityVM mViewModel;

    /**
     * The view arguments follow the order of the field declarations. _localFieldCount tells the
     * base class how many observable fields may be registered; the subclass passes 5.
     */
    protected ActivityTeamMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      SlidingMenu SlidingMenu, FrameLayout fragmentComponent, ImageView ivArrow,
                                      ImageView ivClose, ImageView ivMenu, ImageView ivTeamBg, CircleImageView ivTeamLogo,
                                      ImageView ivTitleArrow, RelativeLayout llInfo, LinearLayout llTeamInfo,
                                      LinearLayout llTitle, FrameLayout navView, View newApply, View newApply2,
                                      View newMsg, RelativeLayout rlDynamicEdit, RelativeLayout rlMask,
                                      RelativeLayout rlMenu, RelativeLayout rlTitle, RelativeLayout rlTitleEdit,
                                      RelativeLayout rlTitleMain, TextView tvCancel, TextView tvDelete,
                                      TextView tvDesc, TextView tvFocus, TextView tvLeft, TextView tvOwnerInfo,
                                      TextView tvRight, TextView tvTeamName, TextView tvTitle, TextView tvTitleEdit,
                                      View viewEmpty) {
        // The base class must be initialised first, as Java requires, before the final view fields
        // can be assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.SlidingMenu = SlidingMenu;
        this.fragmentComponent = fragmentComponent;
        this.ivArrow = ivArrow;
        this.ivClose = ivClose;
        this.ivMenu = ivMenu;
        this.ivTeamBg = ivTeamBg;
        this.ivTeamLogo = ivTeamLogo;
        this.ivTitleArrow = ivTitleArrow;
        this.llInfo = llInfo;
        this.llTeamInfo = llTeamInfo;
        this.llTitle = llTitle;
        this.navView = navView;
        this.newApply = newApply;
        this.newApply2 = newApply2;
        this.newMsg = newMsg;
        this.rlDynamicEdit = rlDynamicEdit;
        this.rlMask = rlMask;
        this.rlMenu = rlMenu;
        this.rlTitle = rlTitle;
        this.rlTitleEdit = rlTitleEdit;
        this.rlTitleMain = rlTitleMain;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvDesc = tvDesc;
        this.tvFocus = tvFocus;
        this.tvLeft = tvLeft;
        this.tvOwnerInfo = tvOwnerInfo;
        this.tvRight = tvRight;
        this.tvTeamName = tvTeamName;
        this.tvTitle = tvTitle;
        this.tvTitleEdit = tvTitleEdit;
        this.viewEmpty = viewEmpty;
    }
}
