/*
 * Declares the typed view references and the bindable adapter and view model fields for the
 * organization-list layout. A subclass supplies the view instances through the constructor and
 * implements the setters. Only setAdapter is declared abstract here.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.organization.AllOrganizationViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class ActivityAllOrganizationBinding extends ViewDataBinding {
    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;
    @Bindable
    protected AllOrganizationViewModel mViewModel;

    @NonNull
    public final ImageView imageJoin;
    @NonNull
    public final MyRelativeTitle relativeTitle;
    @NonNull
    public final TextView tvUnReadNum;

    /**
     * Implementations store the adapter and are expected to schedule a rebind.
     */
    public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter);

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
     * registers.
     */
    protected ActivityAllOrganizationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageJoin
        , MyRelativeTitle relativeTitle
        , TextView tvUnReadNum
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageJoin = imageJoin;
        this.relativeTitle = relativeTitle;
        this.tvUnReadNum = tvUnReadNum;
    }

}
