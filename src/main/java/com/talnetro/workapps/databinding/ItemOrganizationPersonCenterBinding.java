package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.organization.PersonCenterOrganizationItemViewModel;

/**
 * Holds the views of one organization row in the personal center, plus the bound
 * PersonCenterOrganizationItemViewModel. A subclass performs the binding.
 */
public abstract class ItemOrganizationPersonCenterBinding extends ViewDataBinding {
    
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    public final TextView textCount;
    @NonNull
    public final TextView textNow;
    @NonNull
    public final TextView textStatusTimeOut;
    @NonNull
    public final TextView textStatusWaitAdd;
    @NonNull
    public final TextView textTeamName;
    @NonNull
    public final TextView textType;
    @Bindable
    protected PersonCenterOrganizationItemViewModel mViewModel;

    protected ItemOrganizationPersonCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llRight
        , TextView textCount
        , TextView textNow
        , TextView textStatusTimeOut
        , TextView textStatusWaitAdd
        , TextView textTeamName
        , TextView textType
        ) {
        // _localFieldCount sets how many observables the binding can watch.
        // ItemOrganizationPersonCenterBindingImpl passes 6.
        super(_bindingComponent, _root, _localFieldCount);
        this.llRight = llRight;
        this.textCount = textCount;
        this.textNow = textNow;
        this.textStatusTimeOut = textStatusTimeOut;
        this.textStatusWaitAdd = textStatusWaitAdd;
        this.textTeamName = textTeamName;
        this.textType = textType;
    }
}
