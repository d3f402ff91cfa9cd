/*
 * Holds non-null references to eight views of an organization list row, plus a protected
 * OrganizationListViewModel for subclasses to bind from. The constructor stores the views in the
 * order given and hands the observable-slot count to ViewDataBinding. It does no binding work
 * itself.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.organization.OrganizationListViewModel;

public abstract class ListSelectCompanyBinding extends ViewDataBinding {

    @Bindable
    protected OrganizationListViewModel mViewModel;
    @NonNull
    public final ImageView imageLogo;
    /**
     * llRight is exposed for direct access; nothing here binds a value to it.
     */
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    public final TextView textCount;
    /**
     * textNow is an ImageView despite its name.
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

    protected ListSelectCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount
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
