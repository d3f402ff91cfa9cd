package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.organization.SearchOrganizationItemViewModel;

/**
 * Holds the views of one organization search result row, plus the bound
 * SearchOrganizationItemViewModel. Binding logic belongs to a concrete subclass.
 */
public abstract class ItemOrganizationSearchBinding extends ViewDataBinding {
    
    @NonNull
    public final ImageView imageLogo;
    @NonNull
    public final TextView textCreator;
    @NonNull
    public final TextView textShortName;
    @NonNull
    public final TextView textShortTag;
    @NonNull
    public final TextView textTeamName;
    @Bindable
    protected SearchOrganizationItemViewModel mViewModel;

    protected ItemOrganizationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageLogo
        , TextView textCreator
        , TextView textShortName
        , TextView textShortTag
        , TextView textTeamName
        ) {
        // _localFieldCount is the number of observables the concrete binding may watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLogo = imageLogo;
        this.textCreator = textCreator;
        this.textShortName = textShortName;
        this.textShortTag = textShortTag;
        this.textTeamName = textTeamName;
    }
}
