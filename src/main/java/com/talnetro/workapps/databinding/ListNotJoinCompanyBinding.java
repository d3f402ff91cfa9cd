/*
 * Holds non-null references to the eight views of an organization list row, plus a protected
 * OrganizationNoJoinListViewModel that subclasses read while binding. The constructor only stores
 * the views it is given and passes the observable-slot count to ViewDataBinding.
 * ListNotJoinCompanyBindingImpl supplies the views from its mapped array.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.organization.OrganizationNoJoinListViewModel;

public abstract class ListNotJoinCompanyBinding extends ViewDataBinding {

    @Bindable
    protected OrganizationNoJoinListViewModel mViewModel;
    @NonNull
    public final ImageView imageLogo;
    /**
     * llRight carries no bound value; it is exposed only so callers can reach the view.
     */
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    public final TextView textCount;
    /**
     * textNow is an ImageView despite its name, matching the cast the subclass applies.
     */
    @NonNull
    public final ImageView textNow;
    @NonNull
    public final TextView textStatusTimeOut;
    @NonNull
    public final TextView textStatusWaitAdd;
    @NonNull
    public final TextView textTeamName;
    @NonNull
    public final TextView textType;

    protected ListNotJoinCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageLogo
            , LinearLayout llRight
            , TextView textCount
            , ImageView textNow
            , TextView textStatusTimeOut
            , TextView textStatusWaitAdd
            , TextView textTeamName
            , TextView textType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLogo = imageLogo;
        this.llRight = llRight;
        this.textCount = textCount;
        this.textNow = textNow;
        this.textStatusTimeOut = textStatusTimeOut;
        this.textStatusWaitAdd = textStatusWaitAdd;
        this.textTeamName = textTeamName;
        this.textType = textType;
    }

}
