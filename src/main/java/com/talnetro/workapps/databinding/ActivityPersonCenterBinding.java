/*
 * Base binding for the person-center layout. It holds final references to ten views and two
 * bindable variables, an adapter and a PersonCenterViewModel, for a subclass to bind. The
 * constructor passes the binding component, root and observed-field count to ViewDataBinding, then
 * stores each view it is given.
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

import com.talnetro.workapps.ui.organization.PersonCenterViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class ActivityPersonCenterBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView imageAvatar;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivHaveNewNotice;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final RelativeLayout relativeAvatar;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textPersonDynamic;
    @NonNull
    public final TextView textTeamName;
    /**
     * Bindable and protected so a subclass's setter and binding code can use it.
     */
    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;
    /**
     * Supplies the commands and observable fields a subclass reads when it binds the views.
     */
    @Bindable
    protected PersonCenterViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields a subclass tracks;
     * ActivityPersonCenterBindingImpl passes 3. The views must arrive in parameter order, because
     * each one is stored by position.
     */
    protected ActivityPersonCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ImageView imageAvatar, ImageView ivArrow, ImageView ivClose, ImageView ivHaveNewNotice, LinearLayout llBottom, RelativeLayout relativeAvatar, TextView textName, TextView textPersonDynamic, TextView textTeamName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.imageAvatar = imageAvatar;
        this.ivArrow = ivArrow;
        this.ivClose = ivClose;
        this.ivHaveNewNotice = ivHaveNewNotice;
        this.llBottom = llBottom;
        this.relativeAvatar = relativeAvatar;
        this.textName = textName;
        this.textPersonDynamic = textPersonDynamic;
        this.textTeamName = textTeamName;
    }
}
