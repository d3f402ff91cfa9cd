/*
 * Holds the layout's content container and recycler view, together with the bindable adapter and
 * OrganizationHomeViewModel variables. The concrete subclass supplies the views, already cast,
 * through the constructor.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.home.OrganizationHomeViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class FragmentOrganizationHomeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RecyclerView recycler;
    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;
    @Bindable
    protected OrganizationHomeViewModel mViewModel;

    /**
     * _localFieldCount is forwarded unchanged to ViewDataBinding, and each view is stored once in
     * a final field.
     */
    protected FragmentOrganizationHomeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout llContent, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.recycler = recycler;
    }
}
